/*
 * Builds the screen for a closed contest: a row of three tab buttons over a three-page ViewPager
 * holding a ranking page, a lucky-draw page and a supporter page. The constructor inflates the
 * main layout, attaches a listener to each tab button and builds the three page views. It fills
 * each page directly: a ranking adapter over rankers, a supporter adapter over donations, and a
 * Glide-loaded lucky-draw image with localized title and description. It then installs the pager
 * adapter and page-change listener. aCurrentTab is the shared selected index, and
 * updateTabSelection marks the tab button that matches it.
 */
package app.contest.ui;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNContestUserPostingRank;
import com.cyrerio.everysing.server.structure.SNLuckydrawGuide;
import com.cyrerio.everysing.server.structure.SNUserDonation;

public class ContestFinishedView extends FrameLayout {
    // Necessaries
    public MLContent_Loading content = null;

    public View rootView = null;
    public ViewPager viewPager = null;
    public View tabLayout = null;

    public View tabRanker;
    public View tabSupporter;
    public View tabLuckydraw;

    public ContestRankingContainerView rankerView = null;
    public SupporterListLayout supporterView = null;
    public LuckydrawView luckydrawView = null;

    public JMVector<SNContestUserPostingRank> rankers = null;
    public JMVector<SNUserDonation> donations = null;
    public SNLuckydrawGuide luckydrawGuide = null;

    /**
     * These indices double as ViewPager positions: ranker is page 0, lucky draw page 1 and
     * supporter page 2. The second button (supporter) therefore maps to the last page and the
     * third button (lucky draw) to the middle one.
     */
    public final static int TAB_RANKER = 0;
    public final static int TAB_SUPPORTER = 2;
    public final static int TAB_LUCKYDRAW = 1;

    /**
     * Compared against the TAB_ constants; starting at TAB_RANKER makes the first page and the
     * first button the initial selection.
     */
    public int aCurrentTab = 0;

    public static final int TAB_COUNT = 3;

    public ContestFinishedView(MLContent_Loading content, long contestId, JMVector<SNContestUserPostingRank> rankers, JMVector<SNUserDonation> donations, SNLuckydrawGuide luckydrawGuide) {
        super(content.getMLActivity());

        this.content = content;
        this.rankers = rankers;
        this.donations = donations;
        this.luckydrawGuide = luckydrawGuide;

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.layout_finished_contest_2nd, this, false);
        this.addView(rootView);

        tabLayout = rootView.findViewById(R.id.ll_finished_contest_2nd_tab_layout);
        tabRanker = tabLayout.findViewById(R.id.ll_finished_contest_2nd_tab1);
        // The supporter button (tab2) gets ThirdTabClickListener and the lucky-draw button (tab3)
        // gets SecondTabClickListener. Their ordinals match the page positions TAB_SUPPORTER=2 and
        // TAB_LUCKYDRAW=1, not the button order.
        tabRanker.setOnClickListener(new FirstTabClickListener(this));
        tabSupporter = tabLayout.findViewById(R.id.ll_finished_contest_2nd_tab2);
        tabSupporter.setOnClickListener(new ThirdTabClickListener(this));
        tabLuckydraw = tabLayout.findViewById(R.id.ll_finished_contest_2nd_tab3);
        tabLuckydraw.setOnClickListener(new SecondTabClickListener(this));

        // The page view is freshly constructed, so the null checks below only skip work if its own
        // constructor already set emptyView or rankingAdapter. The inflated list layout becomes
        // the page's child, and its RecyclerView gets a FinishedContestRankingAdapter over
        // rankers.
        rankerView = new ContestRankingContainerView(this.content);
        JMVector<SNContestUserPostingRank> rankerList = this.rankers;
        if (rankerView.emptyView == null) {
            rankerView.emptyView = ((LayoutInflater) rankerView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.finished_contest_2nd_ranker_layout, rankerView, false);
            rankerView.addView(rankerView.emptyView);
        }
        rankerView.recyclerView = (RecyclerView) rankerView.emptyView.findViewById(R.id.list_finished_contest_2nd_ranker);
        if (rankerView.rankingAdapter == null) {
            rankerView.rankingAdapter = new FinishedContestRankingAdapter(rankerView.loadingView.getMLActivity(), rankerList, 3);
        }
        rankerView.recyclerView.setAdapter(rankerView.rankingAdapter);

        // Same pattern as the ranking page: inflate the supporter layout into the new page if it
        // has no content view yet, then bind a SupporterAdapter over donations to its
        // RecyclerView.
        supporterView = new SupporterListLayout(this.content);
        JMVector<SNUserDonation> donationList = this.donations;
        if (supporterView.contentView == null) {
            supporterView.contentView = ((LayoutInflater) supporterView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.finished_contest_2nd_supporter_layout, supporterView, false);
            supporterView.addView(supporterView.contentView);
        }
        supporterView.list = (RecyclerView) supporterView.contentView.findViewById(R.id.list_finished_contest_2nd_supporter);
        if (supporterView.adapter == null) {
            supporterView.adapter = new SupporterAdapter(supporterView.loadingContent.getMLActivity(), donationList, 3, true);
        }
        supporterView.list.setAdapter(supporterView.adapter);

        luckydrawView = new LuckydrawView(this.content);
        SNLuckydrawGuide guide = this.luckydrawGuide;
        if (luckydrawView.rootView == null) {
            luckydrawView.rootView = ((LayoutInflater) luckydrawView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.finished_contest_2nd_luckydraw_layout, luckydrawView, false);
            luckydrawView.addView(luckydrawView.rootView);
        }
        luckydrawView.luckydrawImage = (ImageView) luckydrawView.rootView.findViewById(R.id.iv_finished_contest_2nd_luckydraw);
        // guide and its mS3Key_Luckydraw must be non-null here. A Glide load starts only when the
        // CloudFront URL is non-null, and LuckydrawImageListener resizes the image view once the
        // drawable is ready.
        if (guide.mS3Key_Luckydraw.mCloudFrontUrl != null) {
            DrawableTypeRequest<String> request = Glide.with(luckydrawView.loader.getMLActivity()).load(guide.mS3Key_Luckydraw.mCloudFrontUrl);
            request.listener(new LuckydrawImageListener(luckydrawView, guide));
            request.into(luckydrawView.luckydrawImage);
        }
        ((TextView) luckydrawView.rootView.findViewById(R.id.tv_title_finished_contest_2nd_luckydraw)).setText(LSA2.Contest.Contest_closed7.get());
        ((TextView) luckydrawView.rootView.findViewById(R.id.tv_desc_finished_contest_2nd_luckydraw)).setText(LSA2.Contest.Contest_closed8.get());

        // 컨테이너
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager_finished_contest_2nd_content);
        // A limit of TAB_COUNT (3) exceeds the two neighbours any page can have, so all three
        // pages stay attached once created.
        viewPager.setOffscreenPageLimit(TAB_COUNT);
        viewPager.setAdapter(new TabPagerAdapter());
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        // 텍스트
        TextView tabRankerTitle = (TextView) tabLayout.findViewById(R.id.tv_finished_contest_2nd_tab1_title);
        tabRankerTitle.setText(LSA2.Contest.Contest_closed4.get());

        TextView tabSupporterTitle = (TextView)  tabLayout.findViewById(R.id.tv_finished_contest_2nd_tab2_title);
        tabSupporterTitle.setText(LSA2.Contest.Contest_closed5.get());

        TextView tabLuckydrawTitle = (TextView)  tabLayout.findViewById(R.id.tv_finished_contest_2nd_tab3_title);
        tabLuckydrawTitle.setText(LSA2.Contest.Contest_closed6.get());

        // updateTabSelection is called directly so the button states match the pager from the
        // start.
        viewPager.setCurrentItem(aCurrentTab);
        updateTabSelection();
    }

    /**
     * Serves the three prebuilt page views by position. instantiateItem adds the matching view and
     * returns that view as the page key, which isViewFromObject checks by identity. A position
     * outside the TAB_ constants leaves view null when it reaches addView.
     */
    public class TabPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return TAB_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;

            if (position == TAB_RANKER) {
                view = rankerView;
            }
            else if (position == TAB_SUPPORTER) {
                view = supporterView;
            }
            else if (position == TAB_LUCKYDRAW) {
                view = luckydrawView;
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged treat every page as removed, so each page is
         * instantiated again.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Clears all three buttons first so that only the one matching aCurrentTab stays selected; a
     * value outside the TAB_ constants leaves none selected.
     */
    public final void updateTabSelection() {
        tabRanker.setSelected(false);
        tabSupporter.setSelected(false);
        tabLuckydraw.setSelected(false);

        if (aCurrentTab == TAB_RANKER) {
            tabRanker.setSelected(true);
        }
        else if (aCurrentTab == TAB_SUPPORTER) {
            tabSupporter.setSelected(true);
        }
        else if (aCurrentTab == TAB_LUCKYDRAW) {
            tabLuckydraw.setSelected(true);
        }
    }
}
