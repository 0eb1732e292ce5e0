/*
 * Wraps one named SharedPreferences file per instance with typed put and get pairs, plus Java
 * objects stored as Base64 text of their serialized bytes. Each instance's puts go through a
 * single Editor created in the constructor and are applied asynchronously, except putObject, which
 * commits. Getters without a default fall back to -1, -1L, -1f, false or null. The static save and
 * load helpers use a separate fixed "config" file and commit synchronously.
 */
package com.soldanix.bussinesscloud.global.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.Map;

public class SharedPrefs {
    private SharedPreferences prefs;
    /**
     * One editor per instance is reused by every put, remove and clear; each call applies at once,
     * so nothing is batched across calls.
     */
    private SharedPreferences.Editor editor;
    private static final int mode = Context.MODE_PRIVATE;
    private static final String configName = "config";

    /**
     * The file named by spName is opened on the application from Utils.getApp(); the other
     * constructor takes the Application directly.
     */
    public SharedPrefs(String spName) {
        this.prefs = Utils.getApp().getSharedPreferences(spName, mode);
        editor = prefs.edit();
        editor.apply();
    }

    public SharedPrefs(Application context, String spName) {
        this.prefs = context.getSharedPreferences(spName, mode);
        editor = prefs.edit();
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public int getInt(String key) {
        // Missing keys read as -1 here, as -1L and -1f in getLong and getFloat, false for booleans
        // and null for strings, so a stored -1 looks the same as an absent key unless contains is
        // checked.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        editor.remove(key).apply();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void clear() {
        editor.clear().apply();
    }

    /**
     * 读取对象
     */
    @android.support.annotation.CheckResult
    public Serializable getObject(String key) {
        try {
            // getStringIfContains hands back the given default when the key is absent.
            String wordBase64 = getStringIfContains(key, "");
            // 将base64格式字符串还原为byte数组
            byte[] objBytes = Base64Utils.decode(wordBase64);
            ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            // 将byte数组转换为对象
            Serializable obj = (Serializable) ois.readObject();
            ois.close();
            bais.close();
            return obj;
        } catch (EOFException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getStringIfContains(String key, String defaultValue) {
        // Checking contains first returns defaultValue for an absent key; a key present with a
        // non-string value makes getString throw ClassCastException.
        if (prefs.contains(key)) {
            return prefs.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public SharedPrefs putObject(String key, Serializable obj) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // obj and all of its fields must be serializable, otherwise writeObject throws an
            // IOException subtype that is printed and nothing is saved.
            oos.writeObject(obj);
            // 将byte数组转换成base64的字符串
            String base64Str = new String(Base64Utils.encode(baos.toByteArray()));
            // commit writes synchronously, unlike the apply used by the other puts, so the object
            // is stored by the time putObject returns; the instance is returned for chaining.
            editor.putString(key, base64Str).commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * The static helpers always use the fixed "config" file, which is separate from an instance's
     * file unless that instance was also named "config", and they commit synchronously.
     */
    public static void saveBoolean(String key, boolean value) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(
                configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void saveInt(String key, int value) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(
                configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveString(String key, String value) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(
                configName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The load helpers take an explicit default and read the same "config" file the save helpers
     * write.
     */
    public static boolean loadBoolean(String key, boolean def) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(
                configName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, def);
    }

    public static int loadInt(String key, int def) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(
                configName, Context.MODE_PRIVATE);
        return sp.getInt(key, def);
    }

    public static String loadString(String key, String def) {
        SharedPreferences sp = Utils.getApp().getSharedPreferences(
                configName, Context.MODE_PRIVATE);
        return sp.getString(key, def);
    }
}
