/*
 * Checks FelloActivity's local notifications against Robolectric's alarm and notification
 * managers. The tests cover the delay of the scheduled alarm, its cancellation by tag, the
 * notification the alarm posts and the logged callback that a tap on it reaches.
 */
package jp.co.velsavex.LastDay;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
	/**
	 * Started per test so the static FelloActivity calls run after the game's start-up.
	 */
	private final ActivityController<LastDay> controller = Robolectric.buildActivity(LastDay.class).setup();
	private final Context app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Test
	public void showSchedulesTheNotificationDelaySecondsAheadAndCancelRemovesIt() {
		long now = ShadowSystem.currentTimeMillis();
		FelloActivity.showFelloLocalNotification("Come back", 60, "t1");
		long ahead = alarms.getNextScheduledAlarm().triggerAtTime - now;
		// One second of slack either side: 60 s is 60000 ms, and `now` is read a moment before the
		// alarm time is computed.
		assertTrue("due in " + ahead + " ms", ahead >= 59000 && ahead <= 61000);
		FelloActivity.cancelFelloLocalNotification("t1");
		// Null means no alarm is left scheduled for that tag.
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void theAlarmPostsTheNotificationWhoseTapReachesTheCallback() throws Exception {
		FelloActivity.showFelloLocalNotification("Come back", 60, "t1");
		// Sending the alarm's PendingIntent delivers its broadcast at once instead of after 60 s,
		// and idling the looper lets the receiver post.
		alarms.getNextScheduledAlarm().operation.send();
		ShadowLooper.idleMainLooper();
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Come back", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// The saved intent is the one the notification opens when tapped, and it must target
		// LastDay.
		Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(LastDay.class.getName(), tap.getComponent().getClassName());
		// Nothing is logged under the tag before the tap, so the later count of 1 comes from the
		// tap alone.
		assertTrue(ShadowLog.getLogsForTag("notification").isEmpty());
		// A tap while the game is on top: Android pauses it, hands it the intent and resumes it.
		controller.pause().newIntent(tap).resume();
		// Exactly one entry, so the callback reported the launch once.
		assertEquals(1, ShadowLog.getLogsForTag("notification").size());
	}
}
