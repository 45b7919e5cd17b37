/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.apiadapter;

public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    ISdkAdapter adtSdk();

    IUserAdapter adtUser();
}
