/*
 * Adds a hidden row of four icon ads from a second ad library on top of the overlay built by
 * AstaActivity. onCreate first runs the parent chain, so the Asta rows already exist. Then
 * initIconAdImobile stacks a full-size RelativeLayout onto the inherited frame, puts a
 * wrap-content holder with a bottom margin inside it, and places the started icon view in that
 * holder. The view is kept in the inherited static iconAdViewImobile so that LastDay.showIconAd
 * can show it.
 */
package jp.co.velsavex.LastDay;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import jp.co.imobile.android.AdIconView;
import jp.co.imobile.android.AdIconViewParams;

public class IMobileActivity extends AstaActivity{
	private static final String TAG ="IMobileActivity";
	
	private static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	private static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "onCreate");
		this.initIconAdImobile();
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
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initIconAdImobile(){
		//imobile用のアイコン広告
		int      iconNum      = 4;//表示するアイコン数
		int Ad_posY = 100;  //広告表示位置
		
		int      iconSize;//アイコンのサイズ
		
		// imobileのアイコンサイズ
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics( metrics );
		// This is 75 dp in pixels, rounded: at density 2.0 it is 150 px, and it becomes the height
		// of the icon view.
		iconSize = (int)(metrics.density * 75 + 0.5f);
		
		RelativeLayout imobileLayout = new RelativeLayout(this);
	    imobileLayout.setLayoutParams(new RelativeLayout.LayoutParams(MP,MP));
	    imobileLayout.setGravity(Gravity.CENTER_VERTICAL);
	    // It is added after AstaActivity's overlay, so it draws above it.
	    mFramelayout.addView(imobileLayout);

	    // 下マージンを調整した位置にアイコン広告を表示
	    RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(WC,WC);
	    // Ad_posY is read as dp and used as the bottom margin. 100 dp at density 2.0 gives 200 px.
	    int posY = (int)(Ad_posY * metrics.density);
	    iconLayoutParams.setMargins(0,0, 0, posY);
	    RelativeLayout rl = new RelativeLayout(this);
	    rl.setLayoutParams(new RelativeLayout.LayoutParams(WC, WC));
	    imobileLayout.addView(rl, iconLayoutParams);
	    
	    // 必要パラメータを設定しアイコン広告を作成
	    
	    AdIconViewParams params = new AdIconViewParams(this);
	    //アイコンのサイズ(dpで指定画像サイズ)
	    params.setIconSize(60);
	    //アイコンの表示位置
	    params.setIconGravity(Gravity.CENTER_HORIZONTAL);
	    
	    // This requests iconNum = 4 icons, using the media and spot IDs defined in
	    // VelsavexActivity.
	    iconAdViewImobile = AdIconView.create(this, IMOBILE_MEDIA_ID, IMOBILE_SPOT_ID, iconNum, params);
	    
	    // Loading starts right away, although the view stays hidden until showIconAd is called
	    // with type 2.
	    iconAdViewImobile.start();
	    iconAdViewImobile.setVisibility(View.GONE);

	    
	    rl.addView(iconAdViewImobile, new RelativeLayout.LayoutParams(WC, iconSize));
	}

	
	
	
}
