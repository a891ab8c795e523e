/*
 * Takes the result of a rewarded video shown for one episode. On close, or on any error except one
 * whose message contains "关闭广告", it calls the owning DownPop's downInfo with the stored position
 * so the download goes ahead. Every path first dismisses the loading dialog that AdConfirmListener
 * opened.
 */
package cc.fenvatec.ui.dialog;

import cc.fenvatec.adv.AdListener;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.util.AdState;

import com.uex.robot.core.utils.file.LoadingDialogUtil;

import java.util.Date;

class AdCallback implements AdListener {
    final AdConfirmListener confirmListener;

    AdCallback(AdConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onAdClose() {
        LoadingDialogUtil.dismiss();
        BaseApplication.showToast("观看广告成功");
        // Records the reward time in epoch seconds: milliseconds divided by 1000.
        AdState.lastDownIncentiveTime = new Date().getTime() / 1000;
        confirmListener.pop.downInfo(confirmListener.position);
    }

    @Override
    public void onError(String msg) {
        BaseApplication.showToast("加载广告失败:" + msg);
        if (msg != null) {
            // If the error message contains "关闭广告", no download starts and the loading spinner is
            // dismissed.
            if (msg.contains("关闭广告")) {
                LoadingDialogUtil.dismiss();
                return;
            }
        }
        // Any other error, including a null message, still starts the download, so a failed ad
        // load does not block it.
        LoadingDialogUtil.dismiss();
        confirmListener.pop.downInfo(confirmListener.position);
    }
}
