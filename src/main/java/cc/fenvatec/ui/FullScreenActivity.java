/*
 * Plays one video URL full screen in a VideoView created in code. start packs the URL into an
 * intent. getContentView builds the VideoView that initView relies on. initView assembles the
 * controller from completion, error, title, playback-bar and gesture components and then starts
 * playback. The controller's lock state decides whether Back closes the activity.
 */
package cc.fenvatec.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cc.fenvatec.R;
import cc.fenvatec.ui.video.ui.cl.StandardVideoController;
import cc.fenvatec.ui.video.ui.component.FullScrenVodControlView;
import cc.fenvatec.ui.video.ui.component.TitleView;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class FullScreenActivity extends VideoBaseActivity<VideoView> {
    private StandardVideoController mController;
    private String TAG="FullScreenActivity";
    /**
     * 调用全面屏api适配刘海屏
     */
    private void adaptCutoutAboveAndroidP() {
        // Below Android P nothing changes; from P on, short-edges mode lets the window draw into a
        // display cutout along the short edges.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
    }

    public static void start(Context context, String url, String urlDatas) {
        Intent starter = new Intent(context, FullScreenActivity.class);
        // Only "url" is read back in initView; urlDatas is stored under both "title" and
        // "urlDatas".
        starter.putExtra("url", url);
        starter.putExtra("title", urlDatas);
        starter.putExtra("urlDatas", urlDatas);
        context.startActivity(starter);
    }

    @Override
    protected View getContentView() {
        mVideoView = new VideoView(this);
        // Cutout mode is set here, together with creating the mVideoView that initView
        // dereferences.
        adaptCutoutAboveAndroidP();
        return mVideoView;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mVideoView.startFullScreen();
        mVideoView.setUrl(intent.getStringExtra("url"));
        mController = new StandardVideoController(this);
        mController.addControlComponent(new CompleteView(this));
        mController.addControlComponent(new ErrorView(this));
        TitleView titleView = new TitleView(this);
        // The title bar's back button calls finish directly, regardless of the lock state checked
        // in onBackPressed.
        titleView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
        mController.addControlComponent(titleView);
        FullScrenVodControlView vodControlView = new FullScrenVodControlView(this);
        // The playback bar's full-screen toggle is hidden, since playback on this screen is
        // already started full screen.
        View fullScreenButton = vodControlView.findViewById(R.id.fullscreen);
        fullScreenButton.setVisibility(View.GONE);
        // The cast requires the total-time view's parent to be a LinearLayout. Its right margin
        // becomes 16 dp converted to pixels for this display.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vodControlView.findViewById(R.id.total_time).getLayoutParams();
        params.rightMargin = PlayerUtils.dp2px(this, 16f);
        mController.addControlComponent(vodControlView);
        mController.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(mController);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        // While the controller is locked, Back is ignored. super is never called, so Back closes
        // the screen only through finish.
        if (!mController.isLocked()) {
            finish();
        }
    }



}
