/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
    UserInfo getUserInfo(Activity activity);

    void login(Activity activity);

    void logout(Activity activity);

    void setGameRoleInfo(Activity activity, GameRoleInfo gameRole, boolean isCreate);
}
