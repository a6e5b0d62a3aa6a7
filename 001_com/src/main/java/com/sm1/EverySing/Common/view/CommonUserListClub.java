/*
 * A user row for club join requests, built on CommonUserListParent, which inflates the given
 * layout into mRootLayout. On top of that it finds a state label and a "more" button.
 * setTvStateText turns a join-request type into a localized label and its matching color. Each
 * constructor stores the context and then calls createView.
 */
package com.sm1.EverySing.Common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubJoinRequestType;

public class CommonUserListClub extends CommonUserListParent
{
    public TextView mTvState = null;
    public ImageView mIvMore = null;
    public Context mContext = null;

    public CommonUserListClub(Context tContext) {
        super(tContext);
        mContext = tContext;
        createView();
    }

    public void createView() {
        super.createView(R.layout.common_user_list_club_layout);
        // The state label and more button are looked up only when the parent produced a root
        // layout. Otherwise both stay null.
        if (mRootLayout != null)
        {
            mTvState = (TextView) mRootLayout.findViewById(R.id.common_user_list_club_state_textview);
            mIvMore = (ImageView) mRootLayout.findViewById(R.id.common_user_list_club_more_imageview);
        }
    }

    /**
     * Waiting, Accept, Cancel and Reject each set their own label and color; for example, Accept
     * gives the Club128 text in the approve color. Any other value, or null, leaves empty text and
     * color 0, which is fully transparent.
     */
    public void setTvStateText(E_ClubJoinRequestType tRequestState) {
        int mColor = 0;
        String mText = "";
        if (tRequestState == E_ClubJoinRequestType.Waiting) {
            tRequestState = E_ClubJoinRequestType.Waiting;
            mText = LSA2.Town.Club127.get();
            mColor = Tool_App.getCompatColor(getContext(), R.color.font_common_ft6_wait);
        }
        if (tRequestState == E_ClubJoinRequestType.Accept) {
            tRequestState = E_ClubJoinRequestType.Accept;
            mText = LSA2.Town.Club128.get();
            mColor = Tool_App.getCompatColor(getContext(), R.color.font_common_ft6_approve);
        }
        if (tRequestState == E_ClubJoinRequestType.Cancel) {
            tRequestState = E_ClubJoinRequestType.Cancel;
            mText = LSA2.Common.Dialog7.get();
            mColor = Tool_App.getCompatColor(getContext(), R.color.font_common_ft6_cancel);
        }
        if (tRequestState == E_ClubJoinRequestType.Reject) {
            mText = LSA2.Town.Club129.get();
            mColor = Tool_App.getCompatColor(getContext(), R.color.font_common_ft6_reject);
        }
        // Text and color are always applied, so a row reused for an unmatched type shows no
        // visible label.
        mTvState.setText(mText);
        mTvState.setTextColor(mColor);
    }

    public void setTvMoreClickListener(View.OnClickListener tOnClickListener) {
        mIvMore.setOnClickListener(tOnClickListener);
    }

    public CommonUserListClub(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    public CommonUserListClub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        createView();
    }

    public CommonUserListClub(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        createView();
    }

}
