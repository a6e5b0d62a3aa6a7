/*
 * Holds a source rectangle (mX, mY, mWidth, mHeight) and the pixel size that the crop is scaled
 * to.
 */
package app.image;

public class CropParams {
    public int mX, mY, mWidth, mHeight, mResultWidth, mResultHeight;
    public CropParams(int x, int y, int width, int height, int resultWidth, int resultHeight) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
        mResultWidth = resultWidth;
        mResultHeight = resultHeight;
    }
}
