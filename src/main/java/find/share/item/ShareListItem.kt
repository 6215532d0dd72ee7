package find.share.item

/**
 * Rows of a share list, as the share-list diff callback (app.devicedetail.DiffItemCallback, kind 6) reads
 * them: rows of one [type] are either data rows, each known by its [ShareDataItem.key], or static rows.
 * The decompiled tree has no other trace of these classes; only the members that callback reads are here.
 */
abstract class ShareListItem(@JvmField val type: Int)

/** A data row of the share list, known by its key. */
data class ShareDataItem(@JvmField val key: String) : ShareListItem(1)

/** A static row of the share list (header or text), not tied to data. */
data class ShareStaticItem(@JvmField val staticType: Int) : ShareListItem(0)
