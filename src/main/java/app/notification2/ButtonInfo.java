/*
 * Turns the "button" array of a marketing JSON object into ButtonInfo entries, each pairing a
 * title with the actions ActionInfo.parseList reads from that same button object.
 */
package app.notification2;

import android.content.Context;

import app.error2.IoException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ButtonInfo {
    public String title;
    public ArrayList actions;

    public static ArrayList parseButtons(Context context, String id, JSONObject json) throws IoException, JSONException {
        ArrayList list = new ArrayList();
        JSONArray array = json.optJSONArray("button");
        // A missing or empty array yields an empty list, not null; a button without "title" makes
        // getString throw JSONException and aborts the whole parse.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject buttonJson = array.getJSONObject(i);
                ButtonInfo actionButtonInfo = new ButtonInfo();
                actionButtonInfo.title = buttonJson.getString("title");
                actionButtonInfo.actions = ActionInfo.parseList(context, id, buttonJson);
                list.add(actionButtonInfo);
            }
        }
        return list;
    }
}
