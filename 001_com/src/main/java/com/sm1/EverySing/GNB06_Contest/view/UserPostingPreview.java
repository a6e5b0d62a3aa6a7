/*
 * A screen that shows a contest's user postings in a vertical RecyclerView, with pull-to-refresh
 * and paged loading through the presenter. on0Create builds the views and installs a
 * PostingPreviewCallback on the presenter, which must also be a ContestDelegate. It then calls
 * reloadFirstPage, and the presenter answers through onPostingsLoaded, which replaces or appends
 * adapter data and then refreshes focus. Scrolling requests the next page near the end of the
 * list, moves the focus highlight, and shows or hides the title. isLoading and noMoreItems gate
 * requests. Lifecycle hooks hide the GNB and resume visible videos on resume, and on pause restore
 * the saved GNB flag and release the visible players.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.SwipeRefreshLayoutTop;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.donation.DonationMain;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.contest.apply.ContestDelegate;
import app.contest.callback.PostingPreviewCallback;
import app.contest.callback.ToggleCallback;
import app.contest.ui.ContestPostingPreviewAdapter;
import app.contest.ui.HideViewRunnable;
import app.contest.ui.PostingLikeAction;
import app.contest.ui.PostingPreviewBehavior;
import app.contest.ui.PostingPreviewItemView;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.analytics.TabContentManager;

public class UserPostingPreview extends MLContent_Loading {
	public static final String TAG = "UserPostingPreview";
	/**
	 * Cast to ContestDelegate in on0Create, so it must also be that type.
	 */
	public ToggleCallback aPresenter;
	public long aContestUUID;
	public boolean aContestIng = false;
	public long aInitialUserPostingUUID = -1; // > 0: posting to scroll to after the first load
	public String aTitleText = null;
	public boolean aShowMoveToContestView = false;

	public TextView titleView;

	public View moveToContestView;
	public RecyclerView recyclerView;
	public SwipeRefreshLayoutTop swipeRefresh;
	public LinearLayoutManager layoutManager;

	public ContestPostingPreviewAdapter adapter;


	public static final int LOAD_MORE_BOUND = 10;

	/**
	 * isLoading blocks overlapping requests until onPostingsLoaded runs. noMoreItems is set by an
	 * empty page and cleared only by reloadFirstPage.
	 */
	public boolean isLoading = false, noMoreItems = false;
	/**
	 * The full-video hint is shown once per screen instance.
	 */
	public boolean firstItemAnimated = false;

	public DonationMain donationMain = null;
	public View placeholderView = null;
	/**
	 * 40 dp converted to pixels in on0Create; the title stays visible only while the scroll offset
	 * is below this.
	 */
	public int moveToContestThreshold = 0;
	/**
	 * GNB visibility captured at construction and restored on pause.
	 */
	public boolean savedRootFlag = true;
	/**
	 * When true, the next on7Pause leaves the GNB as it is and clears the flag.
	 */
	public boolean skipNextPauseRestore = false;
	/**
	 * Read by the task posted after each load, so rows bound while paused don't keep playing.
	 */
	public boolean paused = false;

	public UserPostingPreview() {
	}

	public UserPostingPreview(ToggleCallback aPresenter, long aContestUUID, boolean aContestIng){
		super();

		this.aPresenter = aPresenter;
		this.aContestUUID = aContestUUID;
		this.aContestIng = aContestIng;
		// The flag is read before hiding the GNB, so the value saved here is the one that was
		// showing before this screen.
		savedRootFlag = C00Root_View.sMainInstance.isGnbVisible;
		C00Root_View.sMainInstance.setGnbVisible(false);
	}

	@Override
	public void on0Create() {
		super.on0Create();

		this.setContentView(R.layout.contest_posting_preview_layout);

		this.getRootContainer().findViewById(R.id.iv_contest_posting_preview_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});

		this.titleView = (TextView) this.getRootContainer().findViewById(R.id.tv_contest_posting_preview_title);
		if (aTitleText != null) {
			this.titleView.setText(aTitleText);
		}

		moveToContestThreshold = Tool_App.dpToPx(this.getMLActivity(), 40.0f);

		this.moveToContestView = this.getRootContainer().findViewById(R.id.ll_contest_posting_preview_moveto_contest);
		this.moveToContestView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsEvents.logEventWithParam("contest_detail", Long.toString(aContestUUID));

				ContentStack.openContent(new ContestDetailActivity(aContestUUID));
			}
		});
		if (this.aShowMoveToContestView) {
			this.moveToContestView.setVisibility(View.VISIBLE);
		}

		this.swipeRefresh = (SwipeRefreshLayoutTop) this.getRootContainer().findViewById(R.id.srlt_contest_posting_preview_refresh);

		this.recyclerView = (RecyclerView) this.getRootContainer().findViewById(R.id.rv_contest_posting_preview_recyclerview);
		this.layoutManager = new LinearLayoutManager(this.getMLActivity());
		this.recyclerView.setLayoutManager(this.layoutManager);

		final PostingPreviewCallback handler = new PostingPreviewCallback() {

			@Override
			public void onLikeResult(boolean success, long postingUUID, boolean eventLiked, int count) {
				// A failed like leaves the posting and row unchanged.
				if (success == false) {
					return;
				}

				// Null after on9Destroy, so late responses are ignored.
				if (adapter == null) {
					return;
				}
				SNUserPosting posting = adapter.findPosting(postingUUID);
				if (posting == null) {
					return;
				}

				posting.mIsLiked = eventLiked;
				posting.mCount_Like = count;

				// The list index is used directly as the layout position. Only a row currently on
				// screen is refreshed; the posting fields above were already updated.
				int index = adapter.postings.indexOf(posting);
				if (index >= 0) {
					View view = layoutManager.findViewByPosition(index);
					if (view != null && view instanceof PostingPreviewItemView) {
						((PostingPreviewItemView) view).updateLikeState(posting.mIsLiked, posting.mCount_Like);
					}
				}
			}

			@Override
			public void onPostingsLoaded(JMVector<SNUserPosting> postings, boolean isReload) {
				if (adapter == null) {
					return;
				}
				isLoading = false;

				// An empty page stops further scroll-triggered requests until the next reload.
				if (postings.size() == 0) {
					noMoreItems = true;
				}

				// The end margin appears when this page was empty or the presenter reports no more
				// pages.
				final boolean isHasMore = postings.size() != 0 && aPresenter.hasMore();
				if (!isHasMore) {
					adapter.marginVisibility = View.VISIBLE;
				}

				swipeRefresh.setEnabled(true);

				adapter.loadingVisibility = View.GONE;
				// A reload replaces the whole list. A page instead appends: 20 existing plus 10
				// new calls notifyItemRangeInserted(20, 10).
				if (isReload) {
					adapter.postings.clear();
					adapter.postings.addAll(postings);
					adapter.notifyDataSetChanged();
				} else {
					final int originalCount = adapter.postings.size();
					adapter.postings.addAll(postings);
					final int addedCount = postings.size();
					adapter.notifyItemRangeInserted(originalCount, addedCount);
				}

				swipeRefresh.setRefreshing(false);

				// The jump happens at most once; the UUID is cleared even if the posting wasn't in
				// this page.
				if (aInitialUserPostingUUID > 0) {
					SNUserPosting posting = adapter.findPosting(aInitialUserPostingUUID);
					if (posting != null) {
						int index = adapter.postings.indexOf(posting);
						scrollToPosition(index, false);
					}
					aInitialUserPostingUUID = -1;
				}

				// Posted so it runs after the new rows are laid out; if the screen is paused by
				// then, players the new rows started are released.
				recyclerView.post(new Runnable() {
					@Override
					public void run() {
						updateVisibleFocus();
						if (paused) {
							setVisiblePlayback(false);
						}
					}
				});
			}
		};

		((ContestDelegate) this.aPresenter).handler = handler;

		this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayoutTop.OnRefreshListener() {

			@Override
			public void onRefresh() {
				if (UserPostingPreview.this.adapter == null) {
					return;
				}

				reloadFirstPage();
			}
		});

		this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			public boolean shouldLoadMore = false;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (UserPostingPreview.this.adapter == null) {
					return;
				}
				int nRecent = UserPostingPreview.this.layoutManager.findLastVisibleItemPosition();
				int nPostingCount = UserPostingPreview.this.adapter.postings.size();

				// With 30 postings and last visible position 21, 30 − 21 = 9 ≤ 10, so the next
				// page is requested.
				shouldLoadMore = (nPostingCount > 0 && nPostingCount - nRecent <= LOAD_MORE_BOUND) == true;

				if (isLoading == false && shouldLoadMore == true && noMoreItems == false) {
					isLoading = true;
					adapter.loadingVisibility = View.VISIBLE;
					adapter.marginVisibility = View.GONE;

					// Pull-to-refresh is disabled during a page load, so a reload can't overlap
					// it; onPostingsLoaded re-enables it.
					swipeRefresh.setEnabled(false);
					aPresenter.requestPostings(false);
				}

				updateVisibleFocus();
				closeDonationIfShowing();

				// The title shows only while the first item is at the top and the offset is under
				// the threshold. The animation runs only when visibility actually changes.
				if (UserPostingPreview.this.layoutManager.findFirstVisibleItemPosition() <= 0 && UserPostingPreview.this.recyclerView.computeVerticalScrollOffset() < moveToContestThreshold) {
					if (UserPostingPreview.this.titleView.getVisibility() != View.VISIBLE) {
						UserPostingPreview.this.titleView.setAnimation(AnimationUtils.loadAnimation(UserPostingPreview.this.getMLActivity(), R.anim.slide_top_in));
						UserPostingPreview.this.titleView.setVisibility(View.VISIBLE);
					}
				}
				else{
					if (UserPostingPreview.this.titleView.getVisibility() == View.VISIBLE) {
						UserPostingPreview.this.titleView.setAnimation(AnimationUtils.loadAnimation(UserPostingPreview.this.getMLActivity(), R.anim.slide_top_out));
						UserPostingPreview.this.titleView.setVisibility(View.INVISIBLE);
					}
				}
			}
		});

		this.adapter = new ContestPostingPreviewAdapter();
		adapter.previewListener = new PostingAdapterListener(this);
		this.recyclerView.setAdapter(this.adapter);

		// The first page is requested, and refresh is disabled until that page arrives.
		this.reloadFirstPage();
		this.swipeRefresh.setEnabled(false);
	}

	/**
	 * Returns true when an open donation view was reset, which lets back presses consume the
	 * event.
	 */
	public final boolean closeDonationIfShowing() {
		if (this.donationMain != null && this.donationMain.isAtTop()) {
			this.donationMain.reset();
			return true;
		}
		return false;
	}

	/**
	 * Resets the paging gates and asks for page one; adapter must already exist.
	 */
	public final void reloadFirstPage() {

		isLoading = true;
		noMoreItems = false;
		this.adapter.loadingVisibility = View.VISIBLE;
		this.adapter.marginVisibility = View.GONE;
		this.aPresenter.requestPostings(true);
	}

	/**
	 * Walks the visible rows and calls setDimShown(true) on the first row whose top is no more
	 * than its focus range above the viewport; every other row gets false. With a top at −120 and
	 * a range of 100, that row is skipped and the next one is chosen. The first time a row is
	 * chosen, its fullVideoText is shown and hidden 5000 ms later.
	 */
	public void updateVisibleFocus() {
		int nFirst = this.layoutManager.findFirstVisibleItemPosition();
		if (nFirst < 0) {
			return;
		}
		int nLast = this.layoutManager.findLastVisibleItemPosition();
		boolean isFirst = false;
		for (int i = nFirst; i <= nLast; i++) {
			View view = this.layoutManager.findViewByPosition(i);
			if ((view instanceof PostingPreviewItemView) == false) {
				continue;
			}
			PostingPreviewItemView itemView = (PostingPreviewItemView) view;
			if (isFirst == true) {
				itemView.setDimShown(false);
				continue;
			}
			int offsetTop = this.layoutManager.getDecoratedTop(view);
			if (offsetTop < -itemView.getFocusRange()) {
				itemView.setDimShown(false);
				continue;
			}

			itemView.setDimShown(true);
			isFirst = true;

			if (this.firstItemAnimated == false) {
				ViewGroup.LayoutParams params = itemView.fullVideoText.getLayoutParams();
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

				itemView.fullVideoText.setLayoutParams(params);
				itemView.fullVideoText.setAlpha(1.0f);
				itemView.fullVideoText.setVisibility(View.VISIBLE);

				itemView.fullVideoText.postDelayed(new HideViewRunnable(itemView), 5000);


				this.firstItemAnimated = true;
			}
		}
	}

	/**
	 * Smooth scrolling uses PostingPreviewBehavior as the scroller; otherwise the target row's top
	 * is placed at offset 0 immediately.
	 */
	public void scrollToPosition(int to, boolean smooth) {
		if (smooth == true) {
			RecyclerView.SmoothScroller linearSmoothScroller = new PostingPreviewBehavior(this, this.getMLActivity());
			linearSmoothScroller.setTargetPosition(to);
			this.layoutManager.startSmoothScroll(linearSmoothScroller);
		} else {
			// Jump without animation by setting the pending position and requesting a layout
			this.layoutManager.scrollToPositionWithOffset(to, 0);
		}
	}

	/**
	 * Only affects rows currently on screen. false releases each row's player and shows its
	 * thumbnail; true asks each row to resume.
	 */
	public final void setVisiblePlayback(boolean visible) {
		int nFirst = this.layoutManager.findFirstVisibleItemPosition();
		if (nFirst < 0) {
			return;
		}
		int nLast = this.layoutManager.findLastVisibleItemPosition();
		for (int i = nFirst; i <= nLast; i++) {
			View view = this.layoutManager.findViewByPosition(i);
			if ((view instanceof PostingPreviewItemView) == false) {
				continue;
			}
			if (visible) {
				((PostingPreviewItemView) view).resumeVideo();
			} else {
				PostingPreviewItemView itemView = (PostingPreviewItemView) view;
				itemView.videoView.releasePlayer();
				itemView.thumbnailImage.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * The like runs only after the email-verification check, and it receives the posting's current
	 * liked state.
	 */
	public void likePosting(SNUserPosting posting) {
		Manager_User.requireEmailVerified(new PostingLikeAction(this, posting, posting.mIsLiked));
	}

	@Override
	public void on3Resume() {
		super.on3Resume();
		paused = false;
		// Re-hides the GNB and the tab content and task bar, which another screen may have changed
		// while this one was paused.
		C00Root_View.sMainInstance.setGnbVisible(false);
		TabContentManager.getInstance().hideContent(true);
		TabContentManager.getInstance().dismissTaskBar();
		TabContentManager.getInstance().refreshTaskBar();
		setVisiblePlayback(true);
	}

	@Override
	public void on7Pause() {
		super.on7Pause();
		paused = true;
		if (skipNextPauseRestore) {
			skipNextPauseRestore = false;
		} else {
			C00Root_View.sMainInstance.setGnbVisible(savedRootFlag);
		}
		// Stops video in visible rows whenever the screen leaves the foreground.
		setVisiblePlayback(false);
	}

	@Override
	public void on9Destroy() {
		super.on9Destroy();
		// Clearing the adapter turns pending presenter callbacks and listeners into no-ops.
		adapter = null;
	}

	@Override
	public boolean onPressed_Back() {
		// A showing donation view takes the first back press.
		if (closeDonationIfShowing()) {
			return true;
		}
		return super.onPressed_Back();
	}
}
