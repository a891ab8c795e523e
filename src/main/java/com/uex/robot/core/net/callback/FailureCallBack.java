/*
 * Adds nothing to IFailure; its implementations fit wherever IFailure is expected.
 */
package com.uex.robot.core.net.callback;

public interface FailureCallBack extends IFailure {}
