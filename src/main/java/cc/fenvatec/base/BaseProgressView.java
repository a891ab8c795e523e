/*
 * Base for views that build their own layout, receive EventBus messages and show a loading dialog.
 * The constructor registers with the default EventBus, builds rootView through initView and then
 * creates the LoadingDialog. MessageEvent posts reach getActivityMsgEvent on the main thread.
 * initData is not called here, so the owner must call it.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;

import cc.fenvatec.bean.MessageEvent;

import com.lzy.okgo.utils.HttpUtils;
import com.uex.robot.core.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseProgressView {
    private LoadingDialog progressDialog;
    public final Context context;
    public View rootView;

    public BaseProgressView(Context context) {
        EventBus.getDefault().register(this);

        this.context = context;
        // initView runs inside this constructor, before the subclass's constructor body and field
        // initializers, so it must not rely on fields the subclass sets there.
        rootView = initView();

        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent event) {
        getActivityMsgEvent(event);
    }

    /**
     * 接收事件消息
     *
     * @param event
     */
    protected abstract void getActivityMsgEvent(MessageEvent event);

    /**
     * 初始化控件
     */
    public abstract View initView();
    /**
     * 初始化数据
     */
    public void initData() {

    }

    public void hideProgress() {
        progressDialog.dismiss();
    }

    public boolean isProgressShow() {
        return progressDialog.isShowingLoading();
    }

    public void postProgress(String msg) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress(msg);
            }
        });
    }

    public void progress(String msg) {
        progressDialog.showLoading(msg);
    }

    public void progress() {
        progress("加载中...");
    }
}
