/*
 * Sets the activity's result without finishing it. Kind 0 puts id under search_nearby_device_id
 * with result code 1, and any other kind puts it under search_nearby_user_id with code 10. The
 * caller receives the result only once the activity finishes.
 */
package app.nearby.ui;

import android.content.Intent;

public final class SetResultAction extends DialogResultAction {
    public final int kind;
    public final String id;

    public SetResultAction(String str, int i) {
        this.kind = i;
        this.id = str;
    }

    @Override
    public final void apply(androidx.appcompat.app.AppCompatActivity activity) {
        String str = this.id;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("search_nearby_device_id", str);
                activity.setResult(1, intent);
                return;
            default:
                Intent intent2 = new Intent();
                intent2.putExtra("search_nearby_user_id", str);
                activity.setResult(10, intent2);
                return;
        }
    }
}
