// A small replacement of youth Banner 1.4's ImageLoader (puts one banner image into its view), written for this project.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
