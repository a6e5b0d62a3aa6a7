/*
 * Pairs a storage key with its CloudFront URL; both start empty, and owners such as SNSearchBanner
 * derive the URL from the key.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNS3Key extends JMStructure
{
	public String 					mS3Key;
	public String 					mCloudFrontUrl;
	
	public SNS3Key()
	{
		mS3Key = "";
		mCloudFrontUrl = "";
	}
}
