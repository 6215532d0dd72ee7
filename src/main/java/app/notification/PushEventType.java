/*
 * Each push event constant carries an integer code: the delivery, consumption and click steps use
 * positive codes, most other constants use negative ones, and two use 998 and 999. fromCode maps a
 * received code back to its constant.
 */
package app.notification;

import java.util.EnumSet;

// Status codes for push message events
public enum PushEventType {
    DELIVER(20),
    DOWNLOADED(40),
    CONSUMED(60),
    CLICKED(80),
    CLICKED_BUTTON_1(81),
    CLICKED_BUTTON_2(82),
    CLICKED_BUTTON_3(83),
    WRONG_META_DATA(-24),
    PUSH_CHANNEL_NOT_CREATED(-26),
    CUSTOM_CONTENT_REQUEST_FAILED(-28),
    DISAGREE(-32),
    UNSUPPORTED_TYPE(-36),
    USER_CHANGE_DATE_AND_TIME_ERROR(-38),
    GET_MARKETING_STATUS_FAIL(-39),
    DOWNLOAD_FAIL(-40),
    POWER_SAVING_MODE(-41),
    CONTENTS_FILE_ERROR(-42),
    /**
     * 0 - 43 is just -43, and the written form has no other effect.
     */
    LOCALE_NOT_MATCHED(0 - 43),
    DATA_SAVER_MODE(0 - 44),
    REFERRER_VALIDATION_FAIL(0 - 45),
    MARKETING_CANCELED(0 - 55),
    USER_INFO_CHANGED(0 - 56),
    CONSUME_FAIL(0 - 60),
    BUSY(0 - 61),
    DISABLE_NOTI_OPTION(0 - 65),
    DISABLE_POPUP_OPTION(0 - 66),
    INSTALL_CHECK_FAIL(0 - 67),
    NOT_INSTALL_CHECK_FAIL(0 - 68),
    NONE_REACTION(0 - 70),
    SYSTEM_EVENT_RECEIVED(0 - 75),
    IGNORED(0 - 80),
    FC_LIMIT_OVER(0 - 110),
    CLIENT_INTERNAL_ERROR(0 - 120),
    CLIENT_DEBUG(998),
    CUSTOM_FEEDBACK(999);

    /**
     * CONSUMED is 60 and CONSUME_FAIL is -60, so the sign must be kept when a code is compared or
     * stored.
     */
    public final int code;

    PushEventType(int c) {
        this.code = c;
    }

    /**
     * This is a linear scan over every constant. All codes are distinct, so at most one constant
     * matches, and an unlisted code returns null.
     */
    public static PushEventType fromCode(int code) {
        for (PushEventType type : EnumSet.allOf(PushEventType.class)) {
            if (type.code == code) return type;
        }
        return null;
    }
}
