/*
 * Builds a fixed-size badge that shows a background image, a label and a formatted visitor count,
 * laid out in the scaled layout's own units. The constructor places the children for one of three
 * styles, applies shared text settings and fills in the count. The style enum then sets images,
 * label text and colors. The Default style creates no icon, so mIV_Icon stays null for it.
 */
package com.sm1.EverySing.ui.view.specific;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.ui.view.IMLViewStyle;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.cyrerio.everysing.server.structure.Clrs;

public class VS_Visitor extends MLScalableLayout {

	static void log(String pLog) {
		JMLog.e("VS_Visitor] " + pLog);
	}
	public VS_Visitor(MLContent pMLContent, int pCountVisitor) {
		// Uses the Default style.
		this(pMLContent, pCountVisitor, VS_Visitor_Style.Default);
	}
	
	public VS_Visitor(MLContent pContent, int pCountVisitor, VS_Visitor_Style pStyle) {
		super(pContent, 0, 0);
		
		// Each style fixes the layout's scale size and places the background over all of it; the
		// Default branch adds no icon.
		if(pStyle == VS_Visitor_Style.Visitor){
			setScaleWidth(261);
			setScaleHeight(120);
			mIV_BG = addNewImageView((Drawable)null, 0, 0, 261, 120);
				mIV_Icon = addNewImageView((Drawable)null, 35, 35, 41, 43);
				mTV_Text = addNewTextView("", 30, 95, 15, 150, 50);
				mTV_Count = addNewTextView("", 40, 95, 50, 150, 70);
		}else if(pStyle == VS_Visitor_Style.Like){
			setScaleWidth(158);
			setScaleHeight(120);
			mIV_BG = addNewImageView((Drawable)null, 0, 0, 158, 120);
				mIV_Icon = addNewImageView((Drawable)null, 23, 55, 28, 28);
				mTV_Text = addNewTextView("", 30, 55, 15, 90, 50);
				mTV_Count = addNewTextView("", 35, 55, 50, 90, 70);
		}else{
			setScaleWidth(115);
			setScaleHeight(85);
			mIV_BG = addNewImageView((Drawable)null, 0, 0, 115, 85);
				mTV_Text = addNewTextView("", 20, 5, 10, 105, 35);
				mTV_Count = addNewTextView("", 27, 5, 32, 105, 50);
		}
		mTV_Text.setGravity(Gravity.LEFT | Gravity.TOP);
		mTV_Text.setSingleLine();
		mTV_Text.setTextBold(); 
		
		mTV_Count.setGravity(Gravity.LEFT | Gravity.TOP);
		mTV_Count.setSingleLine();
		mTV_Count.setTextBold();
		 
		// The count is set before styling, and style() runs last so its settings win; for example,
		// Default replaces the left/top gravity with centered text.
		setVisitor(pCountVisitor);
		
		pStyle.style(this);
	}
		
	private MLImageView mIV_BG;
	private MLImageView mIV_Icon;
		private MLTextView mTV_Text;
		private MLTextView mTV_Count;
	
	/**
	 * Formats the count through Tool_App and asks for a new layout, since the text width may
	 * change.
	 */
	public void setVisitor(long pCountVisitor){
		String lCount = Tool_App.countConvertToString(pCountVisitor);
		mTV_Count.setText(lCount);
		getView().requestLayout();
		getView().forceLayout();
	}
	/**
	 * Each constant sets the background and icon resources, the label and the colors for the
	 * children that its constructor branch created.
	 */
	public enum VS_Visitor_Style implements IMLViewStyle<VS_Visitor>{
		Default{
			@Override
			public void style(VS_Visitor pView) {
				((ImageView)pView.mIV_BG.getView()).setImageResource(R.drawable.zz_visitor_default_bg);
				pView.mTV_Text.setText("visitor");
				pView.mTV_Text.setTextColor(Clrs.Text_GrayLight.getARGB());
				pView.mTV_Count.setTextColor(Clrs.Text_Sky_Light.getARGB());
				pView.mTV_Text.setGravity(Gravity.CENTER_HORIZONTAL);
				pView.mTV_Count.setGravity(Gravity.CENTER_HORIZONTAL);
			}
		}, 
		Visitor{ 
			@Override
			public void style(VS_Visitor pView) {
				((ImageView)pView.mIV_BG.getView()).setImageResource(R.drawable.zz_visitor_channel_bg);
				((ImageView)pView.mIV_Icon.getView()).setImageResource(R.drawable.zz_visitor_channel_icon);
				pView.mTV_Text.setText("visitor");
				pView.mTV_Text.setTextColor(Color.rgb(0xe2, 0xa9, 0x0f));
				pView.mTV_Count.setTextColor(Color.rgb(0xaa, 0x72, 0x12));
			}
		},
		/**
		 * Like sets no label, so mTV_Text stays empty unless setText is called.
		 */
		Like{
			@Override
			public void style(VS_Visitor pView) {
				((ImageView)pView.mIV_BG.getView()).setImageResource(R.drawable.zz_visitor_ranking_bg);
				((ImageView)pView.mIV_Icon.getView()).setImageResource(R.drawable.zz_visitor_ranking_icon);
				pView.mTV_Text.setTextColor(Color.rgb(0xC3, 0xD8, 0x4C));
				pView.mTV_Count.setTextColor(Color.rgb(0x8D, 0xA6, 0x06));
			}
		}
	}
	/**
	 * Replaces the label chosen by the style.
	 */
	public void setText(String pText){
		mTV_Text.setText(pText);
	}
}
