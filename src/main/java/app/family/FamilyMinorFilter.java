/*
 * Keeps, from a list of people, each person who is a family minor or who is named as child in a
 * share where both settings are on. invoke receives people, role models and shares plus a
 * continuation, stores the three lists in a fresh instance and runs invokeSuspend straight away.
 * invokeSuspend first indexes role models by user id, then checks each person in order and returns
 * the kept ones without ever suspending.
 */
package app.family;

import app.attrs.SdkUtils;
import collections.CollectionUtils2;
import collections.EmptyList;
import collections.ViewUtils;
import com.samsung.android.app.find.core.model.people.PeopleModel;
import com.samsung.android.app.find.core.model.people.SAUserRoleModel;
import com.samsung.android.app.find.core.model.share.ObtaZo;
import continuation.SuspendLambda;
import coroutine.Continuation;
import functions.FourArgFunction;
import lang.Unit;
import lang.internal.Intrinsics;
import suspension.CoroutineSingletons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class FamilyMinorFilter extends SuspendLambda implements FourArgFunction {
    public List p$0;
    public List p$1;
    public List p$2;

    public FamilyMinorFilter(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        Continuation continuation = (Continuation) obj4;
        // A new instance per call keeps each call's three lists apart, so concurrent calls never
        // share p$0 to p$2.
        FamilyMinorFilter familyMinorFilter = new FamilyMinorFilter(4, continuation);
        familyMinorFilter.p$0 = list;
        familyMinorFilter.p$1 = list2;
        familyMinorFilter.p$2 = list3;
        return familyMinorFilter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SdkUtils.throwOnFailure(obj);
        Iterable people = this.p$0;
        Iterable roleModels = this.p$1;
        Iterable shares = this.p$2;
        // The map capacity comes from the size of the role list through mapCapacity and is raised
        // to at least 16.
        int capacity = ViewUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(roleModels, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object roleModel : roleModels) {
            // put overwrites on a repeated user id, so the last role model with that id wins.
            linkedHashMap.put(((SAUserRoleModel) roleModel).getUserId(), roleModel);
        }
        ArrayList arrayList = new ArrayList();
        for (PeopleModel peopleModel : (Iterable<PeopleModel>) people) {
            SAUserRoleModel sAUserRoleModel = (SAUserRoleModel) linkedHashMap.get(peopleModel.getUserId());
            List roles;
            // A person with no role model, or with a null role list, is handled as having no
            // roles.
            if (sAUserRoleModel == null || (roles = sAUserRoleModel.getRoles()) == null) {
                roles = EmptyList.INSTANCE;
            }
            // Only the first role counts. For example, roles ["member", "family_minor_member"] do
            // not qualify here, and that person then depends on the share check below.
            if (!roles.isEmpty() && Intrinsics.areEqual(roles.get(0), "family_minor_member")) {
                arrayList.add(peopleModel);
                continue;
            }
            // Otherwise the person is kept only if a share with both settings enabled names them as child.
            ObtaZo matchingShare = null;
            // The first matching share ends the search. A share with only the guardian setting on,
            // or only the child setting on, never counts.
            for (Object item : shares) {
                ObtaZo share = (ObtaZo) item;
                if (Intrinsics.areEqual(peopleModel.getUserId(), share.getChildId()) && share.getGuardianSetting()
                        && share.getChildSetting()) {
                    matchingShare = share;
                    break;
                }
            }
            if (matchingShare != null) {
                arrayList.add(peopleModel);
            }
        }
        // The result keeps the order of the people list. If no person qualifies, the list is
        // empty.
        return arrayList;
    }
}
