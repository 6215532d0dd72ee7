package state

/**
 * Progress of a family-role change as FamilyRoleViewModel publishes it: Idle until updateObtaZo
 * starts, Processing while the share sync runs.
 */
sealed class ProcessState

object Idle : ProcessState()

object Processing : ProcessState()
