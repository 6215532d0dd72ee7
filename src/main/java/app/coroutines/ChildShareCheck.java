/*
 * Computes one yes-or-no answer for a single child id and the current account. d receives two
 * lists and a continuation, copies the lists into a fresh instance bound to the same view model
 * and child id, and runs invokeSuspend on that copy. invokeSuspend first looks for an accepted
 * share from the child to the account. It then looks for the account's guardian record of that
 * child and combines the two results.
 */
package app.coroutines;

import com.samsung.android.app.find.core.model.share.ObtaZo;
import com.samsung.android.app.find.core.model.share.PeopleShareModel;

import java.util.Iterator;
import java.util.List;

public final class ChildShareCheck extends lc.i implements tc.d_2 {
    /**
     * Read as PeopleShareModel entries, and set only on the copy that d creates.
     */
    public List shares;
    /**
     * Read as ObtaZo guardian records, and set only on the copy that d creates.
     */
    public List peopleShares;
    public final SearchNearbyViewModel owner;
    public final String childId;

    public ChildShareCheck(SearchNearbyViewModel searchNearbyViewModel, String str, jc.c_2 continuation) {
        super(3, continuation);
        this.owner = searchNearbyViewModel;
        this.childId = str;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list1 = (List) obj2;
        jc.c_2 continuation = (jc.c_2) obj3;
        ChildShareCheck childShareCheck = new ChildShareCheck(this.owner, this.childId, continuation);
        childShareCheck.shares = list;
        childShareCheck.peopleShares = list1;
        return childShareCheck.invokeSuspend(fc.y_2.a);
    }

    /**
     * True when the child accepted a people share to the current account, or when the current
     * account guards the child with the child setting on.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
        s3.b_2.a0(obj);
        List list = this.shares;
        Iterable iterable = this.peopleShares;
        // The account id is fetched once per run, so both scans compare against the same value.
        String accountId = this.owner.getAccountId.invoke();
        boolean defaultResult = false;
        String childId = this.childId;
        int accepted;
        found: {
            notFound: {
                // An empty share list skips the scan and leaves accepted at 0.
                if (list == null || !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    PeopleShareModel peopleShareModel;
                    // The first entry whose sender is the child, whose receiver is the account and
                    // whose accepted value is 1 ends the scan with accepted = 1. Running out of
                    // entries falls through to 0.
                    do {
                        if (!iterator.hasNext()) {
                            break notFound;
                        }
                        peopleShareModel = (PeopleShareModel) iterator.next();
                    } while (!uc.k_2.a(peopleShareModel.getFromUserId(), childId) || !uc.k_2.a(peopleShareModel.getToUserId(), accountId)
                            || peopleShareModel.getAccepted() != 1);
                    accepted = 1;
                    break found;
                }
            }
            accepted = 0;
        }
        // Only the first record whose guardian is the account and whose child is childId is kept,
        // and later duplicates are never read. An empty list leaves the result null.
        Iterator familyIterator = iterable.iterator();
        Object next;
        ObtaZo obtaZo;
        do {
            if (!familyIterator.hasNext()) {
                next = null;
                break;
            }
            next = familyIterator.next();
            obtaZo = (ObtaZo) next;
        } while (!uc.k_2.a(obtaZo.getGuardianId(), accountId) || !uc.k_2.a(obtaZo.getChildId(), childId));
        ObtaZo guardianShare = (ObtaZo) next;
        // Example: no accepted share but a matching record with getChildSetting() true gives true.
        // A matching record with it false, or no match at all, gives false.
        return accepted != 0 || guardianShare != null && guardianShare.getChildSetting() ? true : defaultResult;
    }
}
