/*
 * FelloActivity hands this callback to the notifications API. When the app is opened from a
 * notification, it only writes a log line and ignores the name, message and data.
 */
package jp.co.velsavex.LastDay;

import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;

import org.json.JSONObject;

public class NotificationsCallback implements IKonectNotificationsCallback{
	@Override
	public void onLaunchFromNotification(String name,String message, JSONObject dataObject) {
		// push通知時の処理
		Log.d("notification", "通知を検知");
	}
}
