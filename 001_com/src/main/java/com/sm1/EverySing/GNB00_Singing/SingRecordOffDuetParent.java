/*
 * Shared setup for the duet screens with recording off. Subclasses supply the duet record, the
 * duet type and the posting. on0Create copies these into a save info object. It then fills in the
 * duet's part names and stores the part and colour settings in preferences, taken from the song's
 * lyric parts. Finally it adds the thumbnail and part views, adjusts the effect controls and may
 * add a banner. The thumbnail view it creates is used by the lyrics part listener and by the
 * subclasses' on0Create, which call this method first.
 */
package com.sm1.EverySing.GNB00_Singing;

import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.SNDuetSaveInfo;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetMode;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.core.duet.PartnerType;
import app.core.duet.SingPart;
import app.analytics.AdBannerFactory;
import app.sing.callback.DuetProvider;
import app.filter.view.DuetThumbnailView;
import app.filter.view.PartInfoLayout;
import app.lyrics.render.LyricsViewBase;

public abstract class SingRecordOffDuetParent extends SingRecordOffParent implements DuetProvider {
    /**
     * Rebuilt on every on0Create and filled in only when getDuet returns non-null.
     */
    public SNDuetSaveInfo                saveInfo                 = null;
    public PartInfoLayout                partView                 = null;
    /**
     * Null until on0Create creates it; the part listener and the subclass code rely on that having
     * run.
     */
    public DuetThumbnailView                     duetThumbnailView                = null;

    public abstract SNUserPosting getUserPosting();

    public abstract E_DuetType getDuetType();

    @Override
    public LyricsViewBase.OnPartChangedListener createLyricsPartListener() {
        return new LyricsViewBase.OnPartChangedListener() {
            @Override
            public void onPartChanged(PartnerType type) {
                if (type == PartnerType.My || type == PartnerType.Partner || type == PartnerType.Together) {
                    duetThumbnailView.setDisplayMode(type);
                } else {
                    duetThumbnailView.resetLayout();
                }
            }
        };
    }

    @Override
    public void on0Create() {
        super.on0Create();
        // Stores duet mode as on in preferences; the solo screen sets the same flag to false.
        Manager_Pref.CZZ_IS_Duet_Mode.setValue(true);//상태 저장
        // 듀엣 정보를 구성한다.

        saveInfo = new SNDuetSaveInfo();
        if (getDuet() != null) {
            saveInfo.mDuetMode = E_DuetMode.Duet;
            saveInfo.mDuet = getDuet();
            saveInfo.mDuetType = getDuetType();
            saveInfo.mUserPosting = getUserPosting();
            player.duetMode = true;
        }

        {
            //가사 파트 정보를 먼저 저장한다
            final JMVector<SNLyricsPart> aPartList = getSong().mList_LyricsPart;

            // For each lyric part, the part whose code equals the duet's part lends its names to
            // the duet record. Unless the duet part is FreeStyle, that part's colours go to the My
            // preferences and every other part's colours go to the Other ones, so with more than
            // two parts the last non-matching part wins.
            for (int nRole = 0; nRole < aPartList.size(); nRole++) {
                SNLyricsPart part = aPartList.get(nRole);

                if (getDuet().mPart == part.mPart) {
                    getDuet().mPartName = part.mName;
                    getDuet().mPartName_en = part.mName_en;
                    getDuet().mPartName_ja = part.mName_ja;
                }

                // Written once per lyric part, with the same value each time; an empty part list
                // stores no part type and no colours.
                Manager_Pref.CZZ_Duet_Part_Type.setValue(getDuet().mPart);

                if (SingPart.fromCode(getDuet().mPart) != SingPart.FreeStyle) {
                    if (getDuet().mPart == part.mPart) {
                        Manager_Pref.CZZ_Duet_MyColor_Base.setValue(part.mColor_Lyrics);
                        Manager_Pref.CZZ_Duet_MyColor_Overlap.setValue(part.mColor_Overlap);
                    } else {
                        Manager_Pref.CZZ_Duet_OtherColor_Base.setValue(part.mColor_Lyrics);
                        Manager_Pref.CZZ_Duet_OtherColor_Overlap.setValue(part.mColor_Overlap);
                    }
                }
            }
        }

        duetThumbnailView = new DuetThumbnailView(getMLActivity(), getSong());
        singContainer.addView(duetThumbnailView, 0);
        // Both views go in at index 0, so partView ends up above duetThumbnailView. FreeStyle gets no
        // part view.
        if (getDuet().mPart != SingPart.FreeStyle.code) {
            partView = new PartInfoLayout(getMLActivity(), getSong());
            partView.setPart(getDuet().mPart);
            singContainer.addView(partView, 0);
            singContainer.requestLayout();
        }

        // With a wired headset, only the MR tone control and its divider are hidden. Without one,
        // the effect control is hidden and removed from the control layout, and the play/pause
        // view loses its bottom margin.
        if (isWiredHeadsetOn2()) {
            effectControl.hideMrToneAndDivider();
        } else {
            playPauseView.hideBottomMargin();
            effectControl.setVisibility(View.GONE);
            controlLayout.removeView(effectControl);
        }

        if (AdBannerFactory.shouldShowAd()) {
            // ad banner
            if (getSongKey() != null) {
                // The banner is full display width at a 320:50 ratio. For example, a 1080-pixel
                // display gives 1080*50/320 = 168 pixels high after integer division. It is
                // appended to the root after the views the base class added.
                adView = AdBannerFactory.createBanner(getMLActivity(), getSongKey(), Tool_App.getDisplayWidth(), Tool_App.getDisplayWidth() * 50 / 320);

                getRoot().addView(adView, new LinearLayout.LayoutParams(adView.getLayoutWidth(), adView.getLayoutHeight()));
                adView.loadAd();
            }
        }


    }

    @Override
    public DuetProvider getDuetInfo() {
        // Returns itself because this class implements DuetProvider; the solo screen returns null.
        return this;
    }

}
