/*
 * Declares an empty class with no fields or methods.
 */
package com.sm1.EverySing.ui.view;

public class MLGLSurfaceView
{
}
