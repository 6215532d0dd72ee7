package syvotor

import app.location.MultiTypeHandler

import app.find.repository.CatalogRepositoryImpl

import catalog.CatalogSettings

import Rd.U_2
import Rd.Z_2

import androidx.lifecycle.f0_2

class SyvoTorViewModel(
    val session: MultiTypeHandler,
    val catalogSettings: CatalogSettings
) : f0_2() {
    val loadingState = Z_2.c(false)
    val loading: U_2<Boolean> = U_2(loadingState)

    val errorState = Z_2.c(emptyList<String>())
    val error: U_2<List<String>> = U_2(errorState)

    /**
     * The cast fails at construction if the session's repository is another implementation; the
     * flag is read once and not refreshed.
     */
    val isEnabled: Boolean = (session.catalogRepository as CatalogRepositoryImpl).enabled
}
