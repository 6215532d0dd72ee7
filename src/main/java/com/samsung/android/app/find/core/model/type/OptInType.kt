/*
 * Opt-in kinds whose type strings are the lower-case forms of their names, e.g. PARENT_AGREEMENT
 * carries "parent_agreement".
 */
package com.samsung.android.app.find.core.model.type

enum class OptInType(val type: String) {
    LOCATION("location"),
    PARENT_AGREEMENT("parent_agreement"),
    GDPR_RESTRICTION("gdpr_restriction"),
    WEB_LOCATION_SETTING("web_location_setting")
}
