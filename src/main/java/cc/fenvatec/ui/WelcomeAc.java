/*
 * Runs the splash screen. It first fetches the home config from the server. Once the config is
 * stored, it shows the welcome text and logo, starts a splash ad and starts a fallback timer.
 * Whichever ends first, the ad closing, the first ad error or the timer, opens MainActivity. A
 * failed or rejected config request shows a toast and closes the screen. The back key is swallowed
 * the whole time.
 */
package cc.fenvatec.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.fenvatec.MainActivity;
import cc.fenvatec.R;
import cc.fenvatec.adv.AdListener;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.qiji.http.config.AppHomeConfig;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class WelcomeAc extends BaseActivity {
    String TAG = "WelcomeAc";

    @BindView(R.id.fl_layout)
    FrameLayout flLayout;//开屏广告容器
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.im_app)
    ImageView im_app;//logo
    @BindView(R.id.tv_msg_app)
    TextView tv_msg_app;//欢迎语
    Disposable countdownDisposable;//倒计时任务
    boolean isError = false;//广告错误是否已处理
    boolean homeConfigLoaded;//首页配置是否已从服务器取得

    @Override
    protected int intView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views, so they stay null until this line
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initSubViews() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing back presses keeps the user on the splash until it moves on by itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 返回 true 表示已处理完毕，false 表示需要继续处理
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 进入下一页
     */
    private void goNext() {
        // Opens MainActivity with no extras.
        GoIntent(this, MainActivity.class, null);
    }

    @Override
    protected void initData() {
        // initData runs twice. The first pass only starts the request. The success callback sets
        // homeConfigLoaded and calls initData again, and that second pass goes on to the splash.
        if (!homeConfigLoaded) {
            loadHomeConfig();
            return;
        }
        // Reads the config that loadHomeConfig stored in App, so this line relies on the flag
        // check above.
        tv_msg_app.setText(App.getAppHomeConfig().getConfig().getWelcome_text());
        im_app.setImageResource(R.mipmap.icon_qw);
        initShowGg();
    }

    /**
     * 首页配置: the splash and every page read it, so each start loads it from the server before
     * the splash goes on; when it can't be had, the splash says so and closes.
     */
    private void loadHomeConfig() {
        // The request is sent with an empty parameter map.
        QJHttpMethod.initV122(new HashMap<>(), new IHttpCallBack<QJHttpResult<AppHomeConfig>>() {
            @Override
            public void onSuccess(QJHttpResult<AppHomeConfig> result) {
                // The server answered but reported failure, so its own message is shown and the
                // screen closes without going on.
                if (result.isSuccessful()) {
                    App.setAppHomeConfig(result.getData());
                    homeConfigLoaded = true;
                    // Re-enters initData now that the flag is set, which shows the splash content.
                    initData();
                } else {
                    BaseApplication.showToast(result.msg);
                    finish();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                // On a transport failure or an error code, the toast is shown and the activity
                // closes, so MainActivity is never reached on these paths.
                finish();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败" + code);
                finish();
            }
        });
    }

    /**
     * 开屏广告
     */
    private void initShowGg() {
        //广告未结束时12S后进入
        countdownDisposable = Flowable.intervalRange(0, 12, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    // Ticks are ignored; only completion matters.
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // intervalRange(0, 12, 0, 1, SECONDS) emits 12 values, 0 to 11. The first
                        // comes at once and then one comes every second. It completes right after
                        // the last one, about 11 seconds in, and observeOn puts this call on the
                        // main thread.
                        goNext();
                    }
                })
                .subscribe();
        // The ad draws into flLayout, and its listener decides when to leave if it ends before the
        // timer.
        AdServiceLocator.getInstance().showSplash(this, flLayout, new AdListener() {
            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose");
                // Disposing stops the timer, so its completion does not call goNext a second time.
                countdownDisposable.dispose();
                goNext();
            }

            @Override
            public void onError(String s) {
                Log.e(TAG, "onError");
                // isError lets only the first error report move on; later reports are only logged.
                if (!isError) {
                    isError = true;
                    Log.e(TAG, "onError onError");
                    countdownDisposable.dispose();
                    goNext();
                }
            }
        });
    }

}
