/*
 * Builds a JPEG thumbnail for an encoded video from a profile picture, overlay PNGs in the video
 * resource folder, the title, nickname and duration text, then writes it to a destination file.
 * The constructor does all the work: it sets the scale ratios from the video size and an image
 * type, fetches the poster's profile image, composes the layers on an ARGB canvas, flattens that
 * onto RGB and hands it to the JPEG writer. Private helpers read the instance ratios, so the
 * constructor must set those ratios before calling them. The static setTimeImage stamps only a
 * duration badge onto an existing image, reusing the static time-badge and mask helpers.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.amazonaws.util.EC2MetadataUtils;
import com.cyrerio.everysing.server.cperiodicserver.Server_PeriodicServer_Encoder;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.cserver.Tool_Server;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;

import org.apache.commons.io.FileUtils;

/**
 * Each instance renders one thumbnail during construction; the public fields keep the video size,
 * ratios and destination used for that render.
 */
public class MakeThumbnailFile
{
	/**
	 * Output JPEG path given to the constructor; also passed to the writer at the end of either
	 * branch.
	 */
	public File 	mDestinationFile;
	/**
	 * Canvas size copied from the queue data; every layer is sized or cropped to these values.
	 */
	public int		mImageToVideoWidth 	= 0;
	public int		mImageToVideoHeight = 0;
	/**
	 * Scale factors from a fixed layout to the real video size: Wide divides by 640x360, Square by
	 * 489x489, so a 1280x720 Wide video gets 2.0 for both. Layout constants such as 78, 245 or 22
	 * are multiplied by these values.
	 */
	public float 	mWidthRatio 		= (float) 0.0;
	public float	mHeightRatio 		= (float) 0.0;
	/**
	 * Font family for every piece of drawn text; being static, a change here affects all later
	 * renders in the process.
	 */
	public static String sFontName 	= "NanumGothic";

	/**
	 * Chooses the layout: Wide draws centered title and nickname text, Square draws a masked
	 * layout with a duration badge.
	 */
	public static enum E_ImageType
	{
		Wide,
		Square,
	}

	/**
	 * Renders and writes the thumbnail at once; on return the file has been handed to the writer
	 * and the downloaded temp profile image is deleted if present.
	 */
	public MakeThumbnailFile(final Server_PeriodicServer_Encoder.QueueData pQueueData, final File pDestinationFile, E_ImageType pType) throws Exception
	{
		mImageToVideoWidth 	= pQueueData.mVideoWidth;
		mImageToVideoHeight = pQueueData.mVideoHeight;
		mDestinationFile 	= pDestinationFile;
		BufferedImage iCopiedOutputImage;
		BufferedImage iOutputImage;

		switch( pType )
		{
			case Wide:
				// Worked example: a 1280x720 video gives mWidthRatio = 1280/640 = 2.0 and
				// mHeightRatio = 720/360 = 2.0; these must be set before getUserImage, which sizes
				// the profile image from mHeightRatio.
				mWidthRatio 	= (float) ( (float) mImageToVideoWidth / (float) 640.0 );
				mHeightRatio 	= (float) ( (float) mImageToVideoHeight / (float) 360.0 );
				BufferedImage iUserImageWide = getUserImage( pQueueData, pType );
				// The height is passed as corner radius, so the rounded rectangle becomes a full
				// circle with a white ring.
				BufferedImage iUserImageRoundWide = makeRoundedCorner( iUserImageWide, iUserImageWide.getHeight() );
				// Asks for a square of the video width; the blur helper crops it to the canvas
				// height. For 1280x720 it scales to 1280x1280 and shifts up by (1280-720)/2 = 280
				// so the middle band shows.
				BufferedImage iUserImageThumbnailWide = makeScaleCenterCropBlur( iUserImageWide,
																				 mImageToVideoWidth,
																				 mImageToVideoWidth );
				// The cover is scaled to a width-by-width square, so on a Wide canvas its lower
				// part falls outside the 720-row canvas.
				BufferedImage iCoverImg = getCoverImg();
				BufferedImage iLogoWhiteImg = getLogoImg( pQueueData.mLanguage.getISOCode(), pType );

				// Layers are drawn on an ARGB canvas, then copied to an RGB image because JPEG
				// output has no alpha channel.
				iCopiedOutputImage = new BufferedImage( mImageToVideoWidth, mImageToVideoHeight, BufferedImage.TYPE_INT_ARGB );
				iOutputImage = new BufferedImage( iCopiedOutputImage.getWidth(),
												  iCopiedOutputImage.getHeight(),
												  BufferedImage.TYPE_INT_RGB );

				Graphics2D iGCopiedOutputImage = iCopiedOutputImage.createGraphics();
				//Draw thumbnailImage
				iGCopiedOutputImage.drawImage( iUserImageThumbnailWide, 0, 0, null );
				//Draw cover
				iGCopiedOutputImage.drawImage( iCoverImg, 0, 0, null );
				//Draw user profile img
				int iWideProfileImgX = (iUserImageThumbnailWide.getWidth() - iUserImageRoundWide.getWidth()) / 2;
				// Profile circle is centered horizontally and placed 78 layout units down; at
				// ratio 2.0 and size 280 it lands at x = (1280-280)/2 = 500, y = 156.
				int iWideProfileImgY = (int) (mHeightRatio * 78);
				iGCopiedOutputImage.drawImage( iCoverImg, 0, 0, null );
				// Drawn after the cover so the profile sits on top of it.
				iGCopiedOutputImage.drawImage( iUserImageRoundWide, iWideProfileImgX, iWideProfileImgY, null );
				//Draw Logo img
				iGCopiedOutputImage.drawImage( iLogoWhiteImg,
											   (int)
													   (iUserImageThumbnailWide.getWidth() - iLogoWhiteImg.getWidth() - mWidthRatio * 30),
											   (int) (mHeightRatio * 24), null );


				// The echo icon is only created and drawn when the posting FX type is exactly
				// "User"; it stays null otherwise, which the flush step below checks.
				BufferedImage iMyEchoImg = null;
				if( pQueueData.mPostingFXType != null && pQueueData.mPostingFXType.equals("User") )
				{
					iMyEchoImg = getMyEchoImg( pType );
					iGCopiedOutputImage.drawImage( iMyEchoImg, (int) ( mHeightRatio * 30 ), 0, null );
					System.out.println("User !!!!!!!!");
				}


				//Draw Title
				iGCopiedOutputImage.setFont( new Font(sFontName, Font.BOLD, (int) (mHeightRatio * 22 )) );
				// Title is centered by its measured width and its baseline placed at 245 layout
				// units plus the text height.
				FontMetrics iFontMetricsTitle = iGCopiedOutputImage.getFontMetrics();
				String iTitle = pQueueData.mTitle;
				Rectangle2D iStringBoundsTitle = iFontMetricsTitle.getStringBounds( iTitle, iGCopiedOutputImage );
				iGCopiedOutputImage.drawString( iTitle,
												(float)
														((double)iUserImageThumbnailWide.getWidth() - iStringBoundsTitle.getWidth()) / 2,
												(float)
														((double)(mHeightRatio * 245) + iStringBoundsTitle.getHeight())
										  );

				//Draw Nickname Time
				iGCopiedOutputImage.setFont( new Font(sFontName, Font.PLAIN, (int) (mHeightRatio * 17 )) );
				// The nickname line is measured as one string to center it, then drawn in four
				// segments so the labels can use half opacity (alpha 128) and the values full
				// opacity.
				FontMetrics iFontMetricsNicknameTime = iGCopiedOutputImage.getFontMetrics();
				String iTimeString = getTimeString( pQueueData.mDurationInSec );
				String iNicknameTimeString = "Singer : " + pQueueData.mNickName + "    Running Time : " + iTimeString;
				Rectangle2D iStringBoundsNickTime = iFontMetricsNicknameTime.getStringBounds( iNicknameTimeString,
																							  iGCopiedOutputImage );


				// Start x centers the whole combined string; each segment then advances x by its
				// own measured width so the pieces line up as one line.
				float iStarGetStringX = (float)((double)iUserImageThumbnailWide.getWidth() - iStringBoundsNickTime.getWidth()) / 2;
				float iStarGetStringY = (float)((double)(mHeightRatio * 275) + iStringBoundsNickTime.getHeight());

				String iSingerText = "Singer : ";
				String iNickName = pQueueData.mNickName;
				String iRunningTime = "    Running Time : ";

				iGCopiedOutputImage.setColor(new Color(255,255,255,128));
				iGCopiedOutputImage.drawString(iSingerText, iStarGetStringX, iStarGetStringY);
				Rectangle2D iStringBoundsSinger = iFontMetricsNicknameTime.getStringBounds( iSingerText,
																							  iGCopiedOutputImage );
				iStarGetStringX +=  iStringBoundsSinger.getWidth();

				iGCopiedOutputImage.setColor(new Color(255,255,255,255));
				iGCopiedOutputImage.drawString(iNickName, iStarGetStringX, iStarGetStringY);
				Rectangle2D iStringBoundsName = iFontMetricsNicknameTime.getStringBounds( iNickName,
																							iGCopiedOutputImage );
				iStarGetStringX +=  iStringBoundsName.getWidth();

				iGCopiedOutputImage.setColor(new Color(255,255,255,128));
				iGCopiedOutputImage.drawString(iRunningTime, iStarGetStringX, iStarGetStringY);
				Rectangle2D iRunningTimeString = iFontMetricsNicknameTime.getStringBounds( iRunningTime,
																							iGCopiedOutputImage );
				iStarGetStringX +=  iRunningTimeString.getWidth();

				iGCopiedOutputImage.setColor(new Color(255,255,255,255));
				iGCopiedOutputImage.drawString(iTimeString, iStarGetStringX, iStarGetStringY);



				// Drawing with a black background colour turns any transparent canvas pixels black
				// in the RGB copy.
				iOutputImage.createGraphics().drawImage( iCopiedOutputImage, 0, 0, Color.BLACK, null );
				// Uses the first registered JPEG writer with explicit quality 0.93; the same
				// settings are repeated in the Square branch and in setTimeImage.
				ImageWriter iImageWriter = ImageIO.getImageWritersByFormatName( "jpeg" ).next();
				ImageWriteParam iJpegImageWriteParam = iImageWriter.getDefaultWriteParam();
				iJpegImageWriteParam.setCompressionMode( ImageWriteParam.MODE_EXPLICIT );
				iJpegImageWriteParam.setCompressionQuality( (float) 0.93 );
				MakeThumbnailFile2.writeJpeg(iImageWriter, iOutputImage, iJpegImageWriteParam, mDestinationFile);

				iUserImageRoundWide.flush();
				iUserImageWide.flush();
				iUserImageThumbnailWide.flush();
				if( iMyEchoImg != null )
				{
					iMyEchoImg.flush();
				}
				iCopiedOutputImage.flush();
				iLogoWhiteImg.flush();

				// Removes the profile image downloaded for this posting; when getUserImage fell
				// back to the default picture, this path is not the file that was read, so the
				// shared default is not deleted.
				File iTemp_User_Image_Path = new File( getTemp_User_Image( pQueueData.mUserPostingUUID ) );
				if( iTemp_User_Image_Path.exists() )
					iTemp_User_Image_Path.delete();


				break;
			case Square:
				// Square layout uses a 489x489 base; a 720x720 video gives 720/489 ≈ 1.472 for
				// both ratios.
				mWidthRatio = (float) ((float) mImageToVideoWidth / (float) 489.0);
				mHeightRatio = (float) ((float) mImageToVideoHeight / (float) 489.0);
				BufferedImage iUserImage = getUserImage(pQueueData, pType);
				BufferedImage iUserImageRound = makeRoundedCorner(iUserImage, iUserImage.getHeight());
				BufferedImage iUserImageRoundMasked = setMaskProfile( iUserImageRound );
				BufferedImage iUserImageThumbnail = makeScaleCenterCropBlur(iUserImage,
																			mImageToVideoWidth,
																			mImageToVideoWidth);
				BufferedImage iUserImageThumbnailMasked = setMaskThumbnail( iUserImageThumbnail );

				// Same two-canvas scheme as Wide: compose in ARGB, flatten onto RGB for JPEG.
				iCopiedOutputImage = new BufferedImage( mImageToVideoWidth, mImageToVideoHeight, BufferedImage.TYPE_INT_ARGB );
				iOutputImage = new BufferedImage(iCopiedOutputImage.getWidth(),
												 iCopiedOutputImage.getHeight(),
												 BufferedImage.TYPE_INT_RGB);

				BufferedImage iLogoImg = getLogoImg( pQueueData.mLanguage.getISOCode(), pType );
				// Badge scale is 1.5 times the height ratio; at 1.472 that is about 2.208, giving
				// a 158x61 badge.
				BufferedImage iTimeBgImg = getTimeBgImg( pQueueData.mDurationInSec, (float) (1.5 * mHeightRatio) );
				BufferedImage iBlackBgImg = getBlackBgImg();

				// Draw order sets stacking: masked blurred background, black overlay, logo, masked
				// profile circle, then the duration badge on top.
				Graphics2D iGCopiedOutputImage2 = iCopiedOutputImage.createGraphics();
				//Draw thumbnailImage
				iGCopiedOutputImage2.drawImage(iUserImageThumbnailMasked, 0, 0, null);
				iGCopiedOutputImage2.drawImage(iBlackBgImg, 0, 0, null);
				//Draw user profile img
				int iRectProfileImgX = (iUserImageThumbnailMasked.getWidth() - iUserImageRoundMasked.getWidth()) / 2;
				// Profile centered both ways; at 720x720 with a 376-pixel profile both offsets are
				// (720-376)/2 = 172.
				int iRectProfileImgY = (iUserImageThumbnailMasked.getHeight() - iUserImageRoundMasked.getHeight()) / 2;

				//Draw Logo img
				int iCopiedOutputLogoImgX = iUserImageThumbnailMasked.getWidth() - iLogoImg.getWidth();
				// Logo sits 32 layout units from the top and 22 from the right edge, both scaled
				// by the height ratio.
				int iCopiedOutputLogoImgY = (int) (32 * mHeightRatio);
				iGCopiedOutputImage2.drawImage( iLogoImg,
												iCopiedOutputLogoImgX - (int) (22*mHeightRatio),
												iCopiedOutputLogoImgY,
												null );

				// The profile is drawn after the logo, so where they overlap the profile covers
				// it.
				iGCopiedOutputImage2.drawImage( iUserImageRoundMasked, iRectProfileImgX, iRectProfileImgY, null );
				//Draw time background img
				int iCopiedOutputTimeImgX = iUserImageThumbnailMasked.getWidth() - iTimeBgImg.getWidth() - (int) (22 * mHeightRatio);
				// Badge is inset 22 units from the right and 32 from the bottom; at 720 with ratio
				// 1.472 that is x = 720-158-32 = 530, y = 720-61-47 = 612.
				int iCopiedOutputTimeImgY = iUserImageThumbnailMasked.getHeight() - iTimeBgImg.getHeight() - (int) (32 * mHeightRatio);
				iGCopiedOutputImage2.drawImage( iTimeBgImg, iCopiedOutputTimeImgX, iCopiedOutputTimeImgY, null );
				// Transparent pixels become black when flattened onto the RGB output.
				iOutputImage.createGraphics().drawImage(iCopiedOutputImage, 0, 0, Color.BLACK, null);



				iImageWriter = ImageIO.getImageWritersByFormatName("jpeg").next();
				iJpegImageWriteParam = iImageWriter.getDefaultWriteParam();
				iJpegImageWriteParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
				iJpegImageWriteParam.setCompressionQuality((float) 0.93);
				MakeThumbnailFile2.writeJpeg(iImageWriter, iOutputImage, iJpegImageWriteParam, mDestinationFile);

				iUserImageRound.flush();
				iUserImageRoundMasked.flush();
				iUserImageThumbnail.flush();
				iUserImageThumbnailMasked.flush();
				iCopiedOutputImage.flush();
				iLogoImg.flush();
				iUserImage.flush();
				iTimeBgImg.flush();
				iBlackBgImg.flush();

				File iTemp_User_Image_Path2 = new File( getTemp_User_Image( pQueueData.mUserPostingUUID ) );
				if( iTemp_User_Image_Path2.exists() )
					iTemp_User_Image_Path2.delete();

				break;
		}
	}

	/**
	 * Stamps a duration badge on an existing image file and writes the result as JPEG to
	 * pDestinationFile; Square sources are also masked first. Any exception is swallowed, so
	 * callers get no signal of failure.
	 */
	public static void setTimeImage( final File pSourceImgFile, final File pDestinationFile, int pDuration, E_ImageType pType )
	{
		try
		{
			BufferedImage iOriginalImage = ImageIO.read( pSourceImgFile );
			BufferedImage iCopiedOutputImage  = new BufferedImage(	iOriginalImage.getWidth(),
					iOriginalImage.getHeight(),
					BufferedImage.TYPE_INT_ARGB );
			BufferedImage iOutputImage = new BufferedImage(	iCopiedOutputImage.getWidth(),
					iCopiedOutputImage.getHeight(),
					BufferedImage.TYPE_INT_RGB );

			float iWidthRatio = 0;

			// The base height picks the scale: 489 for Square, 330 otherwise.
			if ( pType == E_ImageType.Square )
				iWidthRatio =  (float) 489.0;
			else
				iWidthRatio =  (float) 330.0;

			// Both scale and inset use the image height only; a 720-high Wide image gives 720/330
			// ≈ 2.18.
			iWidthRatio = (float) ( iOriginalImage.getHeight() / iWidthRatio );
			BufferedImage iTimeBgImg = getTimeBgImg( pDuration, (float)1.5 * iWidthRatio);

			Graphics2D iGCopiedOutputImage = iCopiedOutputImage.createGraphics();
			// Only the Square type gets the thumbnail mask overlay before the badge is drawn.
			if ( pType == E_ImageType.Square )
				iGCopiedOutputImage.drawImage( setMaskThumbnail(iOriginalImage), 0, 0, null);
			else
				iGCopiedOutputImage.drawImage( iOriginalImage, 0, 0, null);
			//Draw time background img
			int iCopiedOutputTimeImgX = iOriginalImage.getWidth() - iTimeBgImg.getWidth() - (int) (22 * iWidthRatio);
			// Same bottom-right inset rule as the constructor's Square branch (22 and 32 units),
			// but scaled from this image's height.
			int iCopiedOutputTimeImgY = iOriginalImage.getHeight() - iTimeBgImg.getHeight() - (int) (32 * iWidthRatio );
			iGCopiedOutputImage.drawImage( iTimeBgImg, iCopiedOutputTimeImgX, iCopiedOutputTimeImgY, null );

			// Flatten onto RGB with a black background before the JPEG write.
			iOutputImage.createGraphics().drawImage( iCopiedOutputImage, 0, 0, Color.BLACK, null );

			ImageWriter iImageWriter = ImageIO.getImageWritersByFormatName( "jpeg" ).next();
			ImageWriteParam iJpegImageWriteParam = iImageWriter.getDefaultWriteParam();
			iJpegImageWriteParam.setCompressionMode( ImageWriteParam.MODE_EXPLICIT );
			iJpegImageWriteParam.setCompressionQuality( (float) 0.93 );
			MakeThumbnailFile2.writeJpeg(iImageWriter, iOutputImage, iJpegImageWriteParam, pDestinationFile);

			iTimeBgImg.flush();
			iOriginalImage.flush();
			iCopiedOutputImage.flush();
		}
		catch ( Exception iEX )
		{
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// Get user image
	//////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getUserImage( final Server_PeriodicServer_Encoder.QueueData pQueueData, E_ImageType pType )
	{
		// Fetches the poster's profile picture into a temp file named after the posting UUID, then
		// scales it to a square whose side comes from mHeightRatio, so the ratios must already be
		// set.
		File iUserOriginalProfileImage;
		int iSize = 0;
		iUserOriginalProfileImage = new File(getTemp_User_Image(pQueueData.mUserPostingUUID));

		boolean iIsChinaServer = false;

		try{
			// Instance metadata decides the source: an availability zone starting with "cn-"
			// downloads through a signed CloudFront URL; if the lookup throws, the flag stays
			// false and the S3 path is used.
			iIsChinaServer = EC2MetadataUtils.getAvailabilityZone().startsWith( "cn-" );
		}catch( Exception iEX ){}
		// On the "cn-" path any download failure switches to the shared default profile image.
		if( iIsChinaServer )
		{
			try{
				final String iS3KeyUserImage = Tool_Common.getS3Key_User_Image( pQueueData.mUserUUID, Tool_Common.E_SquareImageSize.S680 );
				String iUrl = Tool_AWS.createSignedURLForCloudFront( iS3KeyUserImage );
				FileUtils.copyURLToFile
						(
								new URL(iUrl),
								iUserOriginalProfileImage
						);
			}catch ( Exception iEX )
			{
				try {
					iUserOriginalProfileImage = new File( getTemp_Posting_User_Image_Default( pQueueData.mGender ) );
				} catch (Exception e) {

				}
			}

		}
		else
		{
			try
			{
				// Prefers the 680 size, falls back to the 170 size, then to the default picture;
				// any exception here also selects the default.
				if( true == Tool_AWS.isS3FileExist( Tool_Common.getS3Key_User_Image(pQueueData.mUserUUID, Tool_Common.E_SquareImageSize.S680) ) )
				{
					Tool_AWS.receiveIfDifferent
					(
							Tool_Common.getS3Key_User_Image( pQueueData.mUserUUID,
									Tool_Common.E_SquareImageSize.S680 ),
							iUserOriginalProfileImage
					);
				}
				else if( true == Tool_AWS.isS3FileExist( Tool_Common.getS3Key_User_Image( pQueueData.mUserUUID,
						Tool_Common.E_SquareImageSize.S170 ) ) )
				{
					iUserOriginalProfileImage = new File(getTemp_User_Image(pQueueData.mUserPostingUUID));
					Tool_AWS.receiveIfDifferent
					(
							Tool_Common.getS3Key_User_Image( pQueueData.mUserUUID,
									Tool_Common.E_SquareImageSize.S170 ),
							iUserOriginalProfileImage
					);
				}
				else
				{
					iUserOriginalProfileImage = new File( getTemp_Posting_User_Image_Default( pQueueData.mGender ) );
				}
			}
			catch ( Exception iEX )
			{
				iUserOriginalProfileImage = new File( getTemp_Posting_User_Image_Default( pQueueData.mGender ) );
			}
		}
		// Side length is 256 units for Square and 140 for Wide, so at ratio 2.0 a Wide profile is
		// 280 pixels.
		switch( pType )
		{
			case Square:
				iSize = (int) ( ((double)256 * (double)mHeightRatio) );
				break;
			case Wide:
				iSize = (int) ( ((double)140 * (double)mHeightRatio) );
				break;
			default:
				break;
		}
		// The canvas is created before reading, so if the read throws an IOException the method
		// still returns a blank transparent square of the right size.
		BufferedImage iImage = new BufferedImage( iSize,
												  iSize,
												  BufferedImage.TYPE_INT_ARGB );
		BufferedImage iResizedUserImage = null;
		try
		{
			iResizedUserImage = ImageIO.read( iUserOriginalProfileImage );
			Image iCopiedOutputImage = iResizedUserImage.getScaledInstance( iSize, iSize, Image.SCALE_SMOOTH );
			iImage.getGraphics().drawImage( iCopiedOutputImage, 0, 0, null);
			iResizedUserImage.flush();
		}
		catch ( IOException iEX )
		{
		}
		return iImage;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	//Round user image
	//////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage makeRoundedCorner( BufferedImage pImage, int pCornerRadius)
	{
		// Clips the image to a rounded shape and frames it with a white ring whose width is
		// iBorderRadius; the result keeps the input size.
		int iWidth 	= pImage.getWidth();
		int iHeight = pImage.getHeight();

		// Ring width scales as 768 * mHeightRatio / 489 with a floor of 1; at ratio 2.0 that is
		// 1536/489 ≈ 3.14, so 3 pixels.
		int iBorderRadius = ( (int) (256 * 3 * mHeightRatio / 489 ) ) < 1 ?
							1 : ( (int) (256 * 3 * mHeightRatio / 489 ) );


		// The inner canvas is smaller by the ring on each side; at 280 pixels with a 3-pixel ring
		// it is 274x274.
		BufferedImage iCopiedOutputImage 	= new BufferedImage(iWidth - 2 * iBorderRadius,
																iHeight - 2 * iBorderRadius,
																BufferedImage.TYPE_INT_ARGB);
		Graphics2D iGCopiedOutputImage = iCopiedOutputImage	.createGraphics();
		// Src writes the white rounded shape's alpha directly, making it the mask for the next
		// step.
		iGCopiedOutputImage.setComposite(AlphaComposite.Src);
		iGCopiedOutputImage.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		iGCopiedOutputImage.setColor(Color.WHITE);

		iGCopiedOutputImage.fill( new RoundRectangle2D.Float(0,
															 0,
															 iWidth - 2 * iBorderRadius,
															 iHeight - 2 * iBorderRadius,
															 pCornerRadius - iBorderRadius,
															 pCornerRadius - iBorderRadius)
		);
		// SrcAtop keeps the source pixels only where the white shape is opaque, so the picture
		// takes the rounded outline; drawing at -iBorderRadius trims its outer edge.
		iGCopiedOutputImage.setComposite(AlphaComposite.SrcAtop);
		iGCopiedOutputImage.drawImage( pImage, -iBorderRadius, -iBorderRadius, null );
		iGCopiedOutputImage.dispose();
		// Return Image
		BufferedImage iReturnValue = new BufferedImage( iWidth, iHeight, BufferedImage.TYPE_INT_ARGB );
		// The final image is a white disc of diameter pCornerRadius with the clipped picture drawn
		// inset by the ring width, leaving the white ring visible.
		Graphics2D iGReturnValue = iReturnValue.createGraphics();
		iGReturnValue.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		iGReturnValue.setColor( Color.WHITE );
		// With pCornerRadius equal to the full height, this oval fills the whole image as the
		// ring's background.
		iGReturnValue.fillOval( 0, 0, pCornerRadius, pCornerRadius );
		iGReturnValue.drawImage( iCopiedOutputImage, iBorderRadius, iBorderRadius, null );
		iGReturnValue.dispose();

		iCopiedOutputImage.flush();

		return iReturnValue;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	//Blur thumbnail image
	//////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage makeScaleCenterCropBlur( BufferedImage pBlurImage,
												   int pResizeWidth,
												   int pResizeHeight)
	{
		//Generate blur image
		BufferedImage iCopiedOutputImage = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight, BufferedImage.TYPE_INT_ARGB);
		// Output always has the canvas size, whatever resize size is asked for; the scaled image
		// is shifted so its center matches the canvas center.
		BufferedImage iBlurredImage = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight, BufferedImage.TYPE_INT_ARGB);
		Image iResizedImage = pBlurImage.getScaledInstance(	pResizeWidth,
															pResizeHeight,
															Image.SCALE_SMOOTH);
		// Offsets are half the excess; a 1280x1280 resize on a 1280x720 canvas gives (0, 280), so
		// 280 rows are cut from top and bottom.
		int iOffsetX = (pResizeWidth - mImageToVideoWidth) / 2;
		int iOffsetY = (pResizeHeight - mImageToVideoHeight) / 2;
		(iCopiedOutputImage.createGraphics()).drawImage( iResizedImage, -iOffsetX, -iOffsetY, null );
		iResizedImage.flush();
		GaussianFilter iGaussianFilter = new GaussianFilter();
		// Math.random() is in [0,1), so the subtracted part is 0 to 20 and the blur radius varies
		// per render between 80 and 100.
		iGaussianFilter.setRadius( 100 -
								   (int) ( (double) ((double) Math.random() * 21.0 )) );
		iGaussianFilter.filter(iCopiedOutputImage, iBlurredImage);
		iCopiedOutputImage.flush();

		//return Image
		return iBlurredImage;

	}



	//////////////////////////////////////////////////////////////////////////////////////
	//Set mask to profile image
	//////////////////////////////////////////////////////////////////////////////////////
	public static BufferedImage setMaskProfile( BufferedImage pImage )
	{
		// Copies the image, then draws the mask_profile.png overlay scaled to the same size on
		// top; output size matches the input.
		int iWidth = pImage.getWidth();
		int iHeight = pImage.getHeight();

		BufferedImage iReurnImage = new BufferedImage( iWidth, iHeight, BufferedImage.TYPE_INT_ARGB );
		BufferedImage iRectangleImg = null;

		try {
			// A read failure leaves the overlay null; it is used right after without a check.
			iRectangleImg = ImageIO.read( new File( Tool_Server.getTsVideoPath() + "mask_profile.png" ) );
		} catch (Exception e) {

		}

		Image iScailedRectangleImg = iRectangleImg.getScaledInstance(iWidth, iHeight, Image.SCALE_SMOOTH);

		Graphics2D iGReturnImage = iReurnImage.createGraphics();
		iGReturnImage.drawImage( pImage, 0, 0, null );
		iGReturnImage.drawImage(iScailedRectangleImg, 0, 0, null );

		iGReturnImage.dispose();
		iReurnImage.flush();

		return iReurnImage;
	}


	//////////////////////////////////////////////////////////////////////////////////////
	//Set mask to thumbnail image
	//////////////////////////////////////////////////////////////////////////////////////
	public static BufferedImage setMaskThumbnail( BufferedImage pImage )
	{
		// Same overlay scheme as setMaskProfile but with mask_thumbnail.png; also called from the
		// static setTimeImage.
		int iWidth = pImage.getWidth();
		int iHeight = pImage.getHeight();

		BufferedImage iReurnImage = new BufferedImage( iWidth, iHeight, BufferedImage.TYPE_INT_ARGB );
		BufferedImage iRectangleImg = null;

		try {
			iRectangleImg = ImageIO.read( new File( Tool_Server.getTsVideoPath() + "mask_thumbnail.png" ) );
		} catch (Exception e) {

		}

		Image iScailedRectangleImg = iRectangleImg.getScaledInstance(iWidth, iHeight, Image.SCALE_SMOOTH);

		Graphics2D iGReturnImage = iReurnImage.createGraphics();
		iGReturnImage.drawImage( pImage, 0, 0, null );
		iGReturnImage.drawImage(iScailedRectangleImg, 0, 0, null );

		iGReturnImage.dispose();
		iReurnImage.flush();

		return iReurnImage;
	}



	//////////////////////////////////////////////////////////////////////////////////////
	//Set nickname, title
	//////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage setText( Graphics2D pG,
								   Server_PeriodicServer_Encoder.QueueData pDataObj,
								   int pWidthValue )
	{
		// Builds a transparent strip with singer and title icons, labels and truncated values,
		// then applies a drop shadow and returns that new image; it draws nothing on pG, which is
		// used only to measure text.
		final BufferedImage iTitleImg = getTitleImg();
		final BufferedImage iNicknameImg = getSingerImg();

		// Font sizes scale from a 480-high base; at 720 high the factor is 1.5, giving 33-point
		// values and 22-point labels.
		float iImageScalingFactor	= (float) ((float) pDataObj.mVideoHeight / (float) 480);
		int iFontSize_Content 		= (int) (22 * iImageScalingFactor);
		int iFontSize_Title			= (int) (15 * iImageScalingFactor);
		// Strip width is the video width minus pWidthValue; text may use that width minus the left
		// offset.
		int iWidth 					= mImageToVideoWidth - pWidthValue;
		final double iOffsetX 		= (double) ( 55 * mHeightRatio );
		// Values wider than this box are shortened with an ellipsis before drawing.
		final double iBoxWidth 		= ((double) iWidth - ( iOffsetX - 1.0 ) );

		final String iSinger = "Singer";
		final String iTitle	= "Title";

		Font iTitleFont = new Font( sFontName, Font.BOLD, iFontSize_Title );
		Font iContentFont = new Font( sFontName, Font.BOLD, iFontSize_Content );
		pG.setFont( iTitleFont );
		FontMetrics iFontMetricsTitle = pG.getFontMetrics();
		pG.setFont( iContentFont );
		FontMetrics iFontMetricsContent = pG.getFontMetrics();

		pG.setColor( new Color( 255, 255, 255 ) );

		String iNickName = pDataObj.mNickName;
		String iTheTitle = pDataObj.mTitle;

		Rectangle2D iStringBoundTitle = iFontMetricsTitle.getStringBounds( iSinger, pG );

		Rectangle2D iStringBoundNickname = iFontMetricsContent.getStringBounds( iNickName, pG );
		iNickName = getSubStringValue( iFontMetricsContent, pG, iNickName, iStringBoundNickname, (int) iBoxWidth );

		Rectangle2D iStringBoundsTitle = iFontMetricsTitle.getStringBounds( iTitle, pG );

		Rectangle2D iStringBoundContent = iFontMetricsContent.getStringBounds( iTheTitle, pG );
		iTheTitle = getSubStringValue( iFontMetricsContent, pG, iTheTitle, iStringBoundContent, (int) iBoxWidth );

		// The strip is 100 layout units high: the singer row at the top, the title row starting 55
		// units down.
		BufferedImage iCopiedOutputImage = new BufferedImage( iWidth, (int) (100 * mHeightRatio), BufferedImage
				.TYPE_INT_ARGB );
		Graphics2D iGCopiedOutputImage = iCopiedOutputImage.createGraphics();
		iGCopiedOutputImage.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );

		iGCopiedOutputImage.drawImage( iNicknameImg,
									   0,
									   0,
									   null );
		iGCopiedOutputImage.drawImage( iTitleImg,
									   0,
									   (int) (55 * mHeightRatio),
									   null );

		// Labels and values both start 55 units in, right of the icons.
		float iStarGetStringX = (float) iOffsetX;
		float iStarGetStringY = (float) iStringBoundTitle.getHeight();


		iGCopiedOutputImage.setFont( iTitleFont );
		iGCopiedOutputImage.drawString( iSinger, iStarGetStringX, iStarGetStringY);
		// Value baseline sits below the label by the nickname's text height plus 5 pixels; the
		// title row follows the same rule from its 55-unit start.
		iStarGetStringY +=  iStringBoundNickname.getHeight() + 5;
		iGCopiedOutputImage.setFont( iContentFont );
		iGCopiedOutputImage.drawString( iNickName, iStarGetStringX, iStarGetStringY);

		// Resets to the second row; the int cast drops the fraction of 55 * mHeightRatio before
		// the label height is added.
		iStarGetStringY = (int) (55 * mHeightRatio) + (float) iStringBoundsTitle.getHeight();
		iGCopiedOutputImage.setFont( iTitleFont );
		iGCopiedOutputImage.drawString( iTitle, iStarGetStringX, iStarGetStringY);
		iStarGetStringY +=  iStringBoundContent.getHeight() + 5;
		iGCopiedOutputImage.setFont( iContentFont );
		iGCopiedOutputImage.drawString(iTheTitle, iStarGetStringX, iStarGetStringY);


		// Shadow settings are angle 120, distance 5 and opacity 0.51; filter returns the shadowed
		// copy used as the result.
		ShadowFilter iShadowFilter = new ShadowFilter();
		iShadowFilter.setAngle(120);
		iShadowFilter.setDistance(5);
		iShadowFilter.setOpacity((float) 0.51);

		BufferedImage iTextImg = iShadowFilter.filter( iCopiedOutputImage, null );

		iCopiedOutputImage.flush();
		iTitleImg.flush();
		iNicknameImg.flush();

		return iTextImg;
	}


	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get title icon image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getTitleImg()
	{
		// Icon side is 43 layout units; on a read failure the blank transparent square of that
		// size is still returned.
		int iIconSize = (int) (43 * mHeightRatio);
		BufferedImage iReturnValue	= new BufferedImage( iIconSize, iIconSize, BufferedImage.TYPE_INT_ARGB );

		BufferedImage iTempImage;
		try
		{
			iTempImage 		= ImageIO.read(new File( Tool_Server.getTsVideoPath() + "title.png" ));
			Image iResize 	= iTempImage.getScaledInstance(( iIconSize ), ( iIconSize ), Image.SCALE_SMOOTH);
			iReturnValue.getGraphics().drawImage(iResize, 0, 0, null);
			iTempImage.flush();
		}
		catch ( IOException iEX )
		{
		}
		return iReturnValue;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get nickname icon image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getSingerImg()
	{
		// Same sizing and failure behaviour as getTitleImg, using singer.png.
		int iIconSize = (int) (43 * mHeightRatio);
		BufferedImage iReturnValue	= new BufferedImage( iIconSize, iIconSize, BufferedImage.TYPE_INT_ARGB );

		BufferedImage iTempImage;
		try
		{
			iTempImage 		= ImageIO.read(new File( Tool_Server.getTsVideoPath() + "singer.png" ));
			Image iResize 	= iTempImage.getScaledInstance(( iIconSize ), ( iIconSize ), Image.SCALE_SMOOTH);
			iReturnValue.getGraphics().drawImage(iResize, 0, 0, null);
			iTempImage.flush();
		}
		catch ( IOException iEX )
		{
		}
		return iReturnValue;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get cover image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getCoverImg()
	{
		// Returns null if reading or scaling fails, since the result is only created inside the
		// try.
		BufferedImage iReturnValue	= null;

		BufferedImage iTempImage;
		try
		{
			iTempImage 		= ImageIO.read(new File( Tool_Server.getTsVideoPath() + "cover.png" ));
			// Scaled to a square of the video width, not the video height.
			Image iResize 	= iTempImage.getScaledInstance( mImageToVideoWidth , mImageToVideoWidth, Image.SCALE_SMOOTH);
			iReturnValue 	= new BufferedImage( mImageToVideoWidth, mImageToVideoWidth, BufferedImage.TYPE_INT_ARGB  );
			iReturnValue.createGraphics().drawImage(iResize, 0, 0, null);

			iResize.flush();
			iTempImage.flush();
		}
		catch ( Exception iEX )
		{
		}
		return iReturnValue;
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get black background image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getBlackBgImg()
	{
		// Same as getCoverImg with black_bg.png: width-by-width square, null on any failure.
		BufferedImage iReturnValue	= null;

		BufferedImage iTempImage;
		try
		{
			iTempImage 		= ImageIO.read(new File( Tool_Server.getTsVideoPath() + "black_bg.png" ));
			Image iResize 	= iTempImage.getScaledInstance( mImageToVideoWidth , mImageToVideoWidth, Image.SCALE_SMOOTH);
			iReturnValue 	= new BufferedImage( mImageToVideoWidth, mImageToVideoWidth, BufferedImage.TYPE_INT_ARGB  );
			iReturnValue.createGraphics().drawImage(iResize, 0, 0, null);

			iResize.flush();
			iTempImage.flush();
		}
		catch ( Exception iEX )
		{
		}
		return iReturnValue;
	}



	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get logo image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getLogoImg( String pLanguageISOCode, E_ImageType pType )
	{
		// Language code for the logo file name: "cn" in a "cn-" availability zone, otherwise "ko"
		// for Korean and "en" for any other code. If the lookup throws, including on a null code,
		// "ko" is kept.
		String iLanguageCode = "ko";

		try
		{
			final boolean isStarEnApp = EC2MetadataUtils.getAvailabilityZone().startsWith( "cn-" );

			if ( isStarEnApp )
			{
				iLanguageCode = "cn";
			}
			else
			{
				iLanguageCode = pLanguageISOCode.toLowerCase().equals( "ko" ) ? pLanguageISOCode.toLowerCase() : "en";
			}
		}
		catch ( Exception iEX ){}

		int iWidth = 0;
		int iHeight = 0;

		BufferedImage iReturnValue	= null;
		BufferedImage iTempImgForLA;
		try
		{
			iTempImgForLA = ImageIO.read(new File( Tool_Server.getTsVideoPath() + "logo_" + iLanguageCode + ".png" ));
			switch( pType )
			{
				case Wide:
					// Wide logo is 120x50 layout units, so 240x100 at ratio 2.0; Square uses 1.495
					// times those units.
					iWidth	= (int) ( (double) ( 120 *  mHeightRatio ) );
					iHeight	= (int) ( (double) ( 50  *  mHeightRatio ) );
					break;
				case Square:
					iWidth	= (int) ( (double) ( (double) 1.495 * (double) 120 * mHeightRatio ) );
					iHeight	= (int) ( (double) ( (double) 1.495 * (double) 50  * mHeightRatio ) );
					break;
				default:
					break;
			}
			Image iResizeForLA = iTempImgForLA.getScaledInstance(iWidth, iHeight, Image.SCALE_SMOOTH);
			iReturnValue = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_ARGB);
			iReturnValue.getGraphics().drawImage(iResizeForLA, 0, 0, null);
			iTempImgForLA.flush();
			iResizeForLA.flush();;
		}
		catch ( IOException iEX )
		{
		}
		// Null is returned when the file read throws an IOException.
		return iReturnValue;
	}



	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get my echo icon image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	private BufferedImage getMyEchoImg( E_ImageType pType )
	{
		// Only the Wide type gets a size (68x95 units); the constructor calls this only in the
		// Wide branch.
		int iWidth = 0;
		int iHeight = 0;

		BufferedImage iReturnValue	= null;
		BufferedImage iTempImgForLA;
		try
		{
			iTempImgForLA = ImageIO.read(new File( Tool_Server.getTsVideoPath() + "myecho_icon.png") );
			switch( pType )
			{
				case Wide:
					iWidth	= (int) ( (double) ( 68  *  mHeightRatio ) );
					iHeight	= (int) ( (double) ( 95  *  mHeightRatio ) );
					break;
				default:
					break;
			}
			Image iResizeForLA = iTempImgForLA.getScaledInstance(iWidth, iHeight, Image.SCALE_SMOOTH);
			iReturnValue = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_ARGB);
			iReturnValue.getGraphics().drawImage(iResizeForLA, 0, 0, null);
			iTempImgForLA.flush();
			iResizeForLA.flush();;
		}
		catch ( IOException iEX )
		{
		}
		return iReturnValue;
	}


	/////////////////////////////////////////////////////////////////////////////////////////////////////
	// Get time background image
	/////////////////////////////////////////////////////////////////////////////////////////////////////
	public static BufferedImage getTimeBgImg( int pDuration, float pImageRatio )
	{
		// Builds the duration badge: time_bg.png scaled to 72x28 units with white bold mm:ss text
		// centered on it; returns null when the background read throws an IOException.
		BufferedImage iReturnValue = null;
		int iWidth = (int) (72 * pImageRatio);
		int iHeight = (int) (28 * pImageRatio);
		BufferedImage iTempImage;
		Image iResizeForLA;

		final String iTimeText 	= getTimeString( pDuration );

		try
		{
			iTempImage = ImageIO.read( new File( Tool_Server.getTsVideoPath() + "time_bg.png" ) );
			iResizeForLA = iTempImage.getScaledInstance( iWidth, iHeight, Image.SCALE_SMOOTH );
			iReturnValue = new BufferedImage( iWidth, iHeight, BufferedImage.TYPE_INT_ARGB );

			Graphics2D iGReturnValue = iReturnValue.createGraphics();
			iGReturnValue.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Font size is ratio * 330 / 480 * 22; with ratio 2.208 that is about 33.4, cast to
			// 33.
			Font iTimeFont = new Font(sFontName, Font.BOLD, (int) (pImageRatio * 330 / 480 * 22));
			iGReturnValue.setFont( iTimeFont );
			FontMetrics iFontMetricsForTime = iGReturnValue.getFontMetrics();

			final Rectangle2D iTextContent = iFontMetricsForTime.getStringBounds( iTimeText, iGReturnValue );

			iGReturnValue.setColor(Color.WHITE);

			// Horizontal centering uses the measured width; the baseline is set halfway between
			// the badge height and half the text height, about 0.5 * height + 0.25 * textHeight.
			int iX = (int) ( ((double)iWidth - iTextContent.getWidth())/2 );
			int iY = (int) ( ((double)iHeight + (iTextContent.getHeight()/2)) / 2 );

			iGReturnValue.drawImage   (iResizeForLA, 0,0, null);
			iGReturnValue.drawString  (iTimeText, iX, iY);

			iTempImage.flush();
			iResizeForLA.flush();;
		}
		catch ( IOException iEX )
		{
		}
		return iReturnValue;
	}

	/**
	 * Temp file for a posting's downloaded profile image; the constructor deletes this same path
	 * after writing.
	 */
	public static String getTemp_User_Image( final long pPostingUUID )
	{
		return getTemp_Posting_User_Path() + pPostingUUID + "_user_image";
	}

	/**
	 * Returns the one default profile image path; the gender argument does not change the result.
	 */
	public static String getTemp_Posting_User_Image_Default( final String pGender )
	{
		return Tool_Server.getTsVideoPath() + "profilethumbnail_default.png";
	}

	/**
	 * Prefix for temp file names: the temp directory followed by "/Temp_".
	 */
	public static String getTemp_Posting_User_Path()
	{
		return Tool_Server.getDir_Temp()+"/Temp_";
	}

	/**
	 * Formats seconds as two-digit minutes and seconds, keeping minutes modulo 60: 125 gives
	 * "02:05" and 3725 (62 minutes) gives "02:05".
	 */
	public static String getTimeString( final int pDurationSec )
	{
		return "" + String.format( "%02d:%02d",
								   (pDurationSec/60)%60,
								   pDurationSec %60 );
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// Shorten text with an ellipsis until it fits the given width
	//////////////////////////////////////////////////////////////////////////////////////
	private String getSubStringValue( FontMetrics pFontMetrics,
									  Graphics2D pG,
									  String pTextValue,
									  Rectangle2D pStringBoundsValue,
									  int pWidthValue )
	{
		// Loops until the text fits pWidthValue; the starting bounds come from the caller, so they
		// must measure pTextValue with the same metrics.
		String iValue = pTextValue;
		Rectangle2D iRectangle2D = pStringBoundsValue;
		while( iRectangle2D.getWidth() > pWidthValue )
		{
			// Cutting four characters and adding three dots shortens the text by one character
			// each pass, keeping the ellipsis: "abcdefgh" becomes "abcd...", then "abc...", then
			// "ab...".
			iValue = iValue.substring( 0, iValue.length()-4 ) +
					 "...";
			iRectangle2D = pFontMetrics.getStringBounds( iValue, pG );
			// Stops once the text is shorter than four characters ("..." alone), even if it still
			// does not fit.
			if( iValue.length() < 4 )
				break;
		}

		return iValue;
	}

}
