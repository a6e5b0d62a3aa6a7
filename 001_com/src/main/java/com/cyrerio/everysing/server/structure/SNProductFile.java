/*
 * Describes one file belonging to a product: its index and order within the product, product type,
 * image size, current and original file size, inline data, URL, file name and language. Every
 * field starts at zero or an empty string.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNProductFile extends JMStructure
{
	public long     mProductUUID;
	public int      mProductFileIDX;
	public int      mProductFileOrder;
	public int      mProductType;
	public int      mImageWidth;
	public int      mImageHeight;
	public long     mFileSize;
	public long     mFileSize_Orginal;
	public String   mData;
	public String   mUrl;
	public String   mFileName;
	public String   mLanguage;	
	
	public SNProductFile()
	{
		mProductUUID = 0;
		mProductFileIDX = 0;
		mProductFileOrder = 0;
		mProductType = 0;
		mImageWidth = 0;
		mImageHeight = 0;
		mFileSize = 0;
		mFileSize_Orginal = 0;
		mData = "";
		mUrl = "";
		mFileName = "";
		mLanguage = "";
	}
}
