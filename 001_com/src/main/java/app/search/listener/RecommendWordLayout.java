/*
 * Builds the recommendation panel. The constructor inflates it, sets the two section labels and
 * prepares the popular-word RecyclerView. When AdBannerFactory allows ads, it also adds a banner
 * ad at the bottom of adContainer. setSearchBanner and setSearchBannerClickListener manage a
 * separate image banner. setInputSearchWordListener stores the receiver that
 * RecommendWordClickListener reads through wordListener.
 */
package app.search.listener;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSearchBanner;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import app.analytics.AdBannerFactory;
import app.search.callback.SearchWordReceiver;

public class RecommendWordLayout extends FrameLayout
{
	public MLContent_Loading contentLoader = null;
	public View rootView = null;
	public LinearLayout recommendLayout = null;
	public TextView recommendLabel = null;
	public TextView popularLabel = null;
	JMVector<Integer> ids = new JMVector<Integer>();
	public JMVector<SNSearchWord> words = new JMVector<SNSearchWord>();

	public RecyclerView popularList = null;

	public PopularWordAdapter popularAdapter = null;


	public FrameLayout adContainer = null;
	public RoundedImageView bannerImage = null;

	/**
	 * Read by RecommendWordClickListener at click time; while it is null, word taps do nothing.
	 */
	public SearchWordReceiver wordListener = null;
	public JMVector<Integer> wordIds = new JMVector<>();

	JMVector<String> words2 = new JMVector<>();
	public com.google.android.gms.ads.AdView adView = null;
	public AdBannerFactory.AdContainer adWrapper = null;

	public RecommendWordLayout(MLContent_Loading contentLoader)
	{
		super(contentLoader.getMLActivity());

		this.contentLoader = contentLoader;
		
		setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		rootView = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_recommend_word_layout, this, false);
		addView(rootView);

		recommendLayout = (LinearLayout)rootView.findViewById(R.id.search_recommend_word_layout_recommend_layout);
		recommendLabel = (TextView)rootView.findViewById(R.id.search_recommend_word_layout_recommend_word_textview);
		recommendLabel.setText(LSA.Search.RecommendedKeyword.get());
		popularLabel = (TextView)rootView.findViewById(R.id.search_recommend_word_layout_popular_word_textview);

		popularLabel.setText(LSA2.Search.Search_Before2.get());

		popularList = (RecyclerView)rootView.findViewById(R.id.search_recommend_word_layout_popular_list);
		// With nested scrolling off, the list does not dispatch nested scroll events to a
		// scrolling parent.
		popularList.setNestedScrollingEnabled(false);

		adContainer = (FrameLayout) rootView.findViewById(R.id.search_recommend_word_layout_ad_layout);

		if (AdBannerFactory.shouldShowAd()) {
			// 일본이면 다른 광고 유닛 사용
			String unitId = Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_SER01_B_320x50_AdX" : "ca-app-pub-0000000000000000/0000000000";
			// The banner is display-width wide with a 320:50 height. A 1080 px width gives 1080 *
			// 50 / 320 = 168 px after integer division.
			adWrapper = AdBannerFactory.createBanner(getContext(),
					unitId,
					Tool_App.getDisplayWidth(),
					Tool_App.getDisplayWidth() * 50 / 320
			);
			adView = adWrapper.getAdView();

			// The layout params use the wrapper's own reported size rather than the requested one,
			// and Gravity.BOTTOM pins the banner to the bottom of adContainer.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWrapper.getLayoutWidth(), adWrapper.getLayoutHeight());
			layoutParams.gravity = Gravity.BOTTOM;
			adContainer.addView(adWrapper, layoutParams);
		}

		bannerImage = (RoundedImageView) rootView.findViewById(R.id.search_banner_image_view);
	}

	public void setInputSearchWordListener(SearchWordReceiver listener) {
		wordListener = listener;
	}

	public void setSearchBanner(SNSearchBanner searchBanner) {
		// The image shows only when the CZZ_Test_Mr preference is true, a banner exists and its
		// CloudFront URL is non-empty. The null test comes before the URL is read, so a null
		// banner just hides the view.
		if (!Manager_Pref.CZZ_Test_Mr.get() || searchBanner == null || searchBanner.mS3Key_Image.mCloudFrontUrl.isEmpty()) {
			bannerImage.setVisibility(GONE);
		} else {
			bannerImage.setVisibility(VISIBLE);

			Manager_Glide.getInstance().loadUrl(bannerImage, searchBanner.mS3Key_Image.mCloudFrontUrl);
		}
	}

	public void setSearchBannerClickListener(View.OnClickListener listener) {
		// A null listener is ignored, so this method cannot clear a listener that is already set.
		if (listener != null) {
			bannerImage.setOnClickListener(listener);
		}
	}
}
