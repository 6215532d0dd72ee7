package app.devices

/**
 * The Devices tab's row callback that DeviceListAdapter2 hands its rows (the first commit's absent
 * DeviceListItemHandler kind 0, made by DeviceListFragment): ItemClickListener sends it a
 * [DeviceListClick]; it is also the nested DeviceListAdapter's callback for a buds row's components.
 */
interface ObtaZoViewModel : (Any) -> Unit {
    fun onEvent(event: Any) {
        invoke(event)
    }
}
