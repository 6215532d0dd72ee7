package app.obtazo.child

import app.allowdevice.ActionHandler
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment

internal class ChildFragmentStateCollector(private val fragment: ObtaZoChildFragment) {
    /**
     * Starts the family share update with a handler bound to the fragment; the value cast fails
     * for any other view model type.
     */
    public final suspend fun collect() {
        val value = fragment.getViewModel().value as FamilyRoleViewModel
        value.updateObtaZo(ActionHandler(fragment, 4))
    }
}
