/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message's data payload is read for
 * title, text and url and turned into a notification through NotificationHelper, and each
 * refreshed token is passed to sendRegistrationToServer.
 */
package jaltarel.theme.signalicons.ui;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class MyFirebaseInstanceIdService extends FirebaseMessagingService {
    private final void sendNotification(String title, String text, String url) {
        new NotificationHelper(getApplicationContext()).showNotification(title, text, url);
    }

    private final void sendRegistrationToServer(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("SellerFirebaseService ", "Messageo :: " + remoteMessage);
        // A key missing from the data map comes back as null and is passed on to the notification
        // as null.
        String title = remoteMessage.getData().get("title");
        String url = remoteMessage.getData().get("url");
        String text = remoteMessage.getData().get("text");
        Log.d("ContentValues", "Message data payload: " + title);
        sendNotification(title, text, url);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("SellerFirebaseService ", "Refreshed token");
        sendRegistrationToServer(token);
    }
}
