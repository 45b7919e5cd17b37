/* Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
package com.jaldara.sdk.core.callback;

public interface MzwLoignCallback {
    void onResult(int code, String content);
}
