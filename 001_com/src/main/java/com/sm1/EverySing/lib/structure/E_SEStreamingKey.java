/*
 * Streaming key choices.
 */
package com.sm1.EverySing.lib.structure;

public enum E_SEStreamingKey {
    Original,
    OtherGender,

    Easy,;

    /**
     * Scans values() for this constant, so the result equals ordinal(): Original is 0, OtherGender
     * 1, Easy 2.
     */
    public int getIndex() {
        for (int i = 0; i < values().length; i++) {
            if (equals(E_SEStreamingKey.values()[i])) {
                return i;
            }
        }

        return -1;
    }
};
