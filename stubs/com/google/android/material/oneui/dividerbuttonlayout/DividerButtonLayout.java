// Stand-in for the maker's OneUI DividerButtonLayout (not served): a row of buttons split by
// dividers; the stock LinearLayout does its work.
package com.google.android.material.oneui.dividerbuttonlayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

public class DividerButtonLayout extends LinearLayout {
    public DividerButtonLayout(Context context) {
        super(context);
    }

    public DividerButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MenuBuilder menu;
    private MenuItem.OnMenuItemClickListener listener;

    public Menu getMenu() {
        if (menu == null) {
            menu = new MenuBuilder(getContext());
        }
        return menu;
    }

    /** Inflates the menu and shows one button per item; a tap goes to the click listener. */
    @SuppressLint("RestrictedApi")
    public void inflateMenu(int menuRes) {
        new SupportMenuInflater(getContext()).inflate(menuRes, getMenu());
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button button = new Button(getContext());
            button.setText(item.getTitle());
            button.setOnClickListener(v -> {
                if (item.isEnabled() && listener != null) {
                    listener.onMenuItemClick(item);
                }
            });
            addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        this.listener = listener;
    }
}
