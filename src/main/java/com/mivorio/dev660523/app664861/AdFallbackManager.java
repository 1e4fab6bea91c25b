/*
 * Relays activity lifecycle calls to a set of ad handlers and, when a banner fails, walks a
 * numbered list of fallback slots to pick the next handler to show. All state is static, so every
 * instance shares one handler set and one fallback position. The dispatch methods forward
 * onCreate, onStart and onResume to each handler that has been created, in the same fixed order.
 * onAdFailed advances fallbackIndex and scans slots up to maxFallbackIndex for one that yields a
 * handler. It then links that handler to this manager and asks it to show in a view built from the
 * failed one; resetFallbackIndex restarts the walk.
 */
package com.mivorio.dev660523.app664861;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public final class AdFallbackManager implements AdFallbackListener
{
	private static PrimaryAdHandler primaryHandler = null;
	private static SecondaryAdHandler secondaryHandler = null;
	private static NoOpAdProviderC tertiaryHandler = null;
	private static NoOpAdProviderA bannerHandler = null;
	private static NoOpAdProviderB interstitialHandler = null;
	private static NativeAdHandler nativeHandler = null;
	private static NoOpAdProviderD videoHandler = null;
	private static RewardAdHandler rewardHandler = null;
	private static SplashAdHandler splashHandler = null;
	private static NoOpAdProviderE offerwallHandler = null;
	
	private static int networkSlotC = -1;
	private static int networkSlotD = -1;
	private static int networkSlotE = -1;
	private static int networkSlotF = -1;
	private static int networkSlotG = 0;
	private static int networkSlotH = -1;
	private static int networkSlotI = -1;
	private static int networkSlotJ = -1;
	private static int networkSlotK = -1;
	private static int networkSlotL = -1;
	private static int networkSlotM = -1;
	private static int networkSlotN = -1;
	private static int networkSlotO = -1;
	private static int networkSlotP = -1;
	private static int networkSlotQ = -1;
	private static int networkSlotR = -1;
	private static int networkSlotS = -1;
	private static int networkSlotT = -1;
	private static int networkSlotU = -1;
	private static int networkSlotV = -1;
	private static boolean networkSlotW = false;
	
	private static int maxFallbackIndex;

	/**
	 * Last slot reached by onAdFailed; starts at 0 and is shared by all instances, as the field is
	 * static.
	 */
	private static int fallbackIndex;

	private static final boolean testMode = false;
	private static final boolean loggingEnabled = false;
	
		
    public AdFallbackManager()
    {
	}

    /**
     * The null checks skip handlers that were never created, so a handler receives lifecycle calls
     * only once something has assigned its field.
     */
    static void dispatchCreate(Activity activity)
    {
    	if (primaryHandler != null) {
    		primaryHandler.onCreate(activity);
    	}
    	if (secondaryHandler != null) {
    		secondaryHandler.onCreate(activity);
    	}
    	if (tertiaryHandler != null) {
    		tertiaryHandler.onCreate(activity);
    	}
    	if (bannerHandler != null) {
    		bannerHandler.onCreate(activity);
    	}
    	if (interstitialHandler != null) {
    		interstitialHandler.onCreate(activity);
    	}
    	if (nativeHandler != null) {
    		nativeHandler.onCreate(activity);
    	}
    	if (videoHandler != null) {
    		videoHandler.onCreate(activity);
    	}
    	if (rewardHandler != null) {
    		rewardHandler.onCreate(activity);
    	}
    	if (splashHandler != null) {
    		splashHandler.onCreate(activity);
    	}
    	if (offerwallHandler != null) {
    		offerwallHandler.onCreate(activity);
    	}
    }
    
    static void prepareStart()
    {
    }
    
    static void dispatchStart(Activity activity)
    {
    	if (primaryHandler != null) {
    		primaryHandler.onStart(activity);
    	}
    	if (secondaryHandler != null) {
    		secondaryHandler.onStart(activity);
    	}
    	if (tertiaryHandler != null) {
    		tertiaryHandler.onStart(activity);
    	}
    	if (bannerHandler != null) {
    		bannerHandler.onStart(activity);
    	}
    	if (interstitialHandler != null) {
    		interstitialHandler.onStart(activity);
    	}
    	if (nativeHandler != null) {
    		nativeHandler.onStart(activity);
    	}
    	if (videoHandler != null) {
    		videoHandler.onStart(activity);
    	}
    	if (rewardHandler != null) {
    		rewardHandler.onStart(activity);
    	}
    	if (splashHandler != null) {
    		splashHandler.onStart(activity);
    	}
    	if (offerwallHandler != null) {
    		offerwallHandler.onStart(activity);
    	}
    }
    
    static void prepareResume()
    {
    }
    
    static void dispatchResume(Activity activity)
    {
    	if (primaryHandler != null) {
    		primaryHandler.onResume(activity);
    	}
    	if (secondaryHandler != null) {
    		secondaryHandler.onResume(activity);
    	}
    	if (tertiaryHandler != null) {
    		tertiaryHandler.onResume(activity);
    	}
    	if (bannerHandler != null) {
    		bannerHandler.onResume(activity);
    	}
    	if (interstitialHandler != null) {
    		interstitialHandler.onResume(activity);
    	}
    	if (nativeHandler != null) {
    		nativeHandler.onResume(activity);
    	}
    	if (videoHandler != null) {
    		videoHandler.onResume(activity);
    	}
    	if (rewardHandler != null) {
    		rewardHandler.onResume(activity);
    	}
    	if (splashHandler != null) {
    		splashHandler.onResume(activity);
    	}
    	if (offerwallHandler != null) {
    		offerwallHandler.onResume(activity);
    	}
    }
    
    static void prepareDestroy()
    {
    }
    
    static {
		// min is 1 in test mode and 0 otherwise, both below 9, so the bound is 9 either way.
		int min = testMode ? 1 : 0;
		maxFallbackIndex = Math.max(min, 9);
    }
    
    /**
     * Sets the position back to 0, so the next failure scans from slot 1 again.
     */
    @Override
	public void resetFallbackIndex()
	{
    	if (loggingEnabled) {
    		Log.d("AdFallbackManager", "resetting mCurrentFallbackIndex from " + fallbackIndex + " to 0");
    	}
   		fallbackIndex = 0;
	}
    
	@Override
	public void onAdFailed(Activity activity, View failedBannerAdView)
	{
		// A null failed view ends the call with fallbackIndex unchanged and no handler chosen.
		AdProvider handler = null;

		if (failedBannerAdView != null) {
			if (loggingEnabled)
				Log.d("AdFallbackManager", "getNextFallbackNetwork - mCurrentFallbackIndex is: " + fallbackIndex);

			if (loggingEnabled)
				Log.d("AdFallbackManager", "getNextFallbackNetwork starting from: " + (fallbackIndex + 1));
			// fallbackIndex is advanced before the scan, so each failure moves on by one even when
			// no slot matches; from 0 the scan covers slots 1 through 9.
			int i = fallbackIndex;
			fallbackIndex = ++i;
			while (i <= maxFallbackIndex) {
				// Only slot 8 yields a handler, and only when testMode is set; it then records 8
				// as the position, creates interstitialHandler on first use and reuses it
				// afterwards.
				switch (i) {
		        	case 8:
		        		if (testMode) {
		               	 	fallbackIndex = i;
		        			if (interstitialHandler == null) {
		        				interstitialHandler = new NoOpAdProviderB();
		        			}
		        			handler = interstitialHandler;
		        		}
		        		break;
				}
				// The first slot with a handler ends the scan; once i passes maxFallbackIndex the
				// loop ends with handler still null.
				if (handler != null)
					break;
				++i;
			}
			if (handler != null) {
				// Links the chosen handler to this manager and marks it active before it is asked
				// to show.
				handler.manager = this;
				handler.active = true;
			}
			if (handler != null) {
				int type = handler.getType();
				// The failed view is converted for the handler's type, and canShow runs only when
				// that conversion returns a view.
				View bannerView = AdViewHelper.prepareAdView(failedBannerAdView, type);
				if (bannerView != null) {
					handler.canShow(activity, bannerView);
				}
			}
		}
	}
}
