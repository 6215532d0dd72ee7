package about

import account.AccountManager2
import androidx.lifecycle.ViewModel
import app.account.AccountStatus
import app.updatecheck.GalaxyStoreUpdateChecker
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase

/**
 * The About screen's view model: what AboutFragment and its click and state helpers read. The
 * region the update button's label depends on is the signed-in account's country code
 * (regionProvider.buildAccountInfo().countryCode, ISO3, as PermissionDialogController.isKoreaOrUsa
 * reads it).
 */
class AboutViewModel(
    val accountStatus: AccountStatus,
    val useOfLocationUrlUseCase: UseOfLocationUrlUseCase,
    val galaxyStoreUpdateChecker: GalaxyStoreUpdateChecker,
    val regionProvider: AccountManager2,
) : ViewModel()
