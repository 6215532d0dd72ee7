package app.permission;

import java.util.ArrayList;
import java.util.List;

import app.pool.StringUtil;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageEvent {
    public final DialogState dialog;
    public final MessageType messageType = MessageType.String;

    public final int message;
    public final List args;


    /**
     * Bit 0x10 in defaultMask means args was left at its default and the empty list is used instead. Every
     * event gets a fresh DialogState, and those compare equal by type.
     */
    public ErrorMessageEvent(ArrayList args, int message, int defaultMask) {
        List list = (defaultMask & 0x10) != 0 ? EmptyList.INSTANCE : args;
        this.dialog = new DialogState();
        this.message = message;
        this.args = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorMessageEvent)) {
            return false;
        }
        ErrorMessageEvent errorMessageEvent = (ErrorMessageEvent) obj;
        if (!Intrinsics.areEqual(dialog, errorMessageEvent.dialog)) {
            return false;
        }
        if (messageType != errorMessageEvent.messageType) {
            return false;
        }
        if (message !=
                errorMessageEvent.message) {
            return false;
        }
        return Intrinsics.areEqual(args, errorMessageEvent.args);
    }

    @Override
    public final int hashCode() {
        // The title is always null and adds nothing to the hash.
        int hashCode = dialog.hashCode() * 961;
        int withType = (messageType.hashCode() + hashCode) * 31;
        int withMessage = StringUtil.roundToPx(message, withType, 31);
        return args.hashCode() + withMessage;
    }

    @Override
    public final String toString() {
        return "ErrorMessageEvent(dialog=" + dialog + ", title=null, messageType=" + this.messageType + ", message=" + message + ", args=" + args + ")";
    }
}
