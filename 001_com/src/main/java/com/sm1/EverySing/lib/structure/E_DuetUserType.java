/*
 * Host or guest side of a duet, with int codes 0 and 1.
 */
package com.sm1.EverySing.lib.structure;

public enum E_DuetUserType {
    HOST(0), GUEST(1);

    int mIndex;

    E_DuetUserType(int pIndex) {
        mIndex = pIndex;
    }

    public int getRealValue() {
        return mIndex;
    }
}
