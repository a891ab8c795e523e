/*
 * Reads the installed app's version name and shows or hides a view depending on whether notice 1's
 * name differs from it.
 */
package cc.fenvatec.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.response.NoticeBean;

public class ViewUtils {
    // 获取版本号的方法
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, versionName stays null and the caller gets null.
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(); // 捕获异常并打印堆栈信息
        }
        return versionName;
    }

    // 根据公告名称与当前版本号是否一致更新视图可见性的方法
    public static void updateNoticeVisibility(Context context, View view) {
        NoticeBean ne = App.getNotice(1);
        if (ne != null) {
            String ns = ViewUtils.getVersionName(context);
            // A name that differs from the installed version, including when the version name is
            // null, makes the view visible; a match hides it; with no notice the view keeps its
            // current visibility.
            if (!ne.name.equals(ns)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
