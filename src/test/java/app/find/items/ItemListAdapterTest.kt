/*
 * Checks ItemListAdapter.isGroupEnd, which decides for each index whether a row ends a run of rows
 * with the same fromUserName. A row ends its run when the next row's sharer differs or when it is
 * the last row.
 */
package app.find.items

import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The item list hides the divider below the last row of each sharer's group. */
class ItemListAdapterTest {
    /**
     * Only the id and the fromUserName, set after construction, vary between items.
     */
    private fun shared(id: String, from: String) =
        ItemUiModel(id, id, false, "u", "", null, null, null, false, false, true, false, true, false, false, false, false, 0, true,
            ItemObservableData(id), 0L, 0).apply { fromUserName = from }

    @Test
    fun aGroupEndsWhereTheSharerChangesAndAtTheEnd() {
        val list = listOf(shared("a1", "Ann"), shared("a2", "Ann"), shared("b1", "Ben"))
        // Trace: index 0 (Ann, next Ann) gives false; index 1 (Ann, next Ben) gives true; index 2
        // (last) gives true.
        assertEquals(listOf(false, true, true), list.indices.map { ItemListAdapter.isGroupEnd(it, list) })
    }
}
