// One row of the owned score items radio list (ItemShopApplyMyScoreItem): a mark for the chosen row, the item's name and a preview button.
package app.client.core.my.widget.radio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyrerio.everysing.server.structure.SNItemMyScore;
import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;

/**
 * Used as a row by a CommonRadioGroupItemParent group; setRadioButtonData expects an Item.
 */
public class MyScoreRadioItemView extends CommonRadioGroupItemParent {
    public TextView markText = null;
    public TextView nameText = null;
    public TextView previewButton = null;

    public MyScoreRadioItemView(Context context) {
        super(context);
    }

    @Override
    public void createView() {
        // A FrameLayout wrapper becomes the row's view, and the layout is inflated against it with
        // attach false, then added, so it gets the wrapper's layout params.
        setView(new FrameLayout(getContext()));
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.my_score_radio_item, (ViewGroup) getView(), false);
        markText = (TextView) itemView.findViewById(R.id.my_score_radio_item_mark_tv);
        nameText = (TextView) itemView.findViewById(R.id.my_score_radio_item_name_tv);
        previewButton = (TextView) itemView.findViewById(R.id.my_score_radio_item_preview_tv);
        ((FrameLayout) getView()).addView(itemView);
    }

    @Override
    public void setRadioButtonData(Object data) {
        // Any data that is not an Item throws ClassCastException.
        Item item = (Item) data;
        nameText.setText(item.myScore.mItem.mItemName);
        // The listener is set even when the button is then hidden.
        previewButton.setOnClickListener(item.previewClick);
        // The empty first row has no item to preview.
        previewButton.setVisibility(item.myScore.mItem.mItemUUID != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setRadioButtonState(boolean check) {
        // The chosen state lives only in markText's selected flag: "●" when chosen, "○" otherwise.
        // The returned value is that flag read back.
        markText.setSelected(check);
        markText.setText(check ? "●" : "○");
        return markText.isSelected();
    }

    @Override
    public boolean getRadioButtonState() {
        return markText.isSelected();
    }

    /**
     * Pairs an owned score item with the click handler of its preview button.
     */
    public static class Item {
        public final SNItemMyScore myScore;
        public final View.OnClickListener previewClick;

        public Item(SNItemMyScore myScore, View.OnClickListener previewClick) {
            this.myScore = myScore;
            this.previewClick = previewClick;
        }
    }
}
