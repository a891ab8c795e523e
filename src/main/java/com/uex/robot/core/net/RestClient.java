/*
 * Sends HTTP requests from the settings a RestClientBuilder holds: url, params, file, dir,
 * extension and callbacks. get and download put params in the query, post adds them as form
 * fields, and upload adds them as multipart fields. Each of these builds a Request and passes it
 * to call, which enqueues it on the shared client. call then routes the response to the error,
 * success or failure callback through onMain. For a download, save streams the body into a file
 * before success runs.
 */
package com.uex.robot.core.net;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cc.fenvatec.app.ApiRequestInterceptor;
import cc.fenvatec.app.ServerUrls;

import com.google.gson.JsonParseException;
import com.uex.robot.core.net.download.DownloadProgress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求: 在 OkHttp 的线程上执行, 回调都回到主线程。
 * 成功得到原始响应体, HTTP 错误状态回调 IError(code, msg), 网络/读写异常与读不出的响应回调 IFailure。
 */
public class RestClient {
    /**
     * Created lazily by okHttpClient and then shared, so its cookie jar and interceptors apply to
     * every request.
     */
    private static OkHttpClient okHttpClient;
    private final RestClientBuilder builder;

    RestClient(RestClientBuilder builder) {
        this.builder = builder;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /** 全部请求共用的 OkHttpClient, 只在这里创建(其他拦截器加在这里) */
    public static synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            // Application interceptors run in the order added, so NetworkLogInterceptor sees the
            // request as ApiRequestInterceptor passes it on.
            okHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new CmsCookieJar())
                    .addInterceptor(new ApiRequestInterceptor())
                    .addInterceptor(new com.brivalor.tool.NetworkLogInterceptor())
                    .build();
        }
        return okHttpClient;
    }

    public void get() {
        call(new Request.Builder().url(queryUrl()).get(), false);
    }

    public void post() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> param : builder.params.entrySet()) {
            // Params with a null value are left out rather than sent as the text null.
            if (param.getValue() != null) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        call(new Request.Builder().url(url()).post(form.build()), false);
    }

    /** 不指定方法的请求按表单 POST 发送 */
    public void request() {
        post();
    }

    public void execute() {
        post();
    }

    /** multipart 上传 file(字段名 file), params 作为其余字段 */
    public void upload() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, ?> param : builder.params.entrySet()) {
            if (param.getValue() != null) {
                body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        body.addFormDataPart("file", builder.file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), builder.file));
        call(new Request.Builder().url(url()).post(body.build()), false);
    }

    /** 下载到 dir, 成功回调保存的文件路径 */
    public void download() {
        call(new Request.Builder().url(queryUrl()).get(), true);
    }

    private HttpUrl url() {
        HttpUrl url = HttpUrl.parse(builder.url);
        // HttpUrl.parse gives null for anything that is not a full http or https url. Such a url
        // is joined to baseUrl with exactly one slash, e.g. a base ending "api/" and url
        // "/user/list" give "api/user/list".
        if (url == null) {
            url = HttpUrl.get(ServerUrls.baseUrl.replaceAll("/+$", "") + "/" + builder.url.replaceAll("^/+", ""));
        }
        return url;
    }

    private HttpUrl queryUrl() {
        HttpUrl.Builder url = url().newBuilder();
        for (Map.Entry<String, ?> param : builder.params.entrySet()) {
            if (param.getValue() != null) {
                url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return url.build();
    }

    private void call(Request.Builder request, boolean download) {
        okHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> {
                    if (builder.failure != null) {
                        builder.failure.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is closed on every path; a success result has been read in full before
                // then.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        onMain(() -> {
                            if (builder.error != null) {
                                builder.error.onError(response.code(), response.message());
                            }
                        });
                        return;
                    }
                    String result = download ? save(response.request().url(), body) : body.string();
                    onMain(() -> {
                        if (builder.success != null) {
                            // A JsonParseException thrown by the success callback, e.g. while it
                            // parses a body it cannot read, is reported as a failure.
                            try {
                                builder.success.onSuccess(result);
                            } catch (JsonParseException e) {
                                if (builder.failure != null) {
                                    builder.failure.onFailure();
                                }
                            }
                        }
                    });
                } catch (IOException e) {
                    // Reading the body or writing the file failed; this reuses the network-failure
                    // path, so the failure callback still runs on the main thread.
                    onFailure(call, e);
                }
            }
        });
    }

    private String save(HttpUrl url, ResponseBody body) throws IOException {
        // A null dir means the external storage root itself; a relative one is placed under it,
        // e.g. "apps" becomes a folder apps there.
        File dir = new File(builder.dir == null ? "" : builder.dir);
        if (!dir.isAbsolute()) {
            dir = new File(Environment.getExternalStorageDirectory(), dir.getPath());
        }
        dir.mkdirs();
        List<String> segments = url.pathSegments();
        // Path segments are decoded, so getName cuts at any slash a segment holds; an empty, "."
        // or ".." name becomes "download".
        String name = new File(segments.get(segments.size() - 1)).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            name = "download";
        }
        // The extension is added only when missing: "app" with extension apk becomes "app.apk",
        // while "app.apk" stays as it is.
        if (builder.extension != null && !name.endsWith("." + builder.extension)) {
            name += "." + builder.extension;
        }
        File file = new File(dir, name);
        // contentLength is -1 when the server gives no length, and each progress update then
        // carries -1 as the total.
        long total = body.contentLength();
        long downloaded = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                downloaded += n;
                if (builder.progress != null) {
                    // A new DownloadProgress per chunk, so each posted update keeps its own
                    // counts.
                    DownloadProgress progress = new DownloadProgress(downloaded, total);
                    onMain(() -> builder.progress.onProgress(progress));
                }
            }
        }
        return file.getAbsolutePath();
    }

    private static void onMain(Runnable runnable) {
        // All posts go to the main looper's queue in the order made, so progress updates run
        // before the success callback.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
