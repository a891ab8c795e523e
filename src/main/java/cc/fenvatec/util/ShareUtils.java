/*
 * Saves a video file into the shared Movies collection through MediaStore, either directly or
 * wrapped in an RxJava Observable, and opens system share choosers for an image, plain text or an
 * invitation message. The observable calls saveVideoToGallery, which returns a content Uri or
 * null, and turns null into an error. The share methods set FLAG_ACTIVITY_NEW_TASK on the share
 * intent.
 */
package cc.fenvatec.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsUserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareUtils {

    /**
     * The copy runs again on every subscription, on whatever thread subscribes, and emits exactly
     * one value, or signals onError with an IOException if the save fails; onComplete is never signalled.
     */
    public static Observable<Uri> createVideoSaveObservable(String videoFilePath,Context context, String videoTitle) {
        return new Observable<Uri>() {
            @Override
            protected void subscribeActual(Observer<? super Uri> observer) {
                // The disposable is empty, so disposing the subscription does not stop a copy that
                // is already running.
                observer.onSubscribe(Disposables.empty());
                // A timestamped name keeps repeated saves from sharing one display name.
                String fileName = "qiji_app_mp4_" + DateUtil.getCurrentDateTime() + ".mp4";
                File videoFile = new File(videoFilePath);
                Uri savedUri = saveVideoToGallery(context, videoFile, fileName);
                if (savedUri != null) {
                    observer.onNext(savedUri);
                } else {
                    observer.onError(new IOException("Video save failed"));
                }
            }
        };

    }
    /**
     * Returns the new content Uri, or null if MediaStore refuses the insert or the copy fails.
     */
    public static Uri saveVideoToGallery(Context context, File videoFile, String displayName) {
        // 获取ContentResolver实例
        ContentResolver resolver = context.getContentResolver();

        // 创建ContentValues以存储视频元数据
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // RELATIVE_PATH is a MediaStore column from API 29 and places the file in the Movies
        // folder of shared storage.
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);

        // 获取URI
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        if (uri != null) {
            // Try-with-resources closes both streams whether the copy finishes or throws.
            try (OutputStream outputStream = resolver.openOutputStream(uri);
                 FileInputStream inputStream = new FileInputStream(videoFile)) {

                // The file is copied in 4096-byte chunks, so it is never read into memory whole.
                byte[] buffer = new byte[4096];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
                // 返回保存后的URI
                return uri;
            } catch (IOException e) {
                e.printStackTrace();
                // Deleting the inserted row keeps a half-written or empty entry from staying in
                // the gallery.
                resolver.delete(uri, null, null);
            }
        }

        return null; // 保存失败
    }
    public static void shareImage(Context context, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A wildcard image type lets the chooser list every app that accepts images, whatever the
        // format.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    public static void shareText(Context context, String title, String app_name, String shareText) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
        // With app_name "X", title "Y" and share text L, the message is 我正在使用X观看【Y】,一起来看吧, then a
        // newline, then L.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "我正在使用"+app_name+"观看【" + title + "】,一起来看吧\n" + shareText);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * The invite code is added only when a user is signed in. A null title
     * gets a generic line instead of the title.
     */
    public static void shareInvite(String title, Context context) {
        // Two choices give four messages, namely whether title is null and whether a user is
        // signed in; each ends with the configured share text as the download address.
        String target_str = "";
        String app_name = context.getString(R.string.app_name);
        String download_url = App.getAppData().getConfig().getApp_share_text();
        CmsUserInfo userInfo = App.getUserInfo();
        if (title != null) {
            if (userInfo != null) {
                // Signed-in users add their invite code, read through userInfo.user, which must be
                // non-null here.
                target_str = "我正在用 " + app_name + " 免费观" + title + ",我的邀请码是" + userInfo.user.getInvite_code() + ",填写我的邀请码注册即可获取免广告特权,软件下载地址:" + download_url;
            } else {
                target_str = "我正在用 " + app_name + " 免费观" + title + ",软件下载地址:" + download_url;
            }
        } else {
            if (userInfo != null) {
                target_str = "我正在用 " + app_name + " 免费观全网VIP视频,我的邀请码是" + userInfo.user.getInvite_code() + ",填写我的邀请码注册即可获取免广告特权,软件下载地址:" + download_url;
            } else {
                target_str = "我正在用 " + app_name + " 免费观全网VIP视频,软件下载地址:" + download_url;
            }
        }

        App.getNotice(35);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, app_name);
        shareIntent.putExtra(Intent.EXTRA_TEXT, target_str);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

}
