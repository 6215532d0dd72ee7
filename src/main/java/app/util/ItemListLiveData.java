/*
 * Keeps a growing list of CommandManager items and, after each addition, passes the same list
 * instance, not a copy, to the inherited i method.
 */
package app.util;

import app.nearby.ui.CommandManager;

import androidx.lifecycle.J_2;

import java.util.ArrayList;

public final class ItemListLiveData extends J_2 {
    
    public final ArrayList items = new ArrayList();
    
    public final void addItem(CommandManager item) {
        ArrayList items = this.items;
        items.add(item);
        i(items);
    }
}
