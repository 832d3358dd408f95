/*
 * Records the orientation and overlays an empty full-screen FrameLayout once the parent's onCreate
 * has run, while isOnline asks ConnectivityManager whether the active network is connected.
 */
package jp.co.velsavex.LastDay;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays mFramelayout, the layer that the icon-ad rows are added to, over the game's view.
 */
public class AdstirActivity extends VelsavexActivity{
	protected FrameLayout mFramelayout;
	protected boolean isPortrait;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once at creation, so it holds the orientation the activity was created in.
		isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		mFramelayout = new FrameLayout(this);
		// addContentView keeps the existing content and adds this layer after it, so the layer is
		// drawn on top.
		addContentView(mFramelayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public boolean isOnline() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the info is null, which also counts as offline.
		return info != null && info.isConnected();
	}
}
