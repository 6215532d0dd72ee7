@file:JvmName("ShareLinkWork")

package app.sharelink.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.permission.FragmentNavigator
import com.samsung.android.sdk.find.internal.entity.TagLinkShare
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.domain.model.ItemModel
import app.linkshare.CreateLinkShareCoroutine
import app.linkshare.LinkShareResourceProvider
import findclient.FindClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.DecryptResult
import result.DecryptSuccess

/*
 * The share-link screens' work on the Find service: reading the item and its link for the detail,
 * making a link and deleting it (the SDK's link-share resource, LinkShareResourceProvider, and its
 * create call, CreateLinkShareCoroutine).
 */

private val ShareLinkDetailViewModel.client get() = preferences.clientProvider.getFindClient()
private val ShareLinkCreationViewModel.client get() = preferences.clientProvider.getFindClient()

/** The SDK's share-link resource (the client's device manager holds it). */
private val FindClient.linkShares: LinkShareResourceProvider get() = itemApi.deviceManager.linkShareResource

/** The detail's load: the item's name and link as the Find service holds them, then the link as the server has it now. */
fun load(viewModel: ShareLinkDetailViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (viewModel.itemDataStore.itemDetailUseCase(viewModel.deviceId, true).getOrNull() as ItemModel?)?.let { item ->
            viewModel.deviceName = item.name
            item.findDevice.linkShare?.let { viewModel.link.value = it.url }
        }
        (viewModel.client.linkShares.fetch(viewModel.deviceId, null).getOrNull() as TagLinkShare?)?.let {
            (viewModel.linkState as MutableStateFlow<Any?>).value = it
            if (it.link.isNotEmpty()) viewModel.link.value = it.link
        }
    }
}

/** Deletes the item's link on the server; the screen closes once it is gone, and keeps the link when the server refuses. */
fun ShareLinkDetailViewModel.deleteLink() {
    Logger2.logDebug("ShareLinkDetailViewModel", "deleteShareLink", ">> HIT <<")
    viewModelScope.launch {
        (loading as MutableStateFlow<Any?>).value = true
        val result = client.linkShares.delete(deviceId)
        if (result is DecryptSuccess) {
            link.value = ""
            (linkState as MutableStateFlow<Any?>).value = null
        } else {
            Logger2.logWarning("ShareLinkDetailViewModel", "deleteShareLink", "failed: ${result.exceptionOrNull()}")
        }
        deleted.value = result is DecryptSuccess
        (loading as MutableStateFlow<Any?>).value = false
    }
}

/** The link the SDK already holds for the item (made elsewhere), kept in the model. */
fun collectLinkResource(viewModel: ShareLinkCreationViewModel) {
    viewModel.viewModelScope.launch {
        val link = (viewModel.client.linkShares.fetch(viewModel.deviceId, null).getOrNull() as TagLinkShare?)?.link
        if (!link.isNullOrEmpty() && viewModel.shareLink.isEmpty()) {
            viewModel.shareLink = link
        }
    }
}

/**
 * Makes a link valid for availableUntil seconds; once made, its detail (detailFragment) takes the
 * creation screen's place in fragmentManager. linkState then holds the result (the link, or the
 * server's refusal).
 */
fun createLink(viewModel: ShareLinkCreationViewModel, fragmentManager: FragmentManager, detailFragment: ShareLinkDetailFragment) {
    Logger2.logInfo("ShareLinkCreationViewModel", "createShareLink", "deviceId: ${DeviceIdMasker.mask(viewModel.deviceId, false)}, period: ${viewModel.availableUntil}")
    viewModel.viewModelScope.launch {
        (viewModel.loading as MutableStateFlow<Any?>).value = true
        @Suppress("UNCHECKED_CAST")
        val result = CreateLinkShareCoroutine(viewModel.deviceId, viewModel.availableUntil, viewModel.client.linkShares)() as DecryptResult<TagLinkShare>
        result.getOrNull()?.let {
            viewModel.shareLink = it.link
            fragmentManager.popBackStack()
            val args = Bundle()
            args.putString("device_id", viewModel.deviceId)
            FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, fragmentManager, detailFragment, args, 56)
        }
        (viewModel.linkState as MutableStateFlow<Any?>).value = result
        (viewModel.loading as MutableStateFlow<Any?>).value = false
    }
}
