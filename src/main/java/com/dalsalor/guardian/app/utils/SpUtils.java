/*
 * Reads and writes booleans in the private preferences file "shouyou"; a key that was never
 * written reads as false.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    public static Boolean getBoolean(Context context, String key){
        SharedPreferences preferences = context.getSharedPreferences("shouyou", Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }

    public static void putBoolean(Context context,String key, Boolean value){
        SharedPreferences preferences = context.getSharedPreferences("shouyou", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        // The value must not be null, since it is unboxed here; commit writes synchronously on the
        // calling thread.
        editor.putBoolean(key, value);
        editor.commit();
    }
}
