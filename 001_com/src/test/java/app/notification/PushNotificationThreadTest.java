/*
 * Runs PushNotificationThread synchronously on the Robolectric application with a hand-made
 * RemoteMessage, then reads back what reached the shadow NotificationManager. An "Argument" JSON
 * made from an SNPush posts exactly two notifications, and the one titled with the push title
 * carries NOTIFICATION_GROUP_ID. If "Argument" does not parse, the notification body is shown
 * under the app name. With no body, or no notification part at all, nothing is posted.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.cyrerio.everysing.server.dbstr_enum.E_PageType;
import com.cyrerio.everysing.server.structure.SNPush;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// A received push becomes a system notification (with its group summary), and a broken payload
// falls back to the plain notification body or to nothing.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationThreadTest {

    /**
     * Calls run() rather than start(), so all posting is done when this returns. The result is
     * every notification the shadow manager holds.
     */
    private List<Notification> postedAfter(Map<String, String> data, RemoteMessage.Notification notification) {
        Context context = RuntimeEnvironment.getApplication();
        new PushNotificationThread(context, new RemoteMessage(data, notification)).run();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void argumentPayloadPostsMessageAndGroupSummary() throws Exception {
        SNPush push = new SNPush();
        push.mTitle = "New duet";
        push.mMessage = "Someone joined your duet";
        push.mPageType = E_PageType.Posting;
        push.mUUID = 42;
        Map<String, String> data = new HashMap<>();
        // The push is turned into JSON by its own toJSON and sent under the "Argument" key.
        data.put("Argument", push.toJSON());

        List<Notification> posted = postedAfter(data, null);

        // Exactly two are posted. Only the one titled "New duet" is checked for the group id.
        assertEquals(2, posted.size());
        boolean found = false;
        for (Notification n : posted) {
            if ("New duet".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                found = true;
                assertEquals(NotificationChannels.NOTIFICATION_GROUP_ID, n.getGroup());
            }
        }
        assertTrue(found);
    }

    @Test
    public void brokenPayloadShowsPlainBodyUnderAppName() {
        Map<String, String> data = new HashMap<>();
        data.put("Argument", "{not json");

        // The notification part has no title and the body "Plain body".
        List<Notification> posted = postedAfter(data, new RemoteMessage.Notification(null, "Plain body"));

        // The count is left open. The check is that one notification shows the body with app_name
        // as its title.
        assertTrue(posted.size() >= 1);
        boolean found = false;
        for (Notification n : posted) {
            if ("Plain body".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                found = true;
                assertEquals(RuntimeEnvironment.getApplication().getString(com.sm1.EverySing.R.string.app_name),
                        String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
            }
        }
        assertTrue(found);
    }

    @Test
    public void brokenPayloadWithoutBodyPostsNothing() {
        Map<String, String> data = new HashMap<>();
        data.put("Argument", "{not json");

        // A title "t" with no body still posts nothing, so a title alone is not shown.
        assertEquals(0, postedAfter(data, new RemoteMessage.Notification("t", null)).size());
    }

    @Test
    public void brokenDataOnlyPushPostsNothing() {
        Map<String, String> data = new HashMap<>();
        data.put("Argument", "{not json");

        // A data-only push whose "Argument" does not parse posts nothing either.
        assertEquals(0, postedAfter(data, null).size());
    }
}
