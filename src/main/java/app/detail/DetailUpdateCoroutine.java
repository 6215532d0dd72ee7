/*
 * One coroutine body class with two behaviours, picked by caseIndex, that both act on a
 * PeopleDetailFragment. Case 0 takes a PeopleDetailUiData snapshot and rebinds the fragment's
 * GridPanelBaseBinding from it. That covers the image, presence icon and text, status text and
 * colour, footer time, satellite and error rows, the sharing switch with its remaining-time text,
 * and the ObtaZo header, title and remove button. Case 1 passes the received Od.A_2 and a new
 * PeopleDetailLambda to Od.C_2.u. Neither body suspends: invoke builds an instance through create,
 * runs it at once and returns the unit value.
 */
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
import app.util3.ServerHelper;
import com.samsung.android.app.find.core.model.location.LocationModel;
import com.samsung.android.app.find.core.model.location.LocationType;
import com.samsung.android.app.find.core.model.type.PresenceType;
import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class DetailUpdateCoroutine extends lc.i implements tc.c_2 {
    public final PeopleDetailFragment fragment;

    /**
     * 0 selects the snapshot-binding body and any other value the Od.C_2.u call. create maps 0 to
     * 0 and everything else to 1.
     */
    public final int caseIndex;
    /**
     * Argument stored by create. invokeSuspend casts it to PeopleDetailUiData in case 0 and to
     * Od.A_2 otherwise.
     */
    public Object value;

    public DetailUpdateCoroutine(PeopleDetailFragment peopleDetailFragment, jc.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.fragment = peopleDetailFragment;
    }

    @Override
    public final jc.c_2 create(Object obj, jc.c_2 continuation) {
        // Each call builds a fresh instance bound to the same fragment and stores obj in it, so
        // every run gets its own value.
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
        // The casts enforce the argument type of the chosen case and throw ClassCastException on a
        // mismatch. A null snapshot passes the cast and is handled in the body.
        switch (caseIndex) {
            case 0:
                DetailUpdateCoroutine coroutine = (DetailUpdateCoroutine) create((PeopleDetailUiData) obj, (jc.c_2) obj2);
                fc.y_2 unit = fc.y_2.a;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                DetailUpdateCoroutine coroutine2 = (DetailUpdateCoroutine) create((Od.A_2) obj, (jc.c_2) obj2);
                fc.y_2 unit2 = fc.y_2.a;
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
                kc.a coroutineSingletons = kc.a.COROUTINE_SUSPENDED;
                fc.y_2 unit = fc.y_2.a;
                s3.b_2.a0(obj);
                PeopleDetailUiData peopleDetailUiData = (PeopleDetailUiData) this.value;
                // A null snapshot skips all binding and goes straight to the else branch at the
                // end.
                if (peopleDetailUiData != null) {
                    info = peopleDetailUiData.info;
                    GridPanelBaseBinding binding = this.fragment.binding;
                    uc.k_2.c(binding);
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
                    // Only ONLINE gets the first resource id; every other presence value gets the
                    // second.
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
                    // The colour of valueView depends only on isShareActive, chosen from two
                    // colour resources.
                    int colorRes = info.isShareActive() ? 2131035856 : 2131034474;
                    AppCompatImageView iconView = binding.iconView;
                    uc.k_2.e(iconView, "image");
                    ServerHelper.loadImageInto(iconView, info.imageUri, userName, true);
                    AppCompatTextView statusView = binding.statusView;
                    uc.k_2.e(statusView, "name");
                    ServerHelper.setPresenceDescription(statusView, userName, info.presence, info.hasAnyPeopleShare());
                    binding.arrowView.setImageDrawable(com.bumptech.glide.c_2.N(context, res));
                    View secondaryIcon = binding.secondaryIcon;
                    uc.k_2.e(secondaryIcon, "shareIcon");
                    // The share icon follows hasAnyPeopleShare, whether or not sharing is
                    // currently active. 0 and 8 are View.VISIBLE and View.GONE.
                    secondaryIcon.setVisibility(info.hasAnyPeopleShare() ? 0 : 8);
                    valueView.setTextColor(this.fragment.r().getColor(colorRes, null));
                    // name is the display fallback used by the formatted strings below. When
                    // userName passes the l0 test, a fixed string resource replaces it.
                    String name = (Ld.m_2.l0(userName))?
                            this.fragment.s(2131887210): userName;
                    String desc = location != null?
                            location.getAddress(): null;
                    String status = "";
                    // The first matching branch sets the status text, so order matters. With
                    // active sharing, refreshing wins, then an address that is null or passes l0,
                    // then the address itself, possibly extended with the place name. Without
                    // active sharing the branches test a received share not still waiting, a sent
                    // share, a pending ObtaZo wait and family membership, in that order, and fall
                    // back to empty text.
                    if (info.isShareActive() && isRefreshing) {
                        desc = this.fragment.s(2131886565);
                    } else if (info.isShareActive() && (desc == null || Ld.m_2.l0(desc))) {
                        desc = this.fragment.s(2131886320);
                    } else if (info.isShareActive()) {
                        String placeName2 = location != null?
                                location.getPlaceName(): null;
                        // Only a place name that is non-null and fails the l0 test changes desc.
                        // The builder holds the address, a space and the string3 text, and y_2.q
                        // receives that builder together with a space and the place name.
                        if (placeName2 != null && !Ld.m_2.l0(placeName2)) {
                            String string3 = this.fragment.s(2131886163);
                            uc.k_2.e(string3, "getString(...)");
                            desc = androidx.recyclerview.widget.y_2.q(new StringBuilder().append(desc).append(" ").append(string3), " ", placeName2);
                        }
                        if (desc == null) {
                            desc = "";
                        }
                    }
                    else if (info.hasAnyPeopleShare() && !info.isWaitingPeopleShare) {
                        String string5 = this.fragment.s(2131886208);
                        uc.k_2.c(string5);
                        desc = string5;
                    } else if (hasSendPeopleShare) {
                        // Passes name rather than userName, so the fallback string is shown
                        // whenever userName passed l0.
                        String formatString = this.fragment.t(2131886362, name);
                        uc.k_2.c(formatString);
                        desc = formatString;
                    } else if (isWaitingObtaZo) {
                        String formatString2 = this.fragment.t(2131887108, name);
                        uc.k_2.c(formatString2);
                        desc = formatString2;
                    } else if (isFamilyUser) {
                        String string8 = this.fragment.s(2131886411);
                        uc.k_2.e(string8, "getString(...)");
                        desc = string8;
                    } else {
                        desc = status;
                    }
                    valueView.setText(desc);
                    View detailView = binding.detailView;
                    uc.k_2.e(detailView, "locationFailDesc");
                    // The not-found error row shows only while sharing is active, not refreshing,
                    // and isShowNotFoundError is set.
                    detailView.setVisibility(!isRefreshing && info.isShareActive() && info.isShowNotFoundError ? 0 : 8);
                    View actionLayout = binding.actionLayout;
                    uc.k_2.e(actionLayout, "satelliteInfoContainer");
                    LocationType source;
                    // Null-safe chain: a missing location or source yields false and hides the
                    // satellite row. Only LocationType.SATELLITE shows it.
                    boolean visible =
                            location != null && (source =
                                    location.getSource()) != null &&
                                    source.equals(LocationType.SATELLITE);

                    actionLayout.setVisibility(!visible ? 8 : 0);
                    uc.k_2.e(footerText, "time");
                    String addr = location != null?
                            location.getAddress(): null;
                    // A true showTime hides the footer. It is true when the address is null or
                    // passes l0, when sharing is inactive, or while refreshing.
                    boolean showTime = !((addr != null ) && !Ld.m_2.l0(addr))
                            || !info.isShareActive()
                            || isRefreshing;

                    footerText.setVisibility(showTime ? 8 :0 );
                    String addr2 =
                            location != null?
                            location.getAddress() : null;
                    // The text is set even when the footer is hidden. An address that is null or
                    // passes l0 gives empty text; otherwise TimeUtil.formatElapsed formats the
                    // location's timestamp.
                    String timeText =
                            addr2 != null  && !Ld.m_2.l0(addr2)?
                            TimeUtil.formatElapsed(context,
                                    location != null ? location.getTimestamp() : null) : "";
                    footerText.setText(timeText);

                    // Makes the same choice as name, with the test written the other way round; it
                    // is used for the ObtaZo title below.
                    String name2 = !Ld.m_2.l0(userName) ? userName
                            : this.fragment.s(2131887210);
                    GridPanelBaseBinding grid = this.fragment.binding;
                    uc.k_2.c(grid);
                    SwitchItem switchItem = grid.switchItem;

                    // The switch mirrors hasSendPeopleShare. Its description is rewritten and
                    // shown only while that flag is true, so stale text stays hidden otherwise.
                    switchItem.setSwitchChecked(hasSendPeopleShare);

                    if (hasSendPeopleShare) {
                        long remainTime = peopleDetailUiData.remainingTime;
                        String desc2 = "";
                        // remainingTime is in milliseconds and is first matched against this exact
                        // constant, which gets its own string. Below one hour it becomes whole
                        // minutes, e.g. 150000 ms gives 2. Under one minute, including any
                        // negative value, uses a separate string. Below 24 hours it becomes whole
                        // hours, e.g. 5400000 ms gives 1 through integer division. 24 hours or
                        // more leaves the text empty.
                        if (remainTime == 30000000000000L) {
                            desc2 = this.fragment.s(2131886487);
                            uc.k_2.e(desc2, "getString(...)");
                        } else if (remainTime < 3600000) {
                            long min = remainTime / 1000 / 60;
                            if (min < 1) {
                                desc2 = this.fragment.s(2131886512);
                                uc.k_2.c(desc2);
                            } else {
                                // getQuantityString picks the plural form from the count cast to
                                // int and formats the text with the long value.
                                desc2 = this.fragment.r().getQuantityString(2131755016, (int) min, Long.valueOf(min));
                                uc.k_2.c(desc2);
                            }
                        } else if (remainTime < 86400000) {
                            long hrs = remainTime / 1000 / 60 / 60;
                            String string13 = this.fragment.r().getQuantityString(2131755013, (int) hrs, Long.valueOf(hrs));
                            uc.k_2.c(string13);
                            desc2 = string13;
                        }
                        switchItem.setDescriptionText(desc2);
                    }

                    switchItem.setDescriptionVisible(hasSendPeopleShare);

                    View headerLayout = grid.headerLayout;
                    uc.k_2.e(headerLayout, "childLocationSharing");
                    // The header row follows showObtaZoMenu. The title prefers the waiting text
                    // formatted with name2, then picks one of two strings by isObtaZoOn.
                    headerLayout.setVisibility(peopleDetailUiData.showObtaZoMenu ? 0 : 8);
                    grid.titleView.setText(isWaitingObtaZo ? this.fragment.t(2131887108, name2) :
                            peopleDetailUiData.isObtaZoOn ? this.fragment.s(2131886282) :
                                    this.fragment.s(2131886281));
                    View actionButton = grid.actionButton;
                    uc.k_2.e(actionButton, "removeButton");
                    // Every one of these must hold for the remove button to show: no ObtaZo in
                    // either direction, a people share in at least one direction, and a non-family
                    // user.
                    boolean show = !info.hasReceiveObtaZo && !info.hasSendObtaZo
                            && (info.hasReceivePeopleShare || hasSendPeopleShare) && !isFamilyUser;

                    actionButton.setVisibility(!show ? 8 : 0);
                } else {
                    // Reached only with a null snapshot; the binding is left exactly as it was.
                    this.fragment.q().V(null);
                }
                return unit;
            default:
                kc.a coroutineSingletons2 = kc.a.COROUTINE_SUSPENDED;
                fc.y_2 unit2 = fc.y_2.a;
                s3.b_2.a0(obj);
                // Case 1 passes the Od.A_2 received through create, two nulls, a fresh
                // PeopleDetailLambda on this fragment and the value 3 to Od.C_2.u.
                Od.C_2.u(
                (Od.A_2) this.value,
                null,
                null,
                new PeopleDetailLambda(this.fragment, null, 0),
                   3
           );
                return unit2;
        }
    }
}
