/*
 * Shows MessageDialogFragment on a plain AppCompatActivity with a "message" argument and checks
 * that the text and the OK button appear. The test then clicks OK and checks that the dialog is
 * dismissed.
 */
package app.fragment

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The "notify me when found" result dialog, shown the way the app shows it (argument "message"). */
@RunWith(RobolectricTestRunner::class)
class MessageDialogFragmentTest {
    @Test
    fun showsTheFoundMessageAndClosesOnOk() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        MessageDialogFragment().apply { arguments = bundleOf("message" to "Your tag was found. Thanks!") }
            .show(activity.supportFragmentManager, "NotifyMeFoundDialog")
        // Commits the show and runs posted work so the dialog exists and shows before
        // getLatestDialog.
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Your tag was found. Thanks!", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Dismissal posts to the main looper, so the test idles it before checking isShowing.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
    }
}
