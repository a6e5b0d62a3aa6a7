/*
 * Receives analytics calls from JavaScript in a WebView and forwards them to AnalyticsEvents. Each
 * JavascriptInterface method posts its work to handler, which belongs to the thread that built the
 * bridge, so logging runs there and not on the thread WebView uses for these calls. sendEvent
 * turns a JSON array of parameter objects into a Bundle through fillBundle, and falls back to a
 * plain event when the JSON gives nothing usable.
 */
package app.bridge;

import android.os.Bundle;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.analytics.AnalyticsEvents;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class JsBridge {

    public Handler handler = null;

    public JsBridge(){
        // Handler() binds to the constructing thread's Looper, so the bridge must be built on a
        // thread that has one.
        handler = new Handler();
    }

    /**
     * Adds one parameter to bundle. Each map needs a key entry and a typed value, checked in the
     * order intValue, stringValue, doubleValue, longValue, and only the first one present is used.
     * A null key value throws inside the try and the entry is skipped; a map with none of the
     * value names adds nothing.
     */
    public void fillBundle(Map<String, Object> params, Bundle bundle){
        if(params == null) return;
        if(params.containsKey("key") == false) return;
        try{
            String key = params.get("key").toString();

            if(params.containsKey("intValue")){
                int value = 0;
                Object o = params.get("intValue");
                try{
                    if(o != null){
                        double d = 0.0;
                        // Gson reads JSON numbers in an Object map as Double, so
                        // {"key":"n","intValue":3} arrives as 3.0 and becomes 3. A string "7.9" is
                        // parsed and truncated to 7, and an unparsable value stores 0.
                        if(o instanceof Double) d = (Double)o;
                        else d = Double.parseDouble(o.toString());
                        value = (int)d;
                    }
                }catch (Exception e){
                    value = 0;
                }
                bundle.putInt(key, value);
            }else if(params.containsKey("stringValue")){
                // String.valueOf turns a null value into the text "null" instead of skipping it.
                String value = String.valueOf(params.get("stringValue"));
                bundle.putString(key, value);
            }else if(params.containsKey("doubleValue")){
                double value = 0.0;
                Object o = params.get("doubleValue");
                try{
                    if(o != null){
                        if(o instanceof Double) value = (Double)o;
                        else value = Double.parseDouble(o.toString());
                    }
                }catch (Exception e){
                    value = 0.0;
                }
                bundle.putDouble(key, value);
            }else if(params.containsKey("longValue")){
                long value = 0;
                Object o = params.get("longValue");
                try{
                    if(o != null){
                        // A Double is truncated, so 12.9 becomes 12; a string goes through
                        // Long.parseLong first.
                        if(o instanceof Double) value = (long)(double)((Double)o);
                        else value = Long.parseLong(o.toString());
                    }
                }catch (Exception e){
                    try{
                        // A string like "12.5" fails Long.parseLong and is retried as a double,
                        // giving 12; if that also fails the value stays 0.
                        double d = Double.parseDouble(o.toString());
                        value = (long)d;
                    }catch (Exception e2){}
                }
                bundle.putLong(key, value);
            }
        }catch (Exception e){}

    }

    @JavascriptInterface
    public void sendEvent( final String event, final String json ){
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty json logs the event without parameters.
                if(json == null || json.isEmpty()){
                    AnalyticsEvents.logEvent(event);
                    return;
                }

                Bundle bundle = null;
                try{
                    // The expected shape is an array of objects such as
                    // [{"key":"score","intValue":5}].
                    ArrayList<Map<String, Object>> params = new Gson().fromJson(json, new TypeToken<ArrayList<Map<String, Object>>>(){}.getType());

                    // An empty array leaves bundle null, so the plain event is logged; a Bundle
                    // whose entries were all skipped is still sent, empty.
                    if(params != null && params.size() > 0){
                        bundle = new Bundle();
                        try{
                            for(Map<String, Object> param : params){
                                // Entries that share a key overwrite earlier ones, since a Bundle
                                // keeps one value per key.
                                fillBundle(param, bundle);
                            }
                        }catch(Exception e2){}
                    }
                }catch ( Exception e){
                    // Malformed JSON falls back to the plain event.
                    bundle = null;
                }

                if(bundle == null) AnalyticsEvents.logEvent(event);
                else AnalyticsEvents.logEventWithBundle(event, bundle);
            }
        });

    }

    @JavascriptInterface
    public void sendScreen(final String screen){
        handler.post(new Runnable() {
            @Override
            public void run() {
                AnalyticsEvents.logScreenView(screen);
            }
        });
    }
}
