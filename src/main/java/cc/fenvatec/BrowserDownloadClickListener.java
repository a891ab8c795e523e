/*
 * Opens the update's browser download address from the app home config in an external viewer
 * through an ACTION_VIEW intent on the hosting activity. When the address is null or empty, it
 * shows a toast saying the address is missing instead.
 */
package cc.fenvatec;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;

class BrowserDownloadClickListener implements View.OnClickListener {
    final  MainActivity activity;
    BrowserDownloadClickListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        //点击了在浏览器中下载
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
