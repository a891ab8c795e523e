package cc.fenvatec.ui.video.ui;

import android.os.Build;
import android.view.View;

import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the player screens: the content is the layout of getLayoutResId(), or else the view of
 * getContentView(), then initView() runs. The video view pauses, resumes and is released with the
 * screen, and takes the back key first (leaving full screen).
 */
public abstract class BaseVideoActivity<T extends VideoView> extends BaseActivity {
    protected T mVideoView;

    protected int getLayoutResId() {
        return 0;
    }

    protected View getContentView() {
        return null;
    }

    protected void initView() {
    }

    @Override
    protected int intView() {
        return getLayoutResId();
    }

    @Override
    protected void initSubViews() {
        if (getLayoutResId() == 0) {
            setContentView(getContentView());
        }
        initView();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In picture-in-picture the screen is paused but the video goes on.
        boolean inPip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode();
        if (mVideoView != null && !inPip) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public void onBackPressed() {
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
