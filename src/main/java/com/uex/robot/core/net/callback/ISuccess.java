package com.uex.robot.core.net.callback;

/**
 * 请求成功: 收到原始响应体(下载时为保存的文件路径), 在主线程回调
 */
public interface ISuccess {
    void onSuccess(String response);
}
