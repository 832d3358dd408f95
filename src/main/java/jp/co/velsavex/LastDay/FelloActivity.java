/*
 * Registers a notifications callback at creation and offers static helpers that schedule and
 * cancel tagged local notifications. It also keeps the newest launching intent so that onResume
 * can pass it to the notifications API.
 */
package jp.co.velsavex.LastDay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unicon_ltd.konect.sdk.IKonectNotificationsCallback;
import com.unicon_ltd.konect.sdk.KonectNotificationsAPI;

import java.util.Date;

public class FelloActivity extends AMoAdActivity {
	private static final String TAG ="FelloActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IKonectNotificationsCallback featuresCallback = new NotificationsCallback();
		
		KonectNotificationsAPI.initialize(this, featuresCallback);
		KonectNotificationsAPI.setupNotifications();
	}
	
	/**
	 * Fello通知用IF
	 */
	public static void showFelloLocalNotification(String message, int delay, String tag) {	
		//メッセージ表示と表示時間設定
		Log.d(TAG, "showFelloLocalNotification:"+tag);	
		// delay is in seconds from now.
		KonectNotificationsAPI.scheduleLocalNotification(message, new Date(System.currentTimeMillis() + delay * 1000L), tag);
	}
	
	/**
	 * This takes the same tag that was passed when the notification was scheduled.
	 */
	public static void cancelFelloLocalNotification(String tag){
		Log.d(TAG, "cancelFelloLocalNotification:"+tag);	
		KonectNotificationsAPI.cancelLocalNotification(tag);
	}
	
	/***
	 * Fello通知用
	 ***/
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent means the onResume that follows hands the new intent, not
		// the first launch intent, to processIntent.
		setIntent(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		KonectNotificationsAPI.processIntent(getIntent());
	}
}
