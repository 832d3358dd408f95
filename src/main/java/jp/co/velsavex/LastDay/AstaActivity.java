/*
 * Builds the icon-ad overlay on top of the inherited frame layout and runs two icon loaders
 * through the activity lifecycle. onCreate calls initIconAd, which creates both loaders and four
 * static LinearLayouts of equal-width cells, handing each cell and one loader to a new Asta.
 * onCreate then stacks the four rows in one RelativeLayout. Every row starts GONE, and because the
 * rows are static, LastDay.showIconAd can toggle them from the game. The loaders run only between
 * onResume and onPause.
 */
package jp.co.velsavex.LastDay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconLoader;

public class AstaActivity extends AdstirActivity{
	private static final String TAG ="AstaActivity";
	/**
	 * Both are created in initIconAd during onCreate, so they are non-null by the time onResume
	 * and onPause use them. The title loader feeds the top row, and the ending loader feeds the
	 * center and side rows.
	 */
	private IconLoader<Integer> iconAdTitle, iconAdEnding;
	private final int FP = ViewGroup.LayoutParams.FILL_PARENT;
	/**
	 * These are static so code without an instance can switch their visibility, and each onCreate
	 * replaces them with the newest activity's views.
	 */
	protected static LinearLayout iconAdView,iconAdViewHouseAd,iconAdViewRight,iconAdViewLeft;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// In a RelativeLayout, later children draw above earlier ones. So where the rows overlap,
		// the house-ad row is lowest and the left column is topmost.
		RelativeLayout adMain=new RelativeLayout(this);
		// This must run before the addView calls below, which would fail on null views.
		this.initIconAd();
		adMain.addView(iconAdViewHouseAd);
		adMain.addView(iconAdView);
		adMain.addView(iconAdViewRight);
		adMain.addView(iconAdViewLeft);
		mFramelayout.addView(adMain);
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
		// Loading starts each time the activity comes to the front and stops in onPause, so the
		// ads do not refresh while the activity is paused.
		iconAdTitle.startLoading();
		iconAdEnding.startLoading();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		iconAdTitle.stopLoading();
		iconAdEnding.stopLoading();
	}
	
	private void initIconAd(){
		// アイコン広告を準備
				iconAdTitle = new IconLoader<Integer>(_MEDIA_CODE_TITLE, this);
				iconAdEnding = new IconLoader<Integer>(_MEDIA_CODE_ENDING, this);

				// 更新頻度を設定
				iconAdTitle.setRefreshInterval(15);
				iconAdEnding.setRefreshInterval(15);

				// This is half of densityDpi, rounded to the nearest pixel: at 320 dpi it is
				// (int)(160 + 0.5) = 160 px, and every row size below is a multiple of it.
				final int iconSize = (int)(0.5f * this.getDpi() + 0.5f);


		//ハウスアド用
		
		iconAdViewHouseAd = new LinearLayout(this);
		iconAdView = new LinearLayout(this);
		// The house-ad row spans the full width and is one icon tall.
		RelativeLayout.LayoutParams layoutParamsHouseAd =  new RelativeLayout.LayoutParams(FP,iconSize);
		iconAdViewHouseAd.setGravity(Gravity.CENTER_HORIZONTAL);
		
		LinearLayout.LayoutParams layoutSubParams;
		iconAdViewHouseAd.setLayoutParams(layoutParamsHouseAd);
		int iconMax;
		// Landscape has room for more cells, so it gets 7 instead of 5.
		if(isPortrait){
		    iconMax =5;
		}else{
		    iconMax=7;
		}
		
		 
		for (int i = 0; i < iconMax; i++) {
			LinearLayout iconAdSubView = new LinearLayout(this);
			// A width of 1 with weight 1 gives every cell an equal share of the row width, so the
			// cell count, not a pixel width, decides the icon spacing.
			layoutSubParams = new LinearLayout.LayoutParams(1, iconSize, 1.0f);
			iconAdSubView.setLayoutParams(layoutSubParams);
			// The Asta object is not stored; the cell and the loader are only passed to its
			// constructor.
			new Asta(this, iconAdSubView,iconAdTitle);
			iconAdViewHouseAd.addView(iconAdSubView);
		}

		iconAdViewHouseAd.setVisibility(View.GONE);
		
		// 縦画面のときのみ中央に配置
		if(isPortrait){
		    // The row is two icons tall and centered in the parent. The top padding below equals
		    // one iconSize, so the four cells sit in the lower half.
		    RelativeLayout.LayoutParams layoutParamsIconAd =  new RelativeLayout.LayoutParams(FP,iconSize*2);
		    
		    layoutParamsIconAd.addRule(RelativeLayout.CENTER_HORIZONTAL);
		    layoutParamsIconAd.addRule(RelativeLayout.CENTER_VERTICAL);
		    
		    iconAdView.setLayoutParams(layoutParamsIconAd);
		    final int topMargins = (int) (0.5f * this.getDpi() + 0.5f);
		    iconAdView.setPadding(0, topMargins, 0, 0);

		    for (int i = 0; i < 4; i++) {
			LinearLayout iconAdSubView = new LinearLayout(this);
			layoutSubParams = new LinearLayout.LayoutParams(1,
				iconSize, 1.0f);
			iconAdSubView.setLayoutParams(layoutSubParams);
			new Asta(this, iconAdSubView, iconAdEnding);
			iconAdView.addView(iconAdSubView);
		    }
		    iconAdView.setVisibility(View.GONE);
		}
		
		
		//左右用
		iconAdViewRight = new LinearLayout(this);
		iconAdViewLeft = new LinearLayout(this);
		
		if(isPortrait){
		    // In portrait, each side column is one icon wide and three tall, and its single cell
		    // sits under 2 * iconSize of top padding.
		    RelativeLayout.LayoutParams layoutParamsRight =  new RelativeLayout.LayoutParams(iconSize,iconSize*3);
		    RelativeLayout.LayoutParams layoutParamsLeft =  new RelativeLayout.LayoutParams(iconSize,iconSize*3);
			
			layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
			
			iconAdViewRight.setLayoutParams(layoutParamsRight);
			iconAdViewRight.setOrientation(LinearLayout.VERTICAL);
			iconAdViewRight.setPadding(0, iconSize*2, 0, 0);
			
			iconAdViewLeft.setLayoutParams(layoutParamsLeft);
			iconAdViewLeft.setOrientation(LinearLayout.VERTICAL);
			iconAdViewLeft.setPadding(0, iconSize*2, 0, 0);
			
			for (int i = 0; i < 1; i++) {
			    LinearLayout iconAdSubView = new LinearLayout(this);
			    layoutSubParams = new LinearLayout.LayoutParams(iconSize, iconSize*3, 1.0f);
			    iconAdSubView.setLayoutParams(layoutSubParams);
			    new Asta(this, iconAdSubView,iconAdEnding);
			    iconAdViewRight.addView(iconAdSubView);
			}
			
			for (int i = 0; i < 1; i++) {
			    LinearLayout iconAdSubView = new LinearLayout(this);
			    layoutSubParams = new LinearLayout.LayoutParams(iconSize, iconSize*3, 1.0f);
			    iconAdSubView.setLayoutParams(layoutSubParams);
			    new Asta(this, iconAdSubView,iconAdEnding);
			    iconAdViewLeft.addView(iconAdSubView);
			}	
		}else{
		    // In landscape, each side block is two icons wide and 1.5 icons tall, truncated to
		    // int: at iconSize 160 that is 320 by 240 px. Each block holds two side-by-side cells
		    // in the default horizontal orientation.
		    RelativeLayout.LayoutParams layoutParamsRight =  new RelativeLayout.LayoutParams(iconSize*2,(int)(iconSize*1.5));
		    RelativeLayout.LayoutParams layoutParamsLeft =  new RelativeLayout.LayoutParams(iconSize*2,(int)(iconSize*1.5));
			
			layoutParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsRight.addRule(RelativeLayout.CENTER_VERTICAL);
			layoutParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParamsLeft.addRule(RelativeLayout.CENTER_VERTICAL);
			
			iconAdViewRight.setLayoutParams(layoutParamsRight);
			iconAdViewLeft.setLayoutParams(layoutParamsLeft);
		    	
		    	for (int i = 0; i < 2; i++) {
				LinearLayout iconAdSubView = new LinearLayout(this);
				layoutSubParams = new LinearLayout.LayoutParams(1,
					iconSize, 1.0f);
				iconAdSubView.setLayoutParams(layoutSubParams);
				new Asta(this, iconAdSubView, iconAdEnding);
				iconAdViewRight.addView(iconAdSubView);
			    }
			    
			    for (int i = 0; i < 2; i++) {
				LinearLayout iconAdSubView = new LinearLayout(this);
				layoutSubParams = new LinearLayout.LayoutParams(1,
					iconSize, 1.0f);
				iconAdSubView.setLayoutParams(layoutSubParams);
				new Asta(this, iconAdSubView, iconAdEnding);
				iconAdViewLeft.addView(iconAdSubView);
			    }   
		}
		iconAdViewRight.setVisibility(View.GONE);
		iconAdViewLeft.setVisibility(View.GONE);
		
	}
		
}
