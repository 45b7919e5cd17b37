/* Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
package com.jaldara.sdk.core.callback;

import com.jaldara.sdk.service.MzwOrder;

public interface MzwPayCallback {
    void onResult(int code, MzwOrder order);
}
