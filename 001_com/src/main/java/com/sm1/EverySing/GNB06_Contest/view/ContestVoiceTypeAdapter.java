/*
 * Adapter that renders voice types as tag chips in a flow layout and tracks which ones are picked.
 * Each tag view is a text label with a hash sign in front of the item name. Selection and
 * deselection callbacks from the tag layout add or remove the item's voice-type UUID in a running
 * list, then forward the change to an optional listener. The collected UUIDs can be read back
 * either as the live list or as one comma-joined string.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNVoiceType;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import javax.annotation.Nullable;

public class ContestVoiceTypeAdapter  extends TagAdapter<SNVoiceType> {
    private Activity mActivity = null;
    private JMVector<SNVoiceType> mItemList = null;
    /**
     * UUIDs of the currently selected tags, in the order they were selected; changeList does not
     * reset this list.
     */
    private JMVector<SNUUID> mChVoiceTypeArr = new JMVector<>();
    private onSelectedListener mListener = null;

    public interface onSelectedListener {
        void onSelected(boolean isSelect, SNVoiceType item);
    }

    public ContestVoiceTypeAdapter(Activity activity, JMVector<SNVoiceType> list, @Nullable onSelectedListener listener) {
        super(list);
        mActivity = activity;
        mItemList = list;
        mListener = listener;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        mChVoiceTypeArr.add(mItemList.get(position).mVoiceTypeUUID);

        if (mListener != null)
            mListener.onSelected(true, mItemList.get(position));
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        mChVoiceTypeArr.remove(mItemList.get(position).mVoiceTypeUUID);

        if (mListener != null)
            mListener.onSelected(false, mItemList.get(position));
    }

    @Override
    public View getView(FlowLayout parent, int position, SNVoiceType item) {
        TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.listview_item_voice_type, parent, false);
        tv.setText(String.format("#%s", item.mName));
        return tv;
    }

    public void changeList(JMVector<SNVoiceType> list) {
        mItemList = list;
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, while getItem has no such guard.
        return mItemList == null ? 0 : mItemList.size();
    }

    @Override
    public SNVoiceType getItem(int position) {
        return mItemList.get(position);
    }

    public JMVector<SNUUID> getSelectedList() {
        // Returns the adapter's own list rather than a copy, so later selections change what the
        // caller holds.
        return mChVoiceTypeArr;
    }

    /**
     * Joins the selected UUIDs with commas, so UUIDs 12 then 40 give "12,40"; with nothing
     * selected the result stays empty.
     */
    public String getSelectedVoiceType() {
        String voiceType = "";

        for (int i = 0; i < mChVoiceTypeArr.size(); i++) {
            if (voiceType.equals(""))
                voiceType += mChVoiceTypeArr.get(i).mUUID;
            else
                voiceType += ("," + mChVoiceTypeArr.get(i).mUUID);
        }
        return voiceType;
    }
}
