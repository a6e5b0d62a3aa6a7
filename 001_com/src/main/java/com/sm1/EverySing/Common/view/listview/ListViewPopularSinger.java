/*
 * Fills a horizontal row with up to sixteen overlapping singer cards, one per SNUser, each bound
 * to its user and given the caller's click listener. initView inflates the shared horizontal
 * scroll layout at construction. setData adds the cards with left margins that grow by one step
 * per index, then reverses the drawing order so the first user's card lies on top. Because setData
 * only appends, clearAllViews is needed before showing a new list.
 */
package com.sm1.EverySing.Common.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.CommonPopularSingerView;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNUser;

public class ListViewPopularSinger extends FrameLayout {
    // Data
    private Context mContext = null;
    private RelativeLayout mRelativeLayout = null;
    private View mRootLayout = null;
    private int mSize = 0;
    /**
     * Upper bound on cards per setData call, so users past index 15 are not shown.
     */
    private int mMaxSinger = 16;

    public ListViewPopularSinger(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public ListViewPopularSinger(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public ListViewPopularSinger(Context context, AttributeSet attrs, int defStyle ) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    public ListViewPopularSinger(Context context, AttributeSet attrs, int defStyle, int defStyle3) {
        super(context, attrs, defStyle, defStyle3);
        this.mContext = context;
        initView();
    }

    public void initView() {

        setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootLayout = inflater.inflate(R.layout.listview_horizontal_scroll_layout, this, false);
        addView(mRootLayout);

        mRelativeLayout = (RelativeLayout) mRootLayout.findViewById(R.id.listview_horizontal_scroll_layout_relaytivelayout);
    }

    /**
     * A null list, or one shorter than sixteen, just adds fewer cards. setUserSorting still runs,
     * and with no children it does nothing. Every card shares the same listener instance.
     */
    public void setData(JMVector<SNUser> userList, final OnClickListener onClickListener){
        for( int i = 0 ; i < mMaxSinger ; i++){
            if( userList != null && userList.size() > i){
                addScrollItem(i, userList.get(i), false, onClickListener);
            }
        }

        setUserSorting();
    }

    public void clearAllViews(){
        mRelativeLayout.removeAllViews();
    }

    public void setItemSize(int itemSize){
        mSize = itemSize;
    }

    private void addScrollItem(int index, SNUser userInfo, boolean isRecommend, final OnClickListener onClickListener){
        CommonPopularSingerView view = new CommonPopularSingerView(mContext);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // COMPLEX_UNIT_PX returns the dimension as it is, so margin is its pixel size truncated.
        // With 24 px, the card at index 5 starts at 120 px.
        int margin = (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                mContext.getResources().getDimension(R.dimen.popular_singer_layout_left_margin),
                metrics
        );
        param.leftMargin = margin*index;
        view.setLayoutParams(param);

        // setData passes false for isRecommend on every card it adds.
        view.setData(userInfo, isRecommend);
        view.setOnClickListener(onClickListener);

        mRelativeLayout.addView(view);
    }


    // Brings children to front in reverse order so earlier items are drawn on top
    private void setUserSorting(){

            int size = mRelativeLayout.getChildCount()-1;
            // Each bringToFront moves the child at the current index to the end, and children
            // already moved sit after that index, so each original child is visited once. Four
            // children 0..3 end as 3,2,1,0.
            for( ; size >=0 ; size--){
                View view = mRelativeLayout.getChildAt(size);
                view.bringToFront();
            }
    }

}
