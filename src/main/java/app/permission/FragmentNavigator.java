/*
 * Opens screens and dialogs. Full fragments replace the content of one container view and go on
 * the back stack, while DialogFragments are shown under a tag with their arguments packed into a
 * Bundle. Several static methods take an int whose bits mark parameters left at their defaults,
 * and those parameters are replaced before any work starts. The instance methods each fill a
 * Bundle with fixed keys and route through addFragment, so receivers must read exactly those key
 * names.
 */
package app.permission;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.find.ui.RepDeviceDialogFragment;
import app.find.ui2.BaseToolbarFragment;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.geofence.GeofenceModel;
import com.samsung.android.app.find.core.model.type.ListType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigator {

    public static final FragmentNavigator INSTANCE = new FragmentNavigator();

    // Bits of i mark the arguments the caller left at their defaults.
    public static void addFragment(FragmentNavigator $this, FragmentManager fragmentManager, Fragment fragment, Bundle bundle, int i) {
        // Bit 4 discards the bundle. Callers here pass 56 (bit 4 clear, bundle kept) or 60 (bit 4
        // set, so the fragment's existing arguments stay untouched).
        if ((i & 4) != 0) {
            bundle = null;
        }
        // Dereferences $this, so a null receiver throws NullPointerException before any
        // transaction starts.
        $this.getClass();
        Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
        FragmentManager _fragmentManager = fragmentManager;
        FragmentTransaction transaction = _fragmentManager.beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        int container = R.id.cl_container_layout;
        // Swaps out whatever fragment occupies the container view; no tag is assigned, so the new
        // fragment can only be looked up by container id.
        transaction.replace(container, fragment, null);
        transaction.setReorderingAllowed(true);
        // Recording the replace on the back stack lets Back restore the previous fragment.
        transaction.addToBackStack(null);
        // commit schedules the transaction instead of running it at once, so the new fragment is
        // not yet attached when this method returns.
        transaction.commit();
    }

    public static void showHandleDialog(FragmentManager fragmentManager, DialogFragment dialog, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The tag check keeps a second handle dialog from being added on top of one already
        // registered under the same tag.
        if (fragmentManager.findFragmentByTag("ObtaZoHandleDialog") == null) {
            Bundle bundle = new Bundle();
            // Extras missing from the intent are copied as null strings.
            bundle.putString("extra_guardian", intent.getStringExtra("extra_guardian"));
            bundle.putString("extra_child", intent.getStringExtra("extra_child"));
            bundle.putString("extra_call_from", intent.getStringExtra("extra_call_from"));
            bundle.putString("extra_call_from_name", intent.getStringExtra("extra_call_from_name"));
            bundle.putString("extra_dialog_type", intent.getStringExtra("extra_dialog_type"));
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, "ObtaZoHandleDialog");
        }
    }

    public static void showTabDialog(FragmentManager fragmentManager, BaseToolbarFragment fragment, String userId, String userName, String tabName) {
        // Passing null geofence data means the bundle carries no extra_geofencing entry.
        INSTANCE.showGeofenceDialog(fragmentManager, fragment, userId, userName, tabName, null);
    }

    public static void showShareDialog(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag, String userId, String dialogType, boolean suppressNotiType, boolean isSocialId, String name) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(dialogFragment, "dialogFragment");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        Intrinsics.checkNotNullParameter(name, "name");
        // The key is spelled supressNotiType, and receivers must read that exact spelling.
        dialogFragment.setArguments(BundleKt.bundleOf(new Pair[]{
                new Pair("extra_user", userId), new Pair("dialogType", dialogType),
                new Pair("supressNotiType", suppressNotiType),
                new Pair("isSocialId", isSocialId),
                new Pair("extra_name", name)}));
        dialogFragment.show(fragmentManager, tag);
    }

    public static void showDefaultDialog(FragmentNavigator $this, FragmentManager fragmentManager, DialogFragment dialogFragment, String tag, String userId,
                                         String dialogType, boolean suppressNotiType, boolean isSocialId, String name, int i) {
        // Bits 0x10, 0x20 and 0x40 reset dialogType to receiveShare and both flags to false. For
        // example, i = 0x30 yields receiveShare and suppressNotiType false, while isSocialId keeps
        // the passed value.
        if ((i & 0x10) != 0) {
            dialogType = "receiveShare";
        }
        if ((i & 0x20) != 0) {
            suppressNotiType = false;
        }
        if ((i & 0x40) != 0) {
            isSocialId = false;
        }
        $this.getClass();
        showShareDialog(fragmentManager, dialogFragment, tag, userId, dialogType, suppressNotiType, isSocialId, name);
    }

    public static void showDialogIfAbsent(FragmentManager fragmentManager, DialogFragment dialog, String tag, String userId, String userName, boolean isSocialId, boolean isSharing) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        // Showing is skipped when a fragment with this tag already exists, so the existing dialog
        // keeps its arguments.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            dialog.setArguments(BundleKt.bundleOf(new Pair[]{
                    new Pair("extra_user", userId), new Pair("extra_name", userName),
                    new Pair("isSocialId", isSocialId),
                    new Pair("extra_is_sharing", isSharing)}));
            dialog.show(fragmentManager, tag);
        }
    }

    public static void showRepDeviceDialog(FragmentManager fragmentManager, RepDeviceDialogFragment dialog, Bundle bundle, int i) {

        Bundle args;
        // Both flags come only from bits: a set bit means false and a clear bit means true.
        boolean is_setting = (i & 0x8) == 0;
        boolean is_satellite = (i & 0x10) == 0;

        // Bit 0x20 drops the caller's bundle. A null or dropped bundle is replaced by one built
        // from the two flags, while a kept bundle ignores them. Example: i = 0x28 gives
        // {is_setting=false, is_satellite_mode=true}.
        if ((i & 0x20) != 0) {
            args = null;
        } else {
            args = bundle;
        }

        if (args == null) {
            args = BundleKt.bundleOf(new Pair[]{
                    new Pair("is_setting", is_setting),
                    new Pair("is_satellite_mode", (is_satellite))});
        }

        dialog.setArguments(args);
        // No existing-tag check is made here, so each call shows another instance.
        dialog.show(fragmentManager, "RepDeviceDialogFragment");
    }

    public final void showGeofenceDialog(FragmentManager fragmentManager, BaseToolbarFragment fragment, String userId, String userName, String tabName, GeofenceModel data) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Bundle bundle = new Bundle();
        bundle.putString("extra_user", userId);
        bundle.putString("extra_name", userName);
        bundle.putString("extra_tab_name", tabName);
        if (data != null) {
            bundle.putParcelable("extra_geofencing", data);
        }
        // Mask 56 leaves bit 4 clear, so this bundle is applied to the fragment.
        addFragment(this, fragmentManager, fragment, bundle, 56);
    }

    public final void showDeviceEditDialog(FragmentManager fragmentManager, Fragment dialog, String deviceId, boolean isEdit) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Bundle b = new Bundle();
        b.putString("deviceId", deviceId);
        b.putBoolean("isEdit", isEdit);
        addFragment(this, fragmentManager, dialog, b, 56);
    }

    public final void showDeviceListDialog(FragmentManager fragmentManager, Fragment dialog, String deviceId, String deviceName, ListType listType) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Intrinsics.checkNotNullParameter(listType, "listType");
        Bundle bundle = new Bundle();
        // The keys here are device_id, tab_type and device_name, unlike the deviceId key used by
        // the edit, action and settings screens.
        bundle.putString("device_id", deviceId);
        bundle.putSerializable("tab_type", listType);
        bundle.putString("device_name", deviceName);
        addFragment(this, fragmentManager, dialog, bundle, 56);
    }

    public final void showNavigationAppDialog(FragmentManager fragmentManager, Fragment dialog) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Mask 60 sets bit 4, so no arguments are set and the fragment keeps any it already has.
        addFragment(this, fragmentManager, dialog, null, 60);
    }

    public final void showDeviceActionFragment(FragmentManager fragmentManager, Fragment fragment, String deviceId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Bundle arguments = new Bundle();
        arguments.putString("deviceId", deviceId);
        addFragment(this, fragmentManager, fragment, arguments, 56);
    }

    public final void showDeviceSettingsFragment(FragmentManager fragmentManager, Fragment fragment, String deviceId) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Bundle arguments = new Bundle();
        arguments.putString("deviceId", deviceId);
        addFragment(this, fragmentManager, fragment, arguments, 56);
    }
}
