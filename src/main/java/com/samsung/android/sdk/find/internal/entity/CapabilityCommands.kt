/*
 * Holds a list of capability commands and turns it into a Gson JsonObject by serializing it to a
 * JSON string, then parsing that string back.
 */
package com.samsung.android.sdk.find.internal.entity

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject

@Keep
data class CapabilityCommands(private val commands : List<Command>) {

    fun toJsonObject(): JsonObject {
        val gson = Gson()
        // The result's only key is commands, an array of objects with component, capability,
        // command and arguments.
        return gson.fromJson(gson.toJson(this), JsonObject::class.java)
    }

    @Keep
    data class Command(
        val component: String = "main",
        val capability: String,
        val command: String,
        val arguments: List<Any> = emptyList()
    )

    companion object
}
