package app.data2

import account2.GetAccountId
import app.find.prefs.NearbyRepository
import app.sharing3.GeofenceClient
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The geofence location helper the DI core builds (AppComponent.geofenceLocationHelper) from the
 * geofencing repository, the account id use case, the nearby repository and a dispatcher. It was
 * one case of the R8 merge host SyncHolder (its four-argument constructor); its users
 * (GeofenceEditViewModel's MapCallbacks, GeofenceViewModel, GeofencingFetchUseCase) only hold it.
 */
class GeofenceLocationHelper(
    @JvmField val geofencingRepository: GeofenceClient,
    @JvmField val getAccountId: GetAccountId,
    @JvmField val nearbyRepository: NearbyRepository,
    @JvmField val dispatcher: CoroutineDispatcher,
)
