/*
 * Main game activity. It loads the native game library, and on creation, when a mobile or Wi-Fi
 * network is active, it reads recommendation data and may show a dialog that promotes another app,
 * logging show and tap events to the analytics agent. The static showIconAd is the switch the game
 * calls to choose which of the icon-ad rows from the parent activities are visible.
 */
package jp.co.velsavex.LastDay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.flurry.android.FlurryAgent;

import java.util.List;

public class LastDay extends FelloActivity {
	static {
        // This runs once when the class is loaded, before any native method of the game can be
        // called.
        System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// When the device is offline, the recommendation check is skipped entirely.
		if(this.isOnline()){
			Log.d("myTag", "online");
			final CheckRecomJson cr = new CheckRecomJson();
			Log.d("myTag", "flg:" + cr.checkFlg());
			Log.d("myTag", "installed:" + this.checkInstalled(cr.getScheme()));

			// The dialog needs both conditions: the flag must be set, and no installed package may
			// match the scheme.
			if (cr.checkFlg()) {
				if (!this.checkInstalled(cr.getScheme())) {
					// お知らせ画面表示
					this.createRecomDialog(cr.getTitle(),cr.getUrl());
					FlurryAgent.logEvent("POPUP_SHOW:"+this.getAppName(cr.getTitle()));
				}
			}
		}
	}
	
	/**
	 * Type 1 shows the top and center rows, type 2 shows the side columns and the second-library
	 * icon row, and any other value hides everything. The changes are posted to the UI thread
	 * through the static me, since the caller may be on another thread. This needs onCreate to
	 * have run and every static view to be non-null.
	 */
	public static void showIconAd(int type){
	    switch(type){
	    case 1:
		me.runOnUiThread(new Runnable(){

		    @Override
		    public void run() {
			iconAdViewHouseAd.setVisibility(View.VISIBLE);
			iconAdView.setVisibility(View.VISIBLE);
			iconAdViewRight.setVisibility(View.GONE);
			iconAdViewLeft.setVisibility(View.GONE);
			iconAdViewImobile.setVisibility(View.GONE);
		    }
	    	
		});
		break;
	    case 2:
		me.runOnUiThread(new Runnable(){
			
		    @Override
		    public void run() {
			iconAdViewHouseAd.setVisibility(View.GONE);
			iconAdView.setVisibility(View.GONE);
			iconAdViewRight.setVisibility(View.VISIBLE);
			iconAdViewLeft.setVisibility(View.VISIBLE);
			iconAdViewImobile.setVisibility(View.VISIBLE);
		    }
	    	
		});
		break;
	    default:
		me.runOnUiThread(new Runnable(){

		    @Override
		    public void run() {
			iconAdViewHouseAd.setVisibility(View.GONE);
			iconAdView.setVisibility(View.GONE);
			iconAdViewRight.setVisibility(View.GONE);
			iconAdViewLeft.setVisibility(View.GONE);
			iconAdViewImobile.setVisibility(View.GONE);
		    }
	    	
		});
		break;
	    }
	}
	
	/***
	 *　Rec系
	 ***/
	
	private String getAppName(String title){
		// Returns the text between the first 「 and the next 」. For example, "新作「Foo」配信" gives
		// "Foo". A title with no 「 is returned whole.
		String[] names = title.split("「", 2);
		return names.length < 2 ? title : names[1].split("」")[0];
	}
	/**
	 * This scans every installed application and compares scheme with each package name. A null
	 * scheme never matches, so the result is false.
	 */
	private boolean checkInstalled(String scheme){
		boolean result = false;
		PackageManager pm = this.getPackageManager();
		List<ApplicationInfo> infos = pm.getInstalledApplications(0);
		for(ApplicationInfo info : infos){
			if(scheme != null && scheme.equals(info.packageName)){	
				result = true;
				break;
			}
		}
		return result;
	}
	@Override
	public boolean isOnline() {
		boolean result = false;
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

		// With no active network this is null, so the result is false. Only the mobile and Wi-Fi
		// types count as online; any other type falls through the switch and leaves false.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			int networkType = info.getType();
			switch (networkType) {
				case ConnectivityManager.TYPE_MOBILE:
				case ConnectivityManager.TYPE_WIFI:
					Log.d("myTag", "NetworkInfo:" + info.getTypeName());
					result = true;
					break;
			}
		}
		return result;
	}
	
	private void createRecomDialog(final String title , final String url){
		AlertDialog.Builder adb = new  AlertDialog.Builder(this);
		adb.setTitle("お知らせ");
		adb.setMessage(title);
		adb.setPositiveButton("はい", new DialogInterface.OnClickListener(){

			// Logs the tap with the name parsed from the title, then opens url in whichever app
			// handles ACTION_VIEW for it.
			public void onClick(DialogInterface dialog, int which) {
				FlurryAgent.logEvent("POPUP_TAP_YES:"+getAppName(title));
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
			
		});
		adb.setNegativeButton("いいえ",new DialogInterface.OnClickListener(){

			// This handler is empty, so the button only dismisses the dialog.
			public void onClick(DialogInterface dialog, int which) {
			}
			
		});
		AlertDialog ad = adb.create();
		ad.show();
	}
	
	
}
