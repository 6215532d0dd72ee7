/*
 * Growable list of raw objects, also used as a registry of ConverterEntry records. Items arrive
 * one at a time through add or in bulk through addAll. findConverters scans them in insertion
 * order to list the target types a source class can reach.
 */
package app.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ItemList {
    public final ArrayList items;

    public ItemList(int kind, boolean flag) {
        switch (kind) {
            case 1:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    /**
     * i is the initial capacity, not a size; the list still starts empty.
     */
    public ItemList(int i) {
        this.items = new ArrayList(i);
    }

    public void add(Object obj) {
        this.items.add(obj);
    }

    /**
     * null is ignored. The order of the type checks matters: a Collection is also an Iterable, so
     * it reaches the bulk addAll path first.
     */
    public void addAll(Object obj) {
        if (obj != null) {
            if (obj instanceof Object[]) {
                Object[] array = (Object[]) obj;
                // An empty array adds nothing; otherwise capacity grows once, before the copy.
                if (array.length > 0) {
                    this.items.ensureCapacity(this.items.size() + array.length);
                    Collections.addAll(this.items, array);
                    return;
                }
            } else if (obj instanceof Collection) {
                this.items.addAll((Collection) obj);
            } else if (obj instanceof Iterable) {
                Iterator it = ((Iterable) obj).iterator();
                while (it.hasNext()) {
                    this.items.add(it.next());
                }
            } else if (obj instanceof Iterator) {
                Iterator iterator = (Iterator) obj;
                while (iterator.hasNext()) {
                    this.items.add(iterator.next());
                }
            } else {
                // A single plain object is rejected here rather than added; use add for that.
                throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
            }
        }
    }

    // Returns the distinct target types reachable from the source type that are assignable to the target.
    public synchronized ArrayList findConverters(Class source, Class target) {
        boolean matches;
        ArrayList arrayList = new ArrayList();
        // Direct assignability returns just [target], and no entry is consulted. Example: source
        // String with target CharSequence gives [CharSequence]. Each item is cast to
        // ConverterEntry during the scan.
        if (target.isAssignableFrom(source)) {
            arrayList.add(target);
            return arrayList;
        }
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ConverterEntry converterEntry = (ConverterEntry) it.next();
            if (converterEntry.fromType.isAssignableFrom(source) && target.isAssignableFrom(converterEntry.toType)) {
                matches = true;
            } else {
                matches = false;
            }
            if (matches && !arrayList.contains(converterEntry.toType)) {
                arrayList.add(converterEntry.toType);
            }
        }
        return arrayList;
    }
}
