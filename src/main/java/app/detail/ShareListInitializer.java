/*
 * Groups two suspend blocks that act on the detail screen's share list, picked by type; each is
 * invoked with a Boolean that neither block reads. Type 1 builds the DetailShareList from the
 * fragment's activity, share view-model, view lifecycle owner, share RecyclerView, two result
 * launchers, buddy manager and activity fragment manager. It stores the list on the fragment and
 * shows the share group. Type 0 tells the list's adapter to redraw the row of its first
 * LocationItem. Type 1 needs buddyManager and type 0 needs detailShareList, and each throws the
 * uninitialized-property exception when its field is unset.
 */
package app.detail;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.deviceshare.DeviceShareAdapter;
import app.deviceshare.ListItem;
import app.deviceshare.LocationItem;
import app.log.Logger2;
import app.share.DetailShareList;
import app.sync.BuddyManager;
import com.samsung.android.app.find.R;

import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import kotlin.Unit;

import java.util.List;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ShareListInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceDetailFragment fragment;
    public final int type;

    public ShareListInitializer(DeviceDetailFragment fragment, kotlin.coroutines.Continuation continuation, int type) {
        super(2, continuation);
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.type) {
            case 0:
                // The incoming argument is dropped, and the new instance keeps only the fragment
                // and the type.
                return new ShareListInitializer(this.fragment, continuation, 0);
            default:
                return new ShareListInitializer(this.fragment, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // The cast to Boolean throws ClassCastException for any other argument type, even
                // though the value is never used.
                return ((ShareListInitializer) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShareListInitializer) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                DeviceDetailFragment deviceDetailFragment = this.fragment;
                DetailShareList detailShareList = deviceDetailFragment.detailShareList;
                if (detailShareList != null) {
                    DeviceShareAdapter deviceShareAdapter = detailShareList.adapter;
                    List<ListItem> list = deviceShareAdapter.getCurrentList();
                    Intrinsics.checkNotNull(list);
                    int i = 0;
                    // Finds the index of the first LocationItem. In a list whose third entry is
                    // the first LocationItem, i reaches 2 and only row 2 is notified.
                    for (ListItem listItem : list) {
                        if (listItem instanceof LocationItem) {
                            deviceShareAdapter.notifyItemRangeChanged(i, 1);
                            return Unit.INSTANCE;
                        }
                        i++;
                    }
                    deviceShareAdapter.notifyItemRangeChanged(-1, 1);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("detailShareList");
                throw null;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                DeviceDetailFragment deviceDetailFragment2 = this.fragment;
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("DeviceDetailFragment", "initShareList", ">> HIT <<");
                androidx.fragment.app.FragmentActivity activity = deviceDetailFragment2.requireActivity();
                BuddyListViewModel shareViewModel = deviceDetailFragment2.getShareViewModel();
                LifecycleOwner viewLifecycleOwner = deviceDetailFragment2.getViewLifecycleOwner();
                // The RecyclerView is looked up in the fragment's view, so this must run after the
                // view exists; requireView throws otherwise.
                RecyclerView recyclerView = deviceDetailFragment2.requireView().findViewById(R.id.device_detail_share_list);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "shareList");
                ActivityResultLauncher activityResultLauncher = deviceDetailFragment2.firstResultLauncher;
                ActivityResultLauncher activityResultLauncher2 = deviceDetailFragment2.thirdResultLauncher;
                BuddyManager buddyManager = deviceDetailFragment2.buddyManager;
                if (buddyManager != null) {
                    FragmentManager supportFragmentManager = deviceDetailFragment2.requireActivity().getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    deviceDetailFragment2.detailShareList = new DetailShareList(activity, shareViewModel, viewLifecycleOwner, recyclerView, activityResultLauncher, activityResultLauncher2, buddyManager, supportFragmentManager);
                    // The share group is shown only after the list object has been created, so a
                    // missing buddyManager throws first and leaves the group's visibility
                    // unchanged.
                    deviceDetailFragment2.requireView().findViewById(R.id.device_detail_share_group).setVisibility(View.VISIBLE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("buddyManager");
                throw null;
        }
    }
}
