package sync

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * The Smart Switch file hand-over SmartSwitchReceiver builds for each request ("FileShareHelper",
 * the R8 host sync.SyncHolder in the decompiled tree): the backup folder goes to the folder the
 * backup app named in the request ("SAVE_PATH"), and comes back from it on restore. A request
 * without that folder is refused with IllegalArgumentException (BackupRestoreTask answers 6).
 */
class FileShareHelper {
    lateinit var context: Context
    lateinit var resolver: ContentResolver
    var tag: String = "SS[FileShare]"
    lateinit var dispatcher: FileShareDispatcher

    /** Copies [srcDir] itself (its name and its files) into the request's folder. */
    @Throws(IOException::class)
    fun copyToIntent(srcDir: File, intent: Intent) {
        val path = intent.getStringExtra(EXTRA_SAVE_PATH) ?: throw IllegalArgumentException("no save path in the request")
        Log.i(tag, "copyToIntent src[$srcDir] path[$path]")
        srcDir.copyRecursively(File(path, srcDir.name), overwrite = true)
    }

    /** Copies the request folder's contents into [dstDir]. */
    @Throws(IOException::class)
    fun copyFromIntent(intent: Intent, dstDir: File) {
        val path = intent.getStringExtra(EXTRA_SAVE_PATH) ?: throw IllegalArgumentException("no save path in the request")
        Log.i(tag, "copyFromIntent dst[$dstDir] path[$path]")
        val src = File(path)
        if (!src.isDirectory) throw IOException("no folder at $path")
        src.copyRecursively(dstDir, overwrite = true)
    }

    companion object {
        const val EXTRA_SAVE_PATH = "SAVE_PATH"
    }
}

/** The resolver and log tag FileShareHelper's requests run with (set by SmartSwitchReceiver). */
class FileShareDispatcher {
    lateinit var resolver: ContentResolver
    var tag: String = "SS[FileShare]Dispatcher"
}
