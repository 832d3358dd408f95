/*
 * Stand-in for the Asta icon-ad SDK's loader (an ad service, not rebuilt). It loads no ads and uses
 * no network: startLoading fills each icon view handed to it with a plain orange square, and
 * stopLoading takes the squares away again.
 */
package jp.maru.mrd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class IconLoader<T> {
	private final List<ImageView> iconViews = new ArrayList<ImageView>();

	public IconLoader(String mediaCode, Context context) {
	}

	/** The placeholders never change, so there is nothing to refresh. */
	public void setRefreshInterval(int seconds) {
	}

	public void addIconView(ImageView iconView) {
		iconViews.add(iconView);
	}

	public void startLoading() {
		for (ImageView iconView : iconViews) {
			iconView.setImageDrawable(square(0xFFFF9800));
		}
	}

	public void stopLoading() {
		for (ImageView iconView : iconViews) {
			iconView.setImageDrawable(null);
		}
	}

	/** A solid square with a thin margin, which an ImageView scales to fit, keeping it square. */
	private static Drawable square(int color) {
		GradientDrawable square = new GradientDrawable();
		square.setColor(color);
		square.setSize(10, 10);
		return new InsetDrawable(square, 1);
	}
}
