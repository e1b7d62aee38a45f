/*
 * Decodes drawable resources at a reduced size that fits an ImageView and keeps each decoded
 * bitmap in a static map keyed by resource id. loadImage checks the map first. On a miss it uses
 * the view's layout width and height as targets: decodeSampledBitmap reads the image bounds,
 * calculateInSampleSize picks a power-of-two divisor, and a second decode produces the bitmap. The
 * cache and settings are static, so every instance shares them, and the latest constructor call
 * sets settings.
 */
package com.evmezo.copaamericaStats.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Build;
import android.util.TypedValue;
import android.widget.ImageView;

import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.Country;
import com.evmezo.copaamericaStats.model.Labels;

import java.util.HashMap;

public class BitmapLoader implements Labels {
    /**
     * Maps Integer resource ids to Bitmap values. Nothing in this class removes entries, so each
     * decoded image stays referenced for as long as the class is loaded.
     */
    static HashMap bitmapCache = new HashMap();
    double scale;
    static AppConfig settings;

    public BitmapLoader(AppConfig appConfig) {
        settings = appConfig;
    }

    /**
     * Picks the byte-size API that the running Android version offers: allocation size from API
     * 19, getByteCount from API 12, and otherwise row bytes times height.
     */
    private int getByteCount(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 19) {
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Returns a power of two. For example, 4000x3000 into 200x200 reaches 8 in the first loop.
     * The pixel cap of 80,000 then raises it to 16, since 12,000,000 / (16 * 16) = 46,875.
     */
    public static int calculateInSampleSize(Options options, int targetWidth, int targetHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // An image that already fits within both targets keeps a sample size of 1.
        if (height > targetHeight || width > targetWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize > targetHeight && halfWidth / sampleSize > targetWidth) {
                sampleSize *= 2;
            }
            // keep the decoded pixel count within twice the target area
            long pixels = (long) (height * width);
            long maxPixels = (long) (2 * (targetWidth * targetHeight));
            while (pixels / ((long) sampleSize * sampleSize) > maxPixels) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(Resources resources, int resId, int width, int height) {
        Options options = new Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, which is
        // what calculateInSampleSize needs. inJustDecodeBounds must be cleared before the real
        // decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    public int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        // dp must be non-zero or the integer division throws ArithmeticException. For example,
        // 100 dp at density 2.625 gives 262 px and a scale of 2.
        this.scale = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) / dp;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public void loadImage(int resId, ImageView imageView, Country country) {
        // A cache hit reuses the bitmap decoded for the first view with this resId, whatever size
        // the current view has.
        Bitmap bitmap = (Bitmap) bitmapCache.get(Integer.valueOf(resId));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        int width = imageView.getLayoutParams().width;
        int height = imageView.getLayoutParams().height;
        Bitmap decodeSampledBitmap = decodeSampledBitmap(imageView.getResources(), resId, width, height);
        getByteCount(decodeSampledBitmap);
        imageView.setImageBitmap(decodeSampledBitmap);
        bitmapCache.put(Integer.valueOf(resId), decodeSampledBitmap);
    }
}
