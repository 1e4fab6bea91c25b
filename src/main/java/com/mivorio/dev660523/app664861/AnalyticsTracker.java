/*
 * Holds one Google Analytics tracker for the app, built by init and used by sendEvent. Both do
 * work only while the static enabled flag is true; it starts false, so until it is set init leaves
 * tracker null and sendEvent sends nothing. The first init that builds a tracker also applies the
 * user's opt-out setting, sets the dispatch period and installs a crash reporter.
 */
package com.mivorio.dev660523.app664861;

import android.content.Context;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public final class AnalyticsTracker
{
	private static boolean sendingAllowed = true;
	private static boolean enabled = false;
	
	public static AnalyticsTracker getInstance() 
	{
        // The holder class is initialized on the first call, so the single instance is created
        // lazily and only once.
        return AnalyticsInstanceHolder.instance;
    }  
    
    public static boolean isEnabled()
    {
        return enabled;
    }
    
    public static boolean isSendingAllowed()
	{
		return sendingAllowed;
	}

    private Context appContext;
	GoogleAnalytics analytics;
	Tracker tracker;
	
	private AnalyticsTracker()
	{
	}
    
	public void init(Context context)
	{
		// Read before appContext is assigned, so it stays true until a call arrives with a
		// non-null context and enabled set; the setup block below then runs once.
		final boolean first = appContext == null;
		
		if (context != null && enabled) {
	    	appContext = context.getApplicationContext();
			analytics = GoogleAnalytics.getInstance(context);
			tracker = analytics.getTracker("", "");
	    	tracker.set("&aip", "1");
			tracker.set("&av", "5.0.9");
		}

		if (first && tracker != null) {
			final boolean isDisabled = GoogleAnalytics.getInstance(appContext).getAppOptOut();
			Analytics.setEnabled(appContext, !isDisabled);

	    	// Hits are queued locally and dispatched every 300 seconds.
	    	GAServiceManager.getInstance().setLocalDispatchPeriod(300);

		    // Create an exception handler that sends exceptions to the tracker object created earlier.
		    Thread.UncaughtExceptionHandler exceptionHandler = new ExceptionReporter(
		            tracker, GAServiceManager.getInstance(),
		            Thread.getDefaultUncaughtExceptionHandler(), appContext);

		    // Install it as the default handler for all threads.
		    Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
			
		}
	}
	
	// Sends an event; a missing label falls back to the package name.
    public void sendEvent(String category, String action, String label, Long value) 
    {
    	if (tracker != null && enabled) {
			if (label == null) {
				label = "com.mivorio.dev660523.app664861";
			}
			tracker.send(MapBuilder.createEvent(category, action, label, value).build());
        }
    }
	
	
	private static final class AnalyticsInstanceHolder {
        public static final AnalyticsTracker instance = new AnalyticsTracker();
    }
}
