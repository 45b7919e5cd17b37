/*
 * Starts the channel SDK and holds its controller, which PayAdapter, UserAdapter and
 * ActivityAdapter reach through getMzwApiInstance. init first checks for a network. Without one it
 * retries every second from a timer until online. It then reads the orientation setting and, half
 * a second later, calls the controller's init with this object as the callback. onResult passes
 * the channel's init code on to the QuickSDK init notifier. exit reports success at once, and no
 * exit dialog is requested.
 */
package com.quicksdk.apiadapter.jaldara;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jaldara.sdk.core.MzwSdkController;
import com.jaldara.sdk.core.callback.MzwInitCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

public class SdkAdapter implements MzwInitCallback, ISdkAdapter {
    private final static String logTag = "channel.jaldara";
    /**
     * Null until init finds a network, so calls that use getMzwApiInstance must come after that
     * point.
     */
    private MzwSdkController controller;
    Activity activity;

    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();
    }

    public SdkAdapter() {
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void checkUpdate(Activity activity) {
        Log.d(logTag, "checkUpdate");
    }

    @Override
    public void exit(Activity activity) {
        Log.d(logTag, "exit");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            Log.d(logTag, "exit succeed");
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "3.6.1.6";
    }

    public MzwSdkController getMzwApiInstance() {
        return controller;
    }

    @Override
    public String getSdkSubVersion() {
        return "41";
    }

    @Override
    public void init(final Activity activity) {
        try {
            Log.d(logTag, "init");
            // Each offline call schedules another init one second later, so the loop ends only
            // once a network is active.
            if (!isConnectingToInternet(activity)) {
                Log.d(logTag, "初始化失败，没有网络");
                // the network toast is shown only once; retries stay silent
                if (toastShown == 0) {
                    toastShown = 1;
                    Toast.makeText(activity, "请检查网络", Toast.LENGTH_LONG).show();
                }
                // A new Timer is made on each retry and cancelled once its task runs. The task runs
                // on the timer thread, so init is re-entered on the UI thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        timer.cancel();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                init(activity);
                            }
                        });

                    }
                }, 1000);
                return;
            }
            this.activity = activity;

            controller = MzwSdkController.getInstance();

            // The orientation passed to the controller is 2 by default. It is 1 only when
            // "islandscape" is set and is not "true" in any letter case. For example, "false" or
            // "no" give 1, while a missing or empty value keeps 2.
            int landscape = 2;
            String islandscape = AppConfig.getInstance().getConfigValue("islandscape");
            if (!TextUtils.isEmpty(islandscape) && !Boolean.valueOf(islandscape)) {
                landscape = 1;
            }
            final MzwSdkController instance = MzwSdkController.getInstance();
            final int orientation = landscape;

            // new Handler() binds to the calling thread's Looper, so init must run on a thread
            // that has one, such as the UI thread that the retry path returns to.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    instance.init(activity, orientation, SdkAdapter.this);
                }
            }, 500);

        } catch (Exception e) {
            // Only exceptions thrown before the delayed call are reported as init failure; any
            // exception inside the posted runnable is not caught here.
            if (QuickSDK.getInstance().getInitNotifier() != null) {
                QuickSDK.getInstance().getInitNotifier().onFailed(e.toString(), "");
            }
            e.printStackTrace();
        }
    }

    /**
     * True only when there is an active network that reports itself available; a missing
     * ConnectivityManager counts as offline.
     */
    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable())
            return true;
        return false;

    }

    @Override
    public boolean isShowExitDialog() {
        return false;
    }

    /**
     * Set to 1 after the first no-network toast and never reset, so that toast shows once for the
     * life of this singleton.
     */
    int toastShown = 0;

    @Override
    public void onResult(final int code, final String content) {
        // With no init notifier registered, the result is ignored. Only code 1 is success; any
        // other code fails, passing content and the literal "code".
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            if (code == 1) {
                Log.d(logTag, "init succeed");
                QuickSDK.getInstance().getInitNotifier().onSuccess();
            } else {
                Log.e(logTag, "init failed,content:" + content);
                QuickSDK.getInstance().getInitNotifier().onFailed(content, "code");
            }
        }
    }
}
