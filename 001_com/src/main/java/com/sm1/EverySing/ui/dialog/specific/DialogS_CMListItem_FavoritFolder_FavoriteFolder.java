/*
 * Shows a white dialog that creates a favorite folder or changes its color or name, then sends the
 * result to the server. The constructor builds a title bar, a 15-swatch color grid and a name
 * field, and a Cancel/Submit row. The grid is left out for Modify_Name and the name field for
 * Modify_Color, so Make gets both. The chosen color is stored only as the enabled flag of the
 * overlay buttons: the disabled one is the selection. Submit reads that flag and the text, checks
 * them, sends the request, and on result code 0 closes the dialog and refreshes content.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_View;
import com.sm1.EverySing.ui.view.MLButton;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Set;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class DialogS_CMListItem_FavoritFolder_FavoriteFolder extends Dialog_View<MLLinearLayout>
{
	/**
	 * Hex RGB strings without the leading '#'. An entry's index fixes its grid cell (five per
	 * row), and the array length sizes mBTN_Colors. FavoriteFolder2 declares the same list.
	 */
	private static String[]FavoriteFolderColors = new String[] { "59b9e8", "ff4d4d", "ffd630", "9d4ff8", "3c3a3a", "f974a3", "93280f", "543b60", "0aa703", "3c8ae2", "22bbc1", "c3e12c", "fc4208", "7e7978", "cc2674" };

	/**
	 * Supplies the UUID and the starting color and name. Its mColor is read with compareTo while
	 * the grid is built, so it must be non-null whenever the grid is shown.
	 */
	private SNUser_Song_FavoriteFolder mFavoriteFolder;
	/**
	 * Stays null for Modify_Color because the field is only created for the other two types.
	 */
	private MLEditText mET_Name;
	/**
	 * One overlay button per color, at the same index as FavoriteFolderColors. The entries stay
	 * null for Modify_Name.
	 */
	private ImageView[]mBTN_Colors = new ImageView[FavoriteFolderColors.length];
	private Dialog_FavoriteFolder_Type mType;

	public enum Dialog_FavoriteFolder_Type
	{
		Make,
		Modify_Color,
		Modify_Name,
	}

	public DialogS_CMListItem_FavoritFolder_FavoriteFolder(SNUser_Song_FavoriteFolder pFavoriteFolder, Dialog_FavoriteFolder_Type pType)
	{
		this.setView(new MLLinearLayout(getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical));
		this.getView().getView().setBackgroundColor(Color.WHITE);

		mFavoriteFolder = pFavoriteFolder;
		mType = pType;

		// Child positions below are given inside this 512 x 83 box.
		MLScalableLayout lAB_Title = new MLScalableLayout(this.getMLContent(), 512, 83);
		this.getView().addView(lAB_Title.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
		{
			MLTextView lTV_Title = lAB_Title.addNewTextView("", 32, 0, 0, 512, 83);
			lTV_Title.setBackgroundDrawable(new RD_Resource(R.drawable.zt_top_bg_sky));
			lTV_Title.setTextColor(Color.WHITE);
			lTV_Title.getView().setTypeface(Typeface.DEFAULT_BOLD);
			lTV_Title.setGravity(Gravity.CENTER);

			switch(pType)
			{
				case Make:
					lTV_Title.setText(LSA.My.NewFolder.get());
					break;
				case Modify_Color:
					lTV_Title.setText(LSA.My.EditFolderColor.get());
					break;
				case Modify_Name:
					lTV_Title.setText(LSA.My.EditFolderName.get());
					break;
			}
		}

		if(mType != Dialog_FavoriteFolder_Type.Modify_Name)
		{
			// The height fits three rows of swatches plus the 17-unit strip that starts at
			// 297.668.
			MLScalableLayout lAB_Color = new MLScalableLayout(this.getMLContent(), 512, 314.668f);
			this.getView().addView(lAB_Color.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);

			{
				float lMargin = 18.667f;
				float lSize = 80;

				// 5 colors per row; a transparent check button is stacked on each color swatch
				for(int i = 0; i < FavoriteFolderColors.length; i++)
				{
					int xind = (i % 5);
					int yind = (i / 5);
					// Example for i = 7: xind = 2 and yind = 1, so x = 18.667 + 98.667 * 2 =
					// 216.001 and y = 18.667 + 98.667 = 117.334.
					lAB_Color.getView().addNewImageView(new ColorDrawable(Color.parseColor("#" + FavoriteFolderColors[i])), lMargin + (lMargin + lSize) * xind, lMargin + (lMargin + lSize) * yind, lSize, lSize);

					// Placed on exactly the same rectangle as its swatch, so a tap on a swatch
					// lands on this button.
					mBTN_Colors[i] = lAB_Color.getView().addNewImageView(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), getMLContent().getDrawable(R.drawable.my_favorite_folder_color_check), getMLContent().getDrawable(R.drawable.my_favorite_folder_color_check)), lMargin + (lMargin + lSize) * xind, lMargin + (lMargin + lSize) * yind, lSize, lSize);
					// A tap disables the tapped button and enables every other one, so exactly one
					// color stays selected.
					mBTN_Colors[i].setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// the disabled button marks the selected color
							for(int i = 0; i < mBTN_Colors.length; i++)
								mBTN_Colors[i].setEnabled(mBTN_Colors[i] != v);
						}
					});
					// Disabled (selected) when the folder's color equals this entry. compareTo is
					// case-sensitive, so "59B9E8" would not match "59b9e8".
					mBTN_Colors[i].setEnabled(mFavoriteFolder.mColor.compareTo(FavoriteFolderColors[i]) != 0);
				}
			}
			// If the folder's color is not in the list, for example an empty color on a new
			// folder, the first swatch starts selected.
			if(!Arrays.asList(FavoriteFolderColors).contains(mFavoriteFolder.mColor))
				mBTN_Colors[0].setEnabled(false);

			// Sits below the last swatch row, which ends at 296.001.
			lAB_Color.getView().addNewImageView(new RD_Resource(R.drawable.zd_dialog_grade), 0, 297.668f, 512, 17);
		}

		if(mType != Dialog_FavoriteFolder_Type.Modify_Color)
		{
			mET_Name = new MLEditText(getMLContent());
			mET_Name.getView().setHint(LSA.My.PleaseWriteFolderName.get());
			mET_Name.getView().setSingleLine();
			mET_Name.setTextSize(14);
			// Limits the name to 80 characters.
			mET_Name.getView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(80) });
			this.getView().addView(mET_Name.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, 20, 20, 20, 5);
			mET_Name.setText(mFavoriteFolder.mName);
		}

		MLScalableLayout lAB_Buttons = new MLScalableLayout(this.getMLContent(), 512, 96);
		this.getView().addView(lAB_Buttons.getView(), MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
		{
			MLButton lBTN_Cancel = new MLButton(getMLContent(), MLButton.MLButton_Style.Rect_Gray_Dark);
			lBTN_Cancel.setText(LSA.Basic.Cancel.get());
			lBTN_Cancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					cancel();
				}
			});
			lAB_Buttons.getView().addView(lBTN_Cancel.getView(), 30, 20, 210, 65);

			MLButton lBTN_Submit = new MLButton(getMLContent(), MLButton.MLButton_Style.Rect_Sky);
			lBTN_Submit.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// The name field exists only when the type is not Modify_Color.
					if(mET_Name != null)
						mET_Name.hideKeyboard();

					// Starts from the folder's current values, so the part this dialog type does
					// not edit is sent unchanged.
					final JMM_User_Song_FavoriteFolder_Set jmm = new JMM_User_Song_FavoriteFolder_Set();
					jmm.Call_FavoriteFolderUUID = mFavoriteFolder.mFavoriteFolderUUID;
					jmm.Call_Color = mFavoriteFolder.mColor;
					jmm.Call_Name = mFavoriteFolder.mName;

					if(mType == Dialog_FavoriteFolder_Type.Make || mType == Dialog_FavoriteFolder_Type.Modify_Color)
					{
						// Takes the disabled button's color. The click handler leaves only one
						// disabled, and if several were disabled the last index would win.
						for(int i = 0; i < mBTN_Colors.length; i++)
						{
							if(mBTN_Colors[i].isEnabled() == false)
							{
								jmm.Call_Color = FavoriteFolderColors[i];
							}
						}
					}

					// These are the two types for which mET_Name was created.
					if(mType == Dialog_FavoriteFolder_Type.Make || mType == Dialog_FavoriteFolder_Type.Modify_Name)
						jmm.Call_Name = mET_Name.getText();

					// Color is checked before name, and either failure shows a toast and keeps the
					// dialog open.
					if(jmm.Call_Color.length() <= 0)
					{
						Tool_App.toastL(LSA.My.SelectColor.get());
						return;
					}
					else if(jmm.Call_Name.length() <= 0)
					{
						Tool_App.toastL(LSA.My.TypeFolderName.get());
						mET_Name.clearAndRequestFocus();
						return;
					}
					else
					{
						// The request is sent asynchronously. The server's message is shown as a
						// toast on every reply, but the dialog closes only when the result code is
						// 0.
						Tool_App.createSender(jmm).setResultListener(new OnJMMResultListener<JMM_User_Song_FavoriteFolder_Set>()
						{
							@Override
							public void onResult(JMM_User_Song_FavoriteFolder_Set o)
							{
								Tool_App.toastL(o.Reply_ZZ_ResultMessage);
								if(o.Reply_ZZ_ResultCode == 0)
								{
									if(getDialog() != null)
										getDialog().dismiss();

									Tool_App.doRefreshContents(-101);
								}
							}
						}).start();
					}
				}
			});
			lAB_Buttons.getView().addView(lBTN_Submit.getView(), 272, 20, 210, 65);

			// Both modify types share the Complete label; only Make uses its own.
			switch(pType)
			{
				case Make:
					lBTN_Submit.setText(LSA.My.Make.get());
					break;
				case Modify_Color:
					lBTN_Submit.setText(LSA.My.Complete.get());
					break;
				case Modify_Name:
					lBTN_Submit.setText(LSA.My.Complete.get());
					break;
			}
		}
	}
}
