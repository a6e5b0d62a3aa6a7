/*
 * Bridges calls from page JavaScript to Firebase analytics through Manager_FAnalytics. Each
 * @JavascriptInterface method posts its work to the Handler made in the constructor, so the
 * analytics call runs on that Handler's thread rather than on the WebView's own bridge thread.
 * sendEvent turns an optional JSON array of typed parameters into a Bundle through
 * setValueToBundle, whose Int, Long and Double helpers coerce loosely typed values and fall back
 * to 0.
 */
package com.sm1.EverySing.lib.javascriptFunction;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class EverysingFirebaseJavascriptFunction {

    /**
     * Field names inside each JSON parameter entry, for example {"key":"level","intValue":3}: an
     * entry carries "key" plus a typed value field.
     */
    static final String VALUE_KEY = "key";
    static final String VALUE_INT_VALUE = "intValue";
    static final String VALUE_STRING_VALUE = "stringValue";
    static final String VALUE_DOUBLE_VALUE = "doubleValue";
    static final String VALUE_LONG_VALUE = "longValue";

    Handler mHandler = null;

    public EverysingFirebaseJavascriptFunction() {
        // Handler() binds to the Looper of the constructing thread, so this object must be built
        // on a thread that has one, usually the main thread, or this line throws.
        this.mHandler = new Handler();
    }

    //region 이벤트 전송

    @JavascriptInterface
    public void sendScreen(final String screenName) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Manager_FAnalytics.sendScreen(screenName);
            }
        });
    }

    @JavascriptInterface
    public void sendEvent(final String eventName, final String jsonParams) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty string sends the event with no parameters.
                if (jsonParams != null && !jsonParams.isEmpty() == true) {
                    Bundle bundle = null;
                    try {
                        Type listType = new TypeToken<ArrayList<Map<String, Object>>>() {
                        }.getType();
                        // Gson maps JSON numbers inside Object values to Double, which is why the
                        // helpers test for Double first.
                        ArrayList<Map<String, Object>> list = (new Gson()).fromJson(jsonParams, listType);
                        // An empty array, or a parse failure caught below, leaves bundle null, so
                        // the event is still sent, just without parameters.
                        if (list != null && list.size() > 0) {
                            bundle = new Bundle();
                            for (Map<String, Object> item : list) {
                                setValueToBundle(item, bundle);
                            }
                        }
                    } catch (Exception ex) {
                        // JSON PARSE 예외 발생
                    }

                    if (bundle == null) {
                        Manager_FAnalytics.sendEvent(eventName);
                    } else {
                        Manager_FAnalytics.sendEvent(eventName, bundle);
                    }
                } else {
                    Manager_FAnalytics.sendEvent(eventName);
                }
            }
        });
    }

    /**
     * Entries without "key" are skipped. The value fields are tried in the order int, string,
     * double, long, and only the first one present is stored, so an entry with none of them adds
     * nothing. A later entry with the same key replaces the earlier one in the Bundle, and a null
     * key value throws inside the try, which skips the entry.
     */
    void setValueToBundle(Map<String, Object> map, Bundle bundle) {
        if (map == null || bundle == null) return;

        if (map.containsKey(VALUE_KEY) == false) return;

        try {
            String key = map.get(VALUE_KEY).toString();
            if (map.containsKey(VALUE_INT_VALUE) == true) {
                bundle.putInt(key, Int(map.get(VALUE_INT_VALUE)));
            } else if (map.containsKey(VALUE_STRING_VALUE) == true) {
                bundle.putString(key, String.valueOf(map.get(VALUE_STRING_VALUE)));
            } else if (map.containsKey(VALUE_DOUBLE_VALUE) == true) {
                bundle.putDouble(key, Double(map.get(VALUE_DOUBLE_VALUE)));
            } else if (map.containsKey(VALUE_LONG_VALUE) == true) {
                bundle.putLong(key, Long(map.get(VALUE_LONG_VALUE)));
            }
        } catch(Exception ex) {
        }
    }

    //endregion

    //region 유틸함수
    static int Int(Object object) {
        // Doubles and numeric strings are truncated toward zero: 3.9 gives 3 and "-2.5" gives -2,
        // while unparsable text gives 0.
        if (object == null) return 0;

        try {
            if (object instanceof Double) {
                return (int)((double) object);
            } else {
                double doubleValue = Double.parseDouble(object.toString());
                return (int) doubleValue;
            }
        } catch(Exception ex) {
            return 0;
        }
    }

    /**
     * Non-Double values try parseLong first, so long integer strings keep full precision, then
     * fall back to a double parse: "12.7" fails parseLong and becomes 12.
     */
    static long Long(Object object) {
        if (object == null) return 0;

        try {
            if (object instanceof Double) {
                return (long)((double) object);
            } else {
                return Long.parseLong(object.toString());
            }
        } catch(Exception ex) {
            try {
                double doubleValue = Double.parseDouble(object.toString());
                return (long) doubleValue;
            } catch(Exception ex2) {
                return 0;
            }
        }
    }

    static double Double(Object object) {
        if (object == null) return 0;

        try {
            if (object instanceof Double) {
                return (double) object;
            } else {
                return Double.parseDouble(object.toString());
            }
        } catch(Exception ex) {
            return 0;
        }
    }

    //endregion
}
