/*
 * Collectors that react to flow emissions: one forwards per-key results and tracks which keys are
 * still outstanding, one rebuilds the lock option rows of a lock status screen, one resends
 * pending requests when a device becomes fully connected, and one maps stored left-behind entries
 * to the model of a single tracked device. None keeps state beyond its constructor arguments; the
 * key set, job and pending request map come from callers and are shared with them.
 */
package app.devicedetail

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.entity.LbaDeviceEntity
import app.find.repository.LeftBehindAlertRepositoryImpl
import app.ui.binding.HeaderBinding
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.LbaDeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.ui.main.detail.lostmode.LockStatusFragment
import d2d.D2dRequestManager
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import listener.RequestListener
import logging.FindLog
import privacy.maskId
import resource.Result

/**
 * lock holds the keys still waiting for a result and shrinks with each emitted map; when job is
 * null, nothing is cancelled.
 */
internal class ResultCollector(
    private val lock: ConcurrentHashMap.KeySetView<String, Any>,
    private val job: Job?,
    private val flow: FlowCollector<Pair<String, Result>>
) : FlowCollector<Map<String, Result>> {

    override suspend fun emit(value: Map<String, Result>) {
        // Keys in value that were never in lock are ignored, e.g. lock {a, b} and value {b, c}
        // leave {a}.
        lock.removeAll(value.keys)
        // Every requested key has a result now, so the refresh job is no longer needed.
        if (lock.isEmpty() && job != null && job.isActive) {
            job.cancel(CancellationException("All results are updated."))
        }
        // Each entry is forwarded as its own pair in the map's iteration order; an empty map
        // forwards nothing but can still cancel job when lock is already empty.
        value.forEach {
            flow.emit(it.toPair())
            FindLog.d(
                "GeolocationResourceProviderImpl",
                "refresh",
                "emit result of ${maskId(it.key)}, isSuccess ? ${it.value is Result.Success}"
            )
        }
    }
}

/**
 * Clears and rebuilds every row on each emission, so the container shows only the latest feature
 * set.
 */
internal class LockOptionsCollector(
    private val container: LinearLayout,
    private val options: List<LostModeLockOptionItem>,
    private val fragment: LockStatusFragment
) : FlowCollector<Set<LostModeFeature>> {

    override suspend fun emit(value: Set<LostModeFeature>) {
        container.removeAllViews()
        options.forEach { option: LostModeLockOptionItem ->
            if ((value.contains(option.feature) || option.feature == null && fragment.lockModeViewModel.deviceType != DeviceType.WATCH).not())
                return@forEach

            val binding: HeaderBinding =
                HeaderBinding.inflate(fragment.layoutInflater, container, false)
            binding.header = option
            if (option.clickListener != null) {
                binding.optionDescription2nd.run {
                    // LinkMovementMethod lets the clickable span receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    setLinkTextColor(context.getColor(R.color.security_theme_primary))
                    val description = SpannableString(option.description2nd)
                    // All three spans cover the whole description, so the entire text acts as one
                    // underlined link.
                    description.setSpan(OptionClickableSpan(option, 0), 0, description.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    description.setSpan(
                        TextAppearanceSpan(context, R.style.MainHorizon_MediumBodyViewAlt),
                        0,
                        description.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    description.setSpan(UnderlineSpan(), 0, description.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = description
                }
            }
            // Runs for every option, so a null or empty second description hides the view.
            binding.optionDescription2nd.isVisible = (option.description2nd.isNullOrEmpty().not())

            container.addView(binding.root)
        }
    }
}

internal class ConnectedDeviceCollector(
    private val manager: D2dRequestManager,
    private val requestKey: String,
    private val listener: RequestListener
) : FlowCollector<List<D2dDeviceModel>> {

    override suspend fun emit(value: List<D2dDeviceModel>) {
        // Only devices whose connection state changed are checked, and of those only ones fully
        // connected with isScsConnected false trigger resends.
        val changed = value.filter { it.isConnectedChanged }
        for (model in changed) {
            if (model.isFullyConnected && !model.isScsConnected) {
                // Filtering and sending share one lock on pendingRequests, so code locking the
                // same map cannot change it between matching and sending.
                synchronized(manager.pendingRequests) {
                    // Pending requests that wait for this device.
                    val matched = manager.pendingRequests.filter { entry ->
                        entry.value.any { it.deviceId == model.deviceId }
                    }
                    if (matched.isNotEmpty()) {
                        manager.sendRequests(model.deviceId, requestKey, matched, listener)
                    }
                }
            }
        }
    }
}

internal class LbaDeviceCollector(
    private val flow: FlowCollector<LbaDeviceModel?>,
    private val repository: LeftBehindAlertRepositoryImpl,
    private val hashId: String
) : FlowCollector<List<LbaDeviceEntity>> {

    override suspend fun emit(value: List<LbaDeviceEntity>) {
        val models = value.map {
            // isLbaEnabled is stored as an int; only 1 maps to true.
            LbaDeviceModel(it.hashId, it.parentId, it.isLbaEnabled == 1, it.safePlaces)
        }
        // The tracked device, only while its parent is the current device.
        flow.emit(models.firstOrNull { it.hashId == hashId && it.parentId == repository.deviceIdSource.getDeviceId() })
    }
}
