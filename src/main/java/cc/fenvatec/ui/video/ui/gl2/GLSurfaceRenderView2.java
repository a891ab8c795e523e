package cc.fenvatec.ui.video.ui.gl2;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * The player's render view. Nothing sets a GL effect on it, so it draws the video through
 * DKPlayer's TextureView render view.
 */
public class GLSurfaceRenderView2 extends TextureRenderView {

    public GLSurfaceRenderView2(@NonNull Context context) {
        super(context);
    }
}
