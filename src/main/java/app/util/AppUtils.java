/*
 * Collects static helpers that the app calls directly: throttled toasts, Play Store links and
 * sharing, color shades, picture file paths, and screen-size and network checks. showToast and
 * showMessage both pass their text to the ThrottledToast singleton. createShadeColors builds each
 * shade with adjustBrightness, and createImageFile uses isExternalStorageMounted and
 * getPicturesFolder to choose a directory. The public static fields, which are a loading flag and
 * two MutableLiveData holders, are shared by any code that reads or writes them.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.logo.maker.generator.graphic.designer.R;

import model.Template2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    public static boolean loading = false;
    /**
     * A toast requested within two seconds of the previous one is dropped; see ThrottledToast.
     */
    public static void showToast(Context context, String mgs) {
        ThrottledToast.getInstance().showToastOnce(context, mgs);
    }
    public static void showMessage(Context context, String mgs) {
        showToast(context, mgs);
    }
    public static final MutableLiveData<Boolean> boolSignal = new MutableLiveData<>();
    public static final MutableLiveData<Template2> templatesSignal = new MutableLiveData<>();

    /**
     * Tries the Play Store app's market: search first. If no activity handles that, it opens the
     * web developer page instead, and an exception thrown by this fallback call is not caught
     * here.
     */
    public static void openDeveloperPage(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + context.getResources().getString(R.string.account_name))));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getResources().getString(R.string.account_name))));
        }
    }

    public static void shareApp(Context context) {
        try {
            String text = "Please download this awesome app for Creating Logos \n  http://play.google.com/store/apps/details?id=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // Any failure here, including having no app that can share, is ignored without notice.
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
        }
    }

    public static int[] createShadeColors(int color) {
        int[] shades = new int[13];
        // Index 0 holds a fixed value, not a shade of the input. Indices 1 to 5 lighten by
        // shrinking fractions, and indices 6 to 12 darken by growing ones.
        shades[0] = 123;
        shades[1] = adjustBrightness(color, 0.9);
        shades[2] = adjustBrightness(color, 0.7);
        shades[3] = adjustBrightness(color, 0.5);
        shades[4] = adjustBrightness(color, 0.333);
        shades[5] = adjustBrightness(color, 0.166);
        shades[6] = adjustBrightness(color, -0.125);
        shades[7] = adjustBrightness(color, -0.25);
        shades[8] = adjustBrightness(color, -0.375);
        shades[9] = adjustBrightness(color, -0.5);
        shades[10] = adjustBrightness(color, -0.675);
        shades[11] = adjustBrightness(color, -0.7);
        shades[12] = adjustBrightness(color, -0.775);
        return shades;
    }

    /**
     * @param percent fraction to move toward white (positive) or toward black (negative)
     *                Example: orig = 00FF00, percent = 0.75 (75%) would result in:
     *                00FF00 is (0, 255, 0) RGB
     *                r = 0 + (255 - 0) * 0.75 = 191
     *                g = 255 + (255 - 255) * 0.75 = 255
     *                b = 0 + (255 - 0) * 0.75 = 191
     *                adjustBrightness(00FF00, 0.75) => BFFFBF
     */
    public static int adjustBrightness(int color, double percent) {
        try {
            // Get components
            long l = Long.parseLong(String.format("#%06X", 0xFFFFFF & color).substring(1), 16);
            boolean lighten = percent > 0d;
            // Only the size of the fraction is used from here on; its sign has already chosen
            // whether the target is white (255) or black (0).
            if (percent < 0) percent = -1. * percent;
            float v = lighten ? 255f : 0f;
            long r = l >> 16 & 0xFFL;
            long g = l >> 8 & 0xFFL;
            long b = l & 0xFFL;

            // The original alpha is kept as is, so only the RGB channels shift.
            int A = Color.alpha(color);
            // Darkening example: r = 100 and percent = -0.5 give v = 0, and round((0 - 100) * 0.5)
            // + 100 = 50.
            r = (int) (Math.round((v - r) * percent) + r);
            g = (int) (Math.round((v - g) * percent) + g);
            b = (int) (Math.round((v - b) * percent) + b);

            int mColor = Color.argb(A, (int) r, (int) g, (int) b);
            return mColor;
        } catch (Exception e) {
        }
        // Any exception during conversion returns 0, which is transparent black.
        return 0;
    }


    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static int getScreenType(AppCompatActivity activity) {
        DisplayMetrics displayMetric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetric);
        // Only the width counts. A 1080-pixel-wide display returns 2, and a 720-pixel one returns
        // 1.
        if (displayMetric.widthPixels > 720) {
            return 2;
        }
        return 1;
    }

    public static String getPicturesFolder(String name) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // exists() short-circuits mkdirs(). If the folder is missing and cannot be created, the
        // empty string signals failure to the caller.
        if (file.exists() || file.mkdirs()) {
            return file.getAbsolutePath();
        }
        return "";
    }

    public static File createImageFile(Context context, String folder, String imageType) {
        // Names have one-second resolution, so two calls within the same second produce the same
        // path.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String filePath;
        // Only the exact string "PNG" gives .png. Any other value, including "png", gives .jpg.
        String formate = imageType.equals("PNG")?".png":".jpg";
        if (isExternalStorageMounted()) {
            // An empty folder (one that can't be made) leaves the path empty, so null is returned.
            String picturesFolder = getPicturesFolder(folder);
            filePath = picturesFolder.isEmpty() ? "" : picturesFolder + File.separator + name + formate;
        } else {
            // Without mounted external storage, the file goes in the app's private internal files
            // directory.
            filePath = context.getFilesDir().getPath() + File.separator + name + formate;
        }
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return new File(filePath);
    }
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23 and later the active network's capabilities decide the result, and only Wi-Fi,
        // cellular or Ethernet transports count. For example, a network with only a Bluetooth
        // transport returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true;
            }
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
        }
        // Older releases instead rely on whether the active NetworkInfo reports itself connected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        return activeNetworkInfo.isConnected();
    }

    /** True while the screen can still show its start row: it is there and not finishing. */
    public static boolean canShowStart(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
