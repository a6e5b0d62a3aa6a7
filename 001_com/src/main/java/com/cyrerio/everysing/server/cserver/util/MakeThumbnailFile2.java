/*
 * Renders JPEG thumbnails for a song posting and does related image edits. The constructor takes a
 * queued encode job and picks a layout from E_ImageType. It sets the two scale ratios against that
 * layout's base size, then fetches the poster's profile picture and turns it into a round avatar
 * with a white ring. It lays the avatar over a blurred, masked copy of itself, adds overlays and
 * text, flattens to RGB and writes the destination JPEG. The private helpers read mWidthRatio and
 * mHeightRatio, so they only size things correctly after the constructor has set them. The static
 * helpers work on files directly; getTimeBgImg, and through it setTimeImage, draws with the static
 * mFont that the constructor loads.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.amazonaws.util.EC2MetadataUtils;
import com.cyrerio.everysing.server.cperiodicserver.Server_PeriodicServer_Encoder;
import com.cyrerio.everysing.server.cserver.Tool_AWS;
import com.cyrerio.everysing.server.cserver.Tool_Server;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.structure.Tool_Common;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.apache.commons.io.FileUtils;

public class MakeThumbnailFile2 
{

	/**
	 * Font family name used only by setText, which builds its fonts by name instead of from the
	 * loaded font file.
	 */
	public static String sFontName = "NanumGothic";
	/**
	 * Static and shared by every instance. Each constructor call reloads it from the font file,
	 * and the static getTimeBgImg draws with it, so it is null until the first construction.
	 */
	public static java.awt.Font mFont;

	/**
	 * Output canvas size in pixels, copied from the job; the layer buffers and the final JPEG in
	 * each layout are allocated at this size.
	 */
	public int mImageToVideoWidth = 0;
	public int mImageToVideoHeight = 0;
	
	/**
	 * Output size divided by the layout's base size (640x360 Wide, 489x489 Square, 568x640
	 * Portrait). Design-time pixel values are multiplied by these; for a 1280x720 Wide job both
	 * are 2.0.
	 */
	public float mWidthRatio = 0;
	public float mHeightRatio = 0;

	public File mDestinationFile;
	
	/**
	 * Selects the layout branch in the constructor. Duet has no branch there, so constructing with
	 * it only loads the font and writes no file.
	 */
	public enum E_ImageType
	{
		Wide, Square, Duet, Portrait
	}
	
	/**
	 * All work happens during construction; the instance only carries the size and ratios while
	 * one thumbnail is drawn. A font loading failure propagates out as an exception, while most
	 * asset and download failures are caught inside the helpers.
	 */
	public MakeThumbnailFile2(Server_PeriodicServer_Encoder.QueueData QueueData, File DestinationFile, E_ImageType eType, boolean hideTime) throws Exception
	{
		System.out.println("Make Thumbnail");
		
		mImageToVideoWidth = QueueData.mVideoWidth;
		mImageToVideoHeight = QueueData.mVideoHeight;
		mDestinationFile = DestinationFile;
		
		// Loaded before the layout switch because the text and time badge drawing below derive
		// their fonts from it; a missing or unreadable font file aborts construction.
		mFont = java.awt.Font.createFont(Font.TRUETYPE_FONT, new File(Tool_Server.getTsVideoPath() + "NotoSansCJKkr_Regular.ttf"));
		
		switch(eType) {
		case Wide: {

			// Worked case: a 1280x720 job gives ratios 2.0 and 2.0, so the 140 base-pixel avatar
			// comes out 280 px and the 25-pixel gaps become 50 px.
			mWidthRatio = (float)mImageToVideoWidth / 640;  //640너비가 베이스임

			mHeightRatio = (float)mImageToVideoHeight / 360; //360높이가 베이스임

			BufferedImage UserOrigin = null;
			BufferedImage DuetOrigin = null;
			BufferedImage DuetRound = null;
			BufferedImage  DuetMask = null;

			// In a duet both profile pictures are fetched. The partner's round crop uses the
			// poster's image height as its arc, and both images come back at the same size, so
			// both circles match.
			if (QueueData.mDuetType == E_DuetType.Duet) {
				UserOrigin = getUserImage(QueueData, eType, false); // User Image
				DuetOrigin = getUserImage(QueueData, eType, true); // Origin User Image
				DuetRound = makeRoundedCorner(DuetOrigin, UserOrigin.getHeight()); // Origin Round
				DuetMask = setMaskProfile(DuetRound); // Origin Mask
			} else {
				UserOrigin = getUserImage(QueueData, eType, false);
			}

			// An arc equal to the full height turns the square avatar into a circle with a white
			// ring; the mask asset is then laid over it.
			BufferedImage UserRound = makeRoundedCorner(UserOrigin, UserOrigin.getHeight());
			BufferedImage UserMask = setMaskProfile(UserRound); //User Mask

			// Width is passed for both target sides because the avatar is square. For a 1280x720
			// canvas the picture is scaled to 1280x1280 and shifted up by (1280-720)/2 = 280,
			// which keeps its vertical center.
			BufferedImage BgBluring = makeScaleCenterCropBlur(UserOrigin, mImageToVideoWidth, mImageToVideoWidth); //  Bg Blur

			BufferedImage logo = getLogoImg(QueueData.mLanguage.getISOCode(), eType);

			// Layers are drawn into this ARGB buffer so transparent assets blend. It is then
			// flattened onto the RGB image, because JPEG stores no alpha.
			BufferedImage bufferTotal = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight
					, BufferedImage.TYPE_INT_ARGB);

			BufferedImage img = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight
					, BufferedImage.TYPE_INT_RGB);

			// The cover is scaled to a width-by-width square, so on a landscape canvas its lower
			// part falls outside and is clipped.
			BufferedImage cover = getCoverImg();

			java.awt.Graphics2D g = bufferTotal.createGraphics();

			// Later draws cover earlier ones. The order is blur, cover, plus sign, avatars, logo,
			// badges, then text, and reordering changes what stays visible.
			g.drawImage(BgBluring, 0, 0, null); //왼쪽 위에서 0,0 즉, 맨 뒤에 깔린다.

			g.drawImage(cover, 0, 0, null);

			// Offset that centers the avatar vertically. The avatars are drawn 2 base pixels
			// lower, and the nickname baselines below are measured from this same offset.
			int userY = (BgBluring.getHeight() - UserMask.getHeight()) / 2;

			BufferedImage plus = null;

			// The plus sign is centered and the two avatars sit 25 base pixels to either side of
			// it. Part 1 puts the poster on the left and the original singer on the right; any
			// other part value swaps them.
			if(QueueData.mDuetType == E_DuetType.Duet) {
				plus = getPlusImg(eType);

				int plusX = (BgBluring.getWidth() - plus.getWidth()) / 2;
				int plusY = (BgBluring.getHeight() - plus.getHeight()) / 2;

				g.drawImage(plus, plusX , plusY, null);

				if (QueueData.mPart == 1) {

					// At 640x360 (ratio 1) the plus sign is 30 px, so plusX = 305. The left avatar
					// goes at 305 - 140 - 25 = 140 and the right one at 305 + 30 + 25 = 360.
					int userX = (int) (plusX - UserMask.getWidth() - (mWidthRatio * 25));

					g.drawImage(UserMask, userX , (int) (userY + (2*mHeightRatio)) , null);

					userX = (int) ((plusX + plus.getWidth()) + (mWidthRatio * 25));
					g.drawImage(DuetMask, userX , (int) (userY + (2*mHeightRatio)) , null);

				} else {
					int y = (int) (userY + (2*mHeightRatio));

					int x = (int) ((plusX + plus.getWidth()) + (mWidthRatio * 25));
					g.drawImage(UserMask, x, y, null);
					x = (int) (plusX - UserMask.getWidth() - (mWidthRatio * 25));

					g.drawImage(DuetMask, x, y, null);
				}

			}
			else{
				// With no duet, the single avatar is centered horizontally.
				int x = (BgBluring.getWidth() - UserMask.getWidth()) / 2;
				int y = (int) (userY + (2*mHeightRatio));
				g.drawImage(UserMask, x, y , null);
			}

			// The logo sits at the top right, 30 base pixels from the right edge and 24 from the
			// top.
			g.drawImage(logo, (int) (BgBluring.getWidth() - logo.getWidth() - (mWidthRatio*30)), (int) (24*mHeightRatio), null);

			BufferedImage myEcho = null;
			// The null check comes first so a job with no effect type skips the badge; only the
			// exact value "User" shows it.
			if (QueueData.mPostingFXType != null && QueueData.mPostingFXType.equals("User")) {
				myEcho = getMyEchoImg(eType);
				g.drawImage(myEcho, (int) (30*mHeightRatio), 0, null);
				System.out.println("User !!!!!!!!");
			}

			BufferedImage singWithStar = null;
			// The star badge is drawn only for duets whose sing user type is SingWithStar, at the
			// top-left corner.
			if (QueueData.mDuetType == E_DuetType.Duet && QueueData.mSingUserType == E_SingUserType.SingWithStar) {
				singWithStar = getSingWithStar(eType);
				g.drawImage(singWithStar, 0, 0, null);
			}

			// The title is drawn in bold 26 pt, cut to 22 characters plus two dots, and centered
			// horizontally.
			g.setFont(mFont.deriveFont(java.awt.Font.BOLD, 26));

			java.awt.FontMetrics fontMetrics = g.getFontMetrics();
			String drawTitleName = QueueData.mTitle;

			if (QueueData.mTitle.length() > 22) {
				drawTitleName = QueueData.mTitle.substring(0, 22) + "..";
			}

			java.awt.geom.Rectangle2D titleSize = fontMetrics.getStringBounds(drawTitleName, g);
			
			
			// Subtracting and re-adding the bounds height cancels out, so the title baseline lands
			// at 88 base pixels from the top.
			g.drawString(drawTitleName, (float) (((float) BgBluring.getWidth() - titleSize.getWidth()) / 2)
					, (float) ((float) (88*mHeightRatio - titleSize.getHeight())
							+ titleSize.getHeight()));


			g.setFont(mFont.deriveFont(java.awt.Font.PLAIN, 22));
			fontMetrics = g.getFontMetrics();

			// Both nicknames are cut to 15 characters plus two dots, and each is centered under
			// its own avatar. The x positions here must mirror the avatar placement above for the
			// same mPart.
			if (QueueData.mDuetType == E_DuetType.Duet) {

				String userNick = QueueData.mNickName;
				if(QueueData.mNickName.length() > 15) {  //Duet닉네임 길이
					userNick = QueueData.mNickName.substring(0,15) + "..";

				}

				String durNick = QueueData.mOriginalNickName;
				if(QueueData.mOriginalNickName.length() > 15) {
					durNick = QueueData.mOriginalNickName.substring(0, 15) + "..";
				}
				if (QueueData.mPart == 1) {

					java.awt.geom.Rectangle2D nickUser = fontMetrics.getStringBounds(userNick, g);

					java.awt.geom.Rectangle2D durUser = fontMetrics.getStringBounds(durNick, g);

					// These recompute the avatar x positions. (W - plusW) / 2 is integer division,
					// so it equals the plusX used when the avatars were drawn.
					float userX = (float) ((BgBluring.getWidth() - plus.getWidth()) / 2 - UserMask.getWidth() - (mWidthRatio*25));
					float durX = (float)((BgBluring.getWidth() - plus.getWidth()) / 2 + plus.getWidth() + (mWidthRatio*25));

					// Baseline is the avatar bottom plus the text height plus 11 base pixels. Both
					// names use the poster's text height, so they share one line.
					g.drawString(userNick, (float) (userX + (UserMask.getWidth() - nickUser.getWidth()) / 2),
							(float) (UserMask.getHeight() + userY + nickUser.getHeight() + (11*mHeightRatio)));

					g.drawString(durNick, (float) (durX + (UserMask.getWidth() - durUser.getWidth()) / 2),
							(float) (UserMask.getHeight() + userY + nickUser.getHeight() + (11*mHeightRatio)));
				} else {
					java.awt.geom.Rectangle2D nickUser = fontMetrics.getStringBounds(userNick, g);
					java.awt.geom.Rectangle2D durUser = fontMetrics.getStringBounds(durNick, g);

					float durX = (float)((BgBluring.getWidth() - plus.getWidth()) / 2 + plus.getWidth() + (mWidthRatio*25));

					float userX = (float) ((BgBluring.getWidth() - plus.getWidth()) / 2 - UserMask.getWidth() - (mWidthRatio*25));

					// In the swapped case the poster's name goes under the right avatar (durX) and
					// the partner's under the left one, matching the avatar swap above.
					g.drawString(userNick, (float) (durX + (UserMask.getWidth() - nickUser.getWidth()) / 2),
							(float) (UserMask.getHeight() + userY + nickUser.getHeight() + (11*mHeightRatio)));

					g.drawString(durNick, (float) (userX + (UserMask.getWidth() - durUser.getWidth()) / 2),
							(float) (UserMask.getHeight() + userY + nickUser.getHeight() + (11*mHeightRatio)));
				}

			} else {
				// The single singer's nickname is drawn at full length, without the 15-character
				// cut used for duets.
				java.awt.geom.Rectangle2D nickUser = fontMetrics.getStringBounds(QueueData.mNickName, g);
				g.drawString(QueueData.mNickName, (float) ((BgBluring.getWidth() - nickUser.getWidth()) / 2), (float) (UserMask.getHeight() + userY + nickUser.getHeight() + (11*mHeightRatio)));
			}

			g.setFont(mFont.deriveFont(java.awt.Font.PLAIN, 18));
			fontMetrics = g.getFontMetrics();

			// Built even when hideTime is set; it is only drawn when hideTime is false.
			String duration = getTimeString(QueueData.mDurationInSec);

			BufferedImage videoIcon = null;

			if (hideTime == false) {
				java.awt.geom.Rectangle2D time = fontMetrics.getStringBounds(duration, g);
				// The time is right-aligned, inset 23 base pixels from the right and the bottom;
				// both insets use mWidthRatio. In duets "by" plus the poster's nickname goes at
				// the bottom left with the same inset.
				g.drawString(duration, (float) (BgBluring.getWidth() - time.getWidth() - (mWidthRatio*23)), BgBluring.getHeight() - (mWidthRatio * 23));

				if(QueueData.mDuetType == E_DuetType.Duet) {
					g.drawString("by " + QueueData.mNickName, (float) (0 + (mWidthRatio*23)), (BgBluring.getHeight() - (mWidthRatio * 23)));
				}

				if (QueueData.mRecordMode == E_RecordMode.Video) {
					videoIcon = getVideoIcon(eType, mHeightRatio);
					// The video icon ends 12 height-ratio pixels plus 2 px before the time text's
					// left edge, and its bottom sits 14 base pixels above the canvas bottom.
					int x = (int) (BgBluring.getWidth() - time.getWidth() - (mWidthRatio*23) - (float) (mHeightRatio*12) - videoIcon.getWidth() - 2 );
					int y = (int) (BgBluring.getHeight() - videoIcon.getHeight() - (float) (mHeightRatio*14));

					g.drawImage(videoIcon, x, y, null);
				}
			}

			// Drawing with a black background color fills every transparent pixel with black while
			// the ARGB buffer is flattened into RGB.
			img.createGraphics().drawImage(bufferTotal, 0,0, Color.BLACK, null);

			// A fresh writer is fetched because writeJpeg disposes it after one use. Composed
			// thumbnails use quality 0.93, while the crop and combine helpers use 1.
			javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(0.93f);

			writeJpeg(writer, img, param, mDestinationFile);

			// flush releases cached pixel resources of each layer once the file is written; the
			// optional layers are checked for null because only some branches create them.
			UserRound.flush();
			BgBluring.flush();
			bufferTotal.flush();
			logo.flush();
			UserOrigin.flush();
			if(myEcho != null) myEcho.flush();
			if(singWithStar != null) singWithStar.flush();
			if(plus != null) plus.flush();
			if(DuetOrigin != null) DuetOrigin.flush();
			if(DuetRound != null) DuetRound.flush();
			if(DuetMask != null) DuetMask.flush();
			if(videoIcon != null) videoIcon.flush();

			// getUserImage may have downloaded the profile picture to this per-posting temp path.
			// It is removed after the JPEG is written, and the exists check covers runs where the
			// default picture was used instead.
			File deleteFile = new File(getTemp_User_Image(QueueData.mUserPostingUUID));
			System.out.println("End");

			if(deleteFile.exists()){
				deleteFile.delete();
			}

			break;
		}
		case Square: {

			// Square base is 489x489. At 978x978 both ratios are 2.0, so a solo avatar is 256 * 2
			// = 512 px.
			mWidthRatio = (float)mImageToVideoWidth / 489;

			mHeightRatio = (float)mImageToVideoHeight / 489;



			BufferedImage DuetUserOrigin = null;
			BufferedImage DuetOrigin = null;
			BufferedImage DuetRound = null;
			BufferedImage  DuetMask = null;

			// Duet avatars come back from getUserImage at 150 base pixels and solo ones at 256.
			// Both duet images are decoded into memory before the next download reuses the shared
			// temp path.
			if (QueueData.mDuetType == E_DuetType.Duet) {
				DuetUserOrigin = getUserImage(QueueData, eType, false); // User Image
				DuetOrigin = getUserImage(QueueData, eType, true); // Origin User Image
				DuetRound = makeRoundedCorner(DuetOrigin, DuetUserOrigin.getHeight()); // Origin Round
				DuetMask = setMaskProfile(DuetRound); // Origin Mask
			} else {
				DuetUserOrigin = getUserImage(QueueData, eType, false);
			}

			BufferedImage UserRound = makeRoundedCorner(DuetUserOrigin, DuetUserOrigin.getHeight());
			BufferedImage UserMask = setMaskProfile(UserRound); //User Mask

			// On a square canvas both offsets inside makeScaleCenterCropBlur are 0, so the whole
			// scaled picture is blurred.
			BufferedImage BgBluring = makeScaleCenterCropBlur(DuetUserOrigin, mImageToVideoWidth, mImageToVideoWidth); //  Bg Blur
			// Unlike Wide, the blurred background is covered by mask_thumbnail and a black overlay
			// rather than the cover image.
			BufferedImage BgBluringMask = setMaskThumbnail(BgBluring); //  Bg Mask

			BufferedImage bufferTotal = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight
					, BufferedImage.TYPE_INT_ARGB);

			BufferedImage img = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight
					, BufferedImage.TYPE_INT_RGB);

			// The time badge is scaled by 1.5 times the height ratio; at ratio 1 it is 108x42 px.
			BufferedImage timeBg = getTimeBgImg(QueueData.mDurationInSec, 1.5f*mHeightRatio);  //시간표시

			BufferedImage blackBg = getBlackBgImg();

			java.awt.Graphics2D g = bufferTotal.createGraphics();

			g.drawImage(BgBluringMask, 0, 0, null); //왼쪽 위에서 0,0 즉, 맨 뒤에 깔린다.

			g.drawImage(blackBg, 0, 0, null);

			BufferedImage plusImg = null;
			if(QueueData.mDuetType == E_DuetType.Duet) {
				plusImg = getPlusImg(eType);

				int plusX = (BgBluringMask.getWidth() - plusImg.getWidth()) / 2;
				// Vertical centering also uses the width; on a square canvas this equals centering
				// by height.
				int plusY = (BgBluringMask.getWidth() - plusImg.getHeight()) / 2;

				g.drawImage(plusImg, (plusX),(plusY), null);

				// Same part-based swap as Wide, but with a 22 base-pixel gap and no extra downward
				// shift of the avatars.
				if (QueueData.mPart == 1) {


					int userX = (int) (plusX - UserMask.getWidth() - (mWidthRatio * 22));
					int userY = (BgBluringMask.getHeight() - UserMask.getHeight()) / 2;

					g.drawImage(UserMask, (userX), (userY), null); //깔린 배경위에 출력

					userX = (int) ((plusX + plusImg.getWidth()) + (mWidthRatio * 22));

					g.drawImage(DuetMask, (userX), (userY), null);
				} else {
					int y = (BgBluringMask.getHeight() - UserMask.getHeight()) / 2;
					int x = (int) ((plusX + plusImg.getWidth()) + (mWidthRatio * 22));
					g.drawImage(UserMask, (x), (y), null);

					x = (int) (plusX - UserMask.getWidth() - (mWidthRatio * 22));

					g.drawImage(DuetMask, (x), (y), null);
				}
			}else{
				int x = (BgBluringMask.getWidth() - UserMask.getWidth()) / 2;
				int y = (BgBluringMask.getHeight() - UserMask.getHeight()) / 2;
				g.drawImage(UserMask, x, y , null);
			}

			// The badge goes at the top right, 22 base pixels from the right and 32 from the top.
			// Square draws no title, nickname or logo.
			if (hideTime == false)
					g.drawImage(timeBg, BgBluringMask.getWidth() - timeBg.getWidth() - (int) (22*mHeightRatio), (int) (32*mHeightRatio), null);


			img.createGraphics().drawImage(bufferTotal, 0,0, Color.BLACK, null);

			javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(0.93f);

			writeJpeg(writer, img, param, mDestinationFile);


			BgBluring.flush();
			BgBluringMask.flush();
			UserRound.flush();
			UserMask.flush();
			bufferTotal.flush();
			DuetUserOrigin.flush();
			timeBg.flush();
			blackBg.flush();
			if(plusImg != null) plusImg.flush();
			if(DuetOrigin != null) DuetOrigin.flush();
			if(DuetRound != null) DuetRound.flush();
			if(DuetMask != null) DuetMask.flush();

			File deleteFile = new File(getTemp_User_Image(QueueData.mUserPostingUUID));
			if(deleteFile.exists()){
				deleteFile.delete();
			}

			break;
		}
		case Portrait: {
			
			// Portrait base is 568x640. Only one centered 256-base-pixel avatar is drawn over the
			// masked, darkened blur, with no plus sign, text, logo or time.
			mWidthRatio = (float)mImageToVideoWidth / 568;
			mHeightRatio = (float)mImageToVideoHeight / 640;

			BufferedImage portraitUserOrigin = getUserImage(QueueData, eType, false);
			BufferedImage portraitUserRound = makeRoundedCorner(portraitUserOrigin,portraitUserOrigin.getHeight());
			BufferedImage portraitUserMask = setMaskProfile(portraitUserRound);

			// The full canvas size is passed here, so the square avatar is stretched to the canvas
			// aspect and both crop offsets are 0.
			BufferedImage portraitBgBluring = makeScaleCenterCropBlur(portraitUserOrigin, mImageToVideoWidth, mImageToVideoHeight);
			BufferedImage portraitBgMask = setMaskThumbnail(portraitBgBluring);

			BufferedImage portraitBufferlayer = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight
					, BufferedImage.TYPE_INT_ARGB);

			BufferedImage portraitBackUpBuffered = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight
					, BufferedImage.TYPE_INT_RGB);

			// An explicit size is given, unlike Square, so the black overlay covers a non-square
			// canvas.
			BufferedImage portraitBlackBg = getBlackBgImg(mImageToVideoWidth, mImageToVideoHeight);

			java.awt.Graphics2D portraitG = portraitBufferlayer.createGraphics();

			portraitG.drawImage(portraitBgMask, 0, 0, null); //왼쪽 위에서 0,0 즉, 맨 뒤에 깔린다.

			portraitG.drawImage(portraitBlackBg, 0, 0, null); //깔린 배경위에 출력

			int x = (portraitBgMask.getWidth() - portraitUserMask.getWidth()) / 2;
			int y = (portraitBgMask.getHeight() - portraitUserMask.getHeight()) / 2;

			portraitG.drawImage(portraitUserMask, x, y, null);
			
			

			portraitBackUpBuffered.createGraphics().drawImage(portraitBufferlayer, 0,0, Color.BLACK, null);

			javax.imageio.ImageWriter portraitWriter = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam portraitParam = portraitWriter.getDefaultWriteParam();
			portraitParam.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			portraitParam.setCompressionQuality(0.93f);

			writeJpeg(portraitWriter, portraitBackUpBuffered, portraitParam, mDestinationFile);


			portraitBufferlayer.flush();

			portraitBgBluring.flush();
			portraitBgMask.flush();
			portraitUserOrigin.flush();
			portraitUserRound.flush();
			portraitUserMask.flush();
			
			File userDeletFile = new File(getTemp_User_Image(QueueData.mUserPostingUUID));
			if(userDeletFile.exists()){
				userDeletFile.delete();
			}

			break;
		}
		}

	}
	
	/**
	 * Square variant: width is used for both sides, matching the width-by-width background layers.
	 */
	private BufferedImage getBlackBgImg() {
		return getBlackBgImg(mImageToVideoWidth, mImageToVideoWidth);
	}

	/**
	 * Writes one image with the given params, then closes the stream and disposes the writer in
	 * finally, even when writing throws. A writer passed here can't be reused, so each caller
	 * fetches a new one.
	 */
	static void writeJpeg(javax.imageio.ImageWriter writer, BufferedImage image, javax.imageio.ImageWriteParam param, File file) throws IOException {
		javax.imageio.stream.FileImageOutputStream output = new javax.imageio.stream.FileImageOutputStream(file);
		try {
			writer.setOutput(output);
			writer.write(null, new javax.imageio.IIOImage(image, null, null), param);
		} finally {
			output.close();
			writer.dispose();
		}
	}
	
	/**
	 * Scales cover.png to a width-by-width square. Every exception is swallowed, so the result is
	 * null when the asset can't be read.
	 */
	private BufferedImage getCoverImg() {
		BufferedImage coverImgImage = null;
		
		try {
			BufferedImage coverImg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "cover.png"));
			Image coverImageScale = coverImg.getScaledInstance(mImageToVideoWidth, mImageToVideoWidth, Image.SCALE_SMOOTH);

			coverImgImage = new BufferedImage(mImageToVideoWidth, mImageToVideoWidth, BufferedImage.TYPE_INT_ARGB);

			coverImgImage.createGraphics().drawImage(coverImageScale, 0, 0, null);
			coverImageScale.flush();
			coverImg.flush();

		} catch (Exception e) {
			
		}
		return coverImgImage;
	}
	/**
	 * Cover-style crop: scales by the larger of the two ratios so the source fills w x h, then
	 * centers it. A 1000x500 source cropped to 640x720 uses ratio 1.44, scales to 1440x720 and is
	 * drawn at x = -400.
	 */
	public static BufferedImage getCropImg(BufferedImage src, int w, int h) {

		double ratioW = (double) w / src.getWidth();
		double ratioH = (double) h / src.getHeight();
		double ratio = ratioW > ratioH ? ratioW : ratioH;

		int width = (int) (ratio * src.getWidth());
		int height = (int) (ratio * src.getHeight());

		// Only the overflowing axis gets a centering offset; the other axis fits exactly and stays
		// at 0.
		int x = width > w ? (width - w) / 2 : 0;
		int y = height > h ? (height - h) / 2 : 0;

		BufferedImage dest = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

		Image image = src.getScaledInstance(width, height, Image.SCALE_SMOOTH);

		dest.getGraphics().drawImage(image, -x, -y, width, height, null);

		return dest;

	}
	
	/**
	 * Only Korean gets its own logo; any other code, such as "JA", uses "en", and a null code
	 * falls back to "ko" through the caught exception.
	 */
	private BufferedImage getLogoImg(String isoCode, E_ImageType eType) {
		BufferedImage logoImgImage = null;

		String curISO = "ko";

		try {
			curISO = "ko".equals(isoCode.toLowerCase()) ? isoCode.toLowerCase() : "en";
		}catch(Exception e) {
			curISO = "ko";
		}

		try {
			BufferedImage logoImg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "logo_" + curISO + ".png"));

			int logoWidth = 0;
			int logoHeight = 0;

			// Wide makes the logo 120x50 base pixels and Square makes it 179.4x74.75, both scaled
			// by the height ratio.
			switch(eType) {
			case Square:
				logoWidth = (int) (mHeightRatio * 179.39999999999998);
				logoHeight = (int) (mHeightRatio * 74.75);
				break;

			case Wide:
				logoWidth = (int) (120*mHeightRatio);
				logoHeight = (int) (50*mHeightRatio);
				break;
			}

			Image logoScaleImg = logoImg.getScaledInstance(logoWidth, logoHeight, Image.SCALE_SMOOTH);

			logoImgImage = new BufferedImage(logoWidth, logoHeight, BufferedImage.TYPE_INT_ARGB);
			logoImgImage.getGraphics().drawImage(logoScaleImg, 0, 0, null);

			logoImg.flush();
			logoScaleImg.flush();
		} catch (IOException e) {
			
		}

		return logoImgImage;
	}

	/**
	 * Only Wide sets a size here (68x95 base pixels, scaled by the height ratio), and the
	 * constructor calls this only in its Wide branch. It returns null if the read throws.
	 */
	private BufferedImage getMyEchoImg(E_ImageType eType) {
		BufferedImage myEchoImgImage = null;

		try {
			BufferedImage myEchoImg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "myecho_icon.png"));

			int myEchoWidth = 0;
			int myEchoHeight = 0;

			switch(eType) {
			case Square:
				break;

			case Wide:
				myEchoWidth = (int) (68*mHeightRatio);
				myEchoHeight = (int) (95*mHeightRatio);
				break;
			}

			Image myEchoScaleImg = myEchoImg.getScaledInstance(myEchoWidth, myEchoHeight, Image.SCALE_SMOOTH);

			myEchoImgImage = new BufferedImage(myEchoWidth, myEchoHeight, BufferedImage.TYPE_INT_ARGB);
			myEchoImgImage.getGraphics().drawImage(myEchoScaleImg, 0, 0, null);

			myEchoImg.flush();
			myEchoScaleImg.flush();
		} catch (IOException e) {

		}

		return myEchoImgImage;
	}


	/**
	 * Square reads the "_s" variant at 23 base pixels, and Wide reads the plain file at 30. It
	 * returns null if the read throws.
	 */
	private BufferedImage getPlusImg(E_ImageType eType) {
		BufferedImage plusImgImage = null;

		try {
			String curName = eType == E_ImageType.Square ? "_s" : "";

			BufferedImage plusImg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "plus" + curName + ".png"));

			int plusWidth = 0;
			int plusHeight = 0;


			switch(eType) {
			case Square:
				plusWidth = (int) (23*mHeightRatio);
				plusHeight = (int) (23*mHeightRatio);
				break;

			case Wide:
				plusWidth = (int) (30*mHeightRatio);
				plusHeight = (int) (30*mHeightRatio);
				break;
			}

			Image plusScaleImg = plusImg.getScaledInstance(plusWidth, plusHeight, Image.SCALE_SMOOTH);

			plusImgImage = new BufferedImage(plusWidth, plusHeight, BufferedImage.TYPE_INT_ARGB);
			plusImgImage.getGraphics().drawImage(plusScaleImg, 0, 0, null);

			plusImg.flush();
			plusScaleImg.flush();
		} catch (IOException e) {

		}

		return plusImgImage;
	}

	/**
	 * Wide makes the badge 60.4 base pixels square, scaled by the height ratio; null is returned
	 * if the read throws.
	 */
	private BufferedImage getSingWithStar(E_ImageType eType) {
		BufferedImage singWithImgImage = null;

		try {
			BufferedImage starImg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "starbadge.png"));

			int starWidth = 0;
			int starHeight = 0;

			switch(eType) {
			case Square:
				break;

			case Wide:
				starWidth = (int) (60.4f*mHeightRatio);
				starHeight= (int) (60.4f*mHeightRatio);
				break;
			}

			Image starScaleImg = starImg.getScaledInstance(starWidth, starHeight, Image.SCALE_SMOOTH);

			singWithImgImage = new BufferedImage(starWidth, starHeight, BufferedImage.TYPE_INT_ARGB);
			singWithImgImage.getGraphics().drawImage(starScaleImg, 0, 0, null);

			starImg.flush();
			starScaleImg.flush();
		} catch (IOException e) {

		}

		return singWithImgImage;
	}

	/**
	 * Unlike the null-returning loaders, this returns an empty transparent 43-base-pixel layer
	 * when the read fails. Only setText uses it.
	 */
	private BufferedImage getSingerImg() {
		int widthSize = (int) (43*mHeightRatio);
		int heightSize = (int) (43*mHeightRatio);

		BufferedImage newTempLayer = new BufferedImage(widthSize, heightSize, BufferedImage.TYPE_INT_ARGB);
		try {
			BufferedImage image = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "singer.png"));

			Image newSinger = image.getScaledInstance(widthSize, heightSize, Image.SCALE_SMOOTH);
			newTempLayer.getGraphics().drawImage(newSinger, 0, 0, null);

			image.flush();

		} catch (IOException e) {
		}
		return newTempLayer;
	}

	/**
	 * Shortens value until its rendered width fits. Each pass drops four chars and appends three
	 * dots, so after the first pass the string shrinks by one char per pass: 20 chars become 19
	 * (16 + "...") and then 18. It stops early once the length falls below 4.
	 */
	private String getSubStringValue(java.awt.FontMetrics fontMetric, java.awt.Graphics2D g, String value, java.awt.geom.Rectangle2D valueSize, int width) {


		while (valueSize.getWidth() > width) {

			value = value.substring(0, value.length() - 4) + "...";

			valueSize = fontMetric.getStringBounds(value, g);

			if (value.length() < 4) break;
		}

		return value;
	}
	/**
	 * Returns the same bundled default picture path for any gender passed in.
	 */
	public static String getTemp_Posting_User_Image_Default(String gender) {

		
		return  Tool_Server.getTsVideoPath() + "profilethumbnail_default.png";
		
	}
	
	/**
	 * Common prefix for temp files in the server temp directory; callers append an id.
	 */
	public static String getTemp_Posting_User_Path() {
		
		return Tool_Server.getDir_Temp() + "/" + "Temp_"; 
	}
	
	
	/**
	 * Temp path for a downloaded profile picture. The constructor passes the posting id, so both
	 * duet downloads share one path.
	 */
	public static String getTemp_User_Image(long nUserID) {
		
		return getTemp_Posting_User_Path() + nUserID + "_user_image";
	}

	/**
	 * Builds the time badge: time_bg.png scaled to 72x28 times scalevar, with the time text drawn
	 * on it in white. It returns null if the asset read throws an IOException.
	 */
	public static BufferedImage getTimeBgImg(int nTime, float scalevar) {
		
		BufferedImage timeBgImg = null;
		try {
			BufferedImage mTimeBg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "time_bg.png"));

			
			int mTimeBgWidth = (int) (72*scalevar);
			int mTimeBgHeight = (int) (28*scalevar);

			Image mTimeBgImg = mTimeBg.getScaledInstance(mTimeBgWidth, mTimeBgHeight, Image.SCALE_SMOOTH);
			BufferedImage mBottomLayer = new BufferedImage(mTimeBgWidth, mTimeBgHeight, BufferedImage.TYPE_INT_ARGB);
			java.awt.Graphics2D g = mBottomLayer.createGraphics();

			g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON); 
			// Uses the shared static mFont at bold 22; only the badge size is scaled by scalevar,
			// not the font size.
			g.setFont(mFont.deriveFont(java.awt.Font.BOLD, 22));

			java.awt.FontMetrics fontMetrics = g.getFontMetrics();
			g.setColor(Color.WHITE);

			String timeString = getTimeString(nTime);

			java.awt.geom.Rectangle2D timeSize = fontMetrics.getStringBounds(timeString, g);

			g.drawImage(mTimeBgImg, 0, 0, null);
			// The text is centered horizontally. With scalevar 1.5 the badge is 42 px high, so a
			// string 30 px high gets baseline (15 + 42 + 2) / 2 = 29.
			g.drawString(timeString, (int) ((mTimeBgWidth - timeSize.getWidth()) / 2),
					(int) ((timeSize.getHeight() / 2 + mTimeBgHeight + 2) / 2));

			timeBgImg = mBottomLayer;

			mTimeBg.flush();
			
			mTimeBgImg.flush();
		}catch (IOException e) {

		}

		return timeBgImg;
	}

	/**
	 * Minutes wrap at 60 and hours are dropped, so 125 s gives "02:05" and 3725 s also gives
	 * "02:05".
	 */
	public static String getTimeString(int recordTime) {

		int nRecordSec = (recordTime) % 60;
		int nRecordMin = (recordTime / 60) % 60;

		return "" + String.format("%02d:%02d", nRecordMin, nRecordSec);
	}

	/**
	 * Same as getSingerImg but with the title icon; an empty transparent layer is returned if the
	 * read fails. Only setText uses it.
	 */
	private BufferedImage getTitleImg() {
		int widthSize = (int) (43*mHeightRatio);
		int heightSize = (int) (43*mHeightRatio);

		BufferedImage newTempLayer = new BufferedImage(widthSize, heightSize, BufferedImage.TYPE_INT_ARGB);
		try {
			BufferedImage titleImg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "title.png"));

			Image newTitle = titleImg.getScaledInstance(widthSize, heightSize, Image.SCALE_SMOOTH);
			newTempLayer.getGraphics().drawImage(newTitle, 0, 0, null);

			titleImg.flush();
		} catch (IOException e) {
		}

		return newTempLayer;
	}

	/**
	 * Finds the profile picture file for the poster, or for the original singer when isDuet is
	 * true. It then scales the picture into a square whose side depends on layout and duet, and
	 * returns it as ARGB.
	 */
	private BufferedImage getUserImage(Server_PeriodicServer_Encoder.QueueData QueueData, E_ImageType eType, boolean isDuet) {
		File userImageFile;
		userImageFile = new File(getTemp_User_Image(QueueData.mUserPostingUUID));	//임시파일
		boolean isCN_Region = false;
		try {
			// The region is read from EC2 instance metadata; if that lookup throws, the non-China
			// path is taken.
			isCN_Region = EC2MetadataUtils.getAvailabilityZone().startsWith("cn-");
		} catch (Exception e) {
			isCN_Region = false;
		}
		try{
			long nUserID = isDuet ? QueueData.mOriginalUserUUID : QueueData.mUserUUID;
			boolean isDefaultProfileImg = isDuet ? QueueData.mOriginalIsDefaultProfileImg : QueueData.mIsDefaultProfileImg;
			int nProfileImgTypeOrdinal = isDuet ? QueueData.mOriginalProfileImgIdx : QueueData.mProfileImgIdx;
			System.out.println("isOrigin : " + isDuet);
			System.out.println("isDefaultProfileImg : " + isDefaultProfileImg);
			
			// In China regions the 680-size picture is downloaded through a CloudFront signed URL
			// into the temp path; any failure switches to the bundled default picture.
			if(isCN_Region) {
				if (isDefaultProfileImg == true) {
					userImageFile = new File(getTemp_Posting_User_Image_Default(QueueData.mGender));
				} else {				
					try {
						String imgPath = Tool_AWS.createSignedURLForCloudFront(Tool_Common.getS3Key_User_Image(nUserID, nProfileImgTypeOrdinal, Tool_Common.E_SquareImageSize.S680));
						URL signedURL = new URL(imgPath);
						FileUtils.copyURLToFile(signedURL, userImageFile);
					}catch (Exception e) {
						userImageFile = new File(getTemp_Posting_User_Image_Default(QueueData.mGender));
					}
				}
			} else {
				
				// Elsewhere the 680 size is preferred, then 170, then the default picture; the S3
				// object goes to the temp path through receiveIfDifferent.
				if (isDefaultProfileImg == true) {
					userImageFile = new File(getTemp_Posting_User_Image_Default(QueueData.mGender));

				} else if(Tool_AWS.isS3FileExist(Tool_Common.getS3Key_User_Image(nUserID, nProfileImgTypeOrdinal, Tool_Common.E_SquareImageSize.S680))){
					Tool_AWS.receiveIfDifferent(Tool_Common.getS3Key_User_Image(nUserID, nProfileImgTypeOrdinal, Tool_Common.E_SquareImageSize.S680), userImageFile);// 다를 시 리시브
				} else if (Tool_AWS.isS3FileExist(Tool_Common.getS3Key_User_Image(nUserID, nProfileImgTypeOrdinal, Tool_Common.E_SquareImageSize.S170))){
					File testFile = userImageFile;
					Tool_AWS.receiveIfDifferent(Tool_Common.getS3Key_User_Image(nUserID, nProfileImgTypeOrdinal,Tool_Common.E_SquareImageSize.S170), testFile);
				}
				else{
					userImageFile = new File(getTemp_Posting_User_Image_Default(QueueData.mGender));
				}
			}

		} catch (Exception e) {
		}

		int size = 0;

		// Output side in pixels: Wide 140, Square 150 in duets or 256 otherwise, Portrait 256,
		// each multiplied by the height ratio.
		switch(eType) {
		case Wide:
			size = (int)(140.0*mHeightRatio);
				break;
		case Square:
			size = QueueData.mDuetType == E_DuetType.Duet ? (int)(150.0*mHeightRatio) : (int)(256.0*mHeightRatio);
		
				break;
		case Portrait:
			size = (int)(256.0*mHeightRatio);

				break;
		 }

		BufferedImage newTempLayer;
		 newTempLayer = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);

		// If reading throws an IOException, the blank transparent layer of the right size is
		// returned, so the rounding and masking steps still run.
		try {
			BufferedImage userImg = javax.imageio.ImageIO.read(userImageFile);

			Image newUserImg = userImg.getScaledInstance(size, size, java.awt.Image.SCALE_SMOOTH);
			newTempLayer.getGraphics().drawImage(newUserImg, 0,0, null);
			userImg.flush();

		} catch (IOException e) {
		}

		
		return newTempLayer;
	}
	
	/**
	 * Joins two frames into an h x h square, where h is the first image's height: the left half
	 * shows the middle strip of image1 and the right half the middle strip of image2. Errors are
	 * printed, not thrown.
	 */
	public static void getUserSelectedImg(File compositeFile1, File compositeFile2, File destinationFile) {

		try {
			BufferedImage image1 = javax.imageio.ImageIO.read(compositeFile1);
			int kept = image1.getHeight()/2;
			
			
			BufferedImage finalImage = new BufferedImage(image1.getHeight(), image1.getHeight(), BufferedImage.TYPE_INT_RGB);
			
			// The ratio is always 1 (height over itself), so image1 is drawn at its native size.
			float left = (float)image1.getHeight() / (float)image1.getHeight();
			
			java.awt.Image newLeft = image1.getScaledInstance((int)(image1.getWidth() * left), image1.getHeight(), java.awt.Image.SCALE_SMOOTH);
			// For a 1280x720 image1, kept = 360 and leftCut = (1280 - 360) / 2 = 460, so the left
			// half shows columns 460 to 820. The right half is drawn over next.
			int leftCut = ((int)(image1.getWidth() * left) - (kept)) / 2;
			finalImage.getGraphics().drawImage(newLeft, -leftCut, 0, null);
			
			BufferedImage image2 = javax.imageio.ImageIO.read(compositeFile2);
			// image2 is scaled to image1's height so both halves line up vertically.
			float right = (float)image1.getHeight() / (float)image2.getHeight();
			java.awt.Image newRight = image2.getScaledInstance((int)(image2.getWidth() * right), image1.getHeight(), java.awt.Image.SCALE_SMOOTH);
			int rightCut = ((int)(image2.getWidth() * right) - (kept)) / 2;
			
			// Copies the source columns rightCut to rightCut + kept into the right half, from x =
			// kept to h; a 1280-wide scaled image2 gives columns 460 to 820 drawn at 360 to 720.
			finalImage.getGraphics().drawImage(newRight, kept, 0, image1.getHeight(), image1.getHeight(), rightCut, 0, rightCut+kept, image1.getHeight(), null);

			javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();

			param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(1f);
			writeJpeg(writer, finalImage, param, destinationFile);

			image1.flush();
			image2.flush();

		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Wide side-by-side join: each source is cover-cropped to half the video width by the full
	 * video height and placed left and right. For a 1280x720 job each half is 640x720.
	 */
	public static void getUserSelectedImgWide(File compositeFile1, File compositeFile2, File destinationFile, Server_PeriodicServer_Encoder.QueueData QueueData) {

		try {
			BufferedImage image1 = javax.imageio.ImageIO.read(compositeFile1);
			int kept = QueueData.mVideoWidth/2;
			
			
			BufferedImage finalImage = new BufferedImage(QueueData.mVideoWidth, QueueData.mVideoHeight, BufferedImage.TYPE_INT_RGB);
			
			BufferedImage image1Cropped = getCropImg(image1, kept, QueueData.mVideoHeight);
			finalImage.getGraphics().drawImage(image1Cropped, 0, 0, null);
			
			BufferedImage image2 = javax.imageio.ImageIO.read(compositeFile2);
			BufferedImage image2Cropped = getCropImg(image2, kept, QueueData.mVideoHeight);
			finalImage.getGraphics().drawImage(image2Cropped, QueueData.mVideoWidth - kept, 0, null);

			javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();

			param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(1f);
			writeJpeg(writer, finalImage, param, destinationFile);

			image1.flush();
			image2.flush();

		}catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Wide sizes the icon 33.1x28.4 times scalevar. The constructor passes its height ratio and
	 * setTimeImage passes its own scale. It returns null if the read throws.
	 */
	public static BufferedImage getVideoIcon(E_ImageType eType, float scalevar) {
		BufferedImage videoIconImage = null;

		try {
			BufferedImage videoIcon = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "video_icon.png"));

			int videoIconWidth = 0;
			int videoIconHeight = 0;

			switch(eType) {
			case Square:
				break;

			case Wide:
				videoIconWidth = (int) (33.1f*scalevar);
				videoIconHeight = (int) (28.4f*scalevar);
				break;
			}

			Image videoIconScaleImg = videoIcon.getScaledInstance(videoIconWidth, videoIconHeight, Image.SCALE_SMOOTH);

			videoIconImage = new BufferedImage(videoIconWidth, videoIconHeight, BufferedImage.TYPE_INT_ARGB);
			videoIconImage.getGraphics().drawImage(videoIconScaleImg, 0, 0, null);

			videoIcon.flush();
			videoIconScaleImg.flush();
		} catch (IOException e) {

		}

		return videoIconImage;
	}

	/**
	 * Makes a circular avatar with a white ring when mRoundSize equals the image side. At
	 * mHeightRatio 2 the ring is (int)(6 * 256 / 489) = 3 px; at ratio 1 it is 1 px.
	 */
	private BufferedImage makeRoundedCorner(BufferedImage image, int mRoundSize) { 
		int w = image.getWidth();
		int h = image.getHeight();

		// stroke width scaled from the 489 base, at least 1px
		int mstrokeWidth = ((int)(3*mHeightRatio * 256 / 489) >= 1) ? (int)(3*mHeightRatio * 256 / 489) : 1;

		// The inner image is smaller by the stroke on each side. A white rounded shape is written
		// with Src, then SrcAtop draws the photo only where that shape is opaque, offset by
		// -stroke so the photo stays centered.
		BufferedImage roundedImage = new BufferedImage(w-(mstrokeWidth*2), h-(mstrokeWidth*2), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = roundedImage.createGraphics();
		g2.setComposite(AlphaComposite.Src);
		g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON); 
		g2.setColor(Color.WHITE);
		g2.fill(new RoundRectangle2D.Float(0 , 0, w-(mstrokeWidth*2), h-(mstrokeWidth*2), mRoundSize-mstrokeWidth, mRoundSize-mstrokeWidth));

		g2.setComposite(AlphaComposite.SrcAtop);
		g2.drawImage(image, -mstrokeWidth, -mstrokeWidth, null);
		g2.dispose();

		BufferedImage tempBuffer = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);

		Graphics2D drawStorke = tempBuffer.createGraphics();

		drawStorke.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);

		drawStorke.setColor(Color.WHITE);
		// A full-size white disk drawn behind the inner circle leaves the ring visible around it.
		drawStorke.fillOval(0, 0, mRoundSize, mRoundSize);

		drawStorke.drawImage(roundedImage, mstrokeWidth, mstrokeWidth, null);
		drawStorke.dispose();

		roundedImage.flush();
		return tempBuffer;
	}
	
	
	/**
	 * Scales the image to wid x hei and offsets it by half the overflow beyond the canvas on each
	 * axis, then blurs it. The result is always canvas-sized.
	 */
	private BufferedImage makeScaleCenterCropBlur(BufferedImage image, int wid, int hei) {
		BufferedImage finalImage = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight, BufferedImage.TYPE_INT_ARGB);
		BufferedImage blurredImage = new BufferedImage(mImageToVideoWidth, mImageToVideoHeight, BufferedImage.TYPE_INT_ARGB);


		java.awt.Image img = image.getScaledInstance(wid, hei, java.awt.Image.SCALE_SMOOTH); // 이미지 사이즈 조정


		int cutHeight = (wid - mImageToVideoWidth) / 2;
		int cutWidth = (hei - mImageToVideoHeight) / 2;

		finalImage.createGraphics().drawImage(img, -cutHeight, -cutWidth, null);


		img.flush();


		GaussianFilter gf = new GaussianFilter();

		int defaultRadius = 100;
		// The radius is 100 minus a random 0 to 20, so it varies from 80 to 100 and repeated runs
		// give slightly different backgrounds.
		int mRadius = (int)(Math.random() * 21);
		gf.setRadius(defaultRadius-mRadius);
		gf.filter(finalImage, blurredImage);
		finalImage.flush();
		return blurredImage;
	}
	
	
	/**
	 * Turns a 480-wide frame into a 360x404 JPEG, optionally mirrored. It returns true only when a
	 * file was written; other widths return false and write nothing.
	 */
	public static boolean setCropImage(File SrcFile, File DstFile, boolean flip) {
		boolean bReturn = false;
		java.awt.Color mBackgroundColor = Color.BLACK;

		try {
			BufferedImage image = javax.imageio.ImageIO.read(SrcFile);
			if(image.getWidth() == 480)
			{
				// A 480x640 source scales to 360x480. Drawing it at y = -63 onto the 404-high
				// canvas keeps rows 63 to 466.
				int nHeight = (int)(360.0f*image.getHeight()/(float)image.getWidth());

				
				java.awt.Image newImg = image.getScaledInstance(360, nHeight, java.awt.Image.SCALE_SMOOTH);

				BufferedImage finalImage = new BufferedImage(360, 404, BufferedImage.TYPE_INT_RGB);
				java.awt.Graphics2D g = finalImage.createGraphics();

				if(flip) {
					BufferedImage newImage = new BufferedImage(360, nHeight, BufferedImage.TYPE_INT_RGB);
					// A negative width draws the image mirrored left to right.
					newImage.createGraphics().drawImage(newImg, 360, 0,-360,nHeight, mBackgroundColor, null);
					g.drawImage(newImage, -0, -63, mBackgroundColor, null);

					newImage.flush();
				}
				else g.drawImage(newImg, -0, -63, mBackgroundColor, null);

				javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
				javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();

				param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
				param.setCompressionQuality(1f);

				writeJpeg(writer, finalImage, param, DstFile);

				newImg.flush();
				finalImage.flush();

				bReturn = true;
			}
			image.flush();
		}catch(IOException e) {
			e.printStackTrace();

		}

		return bReturn;
	}
	
	/**
	 * Lays mask_profile.png, scaled to the image size, over the image and returns a new ARGB
	 * image.
	 */
	public static BufferedImage setMaskProfile(BufferedImage image) {
		int nWidth = image.getWidth();
		int nHeight = image.getHeight();


		BufferedImage maskedImage = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_ARGB);
		BufferedImage maskImage = null;
		try {
			maskImage = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "mask_profile.png"));
		} catch (Exception e) {
		}

		java.awt.Image maskResize = maskImage.getScaledInstance(nWidth, nHeight, java.awt.Image.SCALE_SMOOTH); // 이미지 사이즈 조정

		
		java.awt.Graphics2D g = maskedImage.createGraphics();
		// The image is drawn first and the mask second with the default source-over rule, so
		// opaque mask pixels cover the picture and transparent ones let it show.
		g.drawImage(image, 0, 0, null);
		g.drawImage(maskResize, 0, 0, null);
		g.dispose();

		maskedImage.flush();
		return maskedImage;
	}
	
	/**
	 * Same layering as setMaskProfile, using mask_thumbnail.png for full backgrounds.
	 */
	public static BufferedImage setMaskThumbnail(BufferedImage image) {
		int nWidth = image.getWidth();
		int nHeight = image.getHeight();

		BufferedImage maskedImage = new BufferedImage(nWidth, nHeight, BufferedImage.TYPE_INT_ARGB);
		BufferedImage maskImage = null;
		try {
			maskImage = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "mask_thumbnail.png"));
		} catch (Exception e) {
		}

		java.awt.Image maskResize = maskImage.getScaledInstance(nWidth, nHeight, java.awt.Image.SCALE_SMOOTH); // 이미지 사이즈 조정

		java.awt.Graphics2D g = maskedImage.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.drawImage(maskResize, 0, 0, null);
		
		g.dispose();

		maskedImage.flush();
		return maskedImage;
	}
	
	
	/**
	 * Same scaling, 63-pixel top crop and mirroring as setCropImage, but for any source width. It
	 * returns true unless an IOException occurs.
	 */
	public static boolean setPortraitImage(File SrcFile, File DstFile, boolean flip) {
		boolean bReturn = true;
		java.awt.Color mBackgroundColor = Color.BLACK;

		try {
			BufferedImage image = javax.imageio.ImageIO.read(SrcFile);

			int nHeight = (int)(360.0f*image.getHeight()/(float)image.getWidth());

				
			java.awt.Image newImg = image.getScaledInstance(360, nHeight, java.awt.Image.SCALE_SMOOTH);

			BufferedImage finalImage = new BufferedImage(360, 404, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics2D g = finalImage.createGraphics();

			if(flip) {
				BufferedImage newImage = new BufferedImage(360, nHeight, BufferedImage.TYPE_INT_RGB);
				newImage.createGraphics().drawImage(newImg, 360, 0,-360,nHeight, mBackgroundColor, null);
				g.drawImage(newImage, -0, -63, mBackgroundColor, null);

				newImage.flush();
			}
			else g.drawImage(newImg, -0, -63, mBackgroundColor, null);

			javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();

			param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(1f);

			writeJpeg(writer, finalImage, param, DstFile);

			newImg.flush();
			finalImage.flush();
			image.flush();

		}catch(IOException e) {
			e.printStackTrace();
			bReturn = false;
		}

		return bReturn;
	}
	
	/**
	 * Builds a text panel the width of the canvas minus nWidth: singer and title icons on the left
	 * with labeled nickname and song title beside them, each shortened to fit. A drop shadow is
	 * then applied.
	 */
	private BufferedImage setText(java.awt.Graphics2D g, Server_PeriodicServer_Encoder.QueueData QueueData, int nWidth) {
		BufferedImage singer = getSingerImg();
		BufferedImage title = getTitleImg();

		
		// Fonts scale from a 480 base height: at 720 high, the labels are 22 pt and the values 33
		// pt.
		float scalevar = (float)((float)QueueData.mVideoHeight/480);

		java.awt.Font fontTitle = new java.awt.Font(sFontName, java.awt.Font.BOLD, (int)(scalevar*15));
		java.awt.Font fontSinger = new java.awt.Font(sFontName, java.awt.Font.BOLD, (int)(scalevar*22));

		g.setFont(fontTitle);
		java.awt.FontMetrics fontMetricTitle = g.getFontMetrics();
		g.setFont(fontSinger);
		java.awt.FontMetrics fontMetricSinger = g.getFontMetrics();

		g.setColor(Color.WHITE);

		double imageX = mHeightRatio * 55;

		String titleStr = QueueData.mNickName;
		String songStr = QueueData.mTitle;
		int textPartWidth = mImageToVideoWidth - nWidth;

		java.awt.geom.Rectangle2D titleTemp = fontMetricTitle.getStringBounds("Singer", g);
		java.awt.geom.Rectangle2D singerTmep = fontMetricSinger.getStringBounds(titleStr, g);

		// Text may use the panel width minus the icon column, which starts text at 55 base pixels.
		int mMaxWidth = (int) (textPartWidth - (imageX - 1));

		titleStr = getSubStringValue(fontMetricSinger, g, titleStr, singerTmep, mMaxWidth);

		java.awt.geom.Rectangle2D songTemp = fontMetricTitle.getStringBounds("Title", g);
		java.awt.geom.Rectangle2D songSizeTemp = fontMetricSinger.getStringBounds(songStr, g);

		songStr = getSubStringValue(fontMetricSinger, g, songStr, songSizeTemp, mMaxWidth);

		BufferedImage backUpLayer = new BufferedImage(textPartWidth, (int)(100*mHeightRatio), BufferedImage.TYPE_INT_ARGB);

		java.awt.Graphics2D g1 = backUpLayer.createGraphics();

		g1.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON); 
		g1.drawImage(singer, 0, 0, null);
		g1.drawImage(title, 0, (int)((55)*mHeightRatio), null);

		float singerTempWidth = (float) titleTemp.getHeight();

		g1.setFont(fontTitle);
		g1.drawString("Singer", (float) imageX, singerTempWidth);
		// Each value's baseline sits one value-height plus 5 px below its label's baseline; the
		// Title block starts 55 base pixels down.
		singerTempWidth += (float) singerTmep.getHeight(); 

		singerTempWidth = singerTempWidth + 5;		
		
		g1.setFont(fontSinger);
		g1.drawString(titleStr, (float) imageX, singerTempWidth);

		float songStrWidth = (float) (int) (55*mHeightRatio) + (float) songTemp.getHeight(); 
		g1.setFont(fontTitle);
		g1.drawString("Title", (float) imageX, songStrWidth);
		songStrWidth += (float) songSizeTemp.getHeight();

		songStrWidth = songStrWidth + 5;		
		g1.setFont(fontSinger);
		g1.drawString(songStr, (float) imageX, songStrWidth);


		// The shadow is cast at 120 degrees, 5 px away, with 0.51 opacity; the filter returns a
		// new image.
		ShadowFilter filter = new ShadowFilter();
		filter.setAngle(120);
		filter.setDistance(5);
		filter.setOpacity(0.51f);

		BufferedImage returnValue = filter.filter(backUpLayer, null);
		backUpLayer.flush();

		singer.flush();
		title.flush();

		return returnValue;
	}

	/**
	 * Adds the time badge, plus the video icon on Wide, to an existing image and writes it as a
	 * 0.93-quality JPEG. Every exception is swallowed.
	 */
	public static void setTimeImage(File srcFile, File dstFile, int nTime, E_ImageType eType, E_RecordMode recordMode) {
		try {
			BufferedImage image = javax.imageio.ImageIO.read(srcFile);

			BufferedImage stickerLayerImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);

			BufferedImage returnValue = null;

			float videoHeight = 0;
			
			// The base height is 489 for Square and 330 for everything else.
			switch(eType) {
			case Square:
				videoHeight = 489;
				break;
			default:
				videoHeight = 330;
				break;
			}

			// A 720-high Wide image gives scale 720 / 330 ≈ 2.18, so the badge becomes 235x91 px.
			float scalevar = (float) (image.getHeight() / videoHeight);

			BufferedImage finalImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);

			BufferedImage timeBgImage = getTimeBgImg(nTime, 1.5f*scalevar);
			java.awt.Graphics2D g = stickerLayerImage.createGraphics();

			int timeX = image.getWidth() - timeBgImage.getWidth() - (int)(22*scalevar);
			int timeY = 0;

			BufferedImage videoIcon = null;

			// Square masks the image and puts the badge at the top. Wide and the other types keep
			// the image and put the badge 32 base pixels above the bottom, adding the video icon
			// for video recordings.
			switch(eType) {
			case Square:
				
				returnValue = setMaskThumbnail(image);

				g.drawImage(returnValue, 0, 0, null);
				timeY = (int)(32*scalevar);
				break;
			case Wide:
			default:
				g.drawImage(image, 0, 0, null);

				timeY = image.getHeight() - timeBgImage.getHeight() - (int)(32*scalevar);
				if(recordMode == E_RecordMode.Video) {
					videoIcon = getVideoIcon(eType, scalevar);

					// The icon ends 2 base pixels left of the badge, and its bottom sits 38 base
					// pixels above the image bottom.
					int vX = timeX - (int)(2*scalevar) - videoIcon.getWidth();
					int vY = (int)(image.getHeight() - videoIcon.getHeight() - (38*scalevar));

					g.drawImage(videoIcon, vX, vY, null);
				}
				break;
			}

			g.drawImage(timeBgImage, timeX, timeY, null);

			// Flattens onto black, since JPEG has no alpha.
			finalImage.createGraphics().drawImage(stickerLayerImage, 0, 0, Color.BLACK, null);

			javax.imageio.ImageWriter writer = (javax.imageio.ImageWriter) javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
			param.setCompressionMode(javax.imageio.plugins.jpeg.JPEGImageWriteParam.MODE_EXPLICIT);
			param.setCompressionQuality(0.93f);

			writeJpeg(writer, finalImage, param, dstFile);


			timeBgImage.flush();
			image.flush();
			stickerLayerImage.flush();
			if(videoIcon != null) videoIcon.flush();

		} catch (Exception e) {

		}
	}

	/**
	 * Scales black_bg.png to the given size; it returns null if the read throws.
	 */
	private BufferedImage getBlackBgImg(int newWidth, int newHeight) {
		BufferedImage blackBgImage = null;

		try {
			BufferedImage blackBg = javax.imageio.ImageIO.read(new File(Tool_Server.getTsVideoPath() + "black_bg.png"));

			Image blackBgScaleImg = blackBg.getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH);

			blackBgImage = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
			blackBgImage.createGraphics().drawImage(blackBgScaleImg, 0, 0, null);
			
			blackBgScaleImg.flush();
			blackBg.flush();

		} catch (Exception e) {}

		return blackBgImage;
	}
}
