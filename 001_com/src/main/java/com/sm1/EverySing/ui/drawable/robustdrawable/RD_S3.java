/*
 * Keeps the inputs for finding an S3 image in a constant state and resolves them lazily in
 * getS3Key, which also supplies the global key. A fixed key wins. Otherwise a getter, when
 * present, decides on its own, and the data's fields are scanned only when there is no getter.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.structure.SNS3Key;

import java.lang.reflect.Field;

// Base of the drawables whose image is an S3 object: the key is given, or asked of an RDGetS3KeyFromData, or read from the data's first filled SNS3Key field.
public abstract class RD_S3 extends RobustDrawable {
	public RD_S3(RDCS_S3 pRDCS) {
		super(pRDCS);
	}

	public abstract static class RDCS_S3 extends RobustDrawable_ConstantState {
		protected JMStructure mData;
		protected String mS3Key;
		protected RDGetS3KeyFromData<?> mRDGet;

		public RDCS_S3(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet) {
			mData = pData;
			mS3Key = pS3Key;
			mRDGet = pRDGet;
		}

		public String getS3Key() {
			if (mS3Key != null) return mS3Key;
			if (mRDGet != null) {
				mRDGet.setRobustDrawable(this);
				// The getter first receives this constant state, then is asked with whether the
				// target width exceeds 300. Its answer is returned as is, even when it is null.
				return mRDGet.getS3KeyFromData(getDstWidth() > 300);
			}
			if (mData != null) {
				for (Field lField : mData.getClass().getFields()) {
					// Only fields of exactly type SNS3Key are matched, so fields declared as a
					// subclass are skipped. getFields has no guaranteed order, so when several
					// keys are filled, which one is returned is not fixed.
					if (lField.getType() != SNS3Key.class) continue;
					try {
						SNS3Key lKey = (SNS3Key) lField.get(mData);
						if (lKey != null && lKey.mS3Key != null && lKey.mS3Key.length() > 0) return lKey.mS3Key;
					} catch (IllegalAccessException e) {
						// A field that can't be read is logged, and the scan moves on to the next
						// field.
						RobustDrawable.ex(e);
					}
				}
			}
			return null;
		}

		@Override
		protected String getGlobalKey() {
			return getS3Key();
		}
	}
}
