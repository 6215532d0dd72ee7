/*
 * Runs one backup or restore request and reports a numeric result code back through the receiver.
 * When kind is 0 it collects settings as JSON, writes them to a working folder, encrypts them into
 * ResultData.zip with BackupCipher and copies the folder to the place the intent describes. Any
 * other kind copies from the intent into a restore folder, then decrypts, parses and applies the
 * JSON. Both paths send their code with sendResult and then call removeBackupFolder. The restore
 * path also schedules RestoreJobService and exits the app; runBlocking means run blocks whichever
 * thread executes it.
 */
package app.backup

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.log.Logger2
import app.permission.WindowUtils
import app.util2.HelperUtils
import com.samsung.android.app.find.smartswitch.RestoreJobService
import com.samsung.android.app.find.smartswitch.SmartSwitchReceiver
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.GeneralSecurityException
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONException
import org.json.JSONObject
import flows.ListFlows
import app.data.prefs.AccountProvider

/**
 * A Runnable for one request. requestId and sender are only passed back with the result, and
 * password and mode only go to BackupCipher. kind selects the path. The receiver supplies
 * fileShareListener and syncHolder, and syncHolder must be non-null or the !! throws a
 * NullPointerException.
 */
internal class BackupRestoreTask(private val receiver: SmartSwitchReceiver, private val context: Context,
    private val requestId: String, private val password: String,
    private val mode: Int, private val sender: String, private val intent: Intent,
    private val kind: Int
) :
    Runnable {
    override fun run() {
        // Left unassigned here; each branch assigns it before it is read.
        var errorCode: Int
        when (kind) {
            0 -> {
                val dstFile = SmartSwitchReceiver.makeExternalFolder(context, "backup")
                Logger2.logInfoSafe("SmartSwitchReceiver", "doBackup", "dstDir = $dstFile")
                if (dstFile != null) {
                    // Failure is the default: any caught JSON, security or IO exception leaves
                    // code 1, and only reaching the end of the try sets 0.
                    errorCode = 1
                    val jsonBnR = receiver.fileShareListener
                    Logger2.logDebug("BackupRestoreHelper", "backupSettingsToJsonFile", ">> HIT <<")
                    val jsonFile = File(HelperUtils.concatStrings(dstFile.absolutePath, "/backup.json"))
                    val zipFile = File(HelperUtils.concatStrings(dstFile.absolutePath, "/ResultData.zip"))
                    try {
                        // Placeholder only; the coroutine block always overwrites it before
                        // toString is called.
                        var jsonObj = JSONObject()
                        // Collects the current settings into a JSON object
                        runBlocking {
                            jsonObj = jsonBnR.deviceSyncManager.collectBackupData()
                        }
                        val jsonString = jsonObj.toString()
                        Logger2.logInfoSafe("BackupRestoreHelper", "backupSettingsToJsonFile", "jsonString = $jsonString")
                        // The bytes are written as UTF-8, and use closes the stream even when the
                        // write throws.
                        FileOutputStream(jsonFile).use { it.write(jsonString.toByteArray(Charsets.UTF_8)) }
                        // Packs the plain JSON file into the encrypted result archive
                        BackupCipher.encrypt(jsonFile, zipFile, password, mode)
                        errorCode = 0
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: GeneralSecurityException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        // Deleting in finally removes the unencrypted JSON whether or not
                        // encryption succeeded, so only the archive remains in the folder.
                        jsonFile.delete()
                    }
                    HelperUtils.logFormattedInt("errorCode = ", "SmartSwitchReceiver", "backup", errorCode)
                    // The copy runs only after a successful backup. A copy failure turns 0 into 6,
                    // so the caller can tell a failed copy (6) from a failed backup (1).
                    if (errorCode == 0) {
                        try {
                            // Copies the whole working folder, including ResultData.zip, to the
                            // target the intent describes.
                            receiver.syncHolder!!.copyToIntent(dstFile, intent)
                        } catch (e: IOException) {
                            Logger2.logError(
                                "SmartSwitchReceiver", "backup", String.format(
                                    Locale.ENGLISH,
                                    "Backup copy mIntent[%s]", intent
                                )
                            )
                            e.printStackTrace()
                            errorCode = 6
                        } catch (e: IllegalArgumentException) {
                            Logger2.logError(
                                "SmartSwitchReceiver", "backup", String.format(
                                    Locale.ENGLISH,
                                    "Backup copy mIntent[%s]", intent
                                )
                            )
                            e.printStackTrace()
                            errorCode = 6
                        }
                    }
                } else {
                    // No working folder could be made, so nothing is written and code 1 is
                    // reported.
                    errorCode = 1
                    HelperUtils.logFormattedInt("errorCode = ", "SmartSwitchReceiver", "backup", errorCode)
                }
                // Reached on every backup outcome, so the caller always gets a response before the
                // folder is removed.
                SmartSwitchReceiver.sendResult(errorCode, context, "com.samsung.android.intent.action.RESPONSE_BACKUP_SAMSUNG_FIND", requestId, sender)
                SmartSwitchReceiver.removeBackupFolder(context)
            }
            else -> {
                var errorCode2: Int
                // Same folder helper as the backup path, but with a separate "restore" name.
                val dstFile2 = SmartSwitchReceiver.makeExternalFolder(context, "restore")
                if (dstFile2 == null) {
                    Logger2.logError("SmartSwitchReceiver", "restore", "dstDir is null.")
                    errorCode2 = 1
                } else {
                    try {
                        // Fills the folder from the intent. The code below expects the archive at
                        // backup/ResultData.zip inside it.
                        receiver.syncHolder!!.copyFromIntent(intent, dstFile2)
                        errorCode2 = 0
                    } catch (e: IOException) {
                        Logger2.logError(
                            "SmartSwitchReceiver", "restore", String.format(
                                Locale.ENGLISH,
                                "Restore copy from[%s] mIntent[%s]", dstFile2, intent
                            )
                        )
                        e.printStackTrace()
                        errorCode2 = 6
                    } catch (e: IllegalArgumentException) {
                        Logger2.logError(
                            "SmartSwitchReceiver", "restore", String.format(
                                Locale.ENGLISH,
                                "Restore copy from[%s] mIntent[%s]", dstFile2, intent
                            )
                        )
                        e.printStackTrace()
                        errorCode2 = 6
                    }
                }
                // If the copy failed, code 1 or 6 stays as set and is sent below without any
                // decryption.
                if (errorCode2 == 0) {
                    Logger2.logInfoSafe("SmartSwitchReceiver", "doRestore", "dstDir = $dstFile2")
                    // Reset to failure, as in the backup path; only full success at the end of the
                    // try sets 0 again.
                    errorCode2 = 1
                    if (dstFile2 != null) {
                        val jsonBnR = receiver.fileShareListener
                        Logger2.logDebug("BackupRestoreHelper", "restoreSettingsFromJsonFile", ">> HIT <<")
                        // The encrypted archive sits under a backup subfolder, unlike the backup
                        // path, which writes ResultData.zip directly into its folder.
                        val encryptedFile = File(HelperUtils.concatStrings(dstFile2.absolutePath, "/backup/ResultData.zip"))
                        val decryptedFile = File(HelperUtils.concatStrings(dstFile2.absolutePath, "/backup/RestoreData.zip"))
                        // A missing archive is logged and reported as code 1.
                        if (encryptedFile.exists()) {
                            try {
                                // Unpacks the encrypted archive into the plain restore archive
                                BackupCipher.decrypt(encryptedFile, decryptedFile, password, mode)
                                // Lines are joined with no separator, so "{" followed by a line
                                // "\"a\":1}" becomes "{\"a\":1}". Valid JSON cannot hold a raw
                                // newline inside a string, so dropping line breaks does not change
                                // its meaning. The reader uses the platform default charset, which
                                // is UTF-8 on Android and matches what the backup path writes.
                                val jsonString = FileInputStream(decryptedFile).use { stream ->
                                    InputStreamReader(stream).use { reader ->
                                        BufferedReader(reader).use { bufferedReader ->
                                            val builder = StringBuilder()
                                            bufferedReader.useLines { lines -> lines.forEach { builder.append(it) } }
                                            builder.toString()
                                        }
                                    }
                                }
                                // Malformed text throws JSONException, which is caught below and
                                // leaves code 1.
                                val restoreJsonObj = JSONObject(jsonString)
                                Logger2.logInfoSafe("BackupRestoreHelper", "restoreSettingsFromJsonFile", "restoreJsonObj = $restoreJsonObj")
                                // Blocks this runnable's thread until the restore finishes or the
                                // timeout fires.
                                runBlocking(EmptyCoroutineContext) {
                                    // Applying the settings is limited to one second; a
                                    // TimeoutCancellationException is caught below, so a slow
                                    // restore reports error code 1.
                                    withTimeout(1000L) {
                                        jsonBnR.listFlows.restoreSettings(restoreJsonObj)
                                    }
                                }
                                // Reached only when decryption, parsing and applying the settings
                                // all completed.
                                errorCode2 = 0
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: GeneralSecurityException) {
                                e.printStackTrace()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } catch (e: TimeoutCancellationException) {
                                e.printStackTrace()
                            } finally {
                                // The copied encrypted archive is deleted whatever the outcome of
                                // the try.
                                encryptedFile.delete()
                            }
                        } else {
                            Logger2.logError("BackupRestoreHelper", "restoreSettingsFromJsonFile", "encryptedFile does not exist.")
                        }
                    }
                    // Logged only when the copy from the intent succeeded; otherwise the earlier
                    // error log already covers it.
                    HelperUtils.logFormattedInt("errorCode = ", "SmartSwitchReceiver", "restore", errorCode2)
                }
                // Sent on every restore outcome, before the follow-up job is scheduled.
                SmartSwitchReceiver.sendResult(errorCode2, context, "com.samsung.android.intent.action.RESPONSE_RESTORE_SAMSUNG_FIND", requestId, sender)
                SmartSwitchReceiver.removeBackupFolder(context)
                // The job below is scheduled whatever the result code was.
                val jobScheduler =
                    context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val componentName = ComponentName(context, RestoreJobService::class.java)
                // Scheduling with a job id that is already pending replaces that job. The job is
                // not kept across reboots, needs some network connection, and backs off linearly
                // from 30000 ms if it asks to be rescheduled.
                val jobInfo = JobInfo.Builder(1001, componentName)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(false).setBackoffCriteria(30000, JobInfo.BACKOFF_POLICY_LINEAR).build()
                jobScheduler.schedule(jobInfo)
                // Scheduling comes first so that the job is already queued when the app exits.
                WindowUtils.exitApp(context)
            }
        }
    }

}

/**
 * The restore side of DeviceSyncManager.collectBackupData: each section goes back to the store
 * that wrote it (the hidden server settings and the rep device, which belong to the account on
 * the server, are not restored).
 */
private suspend fun ListFlows.restoreSettings(obj: JSONObject) {
    // optJSONObject returns null for a missing key or a non-object value, so any absent section is
    // skipped rather than failing the restore.
    obj.optJSONObject("PREFERENCES")?.let { flowPreferences.restoreData(it) }
    // optString yields "" for a missing key, and that case is filtered out. valueOf throws for an
    // unknown name, and runCatching turns that into null, so an unrecognised map name leaves the
    // current setting unchanged.
    obj.optJSONObject("SETTINGS")?.optString("SelectedMap")?.takeIf { it.isNotEmpty() }?.let { name ->
        runCatching { AccountProvider.valueOf(name) }.getOrNull()?.let { flowSettings.setSelectedMapType(it) }
    }
    // Sections are applied in order: preferences, settings, history, people. All of them run under
    // the caller's one-second timeout, so if earlier sections are slow, later ones may never be
    // applied.
    obj.optJSONObject("HISTORY")?.let { flowHistory.restoreData(it) }
    obj.optJSONObject("PEOPLE")?.let { flowManagePeople.restoreData(it) }
}
