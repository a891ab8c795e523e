/*
 * Base fragment that ties a subclass's layout, event handling and setup hooks to the fragment
 * lifecycle. onCreate stores the host activity in context and registers with the default EventBus.
 * onCreateView inflates the layout id returned by initView, binds ButterKnife views and hands any
 * view with id toolbar to ImmersionBar.setTitleBar. onActivityCreated then runs initEvent and
 * initData. MessageEvent posts reach getActivityMsgEvent on the main thread, sendMessage posts
 * them, and onDestroyView and onDestroy undo the binding and the registration. Three helpers start
 * activities with string or Serializable extras.
 */
package cc.fenvatec.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.fenvatec.R;
import cc.fenvatec.bean.MessageEvent;

import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Fragment
 */
public abstract class BaseFragment extends Fragment {

    protected Toolbar toolbar;
    /**
     * Set in onCreate from getActivity() and used by onCreateView to inflate the layout, so it is
     * null before onCreate runs.
     */
    public Activity context;

    private Unbinder unbinder;

    /**
     * Both branches use the same bar settings; the only difference is the statusBarDarkFont(true) call made when
     * ImmersionBar.isSupportStatusBarDarkFont() is true.
     */
    public void initImmersionBar() {
        // Nothing in this class calls this method; a subclass must call it itself to apply these
        // bar settings.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColorTransformEnable(false);
            immersionBar.keyboardEnable(false);
            immersionBar.statusBarDarkFont(true);
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.init();
        } else {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarColorTransformEnable(false);
            immersionBar.keyboardEnable(false);
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.init();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initEvent always runs before initData, and both run only once the host activity exists.
        initEvent();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent event) {
        getActivityMsgEvent(event);
    }

    public abstract void getActivityMsgEvent(MessageEvent event);

    public void sendMessage(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();

        // The guard stops a second onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView;
        // initView must return a layout resource id; the layout is inflated with no parent view.
        contentView = View.inflate(context, initView(), null);
        unbinder = ButterKnife.bind(this, contentView);
        toolbar = contentView.findViewById(R.id.toolbar);
        if(toolbar != null) {
            ImmersionBar.setTitleBar(this, toolbar);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 初始化控件
     */
    public abstract int initView();

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 初始化事件
     */
    public void initEvent() {
    }

    /**
     * 页面跳转
     *
     * @param clz
     */
    public void GoIntent(Activity context, Class<?> clz, Map<String, String> param) {
        Intent intent = new Intent(context, clz);

        Bundle bundle = new Bundle();
        if (param != null && param.size() > 0) {
            for (int i = 0; i < param.size(); i++) {
                bundle.putString(param.get("key"), param.get("value"));
            }
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void GoIntentNoFinish(Activity context, Class<?> clz, Map<String, String> param) {
        Intent intent = new Intent(context, clz);
        if (param != null && param.size() > 0) {
            // Each map entry becomes a String extra placed straight on the intent and is printed
            // to standard output; none of these helpers finish the calling activity.
            for (Map.Entry<String, String> entry : param.entrySet()) {
                String mapKey = entry.getKey();
                String mapValue = entry.getValue();
                intent.putExtra(mapKey, mapValue);
                System.out.println("key=" + mapKey + " value=" + mapValue);
            }
        }

        context.startActivity(intent);
    }

    public void GoIntentSerializable(Activity context, Class<?> clz, Map<String, Object> param) {
        Intent intent = new Intent(context, clz);
        Bundle bundle = new Bundle();
        if (param != null && param.size() > 0) {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                String mapKey = entry.getKey();
                Object mapValue = entry.getValue();
                // Every value is cast to Serializable, so a value of a non-serializable type
                // throws ClassCastException here; null values pass the cast.
                bundle.putSerializable(mapKey, (Serializable) mapValue);
                System.out.println("key=" + mapKey + " value=" + mapValue);
            }
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
