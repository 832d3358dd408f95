package jp.co.velsavex.LastDay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.maru.mrd.IconLoader;

/**
 * One Asta icon-ad cell: puts an icon view into the cell and hands it to the loader that fills it.
 */
public class Asta {
	public Asta(Context context, LinearLayout cell, IconLoader<Integer> loader) {
		ImageView icon = new ImageView(context);
		cell.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		loader.addIconView(icon);
	}
}
