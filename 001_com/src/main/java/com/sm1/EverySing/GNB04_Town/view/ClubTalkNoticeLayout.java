/*
 * Shows a club's notice talk as a two-line preview with a tap-to-expand label, and a tap on the
 * row opens ClubTalkDetail for the stored talk. setContent fills in the text, then measures it
 * after layout to decide whether to cut it and show the label.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.GNB04_Town.ClubTalkDetail;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.cyrerio.everysing.server.structure.SNClubTalk;

public class ClubTalkNoticeLayout extends FrameLayout {

    ImageView mIvNotice = null;
    TextView mTvContent = null;
    TextView mTvContentMore = null;
    /**
     * Talk last passed to setContent; while it is null, tapping the row does nothing.
     */
    SNClubTalk mClubTalk = null;
    /** 클럽 정보 Presenter */
    public ClubInfoPresenter aClubInfoPresenter = null;

    public ClubTalkNoticeLayout(Context context, ClubInfoPresenter pClubInfoPresenter) {
        super(context);
        aClubInfoPresenter = pClubInfoPresenter;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.club_talk_notice_layout, this, false);
        mTvContent = (TextView) view.findViewById(R.id.club_talk_notice_content_textview);
        mTvContentMore = (TextView) view.findViewById(R.id.club_talk_notice_content_more_textview);
        addView(view);
        mTvContentMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvContentMore.setVisibility(GONE);
                // Raises the two-line cap to 100 lines so the notice shows expanded.
                mTvContent.setMaxLines(100);
                mTvContent.requestFocus();
            }
        });
        // 공지사항을 클릭하면 상세 정보로 이동한다.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClubTalk != null){
                    ContentStack.openContent(new ClubTalkDetail(mClubTalk, aClubInfoPresenter));
                }
            }
        });
    }

    /**
     * A null talk leaves the previous text in place, but the line check still runs and mClubTalk
     * becomes null, which turns off the row click. For example, a four-line notice becomes two
     * lines plus the more label.
     */
    public void setContent(SNClubTalk pClubTalk) {
        if (pClubTalk != null) {
            mTvContent.setText(pClubTalk.mContent);
        }
        // Posted because the line count is only known after the text is laid out.
        mTvContent.post(new Runnable() {
            @Override
            public void run() {
                if (mTvContent.getLineCount() > 2) {
                    mTvContent.setMaxLines(2);
                    mTvContentMore.setVisibility(VISIBLE);
                } else {
                    mTvContentMore.setVisibility(View.GONE);
                }
            }
        });
        mClubTalk = pClubTalk;
    }
}
