/*
 * An Application subclass that adds nothing to the base Application.
 */
package com.quicksdk.apiadapter.jaldara;

import android.app.Application;

public class ChannelApplication extends Application {

}
