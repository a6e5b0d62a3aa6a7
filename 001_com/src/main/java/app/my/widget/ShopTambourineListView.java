/*
 * Shows the tambourine shop list with the donatable total above it. setListData builds a
 * LoadingCallback and sends the presenter's list request with an ItemListResultListener. On
 * completion the callback reads presenter.items and presenter.info back into the view and rebuilds
 * the rows. loadItems and refresh both force a new request, and RefreshListener ties pull-down to
 * refresh. presenter, listView, donatableText and itemListener are read here but assigned
 * elsewhere, so they must be set before loading.
 */
package app.my.widget;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import android.widget.ListView;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.MLPullListView;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopTambourinePresenter;
import com.sm1.EverySing.GNB05_My.view.listview_item.ListViewItemShopTambourineItem;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Tambourine_Item_List_Get;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;
import app.my.state.TambourineState;
import app.network.callback.LoadingCallback;

import java.text.DecimalFormat;

public class ShopTambourineListView extends LinearLayout {

    public ImageView tambourineImage = null;
    public TextView donatableText = null;
    public MLPullListView listView = null;
    public TambourineState presenter = null;
    /**
     * Replaced, not appended to, by presenter.items on every completed load.
     */
    public JMVector<SNTambourineItemInfo> tambourineItems = new JMVector<>();
    public ListViewItemShopTambourineItem.ItemClickListener itemListener;

    public MLContent_Loading loadingView;
    public TextView donationText;

    public ShopTambourineListView(Context context){
        super(context, null, 0);
    }

    private void setListData(boolean init){
        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean hasMore, MLContent_Loading loadingContent) {
                // Assigns the presenter's vector itself, so both fields refer to the same list
                // until the next load.
                tambourineItems = presenter.items;
                if(presenter.info != null){
                    // "###,###" groups digits in threes, e.g. 1234567 becomes 1,234,567 where the
                    // locale uses a comma separator.
                    DecimalFormat format = new DecimalFormat("###,###");
                    String updateDonatableValue = format.format(presenter.info.mTambourine_Donatable);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(updateDonatableValue);
                    // A string's indexOf itself is 0, so the span runs from 0 to the full length
                    // and the whole number is bold.
                    int startIndex = updateDonatableValue.indexOf(updateDonatableValue);
                    int endIndex = startIndex + updateDonatableValue.length();
                    ssb.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    donatableText.setText(ssb);
                }
                listView.gettingStart();
                // itemSize is the last index. An empty list gives -1 and adds no rows, and only
                // the row at that index gets lastItem true.
                int itemSize = tambourineItems.size() - 1;
                for(int x = 0;x <= itemSize;x++){
                    boolean lastItem = x == itemSize;
                    listView.addItem(new ListViewItemShopTambourineItem.ListViewItem_Data(tambourineItems.get(x), lastItem, itemListener));
                }
                listView.gettingEnd();
                if(!hasMore){
                    listView.setNoMoreData();
                }
            }
        };

        // Without a network, the callback's onFailed runs at once with NETWORK_DISABLE and
        // presenter.loading, and no request is sent.
        if(!JMProject_AndroidApp.isNetworkAvailable()){
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        }else{
            // 처음이거나 초기화 요청이면 요청 메시지를 새로 만든다
            if(presenter.listRequest == null || init){
                presenter.listRequest = new JMM_User_Tambourine_Item_List_Get();
            }
            // The sender runs the request and reports to ItemListResultListener, which is given
            // the presenter and this callback to complete.
            Tool_App.createJMMSender(presenter.listRequest).setResultListener(new ItemShopTambourinePresenter.ItemListResultListener(presenter, callback)).start();
        }
    }

    /** First load of the tambourine items. */
    public void loadItems(){
        setListData(true);
    }

    /** Pull down reloads the whole list; pulling up asks for nothing more. */
    public static class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        public final ShopTambourineListView view;

        public RefreshListener(ShopTambourineListView view) {
            this.view = view;
        }

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            view.refresh();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        }
    }

    // 목록을 비우고 데이터를 새로 받아서 갱신
    public void refresh(){
        listView.clear();
        setListData(true);
    }
}
