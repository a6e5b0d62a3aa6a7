/*
 * Builds the sing-option screen where a user chooses solo or duet, a part, a key and a record mode
 * before starting a song, and swaps the start-button area between plain, highlight and free-user
 * variants. The constructor inflates the layout, looks up the views and builds the part and key
 * pagers in code. setSongInfo is the main entry: it stores the song and posting, resolves the duet
 * role, picks the layouts, and fills the pagers through the show*Options methods. Each of those
 * builds a list of OptionItem pages, and setupPagerIndicators turns that list into an adapter and
 * an indicator row. The getters read the chosen page's mEnumIndex back into a part, key or record
 * mode, so they only give real choices after setSongInfo has set the adapters.
 */
package app.filter.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.membership.BaselineShiftSpan;
import app.network.callback.LoadingCallback;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;
import app.core.duet.KeyMode;
import app.core.duet.SingPart;
import com.sm1.EverySing.lib.manager.Manager_Partner;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.Common.view.CommonType3Btn2TextView;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.GNB00_Singing.view.SingingOptionDuetThumbnail;
import com.sm1.EverySing.GNB00_Singing.view.SingingOptionSwitchButton;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.MLContent_WebView;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.message.JMM_User_Song_YoutubeWatch;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.util.ArrayList;

/**
 * A full-screen FrameLayout whose view references and song data are public fields, so the hosting
 * dialog and the pager adapter can read them directly.
 */
public class SingingOptionView extends FrameLayout {

    /**
     * Hosting content, given to the constructor. Its activity supplies the Context, and the same
     * object is passed to SingingPresenter.getInstance and to each BestUsersView.
     */
    public MLContent_Loading mlContent = null;
    
    /**
     * The inflated sing_option_main_layout. Every findViewById lookup in the constructor goes
     * through it.
     */
    public View rootView = null;
    public OpacityImageView closeButton = null;
    public ImageView albumImage = null;
    public RelativeLayout ugcLayout = null;
    public TextView ugcUsernameText = null;
    public ImageView mvImage = null;
    public ImageView amazonImage = null;

    public SingingOptionDuetThumbnail duetThumbnail = null;
    public SingingOptionSwitchButton soloDuetButton = null;
    public ImageView xingImage = null;
    public TextView titleText = null;
    public TextView artistText = null;
    public ImageView dimImage = null;

    /**
     * Container that gets the key pager, the part pager, or both, together with their indicator
     * rows at runtime. For a possible duet host both are present, and setKeyOrPartViewPager
     * decides which pair is visible.
     */
    public FrameLayout partOrKeyLayout = null;
    /**
     * The part and key pagers are created in code, not taken from the layout. The record pager
     * lives in the layout.
     */
    public ViewPager partViewPager = null;
    public ViewPager keyViewPager = null;
    public ViewPager recordViewPager = null;

    public CommonType3Btn2TextView startButton = null;
    public FrameLayout infoLayout = null;

    /**
     * The part and key indicator rows are created in code and added to partOrKeyLayout. The record
     * row comes from the layout.
     */
    public LinearLayout partIndicatorLayout = null;
    public LinearLayout keyIndicatorLayout = null;
    public LinearLayout recordIndicatorLayout = null;

    /**
     * Created anew by setSongInfo, and only when mlContent is non-null. setInfoLayout binds them
     * and adds them to infoLayout.
     */
    public BestUsersView soloInfoView = null;
    public BestUsersView duetInfoView = null;

    /**
     * Each array is replaced by setupPagerIndicators for its option type, and its length equals
     * that pager's page count. Index i is the dot for page i.
     */
    public ImageView[] partIndicators = null;
    public ImageView[] keyIndicators = null;
    public ImageView[] recordIndicators = null;

    /**
     * 하이라이트 노래용 레이아웃
     */
    public ImageView backgroundImage = null;
    /**
     * Each plain view in this group has a highlight twin. setHighlightLayout hides the plain one
     * and shows the twin, and nothing here switches back.
     */
    public ImageView backgroundHighlightImage = null;
    public RelativeLayout defaultButton = null;
    public RelativeLayout highlightButton = null;
    public CommonType3Btn2TextView highlightDefaultStartText = null;
    public CommonType3Btn2TextView highlightStartText = null;
    public ImageView albumHighlightImage = null;
    public ImageView dimHighlightImage = null;
    public View titleMargin = null;
    public View titleMarginHighlight = null;
    public View toggleMargin = null;
    public View toggleMarginHighlight = null;
    /**
     * 무료사용자용 추가 레이아웃
     */
    public RelativeLayout freeUserButton = null;
    /**
     * Start choices shown to non-VIP users on a song that is not free. setFreeUserLayout fills
     * their texts, and the caller wires them through the setOnFreeUser* methods.
     */
    public LinearLayout freeUserPreviewLayout = null;
    public LinearLayout freeUserOneTimeLayout = null;
    public LinearLayout freeUserPremiumLayout = null;

    public TextView freeUserPreviewText = null;
    public TextView freeUserOneTimeText = null;
    public TextView freeUserOneTimeCoinText = null;
    public TextView freeUserPremiumText = null;

    /**
     * Purchase-ticket overlay. setSongInfo shows it for non-VIP users when the sellable-country
     * preference is on; its close and confirm listeners come from the caller.
     */
    public RelativeLayout ticketLayout = null;
    public ImageView ticketCloseImage = null;
    public TextView ticketConfirmText = null;
    /**
     * 데이터 관련
     */
    public SNSong song = null;
    /**
     * Set by setSongInfo. userRecorded and user come from the posting and are null when no posting
     * is given.
     */
    public SNUserRecorded userRecorded = null;
    public SNUser user = null;
    public SNUserPosting userPosting = null;
    /**
     * Lists taken from the SingingPresenter singleton in setSongInfo and handed to the best-users
     * views.
     */
    public JMVector<SNUserPosting> soloPostings = null;
    public JMVector<SNUserPosting> duetPostings = null;
    
    /**
     * Stays OnlySolo until setSongInfo resolves the real role. isDuetMode, setInfoLayout and the
     * pager click handlers all branch on it.
     */
    public SingOptionMain.DuetRole optionMode = SingOptionMain.DuetRole.OnlySolo;

    public LayoutInflater inflater = null;

    /**
     * Order matters: a record page's mEnumIndex is an index into this array, and getRecordMode
     * maps it back the same way. In contest mode the constructor shrinks it to Video and Audio, so
     * index 1 is still Audio but there is no index 2.
     */
    public E_RecordMode[] recordModes = new E_RecordMode[] {
            E_RecordMode.Video, E_RecordMode.Audio, E_RecordMode.None
    };

    public SingingOptionView(MLContent_Loading mlContent) {
        super(mlContent.getMLActivity());
        this.mlContent = mlContent;
        // The view fills its parent in both directions.
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        this.inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false, then added explicitly with match-parent params, so the
        // root gets these params instead of the ones from the layout XML.
        this.rootView = inflater.inflate(R.layout.sing_option_main_layout, this, false);
        this.setBackgroundColor(0xFFFFFFFF);
        this.addView(this.rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        closeButton = (OpacityImageView) this.rootView.findViewById(R.id.sing_option_main_layout_actionbar_layout_close_imageview);

        titleText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_title_textview);
        artistText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_artist_textview);
        albumImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_album_imageview);
        ugcLayout = (RelativeLayout) this.rootView.findViewById(R.id.sing_option_main_layout_actionbar_layout_ugc_layout);
        ugcUsernameText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_actionbar_layout_ugc_username_textview);
        // The UGC badge, the music-video icon, the affiliate icon and the xing icon all start
        // hidden. setSongInfo, setUGCBadge and the video-URL callback turn them on case by case.
        ugcLayout.setVisibility(View.GONE);

        backgroundImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_2nd_background_imageview);
        backgroundHighlightImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_2nd_background_imageview_highlight);
        defaultButton = (RelativeLayout) this.rootView.findViewById(R.id.sing_option_default_button);
        highlightButton = (RelativeLayout) this.rootView.findViewById(R.id.sing_option_highlight_button);
        highlightDefaultStartText = (CommonType3Btn2TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_textview_highlight_default);
        highlightStartText = (CommonType3Btn2TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_textview_highlight);
        albumHighlightImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_album_imageview_highlight);
        dimImage = (ImageView) this.rootView.findViewById(R.id.dim);
        dimHighlightImage = (ImageView) this.rootView.findViewById(R.id.dim_highlight);
        titleMargin = (View) this.rootView.findViewById(R.id.sing_option_main_layout_title_textview_margin);
        titleMarginHighlight = (View) this.rootView.findViewById(R.id.sing_option_main_layout_title_textview_margin_highlight);
        toggleMargin = (View) this.rootView.findViewById(R.id.toggle_margin);
        toggleMarginHighlight = (View) this.rootView.findViewById(R.id.toggle_margin_highlight);

        freeUserButton = (RelativeLayout) this.rootView.findViewById(R.id.sing_option_free_user_button);
        freeUserPreviewLayout = (LinearLayout) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_preview);
        freeUserOneTimeLayout = (LinearLayout) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_one_time);
        freeUserPremiumLayout = (LinearLayout) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_premium);
        freeUserPreviewText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_preview_textview);
        freeUserOneTimeText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_one_time_textview);
        freeUserOneTimeCoinText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_one_time_coin_textview);
        freeUserPremiumText = (TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_free_user_premium_textview);

        ticketLayout = (RelativeLayout) this.rootView.findViewById(R.id.sing_option_purchase_ticket_layout);
        ticketCloseImage = (ImageView) this.rootView.findViewById(R.id.sing_option_purchase_ticket_close_imageview);
        ticketConfirmText = (TextView) this.rootView.findViewById(R.id.sing_option_purchase_ticket_confirm);

        mvImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_actionbar_layout_mv_imageview);
        mvImage.setVisibility(View.GONE);
        amazonImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_actionbar_layout_amazon_imageview);
        amazonImage.setVisibility(View.GONE);
        xingImage = (ImageView) this.rootView.findViewById(R.id.sing_option_main_layout_actionbar_layout_xing_imageview);
        xingImage.setVisibility(View.GONE);

        duetThumbnail = (SingingOptionDuetThumbnail) this.rootView.findViewById(R.id.sing_option_main_layout_duet_thumbnail_layout);
        soloDuetButton = (SingingOptionSwitchButton) this.rootView.findViewById(R.id.sing_option_main_layout_solo_duet_layout);
        partOrKeyLayout = (FrameLayout) this.rootView.findViewById(R.id.sing_option_main_layout_part_or_key_viewpager_layout);
        recordViewPager = (ViewPager) this.rootView.findViewById(R.id.sing_option_main_layout_record_viewpager);
        startButton = (CommonType3Btn2TextView) this.rootView.findViewById(R.id.sing_option_main_layout_start_textview);
        // Default label for the plain start button. The highlight and free-user buttons get their
        // labels later from setHighlightLayout or setFreeUserLayout.
        startButton.setText(LSA2.Sign.Highlight7.get());

        infoLayout = (FrameLayout) this.rootView.findViewById(R.id.sing_option_main_layout_info_layout);
        recordIndicatorLayout = (LinearLayout) this.rootView.findViewById(R.id.sing_option_main_viewpager_record_indicator_layout);

        // These pagers exist before any song is shown but stay detached until showKeyOptions or
        // showPartOptions adds them to partOrKeyLayout.
        partViewPager = new ViewPager(this.getContext());
        keyViewPager = new ViewPager(this.getContext());

        partIndicatorLayout = new LinearLayout(this.getContext());
        // Both code-built indicator rows sit at the bottom centre of partOrKeyLayout, over their
        // pager, with height and bottom margin taken from dimension resources.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) this.getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_height));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = (int) this.getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_bottom_margin);
        partIndicatorLayout.setLayoutParams(layoutParams);

        keyIndicatorLayout = new LinearLayout(this.getContext());
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) this.getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_height));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = (int) this.getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_bottom_margin);
        keyIndicatorLayout.setLayoutParams(layoutParams);

        // Keeps the visible pager in step with the switch: solo shows the key pager and its dots,
        // duet shows the part pager and its dots. The info views are not toggled here.
        soloDuetButton.setOnSoloDuetChangedListener(new SingingOptionSwitchButton.SoloDuetListener() {

            @Override
            public void onSwitchChanged(boolean isSolo) {
                if (isSolo) {
                    setKeyOrPartViewPager(true);
                } else {
                    setKeyOrPartViewPager(false);
                }
            }
        });

        // An attached click listener makes the overlay clickable, so taps on it stop there and do
        // not reach the views beneath.
        ticketLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //빈 레이아웃 방어
            }
        });

        // In contest mode the None page disappears from the record choices, leaving Video at index
        // 0 and Audio at index 1.
        if(ContentStack.contestFlag()){
            recordModes = new E_RecordMode[]{
                    E_RecordMode.Video, E_RecordMode.Audio
            };
        }
    }

    /**
     * OnlySolo is never a duet, and DuetGuest always is. For PossibleDuetHost the result follows
     * the switch, so it is true only while solo is not selected. Any other role falls through to
     * false.
     */
    public boolean isDuetMode() {
        if(optionMode == SingOptionMain.DuetRole.OnlySolo){
            return false;
        }else if(optionMode == SingOptionMain.DuetRole.PossibleDuetHost){
            return !soloDuetButton.soloSelected;
        }else if(optionMode == SingOptionMain.DuetRole.DuetGuest){
            return true;
        }

        return false;
    }

    /**
     * The badge appears only when the CZZ_Test_Mr preference is on, the song is non-null and it is
     * a user upload; it then shows the uploader's nickname. Every other case hides it.
     */
    private void setUGCBadge(SNSong song) {
        if (Manager_Pref.CZZ_Test_Mr.isEnabled()) {
            if (song != null) {
                if (song.mIsUserUpload) {
                    ugcLayout.setVisibility(View.VISIBLE);
                    ugcUsernameText.setText(song.mUser_Upload.mNickName);
                } else {
                    ugcLayout.setVisibility(View.GONE);
                }
            } else {
                ugcLayout.setVisibility(View.GONE);
            }
        } else {
            ugcLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Exactly one pager and indicator pair is visible after this call. true shows key and hides
     * part, and false does the reverse.
     */
    private void setKeyOrPartViewPager(boolean isSolo) {
        if (isSolo) {
            keyViewPager.setVisibility(View.VISIBLE);
            keyIndicatorLayout.setVisibility(View.VISIBLE);
            partViewPager.setVisibility(View.GONE);
            partIndicatorLayout.setVisibility(View.GONE);
        } else {
            partViewPager.setVisibility(View.VISIBLE);
            partIndicatorLayout.setVisibility(View.VISIBLE);
            keyViewPager.setVisibility(View.GONE);
            keyIndicatorLayout.setVisibility(View.GONE);
        }
    }

    /***
     * 무료 사용자의 곡이 나올 때의 버튼/텍스트 설정
     */
    private void setFreeUserLayout(SNSong song) {
        // The free-user group replaces both the default and the highlight start buttons. So if
        // setHighlightLayout ran first, its buttons are hidden again here.
        defaultButton.setVisibility(View.GONE);
        highlightButton.setVisibility(View.GONE);
        freeUserButton.setVisibility(View.VISIBLE);

        // The preview label shows at most 45 seconds, with minutes always 00. A 30-second song
        // gives "(00:30)", and a 200-second song gives "(00:45)".
        String xmasBtnStringRelease = getContext().getString(R.string.singing_preview_btn_text) + "("
                + String.format("%02d:%02d", 0, song.mDurationInSeconds <= 45 ? song.mDurationInSeconds % 60 : 45) + ")";
        SpannableStringBuilder spb1 = new SpannableStringBuilder(xmasBtnStringRelease);

        // The full-length label is mm:ss, with minutes taken mod 60, so any whole hours are
        // dropped. A 245-second song gives "(04:05)".
        xmasBtnStringRelease = getContext().getString(R.string.singing_one_text) + "("
                + String.format("%02d:%02d", song.mDurationInSeconds / 60 % 60, song.mDurationInSeconds % 60) + ")";
        SpannableStringBuilder spb2 = new SpannableStringBuilder(xmasBtnStringRelease);

        xmasBtnStringRelease = getContext().getString(R.string.singing_free_btn_text) + "("
                + String.format("%02d:%02d",
                song.mDurationInSeconds / 60 % 60,
                song.mDurationInSeconds % 60) + ")";

        // 7 is the length of the "(mm:ss)" suffix: parenthesis, two digits, colon, two digits,
        // parenthesis. Every span below covers exactly the last 7 characters of each label.
        int fontSize = 7;

        SpannableStringBuilder spb3 = new SpannableStringBuilder(xmasBtnStringRelease);

        // The suffix gets the duration colour, 70% size and a 0.20 baseline shift. The same style
        // is used in setHighlightLayout.
        int color = getResources().getColor(R.color.hightlight_duration);
        float posY = .20f;
        spb1.setSpan(new ForegroundColorSpan(color), spb1.length() - fontSize, spb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb2.setSpan(new ForegroundColorSpan(color), spb2.length() - fontSize, spb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb3.setSpan(new ForegroundColorSpan(color), spb3.length() - fontSize, spb3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spb1.setSpan(new RelativeSizeSpan(0.7f), spb1.length() - fontSize, spb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb2.setSpan(new RelativeSizeSpan(0.7f), spb2.length() - fontSize, spb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb3.setSpan(new RelativeSizeSpan(0.7f), spb3.length() - fontSize, spb3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spb1.setSpan(new BaselineShiftSpan(posY), spb1.length() - fontSize, spb1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb2.setSpan(new BaselineShiftSpan(posY), spb2.length() - fontSize, spb2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spb3.setSpan(new BaselineShiftSpan(posY), spb3.length() - fontSize, spb3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        freeUserPreviewText.setText(spb1);
        freeUserOneTimeText.setText(spb2);
        // The coin price comes from the static first ticket in SingOptionMain, and shows 0 while
        // that ticket is null.
        freeUserOneTimeCoinText.setText(String.valueOf(SingOptionMain.firstTicket != null ? SingOptionMain.firstTicket.mItemPriceCoinResult : 0));
        freeUserPremiumText.setText(spb3);
    }

    /***
     * 하이라이트 설정에 따른 곡 시작 버튼 변경
     */
    private void setHighlightLayout(SNSong song) {
        // Reads the stored song, not the parameter, so this.song must already be set. setSongInfo
        // assigns it before calling here. A non-VIP user on a free song keeps the plain button.
        if(!Manager_User.checkVip() && this.song.mIsFree) return;
        // The switch happens only when the highlight preference is on and the song has a highlight
        // UUID above 0. Otherwise every view keeps its current visibility.
        if (Manager_Pref.CZZ_HighLight.isEnabled() && song != null && song.mHighlight.mHighlightUUID > 0) {
            // Two labels: the full song length and the highlight length, both as mm:ss with
            // minutes mod 60. A 95-second highlight reads "(01:35)".
            SpannableStringBuilder _defaultStr = new SpannableStringBuilder(LSA2.Sign.Highlight5.get() + "("
                    + String.format("%02d:%02d", song.mDurationInSeconds / 60 % 60, song.mDurationInSeconds % 60) + ")");
            SpannableStringBuilder _highlightStr = new SpannableStringBuilder(LSA2.Sign.Highlight6.get() + "("
                    + String.format("%02d:%02d", song.mHighlight.mHighlight_DurationInSec / 60 % 60, song.mHighlight.mHighlight_DurationInSec % 60) + ")");
            int color = getResources().getColor(R.color.hightlight_duration);
            // The last 7 characters are the "(mm:ss)" suffix, styled like the free-user labels.
            _defaultStr.setSpan(new ForegroundColorSpan(color), _defaultStr.length() - 7, _defaultStr.length() - 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            _highlightStr.setSpan(new ForegroundColorSpan(color), _highlightStr.length() - 7, _highlightStr.length() - 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            _defaultStr.setSpan(new RelativeSizeSpan(0.7f), _defaultStr.length() - 7, _defaultStr.length() - 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            _highlightStr.setSpan(new RelativeSizeSpan(0.7f), _highlightStr.length() - 7, _highlightStr.length() - 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            _defaultStr.setSpan(new BaselineShiftSpan(.20f), _defaultStr.length() - 7, _defaultStr.length() - 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            _highlightStr.setSpan(new BaselineShiftSpan(.20f), _highlightStr.length() - 7, _highlightStr.length() - 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            highlightDefaultStartText.setText(_defaultStr);
            highlightStartText.setText(_highlightStr);

            // Swaps each plain view for its highlight twin: background, start buttons, album art,
            // dim layer, title margin and toggle margin.
            backgroundImage.setVisibility(View.GONE);
            backgroundHighlightImage.setVisibility(View.VISIBLE);
            defaultButton.setVisibility(View.GONE);
            highlightButton.setVisibility(View.VISIBLE);
            albumHighlightImage.setVisibility(View.VISIBLE);
            albumImage.setVisibility(View.GONE);
            dimImage.setVisibility(View.GONE);
            dimHighlightImage.setVisibility(View.VISIBLE);
            titleMargin.setVisibility(View.GONE);
            titleMarginHighlight.setVisibility(View.VISIBLE);
            toggleMargin.setVisibility(View.GONE);
            toggleMarginHighlight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null song returns at once and leaves every view and field unchanged. Otherwise the steps
     * below run in a fixed order: song fields, role resolution, layouts, option pagers, info
     * layout, then the video-link lookup.
     */
    public void setSongInfo(SNSong song, SNUserPosting userPosting) {
        if (song == null) {
            return;
        } else {
            titleText.setText(song.mSongName);
            titleText.setSelected(true);
            artistText.setText(song.mArtist.mArtistName);

            // Album art is loaded through Glide with a radius-40 blur. The highlight copy is
            // loaded only when the highlight layout can apply.
            Manager_Glide.getInstance()
                    .loadUrlWithTransforms(albumImage, Tool_App.getSongImageUrl(song), new BlurTransformation(getContext(), 40));
            if(Manager_Pref.CZZ_HighLight.isEnabled() && song != null && song.mHighlight.mHighlightUUID > 0) {
                Manager_Glide.getInstance()
                        .loadUrlWithTransforms(albumHighlightImage, Tool_App.getSongImageUrl(song), new BlurTransformation(getContext(), 40));
            }
            // Contest songs drop the preview choice from the free-user group.
            if(ContentStack.contestFlag()){
                freeUserPreviewLayout.setVisibility(View.GONE);}else{
                freeUserPreviewLayout.setVisibility(View.VISIBLE);
            }
            this.song = song;
            // New info views are made on every call. setInfoLayout adds them to infoLayout.
            if (mlContent != null) {
                soloInfoView = new BestUsersView(mlContent);
                duetInfoView = new BestUsersView(mlContent);
            }
            // The affiliate icon appears only for the Japan country with a non-empty affiliate
            // URL. The click reads the URL again from the stored song at tap time and opens it
            // with ACTION_VIEW.
            if (Tool_App.getCurrentCountry() == JMCountry.Japan && this.song != null && this.song.mAffiliate_LinkURL != null && !this.song.mAffiliate_LinkURL.isEmpty()) {
                this.amazonImage.setVisibility(View.VISIBLE);
                this.amazonImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SingingOptionView.this.song != null) {
                            String str = SingingOptionView.this.song.mAffiliate_LinkURL;

                            Intent myAffiliateLinkIntent = new Intent(android.content.Intent.ACTION_VIEW);
                            myAffiliateLinkIntent.setData(Uri.parse(str));
                            SingingOptionView.this.mlContent.getMLActivity().startActivity(myAffiliateLinkIntent);
                        }
                    }
                });

            }

            // Only shows the icon; nothing here hides it again for a later song.
            if (this.song != null && this.song.mIs_Owner_XING) {
                this.xingImage.setVisibility(View.VISIBLE);
            }

            // The posting's recording and user feed resolveDuetRole and the guest-mode choices.
            // With no posting both are cleared, so values from a previous call do not stay behind.
            if (userPosting != null) {
                userRecorded = userPosting.mUserRecorded;
                user = userPosting.mUser;
            } else {
                userRecorded = null;
                user = null;
            }

            this.userPosting = userPosting;

            this.soloPostings = SingingPresenter.getInstance(mlContent).soloPostings;
            this.duetPostings = SingingPresenter.getInstance(mlContent).duetPostings;

            // The role decides the rest of the layout: DuetGuest gets a part pager only, OnlySolo
            // a key pager only, and PossibleDuetHost both, with the switch choosing which one
            // shows.
            this.optionMode = SingOptionMain.resolveDuetRole(this.song, this.userRecorded, this.user);
            // The guest branch reads user and userRecorded directly, so it expects a posting that
            // carries both.
            if (this.optionMode == SingOptionMain.DuetRole.DuetGuest) {
                // 같이 불러보기 받은 곡 일 경우
                if (this.duetThumbnail != null) {
                    // With recorded part A, the posting's user goes into the B thumbnail with B's
                    // colour, and the signed-in user into A with A's colour. Part B mirrors this.
                    // Any other part puts the posting's user in A and the signed-in user in B,
                    // both with the flag true. NONE leaves both thumbnails untouched.
                    this.duetThumbnail.setHostNickName(this.user.mNickName);
                    SingPart recordedPart = SingOptionMain.partOf(this.userRecorded);
                    if (recordedPart != SingPart.NONE) {
                        if (recordedPart == SingPart.A) {
                            this.duetThumbnail.updateBPartThumbnail(this.user, false, Tool_App.getPartColor(this.song, SingPart.B, false));
                            if (Manager_User.userData.mUser != null) {
                                this.duetThumbnail.updateAPartThumbnail(Manager_User.userData.mUser, false, Tool_App.getPartColor(this.song, recordedPart, false));
                            }
                        } else if (recordedPart == SingPart.B) {
                            this.duetThumbnail.updateAPartThumbnail(this.user, false, Tool_App.getPartColor(this.song, SingPart.A, false));
                            if (Manager_User.userData.mUser != null) {
                                this.duetThumbnail.updateBPartThumbnail(Manager_User.userData.mUser, false, Tool_App.getPartColor(this.song, recordedPart, false));
                            }
                        } else {
                            this.duetThumbnail.updateAPartThumbnail(this.user, true, Tool_App.getPartColor(this.song, SingPart.FreeStyle, false));
                            if (Manager_User.userData.mUser != null) {
                                this.duetThumbnail.updateBPartThumbnail(Manager_User.userData.mUser, true, Tool_App.getPartColor(this.song, recordedPart, false));
                            }
                        }
                    }

                    this.duetThumbnail.setVisibility(View.VISIBLE);
                }

                // Non-VIP users on a song that is not free get the free-user start group in either
                // branch.
                if(!Manager_User.checkVip() && !song.mIsFree){
                    setFreeUserLayout(song);
                }
                if (this.soloDuetButton != null) {
                    soloDuetButton.setVisibility(View.GONE);
                }
                if (this.recordViewPager != null) {
                    // Moves the record pager to the recorded mode's ordinal minus one.
                    // showRecordOptions later sets the record page again for a guest from the same
                    // recorded mode.
                    this.recordViewPager.setCurrentItem(this.userRecorded.mRecordMode.ordinal() - 1);
                }
                if (this.partViewPager != null) {
                    if (this.userRecorded != null) {
                        SingPart recordedPart = SingOptionMain.partOf(this.userRecorded);
                        if (recordedPart != SingPart.NONE) {
                            // Uses the part code as a page index. showPartOptions later resets the
                            // part page from the list it builds.
                            this.partViewPager.setCurrentItem(recordedPart.code);
                        }
                    }
                }
            } else {
                // 일반 곡 일 경우
                setHighlightLayout(this.song);
                if(!Manager_User.checkVip() && !song.mIsFree){
                    setFreeUserLayout(song);
                }
                if (this.soloDuetButton != null) {
                    // The switch offers duet only when the role is not OnlySolo, and the visible
                    // pager follows whatever the switch currently has selected.
                    this.soloDuetButton.setButtons(this.optionMode != SingOptionMain.DuetRole.OnlySolo);
                    this.soloDuetButton.setVisibility(View.VISIBLE);
                    if (this.soloDuetButton.soloSelected) {
                        setKeyOrPartViewPager(true);
                    } else {
                        setKeyOrPartViewPager(false);
                    }
                    // Contest songs are solo only. The switch is forced to solo without the usual
                    // animation time, and the listener is called by hand so the key pager shows at
                    // once. A tap on the duet label then goes to a ShowToastClickListener.
                    if(ContentStack.contestFlag()){
                        SingingOptionSwitchButton switchButton = this.soloDuetButton;
                        if(!switchButton.soloSelected){
                            // switch to solo at once (1 ms animations)
                            switchButton.soloText.bringToFront();
                            switchButton.soloMoveRightAnim.setDuration(1L);
                            switchButton.duetMoveRightAnim.setDuration(1L);
                            switchButton.soloText.startAnimation(switchButton.soloMoveRightAnim);
                            switchButton.duetText.startAnimation(switchButton.duetMoveRightAnim);
                            switchButton.soloSelected = true;
                            SingingOptionSwitchButton.SoloDuetListener listener = switchButton.listener;
                            if (listener != null) {
                                listener.onSwitchChanged(true);
                            }
                        }
                        switchButton.duetText.setOnClickListener(new ShowToastClickListener(switchButton));
                    }
                } else {
                    // Without a switch view the key pager is shown.
                    setKeyOrPartViewPager(true);
                }
                if (this.duetThumbnail != null) {
                    this.duetThumbnail.setVisibility(View.GONE);
                }
            }

            // The purchase overlay is shown to non-VIP users when the sellable-country preference
            // is on. It is never hidden here.
            if (!Manager_User.checkVip() && Manager_Pref.CZZ_Is_Sellable_Country.isEnabled()) {
                this.ticketLayout.setVisibility(VISIBLE);
            }

            SingOptionMain.DuetRole mode = optionMode;
            SNSong targetSong = song;

            // Both paths map roles the same way: OnlySolo gets keys, DuetGuest gets parts, and
            // PossibleDuetHost gets parts then keys. Under CZZ_Test_Mr a user-uploaded song gets
            // the single-key list instead of the gendered one. Record options are built in every
            // case.
            if (Manager_Pref.CZZ_Test_Mr.isEnabled()) {
                if (targetSong.mIsUserUpload) {
                    // 유저업로드 곡
                    if (mode == SingOptionMain.DuetRole.OnlySolo) {
                        showUserUploadKeyOptions(targetSong);
                    } else {
                        showPartOptions(mode, targetSong);
                        if (mode == SingOptionMain.DuetRole.PossibleDuetHost) {
                            showUserUploadKeyOptions(targetSong);
                        }
                    }
                } else {
                    if (mode == SingOptionMain.DuetRole.OnlySolo) {
                        showKeyOptions(targetSong);
                    } else {
                        showPartOptions(mode, targetSong);
                        if (mode == SingOptionMain.DuetRole.PossibleDuetHost) {
                            showKeyOptions(targetSong);
                        }
                    }
                }
                showRecordOptions(mode);
            } else {
                if (mode == SingOptionMain.DuetRole.OnlySolo) {
                    showKeyOptions(targetSong);
                } else {
                    showPartOptions(mode, targetSong);
                    if (mode == SingOptionMain.DuetRole.PossibleDuetHost) {
                        showKeyOptions(targetSong);
                    }
                }
                showRecordOptions(mode);
            }
            // The badge and the info layout come last, because setInfoLayout needs optionMode and
            // the switch state set above.
            setUGCBadge(this.song);
            setInfoLayout(this.optionMode);

            // onComplete shows the music-video icon whether or not success is true. The click
            // handler checks the presenter's URL itself instead.
            SingingPresenter.getInstance(mlContent).getYoutubeURL(new LoadingCallback() {
                @Override
                public void onComplete(boolean success, MLContent_Loading content) {
                    mvImage.setVisibility(View.VISIBLE);
                    mvImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The analytics event is logged on every tap, before the song and URL
                            // checks.
                            AnalyticsEvents.logEventWithParam("sing_option_mv", String.valueOf(SingingOptionView.this.song.mSongUUID.mUUID));
                            SingingPresenter presenter = SingingPresenter.getInstance(content);
                            MLActivity mlActivity = SingingOptionView.this.mlContent.getMLActivity();

                            if(presenter.song == null) return;
                            // A null or blank URL, or a missing presenter song, makes the tap do
                            // nothing more.
                            if(presenter.youtubeUrl == null || (presenter.youtubeUrl != null && presenter.youtubeUrl.trim().length() == 0)) return;

                            // The watch message is sent only while the network is available. The
                            // link still opens without it.
                            JMM_User_Song_YoutubeWatch msgWatch = new JMM_User_Song_YoutubeWatch();
                            msgWatch.Call_SongUUID = presenter.song.mSongUUID.mUUID;
                            if (JMProject_AndroidApp.isNetworkAvailable()) {
                                Tool_App.createJMMSender(msgWatch).start();
                            }

                            // Routing goes by host substring: iqiyi.com opens in the in-app web
                            // view, youtube.com opens with a plain ACTION_VIEW intent, and any
                            // other URL opens with ACTION_VIEW plus NEW_TASK and MULTIPLE_TASK
                            // flags. Any throwable is only logged.
                            try {
                                Uri url = Uri.parse(presenter.youtubeUrl);
                                if(presenter.youtubeUrl.contains("iqiyi.com")) {
                                    if(url != null) {
                                        MLContent_WebView mlContent_webView = new MLContent_WebView(presenter.youtubeUrl);
                                        Tool_App.getCurrentMLContent().startActivity(mlContent_webView);
                                    }
                                } else if(presenter.youtubeUrl.contains("youtube.com")){
                                    if(url != null) {
                                        Uri webpage = Uri.parse(presenter.youtubeUrl);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                        mlActivity.startActivity(intent);
                                    }
                                }  else {
                                    if(url != null) {
                                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, url);
                                        launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                        mlActivity.startActivity(launchBrowser);
                                    }
                                }
                            } catch (Throwable localThrowable1) {
                                JMLog.ex(localThrowable1);
                            }
                        }
                    });
                }
            });

        }
    }

    public void setOnCloseButtonClickListener(View.OnClickListener onClickListener) {
        this.closeButton.setOnClickListener(onClickListener);
    }

    /**
     * The plain start button and the full-length button in the highlight layout share one handler.
     * The highlight-length button has its own setter.
     */
    public void setOnStartButtonClickListener(View.OnClickListener onClickListener) {
        this.startButton.setOnClickListener(onClickListener);
        this.highlightDefaultStartText.setOnClickListener(onClickListener);
    }

    public void setOnHighlightStartButtonClickListener(View.OnClickListener onClickListener) {
        this.highlightStartText.setOnClickListener(onClickListener);
    }

    public void setOnFreeUserPreviewStartButtonClickListener(View.OnClickListener onClickListener) {
        this.freeUserPreviewLayout.setOnClickListener(onClickListener);
    }

    public void setOnFreeUserOneTimeStartButtonClickListener(View.OnClickListener onClickListener) {
        this.freeUserOneTimeLayout.setOnClickListener(onClickListener);
    }

    public void setOnFreeUserPremiumStartButtonClickListener(View.OnClickListener onClickListener) {
        this.freeUserPremiumLayout.setOnClickListener(onClickListener);
    }

    public void setOnTicketPopupCloseButtonClickListener(View.OnClickListener onClickListener) {
        this.ticketCloseImage.setOnClickListener(onClickListener);
    }

    public void setOnTicketPopupConfirmButtonClickListener(View.OnClickListener onClickListener) {
        this.ticketConfirmText.setOnClickListener(onClickListener);
    }

    /**
     * Page 0 is the original key. A female song adds the male-key page and a male song the
     * female-key page, both with mEnumIndex 1, while any other gender gets one page.
     * getStreamGender maps these indexes through KeyMode.values().
     */
    public final void showKeyOptions(SNSong song) {
        ArrayList<OptionItem> items = new ArrayList<>();
        OptionItem item = new OptionItem(0, R.drawable.ic_onekey, LSA2.Song.Setting6.get(), null);
        items.add(item);

        if (song.mSongGender_FMD == E_SongGender_FMD.Female) {
            // 여자곡 일 경우
            String gender = LSA2.Song.Setting8.get();
            item = new OptionItem(1, R.drawable.ic_malekey, gender, null);
            items.add(item);
        } else if (song.mSongGender_FMD == E_SongGender_FMD.Male) {
            // 남자곡 일 경우
            String gender = LSA2.Song.Setting7.get();
            item = new OptionItem(1, R.drawable.ic_femalekey, gender, null);
            items.add(item);
        }
        setupPagerIndicators(OptionType.Key, items);
        int itemToSet = 0;
        if (song.mSongGender_FMD == E_SongGender_FMD.Female) {
            // The saved preference's index is used as the page directly, so it must be below the
            // page count (2 for gendered songs, 1 otherwise). A female song with saved index 1
            // opens on the male-key page.
            itemToSet = Manager_Pref.CPlayer_Option_StreamingKey_Female.get().indexOf();
        } else if (song.mSongGender_FMD == E_SongGender_FMD.Male) {
            itemToSet = Manager_Pref.CPlayer_Option_StreamingKey_Male.get().indexOf();
        } else {
            itemToSet = Manager_Pref.CPlayer_Option_StreamingKey_Dual.get().indexOf();
        }

        keyViewPager.setCurrentItem(itemToSet);
        keyIndicators[itemToSet].setSelected(true);

        // The pager and its dot row are added to partOrKeyLayout here. The pager goes first so the
        // dots draw on top of it.
        partOrKeyLayout.addView(keyViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        partOrKeyLayout.addView(keyIndicatorLayout);
    }

    /**
     * User-uploaded songs offer only the original key. A saved gender preference beyond it falls
     * back to the original-key page.
     */
    public final void showUserUploadKeyOptions(SNSong song) {
        ArrayList<OptionItem> items = new ArrayList<>();
        OptionItem itemT = new OptionItem(0, R.drawable.ic_onekey, LSA2.Song.Setting6.get(), null);
        items.add(itemT);

        setupPagerIndicators(OptionType.Key, items);
        int itemToSet;
        if (song.mSongGender_FMD == E_SongGender_FMD.Female) {
            itemToSet = Manager_Pref.CPlayer_Option_StreamingKey_Female.get().indexOf();
        } else if (song.mSongGender_FMD == E_SongGender_FMD.Male) {
            itemToSet = Manager_Pref.CPlayer_Option_StreamingKey_Male.get().indexOf();
        } else {
            itemToSet = Manager_Pref.CPlayer_Option_StreamingKey_Dual.get().indexOf();
        }

        // The only valid page is 0, so a saved index of 1 becomes 0.
        if (itemToSet >= items.size()) {
            itemToSet = 0;
        }
        keyViewPager.setCurrentItem(itemToSet);
        keyIndicators[itemToSet].setSelected(true);

        partOrKeyLayout.addView(keyViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        partOrKeyLayout.addView(keyIndicatorLayout);
    }

    /**
     * Without a recorded part, an A page and a B page are added for each matching lyric part, in
     * song order, followed by a freestyle page with mEnumIndex 0. With a recorded part, at most
     * one page is added, for the first lyric part that matches, and the loop stops there.
     */
    public final void showPartOptions(SingOptionMain.DuetRole mode, SNSong song) {
        // Pager Options
        ArrayList<OptionItem> items = new ArrayList<>();
        String partName = null;
        String partDesc = null;
        int icon = -1;
        for (int i = 0; i < song.mList_LyricsPart.size(); ++i) {
            SNLyricsPart part = song.mList_LyricsPart.get(i);
            if (SingOptionMain.partOf(this.userRecorded) == SingPart.NONE) {
                icon = -1;
                if (part.mPart == SingPart.A.code) {
                    partName = Tool_App.getLyricsPartName(part);
                    partDesc = "";
                    icon = R.drawable.ic_part_a;
                } else if (part.mPart == SingPart.B.code) {
                    partName = Tool_App.getLyricsPartName(part);
                    partDesc = "";
                    icon = R.drawable.ic_part_b;
                }
                if (icon != -1) {
                    items.add(new OptionItem(part.mPart, icon, partName, partDesc));
                }
            } else {
                icon = -1;
                if (SingOptionMain.partOf(this.userRecorded) == SingPart.A
                        && part.mPart == SingPart.A.code) {
                    partName = Tool_App.getLyricsPartName(part);
                    partDesc = "";
                    icon = R.drawable.ic_part_a;
                } else if (SingOptionMain.partOf(this.userRecorded) == SingPart.B
                        && part.mPart == SingPart.B.code) {
                    partName = Tool_App.getLyricsPartName(part);
                    partDesc = "";
                    icon = R.drawable.ic_part_b;
                } else if (SingOptionMain.partOf(this.userRecorded) == SingPart.FreeStyle) {
                    partName = LSA2.My.Record5_1.get();
                    partDesc = "";
                    icon = R.drawable.ic_freestyle;
                }
                if (icon != -1) {
                    items.add(new OptionItem(SingOptionMain.partOf(this.userRecorded).code, icon, partName, partDesc));
                    break;
                }
            }
        }

        // The extra freestyle page exists only when nothing was recorded. getDuetPart turns its
        // mEnumIndex 0 through SingPart.fromCode.
        if(SingOptionMain.partOf(this.userRecorded) == SingPart.NONE){
            items.add(new OptionItem(0, R.drawable.ic_freestyle, LSA2.My.Record5_1.get(), ""));
        }

        setupPagerIndicators(OptionType.Part, items);

        // A guest whose host recording has mPart 0 starts on the B page, and any other guest on
        // the A page. Hosts and solo roles start on A. When the list has one page, or the target
        // page is missing, the index stays 0.
        int itemToSet = 0;
        // 같이 불러보기 초대받은 곡일 경우
        if (mode == SingOptionMain.DuetRole.DuetGuest) {
            if (userRecorded.mPart == 0) {
                for (int i = 0; i < items.size(); ++i) {
                    OptionItem item_t = items.get(i);
                    if (item_t.mEnumIndex == SingPart.B.code) {
                        itemToSet = i;
                        break;
                    }
                }
            }
            else {
                for (int i = 0; i < items.size(); ++i) {
                    OptionItem item_t = items.get(i);
                    if (item_t.mEnumIndex == SingPart.A.code) {
                        itemToSet = i;
                        break;
                    }
                }
            }
        }
        else {
            for (int i = 0; i < items.size(); ++i) {
                OptionItem item_t = items.get(i);
                if (item_t.mEnumIndex == SingPart.A.code) {
                    itemToSet = i;
                    break;
                }
            }
        }
        // An empty list, for example a recorded part with no lyric parts on the song, makes the
        // indicator lookup throw. The catch then skips adding the pager and its dot row.
        try {
            partViewPager.setCurrentItem(itemToSet);
            partIndicators[itemToSet].setSelected(true);

            partOrKeyLayout.addView(partViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            partOrKeyLayout.addView(partIndicatorLayout);
        } catch (ArrayIndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    /**
     * Builds record pages from recordModes. Outside guest mode a mode is kept when the song's
     * promotion supports it. In guest mode the host's own mode is always kept, and other modes are
     * filtered by the posting type below.
     */
    public final void showRecordOptions(SingOptionMain.DuetRole mode) {
        // Pager Options
        ArrayList<OptionItem> items = new ArrayList<>();
        OptionItem item = null;
        String str = null;
        int icon = -1;

        SNUserPosting handShackUserPosting = userPosting;
        boolean isPartner = false;

        // isPartner is only computed for FantasticDuo postings, from Manager_Partner's date check
        // on that posting.
        if (handShackUserPosting != null && handShackUserPosting.mSingUserType == E_SingUserType.FantasticDuo) {
            isPartner = Manager_Partner.isFanduAvailableDate(handShackUserPosting);
        }

        for (int i = 0; i < recordModes.length; ++i) {
            if (mode == SingOptionMain.DuetRole.DuetGuest) {

                if (userRecorded.mRecordMode == recordModes[i]) {

                } else {
                    // FantasticDuo drops None, and drops every other mode when isPartner.
                    // Promotion keeps modes its promotion supports. Other postings keep only
                    // Audio, and only when the host recorded Video. A Video host on a plain
                    // posting with [Video, Audio, None] gives pages Video and Audio, while an
                    // Audio host gives Audio alone.
                    if (handShackUserPosting.mSingUserType == E_SingUserType.FantasticDuo) {
                        if (isPartner || recordModes[i] == E_RecordMode.None) {
                            continue;
                        }
                    } else if (handShackUserPosting.mSingUserType == E_SingUserType.Promotion) {
                        if (!Manager_Partner.isSupportedRecordType(handShackUserPosting.mPromotion, recordModes[i])) {
                            continue;
                        }
                    } else {
                        if (!(userRecorded.mRecordMode == E_RecordMode.Video && recordModes[i] == E_RecordMode.Audio)) {
                            continue;
                        }
                    }
                }
            } else {
                if (!Manager_Partner.isSupportedRecordType(song.mPromotion, recordModes[i])) {
                    continue;
                }
            }
            str = null;
            icon = -1;
            if (recordModes[i] == E_RecordMode.Audio) {
                str = LSA2.Song.Setting11.get();
                icon = R.drawable.ic_taperecord;
            } else if (recordModes[i] == E_RecordMode.Video) {
                str = LSA2.Song.Setting12.get();
                icon = R.drawable.ic_videorecord;
            } else {
                str = LSA2.Song.Setting13.get();
                icon = R.drawable.ic_off;
            }
            // mEnumIndex is the position in recordModes, not the enum ordinal. getRecordMode and
            // getRecordModeInt rely on this.
            item = new OptionItem(i, icon, str, null);
            items.add(item);
        }
        setupPagerIndicators(OptionType.Record, items);
        int itemToSet = 0;

        // A guest starts on the page whose stored index equals the ordinal of the host's record
        // mode. Others start on the page matching the saved record-mode preference. If nothing
        // matches, page 0 is used.
        if (mode == SingOptionMain.DuetRole.DuetGuest) {
            for (int i = 0; i < items.size(); ++i) {
                OptionItem item_t = items.get(i);
                if (item_t.mEnumIndex == userRecorded.mRecordMode.ordinal()) {
                    itemToSet = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < items.size(); ++i) {
                OptionItem item_t = items.get(i);
                if (item_t.mEnumIndex == Manager_Pref.CPlayer_Option_RecordMode_Int.get()) {
                    itemToSet = i;
                    break;
                }
            }
        }
        //콘테스트 영상만 녹화모드 디폴트로 셋팅
        if(ContentStack.contestFlag()) {
            for (int i = 0; i < items.size(); ++i) {
                OptionItem item_t = items.get(i);
                if (recordModes[item_t.mEnumIndex] == E_RecordMode.Video) {
                    itemToSet = i;
                    break;
                }
            }
        }
        recordViewPager.setCurrentItem(itemToSet);
        recordIndicators[itemToSet].setSelected(true);
    }

    /**
     * OnlySolo binds and shows the solo list, and DuetGuest the duet list with its third flag
     * true. Any other role binds both, adds both, and shows one based on the switch state at this
     * moment.
     */
    public void setInfoLayout(SingOptionMain.DuetRole mode) {
        if (mode == SingOptionMain.DuetRole.OnlySolo) {
            soloInfoView.bindUsers(false, this.soloPostings, false);
            infoLayout.addView(soloInfoView);
        } else if (mode == SingOptionMain.DuetRole.DuetGuest) {
            duetInfoView.bindUsers(true, this.duetPostings, true);
            infoLayout.addView(duetInfoView);
        } else {
            soloInfoView.bindUsers(false, this.soloPostings, false);
            duetInfoView.bindUsers(true, this.duetPostings, false);
            if (soloDuetButton.soloSelected) {
                soloInfoView.setVisibility(View.VISIBLE);
                duetInfoView.setVisibility(View.GONE);
            }else{
                duetInfoView.setVisibility(View.VISIBLE);
                soloInfoView.setVisibility(View.GONE);
            }
            infoLayout.addView(duetInfoView);
            infoLayout.addView(soloInfoView);
        }
    }

    /**
     * Works the same for all three option types: it sets a new adapter on that type's pager,
     * replaces its indicator array with count new dots, and appends them to the matching row. A
     * row with one page or none is hidden.
     */
    public final void setupPagerIndicators(OptionType type, ArrayList<OptionItem> items) {
        final int count = items.size();
        OptionPagerAdapter adapter = new OptionPagerAdapter(this.getContext(), type, items);
        LinearLayout indicatorLayout = null;
        final ViewPager pagerView;
        final ImageView[] indicators;
        if (type == OptionType.Key) {
            keyViewPager.setAdapter(adapter);
            indicators = new ImageView[count];
            keyIndicators = indicators;
            indicatorLayout = keyIndicatorLayout;
            pagerView = keyViewPager;
        } else if (type == OptionType.Part) {
            partViewPager.setAdapter(adapter);
            indicators = new ImageView[count];
            partIndicators = indicators;
            indicatorLayout = partIndicatorLayout;
            pagerView = partViewPager;
        } else {
            recordViewPager.setAdapter(adapter);
            indicators = new ImageView[count];
            recordIndicators = indicators;
            indicatorLayout = recordIndicatorLayout;
            pagerView = recordViewPager;
        }

        for (int i = 0; i < count; i++) {
            indicators[i] = (ImageView) inflater.inflate(R.layout.indicator_point_imageview, this, false);
            indicators[i].setImageResource(R.drawable.indicator_point_imageview_type3_background);
            LinearLayout.LayoutParams indicatorLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot after the first gets a left margin. With COMPLEX_UNIT_PX, applyDimension
            // returns the dimension's pixel value unchanged.
            if (i > 0) {
                DisplayMetrics m = getResources().getDisplayMetrics();
                indicatorLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sing_option_indicator_margin), m);
            }
            indicators[i].setLayoutParams(indicatorLayoutParams);
            indicatorLayout.addView(indicators[i]);
        }
        if (count <= 1) {
            indicatorLayout.setVisibility(View.GONE);
        }
        // A new page-change listener is added on each call, and nothing removes earlier ones.
        pagerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Clears only the two neighbours, wrapping at the ends, then selects the current
                // dot. With 3 pages and page 0 selected, dots 2 and 1 are cleared and dot 0 is
                // set. With one page, dot 0 is cleared and then set again.
                if (pagerView.getCurrentItem() == i) {
                    if (i - 1 >= 0) {
                        indicators[i - 1].setSelected(false);
                    } else {
                        indicators[count - 1].setSelected(false);
                    }
                    if (i + 1 < count) {
                        indicators[i + 1].setSelected(false);
                    } else {
                        indicators[0].setSelected(false);
                    }
                    indicators[i].setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Reads the current part page's mEnumIndex and maps it through SingPart.fromCode. The part
     * pager must already have an adapter.
     */
    public SingPart getDuetPart() {
        int curItem = ((OptionPagerAdapter) partViewPager.getAdapter()).items.get(partViewPager.getCurrentItem()).mEnumIndex;
        return SingPart.fromCode(curItem);
    }

    /**
     * Maps the current record page back through recordModes, or gives None when there is no pager
     * or adapter yet.
     */
    public E_RecordMode getRecordMode() {
        if (recordViewPager != null && recordViewPager.getAdapter() != null) {
            int curItem = ((OptionPagerAdapter) recordViewPager.getAdapter()).items.get(recordViewPager.getCurrentItem()).mEnumIndex;
            return recordModes[curItem];
        }
        return E_RecordMode.None;
    }

    /**
     * Returns the position in recordModes, not the enum ordinal. In contest mode with [Video,
     * Audio], the Audio page gives 1. Without an adapter it returns -1.
     */
    public int getRecordModeInt() {
        if (recordViewPager.getAdapter() != null) {
            int curItem = ((OptionPagerAdapter) recordViewPager.getAdapter()).items.get(recordViewPager.getCurrentItem()).mEnumIndex;
            return curItem;
        }
        return -1;
    }

    /**
     * Page indexes 0 and 1 are looked up in KeyMode.values(). Without an adapter the result is
     * Original.
     */
    public KeyMode getStreamGender() {
        if (keyViewPager != null && keyViewPager.getAdapter() != null) {
            int curItem = ((OptionPagerAdapter) keyViewPager.getAdapter()).items.get(keyViewPager.getCurrentItem()).mEnumIndex;
            return KeyMode.values()[curItem];
        }
        return KeyMode.Original;
    }

    /**
     * None is only the adapter's default and is never passed by the show*Options methods.
     */
    public enum OptionType {
        None, Part, Key, Record
    }

    /**
     * What mEnumIndex means depends on the pager: a KeyMode index for keys, a part code for parts,
     * or a recordModes position for record pages. An icon of -1 hides the icon, and a null string
     * hides its text view.
     */
    public class OptionItem {
        public int mEnumIndex = -1;
        public int mIconResId = -1;
        public String mMainString = null;
        public String mSubString = null;

        public OptionItem(int enumIndex, int icon, String mainStr, String subStr) {
            mEnumIndex = enumIndex;
            mIconResId = icon;
            mMainString = mainStr;
            mSubString = subStr;
        }
    }

    public class OptionPagerAdapter extends PagerAdapter {
        public LayoutInflater inflater = null;

        /**
         * These fields are overwritten by each instantiateItem, so they hold the views of the most
         * recently created page, not of any particular position.
         */
        public ImageView iconView = null;
        public TextView artistView = null;
        public TextView partView = null;
        public OptionType optionType = OptionType.None;
        public ArrayList<OptionItem> items = null;

        public OptionPagerAdapter(Context context, OptionType type, ArrayList<OptionItem> items) {
            this.inflater = LayoutInflater.from(context);
            this.optionType = type;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            // The page is inflated without a parent, filled from the item at this position, and
            // added at index 0 of the pager.
            View view = this.inflater.inflate(R.layout.sing_option_item_part_layout, null);
            this.iconView = view.findViewById(R.id.sing_option_item_part_icon_imageview);
            this.artistView = view.findViewById(R.id.sing_option_item_part_artist_texeview);
            this.partView = view.findViewById(R.id.sing_option_item_part_part_texeview);
            OptionItem oItem = this.items.get(position);
            if (oItem.mIconResId != -1) {
                this.iconView.setImageResource(oItem.mIconResId);
            } else {
                this.iconView.setVisibility(View.INVISIBLE);
            }
            if (oItem.mMainString != null) {
                this.partView.setText(oItem.mMainString);
            } else {
                this.partView.setVisibility(View.GONE);
            }
            if (oItem.mSubString != null) {
                this.artistView.setText(oItem.mSubString);
            } else {
                this.artistView.setVisibility(GONE);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a record page with only one attached page view shows a toast.
                    // Guests on Audio get the duet message, and others get a message chosen by the
                    // current mode. Otherwise the tap moves to the next position, wrapping to 0.
                    // The pager's child count, meaning the page views currently attached, stands
                    // for the page count here.
                    if (optionType == OptionType.Record) {

                        if (SingingOptionView.this.optionMode == SingOptionMain.DuetRole.DuetGuest && SingingOptionView.this.getRecordMode() == E_RecordMode.Audio) {
                            if (recordViewPager.getChildCount() == 1) {
                                JMProject_AndroidApp.toast(LSA2.Song.Duet_Option2.get());
                            } else if (position + 1 < recordViewPager.getChildCount()) {
                                recordViewPager.setCurrentItem(position + 1);
                            } else {
                                recordViewPager.setCurrentItem(0);
                            }
                        } else {
                            if (recordViewPager.getChildCount() == 1) {
                                JMProject_AndroidApp.toast((SingingOptionView.this.getRecordMode() == E_RecordMode.Audio ? LSA2.Song.Setting10_1 : LSA2.Song.Setting10_2).get());
                            } else if (position + 1 < recordViewPager.getChildCount()) {
                                recordViewPager.setCurrentItem(position + 1);
                            } else {
                                recordViewPager.setCurrentItem(0);
                            }
                        }
                    } else if (optionType == OptionType.Part) {
                        // Guests cannot change part, so a tap only toasts with the adapter's
                        // partView text. Other roles cycle to the next part page, wrapping to 0.
                        if (SingingOptionView.this.optionMode == SingOptionMain.DuetRole.DuetGuest) {
                            JMProject_AndroidApp.toast(LSA2.Song.Duet_Option3.get(partView.getText().toString()));
                        } else {
                            if (position + 1 < partViewPager.getChildCount()) {
                                partViewPager.setCurrentItem(position + 1);
                            } else {
                                partViewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        // A single key page shows a toast. Otherwise the tap cycles to the next
                        // key page, wrapping to 0.
                        if (SingingOptionView.this.keyViewPager.getChildCount() == 1) {
                            JMProject_AndroidApp.toast(LSA2.Song.Setting9.get());
                        } else {
                            if (position + 1 < keyViewPager.getChildCount()) {
                                keyViewPager.setCurrentItem(position + 1);
                            } else {
                                keyViewPager.setCurrentItem(0);
                            }
                        }
                    }
                }

            });
            viewGroup.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page view itself is the key object returned by instantiateItem.
            return (view == o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }

}
