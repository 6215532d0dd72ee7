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

/**
 * Type 0 pops the back stack; any other type logs the create-link event and opens the consent
 * dialog.
 */
public final class ShareLinkClickListener implements View.OnClickListener {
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
                fragment.requireActivity().getSupportFragmentManager().popBackStack();
                return;
            default:
                KProperty[] properties2 = ShareLinkCreationFragment.propertyDelegates;
                boolean analyticsEnabled = AnalyticsLogger.enabled;
                AnalyticsLogger.sendEventDefaults(AnalyticsScreen.ITEM_DETAIL, AnalyticsEvent.ITEM_SHARE_LINK_CREATE_LINK, fragment.getViewModel().availableUntil, 8);
                // Accounts with country code KOR get a dialog with three check boxes and two
                // policy links; all other accounts get the single-text dialog below.
                if (Intrinsics.areEqual(app.consent.AccountCountryKt.getCountryCode(fragment.getViewModel().repository), "KOR")) {
                    Logger2 logger2 = Logger2.INSTANCE;
                    Logger2.logDebug("ShareLinkCreationFragment", "showShareLinkDialogKr", ">> HIT <<");
                    LayoutInflater activityInflater = fragment.requireActivity().getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(activityInflater, "getLayoutInflater(...)");
                    int zeroValue = BaseLinkBinding.zeroValue;
                    DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
                    BaseLinkBinding baseLinkBinding = (BaseLinkBinding) ViewDataBinding.inflate(activityInflater, 2131427503, null, false, null);
                    Intrinsics.checkNotNullExpressionValue(baseLinkBinding, "inflate(...)");
                    String introText = fragment.getString(2131887112, fragment.getString(2131886778)) + "\n\n" + fragment.getString(2131887111);
                    baseLinkBinding.firstText.setText(introText);
                    Context context = fragment.requireContext();
                    String serverEnv = fragment.getViewModel().serverEnvUtil.readServerEnv();
                    Intrinsics.checkNotNullParameter(serverEnv, "serverEnv");
                    String string = context.getString(2131887136);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    OpenLinkAction openLinkAction = new OpenLinkAction(context, serverEnv, 3);
                    LinkData linkData = new LinkData(string, openLinkAction);
                    // Each link opens the share link server page chosen by serverEnv, with 3 and 2
                    // selecting which page.
                    baseLinkBinding.secondLinkText.setLinkText(string, java.util.Collections.singletonList(linkData));
                    Context context2 = fragment.requireContext();
                    String serverEnv2 = fragment.getViewModel().serverEnvUtil.readServerEnv();
                    Intrinsics.checkNotNullParameter(serverEnv2, "serverEnv");
                    String string2 = context2.getString(2131887196);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    OpenLinkAction openLinkAction2 = new OpenLinkAction(context2, serverEnv2, 2);
                    LinkData linkData2 = new LinkData(string2, openLinkAction2);
                    baseLinkBinding.firstLinkText.setLinkText(string2, java.util.Collections.singletonList(linkData2));
                    // The two lower boxes each keep the first box checked only while both are
                    // checked.
                    baseLinkBinding.thirdCheckBox.setOnCheckedChangeListener(new ShareLinkCheckedListener(baseLinkBinding, 0));
                    baseLinkBinding.secondCheckBox.setOnCheckedChangeListener(new ShareLinkCheckedListener(baseLinkBinding, 1));
                    CheckBox checkBox = baseLinkBinding.firstCheckBox;
                    checkBox.setOnCheckedChangeListener((button, checked) -> fragment.dialog.getButton(-1).setEnabled(checked));
                    checkBox.setOnClickListener(v -> { baseLinkBinding.thirdCheckBox.setChecked(checkBox.isChecked()); baseLinkBinding.secondCheckBox.setChecked(checkBox.isChecked()); });
                    Context dialogContext = fragment.requireContext();
                    Builder alertDialogBuilder = new Builder(dialogContext);
                    alertDialogBuilder.setTitle(2131887117);
                    View rootView = baseLinkBinding.root;
                    alertDialogBuilder.setView(rootView);
                    alertDialogBuilder.setPositiveButton(2131886230, new ShareLinkDialogClickListener(fragment, 0));
                    alertDialogBuilder.setNegativeButton(2131886235, null);
                    androidx.appcompat.app.AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    // The positive button starts disabled and must be shown first so the button
                    // exists; it is enabled later by the first box's listener.
                    dialog.getButton(-1).setEnabled(false);
                    // Kept on the fragment so its listeners can reach the button later.
                    fragment.dialog = dialog;
                    return;
                }
                Context builderContext = fragment.requireContext();
                Builder alertDialogBuilder2 = new Builder(builderContext);
                alertDialogBuilder2.setTitle(2131887117);
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                // Reuses the fragment's inflater, creating and storing it on first use.
                if (layoutInflater == null) {
                    layoutInflater = fragment.onGetLayoutInflater(null);
                }
                LinkLayoutBinding linkLayoutBinding = LinkLayoutBinding.inflate(layoutInflater);
                Intrinsics.checkNotNullExpressionValue(linkLayoutBinding, "inflate(...)");
                String title = fragment.getString(2131887113);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String description = fragment.getString(2131887115, fragment.getString(2131887134));
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                String linkText = "";
                // The same sentence is fetched twice: plain for display, and with ^^ markers only
                // to find which words become the link.
                String plainLinkSentence = fragment.getString(2131887114, "", "");
                Intrinsics.checkNotNullExpressionValue(plainLinkSentence, "getString(...)");
                String markedLinkSentence = fragment.getString(2131887114, "^^", "^^");
                boolean maskingEnabled = DeviceIdMasker.enabled;
                // The link part of the sentence is the text between the "^^" markers.
                if (markedLinkSentence != null) {
                    List parts = kotlin.text.StringsKt.split(markedLinkSentence, new String[]{"^^"}, false, 0);
                    if (parts.size() > 1) {
                        // Example: "Read ^^terms^^ first" splits into three parts and the link
                        // text is "terms"; with no markers the link text stays empty.
                        linkText = (String) parts.get(1);
                    }
                }
                Context linkContext = fragment.requireContext();
                Intrinsics.checkNotNullParameter(linkText, "linkText");
                LinkClickAction linkClickAction = new LinkClickAction(linkContext, 5);
                LinkData linkData3 = new LinkData(linkText, linkClickAction);
                String dialogText = title + "\n\n" + description + "\n\n" + plainLinkSentence;
                linkLayoutBinding.linkText.setLinkText(dialogText, java.util.Collections.singletonList(linkData3));
                View rootView2 = linkLayoutBinding.root;
                alertDialogBuilder2.setView(rootView2);
                alertDialogBuilder2.setPositiveButton(2131887109, new ShareLinkDialogClickListener(fragment, 1));
                alertDialogBuilder2.setNegativeButton(2131886235, null);
                androidx.appcompat.app.AlertDialog dialog2 = alertDialogBuilder2.create();
                dialog2.show();
                return;
        }
    }
}
