package jp.co.velsavex.LastDay;

import android.util.Log;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Reads the recommendation that the house-ad server holds for Recom_APP_ID and Recom_FLG_ID, as
 * {"flg": true, "title": "新作「…」配信中", "url": "…", "scheme": "package.name"}. When the server
 * can't be reached or its answer can't be read, checkFlg() is false.
 */
public class CheckRecomJson {
	private JSONObject recom = new JSONObject();

	public CheckRecomJson() {
		// Android allows no network on the main thread, so the read runs on its own thread.
		Thread reader = new Thread(new Runnable() {
			public void run() {
				recom = read();
			}
		});
		reader.start();
		try {
			reader.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static JSONObject read() {
		String url = VelsavexActivity.Recom_URL + VelsavexActivity.Recom_APP_ID + "/" + VelsavexActivity.Recom_FLG_ID + ".json";
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (InputStream in = connection.getInputStream()) {
				return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			}
		} catch (Exception e) {
			Log.d("CheckRecomJson", "no recommendation from " + url, e);
			return new JSONObject();
		}
	}

	public boolean checkFlg() {
		return recom.optBoolean("flg");
	}

	public String getScheme() {
		return recom.optString("scheme", null);
	}

	public String getTitle() {
		return recom.optString("title", null);
	}

	public String getUrl() {
		return recom.optString("url", null);
	}
}
