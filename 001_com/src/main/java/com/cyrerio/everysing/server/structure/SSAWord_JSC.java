/*
 * Builds a lyrics word from an SSA-style tagged string, taking its duration from a K tag inside
 * the first pair of braces. Static helpers turn six hex digits into an RGB int and reverse a
 * string.
 */
package com.cyrerio.everysing.server.structure;

public class SSAWord_JSC extends SNLyricsWord {
    public boolean mIsColor = false;
    public boolean mIsColor_Overlap = false;
    public boolean mIsAlpha = false;
    public boolean mResetStyle = false;

    public SSAWord_JSC(SSALine_JSC ssaLine_jsc, String word) {
        String[] strArr;

        // Both braces must be present with the closing one after the opening one; otherwise the
        // word keeps its default fields.
        if (word.indexOf("{") > -1 && word.indexOf("}") > -1 && word.indexOf("}") > word.indexOf("{")) {
            // The text inside the braces is split on backslashes; element 0 is whatever precedes
            // the first backslash and is skipped below.
            strArr = word.substring(word.indexOf("{") + 1, word.indexOf("}")).split("\\\\");
        } else {
            return;
        }

        if (strArr.length > 1) {
            for (int i = 1; i < strArr.length; i++) {
                String str = strArr[i];
                if (str.startsWith("K")) {
                    // The K value is stored times ten, so K25 gives mDuration 250; a later K tag
                    // overwrites an earlier one, and a non-numeric value throws
                    // NumberFormatException.
                    mDuration = (long) (Integer.parseInt(str.substring(1)) * 10);
                }
            }
        }
    }

    public static int getColorRGB(String value) {
        // Reads three hex pairs: "FF8000" gives 255<<16 + 128<<8 + 0 = 16744448; input shorter
        // than six characters throws StringIndexOutOfBoundsException.
        return (Integer.parseInt(value.substring(0, 2), 16) << 16) + (Integer.parseInt(value.substring(2, 4), 16) << 8) + (Integer.parseInt(value.substring(4, 6), 16) & 255);
    }

    public static String reverseString(String str) {
        String result = "";
        for (int i = 0; i < str.length(); i++) {
            // Appends one character at a time from last to first, so "abc" yields "cba".
            result = result + str.substring(str.length() - i - 1, str.length() - i);
        }
        return result;
    }

    public long getSSADuration(){
        // Divides by ten, undoing the scaling in the constructor and returning the raw K value.
        return mDuration / 10;
    }

    public boolean isResetStyle() {
        return mResetStyle;
    }

    public void setResetStyle(boolean resetStyle) {
        mResetStyle = resetStyle;
    }

    public SSAWord_JSC() {
    }
}
