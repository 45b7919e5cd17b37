/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
    void checkUpdate(Activity activity);

    void exit(Activity activity);

    String getChannelSdkVersion();

    String getSdkSubVersion();

    void init(Activity activity);

    boolean isShowExitDialog();
}
