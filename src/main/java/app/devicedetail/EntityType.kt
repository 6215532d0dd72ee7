package app.devicedetail

/**
 * The entity selected on a device detail screen (a device, an item or a person); the detail view
 * model reads its display name.
 */
interface EntityType {
    val name: String?
}
