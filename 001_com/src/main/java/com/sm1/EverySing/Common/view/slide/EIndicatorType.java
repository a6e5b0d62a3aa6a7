/*
 * Two indicator styles; TYPE2 selects the second point drawable.
 */
package com.sm1.EverySing.Common.view.slide;

public enum EIndicatorType {
	TYPE1, TYPE2,
}
