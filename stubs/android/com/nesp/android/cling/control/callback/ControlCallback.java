// Stand-in for the Cling wrapper's ControlCallback: the result of one control action on the renderer.
package com.nesp.android.cling.control.callback;

import com.nesp.android.cling.entity.ClingResponse;

public interface ControlCallback {
    void success(ClingResponse response);

    void fail(ClingResponse response);
}
