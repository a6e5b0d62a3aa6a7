/*
 * Stores sixteen integer face and skin adjustment values and an app UUID in the private
 * preferences file "com.alraro.lollicamsdk", behind a lazily created shared instance. VALUE_KEYS
 * and DEFAULT_VALUES are parallel arrays that both switches index with the same number from 0 to
 * 15. getBeautyValue reads a stored value, and when none exists it writes the matching default and
 * returns it, so the first read fills in the default. setBeautyValue stores a caller's value under
 * the same key. Indexes outside 0 to 15 make get return -10000 and make set do nothing.
 */
package com.alraro.argear;

import android.content.Context;
import android.content.SharedPreferences;

public class BeautyPrefs {

    public static BeautyPrefs instance = null;
    /**
     * Assigned by the constructor, so every BeautyPrefs shares this one handle and each new
     * instance replaces it.
     */
    public static volatile SharedPreferences prefs;

    /**
     * Entry i is the default for VALUE_KEYS[i]; both arrays must keep the same length and order,
     * or a case will seed the wrong key or run past an array end.
     */
    public static final int[] DEFAULT_VALUES = {
            10,
            90,
            55,
            -50,
            5,
            -10,
            0,
            35,
            30,
            -35,
            0,
            0,
            0,
            50,
            0,
            0,
    };

    /**
     * Keys of the stored int entries; renaming one leaves the old stored value unread, and the
     * next read seeds the default under the new name.
     */
    public static final String[] VALUE_KEYS = {
            "kBeautyVLineValue",
            "kBeautyFaceSlimValue",
            "kBeautyJawValue",
            "kBeautyChinValue",
            "kBeautyEyeValue",
            "kBeautyEyeGapValue",
            "kBeautyNoseLineValue",
            "kBeautyNoseSideValue",
            "kBeautyNoseLengthValue",
            "kBeautyMouthSizeValue",
            "kBeautyEyeBackValue",
            "kBeautyEyeCornerValue",
            "kBeautyLipSizeValue",
            "kBeautySkinFaceValue",
            "kBeautySkinDarkCircleValue",
            "kBeautySkinMouthWrinkleValue"
    };

    /**
     * MODE_PRIVATE limits the file to this app's UID.
     */
    public BeautyPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.alraro.lollicamsdk", Context.MODE_PRIVATE);
    }

    public static BeautyPrefs getInstance(Context context) {

        if(instance == null) {
            synchronized (BeautyPrefs.class) {
                if(instance == null) {
                    instance = new BeautyPrefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * When no UUID has been stored, the fallback given here is returned instead of null.
     */
    public String getAppUuid() {
        return prefs.getString("APP_UUID", "");
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so an
     * immediate getAppUuid already sees the new value.
     */
    public void setAppUuid(String uuid) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("APP_UUID", uuid);
        editor.apply();
    }

    /**
     * Reads the entry for index key with -10000 as a not-found marker. On a miss it stores and
     * returns the default; for example, key 3 with nothing stored writes -50 under
     * kBeautyChinValue and returns -50, and later reads return -50 from storage.
     */
    public int getBeautyValue(int key) {

        // Stays -10000 for any key outside 0 to 15, since the default branch leaves it unchanged.
        int value = -10000;

        switch (key) {
            case 0:
                // A value really stored as -10000 cannot be told apart from a missing one, so it
                // is replaced by the default here.
                value = prefs.getInt(VALUE_KEYS[0], -10000);
                if(value == -10000) {
                    // Writing the default keeps later reads from taking this branch again and
                    // makes the stored value match what the caller got.
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[0], DEFAULT_VALUES[0]);
                    edit.apply();
                    value = DEFAULT_VALUES[0];
                }   break;
            // Each of the following cases repeats the same read-or-seed steps for its own index.
            case 1:
                value = prefs.getInt(VALUE_KEYS[1], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[1], DEFAULT_VALUES[1]);
                    edit.apply();
                    value = DEFAULT_VALUES[1];
                }   break;
            case 2:
                value = prefs.getInt(VALUE_KEYS[2], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[2], DEFAULT_VALUES[2]);
                    edit.apply();
                    value = DEFAULT_VALUES[2];
                }   break;
            case 3:
                value = prefs.getInt(VALUE_KEYS[3], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[3], DEFAULT_VALUES[3]);
                    edit.apply();
                    value = DEFAULT_VALUES[3];
                }   break;
            case 4:
                value = prefs.getInt(VALUE_KEYS[4], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[4], DEFAULT_VALUES[4]);
                    edit.apply();
                    value = DEFAULT_VALUES[4];
                }   break;
            case 5:
                value = prefs.getInt(VALUE_KEYS[5], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[5], DEFAULT_VALUES[5]);
                    edit.apply();
                    value = DEFAULT_VALUES[5];
                }   break;
            case 6:
                value = prefs.getInt(VALUE_KEYS[6], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[6], DEFAULT_VALUES[6]);
                    edit.apply();
                    value = DEFAULT_VALUES[6];
                }   break;
            case 7:
                value = prefs.getInt(VALUE_KEYS[7], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[7], DEFAULT_VALUES[7]);
                    edit.apply();
                    value = DEFAULT_VALUES[7];
                }   break;
            case 8:
                value = prefs.getInt(VALUE_KEYS[8], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[8], DEFAULT_VALUES[8]);
                    edit.apply();
                    value = DEFAULT_VALUES[8];
                }   break;
            case 9:
                value = prefs.getInt(VALUE_KEYS[9], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[9], DEFAULT_VALUES[9]);
                    edit.apply();
                    value = DEFAULT_VALUES[9];
                }   break;
            case 10:
                value = prefs.getInt(VALUE_KEYS[10], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[10], DEFAULT_VALUES[10]);
                    edit.apply();
                    value = DEFAULT_VALUES[10];
                }   break;
            case 11:
                value = prefs.getInt(VALUE_KEYS[11], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[11], DEFAULT_VALUES[11]);
                    edit.apply();
                    value = DEFAULT_VALUES[11];
                }   break;
            case 12:
                value = prefs.getInt(VALUE_KEYS[12], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[12], DEFAULT_VALUES[12]);
                    edit.apply();
                    value = DEFAULT_VALUES[12];
                }   break;
            case 13:
                value = prefs.getInt(VALUE_KEYS[13], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[13], DEFAULT_VALUES[13]);
                    edit.apply();
                    value = DEFAULT_VALUES[13];
                }   break;
            case 14:
                value = prefs.getInt(VALUE_KEYS[14], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[14], DEFAULT_VALUES[14]);
                    edit.apply();
                    value = DEFAULT_VALUES[14];
                }   break;
            case 15:
                value = prefs.getInt(VALUE_KEYS[15], -10000);
                if(value == -10000) {
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putInt(VALUE_KEYS[15], DEFAULT_VALUES[15]);
                    edit.apply();
                    value = DEFAULT_VALUES[15];
                }   break;
            // Unknown keys touch no storage and fall through to return -10000.
            default:
                break;
        }
        return value;
    }

    /**
     * Stores value with no range check. The editor is created before the switch, so for an unknown
     * key it is simply dropped without apply and nothing changes.
     */
    public void setBeautyValue(int key, int value) {

        SharedPreferences.Editor edit = prefs.edit();

        switch (key) {
            case 0:
                // Each case applies its own single write; apply is asynchronous, so this method
                // returns before the disk write finishes.
                edit.putInt(VALUE_KEYS[0], value);
                edit.apply();
                break;
            // The remaining cases repeat the same write for their own index.
            case 1:
                edit.putInt(VALUE_KEYS[1], value);
                edit.apply();
                break;
            case 2:
                edit.putInt(VALUE_KEYS[2], value);
                edit.apply();
                break;
            case 3:
                edit.putInt(VALUE_KEYS[3], value);
                edit.apply();
                break;
            case 4:
                edit.putInt(VALUE_KEYS[4], value);
                edit.apply();
                break;
            case 5:
                edit.putInt(VALUE_KEYS[5], value);
                edit.apply();
                break;
            case 6:
                edit.putInt(VALUE_KEYS[6], value);
                edit.apply();
                break;
            case 7:
                edit.putInt(VALUE_KEYS[7], value);
                edit.apply();
                break;
            case 8:
                edit.putInt(VALUE_KEYS[8], value);
                edit.apply();
                break;
            case 9:
                edit.putInt(VALUE_KEYS[9], value);
                edit.apply();
                break;
            case 10:
                edit.putInt(VALUE_KEYS[10], value);
                edit.apply();
                break;
            case 11:
                edit.putInt(VALUE_KEYS[11], value);
                edit.apply();
                break;
            case 12:
                edit.putInt(VALUE_KEYS[12], value);
                edit.apply();
                break;
            case 13:
                edit.putInt(VALUE_KEYS[13], value);
                edit.apply();
                break;
            case 14:
                edit.putInt(VALUE_KEYS[14], value);
                edit.apply();
                break;
            case 15:
                edit.putInt(VALUE_KEYS[15], value);
                edit.apply();
                break;
            default:
                break;
        }
    }
}
