// Stand-in for the Cling wrapper's ClingPlayControl: sends playback and volume actions to the chosen renderer and reports the result.
package com.nesp.android.cling.control;

import android.os.Handler;
import android.os.Looper;

import com.nesp.android.cling.control.callback.ControlCallback;
import com.nesp.android.cling.entity.ClingDevice;
import com.nesp.android.cling.entity.ClingResponse;
import com.nesp.android.cling.service.manager.ClingManager;

import org.fourthline.cling.model.meta.Device;

public class ClingPlayControl {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private interface Action {
        boolean run(Device renderer);
    }

    public void playNew(String url, String title, ControlCallback callback) {
        send(renderer -> {
            renderer.playNew(url, title);
            return true;
        }, callback);
    }

    public void play(ControlCallback callback) {
        send(Device::play, callback);
    }

    public void pause(ControlCallback callback) {
        send(Device::pause, callback);
    }

    public void stop(ControlCallback callback) {
        send(renderer -> {
            renderer.stop();
            return true;
        }, callback);
    }

    public void setMute(boolean mute, ControlCallback callback) {
        send(renderer -> {
            renderer.setMute(mute);
            return true;
        }, callback);
    }

    public void setVolume(int volume, ControlCallback callback) {
        send(renderer -> renderer.setVolume(volume), callback);
    }

    /**
     * Unlike the real class, which sends a UPnP action over the network, this stub applies it at
     * once to the in-memory Device, then posts an empty ClingResponse to the main thread.
     */
    private void send(Action action, ControlCallback callback) {
        ClingDevice device = ClingManager.getInstance().getSelectedDevice();
        boolean done = device != null && device.getDevice() != null && action.run(device.getDevice());
        MAIN.post(() -> {
            if (callback == null) {
                return;
            }
            if (done) {
                callback.success(new ClingResponse());
            } else {
                callback.fail(new ClingResponse());
            }
        });
    }
}
