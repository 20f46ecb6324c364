package com.fenrotra.alarmnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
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
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
	}

	private CharSequence text(Notification n, int id) {
		View v = n.contentView.apply(app, new FrameLayout(app));
		return ((TextView) v.findViewById(id)).getText();
	}

	@Test
	public void postsNotificationFromExtras() {
		Notification n = broadcast(new Intent(app, MyReceiverSetNotification.class)
				.putExtra("title", "Wake").putExtra("content", "Six").putExtra("tickerText", "Alarm")
				.putExtra("isViberate", true).putExtra("isLed", true));
		assertEquals("Alarm", n.tickerText);
		assertEquals("Wake", text(n, R.color.lightyellow));
		assertEquals("Six", text(n, R.color.yellow));
		assertEquals(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS, n.flags);
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS, n.defaults);
		assertArrayEquals(new long[] { 500, 500 }, n.vibrate);
		assertEquals(0xff0000ff, n.ledARGB);
		assertEquals(1000, n.ledOnMS);
		assertEquals(500, n.ledOffMS);

		n = broadcast(new Intent(app, MyReceiverSetNotification.class));
		assertNull(n.vibrate);
		assertEquals(Notification.FLAG_AUTO_CANCEL, n.flags);
		assertEquals(Notification.DEFAULT_SOUND, n.defaults);
	}

	@Test
	public void tapOpensThisApp() {
		Notification n = broadcast(new Intent(app, MyReceiverSetNotification.class));
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		ActivityInfo info = app.getPackageManager().resolveActivity(tap, 0).activityInfo;
		assertEquals(MainActivity.class.getName(), info.targetActivity);
		assertNotNull(Robolectric.buildActivity(MainActivity.class, tap).setup().get());
	}
}
