/*
 * Names whose lyrics line a duet part is, each with a fixed int code.
 */
package com.sm1.EverySing.lib.structure;

public enum E_DuetLyricsPart {
    My(0), Partner(1), Together(2);

    int mIndex;

    E_DuetLyricsPart(int pIndex) {
        mIndex = pIndex;
    }

    public int getRealValue() {
        return mIndex;
    }
}
