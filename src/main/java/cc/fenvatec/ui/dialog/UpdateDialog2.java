/*
 * Update prompt that downloads an APK in-app with live progress and then hands it to the system
 * installer. Showing the dialog runs onCreate, which binds the views that setHtmlMessage,
 * setOnUpGredeCLick and beginDownload all rely on. beginDownload switches the UI to download mode
 * and starts the request built in startDownload. The downloading flag is shared across these
 * paths: it is set when a download begins, cleared on success, error or failure, and checked
 * before dismissing or rebinding the button. A failed download reveals the browser-download link,
 * whose action the caller supplies.
 */
package cc.fenvatec.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.download.DownloadProgress;

import java.io.File;
import java.util.HashMap;

public class UpdateDialog2 extends Dialog {
    private TextView tvUpdateMsg;
    private TextView tvIssue;
    private TextView tvDownloadProgress;
    private TextView btnUpdate;
    private LinearLayout llSubmit;
    private LinearLayout llProgress;
    private TextView tvDownloadStatus;
    private LinearProgressIndicator progressBar;
    /**
     * When true the skip button is hidden, and together with setCancelable(false) no view set up
     * here can close the dialog.
     */
    private boolean forceUpdate;
    private boolean downloading;
    private TextView tvBrowserDownload;
    /**
     * The constructor casts the context, so it must be an Activity; it posts the download
     * callbacks onto the UI thread.
     */
    private Activity activity;

    public UpdateDialog2(Context context, boolean forceUpdate) {
        super(context, R.style.loadDialog);
        this.forceUpdate = forceUpdate;
        activity = (Activity) context;
    }

    public void startDownload(String url) {
        String packageName = App.getInstance().getPackageName();
        Log.d("Package Name", packageName);

        // An empty map is passed as the request params.
        HashMap<String, Object> headers = new HashMap<>();
        RestClientBuilder request = RestClient.builder();
        request.params(headers);
        request.url(url);
        request.dir("Android/data/" + packageName + "/files/");
        request.extension("apk");

        request.success(new com.uex.robot.core.net.callback.SuccessCallback() {
            @Override
            public void onSuccess(String path) {
                // Posting through the progress bar runs the install on the UI thread 500 ms later.
                // downloading is only cleared at that point, so closing stays blocked until then.
                progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloading = false;
                        File apk = new File(path);
                        installApk(getContext(), apk);
                    }
                }, 500);
            }
        });
        request.progress(new com.uex.robot.core.net.callback.ProgressCallback() {
            @Override
            public void onProgress(final DownloadProgress progress) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast comes before the division, so it is floating-point: 512 of 2048
                        // gives 25.0, shown as 25.00% and set as progress 25.
                        float percentage = (float) progress.downloaded / progress.total * 100.0F;
                        progressBar.setProgress((int) percentage);
                        tvDownloadProgress.setText(String.format("%.2f", percentage) + "%");
                    }
                });
            }
        });

        // Error and failure both re-enable the button and show the browser link, but only this
        // error path also hides the progress bar and the percentage.
        request.error(new com.uex.robot.core.net.callback.ErrorCallback() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // The flag is cleared on the callback thread before the UI update is posted.
                downloading = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        tvDownloadProgress.setVisibility(View.GONE);
                        btnUpdate.setClickable(true);
                        btnUpdate.setText("立即更新");
                        tvDownloadStatus.setTextColor(Color.RED);
                        tvDownloadStatus.setText("下载失败,请点击 外部浏览器 下载");
                        tvBrowserDownload.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        request.failure(new com.uex.robot.core.net.callback.FailureCallback() {
            @Override
            public void onFailure() {
                downloading = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnUpdate.setText("立即更新");
                        btnUpdate.setClickable(true);
                        tvDownloadStatus.setTextColor(Color.RED);
                        tvBrowserDownload.setVisibility(View.VISIBLE);
                        tvDownloadStatus.setText("下载失败,请点击 外部浏览器 下载");
                    }
                });
            }
        });
        request.build().download();

    }

    /**
     * The views are assigned in onCreate, so this must run after the dialog is shown. The button
     * is made unclickable so a second tap cannot start a parallel download.
     */
    public void beginDownload(String url) {
        downloading = true;
        tvDownloadStatus.setText("正在下载...");
        tvDownloadStatus.setTextColor(Color.parseColor("#ff9494a0"));
        llProgress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        tvDownloadProgress.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        btnUpdate.setText("正在下载...");
        btnUpdate.setClickable(false);
        tvBrowserDownload.setVisibility(View.GONE);
        startDownload(url);
    }

    public void installApk(Context context, File apk) {
        if (context == null) return;
        // The authority must match a manifest-declared FileProvider named as the application
        // package plus .fileProvider, otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting the installer from whatever context is passed in, not only an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a file URI handed to another app throws FileUriExposedException, so the
        // content URI with a read grant is used there; older versions get the raw file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        Log.i("DOWNLOAD", "installApk() startActivity(intent)");
        context.startActivity(intent);
    }

    public void setHtmlMessage(String msg) {
        // HTML parsing collapses plain newlines, so they are converted to HTML line breaks first:
        // 'Fixes\nSpeed' renders on two lines. A null msg throws here.
        msg = msg.replaceAll("\n", "<br>");
        Spanned spanned = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(msg);
        }
        tvUpdateMsg.setText(spanned);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_scan);
        llSubmit = findViewById(R.id.ll_submit);
        llProgress = findViewById(R.id.ll_progressindicator);
        llProgress.setVisibility(View.GONE);
        tvUpdateMsg = findViewById(R.id.tv_update_msg);
        tvDownloadStatus = findViewById(R.id.tv_download_status);
        tvIssue = findViewById(R.id.tv_update_iss);
        progressBar = findViewById(R.id.linear_determinate);
        tvBrowserDownload = findViewById(R.id.tv_browser_download);
        tvDownloadProgress = findViewById(R.id.tv_download_progress);
        if (forceUpdate) {
            tvIssue.setVisibility(View.GONE);
        } else {
            tvIssue.setVisibility(View.VISIBLE);
        }
        btnUpdate = findViewById(R.id.tv_update);
        tvIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is refused while downloading; otherwise the dialog dismisses, with an
                // extra toast when an update is forced.
                if (downloading) {
                    BaseApplication.showToast("正在下载中...");
                    return;
                }
                if (forceUpdate) {
                    BaseApplication.showToast("请下载最新版本...");
                }
                UpdateDialog2.this.dismiss();
            }
        });

        // Back presses and outside taps cannot close the dialog; only the skip button, when
        // visible, or caller-supplied listeners can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Call after onCreate, since the view is null before it. The link is only made visible after a
     * download error or failure.
     */
    public void setOnBrowserDownloadCLick(View.OnClickListener listener) {
        tvBrowserDownload.setOnClickListener(listener);
    }

    public void setOnUpGredeCLick(View.OnClickListener listener) {
        // While downloading the call is ignored with a toast and the existing listener stays.
        // btnUpdate is assigned in onCreate, so call this after the dialog is shown.
        if (downloading) {
            BaseApplication.showToast("正在下载中...");
            return;
        }
        btnUpdate.setOnClickListener(listener);
    }
}
