/* Stand-in for the host framework's login check, a sign-in server: it accepts the user as given. */
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier loginNotifier) {
        loginNotifier.onSuccess(userInfo);
    }
}
