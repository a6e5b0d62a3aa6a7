/*
 * Callback that reports which side's drawable, top, bottom, left or right, was clicked.
 */
package com.sm1.EverySing.ui.view;

public interface IDrawableClickListener
{
	public enum DrawablePosition
	{
		TOP, BOTTOM, LEFT, RIGHT
	}

	void onClick(DrawablePosition target);
}
