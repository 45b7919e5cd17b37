/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
