/*
 * Builds a white dialog from common_dialog_basic3_layout with a FrameLayout for caller content and
 * a close image in place of submit and cancel buttons. show() forces a new layout and disables
 * cancel on outside touch.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.R;

public class DialogBasic3  extends Dialog__Parent<DialogBasic3>
{
	public ImageView closeButton=null;
	public FrameLayout contentLayout=null;

	public DialogBasic3(MLContent content)
	{
		super(content, new MLContent());
		getRoot().setBackgroundColor(Color.WHITE);
		LayoutInflater inflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View v=inflater.inflate(R.layout.common_dialog_basic3_layout, getRoot(), false);
		getRoot().addView(v);
		
		contentLayout = (FrameLayout) v.findViewById(R.id.common_dialog_basic3_layout_content_layout);

		// The close view is looked up as an OpacityImageView but kept in a plain ImageView field.
		closeButton=(OpacityImageView)v.findViewById(R.id.common_dialog_basic3_close_imageview);
		if (closeButton!=null)
		{
			closeButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Calls dismiss() rather than cancel() or submit(), so this path skips the
					// cancel and submit routes that the other basic dialogs use.
					dismiss();
				}
			});
		}
	}
	
	@Override
	public DialogBasic3 show()
	{
		DialogBasic3 d=super.show();
		d.getRoot().requestLayout();
		d.getRoot().forceLayout();
		d.getDialogRoot().requestLayout();
		d.getDialogRoot().forceLayout();
		d.getDialog().setCanceledOnTouchOutside(false);
		return d;
	}

}
