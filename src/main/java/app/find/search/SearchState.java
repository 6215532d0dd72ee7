/*
 * Snapshot of a place search screen: the keyword, found addresses, processing state, recent
 * keywords and suggested addresses, plus a mutable editedKeyword that starts equal to the keyword.
 * copy$default builds a new snapshot from an old one and a bit mask. equals and hashCode cover
 * only the five constructor values, while toString also prints editedKeyword.
 */
package app.find.search;

import app.device.ui.UiState;
import app.format.StringFormatter;

import com.samsung.android.app.find.ui.data.SearchAddress;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchState {
    public final List<SearchAddress> addressList;
    /**
     * The only mutable field. Because equals and hashCode ignore it, changing it never changes a
     * snapshot's equality or hash.
     */
    public String editedKeyword;
    public final String keyword;
    public final UiState processingState;
    public final List<String> recentKeywords;
    public final List<SearchAddress> suggestionAddresses;

    /**
     * The list and state arguments are null-checked here but keyword is not, although copy$default
     * and hashCode both need it non-null.
     */
    public SearchState(String keyword, List<SearchAddress> addressList, UiState processingState, List<String> recentKeywords, List<SearchAddress> suggestionAddresses) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressList, "addressList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processingState, "processingState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recentKeywords, "recentKeywords");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suggestionAddresses, "suggestionAddresses");
        this.keyword = keyword;
        this.addressList = addressList;
        this.processingState = processingState;
        this.recentKeywords = recentKeywords;
        this.suggestionAddresses = suggestionAddresses;
        this.editedKeyword = keyword;
    }

    /**
     * Each set bit in mask keeps the original value for that field, and each clear bit takes the
     * argument: 1 keyword, 2 addressList, 4 processingState, 8 recentKeywords, 16
     * suggestionAddresses. For example, mask 27 (1+2+8+16) keeps everything except
     * processingState, which comes from the argument. The new snapshot's editedKeyword restarts at
     * its keyword, so a pending edit is not carried over.
     */
    public static SearchState copy$default(SearchState searchState, String keyword, List<SearchAddress> addressList, UiState processingState, List<String> recentKeywords, List<SearchAddress> suggestionAddresses, int mask) {
        String newKeyword;
        List<SearchAddress> newAddressList;
        UiState newProcessingState;
        List<String> newRecentKeywords;
        List<SearchAddress> newSuggestionAddresses;
        if ((mask & 1) != 0) {
            newKeyword = searchState.keyword;
        } else {
            newKeyword = keyword;
        }
        if ((mask & 2) != 0) {
            newAddressList = searchState.addressList;
        } else {
            newAddressList = addressList;
        }
        if ((mask & 4) != 0) {
            newProcessingState = searchState.processingState;
        } else {
            newProcessingState = processingState;
        }
        if ((mask & 8) != 0) {
            newRecentKeywords = searchState.recentKeywords;
        } else {
            newRecentKeywords = recentKeywords;
        }
        if ((mask & 16) != 0) {
            newSuggestionAddresses = searchState.suggestionAddresses;
        } else {
            newSuggestionAddresses = suggestionAddresses;
        }
        // Checks run after the merge, so a null argument is fine as long as its bit keeps the
        // original value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newKeyword, "keyword");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newAddressList, "addressList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newProcessingState, "processingState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newRecentKeywords, "recentKeywords");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSuggestionAddresses, "suggestionAddresses");
        return new SearchState(newKeyword, newAddressList, newProcessingState, newRecentKeywords, newSuggestionAddresses);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchState)) {
            return false;
        }
        SearchState searchState = (SearchState) obj;
        // Compares the five constructor values in order with null-safe equality; editedKeyword is
        // left out.
        if (!Intrinsics.areEqual(this.keyword, searchState.keyword)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addressList, searchState.addressList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processingState, searchState.processingState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentKeywords, searchState.recentKeywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestionAddresses, searchState.suggestionAddresses)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds keyword, addressList, processingState, recentKeywords and suggestionAddresses into
        // the hash in that order, passing 31 to StringFormatter.mixHash. These match the fields
        // equals compares.
        int addressHash = StringFormatter.mixHash(this.keyword.hashCode() * 31, 31, this.addressList);
        int keywordsHash = StringFormatter.mixHash((this.processingState.hashCode() + addressHash) * 31, 31, this.recentKeywords);
        return this.suggestionAddresses.hashCode() + keywordsHash;
    }

    @Override
    public final String toString() {
        StringBuilder p = app.pool.StringUtil.startFormat("keyword: ", this.keyword,
                ", editedKeyword: ", this.editedKeyword, ", addressList: ");
        p.append(this.addressList);
        p.append(", processingState: ");
        p.append(this.processingState);
        p.append(", recentKeywords: ");
        p.append(this.recentKeywords);
        p.append(", suggestionAddresses: ");
        p.append(this.suggestionAddresses);
        return p.toString();
    }
}
