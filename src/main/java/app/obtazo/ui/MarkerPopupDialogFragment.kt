/*
 * Shows a dialog that lists every map object grouped under the marker held in the activity's
 * MapViewModel. onCreateDialog inflates the binding and wraps it in an AlertDialog, and
 * onCreateView then hands back that same frame. onViewCreated sizes the window and turns each
 * grouped object into a MarkerPopupListItem for the recycler. Tapping a row forwards the object to
 * onMapObjectClick and closes the popup. The dialog dismisses itself when there is no marker to
 * show.
 */
package app.obtazo.ui

import android.view.Gravity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import app.util.LoadingState
import app.device.ui.DeviceSingleUiData
import app.device.ui.PeopleUiData
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.locationhistory.ItemDividerDecoration
import app.ui.binding.FrameRecyclerHolder
import app.util.ScreenUtil
import maps.model.MapMarker
import map.MapObjectGroup
import com.samsung.android.app.find.R

class MarkerPopupDialogFragment : DialogFragment() {
    lateinit var viewBinding: FrameRecyclerHolder
    /**
     * Scoped to the activity, so the popup reads the same mapEvents state as the map screen that
     * opened it.
     */
    private val viewModel: MapViewModel by activityViewModels()

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // viewBinding is lateinit and is set in onCreateDialog, which DialogFragment runs before
        // onCreateView when it builds its layout inflater.
        return viewBinding.frame
    }

    // The popup is closed as soon as the screen loses focus.
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The width comes from getDialogWidth, and a height of -2 (WRAP_CONTENT) lets the
                // list decide the height.
                window.setLayout(getDialogWidth(), -2)
            }
        }
        // A null state or null marker content falls through to the dismiss at the end of the
        // method.
        val loadingState = viewModel.mapEvents.value as LoadingState?
        if (loadingState != null) {
            val mapMarker = loadingState.content as MapMarker?
            if (mapMarker != null) {
                val data = mapMarker.data
                // Marker data must be a MapObjectGroup, and the rows keep the order of its items.
                val list = (data as MapObjectGroup).items.map { mapObject ->
                    val obj = mapObject.obj
                    if (obj is PeopleUiData) {
                        // People rows pass no units and false for the fourth flag, and they are
                        // the only rows marked selected. Item rows share the trailing 4, while
                        // device rows pass 0.
                        MarkerPopupListItem(obj.userId, obj.displayName, null, mapObject.icon, mapObject.presence, false, mapObject.sharing, obj.state.address, obj.state.timestamp, 4).apply {
                            markerListener = mapObject
                            selected = true
                        }
                    } else if (obj is ItemUiModel) {
                        MarkerPopupListItem(obj.deviceId, obj.name, null, mapObject.icon, mapObject.presence, obj.isMine, mapObject.sharing, obj.address, obj.timestamp, 4).apply {
                            markerListener = mapObject
                        }
                    } else {
                        val currentContext = requireActivity()
                        // Any object that is neither people nor item data is cast to
                        // DeviceSingleUiData.
                        val deviceSingleUiData = obj as DeviceSingleUiData
                        val basicData = deviceSingleUiData.basicData
                        val deviceId = basicData.deviceId
                        var deviceName = basicData.deviceName
                        val componentData = deviceSingleUiData.componentData
                        // A part suffix is added only for a non-Normal component that differs from
                        // the part in the cradle. For example, a type that decomposes to L and R
                        // gives "Name : <left> + <right> " with a trailing space. Any part other
                        // than L or R maps to the case string.
                        if (componentData.type != ComponentType.Normal && basicData.inCradlePart != componentData.type) {
                            val componentTypedDecomposedArray = componentData.type.decompose()
                            val resultSet = ArrayList<String?>(componentTypedDecomposedArray.size)
                            for (type in componentTypedDecomposedArray) {
                                resultSet.add(
                                    when (type) {
                                        ComponentType.L -> currentContext.getString(R.string.marker_popup_part_left)
                                        ComponentType.R -> currentContext.getString(R.string.marker_popup_part_right)
                                        else -> currentContext.getString(R.string.marker_popup_part_case)
                                    }
                                )
                            }
                            deviceName = "$deviceName : ${resultSet.joinToString(" + ")} "
                        }
                        // Device rows take their address and update time from the component data,
                        // not from the basic data.
                        MarkerPopupListItem(deviceId, deviceName, mapObject.units, mapObject.icon, mapObject.presence, false, mapObject.sharing, componentData.address, componentData.updateTime.toString(), 0).apply {
                            markerListener = mapObject
                        }
                    }
                }
                viewBinding.recycler.layoutManager = LinearLayoutManager(requireActivity())
                val markerPopupListAdapter = ItemListAdapter(ItemListAdapter.DIFF_CALLBACK)
                // A row tap selects that object on the map, as a tap on its own marker does, and closes the popup.
                markerPopupListAdapter.clickListener = { picked: Any? ->
                    (picked as map.MapObject?)?.let { viewModel.onMapObjectClick(it, mapMarker) }
                    dismiss()
                }
                markerPopupListAdapter.submitList(list)
                viewBinding.recycler.adapter = markerPopupListAdapter
                viewBinding.recycler.addItemDecoration(ItemDividerDecoration(1))
                // Returning here skips the fallback dismiss below.
                return
            }
        }
        dismiss()
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val inflate = FrameRecyclerHolder.inflate(requireActivity().layoutInflater)
        this.viewBinding = inflate
        val alertDialogCreate = AlertDialogBuilder(requireContext()).setView(inflate.frame).create()
        alertDialogCreate.window?.setGravity(Gravity.CENTER)
        return alertDialogCreate
    }

    /**
     * Screens wider than the marker_popup_width_threshold dimension get the fixed
     * marker_popup_width in pixels. Narrower screens get -1 (MATCH_PARENT), so the popup fills the
     * width.
     */
    fun getDialogWidth(): Int {
        val screenWidth = ScreenUtil.getScreenWidth(requireContext())
        val satelliteMapDialogWidth = resources.getDimensionPixelSize(R.dimen.marker_popup_width_threshold)
        return if (screenWidth > satelliteMapDialogWidth) {
            requireContext().resources.getDimensionPixelSize(R.dimen.marker_popup_width)
        } else {
            -1
        }
    }
}
