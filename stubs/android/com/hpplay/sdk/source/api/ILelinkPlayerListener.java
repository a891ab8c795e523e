// Stand-in for the Lelink cast SDK's ILelinkPlayerListener: playback on the receiver starting or failing.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onStart();

    void onError(int what, int extra);
}
