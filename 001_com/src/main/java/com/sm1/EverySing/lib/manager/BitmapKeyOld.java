/*
 * Identifies a bitmap by key type, key string, blur flag and an optional maximum size, with -1 in
 * both dimensions meaning no limit.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.JMStructure;

public class BitmapKeyOld extends JMStructure {
    public Manager_Bitmap.Bitmap_KeyType mKeyType;
    public String mKey;

    /**
     * Returns null for a null key; the blur flag stays false until it is set on the result.
     */
    public static BitmapKeyOld create(Manager_Bitmap.Bitmap_KeyType keyType, String key, int maxWidth, int maxHeight) {
        if (key == null) {
            return null;
        }
        BitmapKeyOld BmpKey = new BitmapKeyOld();
        BmpKey.mKeyType = keyType;
        BmpKey.mKey = key;
        BmpKey.mMaxWidth = maxWidth;
        BmpKey.mMaxHeight = maxHeight;
        return BmpKey;
    }

    public boolean mUseBlur = false;
    private int mMaxWidth = -1;
    private int mMaxHeight = -1;

    public int getMaxWidth() {
        return mMaxWidth;
    }

    public void setMaxWidth(int mMaxWidth) {
        this.mMaxWidth = mMaxWidth;
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    public void setMaxHeight(int mMaxHeight) {
        this.mMaxHeight = mMaxHeight;
    }

    @Override
    public String toString() {
        return mKeyType.name() + "___" + mKey + "_" + getMaxWidth() + "_" + getMaxHeight() + "_" + mUseBlur;
    }

    @Override
    public int hashCode() {
        // Size is left out of the hash, so keys that differ only in size share a bucket and equals
        // decides between them.
        return (mKeyType.name() + "___" + mKey + "_" + mUseBlur).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        boolean isSame = false;
        if(obj instanceof BitmapKeyOld == true) {
            BitmapKeyOld otherBmpKey = (BitmapKeyOld)obj;
            if(mKeyType == otherBmpKey.mKeyType && mKey.compareTo(otherBmpKey.mKey) == 0 && mUseBlur == otherBmpKey.mUseBlur) {
                // Only this key's own size is tested for -1: an unbounded key equals a 200x200 key
                // with the same type, key and blur, while the 200x200 key compares 200 with -1 and
                // does not equal the unbounded one.
                if(getMaxWidth() == -1 && getMaxHeight() == -1) {
                    isSame = true;
                } else {
                    if(getMaxWidth() == otherBmpKey.getMaxWidth() && getMaxHeight() == otherBmpKey.getMaxHeight()) {
                        isSame = true;
                    }
                }
            }
        } else {
            isSame = super.equals(obj);
        }
        return isSame;
    }
}
