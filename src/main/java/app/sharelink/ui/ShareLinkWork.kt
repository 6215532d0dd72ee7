@file:JvmName("ShareLinkWork")

package app.sharelink.ui

import androidx.lifecycle.viewModelScope
import app.log.Logger2
import app.util.DeviceIdMasker
import com.samsung.android.app.find.domain.model.ItemModel
import findclient.linkShareApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.DecryptResult
import result.DecryptSuccess

/*
 * The share-link screens' work on the Find service: reading the item and its link for the detail,
 * making a link and deleting it (the SDK's link-share calls, findclient.linkShareApi).
 */

private val ShareLinkDetailViewModel.client get() = preferences.clientProvider.getFindClient()
private val ShareLinkCreationViewModel.client get() = preferences.clientProvider.getFindClient()

/** The detail's load: the item's name and link as the Find service holds them, then the link as the server has it now. */
fun load(viewModel: ShareLinkDetailViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        (viewModel.itemDataStore.itemDetailUseCase(viewModel.deviceId, true).getOrNull() as ItemModel?)?.let { item ->
            viewModel.deviceName = item.name
            item.findDevice.linkShare?.let { viewModel.link.value = it.url }
        }
        viewModel.client.linkShareApi.get(viewModel.deviceId).getOrNull()?.let {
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
        val result = client.linkShareApi.delete(deviceId)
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

/** A link the server already holds for the item (made elsewhere) is taken as the one made here. */
fun collectLinkResource(viewModel: ShareLinkCreationViewModel) {
    viewModel.viewModelScope.launch {
        val held = viewModel.client.linkShareApi.get(viewModel.deviceId)
        val link = held.getOrNull()?.link
        if (!link.isNullOrEmpty() && viewModel.linkState.value == null) {
            viewModel.shareLink = link
            (viewModel.linkState as MutableStateFlow<Any?>).value = held
        }
    }
}

/** Makes a link valid for validDuration seconds; linkState then holds the result (the link, or the server's refusal). */
fun ShareLinkCreationViewModel.createLink() {
    Logger2.logInfo("ShareLinkCreationViewModel", "createShareLink", "deviceId: ${DeviceIdMasker.mask(deviceId, false)}, period: $validDuration")
    viewModelScope.launch {
        (loading as MutableStateFlow<Any?>).value = true
        val result: DecryptResult<*> = client.linkShareApi.create(deviceId, validDuration)
        result.getOrNull()?.let { shareLink = (it as com.samsung.android.sdk.find.internal.entity.TagLinkShare).link }
        (linkState as MutableStateFlow<Any?>).value = result
        (loading as MutableStateFlow<Any?>).value = false
    }
}
