/*
 * Collects one request's settings through chained setters, each storing one field and returning
 * the same builder. build() then hands the builder itself to the RestClient constructor, which
 * reads the package-private fields directly. Setters can be called in any order, and a field that
 * is never set stays null.
 */
package com.uex.robot.core.net;

import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;
import com.uex.robot.core.net.callback.IProgress;
import com.uex.robot.core.net.callback.ISuccess;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 配置一个请求, build() 得到 {@link RestClient}
 */
public class RestClientBuilder {
    String url;
    /**
     * Starts as an empty map, so a builder without a params() call still carries a map;
     * params(null) replaces it with null.
     */
    Map<String, ?> params = new HashMap<>();
    ISuccess success;
    IFailure failure;
    IError error;
    IProgress progress;
    File file;
    String dir;
    String extension;

    /**
     * Package-private, so only code in com.uex.robot.core.net can create a builder.
     */
    RestClientBuilder() {
    }

    /** 绝对地址原样请求, 相对地址拼在 ServerUrls.baseUrl 后 */
    public RestClientBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** 表单字段(GET/下载时为查询参数), 值为 null 的不发送 */
    public RestClientBuilder params(Map<String, ?> params) {
        // Stores the caller's map reference in place of the default empty map, not a copy of it.
        this.params = params;
        return this;
    }

    public RestClientBuilder success(ISuccess success) {
        this.success = success;
        return this;
    }

    public RestClientBuilder failure(IFailure failure) {
        this.failure = failure;
        return this;
    }

    public RestClientBuilder error(IError error) {
        this.error = error;
        return this;
    }

    public RestClientBuilder progress(IProgress progress) {
        this.progress = progress;
        return this;
    }

    /** 上传的文件 */
    public RestClientBuilder file(File file) {
        this.file = file;
        return this;
    }

    /** 下载目录, 相对路径在外部存储根目录下 */
    public RestClientBuilder dir(String dir) {
        this.dir = dir;
        return this;
    }

    /** 下载文件的扩展名 */
    public RestClientBuilder extension(String extension) {
        this.extension = extension;
        return this;
    }

    public RestClient build() {
        return new RestClient(this);
    }
}
