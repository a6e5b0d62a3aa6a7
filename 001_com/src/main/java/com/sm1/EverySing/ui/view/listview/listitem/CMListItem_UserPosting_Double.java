/*
 * Renders one list row that shows two posting cards side by side. createView builds a vertical
 * LinearLayout that wraps a scalable layout 1080 units wide and places two View_UserPosting cards
 * in it; setData later fills those cards from a CMListItemData_UserPosting_Double. Each card keeps
 * the posting it last showed in mUserPosting, and its click listener reads that posting to open
 * either the town posting screen or the personal posting screen, chosen by aIsTown. createView
 * must run before setData, because setData uses the card fields that createView assigns.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.C3Town_11UserPosting;
import com.sm1.EverySing.C4My_11MyPosting;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.AppInitalValues;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_AppServerTomcat;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront_Http;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_ExternalType;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class CMListItem_UserPosting_Double extends CMListItemViewParent<CMListItem_UserPosting_Double.CMListItemData_UserPosting_Double, LinearLayout>
{
	/**
	 * Prefixes each debug line with the class name so this row's output can be filtered; the bind
	 * paths and the card click handler log through it.
	 */
	static void log(String pLog)
	{
		JMLog.d("CMListItem_UserPosting_Double] " + pLog);
	}
	/**
	 * Tells the list parent which data class this row binds; it matches the generic parameter, so
	 * setData receives that type.
	 */
	@Override
	public Class<CMListItemData_UserPosting_Double> getDataClass()
	{
		return CMListItemData_UserPosting_Double.class;
	}

	/**
	 * Both cards are built once in createView and reused on every bind; setData may hide the right
	 * card.
	 */
	private View_UserPosting mContents_Left;
	private View_UserPosting mContents_Right;
	
	/**
	 * Read by each card's click listener: true opens the town posting screen and, when aTownUrl is
	 * non-empty, reports a screen path built from that URL.
	 */
	public boolean aIsTown = false;
	public String aTownUrl = "";
	public CMListItem_UserPosting_Double(boolean pIsTown, String pTownUrl)
	{
		super();
		this.aIsTown = pIsTown;
		this.aTownUrl = pTownUrl;
	}
	
	/**
	 * Defaults to the non-town path with an empty URL, so a click opens the personal posting
	 * screen and no screen path is reported.
	 */
	public CMListItem_UserPosting_Double()
	{
		this(false, "");
	}
	
	@Override
	public void createView()
	{
		// The empty anonymous subclass yields a plain LinearLayout; AbsListView.LayoutParams is
		// used because the row sits directly in a list view.
		setView(new LinearLayout(getMLActivity()){});
		this.getView().setOrientation(LinearLayout.VERTICAL);
		this.getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		
		// The design space is 1080 wide and 737 tall, which is the 723 card band plus 14 of
		// padding; the card positions below are in these units and scale with the real width.
		MLScalableLayout lSL_Contents = new MLScalableLayout(this.getMLContent(), 1080, 723.f + 14.f);
		{
			this.getView().setBackgroundColor(Color.rgb(0xed, 0xed, 0xed));
			
			this.getView().addView(lSL_Contents.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			
			{
				mContents_Left = new View_UserPosting(this.getMLContent(), false);
				mContents_Right = new View_UserPosting(this.getMLContent(), false);
				
				// Cards are placed with 34-unit gutters: the left card at x=34 and the right card
				// at x=34+489+34=557, both at y=7. The right card reuses the left card's scale
				// size because both were built on the same 489x742 design.
				lSL_Contents.addView(mContents_Left.getView(), 34.f, 7.f, mContents_Left.getScaleWidth(), mContents_Left.getScaleHeight());
				lSL_Contents.addView(mContents_Right.getView(), 34.f + mContents_Left.getScaleWidth() + 34.f, 7.f, mContents_Left.getScaleWidth(), mContents_Left.getScaleHeight());
			}
			
		}
	}
	@Override
	public void setData(CMListItemData_UserPosting_Double pData)
	{
		// The left posting is bound with no check, so the row data must always carry a real left
		// posting; its liked flag is read from the posting itself.
		mContents_Left.setData(pData.mPosting_Left, pData.mPostingRank_Left, pData.mPosting_Left.mIsLiked);
		CMListItem_UserPosting_Double.log("+pData.mPosting_Left.mIsVIP: " + Manager_User.isVipUser(pData.mPosting_Left.mUser) );
		// A right posting whose UUID is zero or less counts as absent, and its card is set GONE.
		// Otherwise the card is filled and set VISIBLE again, because the same card may have been
		// hidden by an earlier bind of this row.
		if(pData.mPosting_Right.mUserPostingUUID.getUUID() > 0)
		{
			mContents_Right.setData(pData.mPosting_Right, pData.mPostingRank_Right, pData.mPosting_Right.mIsLiked);
			mContents_Right.getView().setVisibility(View.VISIBLE);
			CMListItem_UserPosting_Double.log("+pData.mPostingRank_Right.mIsVIP: " + Manager_User.isVipUser(pData.mPosting_Right.mUser) );
		}
		else
		{
			mContents_Right.getView().setVisibility(View.GONE);
		}
	}
	
	/**
	 * One posting card on a 489x742 design grid. It has a thumbnail area from y=44 to 513 with
	 * overlays on it, a white info block below, and a badge strip. Every child is created once in
	 * the constructor; setData only changes images, texts and visibility.
	 */
	private class View_UserPosting extends MLScalableLayout
	{
		private MLImageView				mIV_Icon_Rank;
		private MLImageView				mIV_Thumbnail;
		private MLImageView				mIV_Thumbnail_Mask;
		private MLImageView				mIV_Ing;
		/**
		 * Only indices 0 to 2 are created in the constructor, and setData shows at most three
		 * badges, so only those slots are used.
		 */
		private MLImageView[]			mIV_Badge = new MLImageView[6];
		/**
		 * Grey panel with a spinning progress ring. It is shown in place of the thumbnail while
		 * the posting is not yet available.
		 */
		private MLScalableLayout		mSL_Encoding;
		private MLImageView				mIV_Encoding;
		private MLImageView				mIV_DuetBadge;
		private MLTextView				mTV_DuetPart;
		private MLTextView				mTV_DuetPartLine;
		private MLImageView				mIV_SingWith;
		private MLTextView				mTV_Title;
		private MLTextView				mTV_Name;
		private MLImageView				mIV_VIPBadge;
		private MLImageView				mIV_Icon_Heart;
		private MLTextView				mCount_Heart;
		private MLImageView				mIV_Icon_Comment;
		private MLTextView				mCount_Comment;
		private MLImageView				mIV_DuetCnt; // 듀엣 줄게 붙여서 사용
		private MLTextView				mTV_DuetCnt;

		
		private MLImageView mIV_Icon_KFCPromotionEXOAtChina;
		private MLImageView mIV_Icon_SMilePromotion;
		
		/**
		 * Posting from the most recent setData call. It is null until the first bind, and the
		 * click listener checks for that before acting.
		 */
		private SNUserPosting			mUserPosting = null;
		
		/**
		 * Children are added in draw order, so later views sit above earlier ones. The mask, the
		 * state icon and the encoding panel therefore cover the thumbnail whose bounds they share.
		 */
		public View_UserPosting(MLContent pMLContent, boolean pIsNeedToLogin)
		{
			super(pMLContent, 489, 742);
			{
				((ScalableLayout) getView()).setBackgroundColor(Color.rgb(0xed, 0xed, 0xed));
				
				{
					{
						mIV_Icon_Rank = new MLImageView(this.getMLContent());
						
						// The rank icon straddles the top edge of the thumbnail. setData brings it
						// to the front on each bind so the overlays added after it don't cover it.
						this.addView(mIV_Icon_Rank.getView(), 185, 0, 119, 119);
					}
					{
						mIV_Thumbnail = new MLImageView(this.getMLContent());
						this.addView(mIV_Thumbnail.getView(), 0, 44, 489, 469);
					}
					{
						// The mask uses the thumbnail's exact bounds and is never hidden, so it
						// shades every thumbnail and the encoding panel alike.
						mIV_Thumbnail_Mask = new MLImageView(this.getMLContent());
						mIV_Thumbnail_Mask.setImageDrawable(new RD_Resource(R.drawable.c3town_thumbnail_mask));
						this.addView(mIV_Thumbnail_Mask.getView(), 0, 44, 489, 469);
					}
					{
						mIV_Ing = new MLImageView(this.getMLContent());
						this.addView(mIV_Ing.getView(), 0, 44, 102, 102);
					}
					{
						mSL_Encoding = new MLScalableLayout(this.getMLContent(), 489, 469);
						mSL_Encoding.getView().setVisibility(View.GONE);
						mSL_Encoding.getView().setBackgroundColor(Color.rgb(0xd9, 0xd9, 0xd9));
						{
							mSL_Encoding.addNewImageView(R.drawable.cmuserpostingview_encoding_bg, 94.5f, 95.f, 300.f, 300.f);
							mSL_Encoding.addNewImageView(R.drawable.cmuserpostingview_encoding_logo, 158.5f, 155.f, 172.f, 158.f);
							mIV_Encoding = mSL_Encoding.addNewImageView(R.drawable.cmuserpostingview_encoding_progress, 94.5f, 95.f, 300.f, 300.f);
							// The rotation is started 100 ms later from a posted runnable. It
							// spins the ring about its own centre once every 2.2 seconds and
							// repeats without end.
							Tool_App.postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									RotateAnimation mAnimation_Rotate = new RotateAnimation(0.f, 360.f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
									mAnimation_Rotate.setDuration(2200);
									mAnimation_Rotate.setRepeatMode(Animation.RESTART);
									mAnimation_Rotate.setRepeatCount(Animation.INFINITE);
									((ImageView) mIV_Encoding.getView()).startAnimation(mAnimation_Rotate);
								}
							}, 100);
							((ScalableLayout) getView()).addView(mSL_Encoding.getView(), 0, 44, 489, 469);
						}
					}
				}
				{
					// White background behind the title, name and counters, running from y=513 to
					// 746.
					addNewImageView(new ColorDrawable(Color.WHITE), 0, 513, 489, 233);
					// 듀엣 배지
					mIV_DuetBadge = addNewImageView(new RD_Resource(R.drawable.zz_duet_badge), 32, 440, 144, 50);
					{
						// The divider, part name, duet badge and sing-with image share one band
						// near y=440. setDuetBadge never shows the sing-with image together with
						// any of the other three.
						mTV_DuetPartLine = addNewTextView("|", 30, 189, 438, 100, 50);
						mTV_DuetPartLine.setTextColor(Color.WHITE);
						mTV_DuetPartLine.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);;
					}
					{
						mTV_DuetPart = addNewTextView("", 30, 196, 440, 621, 50);
						mTV_DuetPart.setTextColor(Color.WHITE);
						mTV_DuetPart.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);;
						mTV_DuetPart.setSingleLine();
						mTV_DuetPart.setEllipsize(TextUtils.TruncateAt.END);
					}
					mIV_SingWith = addNewImageView(32, 440, 294, 50);
					{
						mTV_Title = addNewTextView("", 41, 30, 547, 429, 60);
						mTV_Title.setTextColor(Color.BLACK);
						mTV_Title.setTextBold();
						mTV_Title.setSingleLine();
						mTV_Title.setEllipsize(TextUtils.TruncateAt.END);
					}
					{
						mTV_Name = addNewTextView("", 34, 30, 601, 379, 50);
						mTV_Name.setTextColor(Color.rgb(0xa7, 0xa7, 0xa7));
						mTV_Name.setSingleLine();
						mTV_Name.setEllipsize(TextUtils.TruncateAt.END);
					}
					{
						// This drawable is only the starting image; setData replaces it with a
						// star, fantastic or VIP icon, or hides the view, depending on the user.
						mIV_VIPBadge = addNewImageView(new RD_Resource(R.drawable.my_town_vip_icon), 409, 601, 47, 46);
					}
					{
						// The heart drawable is picked on each bind from the liked flag, so no
						// image is set here.
						mIV_Icon_Heart = new MLImageView(this.getMLContent());
						this.addView(mIV_Icon_Heart.getView(), 30, 659, 33, 33);
					}
					{
						mCount_Heart = addNewTextView("", 35, 75, 651, 100, 40);
						mCount_Heart.setTextColor(Color.rgb(0xa7, 0xa7, 0xa7));
					}
					{
						mIV_Icon_Comment = new MLImageView(this.getMLContent());
						mIV_Icon_Comment.setImageDrawable(new RD_Resource(R.drawable.comment_icon));
						this.addView(mIV_Icon_Comment.getView(), 185, 659, 35, 31);
					}
					{
						mCount_Comment = addNewTextView("", 35, 230, 651, 100, 40);
						mCount_Comment.setTextColor(Color.rgb(0xa7, 0xa7, 0xa7));
					}
					// 듀엣 아이콘, 카운드
					mIV_DuetCnt = addNewImageView(R.drawable.c3_ico_duet_town, 385-45, 659, 33, 33);
					mTV_DuetCnt = addNewTextView("", 35, 385, 651, 100, 40);
					mTV_DuetCnt.setTextColor(Color.rgb(0xa7, 0xa7, 0xa7));
				}
				{
					// The bottom strip overlaps the info block from y=645. Its three badge slots
					// run from right to left, 47 units apart starting at x=410, which matches the
					// order in which setData fills them.
					MLScalableLayout lSL_Bottom = new MLScalableLayout(this.getMLContent(), 489, 100);
					((ScalableLayout) getView()).addView(lSL_Bottom.getView(), 0, 645, 489, 100);
					{
						mIV_Badge[0] = new MLImageView(this.getMLContent());
						lSL_Bottom.addView(mIV_Badge[0].getView(), 410, 0, 60, 61);
					}
					{
						mIV_Badge[1] = new MLImageView(this.getMLContent());
						lSL_Bottom.addView(mIV_Badge[1].getView(), 363, 0, 60, 61);
					}
					{
						mIV_Badge[2] = new MLImageView(this.getMLContent());
						lSL_Bottom.addView(mIV_Badge[2].getView(), 316, 0, 60, 61);
					}
				}
				
				((ScalableLayout) getView()).setOnClickListener(new View.OnClickListener()
				{
					// Does nothing before the first bind. An unavailable posting shows a toast
					// instead of opening a screen, which matches the encoding panel setData
					// displays for it.
					@Override
					public void onClick(View v)
					{
						if (mUserPosting != null)
						{
							if (mUserPosting.isAvailable() == true)
							{
								CMListItem_UserPosting_Double.log("mUserPosting.mIsVIP: " + Manager_User.isVipUser(mUserPosting.mUser) );
								if(aIsTown == true)
								{
									getMLContent().startContent(new C3Town_11UserPosting(mUserPosting));
									// A screen path is reported only for a non-empty town URL; for
									// example, the URL "abc" is reported as /town/abc/posting.
									if(aTownUrl.length() > 0)Manager_Analytics.sendScreen("/town/"+aTownUrl+"/posting");
								}else
								{
									CMListItem_UserPosting_Double.log("duettest C4My_11MyPosting call mUserPosting="+String.valueOf(mUserPosting));
									getMLContent().startContent(new C4My_11MyPosting(mUserPosting));								
								}
							}else
							{
								Tool_App.toastL(LSA.My.YourUserPostingIsEncoding.get());
							}
						}
					}
				});
				
				
				{
					// Both promotion icons share the thumbnail's top-left corner at x=10, y=44.
					// Both start hidden and are switched on by setData.
					mIV_Icon_KFCPromotionEXOAtChina = new MLImageView(this.getMLContent());
					
					this.addView(mIV_Icon_KFCPromotionEXOAtChina.getView(), 10, 44, 112, 80);
					mIV_Icon_KFCPromotionEXOAtChina.setVisibility(View.GONE);
				}
				
				{
					mIV_Icon_SMilePromotion = new MLImageView(this.getMLContent());
					
					this.addView(mIV_Icon_SMilePromotion.getView(), 10, 44, 112, 80);
					mIV_Icon_SMilePromotion.setVisibility(View.GONE);
				}
			}
		}
		
		/**
		 * Chooses the duet indicators from mDuetType first, then from mSingUserType. Solo hides
		 * all four views. A star or fantastic-duo sing type shows only the sing-with image. A
		 * user-sung Duet shows only the badge, and a user-sung Part shows the badge, the divider
		 * and the part name. Any other sing type hides all four. It reads mUserPosting, so that
		 * field must be set before this is called.
		 */
		private void setDuetBadge()
		{
			CMListItem_UserPosting_Double.log("parttest setDuetBadge mUserPosting.mDuetType="+mUserPosting.mDuetType);
			CMListItem_UserPosting_Double.log("parttest setDuetBadge mUserPosting.mSingUserType="+mUserPosting.mSingUserType);
			CMListItem_UserPosting_Double.log("parttest setDuetBadge mUserPosting.mDuetType="+mUserPosting.mDuetType);
			if(mUserPosting.mDuetType == E_DuetType.Solo)
			{
				mIV_DuetBadge.setVisibility(View.GONE);
				mTV_DuetPart.setVisibility(View.GONE);
				mIV_SingWith.setVisibility(View.GONE);
				mTV_DuetPartLine.setVisibility(View.GONE);
			}else if(mUserPosting.mSingUserType == E_SingUserType.SingWithStar || mUserPosting.mSingUserType == E_SingUserType.SingWithFantasticDuo){
				mIV_SingWith.setVisibility(View.VISIBLE);
				{
					CMListItem_UserPosting_Double.log("singtest mUserPosting.mSingUserType="+mUserPosting.mSingUserType);
					if(mUserPosting.mSingUserType == E_SingUserType.SingWithStar){
						mIV_SingWith.setImageDrawable(new RD_Resource(R.drawable.c3_badge_singstar));
					}else
					{
						mIV_SingWith.setImageDrawable(new RD_Resource(R.drawable.zz_tmp_fantastic));
					}
				}
				mIV_DuetBadge.setVisibility(View.GONE);
				mTV_DuetPart.setVisibility(View.GONE);
				mTV_DuetPartLine.setVisibility(View.GONE);
			}else if(mUserPosting.mSingUserType == E_SingUserType.User)
			{
				if(mUserPosting.mDuetType == E_DuetType.Duet)
				{
					mIV_DuetBadge.setVisibility(View.VISIBLE);
					mTV_DuetPart.setVisibility(View.GONE);
					mIV_SingWith.setVisibility(View.GONE);
					mTV_DuetPartLine.setVisibility(View.GONE);
				}else if(mUserPosting.mDuetType == E_DuetType.Part)
				{
					CMListItem_UserPosting_Double.log("parttest setDuetBadge part mUserRecorded mPart="+mUserPosting.mUserRecorded.mPart+" mUserPosting uuid="+mUserPosting.mUserPostingUUID);
					// Part 0 gets a new SNDuet with part 0, so Tool_App.setPartName can label it
					// without any entry in mList_Duets.
					if(mUserPosting.mUserRecorded.mPart == 0)
					{
						/* mUserRecorded.mPart 가 0 일때 작업 */
						CMListItem_UserPosting_Double.log("parttest mUserRecorded mPart="+mUserPosting.mUserRecorded.mPart);
						mTV_DuetPart.setVisibility(View.VISIBLE);
						mTV_DuetPartLine.setVisibility(View.VISIBLE);
						mIV_DuetBadge.setVisibility(View.VISIBLE);
						mIV_SingWith.setVisibility(View.GONE);
						
						SNDuet lDuet = new SNDuet();
						lDuet.mPart = 0;
						Tool_App.setPartName(mTV_DuetPart, lDuet);
					}else
					{
						/* mUserRecorded.mPart 가 0 이 아닐때 작업 */
						if(mUserPosting.mList_Duets.size() > 0)
						{
							CMListItem_UserPosting_Double.log("parttest setDuetBadge part mUserPosting.mUserRecorded.mPart="+mUserPosting.mUserRecorded.mPart);
							CMListItem_UserPosting_Double.log("parttest setDuetBadge in Song Name="+mUserPosting.mUserRecorded.mSong.mSongName);
							{
								mTV_DuetPart.setVisibility(View.VISIBLE);
								mTV_DuetPartLine.setVisibility(View.VISIBLE);
								mIV_DuetBadge.setVisibility(View.VISIBLE);
								mIV_SingWith.setVisibility(View.GONE);
								
								// For any other part, only the first duet entry supplies the name;
								// an empty duet list hides the whole indicator group instead.
								SNDuet lDuet = mUserPosting.mList_Duets.get(0);
								Tool_App.setPartName(mTV_DuetPart, lDuet);
								CMListItem_UserPosting_Double.log("parttest setDuetBadge partName="+lDuet.mPartName_en);
							}
						}else
						{
							mIV_DuetBadge.setVisibility(View.GONE);
							mTV_DuetPart.setVisibility(View.GONE);
							mTV_DuetPartLine.setVisibility(View.GONE);
							mIV_SingWith.setVisibility(View.GONE);
						}
					}
				}
			}else
			{
				mIV_DuetBadge.setVisibility(View.GONE);
				mTV_DuetPart.setVisibility(View.GONE);
				mTV_DuetPartLine.setVisibility(View.GONE);
				mIV_SingWith.setVisibility(View.GONE);
			}
		}
		
		/**
		 * Stores the posting first, because setDuetBadge and the click listener read mUserPosting.
		 * Each indicator below is then set to VISIBLE or GONE on every branch, so values left over
		 * from a posting shown earlier in this card don't carry through.
		 */
		public void setData(SNUserPosting pUserPosting, int pRank, boolean pIsLiked)
		{
			CMListItem_UserPosting_Double.log("pUserPosting: " + Manager_User.isVipUser(pUserPosting.mUser) );
			mUserPosting = pUserPosting;
			// 듀엣 줄게 붙여서 사용
			if (mUserPosting.mDuetType == E_DuetType.Part)
			{
				// The duet count is shown only for part-type postings, and it is printed as a raw
				// number, without the conversion that the like and comment counts go through.
				mIV_DuetCnt.setVisibility(View.VISIBLE);
				mTV_DuetCnt.setVisibility(View.VISIBLE);
				mTV_DuetCnt.setText(String.valueOf(mUserPosting.mCount_Duet));
			}
			else
			{
				mIV_DuetCnt.setVisibility(View.GONE);
				mTV_DuetCnt.setVisibility(View.GONE);
			}
			
			setDuetBadge();
			
			// An available posting gets a thumbnail drawable with the waiting image as its
			// default. The external type builds it from the posting alone; every other type loads
			// it from getURL_Thumbnail. An unavailable posting swaps the thumbnail for the
			// spinning encoding panel.
			if (pUserPosting.isAvailable() == true)
			{
				if (pUserPosting.mUserPosting_ExternalType == E_UserPosting_ExternalType.Iqiyi)
				{
					this.mIV_Thumbnail.getView().setImageDrawable(new RD_S3_AppServerTomcat(this.mUserPosting).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
				}
				else
				{
					this.mIV_Thumbnail.getView().setImageDrawable(new RD_S3_CloudFront_Http(this.mUserPosting, this.mUserPosting.getURL_Thumbnail()).setDefaultBitmapResource(R.drawable.c3town_img_waiting_icon));
				}
				this.mIV_Thumbnail.setVisibility(View.VISIBLE);
				this.mSL_Encoding.setVisibility(View.GONE);
			}
			else
			{
				this.mIV_Thumbnail.setVisibility(View.GONE);
				this.mSL_Encoding.setVisibility(View.VISIBLE);
			}
			
			// The top-left state icon is handed to Tool_App together with the posting's star
			// status.
			Tool_App.setTownDoubleIngView(mIV_Ing, mUserPosting.mUserPosting_StarStatus);
			
	    	// Badge priority is star, then fantastic, then VIP, and the first match wins. Because
	    	// one image view is reused, a user who is both star and VIP shows only the star icon.
	    	if(Manager_Login.isStar(mUserPosting.mUser) == true)
			{
				mIV_VIPBadge.setImageDrawable(new RD_Resource(R.drawable.zz_feed_star_ico));
				mIV_VIPBadge.setVisibility(View.VISIBLE);
			}else
			{
				if(Manager_Login.isFantastic(mUserPosting.mUser) == true)
				{
					mIV_VIPBadge.setImageDrawable(new RD_Resource(R.drawable.zz_fantastic_ico));
					mIV_VIPBadge.setVisibility(View.VISIBLE);
				}else
				{
					if (Manager_User.isVipUser(pUserPosting.mUser) == true){
						mIV_VIPBadge.setImageDrawable(new RD_Resource(R.drawable.my_town_vip_icon));
						mIV_VIPBadge.setVisibility(View.VISIBLE);
					}else{
						// 스타, 판타스틱, VIP 모두 아니면 VIP 아이콘 안보이게 설정
						mIV_VIPBadge.setVisibility(View.GONE);
					}
				}
			}
			
			if (pIsLiked == true)
			{
				mIV_Icon_Heart.setImageDrawable(new RD_Resource(R.drawable.c3town_like_icon_p));
			}
			else
			{
				mIV_Icon_Heart.setImageDrawable(new RD_Resource(R.drawable.c3town_like_icon_n));
			}
			((ScalableLayout) getView()).bringChildToFront(mIV_Icon_Rank.getView());
			
			// Ranks 0, 1 and 2 map to the first-, second- and third-place icons. The data default
			// of -1, and any other rank, hides the icon; for example, mPostingRank_Right = 1 shows
			// the second-place icon.
			if(pRank == 0)
			{
				mIV_Icon_Rank.getView().setVisibility(View.VISIBLE);
				mIV_Icon_Rank.getView().setImageDrawable(new RD_Resource(R.drawable.c3town_1st_icon));
			}
			else if(pRank == 1)
			{
				mIV_Icon_Rank.getView().setVisibility(View.VISIBLE);
				mIV_Icon_Rank.getView().setImageDrawable(new RD_Resource(R.drawable.c3town_2nd_icon));
			}
			else if(pRank == 2)
			{
				mIV_Icon_Rank.getView().setVisibility(View.VISIBLE);
				mIV_Icon_Rank.getView().setImageDrawable(new RD_Resource(R.drawable.c3town_3rd_icon));
			}
			else
			{
				mIV_Icon_Rank.getView().setVisibility(View.GONE);
			}
			{
				// All three slots are hidden first, so a posting with fewer badges clears the ones
				// left from the previous bind.
				mIV_Badge[0].getView().setVisibility(View.GONE);
				mIV_Badge[1].getView().setVisibility(View.GONE);
				mIV_Badge[2].getView().setVisibility(View.GONE);
				
				if(pUserPosting.mBadgeList != null && pUserPosting.mBadgeList.size() > 0)
				{
					// At most three badges are shown, filled in reverse. With two badges, slot 0
					// (rightmost, x=410) gets list item 1 and slot 1 gets item 0, so the list's
					// first badge ends up leftmost. With five badges, only items 0 to 2 are used.
					int lDataSize = Math.min(3, pUserPosting.mBadgeList.size());
					for (int i = 0; i < lDataSize; i++)
					{
						mIV_Badge[i].getView().setVisibility(View.VISIBLE);
						setBadge(pUserPosting.mBadgeList.get(lDataSize - 1 - i).mUserPosting_Badge, i);
					}
					
				}
			}
			
			mTV_Title.setText(mUserPosting.mSong.mSongName);
			mTV_Name.setText(mUserPosting.mUser.mNickName);
			// Asks for a new layout pass so the single-line, ellipsized name is measured again for
			// its new text.
			mTV_Name.getView().requestLayout();
			mTV_Name.getView().forceLayout();
			
			// Like and comment counts are converted by Tool_App.countConvertToString rather than
			// printed as raw numbers.
			mCount_Heart.setText(Tool_App.countConvertToString(mUserPosting.mCount_Like));
			
			mCount_Comment.setText(Tool_App.countConvertToString(mUserPosting.mCount_Comment));
			
			{
				CMListItem_UserPosting_Double.log("AppInitalValues.isKFCPromotionEXOAtChina(): " + AppInitalValues.isKFCPromotionEXOAtChina());
				// The promotion icon is changed only when the country is China and the promotion
				// flag is on; it is then shown only when the song's artist UUID matches the
				// promotion check.
				if(Tool_App.getCountry() == JMCountry.China && AppInitalValues.isKFCPromotionEXOAtChina())
				{
					if(AppInitalValues.isKFCPromotionEXOUUID(mUserPosting.mSong.mArtist.mArtistUUID.mUUID))
					{
						mIV_Icon_KFCPromotionEXOAtChina.setImageDrawable(new RD_Resource(R.drawable.c3town_icon_kfc));
						mIV_Icon_KFCPromotionEXOAtChina.getView().setVisibility(View.VISIBLE);
					}
					else
					{
						mIV_Icon_KFCPromotionEXOAtChina.getView().setVisibility(View.GONE);
					}
				}
			}

			{
				// Skin number 1 shows the skin icon in the same corner as the promotion icon; any
				// other value hides it.
				if (pUserPosting.mSkin_Number == 1)
				{
					mIV_Icon_SMilePromotion.setImageDrawable(new RD_Resource(R.drawable.c3town_icon_smile));
					mIV_Icon_SMilePromotion.getView().setVisibility(View.VISIBLE);
				}
				else
				{
					mIV_Icon_SMilePromotion.getView().setVisibility(View.GONE);
				}
			}
		}
		
		/**
		 * Sets the icon for a badge type in slot pIndex, which must be 0 to 2 because only those
		 * slots are created. Types without a case leave the slot's image as it was.
		 */
		public void setBadge(E_UserPosting_BadgeType pBadgeType, int pIndex)
		{
			switch (pBadgeType)
			{
				case King:
					mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_k));
					break;
				
				case Audition:
					mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_a));
					break;
				case EditorPick:
					mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_e));
					break;
				case Monthly:
					mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_m));
					break;
				case Weekly:
					mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_w));
					break;
				case Annually:
					mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_annually));
					break;
				default:
					break;
				
			}
		}
	}
	
	/**
	 * Row data holds one posting and one rank per side. Ranks default to -1, which shows no rank
	 * icon; the right posting starts as a new SNUserPosting, and setData hides it unless its UUID
	 * is positive.
	 */
	public static class CMListItemData_UserPosting_Double extends JMStructure
	{
		public SNUserPosting mPosting_Left = new SNUserPosting();
		public int mPostingRank_Left = -1;
		
		public SNUserPosting mPosting_Right = new SNUserPosting();
		public int mPostingRank_Right = -1;
	}
}
