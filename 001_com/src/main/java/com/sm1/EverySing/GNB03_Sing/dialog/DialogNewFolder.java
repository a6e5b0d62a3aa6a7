/*
 * A FrameLayout that inflates the new-folder layout into itself and offers a folder-name field
 * plus a duplicate-name message for a hosting dialog. Every constructor stores the context and
 * runs initView, which binds both views and fills their texts from LSA2 entries; getFolderName,
 * isDupulicate and setFolderNameEditText then read or change those views.
 */
package com.sm1.EverySing.GNB03_Sing.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;

public class DialogNewFolder extends FrameLayout {

	private Context mContext = null;
	private View mRootLayout = null;
	private CommonEditText mCommonEditText = null;
	private TextView mTvDuplicate = null;

	public DialogNewFolder(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public DialogNewFolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public DialogNewFolder(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initView();
	}

	public DialogNewFolder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		initView();
	}

	public void initView() {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this as parent but attachToRoot false lets the XML layout params resolve
		// against a FrameLayout, and addView then attaches the root explicitly.
		mRootLayout = inflater.inflate(R.layout.sing_favorite_new_folder_layout, this, false);
		addView(mRootLayout);

		mTvDuplicate = (TextView) mRootLayout.findViewById(R.id.sing_favorite_new_folder_duplicate_textview);
		mCommonEditText = (CommonEditText) mRootLayout.findViewById(R.id.sing_favorite_new_folder_edittext);


		mTvDuplicate.setText(LSA2.Sing.My_Bookmark10.get());
		mCommonEditText.setHint(LSA2.Sing.My_Bookmark8.get());
	}

	public String getFolderName() {
		// The text is returned as typed, with no trimming and no empty check here.
		String name = mCommonEditText.getText().toString();

		return name;
	}

	/**
	 * 폴더 이름 중복 여부 에러 메시지
	 * @param isDuplicate
     */
	public void isDupulicate(boolean isDuplicate) {
		// INVISIBLE rather than GONE keeps the message's space in the layout, so showing or hiding
		// it does not shift the views around it.
		if (isDuplicate == true) {
			mTvDuplicate.setVisibility(View.VISIBLE);
		} else {
			mTvDuplicate.setVisibility(View.INVISIBLE);
		}
	}

	 /**
	  * 폴더 이름 수정
	  * @param name
	  */
	public void setFolderNameEditText(String name) {
		// A null name is ignored and leaves the current text in place; an empty string does clear
		// the field.
		if (name != null) {
			mCommonEditText.setText(name);
		}
	}

}
