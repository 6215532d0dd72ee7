package app.people

import app.sharing3.PeopleRepository

/**
 * The people-list steps a family (ObtaZo) share change takes on the other person: refresh writes
 * the person's row again from the contact lookup; remove deletes the person unless a share still
 * links them to the account.
 */
suspend fun PeopleRepository.refreshSharedPerson(userId: String) = updateUser(userId, "")

suspend fun PeopleRepository.removeSharedPerson(userId: String) = deleteUser(userId, true)
