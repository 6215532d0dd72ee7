package app.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.device.ui.PeopleDetailUiData;
import app.device.ui.PeopleInfoUiData;
import app.permission.TimeUtil;
import app.ui.binding.GridPanelBaseBinding;
import app.util3.BindingAdapters;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.ui.widget.SwitchItem;

/**
 * One class serving two coroutine bodies chosen by caseIndex: 0 binds people detail data to the
 * view, 1 launches a further job.
 */
public final class DetailUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PeopleDetailFragment fragment;

    public final int caseIndex;
    public Object value;

    public DetailUpdateCoroutine(PeopleDetailFragment peopleDetailFragment, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = peopleDetailFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (caseIndex) {
            case 0:
                DetailUpdateCoroutine coroutine = new DetailUpdateCoroutine(this.fragment, continuation, 0);
                coroutine.value = obj;
                return coroutine;
            default:
                DetailUpdateCoroutine updateCoroutine = new DetailUpdateCoroutine(this.fragment, continuation, 1);
                updateCoroutine.value = obj;
                return updateCoroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                DetailUpdateCoroutine coroutine = (DetailUpdateCoroutine) create((PeopleDetailUiData) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                DetailUpdateCoroutine coroutine2 = (DetailUpdateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                coroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0:
                PeopleInfoUiData info;
                boolean hasSendPeopleShare;
                String userName;
                boolean isRefreshing;
                LocationModel location;
                int res;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                kotlin.ResultKt.throwOnFailure(obj);
                PeopleDetailUiData peopleDetailUiData = (PeopleDetailUiData) this.value;
                // Null data means the person is gone, so the screen is popped instead.
                if (peopleDetailUiData != null) {
                    info = peopleDetailUiData.info;
                    GridPanelBaseBinding binding = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    AppCompatTextView footerText = binding.footerText;
                    TextView valueView = binding.valueView;
                    Context context = this.fragment.a0();
                    PresenceType presence = info.presence;
                    boolean isFamilyUser = info.isFamilyUser;
                    boolean isWaitingObtaZo = info.isWaitingObtaZo;
                    hasSendPeopleShare = info.hasSendPeopleShare;
                    userName = info.userName;
                    isRefreshing = info.isRefreshing;
                    location = info.location;
                    switch (presence) {
                        case ONLINE: {
                            res = 2131165710;
                            break;
                        }
                        default: {
                            res = 2131165709;
                            break;
                        }
                    }
                    int colorRes = info.isShareActive() ? 2131035856 : 2131034474;
                    AppCompatImageView iconView = binding.iconView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iconView, "image");
                    BindingAdapters.loadImage(iconView, info.imageUri, userName, true);
                    AppCompatTextView statusView = binding.statusView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "name");
                    BindingAdapters.setNameWithDescription(statusView, userName, info.presence, info.hasAnyPeopleShare());
                    binding.arrowView.setImageDrawable(com.bumptech.glide.c_2.N(context, res));
                    View secondaryIcon = binding.secondaryIcon;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(secondaryIcon, "shareIcon");
                    secondaryIcon.setVisibility(info.hasAnyPeopleShare() ? 0 : 8);
                    valueView.setTextColor(this.fragment.r().getColor(colorRes, null));
                    String name = (kotlin.text.StringsKt.isBlank(userName))?
                            this.fragment.s(2131887210): userName;
                    String desc = location != null?
                            location.getAddress(): null;
                    String status = "";
                    // Order matters: refreshing beats a missing address, which beats the address
                    // with place name; non-active shares fall through to share or family state
                    // messages.
                    if (info.isShareActive() && isRefreshing) {
                        desc = this.fragment.s(2131886565);
                    } else if (info.isShareActive() && (desc == null || kotlin.text.StringsKt.isBlank(desc))) {
                        desc = this.fragment.s(2131886320);
                    } else if (info.isShareActive()) {
                        String placeName2 = location != null?
                                location.getPlaceName(): null;
                        if (placeName2 != null && !kotlin.text.StringsKt.isBlank(placeName2)) {
                            String string3 = this.fragment.s(2131886163);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            // Example: address "Main St", joiner "near", place "Home" gives "Main
                            // St near Home".
                            desc = androidx.recyclerview.widget.y_2.q(new StringBuilder().append(desc).append(" ").append(string3), " ", placeName2);
                        }
                        // A null address with a place name yields "null near ..."; without a place
                        // name null becomes empty.
                        if (desc == null) {
                            desc = "";
                        }
                    }
                    else if (info.hasAnyPeopleShare() && !info.isWaitingPeopleShare) {
                        String string5 = this.fragment.s(2131886208);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(string5);
                        desc = string5;
                    } else if (hasSendPeopleShare) {
                        String formatString = this.fragment.t(2131886362, name);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(formatString);
                        desc = formatString;
                    } else if (isWaitingObtaZo) {
                        String formatString2 = this.fragment.t(2131887108, name);
                        kotlin.jvm.internal.Intrinsics.checkNotNull(formatString2);
                        desc = formatString2;
                    } else if (isFamilyUser) {
                        String string8 = this.fragment.s(2131886411);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                        desc = string8;
                    } else {
                        desc = status;
                    }
                    valueView.setText(desc);
                    View detailView = binding.detailView;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailView, "locationFailDesc");
                    // Not-found error shows only for an active share that is not refreshing.
                    detailView.setVisibility(!isRefreshing && info.isShareActive() && info.isShowNotFoundError ? 0 : 8);
                    View actionLayout = binding.actionLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionLayout, "satelliteInfoContainer");
                    LocationType source;
                    boolean visible =
                            location != null && (source =
                                    location.getSource()) != null &&
                                    source.equals(LocationType.SATELLITE);

                    actionLayout.setVisibility(!visible ? 8 : 0);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(footerText, "time");
                    String addr = location != null?
                            location.getAddress(): null;
                    // Time is hidden when the address is blank, the share is inactive or a refresh
                    // runs.
                    boolean showTime = !((addr != null ) && !kotlin.text.StringsKt.isBlank(addr))
                            || !info.isShareActive()
                            || isRefreshing;

                    footerText.setVisibility(showTime ? 8 :0 );
                    String addr2 =
                            location != null?
                            location.getAddress() : null;
                    String timeText =
                            addr2 != null  && !kotlin.text.StringsKt.isBlank(addr2)?
                            TimeUtil.formatElapsed(context,
                                    location != null ? location.getTimestamp() : null) : "";
                    footerText.setText(timeText);

                    String name2 = !kotlin.text.StringsKt.isBlank(userName) ? userName
                            : this.fragment.s(2131887210);
                    GridPanelBaseBinding grid = this.fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(grid);
                    SwitchItem switchItem = grid.switchItem;

                    switchItem.setSwitchChecked(hasSendPeopleShare);

                    if (hasSendPeopleShare) {
                        long remainTime = peopleDetailUiData.remainingTime;
                        String desc2 = "";
                        // This sentinel remaining time gets its own text rather than a duration.
                        if (remainTime == 30000000000000L) {
                            desc2 = this.fragment.s(2131886487);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(desc2, "getString(...)");
                        } else if (remainTime < 3600000) {
                            long min = remainTime / 1000 / 60;
                            if (min < 1) {
                                desc2 = this.fragment.s(2131886512);
                                kotlin.jvm.internal.Intrinsics.checkNotNull(desc2);
                            } else {
                                desc2 = this.fragment.r().getQuantityString(2131755016, (int) min, Long.valueOf(min));
                                kotlin.jvm.internal.Intrinsics.checkNotNull(desc2);
                            }
                        } else if (remainTime < 86400000) {
                            long hrs = remainTime / 1000 / 60 / 60;
                            String string13 = this.fragment.r().getQuantityString(2131755013, (int) hrs, Long.valueOf(hrs));
                            kotlin.jvm.internal.Intrinsics.checkNotNull(string13);
                            desc2 = string13;
                        }
                        switchItem.setDescriptionText(desc2);
                    }

                    switchItem.setDescriptionVisible(hasSendPeopleShare);

                    View headerLayout = grid.headerLayout;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(headerLayout, "childLocationSharing");
                    headerLayout.setVisibility(peopleDetailUiData.showObtaZoMenu ? 0 : 8);
                    grid.titleView.setText(isWaitingObtaZo ? this.fragment.t(2131887108, name2) :
                            peopleDetailUiData.isObtaZoOn ? this.fragment.s(2131886282) :
                                    this.fragment.s(2131886281));
                    View actionButton = grid.actionButton;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(actionButton, "removeButton");
                    // Remove is offered only for a plain people share with no family share on
                    // either side and a non-family user.
                    boolean show = !info.hasReceiveObtaZo && !info.hasSendObtaZo
                            && (info.hasReceivePeopleShare || hasSendPeopleShare) && !isFamilyUser;

                    actionButton.setVisibility(!show ? 8 : 0);
                } else {
                    this.fragment.q().V(null);
                }
                return unit;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                kotlin.ResultKt.throwOnFailure(obj);
                // Launches the people detail lambda in the given scope with default context and
                // start.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.value, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PeopleDetailLambda(this.fragment, null, 0));
                return unit2;
        }
    }
}
