/*
 * Static bitmap helpers that share no state. They convert dp to pixels with the system density,
 * find the axis-aligned box around mapped points, render a drawable into a bitmap, write a bitmap
 * to a file with or without scaling, and ask the media scanner to index a saved file.
 */
package sticker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

  /**
   * Truncates toward zero: 10 dp at density 2.75 gives 27 px. It uses the system density, not that
   * of a given context.
   */
  public static int dpToPx(int dp) {
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
  }

  /**
   * Reads the array as x,y pairs, rounds each value to one decimal and grows the box outward from
   * inverted infinities. For example, (1.26, 3.04) and (0.5, 7) give left 0.5, top 3.0, right 1.3
   * and bottom 7. An odd trailing value is ignored, and with no pairs the final sort swaps the
   * infinities, leaving an unbounded box.
   */
  public static void computeBounds(RectF bounds, float[] mapedPoints) {
    bounds.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    for (int i = 1; i < mapedPoints.length; i += 2) {
      float x = Math.round(mapedPoints[i - 1] * 10) / 10f;
      float y = Math.round(mapedPoints[i] * 10) / 10f;
      bounds.left = x < bounds.left ? x : bounds.left;
      bounds.top = y < bounds.top ? y : bounds.top;
      bounds.right = x <= bounds.right ? bounds.right : x;
      bounds.bottom = y <= bounds.bottom ? bounds.bottom : y;
    }
    bounds.sort();
  }

  public static File saveScaledBitmap(File file, Bitmap src, Bitmap.CompressFormat format,
                                int quality) {
    Log.e("dbg232","saveImageToGallery: 111");
    if (src == null) {
      throw new IllegalArgumentException("bmp should not be null");
    }
    try {
      // Quality also sets the scale: at 80, a 1000 by 500 bitmap is written as 800 by 400 and
      // compressed at quality 80.
      double scale = quality / 100.0;
      Bitmap bitmap = Bitmap.createScaledBitmap(src, (int) (src.getWidth() * scale)
              , (int) (src.getHeight() * scale), true);
      try (FileOutputStream bmpFile = new FileOutputStream(file)) {
        bitmap.compress(format, quality, bmpFile);
        bmpFile.flush();
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    Log.e("StickerView","saveImageToGallery: the path of bmp is " + file.getAbsolutePath());

    return file;
  }

  public static File saveBitmap(File file, Bitmap src, Bitmap.CompressFormat format,
                                      int quality) {
    Log.e("dbg232","saveImageToGallery: 111");
    if (src == null) {
      throw new IllegalArgumentException("bmp should not be null");
    }
    try (FileOutputStream bmpFile = new FileOutputStream(file)) {
      src.compress(format, quality, bmpFile);
      bmpFile.flush();
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    Log.e("StickerView","saveImageToGallery: the path of bmp is " + file.getAbsolutePath());

    return file;
  }


  public static void notifyMediaScanner(Context context, File file) {
    // Only an existing file is broadcast for scanning; a null or missing file ends the call with
    // no effect.
    if (file == null || !file.exists()){
      try {
        throw new IllegalArgumentException("bmp should not be null");
      }catch (IllegalArgumentException e){
        // a missing file is swallowed silently
      }
    }
    if (file != null && file.exists()) {
      Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      Uri contentUri = Uri.fromFile(file);
      mediaScanIntent.setData(contentUri);
      context.sendBroadcast(mediaScanIntent);
    }
  }

  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
