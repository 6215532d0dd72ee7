/*
 * Handles broadcast requests to back up or restore this app's data. onReceive injects dependencies
 * once, builds a fresh file-share helper and dispatcher for the call, and reads the session
 * extras. For a backup or restore action it starts a BackupRestoreTask on a new thread. A missing
 * session key or an unknown action ends the call, and a backup request with ACTION 2 wipes the
 * backup folder instead. The companion holds folder helpers that delete recursively under the
 * app's external files directory, plus sendResult, which reports an outcome by a
 * permission-protected broadcast to a fixed package.
 */
package com.samsung.android.app.find.smartswitch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import app.backup.BackupRestoreTask
import app.di3.AppComponent
import fileshare.FileShareListener
import app.log.Logger2
import sync.FileShareHelper as SyncHolder
import sync.FileShareDispatcher as Dispatcher
import java.io.File

class SmartSwitchReceiver : BroadcastReceiver() {

    /**
     * Replaced on every broadcast that has an action, so it holds only the latest call's helper.
     */
    var syncHolder: SyncHolder? = null
    lateinit var fileShareListener: FileShareListener

    @Volatile
    private var injected = false
    private val lock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        inject(context, intent)
        // inject runs before this check, so even an intent without an action triggers injection.
        val action = intent.action ?: return
        Logger2.logInfo(TAG, "onReceive", "action = $action")
        val resolver = context.contentResolver
        // TAG is a non-empty constant, so holderTag is "SS[FileShare]SmartSwitchReceiver". The
        // dispatcher tag appends the class's simple name, "FileShareDispatcher".
        val holderTag = if (TextUtils.isEmpty(TAG)) "SS[FileShare]" else "SS[FileShare]$TAG"
        syncHolder = SyncHolder().apply {
            this.context = context
            this.resolver = resolver
            this.tag = holderTag
            this.dispatcher = Dispatcher().apply {
                this.resolver = resolver
                this.tag = (if (TextUtils.isEmpty(TAG)) "SS[FileShare]" else "SS[FileShare]$TAG") + Dispatcher::class.java.simpleName
            }
            Log.i(holderTag, "FileShareHelper versionName[1.1.0], versionCode[110000000]")
        }

        val source = intent.getStringExtra("SOURCE")
        val sessionKey = intent.getStringExtra("SESSION_KEY")
        val sessionTimeStamp = intent.getStringExtra("EXPORT_SESSION_TIME")
        // On the backup action, 2 means cancel; the default 0 and any other value let the backup
        // proceed.
        val cancel = intent.getIntExtra("ACTION", 0)
        val gradeAttrValue = intent.getIntExtra("SECURITY_LEVEL", 0)
        Logger2.logInfoSafe(TAG, "onReceive", "intent.extras = ${intent.extras?.keySet()}")
        if (sessionKey != null) {
            if (action == "com.samsung.android.intent.action.REQUEST_BACKUP_SAMSUNG_FIND") {
                if (cancel == 2) {
                    Logger2.logInfo(TAG, "onReceive", "cancel backup.")
                    removeBackupFolder(context)
                    return
                }
                // The last argument is 0 for backup and 1 for restore. A null source or timestamp
                // becomes an empty string, and the task runs on its own thread rather than the
                // receiver's.
                Thread(BackupRestoreTask(this, context, source.orEmpty(), sessionKey, gradeAttrValue, sessionTimeStamp.orEmpty(), intent, 0)).start()
            } else if (action == "com.samsung.android.intent.action.REQUEST_RESTORE_SAMSUNG_FIND") {
                Thread(BackupRestoreTask(this, context, source.orEmpty(), sessionKey, gradeAttrValue, sessionTimeStamp.orEmpty(), intent, 1)).start()
            } else {
                Logger2.logError(TAG, "onReceive", "Unknown action")
                return
            }
        } else {
            Logger2.logError(TAG, "onReceive", "Invalid session key")
            return
        }
    }

    private fun inject(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as AppComponent).injectSmartSwitchReceiver(this)
                    injected = true
                }
            }
        }
    }

    companion object {

        private const val TAG = "SmartSwitchReceiver"

        private const val FOLDER_BACKUP = "backup"

        /**
         * A null or missing external directory is only logged, and nothing is deleted.
         */
        fun removeBackupFolder(context: Context) {
            Logger2.logInfo(TAG, "removeBackupFolder", ">> HIT <<")
            val extDir = context.getExternalFilesDir(FOLDER_BACKUP)
            if (extDir == null || !extDir.exists()) {
                Logger2.logError(TAG, "removeBackupFolder", "extDir does not exist.")
            } else {
                deleteFiles(extDir)
            }
        }

        /**
         * An existing folder is deleted with its contents and then recreated, so the caller gets
         * an empty directory; for example, "backup" holding old files is wiped and remade by
         * mkdirs. extDir is returned even when creation fails, and only the log records the
         * failure.
         */
        fun makeExternalFolder(context: Context, folderName: String): File? {
            val extDir = context.getExternalFilesDir(folderName)
            if (extDir == null) {
                Logger2.logError(TAG, "makeExternalFolder", "extDir is null.")
                return null
            }
            if (extDir.exists()) {
                deleteFiles(extDir)
            }
            val dirCreated = extDir.exists() || extDir.mkdirs()
            if (!dirCreated) {
                Logger2.logError(TAG, "makeExternalFolder", "fail to make directory.")
            }
            Logger2.logInfoSafe(TAG, "makeExternalFolder", "extDir = $extDir")
            return extDir
        }

        /**
         * Deletes depth-first, children before their parent, because File.delete removes a
         * directory only when it is empty. The results of delete are ignored, and a null listFiles
         * result is skipped.
         */
        private fun deleteFiles(file: File) {
            Logger2.logInfoSafe(TAG, "deleteFiles", "extDir.absolutePath = ${file.absolutePath}")
            if (file.isDirectory) {
                file.listFiles()?.forEach {
                    deleteFiles(it)
                }
            }
            file.delete()
        }

        fun sendResult(errorCode: Int, context: Context, action: String, source: String, sessionTimeStamp: String) {
            val intent = Intent(action).apply {
                `package` = "com.sec.android.easyMover"
                // RESULT reduces the error code to a flag: 0 gives 0, and for example 5 gives
                // RESULT 1 with ERR_CODE 5.
                putExtra("RESULT", if (errorCode == 0) 0 else 1)
                putExtra("ERR_CODE", errorCode)
                putExtra("SOURCE", source)
                putExtra("EXPORT_SESSION_TIME", sessionTimeStamp)
            }
            // Only receivers in the set package that hold the named permission get this broadcast.
            context.sendBroadcast(intent, "com.wssnps.permission.COM_WSSNPS")
        }

    }

}
