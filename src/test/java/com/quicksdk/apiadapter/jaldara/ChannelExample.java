/*
 * Runs the whole host sequence once under Robolectric and prints every notifier callback to
 * standard output instead of asserting. It registers all five notifiers, sets the orientation
 * config and the channel's login answer, then calls init, advances the looper, and calls login,
 * pay, logout, exit and onDestroy in that order. The printed lines show the order in which the
 * adapters report back.
 */
package com.quicksdk.apiadapter.jaldara;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jaldara.sdk.core.MzwSdkController;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The host's part, under Robolectric: loads the adapters, registers notifiers that print what they
 * receive, and runs init, login, pay, logout, exit and onDestroy.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdapterFactory factory = new AdapterFactory();
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                System.out.println("init: success");
            }

            public void onFailed(String message, String trace) {
                System.out.println("init: failed " + message + " " + trace);
            }
        });
        sdk.setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {
                System.out.println("login: success, uid " + userInfo.getUID());
            }

            public void onCancel() {
                System.out.println("login: cancel");
            }

            public void onFailed(String message, String trace) {
                System.out.println("login: failed " + message + " " + trace);
            }
        });
        sdk.setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                System.out.println("logout: success");
            }
        });
        sdk.setPayNotifier(new PayNotifier() {
            public void onSuccess(String uid, String cpOrderID, String extrasParams) {
                System.out.println("pay: success " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                System.out.println("pay: failed " + cpOrderID + " " + message + " " + trace);
            }
        });
        sdk.setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                System.out.println("exit: success");
            }
        });
        // "false" selects orientation 1, as ChannelAdapterTest checks.
        AppConfig.getInstance().setConfigValue("islandscape", "false");
        // The channel answers the next login with code 1 and this content, so login prints a
        // success with uid player-1.
        MzwSdkController.getInstance().setLoginResult(1, "player-1");

        factory.adtSdk().init(activity);
        // Init reaches the channel only after 500 ms of looper time; without this idle, login
        // would run before init has reported success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        factory.adtUser().login(activity);

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsID("gem10");
        order.setGoodsName("Gem");
        order.setCount(10);
        order.setQuantifier("pcs");
        order.setAmount(6);
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleName("Hero");
        // No pay code was set, so the channel answers 0, and per ChannelAdapterTest this prints a
        // pay failure whose trace names code 0.
        factory.adtPay().pay(activity, "player-1", "player-1", order, role);

        // The channel passes code 6 to the login callback it kept, which leads to the logout
        // notifier.
        factory.adtUser().logout(activity);
        factory.adtSdk().exit(activity);
        // Calls the channel's destory, which clears its orientation, login callback and last
        // order.
        factory.adtActivity().onDestroy(activity);
    }
}
