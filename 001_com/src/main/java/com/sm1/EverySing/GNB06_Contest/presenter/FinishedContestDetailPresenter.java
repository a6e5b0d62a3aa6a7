/*
 * Fetches a finished contest's results from the server and fills a FinishedContestDetailActivity
 * with them. loadContestDetail sends a JMM_Contest_Get_Total_End request for contestUuid. On a
 * zero result code it stores the reply in totalEndResponse and contest, fills the header texts and
 * colors, then calls onDrawContestRanking and onDrawContestDetail in that order. Both helpers read
 * totalEndResponse and cast view to the activity. onDrawContestRanking builds the ranking content
 * view, and onDrawContestDetail fills its info frames and loads the hero image; on any other
 * result code a toast shows the code and the content is popped.
 */
package com.sm1.EverySing.GNB06_Contest.presenter;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2.Common;
import com.sm1.EverySing.GNB06_Contest.view.ContestDetailActivity;
import com.sm1.EverySing.GNB06_Contest.view.FinishedContestDetailActivity;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.dbstr_enum.E_ContestStatus;
import com.cyrerio.everysing.server.message.JMM_Contest_Get_Total_End;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContest;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNUserDonation;

import app.contest.callback.FinishedContestDetailPresenterContract;
import app.contest.callback.LoadingStateScreen;
import app.contest.model.ContestRankEntry;
import app.contest.ui.ContestFinishedView;
import app.contest.ui.ContestImageSizeListener;
import app.contest.ui.ContestRankingContainerView;
import app.contest.ui.FinishedContestOffsetListener;
import app.contest.ui.FinishedContestView;
import app.contest.ui.LuckydrawView;
import app.contest.ui.SupporterListLayout;
import app.core.ContentStack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FinishedContestDetailPresenter implements FinishedContestDetailPresenterContract
{
	/**
	 * The screen told to start and stop loading; the success path casts it to
	 * FinishedContestDetailActivity, so on that path it has to be one.
	 */
	public LoadingStateScreen view;
	public SNContest contest;
	/**
	 * Stays null until the first reply arrives; both private helpers dereference it, so they may
	 * run only after loadContestDetail has stored a reply.
	 */
	public JMM_Contest_Get_Total_End totalEndResponse = null;
	/**
	 * Formats the contest end date as a four-digit year, two-digit month and two-digit day,
	 * separated by dots.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
	public long contestUuid;
	/**
	 * Kept between loads so a reload can detach the previous listener from the app bar before
	 * attaching a new one; without this each reload would add another listener.
	 */
	private FinishedContestOffsetListener offsetListener;


	public FinishedContestDetailPresenter(LoadingStateScreen view, long contestUuid)
	{
		this.view = null;
		this.contest = null;

		this.view = view;
		this.contestUuid = contestUuid;
	}

	@Override
	public void loadContestDetail()
	{
		// Loading is stopped on the success path, both here after the header is filled and again
		// in onDrawContestDetail.
		view.startLoading();
		JMM_Contest_Get_Total_End message = new JMM_Contest_Get_Total_End();
		message.Call_ContestUUID = contestUuid;
		// start() sends the request, and the reply is handled later in onResult, not before this
		// method returns.
		Tool_App.createJMMSender(message).setResultListener(new OnJMMResultListener()
		{
			@Override
			public void onResult(JMM jmm)
			{
				JMM_Contest_Get_Total_End response = (JMM_Contest_Get_Total_End)jmm;
				// If the view has been cleared by the time the reply comes, the reply is ignored.
				if(view != null)
				{
					// Stored before the result code is checked so that the failure branch can read
					// the code from it for its toast.
					totalEndResponse = response;
					// A result code of 0 means success; any other value takes the failure branch.
					if(response.Reply_ZZ_ResultCode == 0)
					{
						// Replaces the contest object; the header fields below and
						// onDrawContestDetail all read it.
						contest = response.Reply_Contest;
						//==========
						if(view instanceof MLContent)
						{
							((MLContent)view).getMLActivity().getIntent().putExtra(ContestDetailActivity.EXTRA_CONTEST_SNCONTEST_DATA, contest);
						}
						String periodStr = "";
						// Status End_1 uses Title1 and any other status uses Title2; the chosen
						// text is shown as HTML in the description.
						if(contest.mContestStatus == E_ContestStatus.End_1)
							periodStr = totalEndResponse.Reply_Contest_End_Title1;
						else
							periodStr = totalEndResponse.Reply_Contest_End_Title2;

						// Turns literal backslash-n pairs from the server into real line breaks.
						// For example "Spring\nFinal" shows on two lines in the header and, after
						// the flattening below, as "Spring Final" in the title bar.
						String contestName = contest.mContestName.replace("\\n", "\n");
						String nameColor = contest.mNameColor;
						String endDate = dateFormat.format(contest.mDateTime_End.getDate());
						String periodColor = contest.mPeriodColor;
						String descriptionColor = contest.mDescriptionColor;
						long finalAmount = contest.mFinal_Amount;
						String prizeColor = contest.mPrizeColor;

						// Throws ClassCastException if the view is any other LoadingStateScreen.
						FinishedContestDetailActivity activity = (FinishedContestDetailActivity)view;
						// When there is no MLActivity the header is skipped, but the two helpers
						// below still run and each repeats this check.
						if(activity.getMLActivity() != null)
						{
							// The title bar is set up only once
							if(activity.titleBar == null)
							{
								// The title bar is looked up and wired only while
								// activity.titleBar is null, so a reload reuses it. Its title text
								// starts fully transparent at alpha 0.
								activity.titleBar = (ConstraintLayout)activity.getRootContainer().findViewById(R.id.titlebar_finished_contest_detail);
								activity.titleBar.findViewById(R.id.btn_contest_titlebar_prev).setOnClickListener(activity.titleBarClickListener);
								activity.titleBar.findViewById(R.id.btn_contest_titlebar_search).setVisibility(View.GONE);
								activity.titleBar.findViewById(R.id.btn_contest_titlebar_store).setVisibility(View.GONE);
								activity.titleBar.findViewById(R.id.btn_contest_titlebar_chat).setVisibility(View.GONE);
								activity.titleText = (TextView)activity.titleBar.findViewById(R.id.txt_contest_titlebar_title);
								activity.titleText.setAlpha(0.0F);
							}
							((TextView)activity.getRootContainer().findViewById(R.id.text_finished_context_1st_reward_unit)).setText("\u20a9");
							TextView titleText = (TextView)activity.getRootContainer().findViewById(R.id.text_finished_contest_detail_title);
							titleText.setText(contestName);
							TextView titleBarTitle = activity.titleText;
							if(titleBarTitle != null)
							{
								titleBarTitle.setText(contestName.replace("\n", " "));
							}
							TextView splitDateText = (TextView)activity.getRootContainer().findViewById(R.id.text_split_date);
							TextView endDateText = (TextView)activity.getRootContainer().findViewById(R.id.text_finished_contest_detail_end_date);
							// The separator label and the end date are both drawn at 75% opacity.
							splitDateText.setText(LSA2.Contest.Store18_2.get());
							endDateText.setText(endDate);
							splitDateText.setAlpha(0.75F);
							endDateText.setAlpha(0.75F);
							TextView rewardTitleText = (TextView)activity.getRootContainer().findViewById(R.id.text_finished_contest_detail_reward_title);
							rewardTitleText.setText(LSA2.Contest.Contest_closed3.get());
							rewardTitleText.setAlpha(0.75F);
							TextView descriptionText = (TextView)activity.getRootContainer().findViewById(R.id.text_finished_contest_detail_description);
							descriptionText.setText(Html.fromHtml(periodStr));
							descriptionText.setAlpha(0.75F);
							// The final prize amount is handed to the activity rather than written
							// to a view here.
							activity.reward = finalAmount;
							// Each color is applied only when the string is non-empty, for example
							// "#FF8800". Color.parseColor throws IllegalArgumentException on text
							// it cannot read, and the catch keeps the default color in that case.
							if(nameColor != null && !nameColor.equals("") && !nameColor.isEmpty())
							{
								try
								{
									int parseColor = Color.parseColor(nameColor);
									titleText.setTextColor(parseColor);
									if(activity.titleText != null)
									{
										activity.titleText.setTextColor(parseColor);
									}
								}
								catch(Exception e)
								{
									// The exception is not rethrown or logged, so a bad color is
									// silently ignored.
									e.fillInStackTrace();
								}
							}
							if(periodColor != null && !periodColor.equals("") && !periodColor.isEmpty())
							{
								try
								{
									splitDateText.setTextColor(Color.parseColor(periodColor));
									endDateText.setTextColor(Color.parseColor(periodColor));
								}
								catch(Exception e)
								{
									e.fillInStackTrace();
								}
							}
							if(descriptionColor != null && !descriptionColor.equals("") && !descriptionColor.isEmpty())
							{
								try
								{
									descriptionText.setTextColor(Color.parseColor(descriptionColor));
								}
								catch(Exception e)
								{
									e.fillInStackTrace();
								}
							}
							if(prizeColor != null && !prizeColor.equals("") && !prizeColor.isEmpty())
							{
								try
								{
									// The prize color goes to both the reward amount and the
									// currency-unit label beside it.
									activity.rewardText.setTextColor(Color.parseColor(prizeColor));
									((TextView)activity.getRootContainer().findViewById(R.id.text_finished_context_1st_reward_unit)).setTextColor(Color.parseColor(prizeColor));
								}
								catch(Exception e)
								{
									e.fillInStackTrace();
								}
							}
							activity.stopLoading();
							// heroImage is set only on this path; onDrawContestDetail loads the
							// contest image into it under the same MLActivity check.
							activity.heroImage = (ImageView)activity.getRootContainer().findViewById(R.id.image_finished_contest_detail_background);
							AppBarLayout appBar = (AppBarLayout)activity.getRootContainer().findViewById(R.id.appbar_finished_contest);
							// Removes the listener from the previous load, if any, so only one
							// offset listener stays attached to the app bar.
							if(offsetListener != null)
							{
								appBar.removeOnOffsetChangedListener(offsetListener);
							}
							offsetListener = new FinishedContestOffsetListener(activity);
							appBar.addOnOffsetChangedListener(offsetListener);
						}
						//==========
						onDrawContestRanking();
						//==========
						FinishedContestDetailPresenter.this.onDrawContestDetail(contest);
						//==========
					}
					else
					{
						// The toast text is the localized network message followed by the numeric
						// code; for example a code of 5 appends "5".
						JMProject_AndroidApp.toast(Common.Network_Connection1.get() + FinishedContestDetailPresenter.this.totalEndResponse.Reply_ZZ_ResultCode);
						// Clears the contest and leaves this screen by popping the current
						// content.
						contest = null;
						ContentStack.popContent();
						//==========
					}
				}
			}
		}).start();
	}

	/**
	 * Builds the ranking area from totalEndResponse. Status End_1 gets a FinishedContestView with
	 * split lists; any other status gets a ContestFinishedView fed the raw reply lists.
	 */
	private void onDrawContestRanking()
	{
		if(totalEndResponse.Reply_Contest.mContestStatus == E_ContestStatus.End_1)
		{
			ArrayList<ContestRankEntry> userPostingRankEntryList = new ArrayList<>();
			ArrayList<ContestRankEntry> userPostingMoreEntryList = new ArrayList<>();
			ArrayList<ContestRankEntry> donatorRankEntryList = new ArrayList<>();
			ArrayList<ContestRankEntry> donatorMoreEntryList = new ArrayList<>();

			//==========
			SNContestUserPostingRank userPostingRank;
			// Entries at index 0 to 19 go to the main list and the rest go to the "more" list; for
			// example 25 postings become 20 and 5.
			for(int i = 0; i < totalEndResponse.Reply_TotalRankingUserPosting_List.size(); i++)
			{
				if(i < 20)
				{
					userPostingRank = totalEndResponse.Reply_TotalRankingUserPosting_List.get(i);
					userPostingRankEntryList.add(new ContestRankEntry(userPostingRank));
				}
				else
				{
					userPostingRank = totalEndResponse.Reply_TotalRankingUserPosting_List.get(i);
					userPostingMoreEntryList.add(new ContestRankEntry(userPostingRank));
				}
			}

			//==========
			SNUserDonation userDonation;
			// The rank given to each donator is its index plus one, so index 0 is rank 1 and index
			// 20 is rank 21, the first entry in the "more" list.
			for(int i = 0; i < totalEndResponse.Reply_ContestDonation_List.size(); i++)
			{
				if(i < 20)
				{
					userDonation = totalEndResponse.Reply_ContestDonation_List.get(i);
					donatorRankEntryList.add(new ContestRankEntry(contest.mContestUUID.mUUID, i + 1, userDonation.mUser, userDonation.mRankVariation, userDonation.mDateTime_Total, userDonation.mIsNewRank));
				}
				else
				{
					userDonation = totalEndResponse.Reply_ContestDonation_List.get(i);
					donatorMoreEntryList.add(new ContestRankEntry(contest.mContestUUID.mUUID, i + 1, userDonation.mUser, userDonation.mRankVariation, userDonation.mDateTime_Total, userDonation.mIsNewRank));
				}
			}

			//==========
			FinishedContestDetailActivity activity = (FinishedContestDetailActivity)view;
			if(activity.getMLActivity() != null)
			{
				// Clears the container before adding, so a reload replaces the old ranking view
				// instead of stacking a second one.
				activity.contentContainer.removeAllViewsInLayout();
				// Kept in activity.contentView so onDrawContestDetail can find its info frame.
				FinishedContestView finishedView = activity.contentView = new FinishedContestView(activity, activity.aSNContestUUID, userPostingRankEntryList, userPostingMoreEntryList, donatorRankEntryList, donatorMoreEntryList);
				activity.contentContainer.addView(finishedView);
			}
			//==========
		}
		else
		{
			// The lists are passed whole, with no top-20 split, together with the lucky-draw guide
			// from the reply.
			FinishedContestDetailActivity activity = (FinishedContestDetailActivity)view;
			if(activity.getMLActivity() != null)
			{
				activity.contentContainer.removeAllViewsInLayout();
				ContestFinishedView luckydrawView = activity.emptyView = new ContestFinishedView(activity, activity.aSNContestUUID,
						totalEndResponse.Reply_TotalRankingUserPosting_List,
						totalEndResponse.Reply_ContestDonation_List,
						totalEndResponse.Reply_LuckyDrawGuide);
				activity.contentContainer.addView(luckydrawView);
			}
		}
	}

	/**
	 * Shows or hides the "waiting for draw" info frame in every view that exists: the
	 * FinishedContestView, and the ranking, supporter and lucky-draw parts of a
	 * ContestFinishedView. It then stops the refresh spinner and loading, and applies the
	 * background color and hero image.
	 */
	private void onDrawContestDetail(SNContest contest)
	{
		String waitingDrawTitle = totalEndResponse.Reply_Contest_End_Description_Title;
		String waitingDrawContent = totalEndResponse.Reply_Contest_End_Description_Content;
		//==========
		FinishedContestDetailActivity activity = (FinishedContestDetailActivity)view;
		if(activity.getMLActivity() != null)
		{
			// The info frame is shown only when there is a title or a body for it
			FinishedContestView finishedView = activity.contentView;
			if(finishedView != null)
			{
				// The frame is shown when either string is non-empty, and each text is set only
				// when its own string is non-empty. For example an empty title with body "x" shows
				// the frame and sets only the body.
				if(waitingDrawTitle != null && waitingDrawTitle.length() != 0 || waitingDrawContent != null && waitingDrawContent.length() != 0)
				{
					finishedView.rootView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.VISIBLE);
					if(waitingDrawTitle != null && waitingDrawTitle.length() > 0)
					{
						((TextView)finishedView.rootView.findViewById(R.id.text_finished_contest_detail_info_title)).setText(Html.fromHtml(waitingDrawTitle));
					}
					if(waitingDrawContent != null && waitingDrawContent.length() > 0)
					{
						((TextView)finishedView.rootView.findViewById(R.id.text_finished_contest_detail_info_body)).setText(Html.fromHtml(waitingDrawContent));
					}
				}
				else
				{
					finishedView.rootView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.GONE);
				}
			}
			// The same show-or-hide rule is repeated for each of the three parts of the
			// ContestFinishedView.
			ContestFinishedView luckydrawView = activity.emptyView;
			if(luckydrawView != null)
			{
				ContestRankingContainerView rankingContainerView = luckydrawView.rankerView;
				if(waitingDrawTitle != null && waitingDrawTitle.length() != 0 || waitingDrawContent != null && waitingDrawContent.length() != 0)
				{
					rankingContainerView.emptyView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.VISIBLE);
					if(waitingDrawTitle != null && waitingDrawTitle.length() > 0)
					{
						((TextView)rankingContainerView.emptyView.findViewById(R.id.text_finished_contest_detail_info_title)).setText(Html.fromHtml(waitingDrawTitle));
					}
					if(waitingDrawContent != null && waitingDrawContent.length() > 0)
					{
						((TextView)rankingContainerView.emptyView.findViewById(R.id.text_finished_contest_detail_info_body)).setText(Html.fromHtml(waitingDrawContent));
					}
				}
				else
				{
					rankingContainerView.emptyView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.GONE);
				}
				SupporterListLayout supporterListLayout = luckydrawView.supporterView;
				if(waitingDrawTitle != null && waitingDrawTitle.length() != 0 || waitingDrawContent != null && waitingDrawContent.length() != 0)
				{
					supporterListLayout.contentView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.VISIBLE);
					if(waitingDrawTitle != null && waitingDrawTitle.length() > 0)
					{
						((TextView)supporterListLayout.contentView.findViewById(R.id.text_finished_contest_detail_info_title)).setText(Html.fromHtml(waitingDrawTitle));
					}
					if(waitingDrawContent != null && waitingDrawContent.length() > 0)
					{
						((TextView)supporterListLayout.contentView.findViewById(R.id.text_finished_contest_detail_info_body)).setText(Html.fromHtml(waitingDrawContent));
					}
				}
				else
				{
					supporterListLayout.contentView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.GONE);
				}
				LuckydrawView contestFinishedView = luckydrawView.luckydrawView;
				if(waitingDrawTitle != null && waitingDrawTitle.length() != 0 || waitingDrawContent != null && waitingDrawContent.length() != 0)
				{
					contestFinishedView.rootView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.VISIBLE);
					if(waitingDrawTitle != null && waitingDrawTitle.length() > 0)
					{
						((TextView)contestFinishedView.rootView.findViewById(R.id.text_finished_contest_detail_info_title)).setText(Html.fromHtml(waitingDrawTitle));
					}
					if(waitingDrawContent != null && waitingDrawContent.length() > 0)
					{
						((TextView)contestFinishedView.rootView.findViewById(R.id.text_finished_contest_detail_info_body)).setText(Html.fromHtml(waitingDrawContent));
					}
				}
				else
				{
					contestFinishedView.rootView.findViewById(R.id.frame_finished_contest_1st_eighth).setVisibility(View.GONE);
				}
			}
		}

		//==========
		activity.refreshLayout.setRefreshing(false);
		activity.stopLoading();
		//==========
		String cloudFrontUrl = contest.mS3Key_Contest_Finish_Image.mCloudFrontUrl;
		String backgroundColor = contest.mBackgroundColor;
		if(activity.getMLActivity() != null)
		{
			// An unreadable background color is caught and ignored, leaving the frame's current
			// background.
			if(backgroundColor != null && !backgroundColor.equals("") && !backgroundColor.isEmpty())
			{
				try
				{
					activity.getRootContainer().findViewById(R.id.frame_finished_contest_detail).setBackgroundColor(Color.parseColor(backgroundColor));
				}
				catch(Exception e)
				{
				}
			}
			// FIT_XY stretches the image to fill the view; it is set only when a URL exists, but
			// the Glide load below runs either way.
			if(cloudFrontUrl != null)
			{
				activity.heroImage.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			// ContestImageSizeListener gets the load callback for this image.
			Manager_Glide.getInstance().loadUrlWithCallback(activity.heroImage, cloudFrontUrl, new ContestImageSizeListener(activity));
		}
		//==========
	}
}
