/*
 * Replacement for the Konect notifications SDK (not served by any registry): what it calls when the
 * app is opened from one of its notifications.
 */
package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

public interface IKonectNotificationsCallback {
	void onLaunchFromNotification(String name, String message, JSONObject dataObject);
}
