/*
 * Values are kept in a public list, appended by put or passed through JSONObject2.wrap when built
 * from a collection or a Java array. write produces the text by delegating each element to
 * JSONObject2.writeValue and the spacing to JSONObject2.indent. toString writes compact output and
 * turns any failure into null.
 */
package com.alraro.argear.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*
 * An ordered list of values that can be written out as JSON text.
 */
public class JSONArray2 {
    public final ArrayList<Object> values = new ArrayList<>();

    public JSONArray2() {
    }

    public JSONArray2(Collection<Object> copyFrom) {
        if (copyFrom != null) {
            for (Iterator<Object> i = copyFrom.iterator(); i.hasNext(); ) {
                // A null collection leaves the array empty instead of failing.
                this.values.add(JSONObject2.wrap(i.next()));
            }
        }
    }

    public JSONArray2(Object array) throws JSONException2 {
        this();
        // A null argument fails at getClass, and any non-array object gets the exception below.
        if (array.getClass().isArray()) {
            int length = Array.getLength(array);
            for (int i = 0; i < length; i++) {
                put(JSONObject2.wrap(Array.get(array, i)));
            }
            return;
        }
        throw new JSONException2("JSONArray initial value should be a string or collection or array.");
    }

    /**
     * Unlike the constructors, put stores the value as given without wrapping it, and it returns
     * this so calls can be chained.
     */
    public JSONArray2 put(Object value) {
        this.values.add(value);
        return this;
    }

    public int size() {
        return this.values.size();
    }

    @Override
    public String toString() {
        try {
            // An indent factor of 0 puts everything on one line.
            return toIndentedString(0);
        } catch (Exception e) {
            return null;
        }
    }

    public String toIndentedString(int indentFactor) throws JSONException2 {
        StringWriter sw = new StringWriter();
        synchronized (sw.getBuffer()) {
            return write(sw, indentFactor, 0).toString();
        }
    }

    public Writer write(Writer writer, int indentFactor, int indent) throws JSONException2 {
        try {
            int length = size();
            writer.write(91);
            // A single element is written inline, with no line break or indentation, whatever the
            // indent factor.
            if (length == 1) {
                JSONObject2.writeValue(writer, this.values.get(0), indentFactor, indent);
            } else if (length != 0) {
                // With indent 2 and factor 2, each element goes at column 4 and the closing
                // character at column 2.
                int newIndent = indent + indentFactor;
                boolean commanate = false;
                for (int i = 0; i < length; i++) {
                    // The separator goes before every element but the first, so there is never a
                    // trailing one.
                    if (commanate) {
                        writer.write(44);
                    }
                    if (indentFactor > 0) {
                        writer.write(10);
                    }
                    JSONObject2.indent(writer, newIndent);
                    JSONObject2.writeValue(writer, this.values.get(i), indentFactor, newIndent);
                    commanate = true;
                }
                if (indentFactor > 0) {
                    writer.write(10);
                }
                JSONObject2.indent(writer, indent);
            }
            writer.write(93);
            return writer;
        } catch (IOException e) {
            // IOException is wrapped in the unchecked JSONException2, with the original kept as
            // the cause.
            throw new JSONException2(e);
        }
    }
}
