/*
 * Holds one product file's identifiers, binary order and type, image dimensions, current and
 * original byte sizes, transfer mode, storage image type and text fields, all public with
 * defaults.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class ResultProductFile extends JMStructure
{
	public long 				mProductUUID 			= 0;
	public int					mProductFileIDX			= 0;
	public int 					mProductBinaryOrder 	= 0;
	public int 					mProductBinaryType 		= 0;
	public int 					mImageWidth 			= 0;
	public int 					mImageHeight 			= 0;
	public long  				mFileSize 				= 0;
	public long  				mFileSize_Orginal 		= 0;
	/**
	 * Defaults to AllTransfer.
	 */
	public Tool_Common.File_TransferType mFileTransferType 	= Tool_Common.File_TransferType.AllTransfer;
	public S3ImageType 			mS3ImageType 			= S3ImageType.Artist_Image;
	public String				mData 					= "";
	public String 				mUrl 					= "";
	public String				mFileName				= "";
	public String 				mLanguage				= "";
}
