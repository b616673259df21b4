/*
 * Drives MyFirebaseInstanceIdService on Robolectric with data-only RemoteMessages and reads back
 * what it posts through the shadow NotificationManager and the shadow log. Each message is
 * expected to post one notification on channel 10051, titled and worded from the title and text
 * data. Its content intent must open the url data with ACTION_VIEW. A new token must log a fixed
 * line that never contains the token itself.
 */
package jaltarel.theme.signalicons.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a service of its own.
     */
    private final MyFirebaseInstanceIdService service = Robolectric.setupService(MyFirebaseInstanceIdService.class);

    /**
     * Only data fields are set, so the expected title, text and link can come from nowhere but the
     * data payload.
     */
    private static RemoteMessage message(String title, String text, String url) {
        return new RemoteMessage.Builder("sender@gcm.googleapis.com")
                .addData("title", title).addData("text", text).addData("url", url).build();
    }

    @Test
    public void eachMessagePostsANotificationThatOpensItsUrl() throws Exception {
        service.onMessageReceived(message("T", "X", "https://example.org/a"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("10051", notification.getChannelId());
        assertEquals("App discount", manager.getNotificationChannel("10051").getName());
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("X", notification.extras.getString(Notification.EXTRA_TEXT));
        // A PendingIntent can carry a stack of intents; only the last one, which starts on top, is
        // checked.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(Intent.ACTION_VIEW, opened[opened.length - 1].getAction());
        assertEquals("https://example.org/a", opened[opened.length - 1].getDataString());

        // Without the pause both messages could get the same id, and the second would replace the
        // first, leaving one notification instead of two.
        Thread.sleep(5); // the notification id is the wall-clock time
        service.onMessageReceived(message("T2", "X2", "https://example.org/b"));
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aMessageWithoutTextOrUrlStillPostsItsTitle() {
        // Posting must still work when the text and url data are absent.
        service.onMessageReceived(new RemoteMessage.Builder("sender@gcm.googleapis.com").addData("title", "T").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("T", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void newTokenLogsTheRefreshButNotTheToken() {
        service.onNewToken("secret-token");
        // The tag is matched exactly, including its trailing space.
        assertEquals("Refreshed token", ShadowLog.getLogsForTag("SellerFirebaseService ").get(0).msg);
        assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains("secret-token")));
    }
}
