/*
 * Picks a FindService lookup by kind: 0 the tag device, 1 the pin code, anything else the profile
 * name.
 */
package app.history2

import app.account.AccountManager2
import app.service.FindService

private class ProviderSuspendLambda(private val kind: Int, private val owner: FindService) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> owner.getTagDevice()
        1 -> owner.getPinCode()
        else -> (owner.accountManager as AccountManager2).getProfileName()
    }
}
