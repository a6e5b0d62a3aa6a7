/*
 * Builds and runs the contest main screen in a view-presenter pair. onCreate inflates the layout,
 * wires list taps, pull-to-refresh and the empty-state sizing, then creates a
 * ContestMainPresenter, starts it and requests the first data through refreshView. The presenter
 * pushes results back through the setter methods and ends each load with onRefreshComplete, which
 * stops the parent's loading indicator. Every setter returns early once onDestroy has cleared
 * mPresenter, so callbacks that arrive late touch no views. A contest requested before the data
 * has loaded is kept in mInitialContestUUID and opened when the next refresh completes.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyrelix.lib.android.ml.MLActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sm1.EverySing.GNB05_My.SettingTermsDetail;
import com.sm1.EverySing.GNB06_Contest.Contest_main_v;
import com.sm1.EverySing.GNB06_Contest.contract.ContestMainContract;
import com.sm1.EverySing.GNB06_Contest.presenter.ContestMainPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.LSA2;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ContestMainView implements ContestMainContract.ContestMainView {

    private MLActivity mMLActivity = null;
    private Context mContext = null;
    /**
     * Typed as Object; it is used only when it is a Contest_main_v, to show or hide loading and
     * the no-network layout.
     */
    private Object mParent = null;
    private View mView = null;
    private View mLoadingView = null;
    private ContestMainContract.ContestMainPresenter mPresenter = null;
    private RecyclerView mIngContestList = null;
    private ContestListAdapter mIngContestListAdapter = null;
    private PullToRefreshScrollView mScrollView = null;
    private View mEmptyView = null;
    private GestureDetector mGestureDetector = null;
    private TextView mCumulativeReward = null;
    /**
     * Length in milliseconds of the count-up animation in setTotalReward.
     */
    private int mAnimationDuration = 3000;
    /**
     * A value of 0 means that no contest is waiting to be opened after loading.
     */
    private long mInitialContestUUID = 0;

    public ContestMainView(@NonNull MLActivity parent, Object parentView) {
        mMLActivity = parent;
        // The application context is used for inflation and the gesture detector, and the activity
        // is kept separately for starting new screens.
        mContext = mMLActivity.getApplicationContext();
        mParent = parentView;
        onCreate();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    private void onCreate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, and the owner attaches it through getView().
        mView = inflater.inflate(R.layout.contest_main_layout, null, false);

        // LSA
        ((TextView) mView.findViewById(R.id.text_total_cumulative_reward)).setText(LSA2.Contest.Main2.get());

        // 메인에 나오는 최고상금
        mCumulativeReward = (TextView) mView.findViewById(R.id.text_cumulative_reward);

        // gesture
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            // Returning true from onSingleTapUp makes onTouchEvent report true only when a tap
            // finishes, so drags and flings over the list never open a contest.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        // 진행중인 콘테스트
        mIngContestListAdapter = new ContestListAdapter();
        mIngContestList = (RecyclerView) mView.findViewById(R.id.recycler_ing_contest_list);
        mIngContestList.setAdapter(mIngContestListAdapter);
        mIngContestList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                // Only events over a child reach the detector, so a tap on empty space between
                // rows opens nothing.
                if (child != null && mGestureDetector.onTouchEvent(e)) {
                    View containerView = rv.findContainingItemView(child);
                    if (containerView == null) {
                        Log.i("xxxx", "item view is null");
                        return false;
                    }

                    // Each row view must carry an Integer tag, which the presenter reads as the
                    // list position of the contest to open.
                    mPresenter.openContest((Integer)containerView.getTag());
                }

                // Returning false means the tap is acted on without being consumed, so the
                // RecyclerView still scrolls and its children still receive the event.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // With nested scrolling off, the list does not scroll on its own and moves with the
        // enclosing pull-to-refresh scroll view.
        mIngContestList.setNestedScrollingEnabled(false);

        // LSA
        /* 지난 콘테스트 보기 */
        mView.findViewById(R.id.frame_past_contest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tool_App.toast("지난 콘테스트 보기 클릭");
            }
        });

        // 지난 콘테스트 보기 제외 시키기
        mView.findViewById(R.id.frame_past_contest).setVisibility(View.GONE);

        // Pull to refresh
        mScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.pull_refresh_scrollview);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull down repeats the same network check and presenter request as the first
                // load, and a pull up does nothing.
                refreshView();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        mEmptyView = (View) mScrollView.findViewById(R.id.frame_contest_main_empty);
        mEmptyView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The listener sizes the empty view to the scroll view's measured height once layout is
        // known, so the empty message fills the visible area.
        mEmptyView.getViewTreeObserver().addOnGlobalLayoutListener(mEmptyViewLayoutListener);

        // LSA
        ((TextView) mEmptyView.findViewById(R.id.text_contest_main_empty)).setText(LSA2.Contest.Main26.get());

        if(mView instanceof ViewGroup) {
            Tool_App.setTypeFace((ViewGroup) mView, Tool_App.getTypeface(getContext(), "NotoSansKR-Regular.otf"));
        }


        // These two calls must come after the screen-wide font is applied, or the regular font
        // would replace their typeface.
        Tool_App.setTypeFaceCYRERIO(mCumulativeReward, true);
        Tool_App.setTypeFaceCYRERIO((TextView) mView.findViewById(R.id.text_currency_unit), false);

        // 프리젠터 할당
        if (mPresenter == null)
            mPresenter = new ContestMainPresenter(this);

        // 로딩 시작
        if (mParent instanceof Contest_main_v)
            ((Contest_main_v) mParent).startLoading();

        // 시작
        mPresenter.start();

        // 뷰 갱신
        refreshView();
    }

    @Override
    public void refreshView() {
        // Without a network the presenter is not called: the method shows a toast, stops the
        // parent's loading and shows its no-network layout. Otherwise it starts loading, and the
        // results arrive later through the setters and onRefreshComplete.
        if (!Tool_App.isNetworkAvailable()) {
            Tool_App.toast(com.sm1.EverySing.Common.LSA2.Common.Loading2.get());
            if (mParent instanceof Contest_main_v) {
                ((Contest_main_v) mParent).stopLoading();
                ((Contest_main_v) mParent).showNetrokdisableLayout();
            }

            return;
        } else if(mParent instanceof Contest_main_v) {
            ((Contest_main_v) mParent).startLoading();
        }

        mPresenter.updateData();
    }

    @Override
    public void onResume() {
        mPresenter.resume();
    }

    @Override
    public void onPause() {
        mPresenter.pause();
    }

    @Override
    public void onDestroy() {
        // Clearing the presenter turns any later presenter callbacks into no-ops through the null
        // guards in the setters.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }

        if (mLoadingView != null && mLoadingView.findViewById(R.id.common_page_loading_layout_imageview) != null)
            ((ImageView) mLoadingView.findViewById(R.id.common_page_loading_layout_imageview)).setImageDrawable(null);
    }

    // 뷰 리프레시가 완료되었다.
    @Override
    public void onRefreshComplete() {
        // Ends the pull-to-refresh spinner started by a pull down.
        mScrollView.onRefreshComplete();

        if (mParent instanceof Contest_main_v)
            ((Contest_main_v) mParent).stopLoading();

        // The layout listener removes itself after one run, so it is registered again here to
        // resize the empty view after each refresh.
        mEmptyView.getViewTreeObserver().addOnGlobalLayoutListener(mEmptyViewLayoutListener);


        // The pending UUID is looked up now that the list is loaded and is reset whether or not it
        // was found, so each request is tried only once.
        if (mInitialContestUUID > 0) {
            int position = mPresenter.getContestPosition(mInitialContestUUID);
            if (position >= 0) {
                mPresenter.openContest(position);
            }

            // 테스트 후 UUID 초기화
            mInitialContestUUID = 0;
        }
    }

    // 진행중인 콘테스트 리스트 셋팅
    @Override
    public void setIngContestListItems(ArrayList<ContestListAdapter.ListItem> list) {
        if (mPresenter == null)
            return;

        // A null or empty list shows the empty view, and the adapter keeps whatever items it had
        // before.
        if (list != null && list.size() > 0) {
            // 리스트 보이기 및 empty view 감추기
            setViewEmpty(false);

            mIngContestListAdapter.setItems(list);
        } else {
            // 리스트 감추기 및 empty view 보이기
            setViewEmpty(true);
        }
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public MLActivity getMLActivity() {
        return mMLActivity;
    }

    ViewTreeObserver.OnGlobalLayoutListener mEmptyViewLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The empty view takes the scroll view's full measured height so it fills the screen,
            // and the listener unregisters itself right after.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mScrollView.getMeasuredHeight());
            mEmptyView.setLayoutParams(lp);
            mEmptyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    // Animates a long, so rewards beyond the int range are shown in full.
    public static final TypeEvaluator<Long> REWARD_EVALUATOR = new TypeEvaluator<Long>() {
        @Override
        public Long evaluate(float fraction, Long startValue, Long endValue) {
            // Returning endValue exactly at the end stops the double rounding from leaving the
            // last frame a little off the real reward.
            if (fraction >= 1f)
                return endValue;
            // The difference is taken in long and scaled through double, then truncated, for
            // example a start of 0, an end of 1,000,000 and a fraction of 0.25 give 250,000.
            return startValue + (long) ((endValue - startValue) * (double) fraction);
        }
    };

    // 최고 상금 셋팅
    @Override
    public void setTotalReward(long reward) {
        if (mPresenter == null)
            return;

        // Shows 0 until the animator's first frame arrives.
        mCumulativeReward.setText("0");

        ValueAnimator valueAnimator = new ValueAnimator();
        // The reward is animated as a long, so values beyond the int range are shown in full.
        valueAnimator.setObjectValues(0L, reward);
        valueAnimator.setEvaluator(REWARD_EVALUATOR);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() { // here to call for every update of the animation value
            public void onAnimationUpdate(ValueAnimator animation) {
                // The pattern groups digits in threes, for example 1234567 becomes 1,234,567 when
                // the default locale uses a comma separator.
                DecimalFormat df = new DecimalFormat("###,###");
                mCumulativeReward.setText(df.format(animation.getAnimatedValue()));
            }
        });
        // A factor of 5 maps time t to t^10, so at the halfway point the count shows only about
        // 1/1024 of the reward and then rises sharply near the end.
        valueAnimator.setInterpolator(new AccelerateInterpolator(5));
        valueAnimator.setDuration(mAnimationDuration).start();
    }

    // 리스트와 empty뷰와 스위치
    @Override
    public void setViewEmpty(boolean isEmpty) {
        if (mPresenter == null)
            return;

        // Both frames must be found in the scroll view, or the visibility is left as it is.
        if (mScrollView.findViewById(R.id.frame_contest_main_empty) == null || mScrollView.findViewById(R.id.frame_contest_main_has) == null) return;

        // empty view
        if (isEmpty) {
            // INVISIBLE, unlike GONE, keeps the hidden frame's space in the layout.
            mScrollView.findViewById(R.id.frame_contest_main_empty).setVisibility(View.VISIBLE);
            mScrollView.findViewById(R.id.frame_contest_main_has).setVisibility(View.INVISIBLE);
        // 정보 및 리스트
        } else {
            mScrollView.findViewById(R.id.frame_contest_main_empty).setVisibility(View.INVISIBLE);
            mScrollView.findViewById(R.id.frame_contest_main_has).setVisibility(View.VISIBLE);
        }
    }

    // 인포메이션 문자열 셋팅
    @Override
    public void setInformation(String title, String content) {
        if (mPresenter == null)
            return;

        ((TextView) mScrollView.findViewById(R.id.text_contest_main_info_title)).setText(title);
        ((TextView) mScrollView.findViewById(R.id.text_contest_main_info_body)).setText(content);

    }

    // 이미지 클릭시 이벤트 페이지로 이동
    @Override
    public void setImgBanner(String url, final String tempHTMLString) {
        if (mPresenter == null)
            return;

        // A null url hides the banner with GONE, so it takes no space.
        if (url != null) {
            Manager_Glide.getInstance().setImage(((RoundedImageView) mScrollView.findViewById(R.id.img_contest_banner)), url);
            mScrollView.findViewById(R.id.img_contest_banner).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Manager_FAnalytics.sendScreen("contest_intro");
                    // A tap records the "contest_intro" screen and opens tempHTMLString, after
                    // Tool_App.getUrlAddOptions, in a SettingTermsDetail page.
                    getMLActivity().startActivity(new SettingTermsDetail("", Tool_App.getUrlAddOptions(tempHTMLString), false));
                }
            });

            mScrollView.findViewById(R.id.img_contest_banner).setVisibility(View.VISIBLE);
        } else {
            mScrollView.findViewById(R.id.img_contest_banner).setVisibility(View.GONE);
        }
    }

    // 해당 콘테스트 디테일 오픈
    @Override
    public void openContestDetail(long contestUUID) {
        // A known contest opens at once. An unknown one is kept for onRefreshComplete only while
        // loading is still in progress, and after loading it is ignored.
        int position = mPresenter.getContestPosition(contestUUID);

        // 해당 콘테스트 클릭시
        if (position >= 0) {
            mPresenter.openContest(position);

        // 데이터 자체가 없으면 추후 처음 데이터 받아온 후 세팅
        } else if (!mPresenter.isLoadComplete()){
            // A later request replaces an earlier pending UUID, so only the last one is opened.
            mInitialContestUUID = contestUUID;
        }
    }
}
