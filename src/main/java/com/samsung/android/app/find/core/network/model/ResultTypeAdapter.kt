/*
 * Converts a Result to and from XML, one child element per field. fromXml first goes through the
 * attributes of the element being parsed. It then loops over tokens: a child tag that is a key of
 * childElementBinders goes to that binder, which stores a value in a fresh ValueHolder. Unknown
 * tags and text either throw or are skipped, depending on config.a. Any other token ends the loop
 * and builds the Result from the holder. toXml writes the fields back as child elements under a
 * wrapper named by typeName or "result".
 */
package com.samsung.android.app.find.core.network.model

import Sb.a_2
import Sb.g_2
import Sb.h_2

import Ub.b_2

import java.io.IOException

class `Result$$TypeAdapter` : b_2<Result> {

    /**
     * Keyed by exact tag name, so lookups are case-sensitive: a tag such as <AppID> finds no
     * binder and takes the unknown-element path. The binders write only into the holder passed to
     * them, so the map carries no state from one parse to the next.
     */
    private val childElementBinders = mutableMapOf<String, Ub.a_2<ValueHolder>>();

    override fun fromXml(reader: g_2, config: a_2): Result {

        // A new holder is made for each call. A field stays null until its tag is seen, and a tag
        // that appears twice keeps the last value read.
        val valueHolder = ValueHolder()

        // With config.a set, any name returned by n() that does not start with xmlns throws. So
        // xmlns:foo passes but id fails. With config.a clear, no name throws, and each one is
        // followed by P().
        while (reader.f()) {
            val attributeName = reader.n()
            if (config.a) {
                if (!attributeName.startsWith("xmlns")) {
                    throw IOException("Could not map the xml attribute with the name '$attributeName' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                }
            }
            reader.P()
        }

        while (true) {
            // A non-zero reader.a is taken as the pending token, and reader.d() is called only
            // when it is 0. This is why the skip loop below zeroes a after each step.
            val token = if (reader.a == 0) reader.d() else reader.a
            when (token) {
                // element start
                1 -> {
                    reader.c()
                    val qName = reader.q()
                    val childBinder = childElementBinders[qName]
                    // After the binder returns, e() is called here rather than inside the binder,
                    // so each binder ends with its x() call.
                    if (childBinder != null) {
                        childBinder.fromXml(reader, config, valueHolder)
                        reader.e()
                    } else {
                        // Unknown tag: config.a decides between failing with IOException and
                        // skipping it.
                        if (config.a) {
                            throw IOException("Could not map the xml element with the tag name <$qName> at path '${reader.getPath()}' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                        } else {
                            // Skipping is allowed only when the entry of d at index e - 1 is 3 or
                            // 4. Any other value reaches the AssertionError below.
                            val lastType = reader.d[reader.e - 1]
                            if (lastType == 3 || lastType == 4) {
                                // skip the unknown element including all of its children
                                var elementToskip = 1
                                do {
                                    // The other cases only make their matching reader call and
                                    // leave the count unchanged.
                                    when (n.a_2.c(reader.K())) {
                                        0 -> {
                                            reader.c()
                                            elementToskip++
                                        }
                                        1 -> {
                                            reader.q()
                                        }
                                        2 -> {
                                            reader.e()
                                            elementToskip--
                                        }
                                        3 -> {
                                            reader.n()
                                        }
                                        4 -> {
                                            reader.P()
                                        }
                                        5 -> {
                                            reader.Q()
                                        }
                                        6 -> {
                                            // Reaching case 6 while levels remain open reports the
                                            // unclosed-element error through S.
                                            if (elementToskip != 0) {
                                                // S reports the syntax error and does not return normally
                                                reader.S("Unexpected end of file! At least one xml element is not closed!")
                                                throw NullPointerException()
                                            }
                                        }
                                        else -> {
                                            throw AssertionError("Oops, there is something not implemented correctly internally. Please fill an issue on https://github.com/Tickaroo/tikxml/issues . Please include stacktrace and the model class you try to parse")
                                        }
                                    }
                                    // The main loop reuses a non-zero reader.a as its token, so
                                    // this reset makes it read a new one once skipping ends.
                                    reader.a = 0
                                } while (elementToskip != 0)
                            } else {
                                throw AssertionError("This method can only be invoked after having consumed the opening element via beginElement()")
                            }
                        }
                    }
                }
                // text content
                3, 9 -> {
                    // Text directly inside the element has no field to go to. With config.a set it
                    // throws; otherwise Q() is called and the loop continues.
                    if (config.a) {
                        throw IOException("Could not map the xml element's text content at path '${reader.getPath()} to java class. " + "Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().")
                    }
                    reader.Q()
                }
                else -> {
                    // Reached on any token other than 1, 3 or 9. Each !! throws
                    // NullPointerException if its tag never appeared, so all eight child elements
                    // must be present; input lacking <contentSize>, for example, fails here
                    // instead of giving a partial Result.
                    val result = Result(valueHolder.appId!!, valueHolder.resultCode!!, valueHolder.resultMsg!!, valueHolder.versionCode!!, valueHolder.versionName!!, valueHolder.contentSize!!, valueHolder.productId!!, valueHolder.productName!!)
                    return result
                }
            }
        }
    }

    /**
     * Writes nothing for a null value. Otherwise it calls c with typeName, or "result" when
     * typeName is null. It then makes one c, n, d sequence per field and ends with one extra d()
     * paired with that first c.
     */
    override fun toXml(writer: h_2, config: a_2, value: Result?, typeName: String?) {
        if (value != null) {
            if (typeName == null) writer.c("result")
            else writer.c(typeName)

            // Fields are written in the order productId, appId, contentSize, resultCode,
            // versionName, versionCode, productName, resultMsg, which differs from the constructor
            // order. Each field uses its property name as the tag, matching the keys the binders
            // read back.
            if(value.productId != null) {
                writer.c("productId")
                if(value.productId != null)
                    writer.n(value.productId)
                writer.d()
            }

            if(value.appId != null) {
                writer.c("appId")
                if(value.appId != null)
                    writer.n(value.appId)
                writer.d()
            }

            if(value.contentSize != null) {
                writer.c("contentSize")
                if(value.contentSize != null)
                    writer.n(value.contentSize)
                writer.d()
            }

            if(value.resultCode != null) {
                writer.c("resultCode")
                if(value.resultCode != null)
                    writer.n(value.resultCode)
                writer.d()
            }

            if(value.versionName != null) {
                writer.c("versionName")
                if (value.versionName != null)
                    writer.n(value.versionName)
                writer.d()
            }

            if(value.versionCode != null) {
                writer.c("versionCode")
                if (value.versionCode != null)
                    writer.n(value.versionCode)
                writer.d()
            }

            if(value.productName != null) {
                writer.c("productName")
                if (value.productName != null)
                    writer.n(value.productName)
                writer.d()
            }

            if(value.resultMsg != null) {
                writer.c("resultMsg")
                if (value.resultMsg != null)
                    writer.n(value.resultMsg)
                writer.d()
            }
            writer.d()
        }
    }

    /**
     * Mutable staging for one parse. Every field starts null, which lets the !! checks in fromXml
     * detect tags that were never seen.
     */
    class ValueHolder {
        var productId: String? = null
        var appId: String? = null
        var contentSize: String? = null
        var resultCode: String? = null
        var resultMsg: String? = null
        var versionCode: String? = null
        var versionName: String? = null
        var productName: String? = null
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the map already
     * exists when this block fills it. Exactly one binder is registered per Result field.
     */
    init {
        // Each binder checks its element's attributes with the same config.a and xmlns rule as
        // fromXml, then assigns reader.x() to its own holder field.
        childElementBinders["productId"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.productId = reader.x()
            }
        }

        childElementBinders["appId"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            // The message is shorter than the outer one, but the check is the
                            // same: an attribute such as lang on <appId> throws when config.a is
                            // set.
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.appId = reader.x()
            }
        }

        childElementBinders["contentSize"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.contentSize = reader.x()
            }
        }

        childElementBinders["resultCode"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.resultCode = reader.x()
            }
        }

        childElementBinders["versionName"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.versionName = reader.x()
            }
        }

        childElementBinders["versionCode"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.versionCode = reader.x()
            }
        }

        childElementBinders["productName"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.productName = reader.x()
            }
        }

        // Last key registered. Registration order does not affect parsing, because lookups go by
        // tag name.
        childElementBinders["resultMsg"] = object : Ub.a_2<ValueHolder> {
            override fun fromXml(reader: g_2, config: a_2, holder: ValueHolder) {
                while (reader.f()) {
                    val attributeName = reader.n()
                    if (config.a) {
                        if (!attributeName.startsWith("xmlns"))
                            throw IOException("Unread attribute '$attributeName' at path " + reader.getPath())
                    }
                    reader.P()
                }
                holder.resultMsg = reader.x()
            }
        }
    }
}
