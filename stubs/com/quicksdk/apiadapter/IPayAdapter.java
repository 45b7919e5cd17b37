/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {
    void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRole);

    String getPayParams();

    void pay(Activity activity, String uid, String token, OrderInfo orderInfo, GameRoleInfo gameRole);
}
