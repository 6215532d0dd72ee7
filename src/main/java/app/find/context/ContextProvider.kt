package app.find.context

import android.content.Context

/** Hands the application context to the use cases that check permissions or settings with it. */
class ContextProvider(@JvmField val context: Context)
