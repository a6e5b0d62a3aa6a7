/*
 * Holds a guide text and an image key, which the constructor sets to an empty string and a new
 * key.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNLuckydrawGuide extends JMStructure
{
	public String	mGuideDescription;
	public SNS3Key	mS3Key_Luckydraw;
	
	public SNLuckydrawGuide()
	{
		super();
		
		mGuideDescription	= "";
		mS3Key_Luckydraw	= new SNS3Key();
	}
	
}
