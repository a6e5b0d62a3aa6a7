/*
 * Static helpers that join strings and numbers, then return, print, log or toast the result; a few
 * do small int or float arithmetic, inflate or attach views, read from a parcel or a bitstream
 * reader, or build a Bundle. The class has no fields, so no state is shared and calls can come in
 * any order. Methods that take a StringBuilder append to the caller's builder, so the added text
 * stays there after the call, and a returned string holds the builder's earlier content too. A
 * null value passed for appending shows up as "null", but a null receiver such as a builder,
 * class, parser, view or reader throws NullPointerException.
 */
package app.util.text;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.googlecode.mp4parser.h264.read.CAVLCReader;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.JMString;
import com.cyrerio.everysing.server.structure.S3ImageType;


import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * The image name for processKey comes from s3ImageType and is followed by str. The result also
     * holds whatever sb held before the call.
     */
    public static String appendImageName(S3ImageType s3ImageType, int processKey, StringBuilder sb, String str) {
        sb.append(s3ImageType.getSuitableImageName(processKey));
        sb.append(str);
        return sb.toString();
    }

    /**
     * println ends the joined text with the writer's line separator, so each call prints exactly
     * one line.
     */
    public static void printConcat(String string, String string2, PrintWriter printWriter) {
        printWriter.println(string + string2);
    }

    /**
     * getName gives the binary name, so a nested class appears as Outer$Inner rather than
     * Outer.Inner.
     */
    public static String appendClassName(Class clazz, StringBuilder stringBuilder) {
        stringBuilder.append(clazz.getName());
        return stringBuilder.toString();
    }

    /**
     * The last argument is the log tag. text and extra together form the message.
     */
    public static void logWarnConcat(String text, String extra, String tag) {
        Log.w(tag, text + extra);
    }

    /**
     * The simple name is written twice, before str and before str2. For a class Foo with " to "
     * and "!", an empty builder ends up as "Foo to Foo!".
     */
    public static String appendSimpleNamePair(Class clazz, StringBuilder sb, String str, String str2) {
        sb.append(clazz.getSimpleName());
        sb.append(str);
        sb.append(clazz.getSimpleName());
        sb.append(str2);
        return sb.toString();
    }

    public static void printConcatThree(String string, String string2, String string3, PrintWriter printWriter) {
        printWriter.println(string + string2 + string3);
    }

    /**
     * A Class is appended through its toString, which adds a "class " or "interface " prefix. A
     * String value gives "class java.lang.String". A null value throws NullPointerException.
     */
    public static String appendObjectClass(Object value, StringBuilder sb, String str) {
        sb.append(value.getClass());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder, so value stays in it after logging.
     */
    public static void logDebugAppendInt(StringBuilder stringBuilder, int value, String tag) {
        stringBuilder.append(value);
        Log.d(tag, stringBuilder.toString());
    }

    /**
     * The int is written in decimal, so ("t=", 250) gives "t=250". A null processInfo throws here,
     * because the StringBuilder(String) constructor rejects null.
     */
    public static String concatStringInt(String processInfo, int fromMsec) {
        StringBuilder sb = new StringBuilder(processInfo);
        sb.append(fromMsec);
        return sb.toString();
    }

    /**
     * The builder is changed in place before printing, so the caller's builder keeps value and
     * string afterwards.
     */
    public static void printAppendIntString(StringBuilder stringBuilder, int value, String string, PrintWriter printWriter) {
        stringBuilder.append(value);
        stringBuilder.append(string);
        printWriter.println(stringBuilder.toString());
    }

    /**
     * Unlike concatStringInt, a null processInfo does not throw: (null, 5) gives "null5".
     */
    public static String concatWithInt(String processInfo, int add) {
        return processInfo + add;
    }

    /**
     * Nothing is returned. The caller reads the result from its own builder.
     */
    public static void appendStringLongString(StringBuilder stringBuilder, String string, long value, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(value);
        stringBuilder.append(string2);
    }

    /**
     * The third argument is the start index and the second is how many characters to drop from the
     * end. ("abcdef", 2, 1) gives substring(1, 4) = "bcd". If start is negative or past length
     * minus end, StringIndexOutOfBoundsException is thrown.
     */
    public static String substringTrim(String processInfo, int end, int start) {
        return processInfo.substring(start, processInfo.length() - end);
    }

    /**
     * The text stays appended in the caller's builder after the warning is logged.
     */
    public static void logWarnAppend(StringBuilder stringBuilder, String text, String tag) {
        stringBuilder.append(text);
        Log.w(tag, stringBuilder.toString());
    }

    /**
     * (2, 3, 4, 5) gives (5 * 4) + 5 = 25. Int overflow wraps silently.
     */
    public static int scaleOffset(int base, int adjust, int factor, int perKey) {
        return ((base + adjust) * factor) + perKey;
    }

    public static void printAppendTwo(StringBuilder stringBuilder, String string, String string2, PrintWriter printWriter) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        printWriter.println(stringBuilder.toString());
    }

    public static String concatStringIntString(String string, int value, String string2) {
        return string + value + string2;
    }

    public static void appendThreeStrings(StringBuilder stringBuilder, String string, String string2, String string3) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
    }

    /**
     * Strings and ints alternate, so ("a", 1, "b", 2, "c") gives "a1b2c".
     */
    public static String concatMixedFive(String string, int msec, String value, int keyCount, String string2) {
        return string + msec + value + keyCount + string2;
    }

    public static void appendFourStrings(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);
    }

    public static String concatLong(String processInfo, long add) {
        return processInfo + add;
    }

    /**
     * (10, 4, 3, 2, 20) gives (6 * 3) / 2 = 9, and 20 - 9 = 11. The division truncates toward
     * zero, and a zero adjustDiv throws ArithmeticException.
     */
    public static int computeRatioOffset(int base, int adjustSub, int adjustMul, int adjustDiv, int perKey) {
        return perKey - (((base - adjustSub) * adjustMul) / adjustDiv);
    }

    /**
     * checksum is written in decimal. A null string throws in the StringBuilder constructor.
     */
    public static String concatLongString(String string, long checksum, String digest) {
        return new StringBuilder(string).append(checksum).append(digest).toString();
    }

    /**
     * The toast shows the message of shown, while error is what gets logged. A null message
     * appends the text "null".
     */
    public static void toastAndLogException(Throwable shown, StringBuilder stringBuilder, Throwable error) {
        stringBuilder.append(shown.getMessage());
        JMProject_AndroidApp.toast(stringBuilder.toString());
        // Logging comes after the toast, so an exception thrown by the toast call skips the log.
        JMLog.ex(error);
    }

    /**
     * The fragment is added through its toString. A null fragment gives "null".
     */
    public static String concatFragment(String string, Fragment fragment, String string2) {
        return string + fragment + string2;
    }

    public static String concatObject(String processInfo, Object obj) {
        return processInfo + obj;
    }

    /**
     * The built string is only the label passed to readBool. The returned value is read from the
     * reader's own stream.
     */
    public static boolean readBoolForKey(String typeKey, int keyCount, String string, CAVLCReader cAVLCReader) throws IOException {
        return cAVLCReader.readBool(new StringBuilder(typeKey).append(keyCount).append(string).toString());
    }

    public static String concatBuilder(String string, String processInfo) {
        return new StringBuilder(string).append(processInfo).toString();
    }

    public static String concatPair(String string, String string2) {
        return string + string2;
    }

    public static String concatTriple(String string, String string2, String string3) {
        return string + string2 + string3;
    }

    public static String concatQuad(String string, String string2, String string3, String string4) {
        return string + string2 + string3 + string4;
    }

    public static int computeQuotient(int base, int adjust, int factor, int divisor) {
        // Multiplies before dividing, so (10, 4, 3, 4) gives 18/4 = 4, where dividing first would
        // give 6/4*3 = 3. A zero divisor throws ArithmeticException.
        return ((base - adjust) * factor) / divisor;
    }

    public static String concatQuint(String string, String string2, String string3, String string4, String string5) {
        return string + string2 + string3 + string4 + string5;
    }

    /**
     * The type is added through its toString, so a Class argument adds a "class " or "interface "
     * prefix.
     */
    public static String concatType(String string, Type type) {
        return string + type;
    }

    /**
     * The char is added as one character, not as its numeric code, so (7, ':') gives "7:".
     */
    public static String appendIntChar(StringBuilder stringBuilder, int value, char ch) {
        stringBuilder.append(value);
        stringBuilder.append(ch);
        return stringBuilder.toString();
    }

    public static String appendIntString(StringBuilder stringBuilder, int value, String string) {
        stringBuilder.append(value);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    public static String appendLongString(StringBuilder stringBuilder, long value, String string) {
        stringBuilder.append(value);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    public static String appendStringPair(StringBuilder stringBuilder, String string, String string2) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        return stringBuilder.toString();
    }

    public static String appendStringTriple(StringBuilder stringBuilder, String string, String string2, String string3) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        return stringBuilder.toString();
    }

    /**
     * (5, 1, 2, 0.5) gives (4 * 2) + 0.5 = 8.5. Float rounding applies, and nothing is checked for
     * NaN or infinity.
     */
    public static float scaleFloatOffset(float value, float adjust, float factor, float perKey) {
        return ((value - adjust) * factor) + perKey;
    }

    public static String appendStringQuad(StringBuilder stringBuilder, String string, String string2, String string3, String string4) {
        stringBuilder.append(string);
        stringBuilder.append(string2);
        stringBuilder.append(string3);
        stringBuilder.append(string4);
        return stringBuilder.toString();
    }

    /**
     * The parser's position description is added first, then string. The result holds the
     * builder's earlier content too.
     */
    public static String appendParserPosition(XmlPullParser xmlParser, StringBuilder stringBuilder, String string) {
        stringBuilder.append(xmlParser.getPositionDescription());
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * String.valueOf turns null into "null", so a null processInfo counts as length 4 instead of
     * throwing.
     */
    public static int lengthPlus(String processInfo, int postKey) {
        return String.valueOf(processInfo).length() + postKey;
    }

    /**
     * The result is a StringBuffer, whose methods are synchronized, not a StringBuilder. A null
     * processInfo is appended as "null".
     */
    public static StringBuffer newStringBuffer(String processInfo) {
        return new StringBuffer().append(processInfo);
    }

    /**
     * String.hashCode is fixed for a given content: "a" hashes to 97, so ("a", 1, 2) gives 98 * 2
     * = 196. Overflow wraps.
     */
    public static int hashScaled(String processId, int currentKey, int bit) {
        return (processId.hashCode() + currentKey) * bit;
    }

    /**
     * Division happens before the add: (10, 4, 3, 1) gives 6 / 3 + 1 = 3. A zero factor throws
     * ArithmeticException.
     */
    public static int divideOffset(int base, int adjust, int factor, int perKey) {
        return ((base - adjust) / factor) + perKey;
    }

    public static int lengthSum(String processInfo, int msec, int from) {
        return processInfo.length() + msec + from;
    }

    /**
     * capacity only sets the starting size, and the builder grows past it as needed. A negative
     * capacity throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilderFourStrings(int capacity, String string, String string2, String string3, String string4) {
        return new StringBuilder(capacity).append(string).append(string2).append(string3).append(string4);
    }

    /**
     * As with readBoolForKey, the built string is only the label for readUE. The number comes from
     * the reader's stream as an unsigned Exp-Golomb code.
     */
    public static int readUeForKey(String typeKey, int keyCount, String string, CAVLCReader cAVLCReader) throws IOException {
        return cAVLCReader.readUE(new StringBuilder(typeKey).append(keyCount).append(string).toString());
    }

    public static StringBuilder newBuilderWithString(String processInfo) {
        return new StringBuilder().append(processInfo);
    }

    /**
     * The new Bundle holds one entry: string as the key and string2 as the value.
     */
    public static Bundle bundleWithString(String string, String string2) {
        Bundle args = new Bundle();
        args.putString(string, string2);
        return args;
    }

    public static StringBuilder newBuilderWithIntString(String processInfo, int msec, String string) {
        return new StringBuilder().append(processInfo).append(msec).append(string);
    }

    public static RemoteException toRemoteException(String tag, Throwable error) {
        // The returned exception carries neither tag nor error. They reach only the error log, and
        // the caller is expected to throw the result.
        Log.e(tag, "", error);
        return new RemoteException();
    }

    /**
     * Same order as concatMixedFive, but the open builder is returned so the caller can keep
     * appending.
     */
    public static StringBuilder newBuilderMixedFive(String string, int msec, String value, int keyCount, String string2) {
        return new StringBuilder().append(string).append(msec).append(value).append(keyCount).append(string2);
    }

    /**
     * The inflater's context comes from parent, which can be a different group from root.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is attached to root and root is returned. With
        // false the new view itself is returned.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder newBuilderLongString(String processInfo, long value, String string) {
        return new StringBuilder(processInfo).append(value).append(string);
    }

    public static View setTextAndFindView(JMString text, TextView textView, View parent, int id) {
        // Text is set before the lookup. The returned view is searched under parent and is
        // null if id is not found there.
        textView.setText(text.get());
        return parent.findViewById(id);
    }

    public static StringBuilder newBuilderLongPair(String processInfo, long value, String string) {
        return new StringBuilder().append(processInfo).append(value).append(string);
    }

    public static StringBuilder newBuilderPair(String processInfo, String string) {
        return new StringBuilder().append(processInfo).append(string);
    }

    /**
     * The strong binder is read at the parcel's current position and wrapped through the Stub's
     * asInterface before the parcel is recycled.
     */
    public static com.google.android.gms.dynamic.IObjectWrapper obtainInterface(Parcel parcel) {
        com.google.android.gms.dynamic.IObjectWrapper obtain = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // After recycling, the caller must not use the parcel again.
        parcel.recycle();
        return obtain;
    }

    public static StringBuilder newBuilderTriple(String processInfo, String string, String string2) {
        return new StringBuilder().append(processInfo).append(string).append(string2);
    }

    public static int sumInts(int msec, int from, int bit, int perKey) {
        return msec + from + bit + perKey;
    }

    public static StringBuilder newBuilderQuint(String string, String string2, String string3, String string4, String string5) {
        return new StringBuilder().append(string).append(string2).append(string3).append(string4).append(string5);
    }

    /**
     * The view id is boxed to an Integer key, so the map must be keyed by Integer ids. Any other
     * key type, or a missing id, returns null. A view with no id looks up View.NO_ID.
     */
    public static Object getMapValueById(EditText editText, HashMap map) {
        return map.get(editText.getId());
    }

    public static int multiplyAdd(int msec, int from, int bit, int perKey) {
        return (msec * from) + bit + perKey;
    }

    public static void addViewWithFrame(int width, int height, LinearLayout linearLayout, View view) {
        linearLayout.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * width and height go straight into the layout params, so they may be pixel sizes or the
     * MATCH_PARENT / WRAP_CONTENT constants.
     */
    public static void addViewWithLinear(int width, int height, LinearLayout linearLayout, View view) {
        linearLayout.addView(view, new android.widget.LinearLayout.LayoutParams(width, height));
    }

    /**
     * The new array takes its component type from srcObj's runtime class. A String[] source gives
     * a new String[length] filled with nulls. A negative length throws NegativeArraySizeException.
     */
    public static Object newArrayOfComponentType(Object[] srcObj, int length) {
        return Array.newInstance(srcObj.getClass().getComponentType(), length);
    }

    /**
     * color is a packed ARGB int. The drawable takes its size from the ImageView bounds.
     */
    public static void setColorDrawable(int color, ImageView imageView) {
        imageView.setImageDrawable(new ColorDrawable(color));
    }

    /**
     * capacity only presizes the builder. The result is string followed by value in decimal.
     */
    public static String buildIntStringInt(int capacity, String string, int value) {
        return new StringBuilder(capacity).append(string).append(value).toString();
    }

    public static String buildMixedFour(int capacity, String string, int value, String string2) {
        return new StringBuilder(capacity).append(string).append(value).append(string2).toString();
    }

    /**
     * The last argument, string2, is the log tag. processInfo and string together form the
     * message.
     */
    public static void logWarnBuiltString(int capacity, String processInfo, String string, String string2) {
        Log.w(string2, new StringBuilder(capacity).append(processInfo).append(string).toString());
    }

    public static String buildMixedFive(int capacity, String string, int msec, String value, int keyCount) {
        return new StringBuilder(capacity).append(string).append(msec).append(value).append(keyCount).toString();
    }

    /**
     * string4 is the log tag and is not part of the message, which is built from the first three
     * strings.
     */
    public static void logWarnBuiltQuad(int capacity, String string, String string2, String string3, String string4) {
        Log.w(string4, new StringBuilder(capacity).append(string).append(string2).append(string3).toString());
    }

    public static String buildIntStringPair(int capacity, String string, String string2) {
        return new StringBuilder(capacity).append(string).append(string2).toString();
    }

    public static String buildIntStringTriple(int capacity, String string, String string2, String string3) {
        return new StringBuilder(capacity).append(string).append(string2).append(string3).toString();
    }

    /**
     * string2 is the tag. The message is string followed by add in decimal.
     */
    public static void logDebugConcat(String string, int add, String string2) {
        Log.d(string2, string + add);
    }

    public static String buildIntStringQuad(int capacity, String string, String string2, String string3, String string4) {
        return new StringBuilder(capacity).append(string).append(string2).append(string3).append(string4).toString();
    }

    /**
     * Same as logDebugConcat, but logs at warning level.
     */
    public static void logWarnConcatInt(String string, int add, String string2) {
        Log.w(string2, string + add);
    }

    /**
     * The value from jMString.get() is appended to the caller's builder, and the full content is
     * returned.
     */
    public static String appendJMStringValue(JMString jMString, StringBuilder stringBuilder) {
        stringBuilder.append(jMString.get());
        return stringBuilder.toString();
    }

    /**
     * Multiplication comes before division: (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A zero factor
     * throws ArithmeticException, and a large product can overflow before the divide.
     */
    public static int computeScaledOffset(int base, int adjust, int factor, int perKey) {
        return ((base * adjust) / factor) + perKey;
    }
}
