/*
 * Robolectric tests that fully start LastDay through the field initializers, then check the ad
 * layer, row switching, landscape layout and the intents the static launch calls send. The rows
 * are read from static fields of AstaActivity and VelsavexActivity after the game has started, so
 * each assertion sees the rows of the game built for that test.
 */
package jp.co.velsavex.LastDay;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LastDayTest {
	/**
	 * JUnit makes a new instance per test, so every test gets a freshly created, started and
	 * resumed game.
	 */
	private final ActivityController<LastDay> controller = Robolectric.buildActivity(LastDay.class).setup();
	private final LastDay game = controller.get();

	private static View[] rows() {
		return new View[] {AstaActivity.iconAdViewHouseAd, AstaActivity.iconAdView, AstaActivity.iconAdViewRight,
				AstaActivity.iconAdViewLeft, VelsavexActivity.iconAdViewImobile};
	}

	/**
	 * One character per row in rows() order, 1 for VISIBLE; e.g. "11000" means only the house-ad
	 * row and iconAdView are shown.
	 */
	private static String visibility() {
		StringBuilder shown = new StringBuilder();
		for (View row : rows()) {
			shown.append(row.getVisibility() == View.VISIBLE ? '1' : '0');
		}
		return shown.toString();
	}

	@Test
	public void startLaysTheHiddenAdLayerOverTheGameAndLoadsIconsWhileResumed() {
		assertSame(game.findViewById(android.R.id.content), game.mFramelayout.getParent());
		for (View row : rows()) {
			ViewParent parent = row.getParent();
			// Walks up the parent chain because a row may sit inside other groups under the layer,
			// and stops at null if it never reaches it.
			while (parent != null && parent != game.mFramelayout) {
				parent = parent.getParent();
			}
			assertSame(game.mFramelayout, parent);
		}
		assertEquals("00000", visibility());
		// The first child of the house-ad row's first child, which is where the test expects an
		// icon to be.
		ImageView icon = (ImageView) ((ViewGroup) AstaActivity.iconAdViewHouseAd.getChildAt(0)).getChildAt(0);
		assertNotNull(icon.getDrawable());
		// The assertion expects the drawable cleared on pause, which is what
		// IconLoader.stopLoading does when it sets each view's drawable to null.
		controller.pause();
		assertNull(icon.getDrawable());
	}

	@Test
	public void showIconAdSwitchesTheRowsByType() {
		LastDay.showIconAd(1);
		// Any change showIconAd posts to the main looper runs here, before the visibility is read.
		ShadowLooper.idleMainLooper();
		assertEquals("11000", visibility());
		// Type 1 showed the house-ad and centre rows, type 2 swaps them for the right, left and
		// i-mobile rows, and 0 hides every row.
		LastDay.showIconAd(2);
		ShadowLooper.idleMainLooper();
		assertEquals("00111", visibility());
		LastDay.showIconAd(0);
		ShadowLooper.idleMainLooper();
		assertEquals("00000", visibility());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeHasSevenHouseAdCellsAndTwoInEachSideColumn() {
		assertEquals(7, AstaActivity.iconAdViewHouseAd.getChildCount());
		assertEquals(2, AstaActivity.iconAdViewRight.getChildCount());
		assertEquals(2, AstaActivity.iconAdViewLeft.getChildCount());
	}

	@Test
	public void launchUrlViewsTheUrl() {
		VelsavexActivity.launchUrl("https://example.com/game");
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/game", view.getDataString());
	}

	@Test
	public void launchTwitterSharesTheScoreWithTheStoreLink() {
		// As asserted, type 1 gives the best-score wording and type 2 the this-time-result
		// wording, with the unit following the number in brackets.
		VelsavexActivity.launchTwitter(1, 120, "m");
		Intent share = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("ベストスコア[120m] Androidゲーム「LastDay」"
				+ "https://play.google.com/store/apps/details?id=jp.co.velsavex.LastDay #LastDay",
				share.getStringExtra(Intent.EXTRA_TEXT));
		VelsavexActivity.launchTwitter(2, 80, "m");
		assertTrue(shadowOf(game).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith("今回の結果[80m] "));
	}
}
