/*
 * Checks under Robolectric that broadcasting to MyReceiverSetNotification posts notification id 0
 * built from the intent's extras, and that tapping it opens MainActivity. The broadcast helper
 * drains the main looper so the receiver has run before the notification is read back from the
 * shadow NotificationManager.
 */
package com.fenrotra.alarmnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a164767942.bzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverSetNotificationTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Notification broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// Delivery is queued on the main looper, so without idling the notification would not be
		// posted yet.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
	}

	@Test
	public void postsNotificationFromExtras() {
		// With both boolean extras true, vibration and lights are expected in addition to sound
		// and auto-cancel.
		Notification n = broadcast(new Intent(app, MyReceiverSetNotification.class)
				.putExtra("title", "Wake").putExtra("content", "Six").putExtra("tickerText", "Alarm")
				.putExtra("isViberate", true).putExtra("isLed", true));
		assertEquals("Alarm", n.tickerText);
		// Inflates the custom RemoteViews into a throwaway parent so its icon and text views can
		// be inspected.
		View v = n.contentView.apply(app, new FrameLayout(app));
		assertNotNull(((ImageView) v.findViewById(R.id.icon)).getDrawable());
		assertEquals("Wake", ((TextView) v.findViewById(R.id.title)).getText());
		assertEquals("Six", ((TextView) v.findViewById(R.id.content)).getText());
		assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS, n.flags);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
		assertArrayEquals(new long[] { 500, 500 }, n.vibrate);
		assertEquals(0xff0000ff, n.ledARGB);
		assertEquals(1000, n.ledOnMS);
		assertEquals(500, n.ledOffMS);

		// Id 0 is reused, so this replaces the first notification; without the boolean extras,
		// vibration and the lights flag are absent.
		n = broadcast(new Intent(app, MyReceiverSetNotification.class));
		assertNull(n.vibrate);
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags);
	}

	@Test
	public void tapOpensThisApp() {
		Notification n = broadcast(new Intent(app, MyReceiverSetNotification.class));
		// Recovers the intent wrapped by the content PendingIntent, then resolves and launches it
		// to prove it targets MainActivity.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
		assertNotNull(Robolectric.buildActivity(MainActivity.class, tap).setup().get());
	}
}
