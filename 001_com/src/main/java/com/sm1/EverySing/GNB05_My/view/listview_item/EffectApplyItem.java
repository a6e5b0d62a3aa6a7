/*
 * Shows one selectable effect item as a row in a radio group. createView wraps a FrameLayout
 * around the inflated effect_apply_item_layout and caches its child views, so it must run before
 * any other method that touches those views. setRadioButtonData fills the thumbnail, name and term
 * from the SNItemMyScore in the data holder, or a default image and fixed strings when the item
 * UUID is 0. Selection is kept only as the selected flag of the radio ImageView.
 */
package com.sm1.EverySing.GNB05_My.view.listview_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.Common.view.CommonRadioGroupItemParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPeriodType;
import com.cyrerio.everysing.server.structure.SNItemMyScore;

public class EffectApplyItem extends
		CommonRadioGroupItemParent<EffectApplyItem.EffectApplyItemLayoutItem, FrameLayout> {

	private View mView = null;
	private ImageView mRadioImageView = null;
	private CommonCircleImageView mIvThumb = null;
	private ImageView mIvThumbBadge = null;
	private TextView mTvItemName = null;
	private TextView mTvTerm = null;

	private View.OnClickListener mClickListener = null;

	public EffectApplyItem(Context pContext) {
		super(pContext);
	}

	@Override
	public void createView() {
		setView(new FrameLayout(getContext()));
		initView();
	}

	private void initView() {
		// Inflating against getView() with attachToRoot false gives the row FrameLayout layout
		// params without attaching it, which is why it is added explicitly below.
		mView = ((LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.effect_apply_item_layout,
				getView(), false);
		mRadioImageView = (ImageView) mView.findViewById(R.id.effect_apply_item_radiobutton);
		mIvThumb = (CommonCircleImageView) mView.findViewById(R.id.effect_apply_item_thumb_imageview);
		mIvThumbBadge = (ImageView) mView.findViewById(R.id.effect_apply_item_thumb_badge_imageview);
		mTvItemName = (TextView) mView.findViewById(R.id.effect_apply_item_item_name_textview);
		mTvTerm = (TextView) mView.findViewById(R.id.effect_apply_item_term_textview);

		// Until this call the inflated row is detached and nothing appears on screen.
		getView().addView(mView);
	}

	@Override
	public boolean getRadioButtonState() {
		// Reads the radio image's selected flag, which is the only place the selection is stored,
		// so this always agrees with the last setRadioButtonState call.
		return mRadioImageView.isSelected();
	}

	@Override
	public boolean setRadioButtonState(boolean pState) {
		mRadioImageView.setSelected(pState);
		// Returns the flag read back from the view rather than pState.
		return mRadioImageView.isSelected();
	}

	@Override
	public void setRadioButtonData(EffectApplyItemLayoutItem data) {

		if (data != null) {
			// A UUID of 0 selects the placeholder branch, which shows R.drawable.img_item_default
			// with the Item_Shop36 and Item_Shop37 strings and installs no click listener.
			if(data.aItemMyScore.mItem.mItemUUID != 0) {
				mIvThumb.setImageCloudUrl(data.aItemMyScore.mItem.mS3Key_Thumbnail.mCloudFrontUrl);
				mTvItemName.setText(data.aItemMyScore.mItem.mItemName);

				// mItemPeriodType must be non-null here. Unlimited items show the Item_Shop37
				// string, and every other period type shows mDateTime_Expire formatted by
				// getJMDateSlashFormat.
				if(data.aItemMyScore.mItem.mItemPeriodType.equals(E_ItemPeriodType.Unlimited)) {
					mTvTerm.setText(LSA2.My.Item_Shop37.get());
				}
				else {
					mTvTerm.setText(Tool_App.getJMDateSlashFormat(data.aItemMyScore.mDateTime_Expire));
				}
				setOnViewClickListener(data.aClickListener);
			}
			else {
				mIvThumb.setImageResource(R.drawable.img_item_default);
				mTvItemName.setText(LSA2.My.Item_Shop36.get());
				mTvTerm.setText(LSA2.My.Item_Shop37.get());
			}
		}
	}

	/**
	 * Only ever sets the badge to VISIBLE, so once shown it stays shown for this view.
	 */
	public void setApplyBadge() {
		mIvThumbBadge.setVisibility(View.VISIBLE);
	}

	/**
	 * Carries the owned-item record and the click listener passed to setOnViewClickListener for
	 * real items.
	 */
	public static class EffectApplyItemLayoutItem {
		public SNItemMyScore aItemMyScore = null;
		public View.OnClickListener aClickListener = null;

		public EffectApplyItemLayoutItem() {

		}

		public EffectApplyItemLayoutItem(SNItemMyScore pItem, View.OnClickListener pClickListener) {
			this.aItemMyScore = pItem;
			this.aClickListener = pClickListener;
		}
	}
}
