/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String uid, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String trace);
}
