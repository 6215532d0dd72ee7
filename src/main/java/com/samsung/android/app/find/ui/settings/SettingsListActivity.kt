package com.samsung.android.app.find.ui.settings

import androidx.appcompat.app.AppCompatActivity

/**
 * The settings host activity (absent from the first commit and from the manifest). Settings
 * fragments (SettingsBaseFragment) check whether they are hosted here: inside it they are top-level
 * screens with the collapsing app bar, elsewhere depth screens. Its settings navigation graph and
 * layout are not in the resources yet, so it hosts nothing of its own.
 */
open class SettingsListActivity : AppCompatActivity()
