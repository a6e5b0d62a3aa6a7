/*
 * Lists three streaming key choices; getIndex gives each one's position by scanning values(), so
 * Easy gives 2.
 */
package com.sm1.EverySing.lib.structure;

public enum SEStreamingKey {
	Original,
	OtherGender,
	Easy;

	public int getIndex() {
		for (int i = 0; i < values().length; i++) {
			if (this.equals(values()[i])) return i;
		}
		return -1;
	}
}
