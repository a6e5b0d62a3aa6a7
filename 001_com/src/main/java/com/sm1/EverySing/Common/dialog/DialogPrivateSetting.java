/*
 * Fills the radio group of DialogListType3 with post-privacy choices and records the chosen value
 * in selectedPrivacy on submit. The constructor picks which PostPrivacy values become items, based
 * on the flags and the user's club id. It may reset the preselected value so it matches an item.
 * It then sets the texts and a new submit listener, and passes the items to the radio group with
 * the matching index selected. Callers read selectedPrivacy inside their onSubmit listener, which
 * runs before dismiss().
 */
package com.sm1.EverySing.Common.dialog;

import android.view.View;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.lib.manager.Manager_User;

import app.core.duet.PostPrivacy;
import app.filter.view.PrivateItemRadioButton;

public class DialogPrivateSetting extends DialogListType3 {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Constructor
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	public DialogPrivateSetting(MLContent inMLContent, PostPrivacy inPostPrivacy, boolean inPublicOnly, boolean inPrivateOnly, boolean inIgnoreCondition, final View.OnClickListener onSubmit) {
		super(inMLContent);

		////////////////////////////////////////
		// select radio buttons
		if(inPublicOnly) {
			PrivateItemRadioButton.PrivateItemData[] sDatas = new PrivateItemRadioButton.PrivateItemData[1];
			sDatas[0] = new PrivateItemRadioButton.PrivateItemData(PostPrivacy.PUBLIC);
			items = sDatas;
			inPostPrivacy = PostPrivacy.PUBLIC;
		} else if(!inIgnoreCondition) {
			// A club id above zero lists every PostPrivacy value; otherwise CLUB is left out.
			// inPostPrivacy is not changed here, so a CLUB preselection without a club matches
			// nothing and falls back to index 0.
			if(Manager_User.userData.mUser.mClub.mClubUUID > 0) {
				PrivateItemRadioButton.PrivateItemData[] sDatas = new PrivateItemRadioButton.PrivateItemData[PostPrivacy.values().length];
				for(int i = 0; i < PostPrivacy.values().length; i++) {
					sDatas[i] = new PrivateItemRadioButton.PrivateItemData(PostPrivacy.values()[i]);
				}
				items = sDatas;
			} else {
				// Sized one less than values() because only CLUB is skipped; sDataPos packs the
				// remaining values in enum order.
				PrivateItemRadioButton.PrivateItemData[] sDatas = new PrivateItemRadioButton.PrivateItemData[PostPrivacy.values().length-1];
				int sDataPos = 0;
				for(int i = 0; i < PostPrivacy.values().length; i++) {
					if(PostPrivacy.values()[i] == PostPrivacy.CLUB) continue;

					sDatas[sDataPos] = new PrivateItemRadioButton.PrivateItemData(PostPrivacy.values()[i]);
					sDataPos++;
				}
				items = sDatas;
			}
		} else if(inPrivateOnly) {
			PrivateItemRadioButton.PrivateItemData[] sDatas = new PrivateItemRadioButton.PrivateItemData[1];
			sDatas[0] = new PrivateItemRadioButton.PrivateItemData(PostPrivacy.PRIVATE);
			items = sDatas;
			inPostPrivacy = PostPrivacy.PRIVATE;
		} else {
			// Two passes over values(): the first counts the values isSelectable accepts to size
			// the array, and the second fills it in enum order. With isSelectable as written, that
			// yields two items, PUBLIC and CLUB.
			int sSelectableCount = 0;
			for(int i = 0; i < PostPrivacy.values().length; i++) {
				if(isSelectable(PostPrivacy.values()[i])) {
					sSelectableCount++;
				}
			}

			PrivateItemRadioButton.PrivateItemData[] sDatas = new PrivateItemRadioButton.PrivateItemData[sSelectableCount];
			int sDataPos = 0;
			for(int i = 0; i < PostPrivacy.values().length; i++) {
				if(isSelectable(PostPrivacy.values()[i])) {
					sDatas[sDataPos] = new PrivateItemRadioButton.PrivateItemData(PostPrivacy.values()[i]);
					sDataPos++;
				}
			}
			items = sDatas;

			// An initial value outside the list, for example PRIVATE, is replaced by PUBLIC so the
			// preselection matches an item.
			if(!isSelectable(inPostPrivacy)) {
				inPostPrivacy = PostPrivacy.PUBLIC;
			}
		}

		//////////////////////////////////////////
		// set text
		String sTitle = LSA2.Detail.Posting10.get();
		titleText.setText(sTitle);

		String sCaneclStr = LSA2.Common.Dialog7.get();
		cancelButton.setText(sCaneclStr);

		String sSubmitStr = LSA2.Common.Dialog5.get();
		submitButton.setText(sSubmitStr);

		////////////////////////////////////////
		// set listener
		View.OnClickListener sOnClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedPrivacy = items[radioGroup.getSelectedIndex()].aPrivateItemStrings;
				if(onSubmit != null) onSubmit.onClick(v);

				dismiss();
			}
		};

		if(submitButton != null) submitButton.setOnClickListener(sOnClickListener);

		////////////////////////////////////////
		// set buttons
		////////////////////////////////////////
		PrivateItemRadioButton sPrivateRadioButton = new PrivateItemRadioButton(getMLActivity());

		////////////////////////////////////////
		// set radio data
		PrivateItemRadioButton.PrivateItemData[] sPrivateArray = items;
		// Stays 0 when inPostPrivacy matches no item. For example, items [PUBLIC, CLUB] with
		// inPostPrivacy CLUB select index 1.
		int sPrivateSelectIndex = 0;
		for(int i = 0; i < items.length; i++) {
			if(items[i].aPrivateItemStrings == inPostPrivacy) {
				sPrivateSelectIndex = i;
				break;
			}
		}


		////////////////////////////////////////
		// init
		radioGroup.setViewClass(sPrivateRadioButton);
		radioGroup.createItems(sPrivateArray);
		radioGroup.setSelectIndex(sPrivateSelectIndex);
	}

	/**
	 * Only PUBLIC and CLUB pass. This check drives the inIgnoreCondition branch, both for listing
	 * items and for resetting the preselection.
	 */
	public final boolean isSelectable(PostPrivacy inPostPrivacy) {
		if(inPostPrivacy == PostPrivacy.PUBLIC ||
				inPostPrivacy == PostPrivacy.CLUB) {
			return true;
		}
		return false;
	}

	public PrivateItemRadioButton.PrivateItemData[] items = null;
	public PostPrivacy selectedPrivacy = null;
}
