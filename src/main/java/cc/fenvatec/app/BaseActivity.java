/*
 * Base for the app's activities: onCreate sets the layout from intView, binds ButterKnife views,
 * registers with EventBus and then calls initSubViews, initEvent and initData in that order, so
 * subclasses can rely on views existing before events and data are set up. Every MessageEvent
 * posted on the bus reaches getActivityMsgEvent on the main thread until onDestroy unregisters.
 * Helpers cover toasts, a reusable loading dialog, the status bar and starting other activities
 * with String or Serializable extras.
 */
package cc.fenvatec.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cc.fenvatec.R;
import cc.fenvatec.bean.MessageEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.uex.robot.core.view.LoadingDialog;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Activity: 布局来自 intView(), 绑定控件后依次调用 initSubViews、initEvent、initData,
 * EventBus 消息交给 getActivityMsgEvent。
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means the activity sets its own content.
        if (intView() != 0) {
            setContentView(intView());
        }
        // Runs after setContentView so the annotated views can be found in the layout.
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so the check guards the register
        // call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSubViews();
        initEvent();
        // initData runs last, after views and listeners exist.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent event) {
        getActivityMsgEvent(event);
    }

    /**
     * 布局id
     */
    protected abstract int intView();

    /**
     * 初始化控件
     */
    protected abstract void initSubViews();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 接收事件消息
     */
    public abstract void getActivityMsgEvent(MessageEvent event);

    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.keyboardEnable(true);
        // Dark status-bar icons only where the system supports them.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            immersionBar.statusBarDarkFont(true);
        }
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.init();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void progress(String msg) {
        // One dialog per activity, created on first use and reused; hideProgress before any
        // progress call does nothing.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.showLoading(msg);
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * String extra of the intent, or null.
     */
    public String getStringIntData(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * 页面跳转并关闭当前页面
     */
    public void GoIntent(Activity context, Class<?> clz, Map<String, String> param) {
        // Starts the target first, then finishes context, which need not be this activity.
        GoIntentNoFinish(context, clz, param);
        context.finish();
    }

    /**
     * 页面跳转: each entry becomes a String extra.
     */
    public void GoIntentNoFinish(Activity context, Class<?> clz, Map<String, String> param) {
        Intent intent = new Intent(context, clz);
        if (param != null) {
            for (Map.Entry<String, String> entry : param.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        context.startActivity(intent);
    }

    /**
     * 页面跳转: each entry becomes a Serializable extra; the extras bundle is always set.
     */
    public void GoIntentSerializable(Activity context, Class<?> clz, Map<String, Object> param) {
        Intent intent = new Intent(context, clz);
        Bundle bundle = new Bundle();
        if (param != null) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                // Each value is cast to Serializable; a value that isn't one throws
                // ClassCastException before anything starts.
                bundle.putSerializable(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
