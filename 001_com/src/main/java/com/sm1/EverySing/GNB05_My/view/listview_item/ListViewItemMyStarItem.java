/*
 * Shows one line of coin or point history as a list row: createView wraps a MyCoinItemView in a
 * FrameLayout, and setData passes it a date, a description and an amount. Each data object is
 * built from either a coin history or a point history. Only coin Charge and point Save entries get
 * a leading plus sign.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_CoinHistoryType;
import com.cyrerio.everysing.server.dbstr_enum.E_PointHistoryType;
import com.cyrerio.everysing.server.structure.SNCoinHistory;
import com.cyrerio.everysing.server.structure.SNPointHistory;

import app.my.widget.MyCoinItemView;
import app.util.text.StringUtils;

public class ListViewItemMyStarItem                   extends CMListItemViewParent {

    /**
     * Holds a coin history or a point history; each one-argument constructor sets only one of them
     * and leaves the other null.
     */
    public static class ListViewItem_MyStarItem_Data extends JMStructure {
        public SNCoinHistory  aCoinHistory = null;
        public SNPointHistory aPointHistory = null;

        public ListViewItem_MyStarItem_Data() {
            super();
        }
        public ListViewItem_MyStarItem_Data(SNCoinHistory coinHistory) {
            super();
            this.aCoinHistory  = coinHistory;
        }
        public ListViewItem_MyStarItem_Data(SNPointHistory pointHistory) {
            super();
            this.aPointHistory  = pointHistory;
        }
    }

    public MyCoinItemView starItemView = null;

    @Override
    public void createView() {
        this.setView(new FrameLayout(this.getMLActivity()));
        this.starItemView = new MyCoinItemView(this.getMLActivity());
        ((FrameLayout) this.getView()).addView(this.starItemView);
    }

    @Override
    public Class<ListViewItem_MyStarItem_Data> getDataClass() {
        return ListViewItem_MyStarItem_Data.class;
    }

    @Override
    public void setData(final Object _data) {
        ListViewItem_MyStarItem_Data data = (ListViewItem_MyStarItem_Data) _data;

        //Data Setting
        if( data.aCoinHistory != null ){
            if( data.aCoinHistory.mCoinHistoryType == E_CoinHistoryType.Charge){
                this.starItemView.setTexts(Tool_App.formatYearMonthDay(data.aCoinHistory.mDateTime_History), data.aCoinHistory.mContent, StringUtils.newBuilderWithString("+").append(String.valueOf(data.aCoinHistory.mAmount)).toString());
            }else {
                this.starItemView.setTexts(Tool_App.formatYearMonthDay(data.aCoinHistory.mDateTime_History), data.aCoinHistory.mContent, String.valueOf(data.aCoinHistory.mAmount));
            }
        }
        // Checked after the coin history, so if both were set the point entry's texts are the ones
        // left on screen. A Save entry gets the plus sign just as a coin Charge does.
        if( data.aPointHistory != null ){
            if( data.aPointHistory.mPointHistoryType == E_PointHistoryType.Save){
                this.starItemView.setTexts(Tool_App.formatYearMonthDay(data.aPointHistory.mDateTime_History), data.aPointHistory.mContent, StringUtils.newBuilderWithString("+").append(String.valueOf(data.aPointHistory.mAmount)).toString());
            }else {
                this.starItemView.setTexts(Tool_App.formatYearMonthDay(data.aPointHistory.mDateTime_History), data.aPointHistory.mContent, String.valueOf(data.aPointHistory.mAmount));
            }
        }

    }
}
