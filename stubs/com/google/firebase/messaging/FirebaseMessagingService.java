// Stand-in for Firebase Cloud Messaging's service base (firebase-messaging is not served): only the
// members this app calls. No push transport runs here; a run or test delivers a RemoteMessage by
// calling onMessageReceived itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
