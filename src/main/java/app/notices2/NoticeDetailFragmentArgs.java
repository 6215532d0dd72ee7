/*
 * Navigation arguments for the notice detail screen, holding one non-null Notice. fromBundle reads
 * it from a Bundle under the key "notice". equals, hashCode and toString all use only that notice,
 * so two instances with equal notices compare equal.
 */
package app.notices2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.core.model.notice.Notice;

import java.io.Serializable;

public final class NoticeDetailFragmentArgs implements NavArgs {
    public final Notice notice;

    public NoticeDetailFragmentArgs(Notice notice) {
        this.notice = notice;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoticeDetailFragmentArgs)) {
            return false;
        }
        NoticeDetailFragmentArgs noticeDetailFragmentArgs = (NoticeDetailFragmentArgs) other;
        return Intrinsics.areEqual(this.notice, noticeDetailFragmentArgs.notice);
    }

    @Override 
    public final int hashCode() {
        return this.notice.hashCode();
    }

    @Override 
    public final String toString() {
        return "NoticeDetailFragmentArgs(notice=" + this.notice + ")";
    }

    public static final NoticeDetailFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before reading, so the bundle can rebuild the app's Notice class.
        bundle.setClassLoader(NoticeDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("notice")) {
            throw new IllegalArgumentException("Required argument \"notice\" is missing and does not have an android:defaultValue");
        }
        // Rejects Notice types that are neither Parcelable nor Serializable before anything is
        // read.
        if (!Parcelable.class.isAssignableFrom(Notice.class) && !Serializable.class.isAssignableFrom(Notice.class)) {
            throw new UnsupportedOperationException(Notice.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // A key present but holding null is rejected below, separately from the missing-key case
        // above. Both cases throw IllegalArgumentException.
        Notice notice = (Notice) bundle.get("notice");
        if (notice != null) {
            return new NoticeDetailFragmentArgs(notice);
        }
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
    }
}
