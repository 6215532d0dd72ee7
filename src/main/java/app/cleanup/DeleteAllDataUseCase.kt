/*
 * Clears the app's stored data in one fixed sequence by downcasting each injected interface to a
 * concrete implementation and calling its bulk delete, then runs the caller's callback. The steps
 * run one after another inside a single suspend call. If a cast or a delete throws, the remaining
 * deletes and the callback are skipped.
 */
package app.cleanup

import app.data.prefs.AppPreferencesDataSource
import app.data.prefs.AppPreferencesDataSource2
import app.find.repository.DeviceRepositoryImpl
import app.find.repository.DetailRepositoryImpl
import app.find.repository.HistoryRepositoryImpl
import app.find.repository.LeftBehindAlertRepositoryImpl
import app.find.repository.PeopleRepositoryImpl
import app.find.repository.PeopleShareRepository
import app.find.repository.PkiRepositoryImpl
import app.find.repository.SAGroupRepository
import repository.UserIdMapRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.GroupRepository
import app.sharing3.HistoryRepository
import app.sharing3.LeftBehindAlertRepository
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.PeopleRepository
import app.sharing3.PkiRepository

/**
 * The constructor takes interfaces, but deleteAll works only when each argument it casts is the
 * matching concrete class; any other implementation fails with ClassCastException at that step.
 */
class DeleteAllDataUseCase(
    private val peopleRepository: PeopleRepository,
    private val saGroupRepository: GroupRepository,
    private val pkiRepository: PkiRepository,
    private val deviceRepository: DeviceRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val historyRepository: HistoryRepository,
    private val leftBehindAlertRepository: LeftBehindAlertRepository,
    private val detailRepository: DeviceDetailRepository,
    private val shareRepository: NotifyTimeRepositoryHolder,
    private val userIdMapRepository: UserIdMapRepository
) {
    /**
     * The callback is invoked on the calling coroutine only after every delete above has returned,
     * so the caller can treat it as completion.
     */
    suspend fun deleteAll(callback: () -> Unit) {
        (peopleRepository as PeopleRepositoryImpl).deleteAllPeople()
        (saGroupRepository as SAGroupRepository).clearSAUserData()
        (pkiRepository as PkiRepositoryImpl).deleteAllPki()
        // The device and battery tables are cleared through the one local data source the DI
        // core hands every repository (DeviceRepositoryImpl and DetailRepositoryImpl keep theirs private).
        (peopleRepository as PeopleRepositoryImpl).localDataSource.deleteAllDevices()
        (appPreferencesDataSource as AppPreferencesDataSource).deleteAllData()
        (historyRepository as HistoryRepositoryImpl).deleteAllHistory()
        (leftBehindAlertRepository as LeftBehindAlertRepositoryImpl).deleteAll()
        (peopleRepository as PeopleRepositoryImpl).localDataSource.deleteAllBatteryInfo()
        (shareRepository as PeopleShareRepository).deleteAllPeopleShare()
        // This repository is called through its declared type, with no cast.
        userIdMapRepository.deleteAll()
        callback()
    }
}
