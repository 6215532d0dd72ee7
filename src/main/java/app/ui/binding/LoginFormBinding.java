/*
 * Holds the views of a form screen: text input fields and their layouts, title and subtitle texts,
 * a button row, a scroll view, a toolbar and a bottom navigation bar. A subclass locates the views
 * and passes them to the constructor, which stores each one in a public final field. The zero
 * given to ViewDataBinding means no local field ids are reserved for observed objects. The fields
 * cannot be reassigned after construction, and the constructor does no null checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final BottomNavigationView mBottomNav;
    public final TextInputEditText mEmailInput;
    public final TextInputEditText mPasswordInput;
    public final LinearLayout mButtonRow;
    public final AppCompatTextView mTitleText;
    public final TextInputEditText mPhoneInput;
    public final AppCompatTextView mSubtitleText;
    public final TextInputLayout mUsernameLayout;
    public final TextInputEditText mUsernameInput;
    public final TextInputLayout mPasswordLayout;
    public final ScrollView mScrollView;
    public final Toolbar mToolbar;


    /**
     * Arguments must follow the declared order exactly. Four of them are TextInputEditText and two
     * are AppCompatTextView, so swapping two of the same type still compiles but binds the wrong
     * view to a field.
     */
    public LoginFormBinding(DataBindingComponent obj, View view,
                               BottomNavigationView bottomNav,
                               TextInputEditText emailInput,
                               TextInputEditText passwordInput,
                               LinearLayout buttonRow,
                               AppCompatTextView titleText,
                               TextInputEditText phoneInput,
                               AppCompatTextView subtitleText,
                               TextInputLayout usernameLayout,
                               TextInputEditText usernameInput,
                               TextInputLayout passwordLayout,
                               ScrollView scrollView,
                               Toolbar toolbar) {
        super(0, view, obj);
        this.mBottomNav = bottomNav;
        this.mEmailInput = emailInput;
        this.mPasswordInput = passwordInput;
        this.mButtonRow = buttonRow;
        this.mTitleText = titleText;
        this.mPhoneInput = phoneInput;
        this.mSubtitleText = subtitleText;
        this.mUsernameLayout = usernameLayout;
        this.mUsernameInput = usernameInput;
        this.mPasswordLayout = passwordLayout;
        this.mScrollView = scrollView;
        this.mToolbar = toolbar;
    }

    public static final int sInitialFlag = 0;
}
