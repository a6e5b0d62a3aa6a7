/*
 * Binds one tambourine shop entry to a list row. createView wraps a TambourineItemView in a
 * FrameLayout, and setData fills that view from a ListViewItem_Data holder, the type getDataClass
 * reports. setData loads the item image, shows the amount, bonus and price in bold, and wires the
 * buy button to a click listener built from this row and its data. It then shows or hides the
 * donation texts from the showDonate flag. The bonus and donation texts get their visibility set
 * in both branches, so calling setData again with other data resets them.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNTambourineItemInfo;

import app.my.widget.TambourineItemView;
import app.my.listener2.TambourineItemClickListener;

import java.text.DecimalFormat;

public class ListViewItemShopTambourineItem extends CMListItemViewParent {

	/**
	 * Null until createView runs, and setData reads it without a check, so createView must come
	 * first.
	 */
	public TambourineItemView tambourineView = null;

	@Override
	public void createView() {
		setView(new FrameLayout(getMLActivity()));
		{
			this.tambourineView = new TambourineItemView(getMLActivity());
			FrameLayout parent = (FrameLayout) getView();
			parent.addView(this.tambourineView);
		}
	}

	@Override
	public Class<ListViewItem_Data> getDataClass() {
		return ListViewItem_Data.class;
	}

	@Override
	public void setData(Object o) {
		// Throws ClassCastException if o is not a ListViewItem_Data. itemData must be non-null,
		// because its fields are read without a check.
		final ListViewItem_Data data = (ListViewItem_Data) o;
		TambourineItemView view = this.tambourineView;
		SNTambourineItemInfo itemData = data.itemData;
		boolean showDonate = data.showDonate;
		TambourineItemClickListener clickListener = new TambourineItemClickListener(this, data);

		Manager_Glide.getInstance().loadImage(view.itemImage, itemData.mCloudFrontUrl);

		// 탬버린 수량 (굵게)
		String amount = new DecimalFormat("###,###").format(itemData.mTambourineAmount);
		// DecimalFormat "###,###" groups by thousands using the locale separator, so 12500 becomes
		// "12,500". The bold span then covers the whole string.
		SpannableStringBuilder amountBuilder = new SpannableStringBuilder(amount);
		amountBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.amountText.setText(amountBuilder);

		// Only a positive bonus is shown, so 0 or a negative value hides the text. A bonus of 1500
		// renders as "+1,500".
		if (itemData.mTambourineBonusAmount > 0) {
			view.bonusText.setVisibility(View.VISIBLE);
			SpannableStringBuilder bonusBuilder = new SpannableStringBuilder(String.format("+%s",
					new DecimalFormat("###,###").format(itemData.mTambourineBonusAmount)));
			bonusBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, bonusBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.bonusText.setText(bonusBuilder);
		} else {
			view.bonusText.setVisibility(View.GONE);
		}

		// When mPriceStr is null, priceText is not touched and keeps any text set earlier.
		if (itemData.mPriceStr != null) {
			SpannableStringBuilder priceBuilder = new SpannableStringBuilder(itemData.mPriceStr);
			priceBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			view.priceText.setText(priceBuilder);
		}

		// A new listener is built on each setData call, so it always refers to the current data.
		view.buyButton.setOnClickListener(clickListener);

		if (showDonate) {
			view.buyHistoryText.setVisibility(View.VISIBLE);
			view.buyHistoryText.setText(LSA2.Contest.Donate11.get());
			view.sellerInfoText.setVisibility(View.VISIBLE);
			view.sellerInfoText.setText(Html.fromHtml(Manager_Pref.CZZ_Copyright.getValue()));
		} else {
			view.buyHistoryText.setVisibility(View.GONE);
			view.sellerInfoText.setVisibility(View.GONE);
		}
	}

	/**
	 * Declares no methods; here it is only stored in the data holder.
	 */
	public interface ItemClickListener {
	}

	public static class ListViewItem_Data extends JMStructure {

		public ItemClickListener listener;
		public SNTambourineItemInfo itemData = null;
		public boolean showDonate = false;

		/**
		 * Leaves itemData null, so itemData must be assigned before the holder reaches setData.
		 */
		public ListViewItem_Data() {

		}

		public ListViewItem_Data(SNTambourineItemInfo itemData, boolean showDonate, ItemClickListener listener) {
			this.itemData = itemData;
			this.showDonate = showDonate;
			this.listener = listener;
		}
	}

}
