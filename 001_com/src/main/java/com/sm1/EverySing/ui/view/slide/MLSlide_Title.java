/*
 * Builds a light-gray header row with a bold title on the left and a "see more" button on the
 * right. Tapping the button opens the content screen passed to the constructor.
 */
package com.sm1.EverySing.ui.view.slide;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;

public class MLSlide_Title extends MLCommonView<LinearLayout> {
	/**
	 * Screen opened by the more button. It is read only when the button is clicked, so assigning
	 * it at the end of the constructor still takes effect.
	 */
	private MLContent mGotoContent;
	//=========================================================================================================
	// MLSlide_Title
	//=========================================================================================================
	public MLSlide_Title(MLContent pContent, String pTitle, final MLContent pGotoContent) {
		super(pContent);
		setView(new LinearLayout(getMLActivity()));
		getView().setGravity(Gravity.CENTER);
		getView().setOrientation(LinearLayout.HORIZONTAL);
		getView().setBackgroundColor(Color.rgb(0xf3, 0xf3, 0xf3));
		getView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Horizontal padding comes from the app's default horizontal margin dimension; vertical
		// padding is 3 dp.
		getView().setPadding((int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default), Tool_App.dp(3),
				(int)getMLActivity().getResources().getDimension(R.dimen.margin_horizontal_default), Tool_App.dp(3));

		TextView lTV_Title = new TextView(getMLActivity());
		lTV_Title.setText(pTitle);
		lTV_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		lTV_Title.setTextColor(Clrs.Text_GrayDark.getARGB());
		lTV_Title.setPaintFlags(lTV_Title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		// Weight 1 makes the title take all the width the more button leaves, which pushes the
		// button to the right edge.
		getView().addView(lTV_Title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.f));

		TextView lTV_More = new TextView(getMLActivity());
		lTV_More.setBackgroundDrawable(Tool_App.createButtonDrawable(R.drawable.zl_list_btn_more_n,  R.drawable.zl_list_btn_more_p));
		// The localized "see more" text is followed by a bold red full-width greater-than sign. It
		// is built as HTML so the two parts can differ in colour and weight.
		lTV_More.setText(Html.fromHtml(LSA.SongBook.SeeMore.get()+" <font color = \"#ff4d4d\"> <b>\uff1e</b></font>"));
		lTV_More.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.5f);
		lTV_More.setTextColor(Tool_App.createColorDrawable(Clrs.Text_GrayDark.getARGB(), Color.WHITE));
		lTV_More.setGravity(Gravity.CENTER);
		lTV_More.setPadding(Tool_App.dp(10), Tool_App.dp(3), Tool_App.dp(5), Tool_App.dp(4));
		lTV_More.setPaintFlags(lTV_More.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
		lTV_More.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts the stored screen from the content that owns this header.
				getMLContent().startContent(mGotoContent);
			}
		});
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.topMargin = Tool_App.dp(5);
		llp.bottomMargin = Tool_App.dp(5);
		getView().addView(lTV_More, llp);

		mGotoContent = pGotoContent;
	}
}
