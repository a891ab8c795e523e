/*
 * Wraps Glide with fixed option sets for loading images into an ImageView. Each entry point builds
 * a fresh cross-fade transition and differs in placeholder, error image, transformation and
 * whether the view is resized. The two loaders with listeners rewrite the view's layout params: on
 * failure they shrink it to a square icon, and on success they set a size again, so a recycled
 * view regains its size on its next successful load. The view must already have layout params,
 * because those listeners read and modify them.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import cc.fenvatec.R;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.ui.weight.ImageTransformation;

public class ImageLoader {
    public static void loadUrlImage(final Context context, final String url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        // With cross-fade on, the placeholder fades out as the loaded image fades in, instead of
        // staying underneath it.
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();

        // 初始设置，用于占位和错误处理
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_pc_error1)
                .error(R.drawable.ic_pc_error1);

        // The custom transformation is applied to the decoded image, and the placeholder and error
        // options are merged on top of it.
        RequestOptions options1 = RequestOptions.bitmapTransform(new ImageTransformation(context)).apply(options);

        // Glide.with(context) ties the request to that context's lifecycle, so it is paused and
        // cleared along with it.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options1)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view);

    }

    /**
     * Takes a drawable resource id instead of a url, crops it to a circle, and shows icon_qw while
     * it loads and if it fails.
     */
    public static void loadResource(final Context context, int url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();

        // 初始设置，用于占位和错误处理
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_qw)
                .error(R.mipmap.icon_qw);

        // CircleCrop transforms only the loaded image; Glide shows the placeholder and error
        // drawables untransformed.
        RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).apply(options);

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options1)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view);

    }
    /**
     * Loads a string url with the same CircleCrop-based options as loadResource.
     */
    public static void loadUrlImageWithPlaceholder(final Context context, final String url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();

        // 初始设置，用于占位和错误处理
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_qw)
                .error(R.mipmap.icon_qw);

        RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).apply(options);

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options1)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view);
    }

    /**
     * Loads a resource id without a placeholder or transformation; only a failed load shows
     * ic_pc_error1.
     */
    public static void loadResourceImageWithError(final Context context, int url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();

        // 初始设置，用于错误处理
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_pc_error1);

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view);

    }
    /**
     * url must be non-null, because contains is called on it before Glide sees it.
     */
    public static void load(final Context context, String url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();
        String finalUrl = url;
        // A relative server path gets the base url in front: "upload/vod/a.jpg" becomes baseUrl +
        // "upload/vod/a.jpg", while any string containing "http" is passed through unchanged.
        if (url.contains("upload/vod/") && !url.contains("http")) {
            finalUrl = ServerUrls.baseUrl + url;
        }


        com.bumptech.glide.Glide.with(context)
                .load(finalUrl)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // 如果加载失败，设置固定的宽度和高度
                        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // 设定图片的固定宽度和高度
                        int newHeight = context.getResources().getDimensionPixelSize(R.dimen.img_sp);

                        // The view is resized to a square of the img_sp dimension, so the fallback
                        // icon shows at a fixed size instead of the view's previous size.
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.width = newHeight;
                        params.height = newHeight;
                        view.setLayoutParams(params);
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        // icon_qw is decoded and set by hand because this request has no error
                        // drawable configured.
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_qw);
                        view.setImageBitmap(bitmap);
                        // Returning true stops Glide from running its own failure handling on the
                        // target.
                        return true; // 返回true，表示你已处理加载失败
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 取得设定的宽度和高度
                        int newHeight = context.getResources().getDimensionPixelSize(R.dimen.img_sp);
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        // Success undoes any earlier failure sizing and lets the image fill its
                        // parent.
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT; // 自适应宽度
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        // Returning false after the resize lets Glide put the drawable into the
                        // view with the cross-fade.
                        view.setLayoutParams(params);

                        // 返回false，表示继续用后续逻辑处理资源
                        return false;
                    }
                })
                .into(view);
    }
    /**
     * Loads the url exactly as given, with no placeholder or transformation; a failure shows
     * ic_pc_error1.
     */
    public static void loadImage(final Context context, final String url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();

        // 初始设置，用于错误处理
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_pc_error1);

        com.bumptech.glide.Glide.with(context)
                .load(url) // 这里使用直接的 url 链接
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(view);
    }
    /**
     * Like load but without url prefixing; on success the view is sized from the
     * img_home_h and img_home_w dimensions instead of matching its parent.
     */
    public static void loadHomeImage(final Context context, final String url, final ImageView view) {
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder builder = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory factory = builder.build();

        // Unlike load, the url goes straight to Glide with no base-url prefix, so relative paths
        // are not completed.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .listener(new com.bumptech.glide.request.RequestListener<Drawable>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        // 如果加载失败，设置固定的宽度和高度
                        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // 设定图片的固定宽度和高度
                        int newHeight = context.getResources().getDimensionPixelSize(R.dimen.img_sp); // 从资源中获取尺寸

                        // Failure sizing matches load: a square of img_sp showing the icon_qw
                        // bitmap.
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.width = newHeight;
                        params.height = newHeight;
                        view.setLayoutParams(params);
                        view.setScaleType(ImageView.ScaleType.FIT_XY);
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_qw);
                        view.setImageBitmap(bitmap);
                        return true; // 返回true，表示你已处理加载失败
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 取得设定的宽度和高度
                        int newHeight = context.getResources().getDimensionPixelSize(R.dimen.img_home_h);
                        int newWidth = context.getResources().getDimensionPixelSize(R.dimen.img_home_w); // 从资源中获取尺寸

                        // Success sets an explicit home-card size, whatever the image's own
                        // aspect; if img_home_w were 300px and img_home_h 200px, the view would
                        // become 300 by 200.
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        params.width = newWidth;
                        params.height = newHeight;
                        view.setLayoutParams(params);

                        // 返回false，表示继续用后续逻辑处理资源
                        return false;
                    }
                })
                .into(view);
    }
}
