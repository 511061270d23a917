/*
 * Wraps one private SharedPreferences file named by PREFS: every setter ends in
 * setExamData(String, String, Context), and the list helpers turn lists into JSON with Gson on the
 * way in and back on the way out.
 */
package com.zenvetec.laxmim.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetec.laxmim.model.DashboardGame;
import com.zenvetec.laxmim.model.PaymentResponseData;

import java.util.List;

/**
 * What the server sends is kept in one SharedPreferences file; lists are kept as JSON.
 */
public class ShareprefManager {
    private static final String PREFS = "laxmim";

    public static String getExamData(String key, Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setExamData(String key, String value, Context context) {
        // apply writes to disk in the background, but a getString right afterwards in the same
        // process already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void setExamData(String key, List<PaymentResponseData> list, Context context) {
        setExamData(key, new Gson().toJson(list), context);
    }

    public static void setDashboardList(String key, List<DashboardGame> list, Context context) {
        setExamData(key, new Gson().toJson(list), context);
    }

    public static List<DashboardGame> getDashboardList(String key, Context context) {
        // A missing key gives a null string, which Gson turns into null, so callers must check for
        // null.
        return new Gson().fromJson(getExamData(key, context), new TypeToken<List<DashboardGame>>() {}.getType());
    }
}
