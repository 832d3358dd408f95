/*
 * Base activity of the game's activity chain. It stores the running instance in the static me,
 * starts the analytics agent, and holds the ad, ranking and sharing IDs that subclasses read. Its
 * static methods let game code open a URL or share a score; they act through me, so onCreate must
 * have run first. getDpi supplies the density from which AstaActivity sizes its icon-ad layout.
 */
package jp.co.velsavex.LastDay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import jp.co.imobile.android.AdIconView;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VelsavexActivity extends Cocos2dxActivity{
	private static final String TAG ="VelsavexActivity";
	
	// The running activity, for the static calls of the game
	protected static VelsavexActivity me;
	
	protected static final String _MEDIA_CODE_TITLE = "YOUR_ASTA_TITLE_MEDIA_CODE";
	protected static final String _MEDIA_CODE_ENDING = "YOUR_ASTA_ENDING_MEDIA_CODE";

	//広告媒体ID定義
	protected static final String _MEDIA_CODE_AID = 	"YOUR_AID_MEDIA_CODE";
	protected static final String _MEDIA_CODE_ADSTIR = 	"YOUR_ADSTIR_MEDIA_CODE";
	
	// iMOBILE
	protected static final int IMOBILE_MEDIA_ID = 104038;
	protected static final int IMOBILE_SPOT_ID = 233400;
	
	// Tapjoy
	protected static final String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
	protected static final String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";
	
	// Appvador
	protected static final String APPVADOR_APP_ID = "YOUR_APPVADOR_APP_ID";
	
	// Bead
	protected final String BeadSID = "YOUR_BEAD_SID";
	
	protected static AdIconView iconAdViewImobile;
	
	// PapayakuHouseAd
	protected static String HouseAd_APP_ID = "LSD_A";
	/**
	 * Recom_APP_ID and SplSpf_APP_ID below copy this value when the class is initialized, so
	 * reassigning HouseAd_APP_ID later leaves them unchanged.
	 */
	protected static String HouseAd_FLG_ID = "END01";

	// PapayakuRecommendation
	protected static String Recom_APP_ID = HouseAd_APP_ID;
	protected static String Recom_FLG_ID = "POP01";
	protected static String Recom_URL = "http://127.0.0.1:8931/";

	// PapayakuSplashScreen/SmartPoint
	protected static String SplSpf_APP_ID = HouseAd_APP_ID;
	protected static String SplSpf_SPL_ID = "SPL01";
	protected static String SplSpf_SPF_ID = "SPF01";
	
	// Rank Platform
	protected static String RankPlatAppKey = "YOUR_RANK_PLATFORM_APP_KEY";
	protected static int RankPlatMode = 1;
	
	// Flurry
	protected static String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
	
	// T-Rank
	protected static String T_RANK_BOARD_ID = "LSD"; 
	protected static String T_RANK_SUFFIX = "m"; // 接尾語
	protected static String T_RANK_APPID = "YOUR_T_RANK_APP_ID";
	protected static String T_RANK_APPKEY = "YOUR_T_RANK_APP_KEY";
	protected static String T_RANK_TWITTER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	protected static String T_RANK_TWITTER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
	
	/**
	 * Holds another set of media, spot and publisher IDs as strings; its MEDIA_ID has the same
	 * digits as IMOBILE_MEDIA_ID.
	 */
	protected class SpotParams {
		static final String MEDIA_ID = "104038";
		static final String SPOT_ID = "233401";
		static final String PUBLISHER_ID = "24099";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set before anything else so that the static helpers and LastDay.showIconAd reach
		// this instance; a later onCreate replaces it.
		me = this;
		new FlurryAgent.Builder().build(this, FLURRY_API_KEY);
	}
	
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	public static void showAd(){
		return;
	}
	
	public static void launchUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		me.startActivity(i);
	}
	
	/**
	 * With mode 1, score 120 and suffix "m", the text starts "ベストスコア[120m] "; any other mode
	 * starts with "今回の結果" instead. The app name, the store link and a hashtag of the app name
	 * follow.
	 */
	public static void launchTwitter(int mode,int score,String suffix){
		String txt="";
		if(mode==1){
			txt = "ベストスコア";
		}else{
			txt = "今回の結果";
		}
		txt+="["+score+suffix+"] ";
		txt +="Androidゲーム「"+VelsavexActivity.getContext().getString(R.string.app_name) +"」";
		txt +="https://play.google.com/store/apps/details?id="+me.getPackageName();
		txt +=" #"+VelsavexActivity.getContext().getString(R.string.app_name);
		// ACTION_SEND with text/plain lets any app that accepts plain text take the message. If it
		// fails to start, for example because no app handles the intent, the error is caught and
		// logged instead of crashing.
		try {
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setAction(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_TEXT,txt);
			me.startActivity(i);

		} catch(Exception e) {
			Log.d("Twitter起動失敗", "Error");
		}
	}
	
	public static void vibrate(){
	    return;
	}
	
	protected int getDpi() {
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// densityDpi is the density bucket, not the exact screen dpi: 320 on an xhdpi device, for
		// example.
		return metrics.densityDpi;
	}
	
}
