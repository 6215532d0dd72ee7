/*
 * Handles two clicks on the share link creation screen. Type 0 leaves the screen, and any other
 * type logs an analytics event and opens a dialog. For an account country code of KOR, the dialog
 * shows the agreement layout, where two linked terms, two item checkboxes and a combined checkbox
 * control the Agree button. Otherwise it shows one text block with a privacy link. Both dialogs'
 * positive buttons go to ShareLinkDialogClickListener with different types.
 */
package app.sharelink.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBinderMapperImpl;

import java.util.List;

import app.preferences2.LinkClickAction;
import analytics.AnalyticsEvent;
import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import app.ui.binding.BaseLinkBinding;
import app.ui.binding.LinkLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AlertDialog.Builder;
import app.consent.ui.LinkData;
import app.consent.ui.OpenLinkAction;
import app.log.Logger2;
import app.util.DeviceIdMasker;
import kotlin.reflect.KProperty;
import com.samsung.android.app.find.R;

public final class ShareLinkClickListener implements View.OnClickListener {
    /**
     * 0 for the back action; any other value for the create-link action.
     */
    public final int type;
    public final ShareLinkCreationFragment fragment;

    public ShareLinkClickListener(ShareLinkCreationFragment shareLinkCreationFragment, int type) {
        this.type = type;
        this.fragment = shareLinkCreationFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ShareLinkCreationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                KProperty[] properties = ShareLinkCreationFragment.propertyDelegates;
                // Pops one entry off the activity's back stack.
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                KProperty[] properties2 = ShareLinkCreationFragment.propertyDelegates;
                boolean analyticsEnabled = AnalyticsLogger.enabled;
                // The event is sent with the view model's availableUntil value, before either
                // dialog is built.
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_SHARE_LINK_CREATE_LINK, fragment.getViewModel().availableUntil, 8);
                // Korean accounts get the agreement dialog; any other country code, including
                // null, takes the plain dialog further down.
                if (Intrinsics.areEqual(app.consent.AccountCountryKt.getCountryCode(fragment.getViewModel().repository), "KOR")) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logDebug("ShareLinkCreationFragment", "showShareLinkDialogKr", ">> HIT <<");
                    LayoutInflater activityInflater = fragment.requireActivity().getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(activityInflater, "getLayoutInflater(...)");
                    int zeroValue = BaseLinkBinding.zeroValue;
                    DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
                    // Inflated with no parent, because its root is handed to the dialog builder
                    // below.
                    BaseLinkBinding baseLinkBinding = (BaseLinkBinding) ViewDataBinding.inflate(activityInflater, R.layout.layout_share_link_agreement, null, false, null);
                    Intrinsics.checkNotNullExpressionValue(baseLinkBinding, "inflate(...)");
                    String introText = fragment.getString(R.string.share_link_kr_intro, fragment.getString(R.string.share_link_kr_service_name)) + "\n\n" + fragment.getString(R.string.share_link_kr_intro_detail);
                    baseLinkBinding.firstText.setText(introText);
                    Context context = fragment.requireContext();
                    String serverEnv = fragment.getViewModel().serverEnvUtil.readServerEnv();
                    Intrinsics.checkNotNullParameter(serverEnv, "serverEnv");
                    String thirdPartyLinkText = context.getString(R.string.share_link_kr_third_party);
                    Intrinsics.checkNotNullExpressionValue(thirdPartyLinkText, "getString(...)");
                    // The two OpenLinkAction instances differ only in their last argument, 3 here
                    // and 2 for the overseas text.
                    OpenLinkAction openLinkAction = new OpenLinkAction(context, serverEnv, 3);
                    LinkData linkData = new LinkData(thirdPartyLinkText, openLinkAction);
                    // The whole string is passed as its own link, so the entire line responds to
                    // taps.
                    baseLinkBinding.secondLinkText.setLinkText(thirdPartyLinkText, java.util.Collections.singletonList(linkData));
                    Context context2 = fragment.requireContext();
                    String serverEnv2 = fragment.getViewModel().serverEnvUtil.readServerEnv();
                    Intrinsics.checkNotNullParameter(serverEnv2, "serverEnv");
                    String overseasLinkText = context2.getString(R.string.share_link_kr_overseas);
                    Intrinsics.checkNotNullExpressionValue(overseasLinkText, "getString(...)");
                    OpenLinkAction openLinkAction2 = new OpenLinkAction(context2, serverEnv2, 2);
                    LinkData linkData2 = new LinkData(overseasLinkText, openLinkAction2);
                    baseLinkBinding.firstLinkText.setLinkText(overseasLinkText, java.util.Collections.singletonList(linkData2));
                    // The item boxes update the combined box through ShareLinkCheckedListener;
                    // setChecked does not fire a click listener, so that change is not copied back
                    // to the item boxes.
                    baseLinkBinding.thirdCheckBox.setOnCheckedChangeListener(new ShareLinkCheckedListener(baseLinkBinding, 0));
                    baseLinkBinding.secondCheckBox.setOnCheckedChangeListener(new ShareLinkCheckedListener(baseLinkBinding, 1));
                    CheckBox checkBox = baseLinkBinding.firstCheckBox;
                    // The Agree button's enabled state follows the combined box; fragment.dialog
                    // is assigned below, before the user can tap anything.
                    checkBox.setOnCheckedChangeListener((button, checked) -> fragment.dialog.getButton(-1).setEnabled(checked));
                    // A tap on the combined box copies its new state to both item boxes.
                    checkBox.setOnClickListener(v -> { baseLinkBinding.thirdCheckBox.setChecked(checkBox.isChecked()); baseLinkBinding.secondCheckBox.setChecked(checkBox.isChecked()); });
                    Context dialogContext = fragment.requireContext();
                    Builder alertDialogBuilder = new Builder(dialogContext);
                    alertDialogBuilder.setTitle(R.string.share_link_dialog_title);
                    View rootView = baseLinkBinding.root;
                    alertDialogBuilder.setView(rootView);
                    alertDialogBuilder.setPositiveButton(R.string.share_link_kr_agree, new ShareLinkDialogClickListener(fragment, 0));
                    // With no listener, Cancel only dismisses the dialog.
                    alertDialogBuilder.setNegativeButton(R.string.dialog_button_cancel, null);
                    androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    // Agree starts disabled until the combined box is checked; the button is
                    // reached only after show.
                    dialog.getButton(-1).setEnabled(false);
                    // Stored so the combined box's listener can reach this dialog's positive
                    // button.
                    fragment.dialog = dialog;
                    return;
                }
                Context builderContext = fragment.requireContext();
                Builder alertDialogBuilder2 = new Builder(builderContext);
                alertDialogBuilder2.setTitle(R.string.share_link_dialog_title);
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                // Falls back to building an inflater when the fragment has none cached.
                if (layoutInflater == null) {
                    layoutInflater = fragment.onGetLayoutInflater(null);
                }
                LinkLayoutBinding linkLayoutBinding = LinkLayoutBinding.inflate(layoutInflater);
                Intrinsics.checkNotNullExpressionValue(linkLayoutBinding, "inflate(...)");
                String title = fragment.getString(R.string.share_link_dialog_about);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String description = fragment.getString(R.string.share_link_dialog_description, fragment.getString(R.string.items_detail_share_link_title));
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                String linkText = "";
                // Formatted with empty markers, this is the sentence the dialog actually shows.
                String plainLinkSentence = fragment.getString(R.string.share_link_dialog_privacy, "", "");
                Intrinsics.checkNotNullExpressionValue(plainLinkSentence, "getString(...)");
                String markedLinkSentence = fragment.getString(R.string.share_link_dialog_privacy, "^^", "^^");
                boolean maskingEnabled = DeviceIdMasker.enabled;
                // The link part of the sentence is the text between the "^^" markers.
                if (markedLinkSentence != null) {
                    // Example: with a formatted sentence "See ^^Privacy Notice^^ here", split
                    // gives three parts and part 1, "Privacy Notice", becomes linkText; with no
                    // markers linkText stays empty.
                    List parts = kotlin.text.StringsKt.split(markedLinkSentence, new String[]{"^^"}, false, 0);
                    if (parts.size() > 1) {
                        linkText = (String) parts.get(1);
                    }
                }
                Context linkContext = fragment.requireContext();
                Intrinsics.checkNotNullParameter(linkText, "linkText");
                LinkClickAction linkClickAction = new LinkClickAction(linkContext, 5);
                LinkData linkData3 = new LinkData(linkText, linkClickAction);
                // Title, description and privacy sentence are joined with blank lines, and only
                // linkText is passed as the link.
                String dialogText = title + "\n\n" + description + "\n\n" + plainLinkSentence;
                linkLayoutBinding.linkText.setLinkText(dialogText, java.util.Collections.singletonList(linkData3));
                View rootView2 = linkLayoutBinding.root;
                alertDialogBuilder2.setView(rootView2);
                // Type 1 selects the plain dialog's branch in ShareLinkDialogClickListener.
                alertDialogBuilder2.setPositiveButton(R.string.share_link_dialog_create, new ShareLinkDialogClickListener(fragment, 1));
                alertDialogBuilder2.setNegativeButton(R.string.dialog_button_cancel, null);
                androidx.appcompat.app.AlertDialog dialog2 = alertDialogBuilder2.create();
                dialog2.show();
                return;
        }
    }
}
