/*
 * Stand-in for Umeng's UMConfigure (an outside service that is not rebuilt here): the set-up calls
 * the application makes, each doing nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
