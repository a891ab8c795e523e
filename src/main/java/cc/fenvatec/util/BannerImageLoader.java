package cc.fenvatec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Banner image loader that also takes a light, vivid colour from each loaded image and keeps it in
 * the BannerColor entries named by that image's url, so the page behind the banner can follow it.
 */
public class BannerImageLoader extends ImageLoader {

    private final List<BannerColor> colorList;

    public BannerImageLoader(List<BannerColor> colorList) {
        this.colorList = colorList;
    }

    @Override
    public void displayImage(Context context, final Object path, ImageView imageView) {
        Glide.with(context).asBitmap().load(path).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                super.onResourceReady(resource, transition);
                int color = lightVibrant(resource);
                for (BannerColor bannerColor : colorList) {
                    if (String.valueOf(path).equals(bannerColor.getName())) {
                        bannerColor.setAccentColor(color);
                    }
                }
            }
        });
    }

    /**
     * The image's average colour, made vivid (saturation at least 0.5) and light (lightness 0.7).
     */
    private static int lightVibrant(Bitmap bitmap) {
        int average = Bitmap.createScaledBitmap(bitmap, 1, 1, true).getPixel(0, 0);
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(average, hsl);
        hsl[1] = Math.max(hsl[1], 0.5f);
        hsl[2] = 0.7f;
        return ColorUtils.HSLToColor(hsl);
    }

    /**
     * The colour of banner entry index; opaque black until its image has loaded.
     */
    public int getVibrantLightColor(int index) {
        return colorList.get(index).getAccentColor();
    }
}
