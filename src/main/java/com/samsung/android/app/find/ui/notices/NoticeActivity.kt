package com.samsung.android.app.find.ui.notices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.di3.InjectedActivityBase
import com.samsung.android.app.find.R

/**
 * The notices host (absent from the first commit): it runs the notice graph
 * (res/xml/notice_nav_graph), whose start destination is [NoticeFragment]; the list's up button
 * closes it, and a notice's page ([NoticeDetailFragment]) goes back to the list. The main screen's
 * more menu opens it.
 */
class NoticeActivity : InjectedActivityBase() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_notice)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.notice_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(navController.navInflater.inflate(R.xml.notice_nav_graph), intent.extras)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NoticeActivity::class.java))
        }
    }
}
