/*
 * Shows at most one toast per two-second window through a lazily created singleton. The first call
 * sets a flag and shows the message, and calls made while the flag is set are dropped. A
 * CountDownTimer clears the flag after 2000 ms.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

public class ThrottledToast {
    public static ThrottledToast instance;
    public boolean toastShown = false;

    public static ThrottledToast getInstance() {
        if (instance == null) {
            instance = new ThrottledToast();
        }
        return instance;
    }

    public void showToastOnce(Context context, String message) {
        // A null context is ignored and leaves the flag untouched.
        if (context == null) return;

        try {
            if (!toastShown) {
                toastShown = true;
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                // Reset the flag after 2 seconds
                new CountDownTimer(2000, 2000) {
                    @Override
                    public void onTick(long millisUntilFinished) { }

                    @Override
                    public void onFinish() {
                        toastShown = false;
                    }
                }.start();
            }
        } catch (Exception e) {
            // Clearing the flag on failure lets the next call try again instead of leaving later
            // calls blocked.
            toastShown = false;
        }
    }
}
