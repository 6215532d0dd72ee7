/*
 * Coroutine bodies that the items detail fragment uses to react to emitted values, with kind
 * choosing which value type is handled. Each call to invoke builds a fresh instance through
 * create, stores the emitted value in its value field, and runs invokeSuspend on it right away.
 * Kind 0 puts a link share URL into the status text, kind 1 shows an alert dialog when a one-shot
 * loading event carries true, kind 2 feeds the shared list to the share adapter, and any other
 * kind starts FinderActivity for the device id held in a Pair.
 */
package app.find.items;

import android.content.Intent;

import androidx.recyclerview.widget.ListAdapter;
import app.devicedetail.DialogDismissListener;
import app.finddevice.model.LinkShare;
import app.log.Logger2;
import app.nearby.ui.DialogClickHandler;
import app.util.LoadingState;

import com.samsung.android.app.find.ui.main.detail.searchnearby2.FinderActivity;

import dialogs.AlertDialogBuilder;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import results.ResultChecks;

import java.util.List;

/**
 * SuspendLambda with arity 2, so invoke receives the emitted value and a Continuation.
 */
public final class ItemsDetailSuspendLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final ItemsDetailFragment fragment;
    /**
     * Holds the value passed to create; every invocation gets its own instance, so values from
     * separate emissions never share this field.
     */
    public Object value;

    public ItemsDetailSuspendLambda(ItemsDetailFragment itemsDetailFragment, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = itemsDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps the same fragment and kind; only the stored value and the continuation
        // differ.
        switch (this.kind) {
            case 0:
                ItemsDetailSuspendLambda lambda = new ItemsDetailSuspendLambda(this.fragment, continuation, 0);
                lambda.value = obj;
                return lambda;
            case 1:
                ItemsDetailSuspendLambda lambda2 = new ItemsDetailSuspendLambda(this.fragment, continuation, 1);
                lambda2.value = obj;
                return lambda2;
            case 2:
                ItemsDetailSuspendLambda lambda3 = new ItemsDetailSuspendLambda(this.fragment, continuation, 2);
                lambda3.value = obj;
                return lambda3;
            default:
                ItemsDetailSuspendLambda lambda4 = new ItemsDetailSuspendLambda(this.fragment, continuation, 3);
                lambda4.value = obj;
                return lambda4;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend is called on the new instance with Unit as its result argument and its
        // return value is discarded, so invoke returns Unit once the body completes.
        switch (this.kind) {
            case 0:
                ((ItemsDetailSuspendLambda) create((LinkShare) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ItemsDetailSuspendLambda) create((LoadingState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ItemsDetailSuspendLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((ItemsDetailSuspendLambda) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ItemsDetailFragment detailFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Rethrows a failure carried in the result argument before the value is touched;
                // every branch starts this way.
                ResultChecks.throwOnFailure(obj);
                LinkShare linkShare = (LinkShare) this.value;
                Logger2 logger2 = Logger2.INSTANCE;
                String str;
                if (linkShare != null) {
                    str = linkShare.url;
                } else {
                    str = null;
                }
                androidx.recyclerview.widget.y_2.y("linkShare: ", "ItemsDetailFragment", "linkShare.collect", str == null || str.length() == 0);
                String url = null;
                if (linkShare != null) {
                    url = linkShare.url;
                }
                // A null link share, or one without a URL, passes null to updateStatusText.
                ItemsDetailFragment.updateStatusText(detailFragment, url);
                return Unit.INSTANCE;
            case 1:
                ResultChecks.throwOnFailure(obj);
                LoadingState loadingState = (LoadingState) this.value;
                Object content = null;
                // the event content is delivered only once
                if (!loadingState.handled) {
                    loadingState.handled = true;
                    content = loadingState.content;
                }
                // A second delivery of the same event, or content that is null or false, shows
                // nothing; content that is not a Boolean would throw on the cast.
                Boolean bool2 = (Boolean) content;
                if (bool2 != null && bool2.booleanValue()) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(detailFragment.a0());
                    String title = detailFragment.s(2131887209);
                    androidx.appcompat.app.c_2 params = (androidx.appcompat.app.c_2) alertDialogBuilder.params;
                    params.d = title;
                    params.f = detailFragment.s(2131886214);
                    // The positive button hands control back to the fragment through
                    // DialogClickHandler; the negative button only uses a dismiss listener.
                    alertDialogBuilder.setPositiveButton(2131886474, new DialogClickHandler(detailFragment, 1));
                    alertDialogBuilder.setNegativeButton(2131886235, new DialogDismissListener(6));
                    alertDialogBuilder.show();
                }
                return Unit.INSTANCE;
            case 2:
                ResultChecks.throwOnFailure(obj);
                List list = (List) this.value;
                Logger2 logger22 = Logger2.INSTANCE;
                // The size minus one is logged, so a list of 3 logs 2 and an empty list logs -1.
                Logger2.logDebug("ItemsDetailFragment", "sharedList.collect", "size(removed add): " + (list.size() - 1));
                ListAdapter shareAdapter = detailFragment.shareAdapter;
                if (shareAdapter != null) {
                    shareAdapter.submitList(list);
                    return Unit.INSTANCE;
                }
                // shareAdapter is a late-initialised property; a value arriving before it is set
                // throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("shareAdapter");
                throw null;
            default:
                ResultChecks.throwOnFailure(obj);
                // Only the first element of the Pair is used, as the device id passed to
                // FinderActivity under search_nearby_device_id.
                String deviceId = (String) ((Pair) this.value).getFirst();
                Intent intent = new Intent(detailFragment.a0(), FinderActivity.class);
                intent.putExtra("search_nearby_device_id", deviceId);
                detailFragment.h0(intent);
                return Unit.INSTANCE;
        }
    }
}
