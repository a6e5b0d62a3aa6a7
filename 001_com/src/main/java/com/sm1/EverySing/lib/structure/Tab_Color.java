/*
 * Names the three colour choices a tab can use.
 */
package com.sm1.EverySing.lib.structure;

public enum Tab_Color {
	GREEN,
	SKYBLUE,
	WHITE
}
