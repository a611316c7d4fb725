/*
 * Runs the game as a Cocos2dx activity and adds static entry points that act on the one instance
 * held in _appActiviy. onCreate starts two ReadTextFile fetches that fill Constant's splash and
 * exit lists, adds adView over the game content, and requests the first interstitial. The static
 * getters and store launchers later read those lists. _appActiviy and mAdvertisement are set only
 * at the end of onCreate, so the static methods that use them need onCreate to have run first.
 * hideAd and showAd reach the UI thread through runOnUiThread, and loadAdInterstitial reaches it
 * through a Handler, so callers on any thread can use them.
 */
package com.solmenix.cartrafficrace;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.z.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MotoRacer extends Cocos2dxActivity {
	public ImageView imageView1;
	
	/**
	 * Set as the last step of onCreate. Most static methods dereference it without a check, so
	 * calling them earlier throws NullPointerException.
	 */
	private static MotoRacer _appActiviy;
	
	/**
	 * Keeps the two fetch tasks. Their results go into Constant's static lists rather than into
	 * these objects.
	 */
	public ReadTextFile mReadFile;
	public ReadTextFile mExitReadFile;

	private i adView;

	public a_2 mInterstitialAd;

	/**
	 * Requests one interstitial. The field holds it only while it is loaded and unused: a load
	 * failure, a dismissal or a failed show clears it, and a dismissal requests the next one.
	 */
	public void loadAd() {

	        f adRequest = new f.a_2().c();
	        a_2.a(this, AdUnitIds.MY_AD_UNIT_ID_INT, adRequest, new com.google.android.gms.ads.z.b_2() {

	            @Override
	            public void a(m adError) {
	                mInterstitialAd = null;
	                String error = String.format("domain: %s, code: %d, message: %s", adError.b(), adError.a(), adError.c());

	            }

	            @Override
	            public void b(a_2 interstitialAd) {
	                mInterstitialAd = interstitialAd;

	                interstitialAd.b(new l() {

	                    /** Called when the ad is dismissed. */
	                    @Override
	                    public void b() {
	                        mInterstitialAd = null;
	                        Log.d("TAG", "The ad was dismissed.");
	                        loadAd();
	                    }

	                    /** Called when the ad failed to show full screen content. */
	                    @Override
	                    public void c(com.google.android.gms.ads.a_2 adError) {
	                        mInterstitialAd = null;
	                        Log.d("TAG", "The ad failed to show.");
	                    }

	                    /** Called when the ad is shown. */
	                    @Override
	                    public void e() {
	                        Log.d("TAG", "The ad was shown.");
	                    }
	                });


	            }
	        });
	    }

	public void showInterstitial() {
        // With no interstitial loaded, nothing happens. A call made between a dismissal and the
        // next finished load is simply dropped.
        if(mInterstitialAd != null) {
            mInterstitialAd.d(this);
        }
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while this window is visible, so the display does not switch off
		// while the game runs.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Point pt = getDisplaySize(getWindowManager().getDefaultDisplay());
		
		// Only the width is used. It becomes the ad view's layout width below.
		int width = pt.x;
        // The true flag sends this result to Splash_link and the false flag sends the next one to
        // Exit_link. The two fetches finish in any order. The lists are static, so until a fetch
        // finishes its list is empty, or still holds entries from an earlier instance in the same
        // process.
        mReadFile = (ReadTextFile) new ReadTextFile(this,true, imageView1).execute(Constant.SPLASH_URL);
		mExitReadFile  = (ReadTextFile) new ReadTextFile(this,false, imageView1).execute(Constant.EXIT_URL);

		// The width is the display width and the height wraps the view's content.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);

		adView = new i(this);
		adView.setAdSize(g.i);
		adView.setAdUnitId(AdUnitIds.MY_AD_UNIT_ID);

		// Create an ad request.

		f adRequest = new f.a_2()
				.c();


		adView.b(adRequest);
		adView.setBackgroundColor(android.graphics.Color.BLACK);
		// Only the last color set stays, so the view ends up transparent.
		adView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // addContentView places adView on top of the existing content and leaves the game's view
        // in place.
        addContentView(adView, params);

        // Requests the first interstitial now, so one may be loaded by the time loadAdInterstitial
        // is called.
        loadAd();
		
		mAdvertisement = new Advertisement();
		
		// Assigned last, so a static call made while onCreate is still running sees null or the
		// previous instance.
		_appActiviy = this;
	}

	/**
	 * Set in onCreate. Calling loadAdInterstitial before then throws NullPointerException.
	 */
	static Advertisement mAdvertisement;

	/**
	 * Posts to mAdvertisement's handler, so showInterstitial runs on the thread that created it,
	 * the UI thread in onCreate, whichever thread calls this.
	 */
	public static void loadAdInterstitial() {
		mAdvertisement.showAdvertisement();
	}

	/**
	 * An inner class, so showAds calls showInterstitial on the activity that created it.
	 */
	public class Advertisement {
		/**
		 * Created without a Looper argument, so it binds to the creating thread's Looper, which is
		 * the main thread when built in onCreate.
		 */
		private final Handler adsHandler = new Handler();

		/**
		 * One Runnable is reused for every post, so repeated calls queue the same task again.
		 */
		final Runnable showAdsRunnable = new Runnable() {

			@Override
			public void run() {
				showAds();
			}
		};

		// Public Methods
		public void showAdvertisement() {

			adsHandler.post(showAdsRunnable);
		}

		// Internal Methods
		private void showAds() {
			showInterstitial();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.d();
		}
	}

	@Override
	protected void onDestroy() {
		adView.a();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.c();
		}
		super.onPause();
	}

	public static void More()
	{
		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
	      
	    	  rateIntent.setData(Uri.parse("market://details?id=com.example.games.mobilenumbertracker"));
	      
	    _appActiviy.startActivity(rateIntent);
	}
	
	
	public static void RateUs()
	{
		
		
		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
	      
	    	  rateIntent.setData(Uri.parse("market://details?id="+ _appActiviy.getClass().getPackage().getName()));
	      
	    _appActiviy.startActivity(rateIntent); 
	}
	
	@SuppressWarnings("deprecation")
	private Point getDisplaySize(final Display display) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return getDisplaySizeGE11(display);
		} else {
			return getDisplaySizeLT11(display);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private Point getDisplaySizeGE11(Display display) {
		Point size = new Point(0, 0);
		display.getSize(size);
		return size;
	}

	/**
	 * Calls getWidth and getHeight by reflection. Each kind of failure returns its own pair, from
	 * (-1,-1) when a method is missing to (-4,-4) when the invoked method throws.
	 */
	private Point getDisplaySizeLT11(Display display) {
		try {
			Method mGetWidth = Display.class.getMethod("getWidth");
			Method mGetHeight = Display.class.getMethod("getHeight");
			return new Point(((Integer) mGetWidth.invoke(display)).intValue(),
					((Integer) mGetHeight.invoke(display)).intValue());
		} catch (NoSuchMethodException e) {
			return new Point(-1, -1);
		} catch (IllegalArgumentException e) {
			return new Point(-2, -2);
		} catch (IllegalAccessException e) {
			return new Point(-3, -3);
		} catch (InvocationTargetException e) {
			return new Point(-4, -4);
		}

	}

	public static void shareToFriends() {

		try {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// The store link, built from the package name as in RateUs, goes in EXTRA_SUBJECT. No
			// EXTRA_TEXT is set.
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Best App Download - " +
					Uri.parse("https://play.google.com/store/apps/details?id="
					+ _appActiviy.getClass().getPackage().getName()));
			// The chooser is titled with the activity title. Any exception, including a null
			// _appActiviy, is swallowed, so a failed share does nothing.
			_appActiviy.startActivity(Intent.createChooser(sendIntent, _appActiviy.getTitle()));

		} catch (Exception e) {
		}

	}

	public static void getSplashStoreURL() {

		// Index 1 is the store link, so fewer than two fetched parts means no launch. An empty
		// fetch leaves one empty entry; a failed one keeps the earlier list.
		if (Constant.Splash_link.size() < 2) {
			return;
		}
		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		rateIntent.setData(Uri.parse(Constant.Splash_link.get(1)));
		_appActiviy.startActivity(rateIntent); 
	}
	/**
	 * Opens the fixed STATIC_SPLASH_URL with no condition, unlike getSplashStoreURL, which depends
	 * on the fetched list.
	 */
	public static void getStaticSplashStoreURL() {

		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		rateIntent.setData(Uri.parse(Constant.STATIC_SPLASH_URL));
		_appActiviy.startActivity(rateIntent); 
	}
	public static void getStaticExitStoreURL() {

		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		rateIntent.setData(Uri.parse(Constant.STATIC_EXIT_URL));
		_appActiviy.startActivity(rateIntent); 
	}


	/**
	 * Returns "" before the fetch completes. A failed fetch keeps the earlier list, so the result
	 * stays "" until one succeeds.
	 */
	public static String getSplashURL() {

		if (Constant.Splash_link.isEmpty()) {
			return "";
		}
		return Constant.Splash_link.get(0);
	}
	/**
	 * Works like getSplashStoreURL, but on the exit list: it does nothing until a fetch has given
	 * at least two '&'-separated parts.
	 */
	public static void getExitStoreURL() {

		if (Constant.Exit_link.size() < 2) {
			return;
		}
		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		rateIntent.setData(Uri.parse(Constant.Exit_link.get(1)));
		_appActiviy.startActivity(rateIntent); 
	}
	/**
	 * Returns "" until the exit fetch succeeds. After that it returns the first '&'-separated
	 * part.
	 */
	public static String getExitURL() {

	    if (Constant.Exit_link.isEmpty()) {
	        return "";
	    }
	    return Constant.Exit_link.get(0);
	}
	public static void hideAd () {
		// runOnUiThread runs the task at once when already on the UI thread, and otherwise posts
		// it there.
		_appActiviy.runOnUiThread(new Runnable(){
		    public void run() {
		    	// Each property is changed only when it differs, so repeated calls leave the view
		    	// as it is.
		    	if (_appActiviy.adView.isEnabled()) {
					_appActiviy.adView.setEnabled(false);
				} if (_appActiviy.adView.getVisibility() != View.INVISIBLE) {
					_appActiviy.adView.setVisibility(View.INVISIBLE);
				}
		    }
		});
	}


	public static void showAd() {
		_appActiviy.runOnUiThread(new Runnable(){
		    public void run() {
				if (!_appActiviy.adView.isEnabled()) {
					_appActiviy.adView.setEnabled(true);
				} if (_appActiviy.adView.getVisibility() == View.INVISIBLE) {
					_appActiviy.adView.setVisibility(View.VISIBLE);
				}
		    }
		});
	}
}
