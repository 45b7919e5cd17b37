/*
 * Drives the channel adapters the way a host does. setUp registers a notifier of each kind on the
 * QuickSDK singleton, and each notifier appends one line to events. Each test then calls adapters
 * taken from AdapterFactory and compares the whole list, so both the count and the order of
 * callbacks matter. setUp also runs one init and clears the list, so every test begins after a
 * finished init. The MzwSdkController singleton is steered through its setters, and the test reads
 * back the orientation and last order it recorded.
 */
package com.quicksdk.apiadapter.jaldara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.jaldara.sdk.core.MzwSdkController;
import com.jaldara.sdk.service.MzwOrder;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The jobs as the host joins them: adapters from AdapterFactory, notifiers on QuickSDK. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {
    /**
     * A fresh factory for each test instance;
     * appStartsFromManifestWithSharedAdaptersAndChannelFacts expects every factory to hand out the
     * same adapter objects.
     */
    private final AdapterFactory factory = new AdapterFactory();
    private final MzwSdkController channel = MzwSdkController.getInstance();
    /**
     * Holds one line per notifier callback, in arrival order.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QuickSDK sdk = QuickSDK.getInstance();
        sdk.setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                events.add("init");
            }

            // Message and trace are joined with "|", so an assertion checks both, and an empty
            // trace shows as a trailing "|".
            public void onFailed(String message, String trace) {
                events.add("init failed " + message + "|" + trace);
            }
        });
        sdk.setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) {
                // Prints uid, user name and token; the expected "login player-1 player-1 player-1"
                // shows that all three come from the channel's login content.
                events.add("login " + user.getUID() + " " + user.getUserName() + " " + user.getToken());
            }

            public void onCancel() {
                events.add("login cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("login failed " + message + "|" + trace);
            }
        });
        // Reads the user at the moment of notification, so "logout player-2" proves the user is
        // still set while the notifier runs.
        sdk.setLogoutNotifier(() -> events.add("logout " + factory.adtUser().getUserInfo(activity).getUID()));
        sdk.setPayNotifier(new PayNotifier() {
            public void onSuccess(String uid, String cpOrderID, String extrasParams) {
                events.add("paid " + uid + " " + cpOrderID + " " + extrasParams);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                events.add("pay failed " + cpOrderID + "|" + message + "|" + trace);
            }
        });
        sdk.setExitNotifier(() -> events.add("exit"));
        // A null islandscape gives the default orientation 2, which activityDestroyReleasesChannel
        // relies on.
        AppConfig.getInstance().setConfigValue("islandscape", null);
        factory.adtSdk().init(activity);
        // Init reaches the channel only after 500 ms of looper time, so idling here lets it finish
        // before the list is cleared.
        idle(500);
        events.clear();
    }

    /**
     * Advances the paused Robolectric main looper by this much virtual time and runs every task
     * that falls due in that span.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void initWith(String islandscape) {
        AppConfig.getInstance().setConfigValue("islandscape", islandscape);
        factory.adtSdk().init(activity);
        idle(500);
    }

    @Test
    public void initCallsChannelAfterDelayWithOrientationFromConfig() {
        AppConfig.getInstance().setConfigValue("islandscape", "false");
        factory.adtSdk().init(activity);
        // At 499 ms nothing has run, and one more millisecond fires init, so the delay is exactly
        // 500 ms.
        idle(499);
        assertEquals(Arrays.asList(), events);
        idle(1);
        assertEquals(Arrays.asList("init"), events);
        // "false" maps to orientation 1.
        assertEquals(1, channel.getOrientation());
        for (String islandscape : new String[] {"TRUE", "", null}) {
            // Resetting to "false" first puts the orientation back to 1, so a following 2 can only
            // come from the value under test.
            initWith("false");
            initWith(islandscape);
            // The value is passed as the assertion message, so a failure names it; "TRUE", "" and
            // null are each expected to give 2.
            assertEquals(islandscape, 2, channel.getOrientation());
        }

        events.clear();
        // Feeds channel code 3 straight into the init callback; the content becomes the message
        // and "code" the trace.
        SdkAdapter.getInstance().onResult(3, "bad key");
        assertEquals(Arrays.asList("init failed bad key|code"), events);
    }

    @Test
    public void offlineInitToastsOnceAndRetriesUntilOnline() throws InterruptedException {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Zeroed on the SdkAdapter singleton before init, because this test expects the toast on
        // this very call.
        SdkAdapter.getInstance().toastShown = 0;
        factory.adtSdk().init(activity);
        // The toast appears within init itself, before any looper time passes.
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());

        // The retries need both wall-clock sleep and looper time, so the test uses both.
        Thread.sleep(1500);
        idle(500);
        // After 1.5 s offline the toast count is still 1 and no init has been reported, so retries
        // neither toast again nor notify.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList(), events);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Polls at most 50 times, each round 100 ms of sleep plus 500 ms of looper time, and stops
        // at the first event.
        for (int tries = 0; tries < 50 && events.isEmpty(); tries++) {
            Thread.sleep(100);
            idle(500);
        }
        assertEquals(Arrays.asList("init"), events);
    }

    private void login(int code, String content) {
        // The channel answers doLogin at once with these values, so the notifier fires inside
        // login.
        channel.setLoginResult(code, content);
        factory.adtUser().login(activity);
    }

    @Test
    public void loginReportsEachChannelCode() {
        login(1, "player-1");
        assertEquals("player-1", factory.adtUser().getUserInfo(activity).getUID());
        assertTrue(UserAdapter.getInstance().isLogined());
        // Code 0 is expected as a failure with the fixed message and an empty trace, 4 as a
        // cancel, and the unknown code 9 as "login failed unknown|".
        login(0, "denied");
        login(4, null);
        login(9, "odd");
        assertEquals(Arrays.asList("login player-1 player-1 player-1", "login failed 登录失败|",
                "login cancel", "login failed unknown|"), events);
    }

    @Test
    public void logoutClearsUserAfterNotifierOrCancelsWithNoUser() {
        login(1, "player-2");
        // The channel delivers code 6 to the kept login callback; the user is expected to be
        // cleared only after the logout notifier has read it.
        factory.adtUser().logout(activity);
        assertNull(factory.adtUser().getUserInfo(activity));
        // With no user left, the expected outcome is a login cancel rather than a second logout.
        factory.adtUser().logout(activity);
        assertEquals(Arrays.asList("login player-2 player-2 player-2", "logout player-2", "login cancel"), events);
    }

    @Test
    public void payBuildsChannelOrderAndReportsStatus() {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsID("gem10");
        order.setGoodsName("Gem");
        order.setCount(10);
        order.setQuantifier("pcs");
        order.setAmount(6.5);
        order.setExtrasParams("extras");
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleName("Hero");

        factory.adtPay().pay(activity, "", "token", order, role);
        MzwOrder sent = channel.getOrder();
        // The expected mapping is name to productname, name+"X"+count+quantifier to productdesc
        // ("GemX10pcs"), goodsID to productid, amount 6.5 to money 6, cpOrderID to extern and role
        // name to accountname.
        assertEquals("Gem|GemX10pcs|gem10|6|cp-1|Hero", sent.getProductname() + "|" + sent.getProductdesc() + "|"
                + sent.getProductid() + "|" + sent.getMoney() + "|" + sent.getExtern() + "|" + sent.getAccountname());
        for (int status : new int[] {5, -1, 1}) {
            // A set code applies only to the next doPay, which resets it to 0.
            channel.setNextPayCode(status);
            factory.adtPay().pay(activity, "player-1", "token", order, role);
        }
        assertEquals("cp-1", channel.getOrder().getExtern());
        factory.adtPay().pay(activity, "player-1", "token", null, role);
        // Across the four payments with codes 0, 5, -1 and 1, the list holds one failure whose
        // trace names code 0 and one success, so 5 and -1 add no line. The null order adds a
        // failure with an empty cpOrderID.
        assertEquals(Arrays.asList("pay failed cp-1|支付失败|pay_code:0", "paid player-1 cp-1 extras",
                "pay failed |充值失败|订单信息为空"), events);
    }

    @Test
    public void exitSucceedsWithoutDialog() {
        factory.adtSdk().exit(activity);
        // The exit notifier fires synchronously inside exit.
        assertEquals(Arrays.asList("exit"), events);
        assertFalse(factory.adtSdk().isShowExitDialog());
    }

    @Test
    public void activityDestroyReleasesChannel() {
        // Orientation 2 comes from setUp's init with a null islandscape; the channel's destory
        // then sets it to 0.
        assertEquals(2, channel.getOrientation());
        factory.adtActivity().onDestroy(activity);
        assertEquals(0, channel.getOrientation());
    }

    @Test
    public void appStartsFromManifestWithSharedAdaptersAndChannelFacts() {
        // Robolectric creates the Application class named in the test manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ChannelApplication);
        AdapterFactory other = new AdapterFactory();
        assertSame(factory.adtSdk(), other.adtSdk());
        assertSame(factory.adtUser(), other.adtUser());
        assertSame(factory.adtPay(), other.adtPay());
        assertSame(factory.adtActivity(), other.adtActivity());
        assertSame(factory.adtExtend(), other.adtExtend());
        assertEquals("3.6.1.6", factory.adtSdk().getChannelSdkVersion());
        assertEquals("41", factory.adtSdk().getSdkSubVersion());
        // Function type 1 is reported as unsupported.
        assertFalse(factory.adtExtend().isFunctionSupported(1));
    }
}
