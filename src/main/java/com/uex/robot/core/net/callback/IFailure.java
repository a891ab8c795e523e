/*
 * A single no-argument failure callback, so a lambda can implement it.
 */
package com.uex.robot.core.net.callback;

/**
 * 请求失败(网络/读写异常), 在主线程回调
 */
public interface IFailure {
    void onFailure();
}
