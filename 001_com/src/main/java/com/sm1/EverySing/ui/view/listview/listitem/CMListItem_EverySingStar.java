/*
 * Builds one row of a user list with an optional feed header, a round thumbnail under a mask, the
 * nickname, up to six badge icons and a follow/following button pair. createView lays out every
 * view once and wires the two buttons to send JMM_User_Follow requests. setData then fills the
 * views from a CMListItemData_EverySingStar and resets badges, positions and visibility on each
 * bind. The button handlers change mIsFollow on the bound data object and ask the container to
 * refresh, which is how the button pair flips after the server accepts a request.
 */
package com.sm1.EverySing.ui.view.listview.listitem;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.C00Root;
import com.sm1.EverySing.C3Town_12UserChannel;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FeedState;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Follower_List;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Following_List;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Unfollow;
import com.sm1.EverySing.ui.dialog.specific.DialogS_UserPostingLike_List;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_StrokeCircle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_Direct;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.listview.CMListItemViewParent;
import com.sm1.EverySing.ui.view.specific.VS_EverySingStarFeedHeader;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_BadgeType;
import com.cyrerio.everysing.server.message.JMM_User_Follow;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser;

public class CMListItem_EverySingStar extends CMListItemViewParent<CMListItem_EverySingStar.CMListItemData_EverySingStar, LinearLayout>
{
   /**
    * Created with the state read in createView, and shown only for the row whose mIndex is 0.
    */
   private VS_EverySingStarFeedHeader mFeedHeader;
   /**
    * Main row panel, built with a 1080 by 205 unit size; the child positions below are given in
    * those units.
    */
   private MLScalableLayout mAB;
   
   private MLImageView mIV_Thumbnail;
   private MLImageView mIV_Thumbnail_Mask;
   private MLTextView mTV_NickName;
   /**
    * Six badge slots filled from index 0 upward. Slot 0 sits rightmost at x 185 and each next slot
    * is 37 units further left, so badges grow leftward and, being 60 wide, overlap.
    */
   private MLImageView[] mIV_Badge = new MLImageView[6];
   
   private MLScalableLayout mSL_Follow_btn;
   private MLScalableLayout mSL_Following_btn;
   private MLScalableLayout mSL_Badge;
   
   static void log(String pLog)
   {
      JMLog.e("CMListItem_EverySingStar] " + pLog);
   }

   @Override
   public Class<CMListItemData_EverySingStar> getDataClass()
   {
      return CMListItemData_EverySingStar.class;
   }

   public static class CMListItemData_EverySingStar extends JMStructure
   {
      /**
       * Row position in the list; only 0 shows the feed header.
       */
      public int mIndex;

      public SNUser mUser = new SNUser();
      /**
       * Logout hides both follow buttons and moves the badges right; any other value shows the
       * button that matches mIsFollow.
       */
      public Manager_FeedState.State mState = null;

      /**
       * Flipped by the follow and unfollow handlers only when the server replies with result code
       * 0.
       */
      public boolean mIsFollow = false;
	   /**
	    * Left null here, but setData calls size() on it, so it must be set before binding. At most
	    * six entries fit the badge slots.
	    */
	   public JMVector<E_UserPosting_BadgeType> mBadgeList = null;
   }

   
   @Override
   public void createView()
   {
      log("createView");
      
      setView(new LinearLayout(getMLActivity()));
      
      getView().setOrientation(LinearLayout.VERTICAL);
	   getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
      
      // Reads mState from getData(), so data must already be attached when createView runs. The
      // header keeps this state even if later data differs.
      mFeedHeader = new VS_EverySingStarFeedHeader(getMLContent(), ((CMListItemData_EverySingStar)getData()).mState);
      mFeedHeader.setVisibility(View.GONE);
      LinearLayout.LayoutParams lLLP_Header = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      getView().addView(mFeedHeader.getView(), lLLP_Header);
   
      mAB = new MLScalableLayout(getMLContent(), 1080f, 205f);
      mAB.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
      
      View lIV_line = new View(getMLActivity());
      lIV_line.setBackgroundColor(Color.rgb(221, 221, 221));
      lIV_line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
      // A 2-unit grey separator along the bottom of the 205-unit panel, at y 203.
      mAB.addView(lIV_line, 0f, 203f, 1080f, 2f);

      getView().addView(mAB.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      
      mTV_NickName = mAB.addNewTextView("", 36f, 207f, 0f, 250f, 205f);
      mTV_NickName.setLines(1);
      mTV_NickName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      mTV_NickName.setEllipsize(TruncateAt.END);
      mTV_NickName.setTextBold();
      mTV_NickName.setTextColor(Clrs.Text_Black.getARGB());
          
      mIV_Thumbnail = new MLImageView(getMLContent());
      mAB.addView(mIV_Thumbnail.getView(), 35f, 31.5f, 142f, 142f);
      
      mIV_Thumbnail_Mask = new MLImageView(getMLContent());
      // Same bounds as the thumbnail and added after it, so the mask is drawn on top of the
      // picture.
      mAB.addView(mIV_Thumbnail_Mask.getView(), 35f, 31.5f, 142f, 142f);
      mIV_Thumbnail_Mask.setImageDrawable(new RD_Resource(R.drawable.zz_dialog_list_profile_mask));
      

      mSL_Badge = new MLScalableLayout(getMLContent(), 245f, 205);
      // The badge box starts at x 448; setData moves it to x 785 for the logout layout and back
      // again otherwise.
      mAB.addView(mSL_Badge.getView(), 448f, 0f, 260f, 205f);

      mIV_Badge[0] = new MLImageView(getMLContent());
      mSL_Badge.addView(mIV_Badge[0].getView(), 185f, 72f, 60f, 61f);
      mIV_Badge[1] = new MLImageView(getMLContent());
      mSL_Badge.addView(mIV_Badge[1].getView(), 148f, 72f, 60f, 61f);
      mIV_Badge[2] = new MLImageView(getMLContent());
      mSL_Badge.addView(mIV_Badge[2].getView(), 111f, 72f, 60f, 61f);
      mIV_Badge[3] = new MLImageView(getMLContent());
      mSL_Badge.addView(mIV_Badge[3].getView(), 74f, 72f, 60f, 61f);
      mIV_Badge[4] = new MLImageView(getMLContent());
      mSL_Badge.addView(mIV_Badge[4].getView(), 37f, 72f, 60f, 61f);
      mIV_Badge[5] = new MLImageView(getMLContent());
      mSL_Badge.addView(mIV_Badge[5].getView(), 0f, 72f, 60f, 61f);
         
      // All slots start hidden; setData makes visible only the slots it fills.
      mIV_Badge[0].getView().setVisibility(View.GONE);
      mIV_Badge[1].getView().setVisibility(View.GONE);
      mIV_Badge[2].getView().setVisibility(View.GONE);
      mIV_Badge[3].getView().setVisibility(View.GONE);
      mIV_Badge[4].getView().setVisibility(View.GONE);
      mIV_Badge[5].getView().setVisibility(View.GONE);

      // The follow and following buttons share one spot (x 723, y 55) and start hidden; setData
      // shows at most one of them.
      mSL_Follow_btn = new MLScalableLayout(getMLContent(), 317, 95);
      mSL_Follow_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_follow_btn_n, R.drawable.zz_follow_btn_p));
      mAB.addView(mSL_Follow_btn.getView(), 723f, 55f, 317f, 95f);
      mSL_Follow_btn.getView().setVisibility(View.GONE);
      
      MLImageView lFollowIcon = new MLImageView(getMLContent());
      lFollowIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_follow_icon_n, R.drawable.zz_follow_icon_p));
      mSL_Follow_btn.addView(lFollowIcon.getView(), 70f, 30f, 35f, 35f);

      MLTextView lTV_Follow = mSL_Follow_btn.addNewTextView(LSA.u("Follow"), 37f, 125f, 0f, 200f, 95f);
      lTV_Follow.setSingleLine();
      lTV_Follow.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      lTV_Follow.setEllipsize(TruncateAt.END);
      lTV_Follow.setTextBold();
      lTV_Follow.setTextColor(Color.WHITE);

      mSL_Following_btn = new MLScalableLayout(getMLContent(), 317, 95);
      mSL_Following_btn.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zz_following_btn_n, R.drawable.zz_following_btn_p));
      mAB.addView(mSL_Following_btn.getView(), 723f, 55f, 357f, 95f);
      mSL_Following_btn.getView().setVisibility(View.GONE);

      MLImageView lFollowingIcon = new MLImageView(getMLContent());
      lFollowingIcon.setImageDrawable(Tool_App.createButtonDrawable(R.drawable.zz_following_icon_n, R.drawable.zz_following_icon_p));
      mSL_Following_btn.addView(lFollowingIcon.getView(), 40f, 31.5f, 38f, 32f);

      MLTextView lTV_Following = mSL_Following_btn.addNewTextView(LSA.u("Following"), 37f, 98f, 0f, 200f, 95f);
      lTV_Following.setSingleLine();
      lTV_Following.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
      lTV_Following.setEllipsize(TruncateAt.END);
      lTV_Following.setTextBold();
      lTV_Following.setTextColor(Color.WHITE);
       
      // Unfollow asks for confirmation first. Cancel just closes the dialog, while submit sends a
      // request with Call_IsFollow false and keeps the dialog open until the reply arrives, then
      // dismisses it on success or failure.
      mSL_Following_btn.getView().setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            log(   "팔로우 해제 버튼 클릭" );
            Dialog_Basic lDB = (Dialog_Basic) new DialogS_Unfollow( getData().mUser ).setOnCancelListener( new OnDialogResultListener<Dialog_Basic>()
            {
               @Override
               public void onDialogResult( final Dialog_Basic pDialog )
               {
                  pDialog.dismiss();
               }
            } );

            lDB.setOnSubmitListener( new OnDialogResultListener<Dialog_Basic>()
            {
               @Override
               public void onDialogResult( final Dialog_Basic pDialog )
               {
                  log(   "팔로우 취소 확인버튼 클릭" );
                  JMM_User_Follow lJMM = new  JMM_User_Follow();
                  lJMM.Call_IsFollow = false;
                  lJMM.Call_UserUUID = Manager_Login.getUserUUID();
                  
                  lJMM.Call_UserUUID_Follow = getData().mUser.mUserUUID;
                  Tool_App.createSender( lJMM ).setResultListener( new OnJMMResultListener<JMM_User_Follow>()
                  {
                     @Override
                     public void onResult( final JMM_User_Follow pJMM )
                     {
                        pDialog.dismiss();
                        // Result code 0 means success, and only then are the flag and list
                        // updated. On failure the row keeps showing Following and the server's
                        // message is toasted.
                        if( pJMM.Reply_ZZ_ResultCode == 0 )
                        {
                           log( "팔로잉 취소 성공" );
                           getData().mIsFollow = false;
                           getContainer().notifyDataSetChanged();
                           Tool_App.toast( LSA.Follow.Unfollow.get( getData().mUser.mNickName ));
                        }
                        else
                        {
                           Tool_App.toastL( pJMM.Reply_ZZ_ResultMessage );
                        }
                     }
                  } ).start();
               }
            } ).show();
            // Set after show() so a tap outside cannot close the dialog; only the cancel or submit
            // path does.
            lDB.getDialog().setCanceledOnTouchOutside(false);
         }
      });
      
      // Follow has no confirmation step: the request is sent at once with Call_IsFollow true.
      mSL_Follow_btn.getView().setOnClickListener(new OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            log(   "팔로우 버튼 클릭" );
            JMM_User_Follow lJMM = new JMM_User_Follow();
            lJMM.Call_IsFollow = true;
            lJMM.Call_UserUUID = Manager_Login.getUserUUID();
            lJMM.Call_UserUUID_Follow = getData().mUser.mUserUUID;

            Tool_App.createSender( lJMM ).setResultListener( new OnJMMResultListener<JMM_User_Follow>()
            {
               @Override
               public void onResult( final JMM_User_Follow pJMM )
               {
                  // On code 0 the flag is set and the refresh lets setData show Following in place
                  // of Follow. Otherwise the server message is toasted and nothing changes.
                  if( pJMM.Reply_ZZ_ResultCode == 0 )
                  {
                     log(   "팔로잉 성공" );
                     getData().mIsFollow = true;
                     getContainer().notifyDataSetChanged();
                     Tool_App.toast(LSA.Follow.Follow.get(getData().mUser.mNickName));
                  }
                  else
                  {
                     Tool_App.toastL( pJMM.Reply_ZZ_ResultMessage ); 
                  }
               }
            } ).start();
         }
      });
   
   }

  /**
   * Puts the icon for a badge type into slot pIndex, which must be 0 to 5. Types not listed fall
   * to default and leave the slot as it was, which after initBadgeImage means no image. The caller
   * handles visibility.
   */
  public void setBadge( E_UserPosting_BadgeType pBadgeType, int pIndex )
  {
     log("pBadgeType: " + pBadgeType + " , pIndex: " + pIndex);
     switch(pBadgeType)
     {
        case King: //왕좌
           mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_k));
           break;
        case Audition: //오디션
           mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_a));
           break;
        case EditorPick: //에디터픽
           mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_e));
           break;
        case Monthly: //이달의 목소리
           mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_m));
           break;
        case Weekly://이주의 목소리
           mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_w));
           break;
        case Annually: //송년
           mIV_Badge[pIndex].setImageDrawable(new RD_Resource(R.drawable.zl_town_badge_icon_annually));
           break;
        default:
           break;
     }         
  }
  
  /**
   * Removes the image from all six slots and leaves their visibility as it is.
   */
  private void initBadgeImage()
  {
     for( int idx = 0 ; idx < mIV_Badge.length ; idx ++ )  
     {
        mIV_Badge[idx].setImageDrawable(null);
     }
  }
  
  
   @Override
   public void setData(final CMListItemData_EverySingStar pData)
   {
      log("setData");
      // Only the row whose mIndex is 0 carries the header, so it appears once in the list.
      if( getData().mIndex == 0 )
      {
         mFeedHeader.getView().setVisibility(View.VISIBLE);
      }
      else
      {
         mFeedHeader.getView().setVisibility(View.GONE);
      }

      // The thumbnail is loaded from the user's data with a thin white stroke circle (0.04f) added
      // as a drawable option.
      mIV_Thumbnail.setImageDrawable(new RD_S3_Direct(pData.mUser).addOption(new RDOption_StrokeCircle(Color.WHITE, 0.04f)));
      mTV_NickName.setText(pData.mUser.mNickName);
      
      initBadgeImage(); // item views are reused, so clear the previous badges first
      log("ljh30633x pData.mUser.mNickName: " + pData.mUser.mNickName + " pData.mBadgeList.size()=" + pData.mBadgeList.size());
      
      // For example, a list of King then Weekly puts the King icon in slot 0 (x 185) and the
      // Weekly icon in slot 1 (x 148), and makes both visible.
      if( pData.mBadgeList.size() > 0 )
      {
         int size = pData.mBadgeList.size();
         log("ljh30633x =============Set Badge Start=============");
         log("size: " + size);
         for(int i = 0; i < size; i ++)
         {
            log("ljh30633x [" + i + "] pData.mBadge: " + String.valueOf(pData.mBadgeList.get( i )));

            setBadge( pData.mBadgeList.get( i ) , i );
            mIV_Badge[i].getView().setVisibility(View.VISIBLE);
         }
         log("ljh30633x =============Set Badge End=============");
      }
      
      // The listener is replaced on every bind so a tap opens the current row's user channel. The
      // three list dialogs held in static mDB fields are dismissed first, before switching to tab
      // 3.
      mAB.getView().setOnClickListener( new OnClickListener()
      {
         @Override
         public void onClick( final View v )
         {
            log("클릭 함");

            if( DialogS_UserPostingLike_List.mDB != null ) {
               DialogS_UserPostingLike_List.mDB.dismiss();
            }
            if( DialogS_Follower_List.mDB != null )        {
               DialogS_Follower_List.mDB.dismiss();
            }
            if( DialogS_Following_List.mDB != null )       {
               DialogS_Following_List.mDB.dismiss();
            }

            C00Root.setTab( 3, false, new C3Town_12UserChannel(pData.mUser)); 
         }
      } );

      
      // Logout layout: no buttons, badges pushed right to x 785, and the nickname widened from 250
      // to 600 units into the freed space.
      if(pData.mState == Manager_FeedState.State.Logout)
      {
           mAB.getView().moveChildView(mSL_Badge.getView(), 785f, 0f);
           
           mSL_Follow_btn.getView().setVisibility(View.GONE);
           mSL_Following_btn.getView().setVisibility(View.GONE);

           mAB.moveChildView(mTV_NickName.getView(), 207f, 0f, 600f, 205f);
      }
      else
      {
         // Restores the positions the logout branch changes, because a reused row may last have
         // been bound in the logout state.
         mAB.getView().moveChildView(mSL_Badge.getView(), 448f, 0f); //원래위치 
         mAB.moveChildView(mTV_NickName.getView(), 207f, 0f, 250f, 205f);

         // When the row's UUID and the logged-in UUID compare equal with ==, neither button shows.
         // Any other user gets exactly one of Follow or Following, chosen by mIsFollow.
         if( pData.mUser.mUserUUID == Manager_Login.getUserUUID() ){
            mSL_Follow_btn.getView().setVisibility(View.GONE);
            mSL_Following_btn.getView().setVisibility(View.GONE);
         }
         else
         {
            if( pData.mIsFollow == true ){
               mSL_Follow_btn.getView().setVisibility(View.GONE);
               mSL_Following_btn.getView().setVisibility(View.VISIBLE);
            }
            else{
               mSL_Follow_btn.getView().setVisibility(View.VISIBLE);
               mSL_Following_btn.getView().setVisibility(View.GONE);
            }
         }
      }
   }

}
