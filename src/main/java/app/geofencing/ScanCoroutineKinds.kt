package app.geofencing

import app.sharing3.PkiRepository
import kotlinx.coroutines.CoroutineScope

/**
 * ScanCoroutine kind 4 as DeviceModelRepository names it (Kotlin named arguments, a suspend block
 * for withContext): a new, empty file for [fileName] under the repository's image directory; the
 * block returns its path.
 */
@Suppress("UNCHECKED_CAST")
fun ScanCoroutine(localStore: PkiRepository, fileName: String): suspend CoroutineScope.() -> String =
    ScanCoroutine(localStore, fileName, null, 4) as suspend CoroutineScope.() -> String
