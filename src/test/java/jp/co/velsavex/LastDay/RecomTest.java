/*
 * Starts LastDay against a local HouseAdServer whose folder each test fills with LSD_A/POP01.json,
 * to check when the start-up popup appears, what it shows and where its buttons lead. Recom_URL is
 * a static field, so it is pointed at the server before each test and put back after it.
 */
package jp.co.velsavex.LastDay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import housead.HouseAdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecomTest {
	/**
	 * Written as the recommendation's url, and the Yes button must open exactly this address.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.next";

	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	private HttpServer server;
	private final String defaultUrl = VelsavexActivity.Recom_URL;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		server = HouseAdServer.start(0, root.getRoot());
		VelsavexActivity.Recom_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		server.stop(0);
		// Put back so that later tests read the default address.
		VelsavexActivity.Recom_URL = defaultUrl;
	}

	private void recommend(boolean flg, String title) throws Exception {
		// The path must match what CheckRecomJson builds, Recom_URL + app id + "/" + flag id +
		// ".json", so the test relies on those ids being LSD_A and POP01.
		File json = new File(root.getRoot(), "LSD_A/POP01.json");
		json.getParentFile().mkdirs();
		// The title is pasted in unescaped, so it must hold no quote or backslash; e.g.
		// recommend(true, "X") writes {"flg": true, "title": "X", ...}.
		Files.write(json.toPath(), ("{\"flg\": " + flg + ", \"title\": \"" + title + "\", \"url\": \"" + STORE
				+ "\", \"scheme\": \"com.example.next\"}").getBytes(StandardCharsets.UTF_8));
	}

	private LastDay start() {
		// Clears the dialogs remembered from earlier starts, so a null latest dialog means this
		// start showed none.
		ShadowAlertDialog.reset();
		return Robolectric.buildActivity(LastDay.class).setup().get();
	}

	@Test
	public void popupShowsTheRecommendationAndYesOpensItsUrl() throws Exception {
		recommend(true, "新作「Next」配信中");
		LastDay game = start();
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("お知らせ", shadowOf(popup).getTitle());
		assertEquals("新作「Next」配信中", shadowOf(popup).getMessage());
		// The negative button closes the popup and opens nothing.
		popup.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(popup.isShowing());
		assertNull(shadowOf(game).getNextStartedActivity());

		// A second start reads the same file again, so the popup shows again.
		game = start();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(STORE, view.getDataString());

		// Changing the file between starts shows that each start reads the server afresh instead
		// of keeping the first answer.
		recommend(true, "新作配信中");
		start();
		assertEquals("新作配信中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void noPopupWhenFlagOffInstalledOfflineOrUnreachable() throws Exception {
		recommend(false, "新作「Next」配信中");
		start();
		assertNull("flag off", ShadowAlertDialog.getLatestAlertDialog());

		recommend(true, "新作「Next」配信中");
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.next";
		// The installed package has the name given as the recommendation's scheme.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		start();
		assertNull("installed", ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.next");

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo active = connectivity.getActiveNetworkInfo();
		// The network is connected but of Ethernet type, and the assertion expects no popup on it.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
		start();
		assertNull("no mobile or Wi-Fi network", ShadowAlertDialog.getLatestAlertDialog());
		// Put back so the unreachable case below runs on the original network.
		shadowOf(connectivity).setActiveNetworkInfo(active);

		// With the server stopped the read fails, so CheckRecomJson holds an empty object and
		// checkFlg() is false.
		server.stop(0);
		start();
		assertNull("server unreachable", ShadowAlertDialog.getLatestAlertDialog());
	}
}
