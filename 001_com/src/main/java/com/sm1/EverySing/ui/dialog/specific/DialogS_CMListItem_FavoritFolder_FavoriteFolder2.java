/*
 * Runs the same create-or-edit flow for a favorite folder as the first dialog, built on
 * Dialog_MultipleItemView, whose base supplies the title and the submit/cancel buttons. The
 * constructor sets the labels for the type, centers a color grid with 4-unit gaps over a gray
 * backing, and adds a dark name field aligned with the grid. As before, the selected color is the
 * overlay button that is disabled. onSubmit collects the color and name, checks them, sends the
 * set request, and closes and refreshes only when the result code is 0.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.Dialog_MultipleItemView;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CMListItem_FavoritFolder_FavoriteFolder.Dialog_FavoriteFolder_Type;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.cyrerio.everysing.server.message.JMM_User_Song_FavoriteFolder_Set;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

public class DialogS_CMListItem_FavoritFolder_FavoriteFolder2 extends Dialog_MultipleItemView
{
	protected void log(String pLog) { JMLog.e("DialogS_CMListItem_FavoritFolder_FavoriteFolder2] " + pLog); }
	/**
	 * The same 15 colors as the first dialog. The grid size below is computed from this length.
	 */
	private static String[]FavoriteFolderColors = new String[] { "59b9e8", "ff4d4d", "ffd630", "9d4ff8", "3c3a3a", "f974a3", "93280f", "543b60", "0aa703", "3c8ae2", "22bbc1", "c3e12c", "fc4208", "7e7978", "cc2674" };

	private SNUser_Song_FavoriteFolder mFavoriteFolder;
	private MLEditText mET_Name;
	private ImageView[]mBTN_Colors = new ImageView[FavoriteFolderColors.length];
	private Dialog_FavoriteFolder_Type mType;

	public DialogS_CMListItem_FavoritFolder_FavoriteFolder2(SNUser_Song_FavoriteFolder pFavoriteFolder, Dialog_FavoriteFolder_Type pType)
	{
		// Starts with an empty title, which the switch below then fills in for the type.
		super("", 92, Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);

		mFavoriteFolder = pFavoriteFolder;
		mType = pType;

		switch(pType)
		{
			case Make:
				setTitleText(LSA.My.NewFolder.get());
				setSubmitText(LSA.My.Make.get());
				break;
			case Modify_Color:
				setTitleText(LSA.My.EditFolderColor.get());
				setSubmitText(LSA.My.Complete.get());
				break;
			case Modify_Name:
				setTitleText(LSA.My.EditFolderName.get());
				setSubmitText(LSA.My.Complete.get());
				break;
		}

		float lMargin = 4;
		float lSize = 80;

		// 5 colors per line
		int row = 5;
		// Integer division: 15 / 5 = 3 rows.
		int col = FavoriteFolderColors.length / row;

		// widthColor = 4 + 84 * 5 = 424 and heightColor = 4 + 84 * 3 = 256.
		float widthColor = lMargin + (lMargin + lSize) * row;
		float heightColor = lMargin + (lMargin + lSize) * col;

		// These center the grid in a 512 x 315 box: left = (512 - 424) / 2 = 44 and top = (315 -
		// 256) / 2 = 29.5.
		float left = (512.0f - widthColor) / 2.0f;
		float top = (315 - heightColor) / 2.0f;

		if(mType != Dialog_FavoriteFolder_Type.Modify_Name)
		{
			MLScalableLayout lSL_Color = new MLScalableLayout(this.getMLContent(), 512, 315);
			{
				// A gray block behind the whole grid that shows through the 4-unit gaps as
				// borders.
				lSL_Color.addNewImageView_Old(new ColorDrawable(Color.GRAY), left, top, widthColor, heightColor);
				for(int i = 0; i < FavoriteFolderColors.length; i++)
				{
					int xind = (i % 5);
					int yind = (i / 5);
					// Example for i = 7: x = 44 + 4 + 84 * 2 = 216 and y = 29.5 + 4 + 84 = 117.5.
					lSL_Color.getView().addNewImageView(new ColorDrawable(Color.parseColor("#" + FavoriteFolderColors[i])),
							left + lMargin + (lMargin + lSize) * xind,
							top + lMargin + (lMargin + lSize) * yind,
							lSize, lSize);

					// The transparent overlay covers its swatch exactly.
					mBTN_Colors[i] = lSL_Color.getView().addNewImageView(Tool_App.createButtonDrawable(new ColorDrawable(Color.TRANSPARENT), getMLContent().getDrawable(R.drawable.my_favorite_folder_color_check), getMLContent().getDrawable(R.drawable.my_favorite_folder_color_check)),
							left + lMargin + (lMargin + lSize) * xind,
							top + lMargin + (lMargin + lSize) * yind,
							lSize, lSize);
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
					// The starting selection is whichever entry equals the folder's current color.
					mBTN_Colors[i].setEnabled(mFavoriteFolder.mColor.compareTo(FavoriteFolderColors[i]) != 0);
				}
				if(mFavoriteFolder.mColor == FavoriteFolderColors[0])
					mBTN_Colors[0].setEnabled(false);
			}

			// 315 is the same height as lSL_Color.
			addView(lSL_Color.getView(), 315, false);
		}

		if(mType != Dialog_FavoriteFolder_Type.Modify_Color)
		{
			MLScalableLayout lSL_Text = new MLScalableLayout(this.getMLContent(), 512, 92);
			{
				// The left edge 44 and width 424 match the grid, so the field lines up with the
				// swatches.
				mET_Name = lSL_Text.addNewEditText(28, (512.0f - widthColor) / 2.0f, 14, widthColor, 64);
				mET_Name.getView().setBackgroundResource(R.drawable.zz_bg_edittext_dark);
				mET_Name.getView().setHint(LSA.My.PleaseWriteFolderName.get());
				mET_Name.getView().setTextColor(Color.rgb(240, 240, 240));
				mET_Name.getView().setSingleLine();
				mET_Name.getView().setFilters(new InputFilter[]{ new InputFilter.LengthFilter(80) });
			}

			addView(lSL_Text.getView());
		}
	}

	@Override
	public void onSubmit(DialogInterface dialog)
	{
		super.onSubmit(dialog);

		if(mET_Name != null)
			mET_Name.hideKeyboard();

		// Filled from the folder first, so the part not edited for this type goes out unchanged.
		final JMM_User_Song_FavoriteFolder_Set jmm = new JMM_User_Song_FavoriteFolder_Set();
		jmm.Call_FavoriteFolderUUID = mFavoriteFolder.mFavoriteFolderUUID;
		jmm.Call_Color = mFavoriteFolder.mColor;
		jmm.Call_Name = mFavoriteFolder.mName;

		if(mType == Dialog_FavoriteFolder_Type.Make || mType == Dialog_FavoriteFolder_Type.Modify_Color)
		{
			for(int i = 0; i < mBTN_Colors.length; i++)
			{
				// The disabled overlay is the selected color; if several were disabled, the last
				// one would win.
				if(mBTN_Colors[i].isEnabled() == false)
				{
					jmm.Call_Color = FavoriteFolderColors[i];
				}
			}
		}

		if(mType == Dialog_FavoriteFolder_Type.Make || mType == Dialog_FavoriteFolder_Type.Modify_Name)
			jmm.Call_Name = mET_Name.getText();

		// An empty color is reported before an empty name. Both cases return early without sending
		// anything.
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
			// Sent asynchronously. The reply message is always shown, but dismissal and the
			// refresh with -101 happen only on result code 0.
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
}
