/*
 * Passes the host activity's lifecycle events to the channel side of this QuickSDK adapter. Every
 * callback only logs, except onDestroy, which also shuts down the controller that SdkAdapter
 * holds. The one shared instance is reached through getInstance, which AdapterFactory hands out.
 */
package com.quicksdk.apiadapter.jaldara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {
    private final String logTag = "channel.jaldara";

    /**
     * The holder class makes the instance the first time getInstance reads this field, so creation
     * is lazy and happens once without locking.
     */
    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();
    }

    public ActivityAdapter() {
    }

    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(logTag, "onActivityResult");
    }

    @Override
    public void onApplicationInit(Context context) {
        Log.d(logTag, "onApplicationInit");
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(logTag, "onDestroy");
        // The controller stays null until SdkAdapter.init finds a network, so any exception here,
        // a null controller included, is caught and logged and activity teardown goes on.
        try {
            SdkAdapter.getInstance().getMzwApiInstance().destory();
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(logTag, "onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.d(logTag, "onPause");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(logTag, "onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(logTag, "onResume");
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(logTag, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(logTag, "onStop");
    }
}
