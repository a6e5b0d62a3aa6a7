/*
 * Shows one purchase option as a radio-group row. createView wraps a FrameLayout around the
 * inflated item_purchase_option layout and caches the radio image, title, icon and "mine" text
 * views. setRadioButtonData copies the three fields of ItemPurchaseOptionItemLayoutItem into those
 * views, and a null holder leaves them untouched. Selection is stored only in the radio
 * ImageView's selected flag.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;

public class ItemPurchaseOption extends
		CommonRadioGroupItemParent<ItemPurchaseOption.ItemPurchaseOptionItemLayoutItem, FrameLayout> {

	private View mView = null;
	private ImageView mRadioImageView = null;
	private TextView mTvRadioTitle = null;
	private ImageView mIvOptionIcon = null;
	private TextView mTvMine = null;

	public ItemPurchaseOption(Context pContext) {
		super(pContext);
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getContext()));
		initView();
	}

	private void initView() {
		// Inflated with attachToRoot false so the row gets FrameLayout params, then added manually
		// below.
		mView = ((LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_purchase_option,
				getView(), false);
		mRadioImageView = (ImageView) mView.findViewById(R.id.item_purchase_option_radiobutton);
		mTvRadioTitle = (TextView) mView.findViewById(R.id.item_purchase_option_textview);
		mIvOptionIcon = (ImageView) mView.findViewById(R.id.item_purchase_option_icon_imageview);
		mTvMine = (TextView) mView.findViewById(R.id.item_purchase_option_textview_mine_textview);

		getView().addView(mView);
	}

	@Override
	public boolean getRadioButtonState() {
		// The selected flag of the radio image is the single source of selection state.
		return mRadioImageView.isSelected();
	}

	@Override
	public boolean setRadioButtonState(boolean pState) {
		mRadioImageView.setSelected(pState);
		// Reports the flag read back from the view after setting it.
		return mRadioImageView.isSelected();
	}

	@Override
	public void setRadioButtonData(ItemPurchaseOptionItemLayoutItem data) {

		if (data != null) {
			// aPrice is shown as the option title.
			mTvRadioTitle.setText(data.aPrice);
			// aIcon is a drawable resource id and defaults to 0 in the no-arg constructor.
			mIvOptionIcon.setImageResource(data.aIcon);
			mTvMine.setText(data.aMine);
		}
	}

	/**
	 * Plain holder of the price text, icon resource id and "mine" text used by setRadioButtonData.
	 */
	public static class ItemPurchaseOptionItemLayoutItem {
		public String aPrice = null;
		public int aIcon = 0;
		public String aMine = null;

		public ItemPurchaseOptionItemLayoutItem() {

		}

		public ItemPurchaseOptionItemLayoutItem(String pPrice, int pIcon, String pMine) {
			this.aPrice = pPrice;
			this.aIcon = pIcon;
			this.aMine = pMine;
		}
	}
}
