/*
 * Both methods open the same private preferences file on every call. setParam picks the typed put
 * from the value's runtime class, and getParam picks the typed get from the default's runtime
 * class. A key must therefore be read with a default of the class it was written with.
 */
package com.quaneno.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small values (token, user id, IM account …) in the app's preferences; the type of the
 * value, or of the default when reading, picks the preference type.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString, e.g. a Double 1.5 becomes the string
            // "1.5". A null value given to putString removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getParam right after sees the new value.
        editor.apply();
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String, a null or any other default reads a string; with a null default, a missing key
        // gives null.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
