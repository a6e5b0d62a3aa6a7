/*
 * Builds a bottom drawer that shows either a likers list or a donators list under two tabs. Each
 * list is a pull-to-refresh RecyclerView, filled by setLikersAdapter or through the public
 * donatorsAdapter field. The inflated layout is kept in rootView without being attached to this
 * view, and animateTo slides it by translationY between 0 (open) and drawerHeight (closed).
 * DrawerAnimationListener tracks progress in the per-instance state field, reads the static
 * drawerOpen flag that every instance shares, and replays the animation after a cancel.
 * LayoutHeightAdjuster sizes both lists once the header has been laid out.
 */
package app.donator.drawer;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.PullToRefreshRecyclerViewCustom;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUserFollow;

import app.analytics.AnalyticsEvents;

public class DonatorLikeDrawer extends ConstraintLayout {

    /**
     * Static, so one value serves all drawers; 0 means the last requested animation was a close
     * and 1 an open, and the animation listener branches on it.
     */
    public static int drawerOpen = 0; //닫힘

    public MLActivity activity = null;
    /**
     * Pixel distance the closed drawer is shifted down, and the total height the lists are sized
     * against; the constructor overwrites this default.
     */
    public float drawerHeight = 1200;
    public View rootView;
    public ImageView closeButton;
    public PullToRefreshRecyclerViewCustom likersList;
    public PullToRefreshRecyclerViewCustom donatorsList;
    public TextView emptyView = null;
    public TextView titleView;
    public LinearLayout likerTab;
    public LinearLayout donatorTab;
    /**
     * Progress of the slide animation, updated in this code only by DrawerAnimationListener.
     */
    public DrawerState state = DrawerState.CLOSE;
    public long userId = 0;
    public boolean isMine = false;

    public interface LikerClickListener {
        void onLikerClick(long userId, int position);
    }

    public LikersAdapter likersAdapter;
    
    public DonatorAdapter donatorsAdapter;

    public DonatorLikeDrawer(MLActivity activity, int drawerHeight, long userId, boolean isMine) {
        super(activity);
        this.activity = activity;
        this.drawerHeight = drawerHeight;
        this.userId = userId;
        this.isMine = isMine;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, so rootView is not a child of this drawer; callers
        // reach it through getlRootView.
        this.rootView = inflater.inflate(R.layout.donator_like_list_drawer_layout, this, false);
        this.closeButton = this.rootView.findViewById(R.id.donate_like_close_btn);

        this.likerTab = this.rootView.findViewById(R.id.btn_donate_tab);
        this.donatorTab = this.rootView.findViewById(R.id.btn_like_tab);
        this.titleView = rootView.findViewById(R.id.donate_like_title_textview);
        this.emptyView = rootView.findViewById(R.id.donator_like_list_drawer_no_item);

        // view 에 터치 이벤트를 소비하도록 하기위해 빈 OnClick 리스너 추가
        ConstraintLayout frame = this.rootView.findViewById(R.id.donator_like_frame);
        frame.setOnClickListener(new FrameClickListener(this));

        int gap = JMProject_AndroidApp.getPixelFromDP(5);
        this.likersList = this.rootView.findViewById(R.id.recycler_likers);
        this.likersList.getRefreshableView().setLayoutManager(new LinearLayoutManager(this.activity));
        // A 5dp top padding with clipToPadding off leaves a gap above the first row while letting
        // rows scroll through the padded area.
        this.likersList.getRefreshableView().setPadding(0, gap, 0, 0);
        this.likersList.getRefreshableView().setClipToPadding(false);

        this.donatorsList = this.rootView.findViewById(R.id.recycler_donators);
        this.donatorsList.getRefreshableView().setLayoutManager(new LinearLayoutManager(this.activity));
        this.donatorsList.getRefreshableView().setPadding(0, gap, 0, 0);
        this.donatorsList.getRefreshableView().setClipToPadding(false);

        ConstraintLayout topper = this.rootView.findViewById(R.id.topper);
        // The header's height is unknown until layout, so the list heights are set from a one-shot
        // global layout callback.
        topper.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightAdjuster(this, topper));

        TextView donateTitle = this.rootView.findViewById(R.id.text_donate);
        donateTitle.setText(LSA2.Contest.Exchange1.get());

        TextView likeTitle = this.rootView.findViewById(R.id.text_like);
        likeTitle.setText(LSA2.Contest.Posting3.get());
    }

    public final void animateTo(int state) {

        final float maxHeight = this.drawerHeight;

        // Only 0 (close) and 1 (open) are handled; any other value starts no animation and leaves
        // drawerOpen as it was.
        switch (state) {
            case 0: //닫힘
                rootView.animate().translationY(maxHeight).setListener(new DrawerAnimationListener());
                DonatorLikeDrawer.drawerOpen = 0;
                break;

            case 1: //열림
                rootView.animate().translationY(0).setListener(new DrawerAnimationListener());
                DonatorLikeDrawer.drawerOpen = 1;
                break;
        }
    }

    /**
     * Returns the detached inflated layout, which has to be added to a parent before the drawer
     * can appear.
     */
    public View getlRootView() {
        return this.rootView;
    }

    public void setCloseListener(OnClickListener listener) {
        this.closeButton.setOnClickListener(listener);
    }

    public void setLikersAdapter(JMVector<SNUserFollow> items) {
        // Each call builds a new adapter over the given vector and replaces the list's adapter, so
        // click logging is reattached every time.
        this.likersAdapter = new LikersAdapter(this.activity, items);

        this.likersList.getRefreshableView().setAdapter(likersAdapter);

        this.likersAdapter.listener = new LikerClickListener() {
            @Override
            public void onLikerClick(long userId, int position) {
                // Logs the page owner's id, the clicked liker's id, the 1-based position, and 1
                // when the page is the viewer's own, else 0; a tap on the third row of one's own
                // page logs position 3 and flag 1.
                AnalyticsEvents.logPostingMyfansEvent("posting_myfans_like_user", Long.toString(DonatorLikeDrawer.this.userId), Long.toString(userId), (position + 1), (DonatorLikeDrawer.this.isMine ? 1 : 0));
            }
        };

        if (this.likersList != null){
            // Ends any pull-to-refresh in progress now that new data is bound.
            this.likersList.onRefreshComplete();
        }
    }

    /**
     * Only true changes anything: likerTab is hidden and donatorTab is left-aligned with 14dp left
     * padding; false does not restore the layout.
     */
    public void setOnlyLikersList(boolean only) {
        if(only) {
            this.likerTab.setVisibility(GONE);
            this.donatorTab.setGravity(Gravity.LEFT);
            this.donatorTab.setPadding(JMProject_AndroidApp.getPixelFromDP(14), 0, 0, 0);
        }
    }

    /**
     * true selects likerTab and shows the donators list, false selects donatorTab and shows the
     * likers list; both branches set the same Donate14 title.
     */
    public void setTilteTab(boolean selected) {

        if (selected) {
            this.donatorTab.setSelected(false);
            this.likerTab.setSelected(true);
            this.titleView.setText(LSA2.Contest.Donate14.get());

            this.likersList.setVisibility(View.GONE);

            // An adapter that is missing or empty swaps the list for emptyView with the Posting6
            // text.
            if (this.donatorsAdapter != null && this.donatorsAdapter.getItemCount() > 0) {
                this.donatorsList.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.donatorsList.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.emptyView.setText(LSA2.Contest.Posting6.get());
            }

        } else {
            this.donatorTab.setSelected(true);
            this.likerTab.setSelected(false);
            this.titleView.setText(LSA2.Contest.Donate14.get());

            // Likers follow the same rule as donators, with Donate15 as the empty text.
            if (this.likersAdapter != null && this.likersAdapter.getItemCount() > 0) {
                this.likersList.setVisibility(View.VISIBLE);
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.likersList.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
                this.emptyView.setText(LSA2.Contest.Donate15.get());
            }

            this.donatorsList.setVisibility(View.GONE);
        }
    }

    public void setOnClickListenerDonatorTab(OnClickListener listener) {
        this.donatorTab.setOnClickListener(listener);
    }

    public void setOnClickListenerLikerTab(OnClickListener listener) {
        this.likerTab.setOnClickListener(listener);
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2<RecyclerView> listener) {
        // Covers the likers list only; the donators list takes its listener from
        // setOnRefreshListenerDonator.
        likersList.setOnRefreshListener(listener);
    }

    public void setOnRefreshListenerDonator(PullToRefreshBase.OnRefreshListener2<RecyclerView> listener) {
        donatorsList.setOnRefreshListener(listener);
    }

    /**
     * Moves state to OPEN_NOW or CLOSE_NOW when a slide starts and to OPEN or CLOSE when it ends,
     * choosing the direction from drawerOpen. Both steps are skipped while a cancel is pending, so
     * the cancel handling at the end of onAnimationEnd still sees it.
     */
    public class DrawerAnimationListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
            //열기가 시작될때 ==========================================================================================
            if (DonatorLikeDrawer.drawerOpen == 1) {
                if (DonatorLikeDrawer.this.state == DrawerState.CANCELED_NOW || DonatorLikeDrawer.this.state == DrawerState.CANCEL) {
                    //do nothing.
                } else {
                    DonatorLikeDrawer.this.state = DrawerState.OPEN_NOW;
                }
            }

            //닫힘이 시작될때 ==========================================================================================
            if (DonatorLikeDrawer.drawerOpen == 0) {
                if (DonatorLikeDrawer.this.state == DrawerState.CANCELED_NOW || DonatorLikeDrawer.this.state == DrawerState.CANCEL) {
                    //do nothing.
                } else {
                    DonatorLikeDrawer.this.state = DrawerState.CLOSE_NOW;
                }
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (DonatorLikeDrawer.drawerOpen == 1) {

                //현재 열기가 취소되고 있다면 아무동작도 하지 않는다. ================================================
                if (DonatorLikeDrawer.this.state == DrawerState.CANCELED_NOW || DonatorLikeDrawer.this.state == DrawerState.CANCEL) {
                    //do nothing.
                } else {
                    DonatorLikeDrawer.this.state = DrawerState.OPEN;
                }
            }

            //닫힘이 끝났을때 ==========================================================================================
            if (DonatorLikeDrawer.drawerOpen == 0) {

                //현재 닫힘이 취소되고 있다면 아무동작도 하지 않는다. ================================================
                if (DonatorLikeDrawer.this.state == DrawerState.CANCELED_NOW || DonatorLikeDrawer.this.state == DrawerState.CANCEL) {
                    //do nothing.
                } else {
                    DonatorLikeDrawer.this.state = DrawerState.CLOSE;
                }
            }

            //액션중 취소여부를 체크한다. ==============================================================================
			if (DonatorLikeDrawer.this.state == DrawerState.CANCELED_NOW) {
                // Traced for a cancelled opening: onAnimationCancel sets CANCELED_NOW and the end
                // callback that follows keeps it. Here animateTo(0) requests a close and state
                // becomes CANCEL, and the check below at once sets OPEN_NOW and requests an open,
                // leaving drawerOpen at 1. A cancelled closing only becomes CLOSE_NOW.
                if (DonatorLikeDrawer.drawerOpen == 1) {
                    DonatorLikeDrawer.this.animateTo(0); //닫힘
                    DonatorLikeDrawer.this.state = DrawerState.CANCEL;
                } else {
                    DonatorLikeDrawer.this.state = DrawerState.CLOSE_NOW;
                }
            }

            if (DonatorLikeDrawer.this.state == DrawerState.CANCEL) {
                DonatorLikeDrawer.this.state = DrawerState.OPEN_NOW;
                DonatorLikeDrawer.this.animateTo(1); //OPEN
            } 
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Only marks the cancel; the reaction to it happens in onAnimationEnd.
            DonatorLikeDrawer.this.state = DrawerState.CANCELED_NOW;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * The _NOW values mark an animation in progress. CANCELED_NOW is a cancel not yet handled, and
     * CANCEL exists only briefly inside onAnimationEnd before it becomes OPEN_NOW.
     */
    public enum DrawerState {
        OPEN_NOW,
        OPEN,
        CLOSE_NOW,
        CLOSE,
        CANCELED_NOW,
        CANCEL,
    }
}
