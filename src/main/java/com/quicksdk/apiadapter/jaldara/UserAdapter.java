/*
 * Runs login and logout through the channel controller and keeps the signed-in user.
 * login(Activity) stores the activity; a single doLogin callback then handles each result code on
 * that activity's UI thread. Success builds a UserInfo from the returned content and hands it to
 * Connect for QuickSDK's login step. Failure and cancel go to the login notifier, and the logout
 * code clears the user and tells the logout notifier. logout passes no callback of its own; a
 * logout is handled when the login callback receives codeLogout.
 */
package com.quicksdk.apiadapter.jaldara;

import android.app.Activity;
import android.util.Log;

import com.jaldara.sdk.core.callback.MzwLoignCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {
    private final static String logTag = "channel.jaldara";
    private static class AdapterHolder {
        static UserAdapter instance = new UserAdapter();
    }

    public UserAdapter() {
    }

    /**
     * These codes are matched against resultCode in the doLogin callback; any other value is
     * reported as an "unknown" failure.
     */
    private final int codeLoginSuccess = 1;// 登录成功
    private final int codeLoginFailed = 0;// 登录失败
    private final int codeLoginCancel = 4;// 登录取消
    private final int codeLogout = 6;// 登出

    Activity activity;
    /**
     * Set on login success, but only when a login notifier is registered, and cleared on
     * codeLogout; isLogined and getUserInfo read it.
     */
    UserInfo userInfo;
    private boolean loginFlag = false;

    public static UserAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public UserInfo getUserInfo(Activity activity) {
        return userInfo;
    }

    public boolean isLogined() {
        return userInfo != null;
    }

    /**
     * The callback posts to the activity's UI thread, so activity must already be set;
     * login(Activity) sets it before calling this.
     */
    public void login() {
        SdkAdapter.getInstance().getMzwApiInstance().doLogin(new MzwLoignCallback() {
            @Override
            public void onResult(final int resultCode, final String content) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == codeLoginSuccess) {
                            Log.d(logTag, "login succeed");
                            if (QuickSDK.getInstance().getLoginNotifier() != null) {
                                // The same content string serves as user name, UID and token.
                                userInfo = new UserInfo();
                                userInfo.setUserName(content);
                                userInfo.setUID(content);
                                userInfo.setToken(content);

                                Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
                            }
                        } else if (resultCode == codeLoginFailed) {
                            Log.d(logTag, "login failed,content:" + content);

                            if (QuickSDK.getInstance().getLoginNotifier() != null) {
                                QuickSDK.getInstance().getLoginNotifier().onFailed("登录失败", "");
                            }
                        } else if (resultCode == codeLoginCancel) {
                            Log.d(logTag, "login cancel");

                            if (QuickSDK.getInstance().getLoginNotifier() != null) {
                                QuickSDK.getInstance().getLoginNotifier().onCancel();
                            }
                        } else if (resultCode==codeLogout) {
                            // A logout arriving with no user logged in, such as before any login
                            // has finished, is reported as a login cancel instead.
                            if(userInfo!=null){
                                Log.d(logTag, "logout succeed");
                                if (QuickSDK.getInstance().getLogoutNotifier() != null) {
                                    QuickSDK.getInstance().getLogoutNotifier().onSuccess();
                                }
                                userInfo = null;
                            } else {
                                Log.d(logTag, "logout->login cancel");
                                if (QuickSDK.getInstance().getLoginNotifier() != null) {
                                    QuickSDK.getInstance().getLoginNotifier().onCancel();
                                }
                            }
                        }else {
                            Log.e(logTag, "login failed,content:" + content);
                            if (QuickSDK.getInstance().getLoginNotifier() != null) {
                                QuickSDK.getInstance().getLoginNotifier().onFailed("unknown", "");
                            }
                        }
                    }
                });
            }
        });

    }

    @Override
    public void login(Activity activity) {
        Log.d(logTag, "login");
        this.activity = activity;
        login();
    }

    @Override
    public void logout(Activity activity) {
        Log.d(logTag, "logout");
        SdkAdapter.getInstance().getMzwApiInstance().doLogout();
    }

    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRole, boolean isCreate) {
        Log.d(logTag, "setGameRoleInfo");
    }

}
