/*
 * Single-method callback that applies a style to a view of type T.
 */
package com.sm1.EverySing.ui.view;

public interface IMLViewStyle<T>
{
	void style(T pView);
}
