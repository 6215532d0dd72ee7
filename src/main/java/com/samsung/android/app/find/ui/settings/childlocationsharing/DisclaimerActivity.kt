/*
 * Shows the disclaimer screen. It inflates activity_disclaimer through data binding, sets it as
 * the content, colours the system bars with the settings header background, and makes the
 * binding's toolbar the action bar, whose back arrow finishes the activity.
 */
package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.permission.WindowUtils as SystemBarHelper
import app.ui.binding.ToolbarBaseBinding as ActivityDisclaimerBinding
import com.samsung.android.app.find.R

/**
 * A layout id of 0 means no content from the constructor; onCreate sets it.
 */
class DisclaimerActivity : AppCompatActivity(0) {
    var binding: ActivityDisclaimerBinding? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val layoutInflater: LayoutInflater = getLayoutInflater()
        val inflated = DataBindingUtil.inflate<ActivityDisclaimerBinding>(layoutInflater, R.layout.activity_disclaimer, null, false)
        this.binding = inflated
        setContentView(inflated.root)
        val window: Window = getWindow()
        SystemBarHelper.setLightSystemBarDefault(this, window, getResources().getColor(R.color.settings_header_background, null))
        setSupportActionBar(this.binding!!.toolbar)
        val actionBar = supportActionBar
        // The title and up arrow are set only when an action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(R.string.settings_disclaimer_title)
        }
        this.binding!!.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
