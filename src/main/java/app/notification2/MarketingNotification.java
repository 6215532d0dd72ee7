/*
 * Adds notification display fields (texts, icons, pictures, flip and effect settings, link actions
 * and buttons) to a MarketingMessage and ties its checks to the system notification shade. The
 * availability checks combine the base checks with canShowNotification for the channel.
 * checkDisplayConditions also requires that the notification for displayId is not already showing.
 * clearDisplayData records a feedback event for a displayed card before handing cleanup to the
 * base class, and toBundle flattens all fields, including the ActionInfo bundles, into one Bundle.
 */
package app.notification2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import app.device2.DeviceInfo;
import app.log.Logger2;
import app.notification.DisplayState;
import app.notification.PushEventType;
import app.store.MarketingDatabase;

public final class MarketingNotification extends MarketingMessage {
    public boolean bigIcon;
    public String ticker;
    public int flipType;
    public int effectType;
    public String contentTitle;
    public String contentText;
    public String subContentText;
    public String smallIcon;
    public String largeIcon;
    public String bigPicture;
    public String banner;
    public ArrayList linkActions;
    public ArrayList buttons;
    public int flipPeriod;
    /**
     * Created empty in the constructor and never reassigned, so toBundle can test isEmpty without
     * a null check; the same holds for effectFlipPaths.
     */
    public final ArrayList flipPaths;
    public int flipAnim;
    public int effectFlipPeriod;
    public final ArrayList effectFlipPaths;
    public int effectFlipAnim;

    public MarketingNotification(String messageId, String messageType, String content, int displayId) {
        super(messageId, messageType, content, displayId);
        this.flipPaths = new ArrayList();
        this.effectFlipPaths = new ArrayList();
    }

    @Override
    public final boolean checkDisplayConditions(Context context) {
        // All three checks must hold; a notification already visible under the same displayId
        // blocks display even if the base conditions pass.
        return super.checkDisplayConditions(context) && canShowNotification(context, this.channelType) && !DeviceInfo.isNotificationVisible(context, this.displayId);
    }

    @Override
    public final boolean isAvailable(Context context) {
        // Passes false as the second argument to isDisplayable, and does not check visibility in
        // the shade, unlike checkDisplayConditions.
        return checkOptIn(context) && isDisplayable(context, false) && canShowNotification(context, this.channelType);
    }

    @Override
    public final void clearDisplayData(Context context) {
        MarketingDatabase database = MarketingDatabase.open(context);
        // If the database cannot be opened, no feedback is written and the base cleanup is skipped
        // as well.
        if (database == null) {
            Logger2.error("NotificationManager", "fail to clear. db open fail");
            return;
        }
        DisplayState displayState = DisplayState.DISPLAYED;
        String messageId = this.messageId;
        // Feedback is generated only for a card whose stored state is DISPLAYED; other states go
        // straight to the base cleanup.
        if (displayState.equals(database.getCardState(messageId))) {
            // When either the app's target SDK or the device is below Android S, the code cannot
            // use visibility, so it always reports NONE_REACTION.
            if (DeviceInfo.getTargetSdkVersion(context) < Build.VERSION_CODES.S || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Logger2.infoFor("NotificationManager", messageId, "clearDisplayedMarketing. generate none_reaction feedback");
                FeedbackSender.addFeedback(context, messageId, PushEventType.NONE_REACTION, null);
            } else {
                // A notification no longer visible and not redirected is treated as clicked
                boolean visible = DeviceInfo.isNotificationVisible(context, this.displayId);
                Logger2.infoFor("NotificationManager", messageId, "clearDisplayedMarketing. visible to user:" + visible + ", isRedirected:" + database.isLandingRedirected(messageId));
                // On S and above, a notification still visible counts as no reaction. One gone and
                // not redirected counts as CLICKED, and one gone after a landing redirect produces
                // no feedback here.
                if (visible) {
                    FeedbackSender.addFeedback(context, messageId, PushEventType.NONE_REACTION, null);
                } else if (!database.isLandingRedirected(messageId)) {
                    FeedbackSender.addFeedback(context, messageId, PushEventType.CLICKED, null);
                }
            }
        }
        // The base cleanup runs while the database is still open, and the database is closed only
        // afterwards.
        super.clearDisplayData(context);
        database.close();
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = super.toBundle();
        bundle.putString("ticker", this.ticker);
        bundle.putInt("f_type", this.flipType);
        bundle.putInt("e_type", this.effectType);
        bundle.putString("content_title", this.contentTitle);
        bundle.putString("content_text", this.contentText);
        bundle.putString("sub_content_text", this.subContentText);
        bundle.putString("small_icon", this.smallIcon);
        bundle.putString("large_icon", this.largeIcon);
        bundle.putString("big_picture", this.bigPicture);
        bundle.putString("banner", this.banner);
        bundle.putBoolean("noti_big_icon", this.bigIcon);
        // Flip keys are written only when there are paths, so a reader sees no f_flip_period or
        // f_flip_anim at all for a notification without flipping.
        if (!this.flipPaths.isEmpty()) {
            bundle.putStringArrayList("f_flip_path", this.flipPaths);
            bundle.putInt("f_flip_period", this.flipPeriod);
            bundle.putInt("f_flip_anim", this.flipAnim);
        }
        if (!this.effectFlipPaths.isEmpty()) {
            bundle.putStringArrayList("e_flip_path", this.effectFlipPaths);
            bundle.putInt("e_flip_period", this.effectFlipPeriod);
            bundle.putInt("e_flip_anim", this.effectFlipAnim);
        }
        ArrayList linkActions = this.linkActions;
        if (linkActions != null) {
            ArrayList linkUris = new ArrayList();
            // At most five link actions are stored, under "click_link0" to "click_link4"; later
            // actions are dropped.
            for (int i = 0; i < 5 && i < linkActions.size(); i++) {
                ActionInfo actionInfo = (ActionInfo) linkActions.get(i);
                bundle.putBundle("click_link" + i, actionInfo.toBundle());
                String linkTarget = actionInfo.getLinkTarget();
                if (!TextUtils.isEmpty(linkTarget)) {
                    linkUris.add(linkTarget);
                }
            }
            // "link_uris" is omitted entirely when no stored action has a non-empty target, for
            // example when every link is of type "ignore".
            if (!linkUris.isEmpty()) {
                bundle.putStringArray("link_uris", (String[]) linkUris.toArray(new String[0]));
            }
        }
        ArrayList buttons = this.buttons;
        if (buttons != null) {
            ArrayList buttonLinkUris = new ArrayList();
            // Up to three buttons are stored as "noti_button0" to "noti_button2", each holding its
            // title and at most five action bundles under the same click_link keys.
            for (int i = 0; i < 3 && i < buttons.size(); i++) {
                ButtonInfo buttonInfo = (ButtonInfo) buttons.get(i);
                String key = "noti_button" + i;
                Bundle buttonBundle = new Bundle();
                buttonBundle.putString("title", buttonInfo.title);
                for (int j = 0; j < 5 && j < buttonInfo.actions.size(); j++) {
                    buttonBundle.putBundle("click_link" + j, ((ActionInfo) buttonInfo.actions.get(j)).toBundle());
                }
                bundle.putBundle(key, buttonBundle);
                for (int j = 0; j < buttonInfo.actions.size(); j++) {
                    String buttonLinkTarget = ((ActionInfo) buttonInfo.actions.get(j)).getLinkTarget();
                    if (!TextUtils.isEmpty(buttonLinkTarget)) {
                        buttonLinkUris.add(buttonLinkTarget);
                    }
                }
            }
        }
        return bundle;
    }

    @Override
    public final boolean isSilentType() {
        // Silent only if the base type is silent, flipType is 1 to 3, and effectType is 1, 2, 4 or
        // 5. For example, flipType 2 with effectType 3 returns false.
        if (super.isSilentType()) {
            int flip = this.flipType;
            if (flip >= 1 && flip <= 3) {
                int effect = this.effectType;
                if (effect == 1 || effect == 2 || effect == 4 || effect == 5) {
                    return true;
                }
            }
        }
        return false;
    }
}
