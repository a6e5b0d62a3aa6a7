/*
 * Builds the paused or result screen shown after singing: it inflates a fixed layout, wires the
 * title, score and button views, and picks one of several score layouts from the score, the duet
 * info and the user's score setting. createScoreView must run before any image binding, because it
 * fills the shared artistImageView and commentTextView fields that bindScoreImage reads. When the
 * current item has a score image set, loadScoreSection either uses sections already cached on the
 * current item or asks the server for the item and hands the chosen score to a download callback.
 * bindScoreImage then sizes a sprite sheet and loads it from a local file or its remote URL.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonSpriteView;
import com.sm1.EverySing.Common.view.OpacityBackgroundTextView;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItemScore;
import com.cyrerio.everysing.server.structure.SNItemScoreSection;

import com.sm1.EverySing.lib.manager.Manager_MyScoreLocalStorage;
import app.filter.view.ScoreDisplayCallback;
import app.filter.view.ScoreResultCallback;
import app.filter.view.SpriteBitmapTarget;
import app.analytics.AnalyticsEvents;

import java.io.File;

public class SingPausedMainLayout extends FrameLayout {

    public LayoutInflater layoutInflater = null;
    public View rootView = null;

    // titleBar Layout items
    public OpacityImageView shareButton = null;

    // MainLayout items
    public SingingTitleAndArtistTextLayout titleAndArtistLayout = null;
    public LinearLayout scoreLayout = null;

    // resultLayout items

    public OpacityBackgroundTextView saveButton = null;
    public OpacityBackgroundTextView restartButton = null;
    public OpacityBackgroundTextView closeButton = null;

    // Blur Color Layout
    public ImageView blurImageView = null;
    /**
     * Only the artist layouts in createScoreView assign this; until then it is null and
     * bindScoreImage skips loading the sprite.
     */
    public CommonSpriteView artistImageView = null;
    /**
     * Assigned only in the artist-layout branches of createScoreView, not in the normal solo
     * layout, which looks up its comment view into a local variable of the same name;
     * bindScoreImage writes the score comment here when it is set.
     */
    public TextView commentTextView = null;
    public View loadingView = null;


    // == Constructor Section ==
    public SingPausedMainLayout(Context t_context) {
        super(t_context);

        // Set Root View
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        layoutInflater = (LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated with attachToRoot false, then added below with explicit MATCH_PARENT params, so
        // the root fills this FrameLayout regardless of the XML root's own params.
        rootView = layoutInflater.inflate(R.layout.singing_paused_main_layout, this, false);

        this.addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Initialize TitleBar Layout

        // Set Share Button
        shareButton = (OpacityImageView) rootView.findViewById(R.id.singing_titlebar_layout_share_button_imageview);
        // Hidden from the start; setOnShareButtonClickListener only sets a listener and does not
        // change this visibility.
        shareButton.setVisibility(GONE);

        // Title And Artist Layout
        titleAndArtistLayout = rootView.findViewById(R.id.singing_paused_main_layout_title_and_artist_text_layout);

        // Score Layout
        scoreLayout = (LinearLayout) rootView.findViewById(R.id.singing_paused_main_layout_score_layout);

        // Buttons
        saveButton = rootView.findViewById(R.id.singing_paused_main_layout_score_layout_save_textview);
        restartButton = rootView.findViewById(R.id.singing_paused_main_layout_score_layout_restart_textview);
        // The restart label comes from the localized string table rather than the layout XML.
        restartButton.setText(LSA2.Song.Menu_Pause2.get());
        closeButton = rootView.findViewById(R.id.singing_paused_main_layout_score_layout_close_textview);
        // Set Blur Bitmap
        blurImageView = (ImageView) rootView.findViewById(R.id.singing_paused_main_layout_blur_imageview);
        loadingView = rootView.findViewById(R.id.singing_paused_main_layout_loading_progressbar);

    }


    // == Function Section ==


    public void setBlurAlbumImage(Drawable blurBitmap) {
        blurImageView.setImageDrawable(blurBitmap);
    }

    /**
     * Returns an unattached view for the caller to place (for example in scoreLayout); as a side
     * effect it may overwrite artistImageView and commentTextView and start loading a score image.
     */
    public View createScoreView(int t_score, SNDuet snDuet, E_SongPartDisplayType songPartType, boolean isAssemblingEnabled) {
        View score_View = null;
        // Only a non-duet score of 40 or more counts as solo; 35, or the -2 value checked below,
        // fall through to the no-score layouts.
        boolean isSolo = snDuet == null && t_score >= 40;
        // An item UUID of 0 means the current item has no score image set, so the plain text
        // layouts are used instead of the artist layouts.
        boolean isScoreViewExist = Manager_User.getCurrentItem().mItemUUID != 0;
        Bundle bundle = new Bundle();
        // Integer division buckets the score before logging: 87 logs 8, 100 logs 10, and any
        // non-solo case logs 0.
        bundle.putLong("value", isSolo ? Long.valueOf(t_score / 10) : 0);
        AnalyticsEvents.logEventWithBundle("score", bundle);

        // With scoring turned off in preferences every case gets the same no-score text, whatever
        // the score or duet.
        if (Manager_Pref.CZZ_Setting_UseScore.getValue()) {
            if (isScoreViewExist) {
                if (isSolo) {
                    score_View = layoutInflater.inflate(R.layout.singing_paused_main_layout_score_artist_layout, this, false);

                    TextView tvMyScore = score_View.findViewById(R.id.singing_paused_main_layout_score_artist_layout_my_score_textview);
                    tvMyScore.setText(LSA2.Song.Point_Solo1.get());
                    TextView tvScore = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_score_artist_layout_score_textview);
                    tvScore.setText(String.valueOf(t_score));

                    commentTextView = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_score_artist_layout_comment_textview);
                    artistImageView = (CommonSpriteView) score_View.findViewById(R.id.singing_paused_main_layout_score_artist_layout_artist_imageview);
                } else {
                    score_View = layoutInflater.inflate(R.layout.singing_paused_main_layout_no_score_artist_layout, this, false);

                    artistImageView = (CommonSpriteView) score_View.findViewById(R.id.singing_paused_main_layout_no_score_artist_layout_artist_imageview);

                    if (snDuet != null) {
                        commentTextView = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_no_score_artist_layout_good_song_textview);
                    } else {
                        // -2 selects a different message than every other non-solo score.
                        String promiseMode = t_score == -2 ? LSA2.Song.Point_Solo14.get() : LSA2.Song.Point_Solo15.get();
                        TextView goodSongTextView = score_View.findViewById(R.id.singing_paused_main_layout_no_score_artist_layout_good_song_textview);
                        goodSongTextView.setText(promiseMode);
                    }
                }
                // Runs after the fields above are set so that a cached score section can be bound
                // at once, even before the returned view is attached.
                loadScoreSection(t_score, snDuet, songPartType, isAssemblingEnabled);

            } else {
                String tmpString = null;

                if (isSolo) {
                    score_View = layoutInflater.inflate(R.layout.singing_paused_main_layout_score_normal_layout, this, false);

                    TextView tvMyScore = score_View.findViewById(R.id.singing_paused_main_layout_score_normal_layout_my_score_textview);
                    tvMyScore.setText(LSA2.Song.Point_Solo1.get());
                    TextView tvScore = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_score_normal_layout_score_textview);
                    tvScore.setText(String.valueOf(t_score));

                    TextView commentTextView = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_score_normal_layout_comment_textview);

                    // Picks one of three messages per score band; a value that matches no case
                    // leaves tmpString null.
                    final int randomValue = Tool_App.randomInRange(0, 2);

                    if (t_score == -2) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo12.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo13.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo14.get();
                                break;
                        }
                    } else if (t_score < 60) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo15.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo16.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo17.get();
                                break;
                        }
                    } else if (t_score >= 60 && t_score < 70) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo18.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo19.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo20.get();
                                break;
                        }
                    } else if (t_score >= 70 && t_score < 80) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo21.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo22.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo23.get();
                                break;
                        }
                    } else if (t_score >= 80 && t_score < 90) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo24.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo25.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo26.get();
                                break;
                        }
                    } else if (t_score >= 90 && t_score < 100) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo27.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo28.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo29.get();
                                break;
                        }
                    } else if (t_score == 100) {
                        switch (randomValue) {
                            case 0:
                                tmpString = LSA2.Song.Point_Solo30.get();
                                break;
                            case 1:
                                tmpString = LSA2.Song.Point_Solo31.get();
                                break;
                            case 2:
                                tmpString = LSA2.Song.Point_Solo32.get();
                                break;
                        }
                    }

                    commentTextView.setText(tmpString);
                } else {
                    score_View = layoutInflater.inflate(R.layout.singing_paused_main_layout_no_score_normal_layout, this, false);

                    if (snDuet != null) {
                        TextView goodSongTextView = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_no_score_normal_layout_good_song_textview);
                        // The duet part title is appended on its own line below the generic
                        // message.
                        goodSongTextView.setText(LSA2.Song.Point_Solo33.get() + "\n" + formatDuetTitle(snDuet, songPartType));
                    } else {
                        String promiseMode = t_score == -2 ? LSA2.Song.Point_Solo14.get() : LSA2.Song.Point_Solo15.get();
                        TextView goodSongTextView = score_View.findViewById(R.id.singing_paused_main_layout_no_score_normal_layout_good_song_textview);
                        goodSongTextView.setText(promiseMode);
                    }
                }
            }

        } else {
            // No Score 를 공통으로 보여주는 No score normal view
            score_View = layoutInflater.inflate(R.layout.singing_paused_main_layout_no_score_normal_layout, this, false);

            TextView goodSongTextView = (TextView) score_View.findViewById(R.id.singing_paused_main_layout_no_score_normal_layout_good_song_textview);
            goodSongTextView.setText(LSA2.Song.Point_Solo8.get());
        }
        return score_View;
    }

    // Score Image & Comment Section

    public static String buildDuetTitle(SingPausedMainLayout singingPausedFragment, SNDuet snDuet, E_SongPartDisplayType songPartType) {
        return singingPausedFragment.formatDuetTitle(snDuet, songPartType);
    }

    /**
     * ItemUUID 가 있는 경우 사용됨
     * Item Score section 을 불러옵니다
     *
     * @param t_score     점수
     * @param snDuet      듀엣 정보
     * @param songPartType    듀엣일 경우 파트 정보
     */
    public final void loadScoreSection(int t_score, SNDuet snDuet, E_SongPartDisplayType songPartType, boolean isAssemblingEnabled) {
        // 송 파트 아니면(듀엣 일 경우 Duet Score section,  솔로일 경우 ItemScore section)
        if (snDuet == null) {
            // Scores below 40 stay in section 0.
            int sectionNum = 0;

            if (t_score >= 40) {
                // Ten points per section from 40 upward: 40–49 gives 0, 87 gives 4, 100 gives 6.
                sectionNum = (t_score - 40) / 10;
            }

            // If the cached list exists but its entry is null or has no files, nothing is bound
            // and no request is sent; only a missing or too short list triggers the server
            // request.
            if (Manager_User.getCurrentItem().mList_ItemScoreSections != null && Manager_User.getCurrentItem().mList_ItemScoreSections.size() > sectionNum) {
                SNItemScoreSection itemScoreSection = Manager_User.getCurrentItem().mList_ItemScoreSections.get(sectionNum);
                if (itemScoreSection != null && itemScoreSection.mList_ScoreFiles.size() > 0) {
                    // Chooses a random score file within the section, so repeated visits can show
                    // different images and comments.
                    int scoreIndex = Tool_App.randomInRange(0, itemScoreSection.mList_ScoreFiles.size());
                    bindScoreImage(itemScoreSection.mList_ScoreFiles.get(scoreIndex), formatDuetTitle(snDuet, songPartType), sectionNum, scoreIndex);
                }
            } else {
                JMM_Item_Get_Information jmm = new JMM_Item_Get_Information();
                jmm.Call_ItemUUID = Manager_User.getCurrentItem().mItemUUID;
                // Final copy so the anonymous listener can capture the section number.
                final int requestedSectionNum = sectionNum;
                Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {
                        JMM_Item_Get_Information result = (JMM_Item_Get_Information) jmm;
                        // Any nonzero result code ends here silently; nothing is bound.
                        if (result.Reply_ZZ_ResultCode == 0) {
                            // Same bounds check as the cached path, applied to the freshly
                            // returned item.
                            SNItemScoreSection itemScoreSection = result.Reply_Item.mList_ItemScoreSections != null && result.Reply_Item.mList_ItemScoreSections.size() > requestedSectionNum ? result.Reply_Item.mList_ItemScoreSections.get(requestedSectionNum) : null;
                            if (itemScoreSection != null && itemScoreSection.mList_ScoreFiles.size() > 0) {
                                int scoreIndex = Tool_App.randomInRange(0, itemScoreSection.mList_ScoreFiles.size());
                                SNItemScore itemScore = itemScoreSection.mList_ScoreFiles.get(scoreIndex);
                                // Stores the returned item on the user manager, so later calls
                                // find the sections cached and bind directly.
                                Manager_User.applyItemInfo(result.Reply_Item);

                                // The chosen file, its index and the section are handed to the
                                // callback through a method reference that startDownload invokes
                                // with its result.
                                Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentMLContent(), Manager_User.getUserUUID(), result.Reply_Item, new ScoreResultCallback(SingPausedMainLayout.this, snDuet, songPartType, requestedSectionNum, itemScore, scoreIndex)::onDone);
                            }
                        }
                    }
                }).start();
            }
        } else {
            // 송 파트 인 경우
            // 2-1. duetScore 인 경우 DuetScoreSec 값이 있으므로 해당값 사용
            // 2-2. 그렇지 않은 경우 아이템 정보를 요청한 뒤 duetScoreSec 값 사용
            if (Manager_User.getCurrentItem().mItemScoreSection_Duet != null) {
                // Duet results use a single dedicated section instead of score bands.
                SNItemScoreSection duetScoreSection = Manager_User.getCurrentItem().mItemScoreSection_Duet;
                if (duetScoreSection != null && duetScoreSection.mList_ScoreFiles.size() > 0) {
                    int scoreIndex = Tool_App.randomInRange(0, duetScoreSection.mList_ScoreFiles.size());
                    // 7 is passed as the section number into the local file lookup; the solo bands
                    // above only produce 0 through 6. No duet title is passed, so the comment
                    // shows the plain score comment.
                    bindScoreImage(duetScoreSection.mList_ScoreFiles.get(scoreIndex), null, 7, scoreIndex);
                }
            } else {
                JMM_Item_Get_Information jmm = new JMM_Item_Get_Information();
                jmm.Call_ItemUUID = Manager_User.getCurrentItem().mItemUUID;
                Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {
                        JMM_Item_Get_Information result = (JMM_Item_Get_Information) jmm;
                        if (result.Reply_ZZ_ResultCode == 0) {
                            // Same request pattern as the solo branch, but reads the duet section
                            // from the reply instead of a banded section.
                            SNItemScoreSection duetScoreSection = result.Reply_Item.mItemScoreSection_Duet;
                            if (duetScoreSection != null && duetScoreSection.mList_ScoreFiles.size() > 0) {
                                int scoreIndex = Tool_App.randomInRange(0, duetScoreSection.mList_ScoreFiles.size());
                                SNItemScore itemScore = duetScoreSection.mList_ScoreFiles.get(scoreIndex);
                                Manager_User.applyItemInfo(result.Reply_Item);
                                // Unlike the solo callback this one gets no section number.
                                Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentMLContent(), Manager_User.getUserUUID(), result.Reply_Item, new ScoreDisplayCallback(SingPausedMainLayout.this, snDuet, songPartType, itemScore, scoreIndex)::onDone);
                            }
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Returns null for solo singing; otherwise the duet part name, followed by a space and the
     * part label when a label exists.
     */
    public final String formatDuetTitle(SNDuet snDuet, E_SongPartDisplayType songPartType) {
        if (snDuet != null) {
            String duetPartTitle = Tool_App.getDuetPartLabel(snDuet, songPartType);
            if (duetPartTitle != null) {
                return Tool_App.getDuetPartName(snDuet) + ' ' + duetPartTitle;
            } else {
                return Tool_App.getDuetPartName(snDuet);
            }
        }
        return null;
    }

    /**
     * Comment 와 Image 를 bind 해줍니다.
     *
     * @param tvDuetTitle 듀엣 파트 타이틀
     * @param sectionNum  section num
     * @param scoreIndex  score index
     */
    public final void bindScoreImage(SNItemScore itemScore, String tvDuetTitle, int sectionNum, int scoreIndex) {
        if (artistImageView != null) {
            // Scales the stored pixel size down to an eighth of screen density, e.g. density 2.0
            // gives 0.25.
            float density = getResources().getDisplayMetrics().density /8.f;

            // Per-frame width: with density 2.0, an 800 px wide sheet and 4 columns gives 0.25 ×
            // 800 / 4 = 50.
            float widthPerFrame = density * itemScore.mImageWidth / itemScore.mFrameColumn;

            float heightPerFrame = density * itemScore.mImageHeight/ itemScore.mFrameRow;

            // 프레임 크기를 정수로 맞춘 전체 스프라이트 크기
            final int backgroundWidthPx = (int) widthPerFrame * itemScore.mFrameColumn;
            // The cast truncates each frame size before multiplying, so the total is an exact
            // multiple of the frame count: a frame width of 50.6 with 4 columns gives 200, not
            // 202.
            final int backgroundHeightPx = (int) heightPerFrame * itemScore.mFrameRow;

            // The target receives the loaded bitmap along with the score's frame layout.
            SpriteBitmapTarget target = new SpriteBitmapTarget(this, itemScore);
            File file = Manager_MyScoreLocalStorage.getItemFile(Manager_User.getUserUUID(), itemScore.mItemUUID, sectionNum, scoreIndex, true);
            // A previously downloaded copy is preferred; otherwise the image is fetched from its
            // CloudFront URL at the same target size.
            if (file.exists()) {
                Manager_Glide.getInstance().loadFileIntoTarget((com.bumptech.glide.request.target.Target) target, file, backgroundWidthPx, backgroundHeightPx, true, 0);
            } else {
                Manager_Glide.getInstance().loadTargetSized((com.bumptech.glide.request.target.Target) target, itemScore.mS3Key_Image.mCloudFrontUrl, backgroundWidthPx, backgroundHeightPx);
            }
        }

        // The duet title, when given, goes on a second line under the score comment.
        if (commentTextView != null) {
            if (tvDuetTitle != null) {
                commentTextView.setText(itemScore.mComment + "\n" + tvDuetTitle);
            } else {
                commentTextView.setText(itemScore.mComment);
            }
        }
    }

    // == Connect Function Section ==
    public void setOnShareButtonClickListener(View.OnClickListener t_listener) {
        shareButton.setOnClickListener(t_listener);
    }

    /**
     * A null listener hides the restart button instead of clearing its click handler.
     */
    public void setOnRestartButtonClickListener(View.OnClickListener t_listener) {
        if (t_listener == null) {
            restartButton.setVisibility(GONE);
        } else {
            restartButton.setOnClickListener(t_listener);
        }
    }

    public void setOnCloseButtonClickListener(View.OnClickListener t_listener) {
        closeButton.setOnClickListener(t_listener);
    }

    public void setTextCloseBtn(String s) {
        closeButton.setText(s);
    }

    public void setSaveButtonText(String text) {
        saveButton.setText(text);
    }

    /**
     * As with restart, passing null hides the save button entirely.
     */
    public void setOnSaveUploadButtonClickListener(View.OnClickListener t_listener) {
        if (t_listener == null) {
            saveButton.setVisibility(GONE);
        } else {
            saveButton.setOnClickListener(t_listener);
        }
    }
}
