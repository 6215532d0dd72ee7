/*
 * Drives the account re-check for E2eeSettingsFragment across two callbacks. onFragmentResult
 * starts a confirm-password activity through the fragment's launcher unless the bundle holds false
 * under "result_key". onActivityResult receives that activity's outcome. On RESULT_OK it navigates
 * to the set-PIN destination; otherwise it only logs.
 */
package app.e2ee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentResultListener;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.ActivityResultCallback;

import kotlin.Pair;

import com.samsung.android.app.find.ui.settings.e2ee.E2eeSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import com.samsung.android.app.find.R;

public final class SignInResultListener implements FragmentResultListener, ActivityResultCallback {
    public final E2eeSettingsFragment fragment;

    public SignInResultListener(E2eeSettingsFragment e2eeSettingsFragment) {
        this.fragment = e2eeSettingsFragment;
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing "result_key" counts as true, so only an explicit false skips the password
        // check.
        if (bundle.getBoolean("result_key", true)) {
            ActivityResultLauncher launcher = this.fragment.activityResultLauncher;
            // If the fragment's launcher is still null, this check throws before any intent is
            // built.
            Intrinsics.checkNotNullParameter(launcher, "activityResultLauncher");
            Intent intent = new Intent("com.msc.action.samsungaccount.CONFIRM_PASSWORD_POPUP");
            // setPackage limits the action to that one package instead of any app that declares
            // it.
            intent.setPackage("com.osp.app.signin");
            intent.putExtra("client_id", "YOUR_CLIENT_ID");
            launcher.launch(intent);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // Only a confirmed sign-in moves on to the PIN screen, with no device id.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // The bundle holds the device_id key mapped to null rather than omitting it; null
            // NavOptions means default navigation.
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_e2eeSettings_to_setPin, androidx.core.os.BundleKt.bundleOf(new Pair("device_id", null)), null);
            return;
        }
        // Any other result code, cancel included, ends here with a debug log and no navigation.
        Log.d("E2eeSettingsFragment", "Fail to SA Sign in");
    }
}
