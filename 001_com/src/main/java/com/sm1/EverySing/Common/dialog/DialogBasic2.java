/*
 * Builds a white two-button dialog from common_dialog_basic2_layout whose body is whatever views
 * callers put into contentLayout. Cancel and submit clicks go to cancel() and submit(). The
 * setters return this for chaining before show(), which forces a new layout and turns off cancel
 * on outside touch.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

/**
 * A two-button dialog with a title, an underline and a free content FrameLayout. The title and
 * submit label start as LSA2.Common.App_Finish1 and App_Finish2.
 */
public class DialogBasic2 extends Dialog__Parent<DialogBasic2>
{
	public FrameLayout contentLayout=null;
	public TextView titleView=null;
	public ImageView titleUnderLine=null;
	public TextView submitButton=null;
	public TextView cancelButton=null;

	public DialogBasic2(MLContent content)
	{
		super(content, new MLContent());
		getRoot().setBackgroundColor(Color.WHITE);
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated with attachToRoot false and then added by hand, so v is the layout's own root
		// and the lookups below search only inside it.
		View v=inflater.inflate(R.layout.common_dialog_basic2_layout, getRoot(), false);
		getRoot().addView(v);
		
		titleView=(TextView)v.findViewById(R.id.common_dialog_basic2_layout_title);
		titleView.setText(LSA2.Common.App_Finish1.get());
		titleUnderLine=(ImageView)v.findViewById(R.id.common_dialog_basic2_layout_title_under_line);
		contentLayout=(FrameLayout)v.findViewById(R.id.common_dialog_basic2_layout_content_layout);
		
		cancelButton=(TextView)v.findViewById(R.id.dialog2_cancel);
		cancelButton.setText(LSA2.Common.Dialog7.get());
		submitButton=(TextView)v.findViewById(R.id.dialog2_submit);
		submitButton.setText(LSA2.Common.App_Finish2.get());
		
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
	
	public DialogBasic2 setTitle(String s) { return setTitle2(s); }
	public DialogBasic2 setConfirmText(String s) { submitButton.setText(s); return this; }
	/**
	 * Adds rather than replaces: a second call stacks both views in the FrameLayout.
	 */
	public DialogBasic2 setContentView(View v) { contentLayout.addView(v); return this; }
	/**
	 * A null title hides both the title and its underline. A non-null title makes only the title
	 * visible, so an underline hidden by an earlier null call stays hidden.
	 */
	public DialogBasic2 setTitle2(String s)
	{
		if(s == null)
		{
			titleView.setVisibility(View.GONE);
			titleUnderLine.setVisibility(View.GONE);
		}
		else
		{
			titleView.setText(s);
			titleView.setVisibility(View.VISIBLE);
		}
		return this;
	}
	
	@Override
	public DialogBasic2 show()
	{
		DialogBasic2 d=super.show();
		d.getRoot().requestLayout();
		d.getRoot().forceLayout();
		d.getDialogRoot().requestLayout();
		d.getDialogRoot().forceLayout();
		d.getDialog().setCanceledOnTouchOutside(false);
		return d;
	}

}
