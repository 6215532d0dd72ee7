package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.device.ui.Navigation;
import app.navigation2.NavigationAppViewModel;

public abstract class TitleTextBinding extends f0.o_2 {
    public static final int STATIC_MARKER;
    public NavigationAppViewModel mListItemModel;
    public Navigation mViewModel;
    public final AppCompatTextView titleView;

    static {
        STATIC_MARKER = 0;
    }

    public TitleTextBinding(f0.e_2 component, View view, AppCompatTextView appCompatTextView) {
        super(0, view, component);
        this.titleView = appCompatTextView;
    }
}
