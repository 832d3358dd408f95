/*
 * Stand-in for the i-mobile icon-ad SDK's icon parameters (an ad service, not rebuilt): the icons'
 * size, given in dp, and their gravity in the row.
 */
package jp.co.imobile.android;

import android.content.Context;

public class AdIconViewParams {
	private final Context context;
	int iconSizePx;
	int iconGravity;

	public AdIconViewParams(Context context) {
		this.context = context;
	}

	public void setIconSize(int dp) {
		iconSizePx = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setIconGravity(int gravity) {
		iconGravity = gravity;
	}
}
