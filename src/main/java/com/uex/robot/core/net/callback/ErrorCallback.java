/*
 * Adds nothing to IError; its implementations fit wherever IError is expected.
 */
package com.uex.robot.core.net.callback;

public interface ErrorCallback extends IError {}
