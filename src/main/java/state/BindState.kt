package state

/**
 * What FmmConnectorImpl.bindFmm works out about the Find My Mobile plugin: it can be bound, it is
 * missing or too old and the Galaxy Store can update it, or it is missing or too old and the store
 * is disabled.
 */
enum class BindState {
    BIND_SUCCESS,
    NEED_TO_UPDATE_FMM,
    CAN_NOT_ACCESS_STORE
}
