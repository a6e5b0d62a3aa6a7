/*
 * Holds a magazine article's title, subtitle, text and creation time, plus main and title image
 * keys. The get methods only compute a key name for a given index. The set methods also store that
 * key and a signed URL built from it.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrerio.everysing.server.cserver.Tool_AWS;

public class SNMagazine extends JMStructure
{
	public long mMagazineUUID	= 0;                                      // 매거진_고유번호
	public String mMagazineTitle = "";                                     // 매거진_타이틀
	public String mMagazineSubtitle = "";                                  // 매거진_서브타이틀
	public String mMagazineContents	= "";                                  // 매거진_내용_텍스트
	public JMDate mDateTime_Created	= new JMDate();
	
	public SNS3Key mS3Key_MainImage	= new SNS3Key();                                 // 매거진_메인이미지표시용 S3_KEY
	public SNS3Key mS3Key_TitleImage= new SNS3Key();                               // 매거진_타이틀이미지표시용 S3_KEY
	
	
	public String getS3Key_Magazine_Main_Image(int idx)
	{
		// This only computes the name, so mS3Key_MainImage is left unchanged.
		return Tool_Common.getS3Key_Magazine_Main_Image(mMagazineUUID, idx);           // 매거진 메인 이미지 파일 S3_키명
	}
	
	public String getS3Key_Magazine_Title_Image(int idx)
	{
		return Tool_Common.getS3Key_Magazine_Title_Image(mMagazineUUID, idx);           // 매거진 타이틀 이미지 파일 S3_키명
	}
	
	public void setS3Key_Magazine_Main_Image(int idx) throws Exception
	{
		mS3Key_MainImage.mS3Key			= Tool_Common.getS3Key_Magazine_Main_Image(mMagazineUUID, idx);
		// The URL is signed from the key stored just above. If signing throws, the key is updated
		// but the URL keeps its earlier value.
		mS3Key_MainImage.mCloudFrontUrl	= Tool_AWS.createSignedURLForCloudFront(mS3Key_MainImage.mS3Key);
	}
	
	public void setS3Key_Magazine_Title_Image(int idx) throws Exception
	{
		mS3Key_TitleImage.mS3Key		= Tool_Common.getS3Key_Magazine_Title_Image(mMagazineUUID, idx);
		// The same two steps apply to the title image, using the idx passed in rather than a
		// stored index.
		mS3Key_TitleImage.mCloudFrontUrl= Tool_AWS.createSignedURLForCloudFront(mS3Key_TitleImage.mS3Key);
	}
	
	public SNMagazine()
	{
		super();
	}
	
}
