/*
 * Handles the download-now click of the update dialog. A direct download address goes to the
 * dialog's beginDownload; otherwise the browser address is opened through an ACTION_VIEW intent.
 * When both are null or empty, a toast reports the missing address. Each branch returns, so at
 * most one action runs per click.
 */
package cc.fenvatec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.ui.dialog.UpdateDialog2;

class DownloadDialogClickListener implements View.OnClickListener {
    final  MainActivity activity;
    final  UpdateDialog2 dialog;
    DownloadDialogClickListener(MainActivity activity, UpdateDialog2 dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //点击了立即下载
        String download_url = App.getAppHomeConfig().getUpdate().getDownload_url();
        if(download_url!=null&&download_url.length()!=0){
            dialog.beginDownload(download_url);
            return;
        }
        //没有直接下载地址时改用浏览器下载
        String browser_download_url = App.getAppHomeConfig().getUpdate().getBrowser_download_url();
        if(browser_download_url!=null&&browser_download_url.length()!=0){
            Uri uri = Uri.parse(browser_download_url);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            activity.startActivity(intent);
            return;
        }
        BaseApplication.showToast("下载地址为null 请联系管理员！");
    }
}
