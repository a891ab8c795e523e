package cc.fenvatec.ui.video.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;

import cc.fenvatec.R;

/**
 * Bottom bar (play, seek, times, full screen) of the full-screen local player: DKPlayer's vod
 * control view on a layout of its own, because the app's VodControlView takes the library's
 * layout name.
 */
public class FullScrenVodControlView extends xyz.doikki.videocontroller.component.VodControlView {

    public FullScrenVodControlView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_full_scren_vod_control_view;
    }
}
