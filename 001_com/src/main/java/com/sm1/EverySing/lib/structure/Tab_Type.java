/*
 * Names the three positions a tab can take.
 */
package com.sm1.EverySing.lib.structure;

public enum Tab_Type {
	Center,
	Left,
	Right
}
