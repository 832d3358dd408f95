package jp.co.velsavex.LastDay;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import housead.HouseAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, as Android does it on a device: starts the house-ad stand-in, then
 * creates, starts and resumes LastDay, prints the popup when one shows and saves the screen under
 * target/. Run it by name: mvn -q test -Dtest=LastDayLauncher (add -DshowIconAd=1 to make the call
 * the native game would make, and -Dqualifiers=land for landscape).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LastDayLauncher {
	@Test
	public void start() throws Exception {
		HttpServer houseAd = HouseAdServer.start(new URL(VelsavexActivity.Recom_URL).getPort(), new File("stubs/housead"));
		try {
			if (System.getProperty("qualifiers") != null) {
				RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers"));
			}
			LastDay game = Robolectric.buildActivity(LastDay.class).setup().get();
			if (System.getProperty("showIconAd") != null) {
				LastDay.showIconAd(Integer.getInteger("showIconAd"));
				ShadowLooper.idleMainLooper();
			}
			save(game.getWindow().getDecorView(), "target/LastDay.png");
			AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
			if (popup != null && popup.isShowing()) {
				System.out.println(shadowOf(popup).getTitle() + ": " + shadowOf(popup).getMessage());
				save(popup.getWindow().getDecorView(), "target/LastDay-popup.png");
			}
		} finally {
			houseAd.stop(0);
		}
	}

	private static void save(View view, String path) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (OutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + path);
	}
}
