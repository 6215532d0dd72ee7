/*
 * Base activity whose behaviour the constructor's mode selects, with the dialog field reused for
 * different content. In mode 1 it hosts a dialog built by the subclass's createDialog from the
 * launching intent. That dialog is shown on create, replaced on each new intent, and dismissed and
 * cleared on finish and destroy. In mode 0 the field holds the permissions the screen needs:
 * onResume finishes the activity once any of them is denied, onCreate follows the pop-over point,
 * and onStart updates the status bar. Code reading dialog must match the mode, since it is a
 * Dialog in one and a List in the other.
 */
package app.find.ui2;

import app.log.Logger2;
import app.di3.InjectedActivityBase;
import app.popover.PopOverDefaults;
import app.popover.PopOverPoint;
import app.popover.PopOverUtil;
import app.util.ScreenUtil;


import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionPopOverActivity extends InjectedActivityBase {
    
    public final int mode;
    /**
     * Dialog in mode 1, read-only permission list in mode 0; each cast below relies on the mode
     * matching.
     */
    public Object dialog;

    public PermissionPopOverActivity(int i) {
        super();
        this.mode = i;
        // Mode 1 leaves dialog null until onCreate; every other mode builds the permission list
        // here.
        switch (mode) {
            case 1:
                return;
            default:
                List arrayList = new ArrayList();
                arrayList.add("android.permission.READ_CONTACTS");
                // Example: on API 28 the list is contacts and coarse location; API 32 adds
                // background location for three entries; API 33 also adds notifications, giving
                // four.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayList.add("android.permission.POST_NOTIFICATIONS");
                }
                arrayList.add("android.permission.ACCESS_COARSE_LOCATION");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                // toList stores a read-only copy, so the list onResume checks is fixed once
                // construction ends.
                this.dialog = kotlin.collections.CollectionsKt.toList(arrayList);
        }
    }

    public abstract AlertDialog createDialog(Intent intent);

    @Override
    public void finish() {
        switch (this.mode) {
            case 1:
                // super.finish runs first; dismissing and nulling here as well as in onDestroy
                // lets the null check turn a second call into a no-op.
                super.finish();
                Dialog dialog = (Dialog) this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dialog = null;
                return;
            default:
                super.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0:
                super.onCreate(savedInstanceState);
                // Follows the pop-over point: each new one is logged and the pop-over options applied.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> PopOverDefaults.defaultState.collect((value, cont) -> {
                    // The collector runs in the activity's lifecycle scope, so it stops when the
                    // activity is destroyed. Coordinates are logged after pxToDp conversion, and
                    // applyPopOverOptions receives only the activity, not the point.
                    PopOverPoint popOverPoint = (PopOverPoint) value;
                    Logger2.logDebug("PopOverActivity", "observePopOverPoint", popOverPoint.guiType + " - (" + PopOverUtil.pxToDp(this, popOverPoint.startPoint.x) + " x " + PopOverUtil.pxToDp(this, popOverPoint.startPoint.y) + "), height : " + PopOverUtil.pxToDp(this, popOverPoint.height) + "), maxHeight : " + PopOverUtil.pxToDp(this, popOverPoint.maxHeight));
                    PopOverUtil.applyPopOverOptions(this);
                    return kotlin.Unit.INSTANCE;
                }, continuation));
                return;
            default:
                super.onCreate(savedInstanceState);
                Intent intent = getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                // createDialog receives the launching intent; an already showing dialog is not
                // shown again before being stored.
                Dialog createDialog = createDialog(intent);
                if (!createDialog.isShowing()) {
                    createDialog.show();
                }
                this.dialog = createDialog;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.mode) {
            case 1:
                super.onDestroy();
                // Dismissed after super.onDestroy and then cleared, so a later finish finds null
                // and does nothing more.
                Dialog dialog = (Dialog) this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dialog = null;
                return;
            default:
                super.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(intent, "intent");
                super.onNewIntent(intent);
                // The old dialog is dismissed and dropped before the new intent's dialog is built,
                // so it does not stay behind the new one.
                Dialog dialog = (Dialog) this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.dialog = null;
                Dialog createDialog = createDialog(intent);
                if (!createDialog.isShowing()) {
                    createDialog.show();
                }
                this.dialog = createDialog;
                return;
            default:
                super.onNewIntent(intent);
        }
    }

    @Override
    public void onResume() {
        switch (this.mode) {
            case 0:
                super.onResume();
                ArrayList arrayList = new ArrayList();
                // Only mode 0 reaches this cast, where dialog holds the permission list.
                for (String str : (List<String>) this.dialog) {
                    // -1 is PackageManager.PERMISSION_DENIED. Example: with coarse location
                    // denied, the log shows that single permission and the activity finishes on
                    // every resume until it is granted.
                    if (ContextCompat.checkSelfPermission(this, str) == -1) {
                        arrayList.add(str);
                    }
                }
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logDebug("PopOverActivity", "checkPermissions", "deniedPermissionList = " + arrayList);
                if (!arrayList.isEmpty()) {
                    // Calls the overridden finish, which in mode 0 only calls super.finish.
                    finish();
                    return;
                }
                return;
            default:
                super.onResume();
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                super.onStart();
                // Done on each start, not only on create, so the status bar is refreshed whenever
                // the activity returns to the foreground.
                ScreenUtil.INSTANCE.updateStatusBar(this);
                return;
            default:
                super.onStart();
        }
    }
}
