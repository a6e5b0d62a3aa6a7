/*
 * Duet part with its int code; getPart maps a code back to a part.
 */
package com.sm1.EverySing.lib.structure;

public enum E_DuetPart {
    A(1), B(2), FreeStyle(0), NONE(-1);
    int mIndex;

    E_DuetPart(int pIndex) {
        mIndex = pIndex;
    }

    public int getRealValue() {
        return mIndex;
    }

    /**
     * Unknown codes fall back to A, so getPart(5) returns A.
     */
    public static E_DuetPart getPart(int pIndex) {
        int count = E_DuetPart.values().length;

        for (int i = 0; i < count; i++) {
            if (E_DuetPart.values()[i].getRealValue() == pIndex) {
                return E_DuetPart.values()[i];
            }
        }

        return E_DuetPart.A;
    }
}
