package app.family

import com.samsung.android.app.find.core.model.share.ObtaZo
import kotlinx.coroutines.flow.Flow

/*
 * Kotlin name for the Java suspend method ObtaZoFetcher.fetch (its Continuation parameter makes it
 * a suspend function to Kotlin), as SettingsViewModel writes it.
 */

/** The family shares flow of the repository. */
suspend fun ObtaZoFetcher.getFamilyShares(): Flow<List<ObtaZo>> = fetch()
