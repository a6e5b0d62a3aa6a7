/*
 * Holds one data item and leaves subclasses to map it to a storage key for a small or big image.
 * The target size comes from the attached RobustDrawable_ConstantState, and is -1 until
 * setRobustDrawable is called.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;

public abstract class RDGetS3KeyFromData<T>{
	
	private T mRDData;
	public T getRDData(){return mRDData;}
	public RDGetS3KeyFromData(T pRDData) {
		mRDData = pRDData;
	}
	public abstract String getS3KeyFromData(boolean pIsBigSize);
	
	private RobustDrawable_ConstantState mParent;
	void setRobustDrawable(RobustDrawable_ConstantState pParent){mParent = pParent;}
	public int getDstWidth(){return mParent!=null?mParent.getDstWidth():-1;}
	public int getDstHeight(){return mParent!=null?mParent.getDstHeight():-1;}
}
