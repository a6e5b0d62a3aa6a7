/*
 * Checks how RD_S3.RDCS_S3.getS3Key picks its key, using Key, a subclass whose download step does
 * nothing and whose clone copies the data, key and getter. A key passed in wins over everything.
 * Otherwise the getter is asked, with its size flag following setDstSize. Otherwise the data's
 * first filled image key is used, and with none of these the result is null. The tests run under
 * plain JUnit, without an Android runner.
 */
package com.sm1.EverySing.ui.drawable.robustdrawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.everysing.server.structure.SNUser;

import org.junit.Test;

// Which S3 object an S3 drawable shows: the given key, else the key asked of its getter, else the data's image key.
public class RD_S3Test {
	static class Key extends RD_S3.RDCS_S3 {
		Key(JMStructure pData, String pS3Key, RDGetS3KeyFromData<?> pRDGet) { super(pData, pS3Key, pRDGet); }
		/**
		 * An empty download step, so getting the key never starts a download.
		 */
		@Override protected void download_To_CacheFile_Original() { }
		@Override public RobustDrawable_ConstantState cloneConstantState() { return new Key(mData, mS3Key, mRDGet); }
	}

	@Test
	public void aGivenKeyComesFirst() {
		SNUser lUser = new SNUser();
		lUser.mS3Key_Image.mS3Key = "user/image/1";
		// The user has an image key, but the key passed in still wins.
		assertEquals("given", new Key(lUser, "given", null).getS3Key());
	}

	@Test
	public void theGetterIsAskedForTheBigImageOnlyWhenDrawnLarge() {
		// The getter's data is "song", and it answers with "/big" or "/small" added after it.
		RDGetS3KeyFromData<String> lGet = new RDGetS3KeyFromData<String>("song") {
			@Override public String getS3KeyFromData(boolean pIsBigSize) { return getRDData() + (pIsBigSize ? "/big" : "/small"); }
		};
		Key lKey = new Key(null, null, lGet);
		assertEquals("song/small", lKey.getS3Key());
		// Setting a 600×600 target makes the getter be asked for the big image. The width is also
		// handed on to the getter.
		lKey.setDstSize(600, 600);
		assertEquals("song/big", lKey.getS3Key());
		assertEquals(600, lGet.getDstWidth());
	}

	@Test
	public void theDataGivesItsFirstFilledImageKey() {
		SNUser lUser = new SNUser();
		// Only the cover key is filled and the image key stays empty, so the cover key is the
		// first one found.
		lUser.mS3Key_CoverImage.mS3Key = "user/cover/1";
		assertEquals("user/cover/1", new Key(lUser, null, null).getS3Key());
	}

	@Test
	public void withoutAnyKeyThereIsNothingToLoad() {
		assertNull(new Key(new SNUser(), null, null).getS3Key());
		// Null data with no getter also gives null rather than throwing.
		assertNull(new Key(null, null, null).getS3Key());
	}
}
