/*
 * Limits text length and reacts whenever an edit is cut, in one of two modes chosen by the
 * constructor. Built from the fragment, it caps input at 100 characters. It shows a max-reached
 * snackbar on the activity's root view, or logs an error when the content view is missing. Built
 * with a max and a callback, it caps at that max and tells the callback after each edit whether it
 * was cut. Both modes return exactly what LengthFilter.filter returns, so the length rule itself
 * lives in the parent class.
 */
package app.find.search;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;

import app.log.Logger2;
import app.permission.WindowUtils;
import app.milebex.viewer.BooleanCallback;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

public final class SearchInputFilter extends InputFilter.LengthFilter {
    public final int mode;
    public final Object target;

    public SearchInputFilter(MapSearchFragment mapSearchFragment) {
        super(100);
        this.mode = 0;
        this.target = mapSearchFragment;
    }

    @Override // android.text.InputFilter.LengthFilter, android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int i5 = this.mode;
        Object obj = this.target;
        switch (i5) {
            case 0:
                MapSearchFragment mapSearchFragment = (MapSearchFragment) obj;
                // LengthFilter returns null when the edit fits unchanged; otherwise it returns the
                // trimmed or empty replacement. For example, typing "a" into 100 characters
                // returns "" and shows the snackbar.
                CharSequence filter = super.filter(source, start, end, dest, dstart, dend);
                if (filter != null) {
                    Activity activity = mapSearchFragment.requireActivity();
                    // The 100 passed to the message matches the cap set in the constructor.
                    String string = mapSearchFragment.getString(R.string.insert_max_reached, 100);
                    View findViewById = activity.findViewById(android.R.id.content);
                    View rootView = findViewById != null ? findViewById.getRootView() : null;
                    if (rootView != null) {
                        WindowUtils.showCustomSnackbar(rootView, string);
                        return filter;
                    } else {
                        Logger2 logger2 = Logger2.INSTANCE;
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!");
                    }
                }
                return filter;
            default:
                CharSequence filter2 = super.filter(source, start, end, dest, dstart, dend);
                BooleanCallback booleanCallback = (BooleanCallback) obj;
                // A null callback leaves only the length limit in force.
                if (booleanCallback != null) {
                    // True means the edit was cut or rejected; false means it was accepted as
                    // typed.
                    booleanCallback.onChanged(filter2 != null);
                }
                return filter2;
        }
    }

    /**
     * Mode 1: the cap comes from the caller, and the callback is notified instead of a snackbar
     * being shown.
     */
    public SearchInputFilter(int max, BooleanCallback booleanCallback) {
        super(max);
        this.mode = 1;
        this.target = booleanCallback;
    }
}
