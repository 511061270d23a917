/*
 * Declares String-returning methods whose bodies live in a native library. The static block loads
 * that library when the class is first initialized.
 */
package com.zenvetec.laxmim;

import android.content.Context;

public class NativeHelper {

    static {
        System.loadLibrary("native-lib"); // Loads libnative-lib.so
    }

    // Methods implemented in native code
    public native String getBaseUrl();
    public native String getWebBaseUrl();
    public native String getBaseUrls();
    public native String getJodiUrl();
    public native String getPanaUrl();
    public native String getChartUrl();
    public native String getSubdomain(Context context);

    public native String getIP();
}
