/*
 * Shows a posting's song title and artist, a record action and, optionally, a contest name with
 * ranking and score. The constructor inflates the layout, fixes whether the record text shows, and
 * starts with the contest views hidden; setters then fill text and reveal contest parts. Taps on
 * the record text go through RecordClickListener and taps on the contest name through
 * ContestClickListener. Both read this view's public fields (recordClickable, recordClickListener,
 * contest) at tap time, so those fields may be set after construction.
 */
package app.posting.view2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.SNContest;

public class PostingSongView extends FrameLayout {

	public TextView singingTextView = null;
	public TextView songTitleTextView = null;
	public TextView artistTextView = null;
	public TextView ongoingContestTextView;
	public ConstraintLayout contestInfoLayout = null;
	public TextView rankingTextView = null;
	public TextView scoreTextView = null;
	/**
	 * recordable controls whether the record text is shown. recordClickable decides, at tap time,
	 * whether a tap goes to recordClickListener or shows a toast.
	 */
	public boolean recordable = true;
	public boolean recordClickable = true;
	public OnClickListener recordClickListener = null;
	public SNContest contest = null;
	public MLActivity activity;

	public PostingSongView(Context context, boolean recordable, boolean recordClickable) {
		super(context);
		// The context must be an MLActivity, otherwise this cast throws ClassCastException; the
		// activity is used later to read string resources.
		activity = (MLActivity) context;
		this.recordable = recordable;
		this.recordClickable = recordClickable;


		View layout = ((LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.posting_song_and_artist_and_sing_layout, this, false);
		addView(layout);

		singingTextView = (TextView) layout.findViewById(R.id.posting_song_and_artist_layout_singing_textview);
		songTitleTextView = (TextView) layout.findViewById(R.id.posting_song_and_artist_layout_song_title_textview);
		artistTextView = (TextView) layout.findViewById(R.id.posting_song_and_artist_layout_artist_textview);
		ongoingContestTextView = (TextView) layout.findViewById(R.id.posting_song_and_artist_layout_ongoing_contest);
		contestInfoLayout = layout.findViewById(R.id.posting_song_and_artist_layout_contest_info);
		rankingTextView = (TextView) layout.findViewById(R.id.posting_song_and_artist_layout_contest_info_ranking_txt);
		scoreTextView = (TextView) layout.findViewById(R.id.posting_song_and_artist_layout_contest_info_score_txt);


		// A click handler is attached only here. A view built non-recordable has no record click
		// handler, even if setRecordable(true) is called later.
		if(!this.recordable){
			singingTextView.setVisibility(GONE);
		} else {
			singingTextView.setVisibility(VISIBLE);
			singingTextView.setOnClickListener(new RecordClickListener(this));
		}

		ongoingContestTextView.setVisibility(GONE);
		contestInfoLayout.setVisibility(GONE);

		// 콘테스트 국가일 때만 콘테스트 이동 허용
		if (Manager_Pref.CZZ_Is_Contest_Country.getBoolean()) {
			ongoingContestTextView.setOnClickListener(new ContestClickListener(this));
        }
	}

	/*****************************************************************************************************
	 * Methods
	 *****************************************************************************************************/

	public void setSongAndArtist(String songTitle, String artist) {
		songTitleTextView.setText(songTitle);
		artistTextView.setText(artist);
	}

	public void setContestScore(long ranking, long score) {
		// Zero for both values means no contest result and hides the block. A ranking of 0 with a
		// score of 1500 still shows both lines.
		if(ranking == 0 && score == 0) {
			contestInfoLayout.setVisibility(GONE);
			return;
		}
		contestInfoLayout.setVisibility(VISIBLE);
		rankingTextView.setText(String.format(activity.getString(R.string.contest_posting_detail_ranking), Tool_App.formatNumberWithCommas(ranking)));
		scoreTextView.setText(String.format(activity.getString(R.string.contest_posting_detail_score), Tool_App.formatNumberWithCommas(score)));
	}

	/**
	 * This only stores the contest. ContestClickListener reads it on tap, so no view is updated
	 * here.
	 */
	public void setContest(SNContest contest) {
		this.contest = contest;
	}

	public void setContestName(String contestName) {
		if(contestName == null || contestName.isEmpty()){
			ongoingContestTextView.setVisibility(GONE);
		} else {
			// Replaces the two-character sequence of a backslash followed by n, not a real
			// newline, with a space, then trims. A name made only of spaces therefore ends up
			// empty and hidden.
			String inlineContestName = contestName.replace("\\n", " ").trim();
			if(!inlineContestName.isEmpty()){
				ongoingContestTextView.setVisibility(VISIBLE);
				ongoingContestTextView.setText(inlineContestName);
			} else {
				ongoingContestTextView.setVisibility(GONE);
			}
		}
	}

	public void setOnClickRecordImageView(OnClickListener onClickListener) {
		recordClickListener = onClickListener;
	}

	public void setRecordText(String recordText){
		singingTextView.setText(recordText);
	}

	public void setRecordable(boolean recordable) {
		// This only hides the record text. Passing true updates the field but does not make the
		// text visible again.
		this.recordable = recordable;
		if(!this.recordable){
			singingTextView.setVisibility(GONE);
		}
	}
}
