/*
 * Lets the banner library load each image through Glide, passing the path object straight to
 * Glide's load.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(path).into(imageView);
    }

}
