/*
 * Persists the app's settings in the private SharedPreferences file named "Pref", with one public
 * static field per setting. Each field holds a typed wrapper (boolean, int, long, float, String,
 * enum or JMStructure JSON) whose constructor argument is its default. On every get or set, the
 * wrapper calls findStaticFieldName, which scans Manager_Pref's static fields by reflection and
 * uses the name of the field holding that wrapper as the storage key. A wrapper therefore works
 * only once it is assigned to a static field of this class. Writes are committed synchronously,
 * and a read that throws removes the key and falls back to the default; only JsonPref keeps its
 * parsed object in memory after the first read, which findProductKey relies on when it searches
 * the stored per-song keys.
 */
package com.sm1.EverySing.lib.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonCameraView;
import com.sm1.EverySing.lib.structure.SongProductTypeKeys;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_PrivacySetting;
import com.cyrerio.everysing.server.message.JMM_ZZ_AppInitialValues;
import com.cyrerio.everysing.server.structure.E_FXType;

import app.core.audio.PlayerController;
import app.core.duet.KeyMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Any first access to a setting runs static initialization of every field below, including the
 * default that calls PlayerController.getDeviceLatency(), so that call happens once, when the
 * class loads.
 */
public class Manager_Pref
{
    /**
     * Instances carry no state; every setting and helper is static, so callers go through the
     * static fields directly.
     */
    public Manager_Pref()
    {
    }

    //------------------------------------------------------------------------------



    /////////////////////////////////////////////////////////////////////
    // HELPER
    // Pref 객체를 담고 있는 static 필드의 이름을 찾아 SharedPreferences 키로 사용
    static public String findStaticFieldName(Object value)
    {
        // getDeclaredFields covers only fields declared in Manager_Pref itself, not those of the
        // nested wrapper classes, and it runs again on every get and set. Its order is
        // unspecified, but each wrapper sits in exactly one field, so the order does not change
        // the result.
        for (Field f : Manager_Pref.class.getDeclaredFields())
        {
            // Reading a field with a null target, as below, works only for static fields, so
            // instance fields are filtered out here.
            if (Modifier.isStatic(f.getModifiers()))
            {
                try
                {
                    // Skips fields that are still null, such as fields not yet assigned while the
                    // class is initializing, so equals is never called on null.
                    if (f.get(null) != null)
                    {
                        // The wrapper classes do not override equals, so this is an identity match
                        // against the exact instance that called get or set.
                        if (f.get(null).equals(value))
                        {
                            // The key is the bare field name: the wrapper in CZZ_Contest_Progress
                            // reads and writes the key "CZZ_Contest_Progress". Renaming a field
                            // therefore leaves its stored value under the old key, and the renamed
                            // setting reads its default.
                            return f.getName();
                        }
                    }
                }
                catch (Exception e)
                {
                    // A field that cannot be read is logged and skipped, so the scan continues to
                    // the remaining fields.
                    JMLog.ex(e);
                }
            }
        }

        // Returned when the object is held by no static field of this class, for example a wrapper
        // created as a local; every caller passes this result straight to SharedPreferences as the
        // key.
        return null;
    }

    /////////////////////////////////////////////////////////////////////



    /*
        값을 가져올때마다, 혹은 설정할때마다 즉시 사용자폰 디스크에 read/write 하는 것
     */

    public static class BooleanPref
    {
        /**
         * Used only as the fallback: it is passed to getBoolean for an absent key and returned
         * after a failed read. setValue never updates it, so it always equals the constructor
         * argument.
         */
        public boolean				value;
        public BooleanPref(boolean value)
        {
            this.value = value;
        }

        /**
         * Looks up the key on each call and asks SharedPreferences for it, with the constructor
         * default returned when the key is absent.
         */
        public boolean getValue()
        {
            try
            {
                // getBoolean throws ClassCastException when the key holds a value of another type,
                // for example an int written under the same name, which sends control to the catch
                // below.
                return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getBoolean(findStaticFieldName(this), value);
            }
            catch (Exception e)
            {
                JMLog.ex(e);
                // Removing the mismatched entry means the next read finds no key and returns the
                // default instead of throwing again.
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                // commit blocks until the removal is written; its boolean result is not checked.
                editor.commit();
            }

            // Reached only from the catch, so a failed read yields the default after the stored
            // entry has been cleared.
            return value;
        }

        /**
         * These aliases all route to getValue and setValue, so there is a single read path and a
         * single write path to change.
         */
        public boolean get() {return getValue();}
        public void set(boolean value) {setValue(value);}
        public boolean getBoolean() {return getValue();}
        public boolean isEnabled() {return getValue();}
        public void setBoolean(boolean value) {setValue(value);}
        /**
         * Writes the new value under the field-name key and commits it synchronously; the
         * in-memory default field is left untouched.
         */
        public void setValue(boolean value)
        {
            SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putBoolean(findStaticFieldName(this), value);
            editor.commit();
        }
    }

    /**
     * Same read, fallback and write pattern as BooleanPref, using getInt and putInt. A key
     * previously written as a long or string makes getInt throw, and that key is then cleared and
     * the default returned.
     */
    public static class IntPref
    {
        /**
         * Constructor default, returned when the key is absent or after a failed read; writes
         * never change it.
         */
        public int				value;
        public IntPref(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            try
            {
                // Example: CZZ_PunchInOut_READY_TIME returns 3000 until setValue writes another
                // int under its key.
                return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getInt(findStaticFieldName(this), value);
            }
            catch (Exception e)
            {
                JMLog.ex(e);
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();
            }
            return value;
        }

        public int get() {return getValue();}
        public void set(int value) {setValue(value);}
        public void setValue(int value)
        {
            SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putInt(findStaticFieldName(this), value);
            editor.commit();
        }
    }
    /**
     * Same pattern with getLong and putLong. SharedPreferences does not widen a stored int to a
     * long, so an int stored under the same key throws here and is reset to the default.
     */
    public static class LongPref
    {
        /**
         * Constructor default, returned when the key is absent or after a failed read; writes
         * never change it.
         */
        public long				value;

        public LongPref(long value)
        {
            this.value = value;
        }

        public long getValue()
        {
            try
            {
                return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getLong(findStaticFieldName(this), value);
            }
            catch (Exception e)
            {
                JMLog.ex(e);
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();
            }
            return value;
        }

        public long get() {return getValue();}
        public void set(long value) {setValue(value);}
        public void setValue(long value)
        {
            SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putLong(findStaticFieldName(this), value);
            editor.commit();
        }
    }
    /**
     * Same pattern with getString and putString. Most string settings default to "", which is also
     * what an absent key reads as.
     */
    public static class StringPref
    {
        /**
         * Constructor default; for an empty default, an unset key and a cleared key both read as
         * "".
         */
        public String				value;

        public StringPref(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            try
            {
                return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString(findStaticFieldName(this), value);
            }
            catch (Exception e)
            {
                JMLog.ex(e);
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();
            }
            return value;
        }

        public String get() {return getValue();}
        public void set(String value) {setValue(value);}
        public void setValue(String value)
        {
            SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putString(findStaticFieldName(this), value);
            editor.commit();
        }
    }
    /**
     * Stores the enum constant's name() as a string and rebuilds the constant with Enum.valueOf on
     * each read. enumClass is needed because the generic type is not available at run time.
     */
    public static class EnumPref<T extends Enum<T>>
    {
        /**
         * Default constant; its name() is also the string default passed to getString.
         */
        public T defaultValue;
        public Class<T>	enumClass;

        public EnumPref(Class<T> enumClass, T value)
        {
            this.enumClass = enumClass;
            this.defaultValue = value;
        }

        public T getValue()
        {
            try
            {
                // Enum.valueOf throws IllegalArgumentException when the stored name is no longer a
                // constant of enumClass, for example after a constant is renamed; the catch then
                // clears the key and returns defaultValue.
                return Enum.valueOf(enumClass, JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString(findStaticFieldName(this), defaultValue.name()));
            }
            catch (Exception e)
            {
                JMLog.ex(e);
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();
            }
            // Reached only after a failed read.
            return defaultValue;
        }

        public T get() {return getValue();}
        public void set(T value) {setValue(value);}
        /**
         * value must be non-null because name() is called on it; the name, for example "CENTER"
         * for Paint.Align.CENTER, is what gets stored.
         */
        public void setValue(T value)
        {
            SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putString(findStaticFieldName(this), value.name());
            editor.commit();
        }
    }
    /**
     * Same read pattern with getFloat. Unlike the other wrappers, it has no setValue: set writes
     * and commits directly.
     */
    public static class FloatPref
    {
        /**
         * Constructor default, for example 0.25f for the two Decrease settings; writes never
         * change it.
         */
        public float				value;

        public FloatPref(float value)
        {
            this.value = value;
        }

        public float getValue()
        {
            try
            {
                return JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getFloat(findStaticFieldName(this), value);
            }
            catch (Exception e)
            {
                JMLog.ex(e);
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();
            }
            return value;
        }
        public float get() {return getValue();}
        /**
         * Writes and commits synchronously under the field-name key.
         */
        public void set(float value) {
            SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
            editor.putFloat(findStaticFieldName(this), value);
            editor.commit();
        }
    }

    /**
     * Stores a JMStructure as its toJSON string and rebuilds it with fromJSON. Unlike the other
     * wrappers, it keeps the rebuilt object in value, so after the first read the stored string is
     * not consulted again.
     */
    public static class JsonPref<T extends JMStructure>
    {
        /**
         * Starts null and serves as the in-memory cache; it is filled by the first getValue or by
         * a successful setValue.
         */
        public T 			    value;
        /**
         * Must have an accessible no-argument constructor, because each read path creates
         * instances with newInstance.
         */
        public Class<T>		valueClass;

        public JsonPref(Class<T> clazz)
        {
            this.value = null;
            this.valueClass = clazz;
        }

        public T getValue()
        {
            // Returns the same object on every later call, so a caller that mutates it changes
            // what others see in memory. That change reaches SharedPreferences only when setValue
            // is called with it.
            if (this.value != null)
            {
                return this.value;
            }

            try
            {
                // An absent key reads as "", which falls into the empty branch below.
                String s = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString(findStaticFieldName(this), "");

                if (s != null && s.length() > 0)
                {
                    // A fresh instance is filled from the stored JSON, cached and returned.
                    T structure = this.valueClass.newInstance();
                    structure.fromJSON(s);
                    this.value = structure;
                    return structure;
                }
                else
                {
                    // With nothing stored, an empty instance is cached and returned but not
                    // written, so the key stays absent until setValue runs.
                    this.value = this.valueClass.newInstance();
                    return value;
                }
            }
            catch (Exception e)
            {
                // Covers newInstance failures and any exception from fromJSON; the stored string
                // is removed so the next uncached read does not hit the same input.
                JMLog.ex(e);
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();

                // After clearing the key, an empty instance is tried once more; if that also
                // fails, the caller receives null.
                try
                {
                    this.value = this.valueClass.newInstance();
                    return value;
                }
                catch( Throwable t )
                {
                    return null;
                }
            }

        }

        public T get() {return getValue();}
        public void set(T value) {setValue(value);}
        /**
         * The cache is replaced only after the commit, so a failure in toJSON, including a null
         * value, leaves value as it was.
         */
        public void setValue(T value)
        {
            try
            {
                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.putString(findStaticFieldName(this), value.toJSON());
                editor.commit();
                this.value = value;
            }
            catch(Throwable t)
            {
                // On failure the stored key is removed, while any cached object set earlier stays
                // in value.
                JMLog.ex(t);

                SharedPreferences.Editor editor = JMProject_AndroidApp.getApplication().getAppContext().getSharedPreferences("Pref", Context.MODE_PRIVATE).edit();
                editor.remove(findStaticFieldName(this));
                editor.commit();
            }

        }
    }


    /**
     * An empty JMStructure subclass; its public no-argument constructor lets JsonPref create it
     * with newInstance, so the JSON setting can be stored and rebuilt.
     */
    static public class Pref_JSON extends JMStructure
    {
    }


    // 언어/국가 기본값은 ZZ
    static public StringPref		CZZ_EasterEgg_Setting_LanguageISO									    = new StringPref(JMLanguage.ZZ.getISOCode());
    /**
     * The default string is computed once, from JMCountry.ZZ.getISOCode(), when the class
     * initializes.
     */
    static public StringPref		CZZ_EasterEgg_Setting_CountryISO									    = new StringPref(JMCountry.ZZ.getISOCode());

    /**
     * Each boolean flag reads its constructor argument until first written; because the wrapper
     * default never changes, a cleared key reverts to this same value.
     */
    static public BooleanPref     	CZZ_EasterEgg_IsQA													    = new BooleanPref(false);
    static public BooleanPref     	CZZ_EasterEgg_ShowAd												    = new BooleanPref(true);
    static public BooleanPref     	CZZ_EasterEgg_ChromecastMode										    = new BooleanPref(true);
    static public BooleanPref     	CZZ_Dismissed_ChromecastPopup										    = new BooleanPref(false);
    static public BooleanPref       CZZ_EasterEgg_Chromecast_Teardown                                       = new BooleanPref(false);
    /**
     * Defaults to true, so it reads true until something writes false under the key
     * "CZZ_App_Initialize".
     */
    static public BooleanPref     	CZZ_App_Initialize													    = new BooleanPref(true);
    static public BooleanPref     	CZZ_App_Auority_Agreed												    = new BooleanPref(false);
    static public BooleanPref     	CZZ_Network_Force_True												    = new BooleanPref(false);
    static public BooleanPref     	CZZ_Test_PunchInOut													    = new BooleanPref(true);
    /**
     * The only int in this group; it reads 3000 until another value is stored.
     */
    static public IntPref		    CZZ_PunchInOut_READY_TIME											    = new IntPref(3000);
    static public BooleanPref     	CZZ_Test_Lolicam													    = new BooleanPref(true);
    static public BooleanPref     	CZZ_Test_Mr															    = new BooleanPref(true);
    static public BooleanPref     	CZZ_Test_Recorder													    = new BooleanPref(true);
    static public BooleanPref     	CZZ_Native_Player													    = new BooleanPref(false);
    static public BooleanPref     	CZZ_Test_DimView													    = new BooleanPref(false);
    static public BooleanPref       CZZ_HighLight                                                           = new BooleanPref(true);
    static public BooleanPref     	CZZ_ItemShop_V1                                                         = new BooleanPref(true);
    static public BooleanPref       CZZ_Contest                                                             = new BooleanPref(true);
    static public BooleanPref       CZZ_HighQualityMR                                                       = new BooleanPref(true);
    static public BooleanPref       CZZ_ClientMix                                                           = new BooleanPref(true);
    static public BooleanPref       CZZ_DelYoutube                                                          = new BooleanPref(true);

    /**
     * Both strings default to "", which is indistinguishable from a stored empty string.
     */
    static public StringPref		CUser_LastLoginMethod												    = new StringPref("");
    static public StringPref		CZZZ_CountryISO__LastCheck											    = new StringPref("");

    /**
     * These long settings read 0 both when never written and after a mismatched entry is cleared.
     */
    static public LongPref          CZZZ_CountryISO_LastCheckDateTime                                       = new LongPref(0);
    static public LongPref          CZZZ_Cache_LastCheckDateTime                                            = new LongPref(0);
    static public LongPref          CZZZ_Cache_LastCheckDateTime_Japan                                      = new LongPref(0);

    // UI 가이드 노출 관련 값 저장
    static public BooleanPref       CZZ_Is_Show_Feed_Tooltip                                                = new BooleanPref(true);        // 메인 피드 탭 툴팁 노출 여부
    static public BooleanPref       CZZ_Is_Show_Town_Tooltip                                                = new BooleanPref(true);        // 타운 탭 툴팁 노출 여부

    // 국가별 기능 여부 저장
    static public BooleanPref       CZZ_Is_Opened_Country                                                   = new BooleanPref(true);        // 국가가 열려있는지
    /**
     * Both country flags default to true, while the guide and contest flags below default to
     * false.
     */
    static public BooleanPref       CZZ_Is_Sellable_Country                                                 = new BooleanPref(true);        // 국가가 판매 가능한지
    static public BooleanPref       CZZ_Guide_Popup_enable                                                  = new BooleanPref(false);       // 가이드 노출 가능한 국가

    static public BooleanPref       CZZ_Guide_Popup_First_Enter                                             = new BooleanPref(true);        // 가이드 노출 가능한 국가 중 처음 진입한 유저

    static public BooleanPref       CZZ_Is_Contest_Country                                                  = new BooleanPref(false);       // 콘테스트 가능한 국가
    static public BooleanPref       CZZ_Is_Tambourine_Country                                               = new BooleanPref(false);       // 탬버린 적용
    /**
     * Reads 0 until written.
     */
    static public IntPref           CZZ_Contest_Progress                                                    = new IntPref(0);
    static public BooleanPref   	CZZ_ContestApplyRecordGuideShow                                             = new BooleanPref(true);
    static public BooleanPref       CZZ_Is_Enter_First                                                      = new BooleanPref(true);
    static public BooleanPref       CZZ_Show_Contest_Benefit_Dialog                                         = new BooleanPref(true);
    static public BooleanPref       CZZ_Show_Donation_Tooltip                                               = new BooleanPref(true);
    static public BooleanPref       CZZ_Is_Benefit_Posting                                                  = new BooleanPref(true);
    /**
     * Defaults to "", like most strings in this class.
     */
    static public StringPref        CZZ_Msg_Benefit_Posting                                                 = new StringPref("");
    /**
     * Reads 0 until written.
     */
    static public LongPref          CZZ_Event_Popup_Recent                                                  = new LongPref(0);
    /**
     * Defaults to 1 rather than 0.
     */
    static public IntPref		    CZZ_Sticker_index													    = new IntPref(1);

    /**
     * Two separate string keys; writing one leaves the other unchanged.
     */
    static public StringPref	    GCM_REG_ID														    	= new StringPref("");
    static public StringPref	    FCM_REG_ID														    	= new StringPref("");

    static public BooleanPref       CZZ_LiveStickNewBadge                                                   = new BooleanPref(false);


    //------------------------------------------------------------------------------

    static public StringPref CZZ_Json_Filename_For_Contest                                                  = new StringPref("");

    static public StringPref Search_History                                                                 = new StringPref("");
    /**
     * Three independent KeyMode settings, each stored by constant name under its own field name
     * and each defaulting to KeyMode.Original.
     */
    static public EnumPref<KeyMode> CPlayer_Option_StreamingKey_Female										= new EnumPref<>(KeyMode.class, KeyMode.Original);
    static public EnumPref<KeyMode> CPlayer_Option_StreamingKey_Male										= new EnumPref<>(KeyMode.class, KeyMode.Original);
    static public EnumPref<KeyMode> CPlayer_Option_StreamingKey_Dual										= new EnumPref<>(KeyMode.class, KeyMode.Original);
    /**
     * Stored as an enum name, for example "Video"; the IntPref on the next line has its own key,
     * so the two are never kept in step by this class.
     */
    static public EnumPref<E_RecordMode> CPlayer_Option_RecordMode                                          = new EnumPref<>(E_RecordMode.class, E_RecordMode.Video);
    static public IntPref           CPlayer_Option_RecordMode_Int                                           = new IntPref(0);
    /**
     * Defaults to 100.
     */
    static public IntPref           CPlayer_Singing_VoiceMonitoring_Volume_Int                              = new IntPref(100);
    static public IntPref           CPlayer_Mix_Last_Voice_TimingInMilliSec									= new IntPref(0);
    static public IntPref           CPlayer_Mix_Last_Voice_VolumePercent									= new IntPref(100);
    /**
     * A stored FX name that is no longer an E_FXType constant is cleared on read, and Dance is
     * returned instead.
     */
    static public EnumPref<E_FXType>  CPlayer_Mix_Last_FXType                                               = new EnumPref<>(E_FXType.class, E_FXType.Dance);
    /**
     * Each delay is an int defaulting to 6, and each decrease is a FloatPref defaulting to 0.25f;
     * FloatPref is written through set, since it has no setValue.
     */
    static public IntPref           CPlayer_Mix_Last_FXType_Concert_Delay                                   = new IntPref(6);
    static public FloatPref         CPlayer_Mix_Last_FXType_Concert_Decrease                                = new FloatPref(0.25f);
    static public IntPref           CPlayer_Mix_Last_FXType_User_Delay                                      = new IntPref(6);
    static public FloatPref         CPlayer_Mix_Last_FXType_User_Decrease                                   = new FloatPref(0.25f);
    /**
     * Separate keys from the audio timing and volume settings above, so the video values are
     * stored independently.
     */
    static public IntPref           CPlayer_Mix_Last_Voice_TimingInMilliSec_Video									= new IntPref(0);
    /**
     * This default is computed once at class initialization as getDeviceLatency() multiplied by
     * itself; for example, a result of 10 gives a default of 100. It does not change afterwards
     * even if the latency does.
     */
    static public IntPref           CPlayer_Mix_Last_Voice_VolumePercent_Video									    = new IntPref(PlayerController.getDeviceLatency() * PlayerController.getDeviceLatency());
    static public BooleanPref       CPlayer_Native_Check                                                    = new BooleanPref(false);
    static public BooleanPref       CPlayer_Native_Enable                                                   = new BooleanPref(true);

    // 설정 메뉴 View 값 저장
    static public BooleanPref       CZZ_Setting_LyricsShowPronunciation                                     = new BooleanPref(true);
    /**
     * All of these setting flags are read fresh from SharedPreferences on each call, so a change
     * written by one screen is seen on the next read by another.
     */
    static public BooleanPref       CZZ_Setting_UseDataNetwork                                              = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_UseScore                                                    = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_HighPlay                                                    = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_HighSave                                                    = new BooleanPref(false);
    static public BooleanPref       CZZ_Setting_EventAlarm                                                  = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_NewSongAlarm                                                = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_ClubAlarm                                                   = new BooleanPref(false);
    static public BooleanPref       CZZ_Setting_GetBadge                                                    = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_PostingActive                                               = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_Obtain_Youtube_Certification_Ignore                         = new BooleanPref(false);
    /**
     * Reads 0 until written.
     */
    static public IntPref       	CZZ_Setting_Version                                                     = new IntPref(0);

    /**
     * Defaults to "".
     */
    static public StringPref        CZZ_Copyright                                                           = new StringPref("");

    // Video Mode
    static public EnumPref<CommonCameraView.CameraType> CZZ_Video_Last_CameraType                                  = new EnumPref<>(CommonCameraView.CameraType.class, CommonCameraView.CameraType.Front);
    /**
     * Defaults to true.
     */
    static public BooleanPref       CZZ_UseChinaCDNAtChina                                                  = new BooleanPref(true);

    // Video Upload Thumnail Cache Time
    static public LongPref          CZ_Upload_Thumnail_Last_Tag                                             = new LongPref(0);

    // Duet
    static public IntPref           CZZ_Duet_Cur_Part                                                       = new IntPref(-1);
    /**
     * Reads 0 until written.
     */
    static public IntPref           CZZ_Duet_Part_Type                                                      = new IntPref(0);
    static public IntPref           CZZ_Last_Score                                                          = new IntPref(0);
    static public BooleanPref       CZZ_IS_Duet_Mode                                                        = new BooleanPref(false);
    /**
     * The four color strings default to "", so callers receive an empty string until a value is
     * written.
     */
    static public StringPref        CZZ_Duet_MyColor_Base                                                   = new StringPref("");
    static public StringPref        CZZ_Duet_OtherColor_Base                                                = new StringPref("");
    static public StringPref        CZZ_Duet_MyColor_Overlap                                                = new StringPref("");
    static public StringPref        CZZ_Duet_OtherColor_Overlap                                             = new StringPref("");


    // Main Side Cache Time
    static public LongPref          CZZ_Notification_Last_Call_Time                                         = new LongPref(0);
    /**
     * Like the other long settings in this group, these read 0 until written.
     */
    static public LongPref          CZZ_Club_History_Last_Call_Time                                         = new LongPref(0);
    static public LongPref          CZZ_Club_History_Last_Visit_Time                                        = new LongPref(0);
    static public LongPref          CZZ_Club_Join_Request_UnRead_Last_Call_Time                             = new LongPref(0);
    static public LongPref          CZZ_Club_History_UnRead_Last_Call_Time                                  = new LongPref(0);
    static public LongPref          CZZ_Club_Member_UnRead_Last_Call_Time                                   = new LongPref(0);
    static public LongPref          CZZ_My_Main_Audition_Last_Call_Time                                     = new LongPref(0);
    static public LongPref          CZZ_My_Main_Event_Last_Call_Time                                        = new LongPref(0);
    static public LongPref          CZZ_My_Main_News_Last_Call_Time                                         = new LongPref(0);
    static public LongPref          CZZ_My_Main_Club_Last_Call_Time                                         = new LongPref(0);
    static public LongPref          CZZ_My_Main_Contest_Last_Call_Time                                      = new LongPref(0);
    /**
     * Defaults to -1, unlike the neighboring long settings, which default to 0.
     */
    static public LongPref          CZZ_DeviceRegstrationIDForPush_LastCommitted                            = new LongPref(-1);
    /**
     * Defaults to false, while the two flags below default to true.
     */
    static public BooleanPref       CZZ_Setting_ReceivePushAgree                                            = new BooleanPref(false);
    static public BooleanPref       CZZ_Setting_ReceivePush                                                 = new BooleanPref(true);
    static public BooleanPref       CZZ_Setting_ReceiveTownPush                                             = new BooleanPref(true);
    //-------------------------------------------------------------------------------

    //------------------------------------------------------------------------------
    // RecordTab
    static public BooleanPref CZZ_IsPunchInOutFree                                                          = new BooleanPref(false);
    /**
     * Defaults to true.
     */
    static public BooleanPref CZZ_MyRecordGuideShow                                                         = new BooleanPref(true);

    // C1 SingTop100
    static public IntPref C1SingTop100_LastSelectedTab                                                      = new IntPref(0);
    /**
     * Defaults to 10, and the gender string below defaults to "F"; both are stored under their own
     * field-name keys.
     */
    static public IntPref C1SingTop100_LastAgeGroup                                                         = new IntPref(10);
    static public StringPref C1SingTop100_LastGender                                                        = new StringPref("F");

    // SamsungIAP
    static public BooleanPref CZZ_ENABLE_SAMSUNG_IN_APP_PURCHASE                                            = new BooleanPref(false);

    // 내 채널에 보내기시 카드 포스팅 공개 비공개 설정값
    static public EnumPref<E_UserPosting_PrivacySetting> CSendToMyChannel_PrivacySetting                    = new EnumPref<>(E_UserPosting_PrivacySetting.class, E_UserPosting_PrivacySetting.Public);

    // 카드 상세 페이지에 표현될 사용자 리스트 View최대 갯수
    static public IntPref Detail_Posting_Gift_User_List_Info_View_Count                                     = new IntPref(3);

    // 업데이트 버젼 체크 사용
    static public IntPref CZZ_Update_Last_Version                                                   		 = new IntPref(0);
    /**
     * Written separately from the int above; each set commits on its own, so the two are not
     * updated as one step.
     */
    static public LongPref CZZ_Update_Last_DateTime                                                         = new LongPref(0);

    // club 베타테스트 여부 결정
    static public BooleanPref CZZ_Club_Beta                                                      			 = new BooleanPref(true);
    // club 베타테스트 다이얼로그
    static public BooleanPref CZZ_Club_Beta_Dialog                                                      	 = new BooleanPref(true);
    // club 탭 기억용
    static public IntPref       CZZ_Club_Tab_Index                                                          = new IntPref(-1);

    //후지TV 정보 저장용
    static public BooleanPref CZZ_FujiTV_Display                                                            = new BooleanPref(false);
    /**
     * All three FujiTV flags default to false, and the season int below defaults to 0.
     */
    static public BooleanPref CZZ_FujiTV_Apply                                                              = new BooleanPref(false);
    static public BooleanPref CZZ_FujiTV_ApplyCheck                                                         = new BooleanPref(false);

    /**
     * Reads 0 until written.
     */
    static public IntPref CZZ_FujiTV_Season                                                                 = new IntPref(0);
    //-------------------------------------------------------------------------------

    static public IntPref       CZZ_Analytics_SampleRate                                                    = new IntPref(5);
    /**
     * These int defaults (0, 300 and 5) are returned until values are stored.
     */
    static public IntPref       CFANDU_SELECTED_EPISODE_INDEX                                               = new IntPref(0);
    static public IntPref       CZZ_ChannelVisitorInterval                                                  = new IntPref(300);
    static public IntPref       CZZ_PostingCountInterval                                                    = new IntPref(5);

    /*------------------------------------------------------------------------------------------------
     * 추천 다이얼로그
     * SongUUID 저장 Pref
     */
    static public StringPref Eval_Dialog_SongUUID_Pre                                                       = new StringPref("");
    /**
     * The previous and current SongUUID strings are stored under separate keys, so updating both
     * takes two separate commits.
     */
    static public StringPref Eval_Dialog_SongUUID_Now                                                       = new StringPref("");
    //-------------------------------------------------------------------------------


    // 곡/상품 타입별 마지막으로 사용한 Key
    static public JsonPref<SongProductTypeKeys>		CPlayer_LastKeysForSong										= new JsonPref<SongProductTypeKeys>(SongProductTypeKeys.class);

    // 저장된 Key가 없으면 0
    static public int findProductKey(long songUUID, int productType)
    {
        // Reads the cached list from CPlayer_LastKeysForSong, loading it once, and scans it for
        // the first entry matching both songUUID and productType. Given entries (100,1,key 2) and
        // (100,2,key -1), a call with (100,2) returns -1 and a call with (200,1) returns 0. A
        // stored key of 0 is indistinguishable from no entry.
        SongProductTypeKeys songProductTypeKeys = CPlayer_LastKeysForSong.getValue();
        for (int i = 0; i < songProductTypeKeys.mSongProductTypeKey.size(); i++)
        {
            SongProductTypeKeys.SongProductTypeKey songProductTypeKey = songProductTypeKeys.mSongProductTypeKey.get(i);

            // Both fields must match; an entry for the same song with another product type is
            // skipped.
            if (songProductTypeKey.mSongUUID == songUUID && songProductTypeKey.mProductType == productType)
            {
                return songProductTypeKey.mKey;
            }
        }

        return 0;
    }


    /**
     * Reads 0 until written.
     */
    static public LongPref CZZ_ContentPostAlertAvailableTime                                                = new LongPref(0);

    //JSON Pref
    static public JsonPref<Pref_JSON>			JSON														   		= new JsonPref<Pref_JSON>(Pref_JSON.class);

    // 앱 초기값
    static public JsonPref<JMM_ZZ_AppInitialValues>			AppInitialValues														   		= new JsonPref<>(JMM_ZZ_AppInitialValues.class);
    //-------------------------------------------------------------------------------

    // Settings the screens read and write under these names.
    static public LongPref          CZZ_Setting_Events_LastReadDateTime                    = new LongPref(0);
    /**
     * The settings from here to the end follow the same rules: each reads its constructor default
     * until written, and each is keyed by its exact field name, including any unusual spelling or
     * lowercase letters.
     */
    static public LongPref          CZZ_Setting_Notices_LastReadDateTime                   = new LongPref(0);
    static public BooleanPref       CZZ_IGAWork_Enable                                     = new BooleanPref(true);
    static public BooleanPref       CZZ_IsTabJoyBack                                       = new BooleanPref(false);
    /**
     * The key is the field name exactly as spelled, so a corrected spelling would read its default
     * instead.
     */
    static public LongPref          CZZZ_Kids_LastDestoryTime                              = new LongPref(0);
    static public LongPref          C00_Main_LastAnimationedTime                           = new LongPref(0);
    static public BooleanPref       CZZ_EverSing_Ad_Enable                                 = new BooleanPref(true);
    static public IntPref           C3Town_00Main_LastSelectedTabIndex                     = new IntPref(0);
    /**
     * A long defaulting to 0; the two ints below, which default to 0, are stored under their own
     * keys.
     */
    static public LongPref          czz_fantastic_duo_uuid                                 = new LongPref(0);
    static public IntPref           czz_fantastic_duo_town_image_width                     = new IntPref(0);
    static public IntPref           czz_fantastic_duo_town_image_height                    = new IntPref(0);
    static public BooleanPref       CZZ_EasterEgg_AddOffMode                               = new BooleanPref(false);
    /**
     * Each of the three index and name pairs uses two keys; setting an index and its name takes
     * two commits, so they are not written as one step.
     */
    static public IntPref           Recent_Genre_List_Idx0                                 = new IntPref(0);
    static public StringPref        Recent_Genre_List_Idx0_Name                            = new StringPref("");
    static public IntPref           Recent_Genre_List_Idx1                                 = new IntPref(0);
    static public StringPref        Recent_Genre_List_Idx1_Name                            = new StringPref("");
    static public IntPref           Recent_Genre_List_Idx2                                 = new IntPref(0);
    static public StringPref        Recent_Genre_List_Idx2_Name                            = new StringPref("");
    /**
     * These tab-index settings all default to 0.
     */
    static public IntPref           C3Town_00Main_NotificationAndHistory_LastSelectedTabIndex = new IntPref(0);
    static public IntPref           C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular = new IntPref(0);
    static public IntPref           C3Town_00Main_Search_LastSelectedTabIndex              = new IntPref(0);
    static public IntPref           C3Town_DuetList_Tab_Popular                            = new IntPref(0);
    static public IntPref           C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular  = new IntPref(0);
    /**
     * The audio and video variants are separate keys and both default to false.
     */
    static public BooleanPref       CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Audio = new BooleanPref(false);
    static public BooleanPref       CPlayer_Mix_WouldYouAdjustTimingBetweenYourVoiceAndMR_Video = new BooleanPref(false);
    static public BooleanPref       CZZ_Setting_Score                                      = new BooleanPref(true);
    static public BooleanPref       CZZ_EasterEgg_DeVMode                                  = new BooleanPref(false);
    /**
     * Defaults to false.
     */
    static public BooleanPref       CPlayer_Video_Camera_Back                              = new BooleanPref(false);
    /**
     * Reads 0 until written.
     */
    static public LongPref          CPlayer_Video_Guide_DateTime_DontShow                  = new LongPref(0);
    /**
     * Stored as the Paint.Align constant name, for example "CENTER"; an unknown stored name is
     * cleared on read and CENTER is returned.
     */
    static public EnumPref<android.graphics.Paint.Align> CPlayer_Video_Lyrics_Align        = new EnumPref<>(android.graphics.Paint.Align.class, android.graphics.Paint.Align.CENTER);
    /**
     * Reads 0 until written.
     */
    static public IntPref           GCM_CHECK_APP_VERSION                                  = new IntPref(0);
    /**
     * The count and the timestamp below each default to 0 and are written separately.
     */
    static public IntPref           CZZZ_Kids_CurrentMICCount                              = new IntPref(0);
    static public LongPref          CZZZ_Kids_LastCheckDateTime                            = new LongPref(0);
    /**
     * The long settings from here to the end read 0 until written.
     */
    static public LongPref          C3Town_Posting_Delete_Notices_Show                     = new LongPref(0);
    static public LongPref          CPlayer_Option_RecordMode_LastSet                      = new LongPref(0);
    static public LongPref          C0Chromecast_Guide_DateTime_DontShow                   = new LongPref(0);
    /**
     * Defaults to false.
     */
    static public BooleanPref       CZZ_Setting_DidTutorial                                = new BooleanPref(false);
}
