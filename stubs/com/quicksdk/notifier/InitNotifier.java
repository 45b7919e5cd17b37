/* Stand-in for the host framework's own class, which no registry serves: only what the adapters use. */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
