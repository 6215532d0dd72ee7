/*
 * Handles an incoming request to share location with another account. It reads the target's social
 * id, a notification-suppress flag and a name from the intent extras, then runs a fixed series of
 * checks. The first check that fails ends the activity with its own numeric result code; if all
 * checks pass, the share dialog is shown. Each check calls a suspend method of the view model
 * through runBlocking, which holds the main thread until that call returns. The activity finishes
 * when the dialog posts the "share_dialog_dismiss" fragment result.
 */
package com.samsung.android.app.find

import android.os.Bundle
import androidx.activity.viewModels
import com.samsung.android.app.find.databinding.ActivityShareSendBinding
import dagger.hilt.android.AndroidEntryPoint
import app.di3.InjectedActivityBase
import kotlinx.coroutines.runBlocking
import app.log.Logger2
import app.permission.FragmentNavigator as PermissionNavigator
import app.consent.ShareLocationFragment
import app.consent.SharingSettingsViewModel
import app.util.ScreenUtil

@AndroidEntryPoint
class ShareActivity : InjectedActivityBase() {

  private val viewModel by viewModels<SharingSettingsViewModel>()

  /**
   * Always sets RESULT_OK, so the caller can tell outcomes apart only by the code stored under
   * "RESULT_FIRST_USER" in the launching intent.
   */
  private fun finishWithResult(resultValue: Long) {
    intent.putExtra("RESULT_FIRST_USER", resultValue)
    setResult(RESULT_OK, intent)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Logger2.d(TAG, "onCreate", ">> HIT <<")

    setContentView(ActivityShareSendBinding.inflate(layoutInflater).root)
    ScreenUtil.updateStatusBar(this)

    // This is registered before the saved-state return so that a recreated activity still finishes
    // when its restored dialog is dismissed.
    supportFragmentManager.setFragmentResultListener(
      "share_dialog_dismiss",
      this,
    ) { _, _ -> finish() }
    // After recreation the fragment manager restores the dialog, so the checks and the dialog are
    // not run a second time.
    if (savedInstanceState != null) return

    // Missing extras fall back to an empty string or false, and an empty id is rejected just below
    // with 300.
    val socialId = intent.extras?.getString("social_id") ?: ""
    val isSuppressed = intent.extras?.getBoolean("suppress_noti", false) ?: false
    val name = intent.extras?.getString("name") ?: ""

    if (socialId.isEmpty()) {
      finishWithResult(300L)
      return
    }

    if (!viewModel.accountManagerSource.isSignedIn) {
      finishWithResult(800L)
      return
    }

    if (!runBlocking { viewModel.isFindOnboarded() }) {
      finishWithResult(100L)
      return
    }

    if (!runBlocking { viewModel.isFmmOnboarded() }) {
      finishWithResult(600L)
      return
    }

    // The order of the checks decides the code: a signed-in, onboarded user who already shares
    // with this id and also has a pending own request gets 900, not 200.
    if (runBlocking { viewModel.hasMyShareRequest(socialId) }) {
      finishWithResult(900L)
      return
    }

    if (runBlocking { viewModel.isSharing(socialId) }) {
      finishWithResult(200L)
      return
    }

    if (runBlocking { viewModel.hasTheirShareRequest(socialId) }) {
      finishWithResult(500L)
      return
    }

    // Sharing with one's own account is not allowed
    if (runBlocking { viewModel.getMySocialId() } == socialId) {
      finishWithResult(700L)
      return
    }
    PermissionNavigator.showShareDialog(
        supportFragmentManager,
        ShareLocationFragment(),
        "ShareLocationFragment",
        socialId,
        "sendShare",
        isSuppressed,
        true,
        name
      )
  }

  companion object {
    private const val TAG = "ShareActivity"
    const val RESULT_NONE = 0
  }
}
