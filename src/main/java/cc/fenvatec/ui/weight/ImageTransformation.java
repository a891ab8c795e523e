package cc.fenvatec.ui.weight;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 头像用的圆形裁剪 (与 ImageLoader 里其他头像加载一样是圆形)。
 * The context is taken as callers pass it; the crop itself needs none.
 */
public class ImageTransformation extends CircleCrop {

    public ImageTransformation(Context context) {
    }
}
