package app.entity

import app.db.converter.PlainText

/**
 * Row of the user_id_map table: a social id and the account guid it belongs to. Both are stored
 * encrypted through the table's converter; id 0 lets SQLite pick the row id.
 */
data class UserIdMapEntity(
    val id: Int = 0,
    val socialId: PlainText,
    val guid: PlainText
)
