// Stand-in for the Lelink cast SDK's IRelevantInfoListener: information a receiver sends back (the stand-in sends none).
package com.hpplay.sdk.source.api;

public interface IRelevantInfoListener {
    void onReverseInfoResult(int option, String result);
}
