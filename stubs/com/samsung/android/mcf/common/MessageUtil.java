// Stand-in for the maker's MCF SDK message helper (not served): only the members this app calls.
package com.samsung.android.mcf.common;

import android.os.Bundle;
import android.os.Message;

public final class MessageUtil {
    private MessageUtil() {
    }

    /** Packs a command for the MCF service: what = command, arg1 = argument, arg2 = app id. */
    public static Message makeMessage(int appId, int command, int argument, Bundle bundle) {
        Message message = Message.obtain();
        message.what = command;
        message.arg1 = argument;
        message.arg2 = appId;
        message.setData(bundle);
        return message;
    }
}
