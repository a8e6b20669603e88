/*
 * Keeps the OAID in a process-wide property that only this module can set, and reads a cached copy
 * from the file oaid under filesDir.
 */
package com.zaltabex.libbasecoreui.upload

import android.content.Context
import java.io.File

/**
 * The device's OAID held in memory, and the copy cached in the app's private files directory.
 */
object UmOaidUtil {
    /** OaidInitHelper (Java) calls the internal setter by its module-mangled name. */
    var oaid: String? = null
        @JvmName("setOaid\$lib_base_core_release")
        internal set

    /** The cached OAID, or null when the cache file is missing or empty. */
    @JvmStatic
    fun getCachedOaid(context: Context): String? {
        val file = File(context.filesDir, "oaid")
        // Whitespace is trimmed, so a file holding only blanks also gives null.
        return if (file.exists()) file.readText().trim().ifEmpty { null } else null
    }
}
