package app.find.search

import app.device.ui.UiState
import com.samsung.android.app.find.ui.data.SearchAddress

/**
 * Kotlin's copy for the place search state: any field not named keeps its value; editedKeyword
 * starts again equal to keyword, as SearchState.copy$default does.
 */
fun SearchState.copy(
    keyword: String = this.keyword,
    addressList: List<SearchAddress> = this.addressList,
    processingState: UiState = this.processingState,
    recentKeywords: List<String> = this.recentKeywords,
    suggestionAddresses: List<SearchAddress> = this.suggestionAddresses,
): SearchState = SearchState(keyword, addressList, processingState, recentKeywords, suggestionAddresses)
