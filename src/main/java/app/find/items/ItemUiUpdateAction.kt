/*
 * Callback for one item: action 0 refreshes its adapter row and ignores the value, and any other
 * action shows the item at the FindLocation it receives.
 */
package app.find.items

import app.finddevice.model.FindLocation
import com.samsung.android.app.find.domain.model.ui.ItemUiModel

class ItemUiUpdateAction (
    private val fragment: ItemsFragment,
    private val model: ItemUiModel,
    private val action: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> fragment.adapter.refreshItem(model, true)
            else -> {
                // A value that is not a FindLocation, including null, makes this cast throw.
                val decrypted = value as FindLocation
                // Show the item with its decrypted location
                fragment.getLocationViewModel().showItemLocation(model.copy(location = decrypted))
            }
        }
    }
}
