package app.di3

import com.samsung.android.app.find.MainActivity

/**
 * Runs MainActivity's delayed work (kind 0: the account's family group changed, posted by its
 * content observer one second after the last change): the family members the user shares with
 * are fetched again.
 */
class ActionRunnable(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.mainViewModel.getShareMembers()
        }
    }
}
