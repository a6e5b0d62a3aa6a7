/*
 * Shows the recent search history as a list of rows, each with a word that starts a search and a
 * delete icon, plus a delete-all action and an empty-state message. setData removes earlier rows
 * and inflates one per word, tagging each row and its delete icon with ids computed from the
 * index. mViewIndexs keeps the delete ids in display order so a tap can find the matching history
 * position. Deletions go through SearchDataPresenter to change the stored history, and
 * setInputSearchWordListener must be called for word taps to have an effect.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.ColorTranslateTextView;
import com.sm1.EverySing.GNB02_Search.listener.IInputSearchWordListener;
import com.sm1.EverySing.GNB02_Search.presenter.SearchDataPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNSearchWord;

public class SearchRecentWordLayout extends FrameLayout {
    private MLContent_Loading mContent = null;
    private View mRootLayout = null;
    private LinearLayout mRecentWordsLayout = null;
    private TextView mRecentTitleTextView = null;
    private FrameLayout mDeleteRecentWordsLayout = null;
    private TextView mDeleteRecentWordsTextView = null;
    private RelativeLayout mRecentWordNoItemLayout = null;
    private TextView mRecentWordNoItemTxt = null;
    private IInputSearchWordListener mInputSearchWordListener = null;

    /**
     * Row i gets id RECENT_TEXTVIEW_ID_PREFIX + i, and its delete icon gets that plus
     * RECENT_TEXTVIEW_DELETE_IMAGE_ID_PREFIX, which works out to 4324, so icon ids start at
     * 771780. Subtracting the offset from an icon id gives back its row id: icon 771782 maps to
     * row 767458, the third row.
     */
    private final static int RECENT_TEXTVIEW_ID_PREFIX = 767456;
    private final static int RECENT_TEXTVIEW_DELETE_IMAGE_ID_PREFIX = 771780 - RECENT_TEXTVIEW_ID_PREFIX;
    //출력된 자동검색단어뷰의 ID를 인덱싱하기 위한 vector
    private JMVector<Integer> mViewIndexs = new JMVector<>();
    //현재 표시된 최근검색어 목록
    private JMVector<String> mRecentWords = new JMVector<>();

    public SearchRecentWordLayout(MLContent_Loading content) {
        super(content.getMLActivity());
        this.mContent = content;
        this.initView();
    }

    private void initView() {
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.mRootLayout = ((LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_recent_word_layout, this, false);
        this.addView(this.mRootLayout);

        this.mRecentWordsLayout = (LinearLayout) this.mRootLayout.findViewById(R.id.search_recent_word_layout_content);

        this.mRecentTitleTextView = (TextView) this.mRootLayout.findViewById(R.id.search_recommend_word_layout_recent_word_textview);
        this.mRecentTitleTextView.setText(LSA2.Search.Search_Before3.get());

        this.mDeleteRecentWordsLayout = (FrameLayout) this.mRootLayout.findViewById(R.id.search_recommend_word_layout_all_delete_layout);
        this.mDeleteRecentWordsTextView = (TextView) this.mRootLayout.findViewById(R.id.search_recommend_word_layout_all_delete_textview);
        // Delete-all asks for confirmation first; only the dialog's submit listener clears the
        // history.
        this.mDeleteRecentWordsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DialogBasic(mContent).setButtonType(DialogBasic.ButtonLayout.SubmitAndCancel)
                        .setContentType(DialogBasic.ContentType.TEXT)
                        .setTitle(LSA2.Search.Search_Before4.get())
                        .setContents(LSA2.Search.Search_Before5.get())
                        .setConfirmText(LSA2.Search.Search_Before6.get())
                        .setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
                            @Override
                            public void onDialogResult(DialogBasic dialog) {
                                resetRecentTextViews();
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        this.mDeleteRecentWordsTextView.setText(LSA2.Search.Search_Before4.get());
        this.mRecentWordNoItemLayout = (RelativeLayout) this.mRootLayout.findViewById(R.id.search_recommend_word_layout_no_item_layout);
        this.mRecentWordNoItemTxt = (TextView) this.mRootLayout.findViewById(R.id.search_recommend_word_layout_no_item_txt);

        // Both start visible; resetRecentTextViews later hides them, and a non-empty setData shows
        // the delete-all layout again.
        this.mRecentTitleTextView.setVisibility(View.VISIBLE);
        this.mDeleteRecentWordsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 최근검색어 목록의 첫번째 자식뷰를 제외한 뷰들을 제거한다.
     */
    private void removeRecentViews() {
        // Walks backwards from the last child down to index 1 so removals don't shift the children
        // still to visit; child 0 is kept, and an empty or single-child layout is left as is.
        for (int i = this.mRecentWordsLayout.getChildCount() - 1; i > 0; i--) {
            this.mRecentWordsLayout.removeView(this.mRecentWordsLayout.getChildAt(i));
        }
    }

    /**
     * Clears both the shown rows and the stored history, then switches to the no-item message with
     * the list and delete-all action hidden; it runs after delete-all is confirmed and when a
     * single delete leaves no children.
     */
    private void resetRecentTextViews() {
        Log.d("테스트", "resetRecentTextViews");
        this.removeRecentViews();
        SearchDataPresenter.getInstance(mContent).clearHistoryString();
        mRecentWords.clear();
        this.mRecentWordsLayout.setVisibility(View.GONE);
        this.mDeleteRecentWordsLayout.setVisibility(View.GONE);

        this.mRecentWordNoItemTxt.setText(LSA2.Search.Search_Before3_1.get());
        this.mRecentWordNoItemLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 최근검색어를 리스트에 추가한다.
     *
     * @param recents
     * @param isDetailSearch
     */
    public void setData(JMVector<String> recents, boolean isDetailSearch) {
        // Earlier rows are removed first so repeated calls replace the list rather than append to
        // it.
        removeRecentViews();

        this.addRecentTextView(recents);
    }

    private void addRecentTextView(JMVector<String> recents) {

        // A null vector leaves mRecentWords, mViewIndexs and all visibility unchanged; otherwise
        // both are reset before new rows are built.
        if(recents != null) {

            this.mRecentWords.clear();
            this.mRecentWords.add(recents);
            this.mViewIndexs.clear();

            LayoutInflater l = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int size = recents.size();
            // With no words the empty-state text replaces the list; the delete-all layout's
            // visibility is not touched here.
            if (size == 0) {
                mRecentWordNoItemTxt.setText(LSA2.Search.Search_Before3_1.get());
                mRecentWordsLayout.setVisibility(View.GONE);
                mRecentWordNoItemLayout.setVisibility(View.VISIBLE);
            } else {
                mRecentWordsLayout.setVisibility(View.VISIBLE);
                mRecentWordNoItemLayout.setVisibility(View.GONE);
                mDeleteRecentWordsLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    LinearLayout layout = (LinearLayout) l.inflate(R.layout.search_word_barstyle_layout, this.mRecentWordsLayout, false);

                    layout.setId(RECENT_TEXTVIEW_ID_PREFIX + i);

                    ColorTranslateTextView textView = (ColorTranslateTextView) layout.findViewById(R.id.search_recent_word_layout_textview);
                    textView.setText(recents.get(i));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mInputSearchWordListener != null) {
                                // The word is read back from the tapped TextView, so it is what
                                // the row displays; it is logged to both analytics managers before
                                // the listener gets a new SNSearchWord carrying it.
                                String searchWord = ((TextView) view).getText().toString();
                                SNSearchWord nsSearchWord = new SNSearchWord();
                                nsSearchWord.mSearchWord = searchWord;

                                Manager_Analytics.sendEvent("search", "history", searchWord, 0L);
                                Manager_FAnalytics.sendEvent("search_history", searchWord);

                                mInputSearchWordListener.setWord(nsSearchWord);
                            }
                        }
                    });

                    ImageView deleteImage = (ImageView) layout.findViewById(R.id.search_recent_word_layout_delete_imageview);
                    deleteImage.setId(RECENT_TEXTVIEW_ID_PREFIX + RECENT_TEXTVIEW_DELETE_IMAGE_ID_PREFIX + i);
                    this.mViewIndexs.add(deleteImage.getId());
                    deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int id = view.getId();
                            // indexOf finds the icon's current position among the remaining rows,
                            // which is the index passed to removeHistoryString. With three rows,
                            // deleting the first leaves mViewIndexs as 771781 and 771782, so
                            // tapping the third row's icon gives index 1.
                            int index = mViewIndexs.indexOf(id);
                            View view2Remove = mRecentWordsLayout.findViewById(id - RECENT_TEXTVIEW_DELETE_IMAGE_ID_PREFIX);
                            // removeViewInLayout does not request a new layout by itself, so the
                            // else branch below calls requestLayout.
                            mRecentWordsLayout.removeViewInLayout(view2Remove);
                            SearchDataPresenter.getInstance(mContent).removeHistoryString(index);
                            mViewIndexs.removeElementAt(index);
                            if(mRecentWordsLayout.getChildCount() == 0) {
                                resetRecentTextViews();
                            } else {
                                mRecentWordsLayout.requestLayout();
                            }
                        }
                    });

                    this.mRecentWordsLayout.setVisibility(View.VISIBLE);

                    this.mRecentWordsLayout.addView(layout);

                }
                if (size > 0) {
                    this.mRecentWordsLayout.setVisibility(View.VISIBLE);
                } else {
                    this.mRecentWordsLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setInputSearchWordListener(IInputSearchWordListener listener) {
        this.mInputSearchWordListener = listener;
    }
}
