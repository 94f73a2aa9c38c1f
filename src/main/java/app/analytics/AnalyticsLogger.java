package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a named event with no parameters. Analytics event names take only letters, digits and
 * underscores, start with a letter and are at most 40 characters long, so a name such as
 * "font_Creash => fonts/a b.ttf" is logged as "font_Creash_fonts_a_b_ttf".
 */
public class AnalyticsLogger {

    public static void logEvent(Context context, String eventName) {
        FirebaseAnalytics.getInstance(context).logEvent(toEventName(eventName), null);
    }

    static String toEventName(String eventName) {
        String name = eventName.replaceAll("[^A-Za-z0-9_]+", "_");
        if (name.isEmpty() || !Character.isLetter(name.charAt(0))) {
            name = "event_" + name;
        }
        return name.length() > 40 ? name.substring(0, 40) : name;
    }
}
