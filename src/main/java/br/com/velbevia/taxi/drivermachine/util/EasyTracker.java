/*
 * Wraps one Google Analytics tracker for the whole app. getInstance builds the singleton once,
 * keeps the application context and the property id read from resources, and at once creates the
 * tracker, so its settings and the preference listener exist before any hit is sent. sendEvent and
 * sendView fetch that tracker and send event or screen-view hits. activityStart and activityStop
 * forward lifecycle reports to the shared GoogleAnalytics instance. Opting out follows the default
 * SharedPreferences: each change to the tracking preference sets or clears the app opt-out.
 */
package br.com.velbevia.taxi.drivermachine.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.velbevia.taxi.drivermachine.R;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class EasyTracker {

	private static final int GA_DISPATCH_PERIOD = 30; // dispatch a cada 30 segundos
    /**
     * Boolean preference key; when it is true the listener opts the whole app out of Analytics,
     * and when it is missing it is read as false.
     */
    public static final String TRACKING_PREF_KEY = "trackingPreference";
    /**
     * With false, hits are really dispatched rather than only built locally.
     */
    private static final boolean DRY_RUN = false;
	
    private Context context;
	private Tracker tracker = null;
	private String propertyId;
	// SharedPreferences guarda os listeners so por referencia fraca: este campo o mantem vivo
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
	
	private static EasyTracker instance;

	/**
	 * The first caller's Activity fixes the property id for the singleton's whole lifetime, and only
	 * its application context is kept; the arguments of later calls are ignored.
	 */
	public static synchronized EasyTracker getInstance(Activity context) {
		if(instance == null) {
			instance = new EasyTracker();
			instance.context = context.getApplicationContext();
			instance.propertyId = context.getString(R.string.ga_trackingId);
			instance.getGoogleTracker();
		}
		
		return instance;
	}

	// 		#############################################################
	//		##    				   Tracking Object                    ##
	// 		#############################################################
	private synchronized Tracker getGoogleTracker() {
		// The tracker is built only once, and later calls return the same object; the method is
		// synchronized so that concurrent senders cannot create two trackers or register two
		// listeners.
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
			analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            analytics.setDryRun(DRY_RUN);
            analytics.setLocalDispatchPeriod(GA_DISPATCH_PERIOD);
			tracker = analytics.newTracker(propertyId);
			tracker.enableExceptionReporting(true);

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                // Listen for callback onSharedPreferenceChanged
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Only the tracking key changes opt-out, and other preference changes are
                    // ignored. The opt-out state is set only when this key changes, not when the
                    // tracker is created.
                    if(key.equals(TRACKING_PREF_KEY)) {
                        GoogleAnalytics.getInstance(context).setAppOptOut(sharedPreferences.getBoolean(key,false));
                    }
                }
            };
			prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
		}

		return tracker;
	}

	public void sendEvent(String category, String action, String label, long value) {
		Tracker tracker = getGoogleTracker();
		tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setValue(value).build());
	}
	
	public void sendView(String description) {

		Tracker tracker = getGoogleTracker();
		// The screen name stays set on the tracker, so later hits from this tracker carry it until
		// the next sendView.
		tracker.setScreenName(description);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	public void activityStart(Activity activity) {
		GoogleAnalytics.getInstance(this.context).reportActivityStart(activity);
	}
	
	public void activityStop(Activity activity) {
		GoogleAnalytics.getInstance(this.context).reportActivityStop(activity);
	}
}
