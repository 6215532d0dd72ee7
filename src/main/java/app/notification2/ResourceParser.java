/*
 * Turns a marketing message's JSON payload, userdata and downloaded resource folder into the
 * fields of a MarketingNotification or PopupResource, choosing the target by type: 0 means
 * notification, anything else popup. The code needs parseUserData to run first, since it sets
 * flipType, effectType or templateType, which onPrepare and applyUserData then use, minus one, as
 * row indexes into the NotificationLayoutKeys tables. onPrepare resolves image files for the keys
 * in those rows, and applyUserData reads text and link actions. Missing arguments raise
 * ConfigException, while absent files, bad JSON or invalid links raise StateException, usually
 * after logging.
 */
package app.notification2;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;

import app.attrs.SdkUtils;
import app.device2.ResourceUtils;
import app.error2.ConfigException;
import app.error2.IoException;
import app.error2.StateException;
import app.log.Logger2;
import app.notification.DefaultSettings;
import app.notification.NotificationLayoutKeys;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceParser extends SdkUtils {
    // 타입
    public final int type;

    /**
     * Any value other than 0 takes the popup branch in every switch below, and the message passed
     * in is cast to the matching class.
     */
    public ResourceParser(int type) {
        super();
        this.type = type;
    }

    /**
     * Empty or null input returns the default without parsing; a string that Color.parseColor
     * rejects, such as "zz", also falls back instead of throwing.
     */
    public static int parseColorOrDefault(int defValue, String color) {
        if (TextUtils.isEmpty(color)) {
            return defValue;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static void parseImageField(String resource, MarketingNotification notification, String field)
            throws ConfigException, StateException {
        if (TextUtils.isEmpty(resource) || TextUtils.isEmpty(field)) {
            throw new ConfigException();
        }

        // Rolling images are numbered keys: with flip_f1 to flip_f3 present, three paths are
        // appended and the loop stops at flip_f4; a missing flip_f1 is an error, and at most ten
        // are read.
        if ("flip_f".equals(field) || "flip_e".equals(field)) {
            // 4. 롤링 이미지
            // : flip_f1~10, flip_e1~10
            for (int i = 1; i <= 10; ++i) {
                String rollingImage = ResourceUtils.findResource(resource, field + i, DefaultSettings.IMAGE_EXTENSIONS);
                if (rollingImage == null) {
                    if (i == 1) {
                        // 파일 누락 1(오류)
                        throw new StateException();
                    }
                    // 파일 누락 0(정상)
                    break;
                }

                if ("flip_f".equals(field)) {
                    notification.flipPaths.add(rollingImage);
                } else {
                    notification.effectFlipPaths.add(rollingImage);
                }
            }
            return;
        }
        // The lookup happens before the field checks so both icons can be stored even when null,
        // because app icons are optional.
        String imageKey = ResourceUtils.findResource(resource, field, DefaultSettings.IMAGE_EXTENSIONS);
        // 1. 앱아이콘 smallIcon, largeIcon 없어도 됨
        if ("largeIcon".equals(field)) {
            notification.largeIcon = imageKey;
            return;
        } else if ("smallIcon".equals(field)) {
            notification.smallIcon = imageKey;
            return;
        }
        // 그외 오류
        if (imageKey == null) {
            // 2. 그외 이미지 누락 1(오류)
            throw new StateException();
        }
        // 3. 큰 이미지 누락 1(오류)
        if ("bigPicture".equals(field)) {
            // Any other field must resolve to a file, but only bigPicture and banner are stored;
            // other found keys pass the check without being kept.
            notification.bigPicture = imageKey;
        } else if ("banner".equals(field)) {
            notification.banner = imageKey;
        }
    }

    public static void parseTextField(MarketingNotification notification, JSONObject data, String field)
            throws ConfigException, JSONException {
        if (data == null || TextUtils.isEmpty(field)) {
            throw new ConfigException();
        }

        // contentTitle and contentText use getString, so a missing key throws JSONException to the
        // caller; subContentText uses optString with a null default, so a missing key passes null
        // to wrapWithDirectionMark. Unknown field names are ignored.
        switch (field) {
            case "contentTitle":
                notification.contentTitle = SdkUtils.wrapWithDirectionMark(data.getString(field), false);
                break;
            case "contentText":
                notification.contentText = SdkUtils.wrapWithDirectionMark(data.getString(field), false);
                break;
            case "subContentText":
                notification.subContentText = SdkUtils.wrapWithDirectionMark(data.optString(field, null), false);
                break;
        }
    }

    public static void parsePopupField(PopupResource popup, JSONObject body, String field)
            throws ConfigException, StateException, JSONException {
        if (body == null || TextUtils.isEmpty(field)) {
            throw new ConfigException();
        }
        if ("body".equals(field)) {
            // The body is direction-marked with true, unlike the notification texts, then
            // converted from HTML; any conversion error becomes StateException. Fields other than
            // body and web are ignored.
            String text = SdkUtils.wrapWithDirectionMark(body.getString("body"), true);
            try {
                popup.bodyText = Html.fromHtml(text);
            } catch (Exception e) {
                throw new StateException();
            }
            return;
        } else if ("web".equals(field)) {
            popup.webUrl = body.getString(field);
            return;
        }
    }

    /**
     * 이미지 파일 상대 경로 설정
     */
    @Override
    public final void onPrepare(Context context, MarketingMessage message) throws ConfigException, StateException {
        switch (type) {
            case 0:
                if (context == null) {
                    throw new ConfigException();
                }
                String resource = ResourceUtils.resourceDir(context, message.messageId);
                MarketingNotification notification = (MarketingNotification) message;

                // flipType and effectType are 1-based values set by parseUserData; subtracting one
                // picks the row of key names, so flipType 2 reads iconKeys[1].
                int flipType = notification.flipType - 1;
                int effectType = notification.effectType - 1;
                for (int f = 0; f < NotificationLayoutKeys.iconKeys[flipType].length; ++f) {
                    parseImageField(resource, notification, NotificationLayoutKeys.iconKeys[flipType][f]);
                }

                for (int b = 0; b < NotificationLayoutKeys.pictureKeys[effectType].length; ++b) {
                    parseImageField(resource, notification, NotificationLayoutKeys.pictureKeys[effectType][b]);
                }
                break;
            default:
                if (context == null) {
                    throw new ConfigException();
                }
                String root = ResourceUtils.resourceDir(context, message.messageId);
                PopupResource resourcePopup = (PopupResource) message;
                int btmpos = resourcePopup.templateType - 1;
                // Every key in the template's row must be non-empty and the resource dir must
                // resolve, but only popupmain is looked up on disk, and it is mandatory.
                for (String imageKey : NotificationLayoutKeys.popupKeys[btmpos]) {
                    if (TextUtils.isEmpty(root) || TextUtils.isEmpty(imageKey)) {
                        throw new ConfigException();
                    }
                    if ("popupmain".equals(imageKey)) {
                        String imagePath = ResourceUtils.findResource(root, imageKey, DefaultSettings.IMAGE_EXTENSIONS);
                        if (imagePath == null) {
                            throw new StateException();
                        }
                        resourcePopup.mainImage = imagePath;
                    }
                }
        }
    }

    /**
     * userdata 텍스트 및 링크 파싱
     */
    @Override
    public final void applyUserData(Context context, MarketingMessage base, JSONObject userData)
            throws ConfigException, IoException, StateException {
        switch (type) {
            case 0:
                String traceId = base.messageId;

                if (userData == null) {
                    throw new ConfigException();
                }
                MarketingNotification message = (MarketingNotification) base;

                try {
                    // getString makes the ticker required, and each newline becomes a space so a
                    // two-line ticker is joined into one line.
                    message.ticker = userData.getString("ticker").replaceAll("\n", " ");
                    int flipType = message.flipType - 1;
                    int effectType = message.effectType - 1;

                    // - 텍스트
                    for (int i = 0; i < NotificationLayoutKeys.titleTextKeys[flipType].length; ++i) {
                        parseTextField(message, userData, NotificationLayoutKeys.titleTextKeys[flipType][i]);
                    }
                    for (int y = 0; y < NotificationLayoutKeys.textKeys[effectType].length; ++y) {
                        parseTextField(message, userData, NotificationLayoutKeys.textKeys[effectType][y]);
                    }

                    // Notification links are validated under category "1"; any invalid entry
                    // aborts the parse before linkActions and buttons are assigned.
                    ArrayList<ActionInfo> actions = ActionInfo.parseList(context, traceId, userData);
                    if (!ActionInfo.areAllValid("1", actions)) {
                        Logger2.log("b", traceId, "fail to parse resource. invalid landing page");
                        throw new StateException();
                    }
                    message.linkActions = actions;
                    message.buttons = ButtonInfo.parseButtons(context, traceId, userData);
                } catch (JSONException e) {
                    Logger2.log("b", traceId, "fail to parse resource. " + e.toString());
                    throw new StateException();
                }
                break;
            default:
                traceId = base.messageId;

                if (userData == null) {
                    throw new ConfigException();
                }
                PopupResource resourcePopup = (PopupResource) base;
                try {
                    // The pop object is required: a missing one throws JSONException, which the
                    // catch below turns into StateException.
                    JSONObject pop = userData.getJSONObject("pop");
                    int btmpos = resourcePopup.templateType - 1;

                    for (int i = 0; i < NotificationLayoutKeys.bodyKeys[btmpos].length; ++i) {
                        parsePopupField(resourcePopup, pop, NotificationLayoutKeys.bodyKeys[btmpos][i]);
                    }

                    // Buttons are read only when bottomVisible; btn1 is then required, btn2
                    // optional.
                    if (resourcePopup.bottomVisible) {
                        JSONObject btn1 = pop.getJSONObject("btn1");
                        String btn1text = btn1.getString("text");
                        // Button labels are cut to ten characters: "Subscribe now" becomes
                        // "Subscribe " with its trailing space.
                        if (btn1text.length() > 10) {
                            btn1text = btn1text.substring(0, 10);
                        }
                        resourcePopup.btn1Text = btn1text;

                        ArrayList<ActionInfo> btn1Links = ActionInfo.parseList(context, traceId, btn1);
                        // btn1Links is stored before validation, so it stays set on the popup even
                        // when the check below throws.
                        resourcePopup.btn1Links = btn1Links;
                        if (!ActionInfo.areAllValid("2", btn1Links)) {
                            Logger2.log("b", traceId, "fail to parse resource. invalid landing page");
                            throw new StateException();
                        }

                        JSONObject btn2 = pop.optJSONObject("btn2");
                        if (null != btn2) {
                            String btn2text = btn2.getString("text");
                            if (btn2text.length() > 10) {
                                btn2text = btn2text.substring(0, 10);
                            }
                            resourcePopup.btn2Text = btn2text;

                            ArrayList<ActionInfo> btn2Links = ActionInfo.parseList(context, traceId, btn2);
                            resourcePopup.btn2Links = btn2Links;
                            if (!ActionInfo.areAllValid("2", btn2Links)) {
                                Logger2.log("b", traceId, "fail to parse resource. invalid landing page");
                                throw new StateException();
                            }
                        }
                    }

                } catch (JSONException e) {
                    Logger2.log("b", traceId, "invalid resource file. " + e.toString());
                    throw new StateException();
                }
        }

    }

    @Override
    public final void parseUserData(Context context, MarketingMessage message, JSONObject userDataset) throws StateException {
        switch (type) {
            case 0:
                super.parseUserData(context, message, userDataset);
                String traceId = message.messageId;
                MarketingNotification notification = (MarketingNotification) message;
                try {
                    JSONObject payload = notification.payload;
                    // getInt makes both f and e required; a missing key is caught below and
                    // reported as invalid userdata.
                    notification.flipType = payload.getInt("f");
                    notification.effectType = payload.getInt("e");
                    notification.bigIcon = userDataset.optBoolean("icon", true);
                    JSONObject anim = userDataset.optJSONObject("fa");
                    // 효과 타입 5는 넘기기 주기가 필요함
                    if (notification.effectType == 5) {
                        notification.effectFlipPeriod = userDataset.getJSONObject("fp").getInt("e");
                        if (notification.effectFlipPeriod <= 0) {
                            Logger2.log("b", traceId, "invalid flipping period");
                            // This StateException is caught by the handler below, which logs again
                            // as invalid userdata and throws a new StateException.
                            throw new StateException();
                        }
                        if (anim != null) {
                            notification.effectFlipAnim = anim.optInt("e");
                        }
                    }
                    // 아이콘 타입 3은 넘기기 주기가 필요함
                    if (notification.flipType == 3) {
                        // Same rule for flipType 3, reading fp.f and fa.f instead.
                        notification.flipPeriod = userDataset.getJSONObject("fp").getInt("f");
                        if (notification.flipPeriod <= 0) {
                            Logger2.log("b", traceId, "invalid flipping period");
                            throw new StateException();
                        }
                        if (anim != null) {
                            notification.flipAnim = anim.optInt("f");
                        }
                    }
                } catch (Exception e) {
                    Logger2.log("b", traceId, "invalid userdata. " + e.toString());
                    throw new StateException();
                }
                break;
            default:
                super.parseUserData(context, message, userDataset);
                PopupResource userDataPopup = (PopupResource) message;
                try {

                    // disturb is true only for exactly 1; a missing key or any other number gives
                    // false, unless the test check below forces it on.
                    userDataPopup.disturb = 1 == userDataset.optInt("disturb", 0);
                    String messageId = userDataPopup.messageId;
                    // A message counts as a test if its type is "test" or its id ends in "test" in
                    // any case: id "promo_TEST" lowercases to "promo_test" and matches.
                    boolean isTest = "test".equals(userDataPopup.messageType)
                            || (messageId != null && messageId.toLowerCase().endsWith("test"));
                    if (isTest) {
                        userDataPopup.disturb = true;
                    }

                    JSONObject payload = userDataPopup.payload;
                    // pop is required and becomes templateType, which onPrepare and applyUserData
                    // use minus one as a table row; bottom and close default to 1, so both are
                    // visible unless set to another value.
                    userDataPopup.templateType = payload.getInt("pop");
                    userDataPopup.bottomVisible = 1 == payload.optInt("bottom", 1);
                    userDataPopup.closeVisible = 1 == payload.optInt("close", 1);
                    userDataPopup.btnAlign = payload.optInt("btnalign", 1);
                    JSONObject color = payload.optJSONObject("color");
                    // Without a color object all five colors take fixed defaults; with one, each
                    // key falls back to the same default on its own when it is missing, since
                    // optString then returns an empty string, or when it cannot be parsed.
                    if (null == color) {
                        userDataPopup.colorBg = -328966;
                        userDataPopup.colorBottom = -657931;
                        userDataPopup.colorBody = -570425344;
                        userDataPopup.colorBtnText = -570425344;
                        userDataPopup.colorLine = -1644826;
                    } else {
                        userDataPopup.colorBg = parseColorOrDefault(-328966, color.optString("bg"));
                        userDataPopup.colorBottom = parseColorOrDefault(-657931, color.optString("bottom"));
                        userDataPopup.colorBody = parseColorOrDefault(-570425344, color.optString("text"));
                        userDataPopup.colorBtnText = parseColorOrDefault(-570425344, color.optString("btntext"));
                        userDataPopup.colorLine = parseColorOrDefault(-1644826, color.optString("line"));
                    }
                } catch (Exception e) {
                    // Any exception, including a missing pop value, is logged in detail and
                    // surfaces as StateException.
                    Logger2.logDetailed("b", message.messageId, "invalid userdata. " + e.toString());
                    throw new StateException();
                }
        }
    }
}
