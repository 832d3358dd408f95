/*
 * Small working replacement for the Konect notifications SDK (not served by any registry), for local
 * notifications only: push needs Konect's server, which is not rebuilt. An alarm of AlarmManager per
 * tag; when it goes off, this class, declared as a receiver in the manifest, posts the notification,
 * which opens the app when tapped. processIntent hands such a launch to the callback.
 */
package com.unicon_ltd.konect.sdk;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import java.util.Date;

public class KonectNotificationsAPI extends BroadcastReceiver {
	private static final String EXTRA_MESSAGE = "konect.message";
	private static final String EXTRA_TAG = "konect.tag";
	private static final int FLAGS = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

	private static Context context;
	private static IKonectNotificationsCallback callback;
	private static AlarmManager alarmManager;

	public static void initialize(Context context, IKonectNotificationsCallback callback) {
		KonectNotificationsAPI.context = context.getApplicationContext();
		KonectNotificationsAPI.callback = callback;
	}

	public static void setupNotifications() {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public static void scheduleLocalNotification(String message, Date date, String tag) {
		alarmManager.set(AlarmManager.RTC_WAKEUP, date.getTime(), alarm(tag, message));
	}

	public static void cancelLocalNotification(String tag) {
		alarmManager.cancel(alarm(tag, null));
	}

	public static void processIntent(Intent intent) {
		String tag = intent.getStringExtra(EXTRA_TAG);
		if (tag != null) {
			// Taken off so that a later resume with the same intent is not reported again.
			intent.removeExtra(EXTRA_TAG);
			callback.onLaunchFromNotification(tag, intent.getStringExtra(EXTRA_MESSAGE), new JSONObject());
		}
	}

	private static PendingIntent alarm(String tag, String message) {
		Intent intent = new Intent(context, KonectNotificationsAPI.class)
				.setData(Uri.fromParts("konect", tag, null))
				.putExtra(EXTRA_TAG, tag).putExtra(EXTRA_MESSAGE, message);
		return PendingIntent.getBroadcast(context, 0, intent, FLAGS);
	}

	/** The alarm of a tag went off: posts its notification. */
	@Override
	public void onReceive(Context context, Intent alarm) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				.putExtras(alarm);
		String message = alarm.getStringExtra(EXTRA_MESSAGE);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(message)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, launch.setData(alarm.getData()), FLAGS))
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(alarm.getStringExtra(EXTRA_TAG), 0, notification);
	}
}
