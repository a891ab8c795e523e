/*
 * Adds authentication headers to OkHttp requests that go to a fixed set of app API endpoints.
 * intercept first checks connectivity, and if there is no network it posts a toast on the main
 * thread and cancels the call. It then tests the last URL path segment against the endpoint list
 * in isAppApiPath. Requests outside that list, and any request made while App holds no CMS user
 * info, proceed unchanged; matched requests get the user's auth token, an encrypted timestamp and
 * fixed version, UI-mode, device and sign headers.
 */
package cc.fenvatec.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.util.CryptoUtil;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * API 请求拦截器
 */
public class ApiRequestInterceptor implements Interceptor {
    /**
     * 判断是否为API请求
     */
    private boolean isAppApiPath(String apiUrl) {
        URL url = null;
        try {
            url = new URL(apiUrl);

            String path = url.getPath();
            String api = path.substring(path.lastIndexOf('/') + 1);

            // The list is rebuilt on every request, and an endpoint's requests get headers only if
            // its name is added here.
            List<String> apiList = new ArrayList<>();
            // 获取初始化信息
            apiList.add("init");
            apiList.add("initV119");
            // 视频详情
            apiList.add("vodDetail");
            apiList.add("vodDetail2");
            apiList.add("vodDetail3");
            // 用户信息
            apiList.add("userInfo");
            apiList.add("mineInfo");
            apiList.add("modifyPassword");
            apiList.add("modifyUserNickName");
            apiList.add("appAvatarUpload");
            // 会员
            apiList.add("userVipCenter");
            apiList.add("userBuyVip");
            apiList.add("userPointsLogs");
            // 收藏
            apiList.add("collectList");
            apiList.add("deleteCollect");
            apiList.add("collect");
            apiList.add("sendDanmu");

            // 通知
            apiList.add("userNoticeType");
            apiList.add("noticeList");
            apiList.add("userNoticeList");

            //建议
            apiList.add("suggest");

            // 发现
            apiList.add("find");

            // 检查更新
            apiList.add("requestUpdate");

            // 评论
            apiList.add("sendComment");

            //视频广告
            apiList.add("watchRewardAd");

            //点卡
            apiList.add("userCardSale");

            //邀请
            apiList.add("inviteLogs");

            //评论举报
            apiList.add("commentTipOff");

            if (apiList.contains(api)) {
                return true;
            }
        } catch (MalformedURLException e) {
            // A URL that cannot be parsed is logged and treated as a non-API request.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context or no active network gives false; otherwise the network must be both
        // available and connected.
        if (context != null) {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // 判断网络是否可用
                return mNetworkInfo.isAvailable() && mNetworkInfo.isConnected();
            }
        }

        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if(!isNetworkAvailable(App.getInstance().getApplicationContext())) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The toast is posted to the main thread, which already has a Looper.
                    BaseApplication.showToast("检查网络是否连接");
                }
            });
            chain.call().cancel();
        }

        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        String url = originalRequest.url().toString();
        boolean isApiPath = isAppApiPath(url);

        // 开始添加请求头信息
        if (!isApiPath || App.getCmsUserInfo() == null) {
            // The URL is rebuilt from its own string, so these requests go on as they came.
            return chain.proceed(builder.url(url).build());
        }

        CmsUserInfo.CmsUser user = App.getCmsUserInfo().user;
        try {
            // The current epoch time in milliseconds is encrypted as a decimal string before any
            // header is added, so an encryption failure adds none.
            String verifyTime = CryptoUtil.encrypt("" + new Date().getTime(), "YOUR_API_SECRET", "YOUR_API_SECRET");

            builder.addHeader("app-version-code", "100");
            builder.addHeader("app-ui-mode", "light");
            builder.addHeader("app-user-device-id", "123456");
            builder.addHeader("app-user-token", user.getAuth_token());
            builder.addHeader("app-api-verify-time", verifyTime);
            builder.addHeader("app-api-verify-sign", "YOUR_API_SIGN");
        } catch (Exception e) {
            // Any exception in the block is caught and shown as a toast, and the request still
            // proceeds with whatever headers were added before the failure.
            BaseApplication.showToast("请求头->加密失败:" + e.getMessage());
        }

        Request newRequest = builder.url(url).build();

        return chain.proceed(newRequest);
    }
}
