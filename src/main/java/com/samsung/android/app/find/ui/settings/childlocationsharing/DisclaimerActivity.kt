package com.samsung.android.app.find.ui.settings.childlocationsharing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import base.BaseDisclaimerActivity
import common.ActivityClickListener
import databinding.ActivityDisclaimerBinding
import uiutil.SystemBarHelper

class DisclaimerActivity : BaseDisclaimerActivity(0) {
    var binding: ActivityDisclaimerBinding? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val layoutInflater: LayoutInflater = getLayoutInflater()
        val inflated = ActivityDisclaimerBinding.inflate(layoutInflater)
        this.binding = inflated
        setContentView(inflated.root)
        val window: Window = getWindow()
        // The status bar gets a fixed colour resource, passed with a null theme.
        SystemBarHelper.setStatusBarColor(this, window, getResources().getColor(2131035847, null))
        setSupportActionBar(this.binding!!.toolbar)
        val actionBar = supportActionBar
        // The action bar can be null if the theme gives none; the back arrow and title are set
        // only when it exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = getString(2131886511)
        }
        // The toolbar's navigation icon is wired to a shared click handler rather than to the
        // default up action.
        this.binding!!.toolbar.setNavigationOnClickListener(ActivityClickListener(this, 23))
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
