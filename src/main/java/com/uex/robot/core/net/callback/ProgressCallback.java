/*
 * Adds nothing to IProgress; its implementations fit wherever IProgress is expected.
 */
package com.uex.robot.core.net.callback;

public interface ProgressCallback extends IProgress {}
