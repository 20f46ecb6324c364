/*
 * Builds and posts a status-bar notification when a broadcast arrives, taking its title, body,
 * ticker text and vibrate and LED switches from the intent's extras. The notification uses a
 * custom RemoteViews layout, opens MainActivity when tapped, and always asks for the default
 * sound. It is posted under the fixed ID 0, so each new broadcast replaces the one already shown
 * instead of adding another.
 */
package com.fenrotra.alarmnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.a164767942.bzs.R;

public class MyReceiverSetNotification extends BroadcastReceiver {
	@Override
	public void onReceive(Context myContext, Intent intent) {
		// 得到广播传递的数据
		String title = intent.getStringExtra("title");
		// Any string extra the sender leaves out comes back as null.
		String content = intent.getStringExtra("content");
		String tickerText = intent.getStringExtra("tickerText");

		// Boolean extras that are absent default to false, so vibration and the LED stay off
		// unless the sender asks for them.
		boolean isViberate = intent.getBooleanExtra("isViberate", false);
		boolean isLed = intent.getBooleanExtra("isLed", false);

		// 创建一个通知
		Notification notification = new Notification();

		// 通知图标
		notification.icon = R.drawable.a;
		// 这句话为通知的状态栏那个文字
		notification.tickerText = tickerText;
		// 此时的时间
		notification.when = System.currentTimeMillis();

		// 创建一个RemoteViews对象
		RemoteViews revContentView = new RemoteViews(myContext.getPackageName(),
				R.layout.activity_image_bucket);

		// 设置notification的一些属性
		revContentView.setImageViewResource(R.id.icon, R.drawable.a);

		revContentView.setTextViewText(R.id.title, title);
		revContentView.setTextViewText(R.id.content, content);

		// 设置notification的ContentView属性
		notification.contentView = revContentView;

		/*
		 * 单击该通知后的相关信息，此处跳转到本程序
		 */
		Intent intentItem = new Intent(Intent.ACTION_MAIN);
		// Launcher action and category make a tap act like starting the app from the home screen.
		intentItem.addCategory(Intent.CATEGORY_LAUNCHER);

		// 设置点击该通知后需要跳转的Activity，注意第一个需要该activity的包名，
		// 第二个参数为要跳转的Activity的路径
		intentItem
				.setComponent(new ComponentName(myContext.getPackageName(),
						"com.fenrotra.alarmnotification.MainActivity"));

		// 在新任务中启动，必要时重置任务栈
		intentItem.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		// 创建PendingIntent对象
		PendingIntent pendingIntent = PendingIntent.getActivity(myContext, 0,
				intentItem, 0);
		// 把PendingIntent对象付给notification的contentIntent
		notification.contentIntent = pendingIntent;

		// 点击通知后自动取消该通知
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// 使用系统默认的铃声
		notification.defaults |= Notification.DEFAULT_SOUND;
		if (isViberate) {
			// The pattern begins with an off time: wait 500 ms, then vibrate for 500 ms, played
			// once.
			notification.vibrate = new long[] { 500, 500 };
		}

		if (isLed) {
			// 灯光颜色
			notification.ledARGB = Color.BLUE;
			// 灭毫秒数
			notification.ledOffMS = 500;
			// 亮毫秒数
			notification.ledOnMS = 1000;

			// Without this flag the colour and timings set above are not applied.
			notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		}

		// 通过系统获得通知管理器
		NotificationManager mm = (NotificationManager) myContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// 0是通知的ID
		mm.notify(0, notification);
	}
}
