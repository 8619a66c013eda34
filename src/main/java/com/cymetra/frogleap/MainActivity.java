/*
 * Serves as the Android entry point: it builds the libGDX game inside a RelativeLayout and
 * forwards activity events to the ad, games-services and analytics helpers. onCreate creates every
 * helper before the game so they can be passed into FrogGame's constructor. The banner helper also
 * receives the layout that holds the game view. Later lifecycle callbacks call super first and
 * then the helpers, each helper getting only the events shown here.
 */
package com.cymetra.frogleap;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdSize;

public class MainActivity extends AndroidApplication {

	public static final String ADMOB_BANNER_ID = "";
	public static final String ADMOB_INTERSTITIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static final String CHARTBOOST_APP_ID = "";
	public static final String CHARTBOOST_APP_SIGNATURE = "";
	
	private AdmobInterstitialAndroid admob;
	private ChartboostAndroid chartboost;
	private AdmobBannerAndroid banner;
	private GoogleAnalyticsAndroid analytics;
	
	private GooglePlayGamesAndroid googlePlayGames;
	
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests an 8-bit RGB surface and turns off the accelerometer, compass and wakelock.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.r = 8;
        config.g = 8;
        config.b = 8;
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = false;
        
        // Android requires window features to be requested before content is set, so this has to
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        // The game view and the banner helper share this layout.
        RelativeLayout layout = new RelativeLayout(this);
		
        admob = new AdmobInterstitialAndroid(this, ADMOB_INTERSTITIAL);
        chartboost = new ChartboostAndroid(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
        googlePlayGames = new GooglePlayGamesAndroid(this);
        banner = new AdmobBannerAndroid(this, layout, ADMOB_BANNER_ID, AdSize.BANNER);
        analytics = new GoogleAnalyticsAndroid(this);
        
        // The collection holds all five interstitial sources, including the two that only log.
        layout.addView(initializeForView(new FrogGame(googlePlayGames, 
        		new InterstitialCollection.Builder().
	    			addInterstitial(admob).
	    			addInterstitial(chartboost.getInterstitial()).
	    			addInterstitial(chartboost.getMoreApps()).
	    			addInterstitial(new InterstitialInterface.InterstitialUniversal()).
	    			addInterstitial(new InterstitialInterface.MoreAppsUniversal()).
	    			build(), 
	    		banner,
	    		analytics
        	), config));
        setContentView(layout);
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	// Games services, Chartboost and analytics get start and stop events; the banner instead
    	// follows resume and pause.
    	googlePlayGames.onStart();
    	chartboost.onStart();
    	analytics.onStart();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	googlePlayGames.onStop();
    	chartboost.onStop();
    	analytics.onStop();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	banner.onResume();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	banner.onPause();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data){
      super.onActivityResult(requestCode, resultCode, data);
      // Passes every activity result through, without filtering on requestCode.
      googlePlayGames.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        chartboost.onDestroy();
        banner.onDestroy();
    }
    
    @Override
    public void onBackPressed() {
    	// The default back handling runs only when Chartboost returns false.
    	if (!chartboost.onBackPressed()) {
    		super.onBackPressed();
    	}
    }
	
}
