/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners
 * with a pixel radius fixed at construction. equals, hashCode and updateDiskCacheKey all depend on
 * that radius. Glide's memory and disk caches therefore share results between instances with the
 * same radius and keep different radii apart.
 */
package cc.fenvatec.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 居中裁剪后加圆角, 圆角半径 8dp (按传入 context 的屏幕密度换算成像素)。
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "cc.fenvatec.ui.weight.RoundedCornersTransform";
    private final int radius;

    public RoundedCornersTransform(Context context) {
        // Rounded to the nearest pixel: density 2.75 gives 8 × 2.75 + 0.5 = 22.5, cut to 22.
        radius = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Cropping comes first, so the corners are rounded at the final size and no crop cuts them
        // off.
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
