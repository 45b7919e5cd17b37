/*
 * Gives QuickSDK the channel's five adapters through IAdapterFactory. Each method returns the one
 * shared instance of its type, so all callers see the same state, such as the controller in
 * SdkAdapter and the logged-in user in UserAdapter.
 */
package com.quicksdk.apiadapter.jaldara;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.apiadapter.IExtendAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

    @Override

    public IActivityAdapter adtActivity() {
        return ActivityAdapter.getInstance();
    }

    @Override
    public IExtendAdapter adtExtend() {
        return ExtendAdapter.getInstance();
    }

    @Override
    public IPayAdapter adtPay() {
        return PayAdapter.getInstance();
    }

    @Override
    public ISdkAdapter adtSdk() {
        return SdkAdapter.getInstance();
    }

    @Override
    public IUserAdapter adtUser() {
        return UserAdapter.getInstance();
    }
}
