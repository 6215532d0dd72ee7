package com.samsung.android.app.find

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

/**
 * The app's binder mapper finds a layout by its number: a data-binding layout of this app (root tag
 * "layout/<name>_0") on a number the mapper lists must be the layout the mapper lists there, else
 * binding it fails ("The tag for <the mapper's layout> is invalid") or builds another screen's binding.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperLayoutsTest {
    @Test
    fun everyDataBindingLayoutOnAMapperNumberIsTheLayoutMappedThere() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val mapper = DataBinderMapperImpl()
        val checked = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val id = field.getInt(null)
            // a library layout kept only in a qualified folder (layout-land) has none for this configuration
            val parser = try { context.resources.getLayout(id) } catch (e: Resources.NotFoundException) { continue }
            if (rootTag(parser)?.startsWith("layout") != true || DataBinderMapperImpl.layoutIdToCode.get(id) == 0) continue
            // a root tagged for no layout makes the mapper name the layout it keeps under this number
            val refused = assertThrows(IllegalArgumentException::class.java) {
                mapper.getDataBinding(View(context).apply { tag = "layout/none_0" }, id)
            }
            assertEquals(field.name, Regex("The tag for (\\w+) is invalid").find(refused.message!!)!!.groupValues[1])
            checked += field.name
        }
        assertTrue(checked.toString(), checked.containsAll(listOf("activity_disclaimer", "fragment_settings_list", "fragment_items_detail")))
    }

    private fun rootTag(parser: XmlResourceParser): String? = parser.use {
        while (it.next() != XmlPullParser.START_TAG) {
            if (it.eventType == XmlPullParser.END_DOCUMENT) return null
        }
        it.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
    }
}
