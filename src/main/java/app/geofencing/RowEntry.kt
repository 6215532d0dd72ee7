package app.geofencing

/**
 * Rows of a list read by the row diff callback (app.devicedetail.DiffItemCallback, kind 24): item rows, each
 * known by its [ItemRow.key], an add row and an empty row. The decompiled tree has no other trace of these
 * classes; only the members that callback reads are here.
 */
abstract class RowEntry(@JvmField val type: ListItemType)

/** An item row, known by its key. */
data class ItemRow(@JvmField val key: String) : RowEntry(ListItemType.ITEM)

/** The add row. */
object AddRow : RowEntry(ListItemType.ADD)

/** The row shown when the list is empty. */
object EmptyRow : RowEntry(ListItemType.NO_ITEM)
