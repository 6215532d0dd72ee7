/*
 * Three coroutine bodies that turn two lists into one result, chosen by caseIndex. d builds a
 * fresh instance holding its first two arguments as sharedFromMe and sharedToMe, runs
 * invokeSuspend at once and returns what it gives. Case 0 logs both share lists. Case 1 wraps tag
 * data and combines it with a list. The default case reports whether any item model is shared to
 * the user.
 */
package app.find.items;

import com.samsung.android.app.find.core.model.items.ItemShareModel;
import com.samsung.android.app.find.domain.model.ItemModel;

import app.log.Logger2;
import app.device.ui.TagE2EeUiData;
import app.device.ui.TagE2eeUiData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SharedItemsCoroutine extends lc.i implements tc.d_2 {
    /**
     * Only d sets these two fields, before invokeSuspend runs, so a bare instance has them null.
     * Each case reads them under its own types.
     */
    public List sharedFromMe;
    public List sharedToMe;
    public final int caseIndex;

    public SharedItemsCoroutine(int arity, jc.c_2 continuation, int caseIndex) {
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object d(Object first, Object second, Object third) {
        switch (this.caseIndex) {
            case 0:
                List from = (List) first;
                List to = (List) second;
                jc.c_2 continuation = (jc.c_2) third;
                SharedItemsCoroutine sharedItemsCoroutine = new SharedItemsCoroutine(3, continuation, 0);
                sharedItemsCoroutine.sharedFromMe = from;
                sharedItemsCoroutine.sharedToMe = to;
                fc.y_2 unit = fc.y_2.a;
                return sharedItemsCoroutine.invokeSuspend(unit);
            case 1:
                List from2 = (List) first;
                List to2 = (List) second;
                jc.c_2 continuation2 = (jc.c_2) third;
                SharedItemsCoroutine sharedItemsCoroutine2 = new SharedItemsCoroutine(3, continuation2, 1);
                sharedItemsCoroutine2.sharedFromMe = from2;
                sharedItemsCoroutine2.sharedToMe = to2;
                fc.y_2 unit2 = fc.y_2.a;
                return sharedItemsCoroutine2.invokeSuspend(unit2);
            default:
                List from3 = (List) first;
                List to3 = (List) second;
                jc.c_2 continuation3 = (jc.c_2) third;
                SharedItemsCoroutine sharedItemsCoroutine3 = new SharedItemsCoroutine(3, continuation3, 2);
                sharedItemsCoroutine3.sharedFromMe = from3;
                sharedItemsCoroutine3.sharedToMe = to3;
                fc.y_2 unit3 = fc.y_2.a;
                return sharedItemsCoroutine3.invokeSuspend(unit3);
        }
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Integer fromSize;
        Integer toSize;
        fc.y_2 unit;
        boolean hasSharedToMe = false;
        switch (this.caseIndex) {
            case 0:
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                List fromList = this.sharedFromMe;
                List toList = this.sharedToMe;
                Logger2 logger2 = Logger2.INSTANCE;
                // Null lists log as null instead of a size, for example sharedFromMeSize: 2
                // sharedToMeSize: null.
                if (fromList != null) {
                    fromSize = new Integer(fromList.size());
                } else {
                    fromSize = null;
                }
                if (toList != null) {
                    toSize = new Integer(toList.size());
                } else {
                    toSize = null;
                }
                Logger2.logInfo("ItemListViewModel", "init", "sharedFromMeSize: " + fromSize + " sharedToMeSize: " + toSize);
                // Returns unit only when sharedToMe is non-null; a null sharedToMe yields null
                // even after logging.
                unit = null;
                if (fromList != null) {
                    Iterator fromIterator = fromList.iterator();
                    while (fromIterator.hasNext()) {
                        Logger2 logger22 = Logger2.INSTANCE;
                        Logger2.logInfo("ItemListViewModel", "init", "sharedFromMe: " + ((ItemShareModel) fromIterator.next()));
                    }
                }
                if (toList != null) {
                    Iterator toIterator = toList.iterator();
                    while (toIterator.hasNext()) {
                        Logger2 logger23 = Logger2.INSTANCE;
                        Logger2.logInfo("ItemListViewModel", "init", "sharedToMe: " + ((ItemShareModel) toIterator.next()));
                    }
                    unit = fc.y_2.a;
                }
                return unit;
            case 1:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                List currentItems = this.sharedFromMe;
                Iterable iterable = this.sharedToMe;
                // Each TagE2eeUiData from the second list is wrapped in a TagE2EeUiData. The first
                // list and the wrapped items are then passed to gc.l_2.f1 for the result.
                ArrayList wrappedItems = new ArrayList(gc.n_2.D0(iterable, 10));
                Iterator tagIterator = iterable.iterator();
                while (tagIterator.hasNext()) {
                    wrappedItems.add(new TagE2EeUiData((TagE2eeUiData) tagIterator.next()));
                }
                return gc.l_2.f1(currentItems, wrappedItems);
            default:
                kc.a coroutineSingletons3 = kc.a.COROUTINE_SUSPENDED;
                s3.b_2.a0(input);
                Collection fromItems = this.sharedFromMe;
                List toItems = this.sharedToMe;
                // True only when the first collection is non-empty and some item model in the
                // second list has a non-empty getShareToMe. For example, one item in the first
                // collection and models with share lists [] and [x] give true, while an empty
                // first collection gives false.
                if (!fromItems.isEmpty() && (toItems == null || !toItems.isEmpty())) {
                    Iterator modelIterator = toItems.iterator();
                    while (true) {
                        if (!modelIterator.hasNext()) {
                            break;
                        }
                        // The scan stops at the first match.
                        if (!((ItemModel) modelIterator.next()).getShareToMe().isEmpty()) {
                            hasSharedToMe = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(hasSharedToMe);
        }
    }
}
