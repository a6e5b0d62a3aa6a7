/*
 * One option in a radio group for choosing post privacy. createView builds a FrameLayout holding
 * the inflated item and finds its main and sub text views. setRadioButtonData fills those views
 * from a PostPrivacy wrapped in PrivateItemData. setRadioButtonState marks the item selected and
 * shows the sub text only while selected. The view fields stay null until createView runs, so the
 * other overrides depend on it being called first.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;
import app.core.duet.PostPrivacy;

public class PrivateItemRadioButton extends CommonRadioGroupItemParent {

    public View itemView = null;
    public TextView mainText = null;
    public TextView subText = null;

    public PrivateItemRadioButton(Context context) {
        super(context);
    }

    /**
     * This wrapper is the Object expected by setRadioButtonData. Its PostPrivacy supplies
     * mMainString for the main text and mSubString for the sub text.
     */
    public static class PrivateItemData {
        public PostPrivacy aPrivateItemStrings = null;

        public PrivateItemData(PostPrivacy privacy) {
            aPrivateItemStrings = privacy;
        }
    }

    @Override
    public boolean getRadioButtonState() {
        return itemView.isSelected();
    }

    @Override
    public boolean setRadioButtonState(boolean state) {
        itemView.setSelected(state);
        mainText.setSelected(state);
        if (state)
        {
            subText.setVisibility(View.VISIBLE);
        }
        else
        {
            subText.setVisibility(View.GONE);
        }
        // The return value is read back from itemView rather than echoing the argument.
        return itemView.isSelected();
    }

    @Override
    public void setRadioButtonData(Object object) {
        // Any object other than PrivateItemData throws ClassCastException here.
        PrivateItemData privateItemData = (PrivateItemData) object;

        mainText.setText(privateItemData.aPrivateItemStrings.mMainString);
        subText.setText(privateItemData.aPrivateItemStrings.mSubString);
    }

    @Override
    public void createView() {
        setView(new FrameLayout(getContext()));

        LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemView = vi.inflate(R.layout.singing_posting_private_item_layout, (ViewGroup)getView(), false);

        ((FrameLayout) getView()).addView(itemView);

        mainText = (TextView) itemView.findViewById(R.id.singing_posting_private_item_layout_main_textview);
        subText = (TextView) itemView.findViewById(R.id.singing_posting_private_item_layout_sub_textview);
        // The sub text starts hidden, so an unselected item shows only its main text until
        // setRadioButtonState(true).
        subText.setVisibility(View.GONE);
    }
}
