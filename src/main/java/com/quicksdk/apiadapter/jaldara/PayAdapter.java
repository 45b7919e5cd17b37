/*
 * Turns a QuickSDK order into the channel's MzwOrder and starts payment through the controller
 * that SdkAdapter holds. The channel's asynchronous status code is then passed to the QuickSDK pay
 * notifier on the UI thread. A null order fails at once. statusDone reports success, statusPending
 * and statusSuccess only log, and any other code reports failure along with that code.
 */
package com.quicksdk.apiadapter.jaldara;

import android.app.Activity;
import android.util.Log;

import com.jaldara.sdk.core.callback.MzwPayCallback;
import com.jaldara.sdk.service.MzwOrder;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.notifier.PayNotifier;

public class PayAdapter implements IPayAdapter {

    private final static String logTag = "channel.jaldara";
    /**
     * These are compared with the status that MzwPayCallback.onResult receives; only statusDone
     * leads to a success notification.
     */
    private final int statusSuccess = 1; // 支付成功
    private final int statusPending = -1;// 支付中
    private final int statusDone = 5; // 充值已完成


    private static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    public PayAdapter() {
    }


    @Override
    public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRole) {

    }

    @Override
    public String getPayParams() {
        return null;
    }

    @Override
    public void pay(final Activity activity, final String uid, String token, final OrderInfo orderInfo, GameRoleInfo gameRole) {
        Log.d(logTag, "pay");
        // Without an order, failure is reported with an empty order id, or only logged when no pay
        // notifier is registered.
        if (orderInfo == null) {
            if (QuickSDK.getInstance().getPayNotifier() != null) {
                QuickSDK.getInstance().getPayNotifier().onFailed("", "充值失败", "订单信息为空");
            } else {
                Log.e(logTag, "充值失败，订单信息为空");
            }

            return;
        }

        MzwOrder mzworder = new MzwOrder();
        mzworder.setProductname(orderInfo.getGoodsName());
        // The description joins the name, "X", the count and the quantifier: name "Gem", count 10
        // and quantifier "pcs" give "GemX10pcs".
        mzworder.setProductdesc(orderInfo.getGoodsName() + "X" + orderInfo.getCount() + orderInfo.getQuantifier());
        mzworder.setProductid(orderInfo.getGoodsID());
        // The cast to int drops any fraction of the amount, so 6.99 becomes 6.
        mzworder.setMoney((int) orderInfo.getAmount());
        // The CP order id is passed through, so the server callback can match the payment to the
        // order.
        mzworder.setExtern(orderInfo.getCpOrderID());
        mzworder.setAccountname(gameRole.getGameRoleName());

        // The controller is set only in SdkAdapter.init, so init must have run while a network was
        // present.
        SdkAdapter.getInstance().getMzwApiInstance().doPay(mzworder, new MzwPayCallback() {
            @Override
            public void onResult(final int status, MzwOrder order) {
                // The notifier is called on the activity's UI thread, whatever thread the channel
                // calls back on.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PayNotifier payNotifier = QuickSDK.getInstance().getPayNotifier();
                        if (payNotifier != null) {
                            // Status 5 calls onSuccess with uid, the CP order id and the extras.
                            // Status 1 or -1 only logs, so the game gets no callback. Status 3
                            // calls onFailed with "pay_code:3".
                            if (status == statusDone) {
                                Log.d(logTag, "pay succeed");
                                payNotifier.onSuccess(uid, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
                            } else if (status == statusPending) {
                                Log.d(logTag, "支付中...");
                            } else if (status == statusSuccess) {
                                Log.d(logTag, "支付成功");
                            } else {
                                Log.d(logTag, "pay failed,err_code=" + status);
                                payNotifier.onFailed(orderInfo.getCpOrderID(), "支付失败", "pay_code:" + status);
                            }
                        }
                    }
                });
            }
        });
    }
}
