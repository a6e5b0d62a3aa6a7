/*
 * Builds a white dialog from common_dialog_basic_empty_layout with the same title, submit and
 * cancel ids and default strings as DialogBasic, but with an empty FrameLayout for content in
 * place of the text body. rootLayout exposes the layout's outer LinearLayout. Button clicks go to
 * submit() and cancel(), and show() forces a new layout and turns off cancel on outside touch.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonType1Btn1TextView;
import com.sm1.EverySing.Common.view.CommonType2Btn2TextView;
import com.sm1.EverySing.R;

public class DialogBasicEmpty extends Dialog__Parent<DialogBasicEmpty>
{
	public FrameLayout contentLayout=null;
	public LinearLayout rootLayout=null;
	public TextView titleView=null;
	public CommonType1Btn1TextView submitButton=null;
	public CommonType2Btn2TextView cancelButton=null;

	public DialogBasicEmpty(MLContent content)
	{
		super(content, new MLContent());
		getRoot().setBackgroundColor(Color.WHITE);
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Unlike DialogBasic2, the lookups here search from getRoot() rather than from the
		// inflated view; both reach the same ids because v has just been added to the root.
		View v=inflater.inflate(R.layout.common_dialog_basic_empty_layout, getRoot(), false);
		getRoot().addView(v);
		
		rootLayout=(LinearLayout)getRoot().findViewById(R.id.common_dialog_basic_empty_layout_root_layout);
		
		titleView=(TextView)getRoot().findViewById(R.id.common_dialog_basic_layout_Title);
		titleView.setText(LSA2.My.Main17.get());
		
		// dialog_content_layout is cast to FrameLayout here, while DialogBasic casts the same id
		// to LinearLayout, so each cast depends on its own layout file.
		contentLayout=(FrameLayout)getRoot().findViewById(R.id.dialog_content_layout);
		
		submitButton=(CommonType1Btn1TextView)getRoot().findViewById(R.id.dialog_submit_textview);
		submitButton.setText(LSA2.Common.Dialog5.get());
	
		cancelButton=(CommonType2Btn2TextView)getRoot().findViewById(R.id.dialog_cancel_textview);
		cancelButton.setText(LSA2.Common.Dialog7.get());
	
		if (cancelButton!=null)
		{
			cancelButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					cancel();
				}
			});
		}
		if (submitButton!=null)
		{
			submitButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					submit();
				}
			});
		}
	}
	
	@Override
	public DialogBasicEmpty show()
	{
		DialogBasicEmpty d=super.show();
		d.getRoot().requestLayout();
		d.getRoot().forceLayout();
		d.getDialogRoot().requestLayout();
		d.getDialogRoot().forceLayout();
		d.getDialog().setCanceledOnTouchOutside(false);
		return d;
	}

}
