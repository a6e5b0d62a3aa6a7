/*
 * Builds and fills one list row for a song. createView must run first: it inflates the given root
 * layout into this frame and caches the child views that the setters later use. setData then
 * writes the title, singer, counts, thumbnail, part badge and unplayable-button state. Separate
 * setters toggle the event, free, UGC, part and unplayable markers. setSwipeLayout wires an
 * optional right-edge drag panel whose opening is registered with the shared SwipeLayoutHolder.
 * showContent swaps the row between its normal content and a no-content overlay, moving
 * clickability between them.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_IssueType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;

import app.analytics.SwipeLayoutHolder;
import app.ui.popup.CopyrightDialog;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Implements ISwipeOpener so callers can open, close and listen to the row's swipe panel through
 * showSwipe and setSwipeListener. Both do nothing until setSwipeLayout has assigned mSwipeLayout.
 */
public class CommonSongInstParentLayout extends FrameLayout implements ISwipeOpener {

    /**
     * Stays null unless setSwipeLayout is called with a wrapper id other than -1, so showSwipe and
     * setSwipeListener check it before use.
     */
    public SwipeWrapperLayout mSwipeLayout = null;
    public RelativeLayout mContentsLayout = null;
    public ImageView mSwipeImageView = null;
    public ImageView mNoPlayBtn = null;

    /**
     * Every constructor sets this. createView needs it to reach the layout inflater, and
     * setLeftUserData passes it to the circle-crop transformation.
     */
    public Context mContext = null;
    public View mRootLayout = null;
    public ColorTranslateTextView mTitleTextView = null;
    public CommonPostingEncodingLayout mEncodingLayout = null;
    public RelativeLayout mNoContentLayout = null;
    public ImageView mThumbnailImageView = null;
    public TextView mTimeTextView = null;

    public TextView mSingerNameTextView = null;
    public ImageView mLeftImageView = null;
    public View mLeftVIPBadge = null;
    public TextView mSongCountText = null;
    public ColorTranslateTextView mLeftNicknameTextView = null;
    public ColorTranslateTextView mSongCountTextView = null;
    public ColorTranslateTextView mScoreTextView = null;

    public RelativeLayout mNoPlayView = null;
    public TextView mNoPlayTextView = null;
    public TextView mInstPartText = null;
    public TextView mEventbadgeTextView = null;
    public TextView mPartbadgeTextView = null;
    public TextView mUGCbadgeTextView = null;
    public TextView mHighLightTextView = null;
    public TextView mFreebadgeTextView = null;
    public ImageView mCheckImg = null;
    public ImageView mSlashImg = null;
    public TextView mLeftSubTextView = null;

    public CopyrightDialog dialogCopyRight = null;
    public SNSong mSong;
    /**
     * Holds 0 until setData records the row's song id. The subclass's favourite action reads it
     * later.
     */
    public long mSongUUID = 0L;
    /**
     * Inflates pRootLayoutId, attaches it to this frame, then caches child views by fixed ids plus
     * pContentsLayoutId. It must run before any setter, since most of them dereference these
     * cached views without checking for null. The part badge gets its label here, the highlight
     * badge is hidden, and the unplayable marker starts in its slash state.
     */
    public void createView(int pRootLayoutId, int pContentsLayoutId) {
        // Passing this as the parent with attachToRoot false gives the inflated view proper layout
        // params and returns the row layout itself rather than this frame. That is why addView
        // follows.
        mRootLayout = (ViewGroup)((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(pRootLayoutId, this, false);
        addView(mRootLayout);
        if(mRootLayout != null) {
            mContentsLayout = (RelativeLayout) mRootLayout.findViewById(pContentsLayoutId);
            mTitleTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_text_Title);
            mEncodingLayout = (CommonPostingEncodingLayout) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_encoding_layout);
            mThumbnailImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_thumbnail_imageview);
            mSingerNameTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_Inst_layout_text_Title_name);


            mLeftImageView = (ImageView) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_imageview);
            mLeftVIPBadge = mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_profile_premium_badge);
            mLeftNicknameTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_nickname_textview);
            mLeftSubTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_profile_duet_layout_guest_club_textview);
            mSongCountText = (TextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_songcount_text);
            mSongCountTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_songcount_textview);
            mScoreTextView = (ColorTranslateTextView) mRootLayout.findViewById(R.id.listview_item_posting_layout_score_textview);
            mNoContentLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_item_inst_no_content_rel_layout);
            mPartbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_part_badge_textview);
            mPartbadgeTextView.setText(LSA2.Home.everysing_Recommend1.get());
            mUGCbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_ugc_badge_textview);
            mHighLightTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_highlight_badge_textview);
            mHighLightTextView.setVisibility(View.GONE);
            mFreebadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_free_badge_textview);
            mFreebadgeTextView.setText(LSA.Pay.Free.get());
            mEventbadgeTextView = (TextView) mRootLayout.findViewById(R.id.listview_item_song_texts_layout_event_badge_textview);
            mNoPlayBtn = (ImageView) mRootLayout.findViewById(R.id.no_play_btn);
            mNoPlayTextView = (TextView) mRootLayout.findViewById(R.id.no_play_text);
            mSwipeImageView = (ImageView) mRootLayout.findViewById(R.id.listitem_Inst_swipe_imageview);
            mCheckImg = (ImageView)mRootLayout.findViewById(R.id.no_play_imgview_check);
            mSlashImg =  (ImageView)mRootLayout.findViewById(R.id.no_play_imgview_slash);
            // Resets the marker so the slash image shows and the check image is hidden.
            this.setCheckImgEnable(false);

        }


    }

    /**
     * Shows the part badge only for values above 1. For example, 2 shows it, while 0 or 1 hide it
     * with GONE, so it takes no space.
     */
    public void setBadge(int pBadge){
        if(pBadge > 1){
            mPartbadgeTextView.setVisibility(View.VISIBLE);
        }else{
            mPartbadgeTextView.setVisibility(View.GONE);
        }
        mPartbadgeTextView.requestLayout();
    }

    public CommonSongInstParentLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommonSongInstParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CommonSongInstParentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public CommonSongInstParentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }
    /**
     * True shows the check and hides the slash, and false does the reverse, so exactly one of the
     * two images is visible after each call.
     */
    public void setCheckImgEnable(boolean enable){
        if(enable){
            mCheckImg.setVisibility(VISIBLE);
            mSlashImg.setVisibility(GONE);
        }else{
            mCheckImg.setVisibility(GONE);
            mSlashImg.setVisibility(VISIBLE);
        }
    }
    /**
     * Does nothing if createView did not find the contents layout.
     */
    public void setContentLayoutClickListener(View.OnClickListener pListener){
        if(mContentsLayout != null)
            mContentsLayout.setOnClickListener(pListener);
    }
    /**
     * Fills the row in one call, but unlike setContentLayoutClickListener it does not null-check
     * mContentsLayout. IstPartVisible and vIsDelView are unboxed downstream, so a null for either
     * throws NullPointerException. A null vTranslate keeps the plain title set by setImageText.
     */
    public void setData(long pSongUUID, Boolean IstPartVisible, String vTranslate, String vSongName, String vSingerName, String vImageURL, String vLeftTitle,String songCount,String scoreData, Boolean vIsDelView,View.OnClickListener pListener){
        mContentsLayout.setOnClickListener(pListener);
        setImageText(vSongName, vSingerName, vImageURL,vLeftTitle,songCount,scoreData);
        mSongUUID = pSongUUID;
        // Runs after setImageText, so the highlighted translation overwrites the plain song name
        // already placed in the title view.
        if(vTranslate != null)
            setTranslateText(vTranslate);
        setInstPartText(IstPartVisible);
        setDelView(vIsDelView);
    }
    /**
     * INVISIBLE rather than GONE keeps the button's space, so neighbouring views stay in place
     * whether or not the song is playable.
     */
    public void setDelView(boolean vIsDelView){
        if(vIsDelView == true){
            mNoPlayBtn.setVisibility(VISIBLE);
        }else{
            mNoPlayBtn.setVisibility(INVISIBLE);
        }
    }
    public void setDelViewText(E_IssueType pIssueType, boolean pIsHaveIndo){
        setCheckImgEnable(false);
        if(pIsHaveIndo){
            if(pIssueType == E_IssueType.Copyright1){
                setCheckImgEnable(true);
                mNoPlayTextView.setText(LSA2.My.Channel11_17.get());
            }
            else if(pIssueType == E_IssueType.Copyright2) {
                mNoPlayTextView.setText(LSA2.My.Channel11_18.get());
            }else  if(pIssueType == E_IssueType.Etc){
                mNoPlayTextView.setText(LSA2.My.Channel11_20.get());
            }

        }else {
            mNoPlayTextView.setText(LSA2.My.Channel11_19.get());
        }
    }
    public void setDelViewText(boolean pIsCopyRight){
        if(!pIsCopyRight)
            mNoPlayTextView.setText(LSA2.My.Channel11_21.get());
    }
    /**
     * vImageRight is written to the nickname view, not to an image. songcount and score are shown
     * as given, beside a fixed localized label.
     */
    private void setImageText(String vSongName, String vSingerName, String vImageURL ,String vImageRight,String songcount, String score){
        mTitleTextView.setText(vSongName);
        mSingerNameTextView.setText(vSingerName);
        mSongCountText.setText(LSA2.Sing.MR13.get());
        mSongCountTextView.setText(songcount);
        mScoreTextView.setText(score);
        mLeftNicknameTextView.setText(vImageRight);
        setThumbnailImageView(vImageURL);
    }
    /**
     * Delegates to Tool_App, which writes the highlighted form of the text into the title view.
     */
    private void setTranslateText(String vSongName){
        if(vSongName != null)
            Tool_App.setTranslateHighlights(mTitleTextView, vSongName);
    }
    /**
     * The event badge takes precedence. When it is shown, the free badge is hidden; pIsFreeCheck
     * only applies when there is no event.
     */
    public void setEventadge(boolean pIsEvent,boolean pIsFreeCheck){
        if(pIsEvent) {
            mEventbadgeTextView.setVisibility(View.VISIBLE);
            mFreebadgeTextView.setVisibility(View.GONE);
        } else {
            mEventbadgeTextView.setVisibility(View.GONE);
            // Reached only without an event. For example, (false, true) shows just the free badge
            // and (false, false) hides both.
            if(pIsFreeCheck){
                mFreebadgeTextView.setVisibility(View.VISIBLE);
            }else{
                mFreebadgeTextView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Unlike setBadge, which hides with GONE, false here uses INVISIBLE so the badge keeps its
     * space. A null argument throws on unboxing.
     */
    public void setInstPartText(Boolean pIsBadge){
        if(pIsBadge) {
            mPartbadgeTextView.setVisibility(View.VISIBLE);;
        } else {
            mPartbadgeTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the left avatar, VIP badge and nickname. Both image and badge are hidden first so a
     * reused row starts from a known state; only the VIP check below turns the badge back on.
     */
    public void setLeftUserData(SNUser vUser){
        mLeftImageView.setVisibility(View.GONE);
        mLeftVIPBadge.setVisibility(View.GONE);
        if(vUser != null){
            // Only joined users get their own picture and nickname. Any other status, and a null
            // user, fall back to the default picture and a fixed localized label.
            if(vUser.mUserStatusType == E_UserStatusType.O1_Joined) {
                // A joined user with no image key or no CloudFront URL gets the default picture.
                // So does one flagged as using the default image, even when a URL exists.
                if (vUser.mS3Key_Image != null && vUser.mS3Key_Image.mCloudFrontUrl != null) {
                    if (vUser.mIsDefaultProfileImg) {
                        mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
                    } else {
                        // Sizes are read from dimension resources in pixels and truncated to int,
                        // so Glide loads the profile at the view's size and crops it to a circle.
                        int width = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_profile_layout_profile_imageview_width);
                        int height = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_profile_layout_profile_imageview_height);
                        Manager_Glide.getInstance().loadProfileThumb(mLeftImageView, vUser.mS3Key_Image.mCloudFrontUrl, width, height, new CropCircleTransformation(mContext));
                    }
                } else {
                    mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
                }
                if (Manager_User.isVipUser(vUser)) {
                    mLeftVIPBadge.setVisibility(View.VISIBLE);
                }
                // A null nickname leaves whatever text the view already shows.
                if (vUser.mNickName != null) {
                    mLeftNicknameTextView.setText(vUser.mNickName);
                }
            }else{
                mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
                mLeftNicknameTextView.setText(LSA2.Common.Dialog19.get());
            }
        }else{
            mLeftImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            mLeftNicknameTextView.setText(LSA2.Common.Dialog19.get());
        }
    }
    /**
     * Passing -1 as the wrapper id skips all swipe setup, leaving mSwipeLayout null. Otherwise the
     * view with pDragLayoutId is attached as the right-edge drag panel, and the swipe image
     * becomes the controller.
     */
    public void setSwipeLayout(int pSwipeWrapperLayoutId, int pDragLayoutId){
        if(pSwipeWrapperLayoutId != -1) {
            // Raised above its siblings so it receives touches first. The touch listener returns
            // false, so events are not consumed and still reach the view's click handling.
            mSwipeImageView.bringToFront();
            mSwipeImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            mSwipeLayout = (SwipeWrapperLayout) mRootLayout.findViewById(pSwipeWrapperLayoutId);
            mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, mRootLayout.findViewById(pDragLayoutId));
            mSwipeLayout.setSwipeController(mSwipeImageView);
            // Must come after mSwipeLayout is assigned, because setSwipeListener ignores calls
            // while it is null.
            setSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // Registers this row's layout with the shared SwipeLayoutHolder as soon as it
                    // starts opening; the remaining callbacks do nothing.
                    SwipeLayoutHolder.getInstance().setSwipeLayout(mSwipeLayout);
                }

                @Override
                public void onOpen(SwipeLayout layout) {

                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onClose(SwipeLayout layout) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
                }
            });
        }
    }

    /**
     * With a URL, loads the thumbnail at the sizes from dimension resources and hides the encoding
     * view. With null, shows the encoding layout, starts its loading animation and makes the
     * thumbnail INVISIBLE, keeping its space.
     */
    public void setThumbnailImageView(String pImageURL){
        if(pImageURL != null) {
            int width = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_width);
            int height = (int) getContext().getResources().getDimension(R.dimen.listview_item_posting_layout_thumbnail_image_height);
            Manager_Glide.getInstance().loadUrlWithoutAnimation(mThumbnailImageView, pImageURL, width, height);
            mEncodingLayout.setVisibility(View.GONE);
            mThumbnailImageView.setVisibility(View.VISIBLE);
        } else {

            mEncodingLayout.setVisibility(View.VISIBLE);
            mEncodingLayout.startLoading();
            mThumbnailImageView.setVisibility(View.INVISIBLE);

        }
    }
    /**
     * The UGC badge can appear only while the CZZ_Test_Mr preference is true. Otherwise it is
     * hidden whatever pIsViewTest says.
     */
    public void setUGCBadge(boolean pIsViewTest){
        if(Manager_Pref.CZZ_Test_Mr.getBoolean()) {
            if (pIsViewTest) {
                mUGCbadgeTextView.setVisibility(View.VISIBLE);
            } else {
                mUGCbadgeTextView.setVisibility(View.GONE);
            }
        }else{
            mUGCbadgeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * True shows the no-content overlay and makes it the clickable area, disabling the contents
     * layout, swipe image and avatar clicks; false reverses this. The underline is looked up on
     * each call and may be absent. Nothing happens if this class's no-content layout was not
     * found.
     */
    public void showContent(boolean pIsShow){
        ImageView underLine = (ImageView)mRootLayout.findViewById(R.id.listview_item_song_contents_under_line);
        if(mNoContentLayout != null) {
            if(pIsShow){
                if(underLine != null) underLine.setVisibility(GONE);
                mNoContentLayout.setVisibility(VISIBLE);
                mSwipeImageView.setVisibility(INVISIBLE);
                mNoContentLayout.setClickable(true);
                mNoContentLayout.setEnabled(true);
                mContentsLayout.setClickable(false);
                mContentsLayout.setEnabled(false);
                mSwipeImageView.setClickable(false);
                mLeftImageView.setClickable(false);
            }else if(!pIsShow){
                if(underLine != null) underLine.setVisibility(VISIBLE);
                mNoContentLayout.setVisibility(GONE);
                mSwipeImageView.setVisibility(VISIBLE);
                mContentsLayout.setClickable(true);
                mContentsLayout.setEnabled(true);
                mSwipeImageView.setClickable(true);
                mLeftImageView.setClickable(true);
            }
        }
    }

    /**
     * Opens or closes without animation, because false is passed. Has no effect when swiping was
     * never set up.
     */
    @Override
    public void showSwipe(boolean pIsShow){
        if (mSwipeLayout != null) {
            if (pIsShow) {
                mSwipeLayout.open(false);
            }else if (!pIsShow) {
                mSwipeLayout.close(false);
            }
        }
    }

    /**
     * Adds rather than replaces, so each call stacks one more listener on the swipe layout.
     */
    @Override
    public void setSwipeListener(SwipeLayout.SwipeListener pListener) {
        if(mSwipeLayout != null)
            mSwipeLayout.addSwipeListener(pListener);
    }

    public void destroy() {
    }
}
