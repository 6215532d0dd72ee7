package app.find.items

/**
 * How the ring dialog makes an item known: RING sounds it, LED blinks its light. The dialog gets
 * the name as its "ringType" argument ("RING" when the item can ring, else "LED").
 */
enum class ItemOwnerInfo {
    RING,
    LED
}
