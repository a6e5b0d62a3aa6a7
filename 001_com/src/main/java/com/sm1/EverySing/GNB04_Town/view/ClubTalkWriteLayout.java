/*
 * Shows a single button whose label comes from LSA2.Town.Club44 and which leads to the talk
 * writing screen for the club held by the presenter. The presenter passed to the constructor is
 * the one every ClubTalkWrite opened from here receives.
 */
package com.sm1.EverySing.GNB04_Town.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB04_Town.ClubTalkWrite;
import com.sm1.EverySing.GNB04_Town.presenter.ClubInfoPresenter;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.manager.Manager_User;

/**
 *
 * 타운 > 클럽 콘텐츠 > 토크 작성 하기 레이아웃 입니다.
 */
public class ClubTalkWriteLayout extends FrameLayout {

    private Context mContext = null;
    /** 토크 작성 버튼 */
    private TextView mWriteTextView = null;

    /** 클럽 정보 Presenter */
    public ClubInfoPresenter aClubInfoPresenter = null;

    /**
     * 생성자
     * @param context context
     * @param aClubInfoPresenter 클럽 정보 Presenter
     */
    public ClubTalkWriteLayout(Context context, ClubInfoPresenter aClubInfoPresenter) {
        super(context);
        mContext = context;
        this.aClubInfoPresenter = aClubInfoPresenter;
        initView();
    }

    /**
     * Runs once from the constructor: inflates the button row, attaches it, and wires the click.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this layout so its layout params resolve, then attached by the addView
        // below.
        View view = inflater.inflate(R.layout.club_talk_write_layout, this, false);
        addView(view);
        mWriteTextView = (TextView)view.findViewById(R.id.club_talk_write_layout_write_textview);
        mWriteTextView.setText(LSA2.Town.Club44.get());
        // The write screen opens only from onComplete2, which Manager_User.requireEmailVerified decides whether to
        // call.
        mWriteTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Manager_User.requireEmailVerified(new Manager_User.UserCallback() {

                    @Override
                    public void onComplete2() {
                        // Each successful tap opens a new ClubTalkWrite with the same presenter
                        // this layout was built with.
                        ContentStack.openContent(new ClubTalkWrite(aClubInfoPresenter));
                    }
                });
            }
        });
    }
}
