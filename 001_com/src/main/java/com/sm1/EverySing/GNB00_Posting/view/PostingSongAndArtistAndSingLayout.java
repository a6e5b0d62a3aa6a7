/*
 * Shows a song's title and artist, with an optional record action and an optional ongoing-contest
 * label. A record tap is forwarded to the listener given through setOnClickRecordImageView when
 * singing is allowed, and shows a toast otherwise. The contest label stays hidden until
 * setContestName receives a non-blank name. A tap on it works only when the contest-country
 * preference was set at construction and setContest has supplied data; it then puts the contest
 * into the hosting activity's intent and switches to the contest tab with a detail screen.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB00_Root.model.C00Root_Model;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.R;
import app.core.ContentStack;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNContest;

public class PostingSongAndArtistAndSingLayout extends FrameLayout
{
    private TextView mRecordTextView = null;
    private TextView mTitleTextView = null;
    private TextView mArtistTextView = null;
    private TextView mOnGoingContestTextView;

    /**
     * Both flags default to true; only the three-argument constructor sets them, before initView
     * reads them.
     */
    private boolean mIsRecordable = true;
    private boolean mIsSingable = true;
    private OnClickListener mListener = null;

    private SNContest sendData = null;

    /**
     * Every constructor casts the context to MLActivity, so this view must be created with such an
     * activity as its context.
     */
    private MLActivity mlActivity;

    public PostingSongAndArtistAndSingLayout(Context context)
    {
        super(context);
        mlActivity = (MLActivity) context;
        initView();
    }

    public PostingSongAndArtistAndSingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mlActivity = (MLActivity) context;
        initView();
    }

    public PostingSongAndArtistAndSingLayout(Context context, boolean isRecordable, boolean isSingable)
    {
        super(context);
        mlActivity = (MLActivity) context;
        this.mIsRecordable = isRecordable;
        this.mIsSingable = isSingable;

        initView();
    }

    private void initView()
    {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.posting_song_and_artist_and_sing_layout, this, false);
        {
            addView(rootView);

            mRecordTextView = (TextView) rootView.findViewById(R.id.posting_song_and_artist_layout_singing_textview);

            mTitleTextView = ((TextView) rootView.findViewById(R.id.posting_song_and_artist_layout_song_title_textview));
            mArtistTextView = ((TextView) rootView.findViewById(R.id.posting_song_and_artist_layout_artist_textview));
            mOnGoingContestTextView = (TextView)rootView.findViewById(R.id.posting_song_and_artist_layout_ongoing_contest);

            if (this.mIsRecordable == false)
                mRecordTextView.setVisibility(GONE);
            else
            {
                mRecordTextView.setVisibility(VISIBLE);
                // mListener is read at tap time, so setOnClickRecordImageView may be called after
                // construction; without it, a tap while singable does nothing.
                mRecordTextView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (mIsSingable)
                        {
                            if (null != mListener)

                                mListener.onClick(view);
                        }
                        else
                        {
                            Tool_App.toast(LSA2.Detail.Posting47.get());
                        }
                    }
                });
            }

            mOnGoingContestTextView.setVisibility(GONE);

            // The preference is read once here. If it is false, no click handler is attached, and
            // the label, if shown later, does nothing when tapped.
            if (Manager_Pref.CZZ_Is_Contest_Country.get())
            {
                mOnGoingContestTextView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (sendData != null)
                        {
                            // The contest travels as an extra on the current activity's intent, so
                            // it is stored before the tab switch that creates the detail screen.
                            mlActivity.getIntent().putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA, sendData);

                            ContentStack.selectTabWithContent(C00Root_Model.TAB_ORDINARY.CONTEST.ordinal(), new ContestDetailActivity());
                            C00Root_View.get00RootInstance().setGNBVisibility(true);
                        }
                    }
                });
            }
        }
    }

    public void setTitleAndArtistText(String title, String artist)
    {
        mTitleTextView.setText(title);
        mArtistTextView.setText(artist);
    }

    public void setOnClickRecordImageView(OnClickListener onClickListener)
    {
        this.mListener = onClickListener;
    }

    public void setRecordText(String text)
    {
        this.mRecordTextView.setText(text);
    }

    /**
     * Only hides the record view: passing true changes neither its visibility nor its click
     * handling.
     */
    public void setRecordable(boolean isRecordable)
    {
        this.mIsRecordable = isRecordable;

        if (this.mIsRecordable == false)
            mRecordTextView.setVisibility(GONE);
    }

    public void setContestName(String contestName)
    {
        if (contestName != null && !contestName.isEmpty())
        {
            // Replaces the two characters backslash and n, not a real line break, and then trims.
            // A name made only of spaces and such sequences becomes empty and hides the label.
            contestName = contestName.replace("\\n", " ");
            contestName = contestName.trim();

            if (!contestName.isEmpty())
            {
                mOnGoingContestTextView.setVisibility(VISIBLE);
                mOnGoingContestTextView.setText(contestName);
            }
            else
                mOnGoingContestTextView.setVisibility(GONE);

        }
        else
            mOnGoingContestTextView.setVisibility(GONE);
    }

    /**
     * Stores the contest read by the label's click handler; with null, a tap does nothing.
     */
    public void setContest(SNContest sMContest)
    {
        sendData = sMContest;
    }
}
