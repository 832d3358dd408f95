/*
 * Stand-in for the i-mobile icon-ad SDK's icon view (an ad service, not rebuilt). It loads no ads and
 * uses no network: a row of iconNum icons of the params' size and gravity, which start() fills with
 * plain blue squares.
 */
package jp.co.imobile.android;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AdIconView extends LinearLayout {
	private AdIconView(Activity activity) {
		super(activity);
	}

	public static AdIconView create(Activity activity, int mediaId, int spotId, int iconNum, AdIconViewParams params) {
		AdIconView view = new AdIconView(activity);
		view.setGravity(params.iconGravity);
		for (int i = 0; i < iconNum; i++) {
			LayoutParams icon = new LayoutParams(params.iconSizePx, params.iconSizePx);
			icon.setMargins(params.iconSizePx / 8, 0, params.iconSizePx / 8, 0);
			view.addView(new ImageView(activity), icon);
		}
		return view;
	}

	public void start() {
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable square = new GradientDrawable();
			square.setColor(0xFF2196F3);
			((ImageView) getChildAt(i)).setImageDrawable(square);
		}
	}
}
