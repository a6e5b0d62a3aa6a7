/*
 * Plain holder for a source crop rectangle and the output size it is scaled to;
 * CustomCropTransformation reads all six fields.
 */
package com.sm1.EverySing.lib.image;

public class CropInfo {
    public int mX              = 0;
    public int mY              = 0;
    public int mWidth          = 0;
    public int mHeight         = 0;
    /**
     * A zero result width or height makes CustomCropTransformation return null instead of a
     * bitmap.
     */
    public int mResultWidth    = 0;
    public int mResultHeight   = 0;

    public CropInfo(int x, int y, int width, int height, int resultWidth, int resultHeight) {
        mX          = x;
        mY          = y;
        mWidth      = width;
        mHeight     = height;
        mResultWidth = resultWidth;
        mResultHeight = resultHeight;
    }
}
