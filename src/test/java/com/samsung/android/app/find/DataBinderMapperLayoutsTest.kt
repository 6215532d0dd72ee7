package com.samsung.android.app.find

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser

/**
 * The app's binder mapper finds a layout by its number: a data-binding layout of this app (root tag
 * "layout/<name>_0") whose number the mapper lists must be the layout the mapper lists under it, else
 * binding it fails ("The tag for ... is invalid") or builds another screen's binding.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperLayoutsTest {
    @Test
    fun everyDataBindingLayoutOnAMapperNumberIsTheLayoutMappedThere() {
        val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val mapped = mutableListOf<String>()
        for (field in R.layout::class.java.fields) {
            val id = field.getInt(null)
            val tag = rootTag(resources.getLayout(id)) ?: continue
            val name = Regex("layout(-[\\w-]+)?/(\\w+)_0").matchEntire(tag)?.groupValues?.get(2) ?: continue
            if (DataBinderMapperImpl.layoutIdToCode.get(id) == 0) continue
            assertEquals("layout number 0x${Integer.toHexString(id)}", field.name, name)
            mapped += name
        }
        assertTrue(mapped.toString(), mapped.containsAll(listOf("activity_disclaimer", "fragment_settings_list", "fragment_items_detail")))
    }

    private fun rootTag(parser: android.content.res.XmlResourceParser): String? {
        parser.use {
            while (it.next() != XmlPullParser.START_TAG) {
                if (it.eventType == XmlPullParser.END_DOCUMENT) return null
            }
            return it.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
        }
    }
}
