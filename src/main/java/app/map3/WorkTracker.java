/*
 * Wraps one insertion-ordered map that the methods here treat as WorkGenerationalId keys to
 * StartStopToken values, creating, removing and bulk-removing tokens, while MarkerBitmaps reads
 * and writes the same public map directly with string keys.
 */
package app.map3;

import androidx.work.impl.model.WorkGenerationalId;


import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.work.impl.StartStopToken;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTracker {
    public final LinkedHashMap workMap;

    public WorkTracker(int variant) {
        // Every variant starts with an empty map.
        switch (variant) {
            case 1:
                this.workMap = new LinkedHashMap();
                break;
            default:
                this.workMap = new LinkedHashMap();
                break;
        }
    }

    /**
     * Copies matching entries into a second map first and only then removes their keys, so the
     * live map is not changed while its entry set is iterated; returns the removed tokens in
     * insertion order, or an empty list.
     */
    public List removeAllForWorkSpec(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = this.workMap;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            if (Intrinsics.areEqual(((WorkGenerationalId) entry.getKey()).getWorkSpecId(), workSpecId)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        Iterator it = linkedHashMap.keySet().iterator();
        while (it.hasNext()) {
            linkedHashMap2.remove((WorkGenerationalId) it.next());
        }
        return kotlin.collections.CollectionsKt.toList(linkedHashMap.values());
    }

    /**
     * Returns null when no token is stored for id.
     */
    public StartStopToken removeWork(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return (StartStopToken) this.workMap.remove(id);
    }

    /**
     * Repeated calls with an equal id return the same token until it is removed.
     */
    public StartStopToken getOrCreateWork(WorkGenerationalId id) {
        LinkedHashMap linkedHashMap = this.workMap;
        Object token = linkedHashMap.get(id);
        if (token == null) {
            token = new StartStopToken(id);
            linkedHashMap.put(id, token);
        }
        return (StartStopToken) token;
    }
}
