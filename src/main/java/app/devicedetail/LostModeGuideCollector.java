/*
 * Flow collector that feeds a lost-mode guide fragment, with kind choosing the behavior. Kind 0
 * takes device UI data and passes it to the view model's selectedState. Any other kind takes a set
 * of supported lock features and redraws the guide: it fills the finder message and a styled link,
 * shows only the feature rows in the set, picks screen-off texts by device type, and hides the
 * finder message for watches. Each emit returns Unit without suspending.
 */
package app.devicedetail;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.ui.DeviceUiData;

import com.samsung.android.app.find.core.model.device.DeviceSupportFeature;
import com.samsung.android.app.find.core.model.type.DeviceType;
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeGuideFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LostModeGuideCollector implements FlowCollector {
    public final int kind;
    public final LostModeGuideFragment fragment;

    public LostModeGuideCollector(LostModeGuideFragment lostModeGuideFragment, int i) {
        this.kind = i;
        this.fragment = lostModeGuideFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        final int i = this.kind;
        final Unit unit = Unit.INSTANCE;
        final LostModeGuideFragment lostModeGuideFragment = this.fragment;
        switch (i) {
            case 0:
                DeviceUiData info = (DeviceUiData) obj;
                KProperty[] kPropertyArr = LostModeGuideFragment.bindingProperties;
                DeviceDetailViewModel lostModeViewModel = lostModeGuideFragment.getLostModeViewModel();
                // The emitted DeviceUiData goes to the view model's selectedState through k, with
                // null as the first argument; getClass first throws NullPointerException if that
                // field is null.
                Rd.l0_2 mutableStateFlow = lostModeViewModel.selectedState;
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, info);
                return unit;
            default:
                // The cast assumes the flow emits a Set of DeviceSupportFeature; an empty set
                // hides all four rows.
                Set<? extends DeviceSupportFeature> set = (Set) obj;
                // Binds each of the four lockable features to its container row, so the loop below
                // can toggle rows by feature rather than by view.
                final Map map = gc.w_2.L(new Pair[]{new Pair(DeviceSupportFeature.FEATURE_LOCK_SCREEN_OFF, lostModeGuideFragment.getBinding().content.screenOffContainer), new Pair(DeviceSupportFeature.FEATURE_LOCK_POWER_OFF, lostModeGuideFragment.getBinding().content.powerOffContainer), new Pair(DeviceSupportFeature.FEATURE_LOCK_PAY, lostModeGuideFragment.getBinding().content.payContainer), new Pair(DeviceSupportFeature.FEATURE_LOCK_PASS, lostModeGuideFragment.getBinding().content.passContainer)});
                // The message is a format string filled with a second string resource, and both
                // are looked up again on every emit.
                lostModeGuideFragment.getBinding().content.msgFinderText.setText(lostModeGuideFragment.getString(2131886321, lostModeGuideFragment.getString(2131886572)));
                final AppCompatTextView appCompatTextView = lostModeGuideFragment.getBinding().content.linkText;
                // LinkMovementMethod lets the text view route taps to clickable spans in its text.
                appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
                appCompatTextView.setLinkTextColor(appCompatTextView.getContext().getColor(2131034507));
                final SpannableString string = new SpannableString(new SpannableString(lostModeGuideFragment.getString(2131887222)));
                // The LostModeLinkSpan covers the whole text with SPAN_EXCLUSIVE_INCLUSIVE (34),
                // and the appearance and underline spans use SPAN_EXCLUSIVE_EXCLUSIVE (33). Each
                // emit builds a fresh SpannableString and setText replaces the old one, so spans
                // do not pile up across emits.
                string.setSpan(new LostModeLinkSpan(lostModeGuideFragment, 1), 0, string.length(), 34);
                string.setSpan(new TextAppearanceSpan(appCompatTextView.getContext(), 2131953168), 0, string.length(), 33);
                string.setSpan(new UnderlineSpan(), 0, string.length(), 33);
                appCompatTextView.setText(string);
                // Example: for the set {FEATURE_LOCK_PAY, FEATURE_LOCK_SCREEN_OFF} the pay and
                // screen-off rows become visible, the power-off and pass rows become gone, and
                // only the screen-off row has its texts rewritten.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    DeviceSupportFeature deviceSupportFeature = (DeviceSupportFeature) entry.getKey();
                    Object value = entry.getValue();
                    ConstraintLayout constraintLayout = (ConstraintLayout) value;
                    // 0 = VISIBLE, 8 = GONE
                    int visibility = set.contains(deviceSupportFeature) ? 0 : 8;
                    constraintLayout.setVisibility(visibility);
                    // Screen-off texts are set only when that row ended up visible, so a hidden
                    // row keeps whatever text it had.
                    if (constraintLayout.getVisibility() == 0 && deviceSupportFeature == DeviceSupportFeature.FEATURE_LOCK_SCREEN_OFF) {
                        DeviceType deviceType = lostModeGuideFragment.getLostModeViewModel().deviceType;
                        String screenOffTitle;
                        // PHONE, TAB, WATCH and VR each get their own title; any other device type
                        // falls back to the phone title.
                        switch (deviceType) {
                            case PHONE:
                                screenOffTitle = lostModeGuideFragment.getString(2131886573);
                                break;
                            case TAB:
                                screenOffTitle = lostModeGuideFragment.getString(2131886601);
                                break;
                            case WATCH:
                                screenOffTitle = lostModeGuideFragment.getString(2131886603);
                                break;
                            case VR:
                                screenOffTitle = lostModeGuideFragment.getString(2131886569);
                                break;
                            default:
                                screenOffTitle = lostModeGuideFragment.getString(2131886573);
                                break;
                        }
                        String screenOffDescription;
                        // The description switch mirrors the title switch and again uses the phone
                        // string for unlisted device types.
                        switch (lostModeGuideFragment.getLostModeViewModel().deviceType) {
                            case PHONE:
                                screenOffDescription = lostModeGuideFragment.getString(2131887235);
                                break;
                            case TAB:
                                screenOffDescription = lostModeGuideFragment.getString(2131887237);
                                break;
                            case WATCH:
                                screenOffDescription = lostModeGuideFragment.getString(2131887238);
                                break;
                            case VR:
                                screenOffDescription = lostModeGuideFragment.getString(2131887232);
                                break;
                            default:
                                screenOffDescription = lostModeGuideFragment.getString(2131887235);
                                break;
                        }
                        lostModeGuideFragment.getBinding().content.screenOffTitle.setText(screenOffTitle);
                        lostModeGuideFragment.getBinding().content.screenOffDescription.setText(screenOffDescription);
                    }
                }
                // Runs after the loop on every emit: for a watch the finder message container is
                // set to GONE (8), whatever features the set holds.
                if (lostModeGuideFragment.getLostModeViewModel().deviceType == DeviceType.WATCH) {
                    View view = lostModeGuideFragment.getBinding().content.msgFinderContainer;
                    view.setVisibility(8);
                }
                return unit;
        }
    }
}
