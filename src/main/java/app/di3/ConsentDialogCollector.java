/*
 * Reacts to flow emissions on MainActivity's behalf. One mode sends an account consent request
 * built from the current account's region, MCC and token. The other mode turns a location state
 * into either continuing the location flow or showing a non-cancellable choice dialog. Both paths
 * finish without suspending and return Unit.
 */
package app.di3;

import coroutines.ActiveWaiter;

import android.app.Dialog;
import android.content.Intent;

import com.samsung.android.app.find.MainActivity;

import account.AccountInfo;
import continuations.Continuation;
import errors.IllegalEnumValue;
import intrinsics.Intrinsics;
import kotlinrt.Unit;
import app.locale.MccCountry;
import app.locale.MccCountryTable;
import results.RegisteredLauncher;
import account.SAManager;
import support.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Collects MainActivity events: mode 0 opens the Samsung account consent screen,
 * any other mode reacts to a {@link ComponentEntry} state.
 */
public final class ConsentDialogCollector implements flow.FlowCollector {
    public final MainActivity activity;
    public final int mode;

    public ConsentDialogCollector(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The mode decides the cast, so an instance must only collect a flow of the matching value
        // type; any other value fails with ClassCastException here.
        switch (this.mode) {
            case 0:
                return emit((Unit) obj, continuation);
            default:
                return emit((ComponentEntry) obj, continuation);
        }
    }

    private Object emit(final Unit value, Continuation continuation) {
        // The launcher is read from the activity at emit time, so whichever launcher the activity
        // holds then is used.
        RegisteredLauncher consentLauncher = this.activity.consentLauncher;
        // The account repository is cast to SAManager, so another implementation fails here; the
        // resulting info supplies region, MCC and token below.
        AccountInfo accountInfo = ((SAManager) this.activity.getAccountViewModel().accountRepository).buildAccountInfo();
        Intent intent = new Intent("com.samsung.android.samsungaccount.action.REQUEST_CONSENT_AGREEMENT");
        intent.setPackage("com.osp.app.signin");
        intent.putExtra("client_id", "YOUR_CLIENT_ID");
        // getISO3Language gives a three-letter code, for example "eng" when the default locale is
        // English.
        intent.putExtra("language", Locale.getDefault().getISO3Language());
        // Locale.ROOT keeps the case change independent of the device language; under a Turkish
        // default locale, "I" would otherwise not become "i".
        String lowerCase = accountInfo.region.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        intent.putExtra("region", lowerCase);
        // Look up the country of the account's MCC in the sorted table
        MccCountry searchKey = new MccCountry(accountInfo.mcc, "");
        ArrayList entries = MccCountryTable.entries;
        // Collections.binarySearch gives an undefined result unless entries is sorted in
        // MccCountry's natural order; a negative index means no entry matched the key.
        int index = Collections.binarySearch(entries, searchKey);
        MccCountry mccCountry = index < 0 ? null : (MccCountry) entries.get(index);
        // A two-letter code such as "DE" becomes "DEU"; when no entry matched, an empty country
        // code is used, and getISO3Country throws MissingResourceException for a code that has no
        // three-letter form.
        String iSO3Country = new Locale("", mccCountry != null ? mccCountry.isoCode : "").getISO3Country();
        Intrinsics.checkNotNullExpressionValue(iSO3Country, "getISO3Country(...)");
        String upperCase = iSO3Country.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        intent.putExtra("application_region", upperCase);
        intent.putExtra("access_token", accountInfo.token.value);
        intent.putExtra("app_version", "1.9.01.11");
        consentLauncher.launch(intent);
        return Unit.INSTANCE;
    }

    private Object emit(ComponentEntry componentEntry, Continuation continuation) {
        // Ordinal 0 continues with the location flow, ordinals 1 and 2 cancel the pending location
        // job and show a dialog, and any higher ordinal throws IllegalEnumValue.
        int ordinal = componentEntry.ordinal();
        final MainActivity activity = this.activity;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The pending job is cancelled and awaitingLocation cleared so the wait for a
                    // location stops before the user is asked.
                    ActiveWaiter activeWaiter = activity.locationJob;
                    if (activeWaiter != null) {
                        activeWaiter.cancel(null);
                    }
                    activity.getLocationViewModel().awaitingLocation = false;
                    Dialog dialog = activity.locationDialog;
                    // A new dialog is built only when none was shown or the last one is closed, so
                    // repeated emissions do not stack dialogs.
                    if (dialog == null || !dialog.isShowing()) {
                        final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                        alertDialogBuilder.setTitle(2131887205);
                        alertDialogBuilder.setMessage(2131886297);
                        // Each button gets a LocationDialogListener with its own mode, 0 and 1
                        // here and 2 and 3 in the other dialog, so the listener can tell which
                        // dialog and which button fired.
                        alertDialogBuilder.setPositiveButton(2131887102, new LocationDialogListener(activity, 0));
                        alertDialogBuilder.setNegativeButton(2131886235, new LocationDialogListener(activity, 1));
                        ((androidx.appcompat.app.c_2) alertDialogBuilder.params).k = false;
                        // Storing the shown dialog is what the isShowing check relies on at the
                        // next emission.
                        activity.locationDialog = alertDialogBuilder.show();
                    }
                } else {
                    throw new IllegalEnumValue(0);
                }
            } else {
                ActiveWaiter activeWaiter2 = activity.locationJob;
                if (activeWaiter2 != null) {
                    activeWaiter2.cancel(null);
                }
                activity.getLocationViewModel().awaitingLocation = false;
                Dialog dialog2 = activity.locationDialog;
                if (dialog2 == null || !dialog2.isShowing()) {
                    final AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(activity);
                    alertDialogBuilder2.setTitle(2131887199);
                    // The message is chosen by a boolean resource, so its text can vary with the
                    // device configuration.
                    alertDialogBuilder2.setMessage(activity.getResources().getBoolean(2130968579) ? 2131887236 : 2131887234);
                    alertDialogBuilder2.setPositiveButton(2131886232, new LocationDialogListener(activity, 2));
                    alertDialogBuilder2.setNegativeButton(2131886235, new LocationDialogListener(activity, 3));
                    ((androidx.appcompat.app.c_2) alertDialogBuilder2.params).k = false;
                    activity.locationDialog = alertDialogBuilder2.show();
                }
            }
        } else {
            // The static onLocationReady takes over, and no dialog is touched in this case.
            MainActivity.onLocationReady(activity);
        }
        return Unit.INSTANCE;
    }
}
