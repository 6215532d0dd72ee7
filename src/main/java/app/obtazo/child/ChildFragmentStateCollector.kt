/*
 * Runs the ObtaZo update on the fragment's FamilyRoleViewModel and hands each result to the
 * fragment's onStopResult.
 */
package app.obtazo.child

import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment

internal class ChildFragmentStateCollector(private val fragment: ObtaZoChildFragment) {
    public final suspend fun collect() {
        val value = fragment.viewModel as FamilyRoleViewModel
        value.updateObtaZo { result: ObtaZoType.Result -> fragment.onStopResult(result) }
    }
}
