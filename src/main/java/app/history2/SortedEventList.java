/*
 * List of entries whose type picks the start state and the text form: type 1 starts with no list
 * and prints one entry per line, while other types start empty and use Object.toString. insert
 * creates the list if needed and keeps it ordered by the key a.b. addAll inserts another list's
 * entries one by one. dispatchEvent walks the same list as EventUpdateListeners, calling update(1,
 * event) on each.
 */
package app.history2;

import app.events.EventUpdateListener;

import java.util.ArrayList;
import java.util.Iterator;

import w2.l_2;

public final class SortedEventList {
    public final int type;
    public ArrayList entries;

    public SortedEventList(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.entries = null;
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    // Inserts before the first entry with a larger key, keeping the list ordered.
    public void insert(l_2 entry) {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        for (int i = 0; i < this.entries.size(); i++) {
            // Strict greater-than places a new entry after existing equal keys, so ties keep
            // arrival order; keys 1, 3, 3 plus 2 give 1, 2, 3, 3.
            if (((l_2) this.entries.get(i)).a.b > entry.a.b) {
                this.entries.add(i, entry);
                return;
            }
        }
        this.entries.add(entry);
    }

    public void addAll(SortedEventList sortedEventList) {
        if (sortedEventList.entries != null) {
            if (this.entries == null) {
                this.entries = new ArrayList(sortedEventList.entries.size());
            }
            Iterator it = sortedEventList.entries.iterator();
            while (it.hasNext()) {
                l_2 entry = (l_2) it.next();
                insert(entry);
            }
        }
    }

    public void dispatchEvent(String str) {
        uc.k_2.f(str, "event");
        for (EventUpdateListener listener : (ArrayList<EventUpdateListener>) this.entries) {
            listener.update(1, str);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                // Type 1 with no list yet prints as the empty string.
                if (this.entries == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                Iterator it = this.entries.iterator();
                while (it.hasNext()) {
                    l_2 entry = (l_2) it.next();
                    sb.append(entry.toString());
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
