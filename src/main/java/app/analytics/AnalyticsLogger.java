/*
 * Sends the event through the shared Firebase Analytics instance; the null bundle means the event
 * carries no parameters.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a named event with no parameters.
 */
public class AnalyticsLogger {

    public static void logEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null);
    }
}
