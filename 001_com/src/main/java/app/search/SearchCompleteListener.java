/*
 * Fills the search screen's recommendation area once its data has loaded, acting as the
 * LoadingCallback for that load. onComplete reloads the banner ad and rebuilds the related-word
 * chip row from the holder's relatedSearchWords. It installs a new popular-word adapter for
 * searchWords, shows the area and only then stops loading. onFailed runs the base handling and
 * also stops loading, so the loading indicator ends on both paths.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.MLHorizontalListView;
import com.sm1.EverySing.GNB02_Search.Search_main_v;
import com.sm1.EverySing.GNB02_Search.view.listview_item.ListViewItemSearchChipTextView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.E_SearchWordType;
import com.cyrerio.everysing.server.structure.SNSearchWord;

import app.network.callback.LoadingCallback;
import app.search.data.SearchDataHolder;
import app.search.listener.RecommendWordClickListener;
import app.search.listener.PopularWordAdapter;
import app.search.listener.RecommendWordLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.widget.horizontal.list.HorizontalListView;

public class SearchCompleteListener extends LoadingCallback {
    public final Search_main_v searchMain;

    public SearchCompleteListener(Search_main_v searchMain) {
        this.searchMain = searchMain;
    }

    @Override
    public void onComplete(boolean isPagingRequest, MLContent_Loading loading) {
        RecommendWordLayout layout = searchMain.searchBannerView;
        SearchDataHolder holder = searchMain.presenter;
        JMVector<SNSearchWord> relatedSearchWords = holder.relatedSearchWords;
        JMVector<SNSearchWord> searchWords = holder.searchWords;

        // 배너를 새 요청으로 다시 불러온다
        AdView bannerView = layout.adView;
        // Without an ad view the ad reload is skipped.
        if (bannerView != null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            bannerView.loadAd(requestBuilder.build());
        }

        // 첫 번째 자식만 남기고 모두 제거
        for (int i = layout.recommendLayout.getChildCount() - 1; i > 0; i--) {
            LinearLayout recommendLayout = layout.recommendLayout;
            recommendLayout.removeView(recommendLayout.getChildAt(i));
        }
        // The word ids are cleared together with the removed views, before any new chips are
        // added.
        layout.wordIds.clear();

        // With no related words no chip row is added, so only the kept first child remains.
        if (relatedSearchWords.size() > 0) {
            int size = relatedSearchWords.size();
            MLHorizontalListView chipListView = new MLHorizontalListView(Tool_App.getCurrentMLContent());
            chipListView.addCMListItem(new ListViewItemSearchChipTextView());
            // The padding dimension is truncated to whole pixels and applied to both sides of the
            // chip row.
            int padding = (int) layout.getContext().getResources().getDimension(R.dimen.common_left_right_padding);
            HorizontalListView innerView = chipListView.getView();
            innerView.leftPadding = padding;
            innerView.rightPadding = padding;
            layout.recommendLayout.addView(chipListView.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Items are added between gettingStart and gettingEnd, and the height is set after all
            // of them are in, so it is based on the full list.
            chipListView.clear();
            chipListView.gettingStart();
            for (int i = 0; i < size; i++) {
                E_SearchWordType wordType = relatedSearchWords.get(i).mSearchWordType;
                SNSearchWord currentWord = relatedSearchWords.get(i);
                chipListView.addItem(new ListViewItemSearchChipTextView.ListViewItem_ChipData(relatedSearchWords.get(i).mSearchWord,
                        relatedSearchWords.get(i).mSearchWordType, new RecommendWordClickListener(layout, wordType, currentWord)));
            }
            chipListView.gettingEnd();
            chipListView.setListViewHeightBasedOnItems();
        }

        // With an empty searchWords the previous words and adapter stay in place.
        if (searchWords.size() > 0) {
            layout.words = searchWords;
            layout.popularAdapter = new PopularWordAdapter(layout.getContext(), layout.words, layout.wordListener);
            layout.popularList.setAdapter(layout.popularAdapter);
        }

        searchMain.searchBannerView.setVisibility(View.VISIBLE);
        // 모두 완료된 뒤에 Loading 을 종료시킨다
        searchMain.stopLoading();
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading loading) {
        // The base failure handling runs first; loading is stopped after it.
        super.onFailed(errorType, loading);

        searchMain.stopLoading();
    }
}
