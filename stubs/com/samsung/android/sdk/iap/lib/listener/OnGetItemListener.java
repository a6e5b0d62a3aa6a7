// Stand-in for the Samsung in-app purchase SDK, which is not served: item-list callback.
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.ItemVo;

import java.util.ArrayList;

public interface OnGetItemListener {
    void onGetItem(ErrorVo errorVo, ArrayList<ItemVo> itemList);
}
