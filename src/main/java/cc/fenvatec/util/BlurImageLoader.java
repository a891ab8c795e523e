/*
 * Loads an image with Glide into an ImageView and, when the result is a bitmap, blurs it with
 * Blurry before showing it. The view's current drawable serves as placeholder and error image, so
 * the old picture stays visible while loading or after a failure.
 */
package cc.fenvatec.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cc.fenvatec.R;

public class BlurImageLoader {
    public static void loadBlurredImage(ImageView imageView, Object imageUrl) {
        // A null view is ignored rather than reported.
        if (imageView == null) {
            return;
        }
        Drawable placeholderDrawable = imageView.getDrawable();
        // 如果imageView中没有Drawable，可以使用一个默认的占位Drawable
        if (placeholderDrawable == null) {
            placeholderDrawable = ContextCompat.getDrawable(imageView.getContext(), R.mipmap.test);
        }

        // When ContextUtils.canLoadImage says no, the requested source is swapped for the bundled
        // test drawable, so Glide still runs but never loads the given source.
        if (!ContextUtils.canLoadImage(imageView.getContext())) {
            imageUrl=ContextCompat.getDrawable(imageView.getContext(), R.mipmap.test);
        }

        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(placeholderDrawable)
                        .error(placeholderDrawable)
                        .centerCrop())
                .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                .into(new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        // Results that are not BitmapDrawable skip the blur and are set by the
                        // default target behavior.
                        if (!(resource instanceof BitmapDrawable)) {
                            super.onResourceReady(resource, transition);
                            return;
                        }
                        // 获取Bitmap
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                        // 应用模糊处理
                        jp.wasabeef.blurry.Blurry.with(imageView.getContext())
                                .from(bitmap)
                                .into(imageView);
                    }

                });
    }
}
