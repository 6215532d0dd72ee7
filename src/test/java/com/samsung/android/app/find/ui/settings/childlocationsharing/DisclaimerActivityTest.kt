/*
 * Checks that the DISCLAIMER action resolves to DisclaimerActivity and that the launched activity
 * sets its action bar title and shows the disclaimer text. It also checks that tapping the
 * toolbar's navigation button finishes the activity.
 */
package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.content.Intent
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.samsung.android.app.find.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "Learn more" (the DISCLAIMER action) shows the child-location-sharing disclaimer; its up arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class DisclaimerActivityTest {
    @Test
    fun disclaimerActionShowsTheTextAndUpCloses() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent("com.samsung.android.app.find.DISCLAIMER").setPackage(context.packageName)
        // resolveActivity goes through the manifest's intent filter, so this checks that the
        // action is registered, which building the class directly would not show.
        assertEquals(DisclaimerActivity::class.java.name, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(DisclaimerActivity::class.java, intent).setup().get()
        assertEquals(context.getString(R.string.settings_disclaimer_title), activity.supportActionBar?.title)
        assertTrue(activity.findViewById<TextView>(R.id.disclaimer_text)!!.isShown)

        val toolbar = activity.findViewById<Toolbar>(R.id.content_layout)!!
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
