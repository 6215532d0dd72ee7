/*
 * Notice-list UI state whose equals, hashCode and toString depend only on the list, so two
 * instances holding equal lists compare equal.
 */
package app.notices;

import com.samsung.android.app.find.core.model.notice.Notice;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Success implements NoticesUiState {
    public final List<Notice> notices;

    public Success(List<Notice> notices) {
        this.notices = notices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        // areEqual defers to the list's equals, which compares elements pairwise in order.
        return Intrinsics.areEqual(this.notices, success.notices);
    }

    @Override
    public final int hashCode() {
        return this.notices.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(notices=" + this.notices + ")";
    }
}
