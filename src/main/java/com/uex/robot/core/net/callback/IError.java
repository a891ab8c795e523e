package com.uex.robot.core.net.callback;

/**
 * 服务器返回错误的 HTTP 状态码, 在主线程回调
 */
public interface IError {
    void onError(int code, String msg);
}
