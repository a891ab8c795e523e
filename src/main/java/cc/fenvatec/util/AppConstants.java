package cc.fenvatec.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 头像选图: 拍照 (结果码 5001, 照片写到 cameraUri) 或从相册选取 (结果码 5002, 图片在返回的 data 里)。
 */
public class AppConstants {
    /**
     * Where the camera writes the last photo; the caller crops from here when 5001 returns.
     */
    public static Uri cameraUri;
    /**
     * The crop preview that request 5003 shows; nothing in the app starts that request, so it
     * stays null.
     */
    public static Uri cropPreviewUri;

    public static void openCamera(Activity activity) {
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, 5001);
    }

    public static void openFilePicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 5002);
    }
}
