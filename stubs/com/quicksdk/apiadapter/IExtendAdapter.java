/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int functionType);

    boolean isFunctionSupported(int functionType);
}
