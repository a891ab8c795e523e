/*
 * Declares a contract for components that can be started and stopped.
 */
package com.hpplay.logwriter;

public interface Controllable {
    void start();
    void stop();
}
