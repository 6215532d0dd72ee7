/*
 * Turns the store's XML body into a GalaxyStoreResponse: the converter reads the whole body as
 * text, and parse walks the pull-parser events once, keeping the trimmed text of each element by
 * its name.
 */
package com.samsung.android.app.find.core.network

import android.util.Xml
import com.samsung.android.app.find.core.network.model.GalaxyStoreResponse
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParser
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converter for the Galaxy Store's XML answers: reads the text of the elements that
 * GalaxyStoreResponse holds (appId, resultCode, resultMsg, versionCode, versionName, extraValue),
 * wherever they sit under the root element, with Android's XmlPullParser.
 */
class GalaxyStoreXmlConverterFactory : Converter.Factory() {

    /**
     * Returning null for any other type lets Retrofit ask its next converter factory; use closes
     * the body even when parsing throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == GalaxyStoreResponse::class.java) Converter<ResponseBody, GalaxyStoreResponse> { body ->
            body.use { parse(it.string()) }
        } else null

    companion object {
        fun parse(xml: String): GalaxyStoreResponse {
            val values = HashMap<String, String>()
            val parser = Xml.newPullParser()
            parser.setInput(xml.reader())
            // name is cleared at each end tag, so text that follows a nested child's end tag is
            // not stored.
            var name: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> name = parser.name
                    // Of two elements with the same name the later text wins, and whitespace-only
                    // text is kept as an empty string.
                    XmlPullParser.TEXT -> name?.let { values[it] = parser.text.trim() }
                    XmlPullParser.END_TAG -> name = null
                }
                event = parser.next()
            }
            // Missing elements give null, except versionCode, which becomes an empty string.
            return GalaxyStoreResponse(
                appId = values["appId"],
                resultCode = values["resultCode"],
                resultMsg = values["resultMsg"],
                versionCode = values["versionCode"] ?: "",
                versionName = values["versionName"],
                extraValue = values["extraValue"],
            )
        }
    }
}
