/*
 * Collects filter results per integer index for one app id, then turns them into a T0 message. One
 * constructor starts a fresh state with empty bitsets and maps. The other restores a prior state
 * from a config, and each single stored timestamp becomes a one-element list. applyFilter merges
 * one result at a time into the bitsets and maps, which toProto later copies into builders. The
 * maps and bitsets are changed in place, and toProto sorts the stored lists in place too.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.s3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class EventFilterState {
    public final c_2 owner;
    public final String appId;
    /**
     * Maps each index to the largest value seen, after integer division by 1000.
     */
    public final x.e_2 longValues;
    /**
     * Holds the d value per index, while boolSet marks each index whose result carried a non-null
     * c.
     */
    public final BitSet boolValues;
    public final x.e_2 listValues;
    public final BitSet boolSet;
    /**
     * True only for states made by the two-argument constructor; toProto writes it through A.
     */
    public final boolean fresh;
    /**
     * Null for fresh states, and then toProto skips writing it.
     */
    public com.google.android.gms.internal.measurement.m1_2 config;

    public EventFilterState(c_2 owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.fresh = true;
        this.boolValues = new BitSet();
        this.boolSet = new BitSet();
        this.longValues = new x.e_2(0);
        this.listValues = new x.e_2(0);
    }

    public EventFilterState(c_2 owner, String appId, com.google.android.gms.internal.measurement.m1_2 config, BitSet boolValues, BitSet boolSet, x.e_2 longValues, x.e_2 timestamps) {
        this.owner = owner;
        this.appId = appId;
        // The bitsets and long map are kept by reference, so applyFilter later changes the
        // caller's objects.
        this.boolValues = boolValues;
        this.boolSet = boolSet;
        this.longValues = longValues;
        this.listValues = new x.e_2(0);
        // Each restored timestamp is wrapped in a one-element list so that applyFilter can append
        // to or clear it like a fresh entry.
        for (Integer key : (Iterable<Integer>) (x.b_2) timestamps.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) timestamps.get(key));
            this.listValues.put(key, list);
        }
        this.fresh = false;
        this.config = config;
    }

    public final void applyFilter(b_2 result) {
        // The index comes from q() on result.i, cast to o0_2 when g is 0 and to v0 otherwise; a
        // different class throws ClassCastException.
        int index = result.g == 0 ? ((com.google.android.gms.internal.measurement.o0_2) result.i).q() : ((com.google.android.gms.internal.measurement.v0) result.i).q();
        if (result.c != null) {
            this.boolSet.set(index, true);
        }
        Boolean bool = result.d;
        if (bool != null) {
            // Only a non-null d touches the bit, and a later false clears a bit set earlier.
            this.boolValues.set(index, bool.booleanValue());
        }
        if (result.e != null) {
            Integer key = Integer.valueOf(index);
            x.e_2 values = this.longValues;
            Long current = (Long) values.get(key);
            long elapsed = result.e / 1000;
            // Only a strictly larger value replaces the stored one. For example e = 5999 gives 5,
            // so a stored 5 is kept, while e = 6000 gives 6 and replaces it.
            if (current == null || elapsed > current.longValue()) {
                values.put(key, Long.valueOf(elapsed));
            }
        }
        if (result.f != null) {
            x.e_2 timestampsByKey = this.listValues;
            Integer key2 = Integer.valueOf(index);
            List list = (List) timestampsByKey.get(key2);
            if (list == null) {
                list = new ArrayList();
                timestampsByKey.put(key2, list);
            }
            // When g is not 0 the list is emptied on every result, so it keeps just the latest
            // timestamp.
            if (result.g != 0) {
                list.clear();
            }
            s3_2.a();
            b0_2 runtime = (b0_2) this.owner.b;
            // With F0 enabled for this app id, a g = 0 result whose v() is true also empties the
            // list first.
            if (runtime.d.v1(this.appId, u_2.F0) && (result.g == 0 ? ((com.google.android.gms.internal.measurement.o0_2) result.i).v() : false)) {
                list.clear();
            }
            s3_2.a();
            // Without F0, duplicates are appended; with it they are skipped. For example, f values
            // 12345 and 12999 both give 12, leaving [12, 12] in the first case and [12] in the
            // second.
            if (!runtime.d.v1(this.appId, u_2.F0)) {
                list.add(Long.valueOf(result.f.longValue() / 1000));
                return;
            }
            Long timestamp = Long.valueOf(result.f.longValue() / 1000);
            if (list.contains(timestamp)) {
                return;
            }
            list.add(timestamp);
        }
    }

    /**
     * The argument is written through x next to the fresh flag, and config is copied only when
     * present.
     */
    public final com.google.android.gms.internal.measurement.T0 toProto(int i) {
        e2_2 filterBuilder = com.google.android.gms.internal.measurement.T0.w();
        filterBuilder.b();
        ((com.google.android.gms.internal.measurement.T0) filterBuilder.b).x(i);
        filterBuilder.b();
        ((com.google.android.gms.internal.measurement.T0) filterBuilder.b).A(this.fresh);
        com.google.android.gms.internal.measurement.m1_2 current = this.config;
        if (current != null) {
            filterBuilder.b();
            ((com.google.android.gms.internal.measurement.T0) filterBuilder.b).z(current);
        }
        e2_2 resultsBuilder = com.google.android.gms.internal.measurement.m1_2.x();
        // Both bitsets pass through M_2.T1, and the resulting lists are set through B and z.
        ArrayList values = M_2.T1(this.boolValues);
        resultsBuilder.b();
        ((com.google.android.gms.internal.measurement.m1_2) resultsBuilder.b).B(values);
        ArrayList evaluated = M_2.T1(this.boolSet);
        resultsBuilder.b();
        ((com.google.android.gms.internal.measurement.m1_2) resultsBuilder.b).z(evaluated);
        x.e_2 longMap = this.longValues;
        ArrayList elapsedList;
        // A null long map skips D entirely, and entries whose value is null are left out.
        if (longMap == null) {
            elapsedList = null;
        } else {
            ArrayList entries = new ArrayList(longMap.c);
            for (Integer num : (Iterable<Integer>) (x.b_2) longMap.keySet()) {
                int keyIndex = num.intValue();
                Long l = (Long) longMap.get(num);
                if (l != null) {
                    e2_2 elapsedBuilder = com.google.android.gms.internal.measurement.Z0_2.t();
                    elapsedBuilder.b();
                    ((com.google.android.gms.internal.measurement.Z0_2) elapsedBuilder.b).u(keyIndex);
                    long elapsed = l.longValue();
                    elapsedBuilder.b();
                    ((com.google.android.gms.internal.measurement.Z0_2) elapsedBuilder.b).v(elapsed);
                    entries.add((com.google.android.gms.internal.measurement.Z0_2) elapsedBuilder.f());
                }
            }
            elapsedList = entries;
        }
        if (elapsedList != null) {
            resultsBuilder.b();
            ((com.google.android.gms.internal.measurement.m1_2) resultsBuilder.b).D(elapsedList);
        }
        x.e_2 listMap = this.listValues;
        List sequenceList = Collections.EMPTY_LIST;
        if (listMap != null) {
            ArrayList sequences = new ArrayList(listMap.c);
            for (Integer num2 : (Iterable<Integer>) (x.b_2) listMap.keySet()) {
                e2_2 sequenceBuilder = com.google.android.gms.internal.measurement.o1_2.u();
                int keyIndex2 = num2.intValue();
                sequenceBuilder.b();
                ((com.google.android.gms.internal.measurement.o1_2) sequenceBuilder.b).v(keyIndex2);
                List list = (List) listMap.get(num2);
                if (list != null) {
                    // Sorting happens on the stored list itself, so the state's lists stay sorted
                    // afterwards. A key whose list is null still gets an entry holding only its
                    // index.
                    Collections.sort(list);
                    sequenceBuilder.b();
                    ((com.google.android.gms.internal.measurement.o1_2) sequenceBuilder.b).w(list);
                }
                sequences.add((com.google.android.gms.internal.measurement.o1_2) sequenceBuilder.f());
            }
            sequenceList = sequences;
        }
        // F is always called, possibly with an empty list.
        resultsBuilder.b();
        ((com.google.android.gms.internal.measurement.m1_2) resultsBuilder.b).F(sequenceList);
        filterBuilder.b();
        ((com.google.android.gms.internal.measurement.T0) filterBuilder.b).y((com.google.android.gms.internal.measurement.m1_2) resultsBuilder.f());
        return (com.google.android.gms.internal.measurement.T0) filterBuilder.f();
    }
}
