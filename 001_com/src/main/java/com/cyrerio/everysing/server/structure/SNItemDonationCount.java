/*
 * Pairs an image key for showing a donation with a count; the constructor starts the count at zero
 * with an empty key.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNItemDonationCount extends JMStructure
{
	public SNS3Key	mS3Key_DonateImage;                          // 후원이미지표시용 S3_KEY
	public int		mCount;                                      // 상품 후원수
	
	public SNItemDonationCount()
	{
		super();
		mS3Key_DonateImage	= new SNS3Key();
		mCount				= 0;
	}
}
