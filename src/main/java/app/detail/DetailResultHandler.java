/*
 * Receives results returned to the device detail screen. As an activity-result callback it splits
 * on the type given at construction: 0 handles the social agreement result, 1 the nearby search
 * result, and any other value the share picker result; each branch logs the result first. As a
 * fragment-result listener it handles the outcome of removing a device, whatever the type. The
 * share branches need the fragment's detailShareList, which ShareListInitializer sets, and they
 * throw if it is still unset.
 */
package app.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.activity.result.ActivityResultCallback;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment;

import app.device.ui.DeviceUiData;
import app.obtazo.ui.RingDialogFragment;
import app.log.Logger2;
import app.permission.WindowUtils;
import app.share.DetailShareList;
import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DetailResultHandler implements ActivityResultCallback<ActivityResult>, FragmentResultListener {
    /**
     * Used only by onActivityResult; onFragmentResult ignores it.
     */
    public final int type;
    public final DeviceDetailFragment fragment;

    public DetailResultHandler(DeviceDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int i = this.type;
        DeviceDetailFragment deviceDetailFragment = this.fragment;
        ActivityResult activityResult = obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.logInfo("DeviceDetailFragment", "socialAgreementResult", "result = " + activityResult);
                DetailShareList detailShareList = deviceDetailFragment.detailShareList;
                // Reaching this point before the share list exists throws the Kotlin
                // uninitialized-property exception, so the following throw null never runs.
                if (detailShareList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailShareList");
                    throw null;
                }
                // Only RESULT_OK marks social sharing as allowed on the buddy manager core and
                // refreshes the list. A cancel or any other code leaves both untouched.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    detailShareList.viewModel.getBuddyManager().getBuddyManagerCore().setSocialAllowed(true);
                    detailShareList.refresh();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Logger2 logger22 = Logger2.INSTANCE;
                Logger2.logInfo("DeviceDetailFragment", "searchNearbyResult", "result = " + activityResult);
                // Result code 1 is compared literally here, not RESULT_OK (-1), so every other
                // code, including RESULT_OK, does nothing.
                if (activityResult.getResultCode() == 1) {
                    DeviceUiData deviceUiData = deviceDetailFragment.getDetailViewModel().getSelectedDevice().getValue();
                    if (deviceUiData != null) {
                        String deviceId = deviceUiData.deviceId;
                        // A selected device without an id cannot be passed to the ring dialog, so
                        // this branch ends without showing anything.
                        if (deviceId == null) {
                            return;
                        }
                        FragmentManager fragmentManager = deviceDetailFragment.getChildFragmentManager();
                        RingDialogFragment ringDialogFragment = new RingDialogFragment();
                        // The dialog is skipped when a RingDialogFragment is already attached to
                        // the child fragment manager, so repeated results open only one dialog.
                        // The device id reaches the dialog through the "device_id" argument.
                        if (fragmentManager.findFragmentByTag("RingDialogFragment") == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("device_id", deviceId);
                            ringDialogFragment.setArguments(bundle);
                            ringDialogFragment.show(fragmentManager, "RingDialogFragment");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Logger2 logger23 = Logger2.INSTANCE;
                int resultCode = activityResult.getResultCode();
                HelperUtils.logFormattedInt("resultCode - ", "DeviceDetailFragment", "sesPickerResult", resultCode);
                DetailShareList detailShareList2 = deviceDetailFragment.detailShareList;
                if (detailShareList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailShareList");
                    throw null;
                }
                // Both snackbars are built from the share list's activity, cast to
                // AppCompatActivity.
                androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) detailShareList2.activity;
                // RESULT_OK hands the result to the list (DetailShareList.sesPickerResult). 56
                // shows the load-failure snackbar, 57 the not-installed snackbar, and every other
                // code is ignored.
                if (resultCode != -1) {
                    if (resultCode == 56) {
                        String string = appCompatActivity.getString(R.string.failed_loading_error, appCompatActivity.getString(R.string.find_my_mobile));
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        // The formatted load-failure text goes through
                        // KoreanParticles.naturalizeText before display, while the not-installed
                        // text for 57 is shown unchanged.
                        String naturalizeText2 = p.KoreanParticles.naturalizeText(string);
                        // The snackbar is attached to the root of the content view. If the content
                        // view cannot be found, an error is logged and nothing is shown.
                        View findViewById = appCompatActivity.findViewById(android.R.id.content);
                        if (findViewById != null) {
                            View rootView = findViewById.getRootView();
                            if (rootView != null) {
                                WindowUtils.showCustomSnackbar(rootView, naturalizeText2);
                                return;
                            }
                        }
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!");
                        return;
                    } else if (resultCode == 57) {
                        String string2 = appCompatActivity.getString(R.string.ses_not_installed);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        View findViewById2 = appCompatActivity.findViewById(android.R.id.content);
                        if (findViewById2 != null) {
                            View rootView2 = findViewById2.getRootView();
                            if (rootView2 != null) {
                                WindowUtils.showCustomSnackbar(rootView2, string2);
                                return;
                            }
                        }
                        Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!");
                        return;
                    } else {
                        return;
                    }
                }
                detailShareList2.sesPickerResult(activityResult);
                return;
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        DeviceDetailFragment deviceDetailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing "device_removed" key reads as false, so an empty bundle counts as a failed
        // removal and shows the error toast.
        if (bundle.getBoolean("device_removed")) {
            Logger2 logger2 = Logger2.INSTANCE;
            Logger2.logInfo("DeviceDetailFragment", "setRemoveDeviceFragmentResultListener", "Remove Device success");
            // On success the detail screen is left by popping the activity back stack.
            deviceDetailFragment.requireActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        Logger2 logger22 = Logger2.INSTANCE;
        Logger2.logError("DeviceDetailFragment", "setFragmentResultListener", "Remove Device failed");
        Toast.makeText(deviceDetailFragment.requireContext(), deviceDetailFragment.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }
}
