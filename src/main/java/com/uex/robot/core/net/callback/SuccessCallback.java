/*
 * Adds nothing to ISuccess; its implementations fit wherever ISuccess is expected.
 */
package com.uex.robot.core.net.callback;

public interface SuccessCallback extends ISuccess {}
