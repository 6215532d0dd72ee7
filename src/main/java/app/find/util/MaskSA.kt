package app.find.util

import app.util.DeviceIdMasker

/** This value masked for the log as DeviceIdMasker does; [full] hides all of it. */
fun String.maskSA(full: Boolean): String = DeviceIdMasker.mask(this, full)
