/*
 * Holds the state for choosing a navigation app: the installed apps, the apps offered for
 * download, and the selected map type. getSupportedApps fills supportedApps from the installed
 * apps. Then, only for region 450, it lists those of the three known providers that are not
 * installed, publishing them in appList and whether any exist in hasAppsState. A collector started
 * in init keeps selectedMapType in step with the stored settings, and selectMapType writes a new
 * choice back.
 */
package app.navigation2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountHolder
import android.content.Context
import app.data.prefs.AccountProvider
import app.device.ui.Navigation
import app.find.repository.SettingsRepository
import app.log.Logger2
import app.sharing3.SessionToken
import app.util.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class NavigationAppViewModel @Inject constructor(
    private val settingsRepository: SessionToken,
    val getAccountRegionMccUseCase: AccountHolder
) : ViewModel() {
    @JvmField val tag = "NavigationAppViewModel"
    /**
     * Guards the installed-apps query in getSupportedApps; it is reset to false before that method
     * returns.
     */
    var loading = false

    private val mutableSupportedApps = MutableLiveData<List<Navigation>>().apply { value = listOf() }
    val supportedApps: MutableLiveData<List<Navigation>> = mutableSupportedApps

    private val mutableAppList = MutableLiveData<List<Navigation>>().apply { value = listOf() }
    val appList: MutableLiveData<List<Navigation>> = mutableAppList

    private val defaultMapType get() = AccountProvider.NONE

    /**
     * Starts as NONE until the settings collector in init delivers the stored value.
     */
    var selectedMapType: Navigation = Navigation(defaultMapType)

    private val mutableHasApps = MutableLiveData<Any>()

    val hasApps: MutableLiveData<Any> = mutableHasApps

    private val mutableHasAppsState = MutableLiveData<LoadingState>()
    val hasAppsState: MutableLiveData<LoadingState> = mutableHasAppsState

    /** A row of an app that can be downloaded was tapped (ActionItemBinding): its store page opens. */
    @JvmField val downloadNaviEvent = MutableLiveData<LoadingState>()

    init {
        viewModelScope.launch(context = Dispatchers.IO) {
            launch{
                // The stored map type, read again whenever it changes (SettingsRepository implements
                // SessionToken); collectLatest drops an unfinished update when a newer value arrives.
                val changes = (settingsRepository as SettingsRepository).observeSettings().map { it.selectedMap }.distinctUntilChanged()
                changes.collectLatest {
                    // Only the local field changes here; nothing is written back to the settings,
                    // unlike in selectMapType.
                    selectedMapType = Navigation(it)
                }
            }
        }
    }


    fun getSupportedApps(context: Context): ArrayList<Navigation> {
        if (!loading) {
            loading = true

            // 450 is the mobile country code of Korea
            @Suppress("UNCHECKED_CAST")
            mutableSupportedApps.value = NavigationAppUtil.getInstalledNavigationApps(context, getMobileCountryCode() == 450) as List<Navigation>
        }
        loading = false

        // Outside region 450 the candidate list is empty, so appList ends up empty and
        // hasAppsState is built with false.
        val itemList =
            if (getMobileCountryCode() == 450) {

                listOf(
                    app.data.prefs.AccountProvider.KAKAO ,
                    app.data.prefs.AccountProvider.NAVER ,
                    app.data.prefs.AccountProvider.T_GENERAL ,
                )
            } else {

                mutableListOf<AccountProvider>()
            }

        val list = ArrayList<Navigation>()

        for (item in itemList) {
            if (supportedApps.value?.firstOrNull {
                    // A candidate counts as installed when an installed app has the same map type,
                    // or when the candidate is T_GENERAL and the installed app is T_SKT. For
                    // example, in region 450 with only T_SKT installed, the list gets KAKAO and
                    // NAVER.
                    it.mapType == item || it.mapType === app.data.prefs.AccountProvider.T_SKT && item === app.data.prefs.AccountProvider.T_GENERAL
                } == null) {
                Logger2.logApp(tag, "getSupportedApps", "getSupportedApps : item = $item")
                list.add(Navigation(item))
            }
        }

        mutableAppList.value = list

        // hasAppsState is built with true exactly when at least one app is offered for download.
        mutableHasAppsState.value = LoadingState(!list.isEmpty())

        return list
    }

    /** The mobile country code of the account's region. */
    private fun getMobileCountryCode(): Int = getAccountRegionMccUseCase.accountManager.buildAccountInfo().regionMcc

    fun selectMapType(mapType: app.data.prefs.AccountProvider) {
        // The field is set at once on the caller's thread, while the store write runs later on the
        // IO dispatcher.
        selectedMapType = Navigation(mapType)
        viewModelScope.launch(context = Dispatchers.IO) {
            settingsRepository.setSelectedMapType(mapType)
        }
    }
}
