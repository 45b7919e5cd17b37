/* Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here. */
package com.jaldara.sdk.core;

import android.app.Activity;

import com.jaldara.sdk.core.callback.MzwInitCallback;
import com.jaldara.sdk.core.callback.MzwLoignCallback;
import com.jaldara.sdk.core.callback.MzwPayCallback;
import com.jaldara.sdk.service.MzwOrder;

/**
 * Init always succeeds; sign-in answers with the account a caller gave, else cancel (4); logout
 * delivers 6 to the kept login callback; a payment answers unpaid (0) unless the caller set the
 * next payment's code.
 */
public class MzwSdkController {
    private static final MzwSdkController instance = new MzwSdkController();
    private int orientation;
    private int loginCode = 4;
    private String loginContent;
    private MzwLoignCallback loginCallback;
    private int nextPayCode;
    private MzwOrder order;

    public static MzwSdkController getInstance() {
        return instance;
    }

    public void init(Activity activity, int orientation, MzwInitCallback callback) {
        this.orientation = orientation;
        callback.onResult(1, "init");
    }

    public int getOrientation() {
        return orientation;
    }

    public void setLoginResult(int code, String content) {
        loginCode = code;
        loginContent = content;
    }

    public void doLogin(MzwLoignCallback callback) {
        loginCallback = callback;
        callback.onResult(loginCode, loginContent);
    }

    public void doLogout() {
        if (loginCallback != null) {
            loginCallback.onResult(6, "logout");
        }
    }

    public void setNextPayCode(int code) {
        nextPayCode = code;
    }

    public void doPay(MzwOrder order, MzwPayCallback callback) {
        this.order = order;
        int code = nextPayCode;
        nextPayCode = 0;
        callback.onResult(code, order);
    }

    public MzwOrder getOrder() {
        return order;
    }

    public void destory() {
        orientation = 0;
        loginCallback = null;
        order = null;
    }
}
