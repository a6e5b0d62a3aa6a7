/*
 * Dialog content view with a layout of subtitle lines above a text input; the content type given
 * at construction decides how the subtitles render. setSubTitle appends one text view per string.
 * DOTTEXT_AND_EDITTEXT uses dotted text views holding the raw string, and every other type uses
 * dialog text views holding HTML-parsed text. The input's text, hint and filters are reached
 * through thin one-line wrappers.
 */
package dialog.edit;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonDialogTextView;
import com.sm1.EverySing.Common.view.CommonDotTextView;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;

/**
 * 부제목 텍스트 목록과 입력창을 가진 다이얼로그 내용 뷰.
 */

public class TextEditDialog extends FrameLayout  {

    public Context context = null;
    public View rootView = null;
    public LinearLayout textLayout = null;
    public CommonEditText editText = null;

    /**
     * Always overwritten by the constructor; a null type passed there makes setSubTitle take the
     * HTML branch.
     */
    public DialogBasic.ContentType dialogType = DialogBasic.ContentType.TEXT_AND_EDITTEXT;


    public TextEditDialog(Context context, DialogBasic.ContentType type ) {
        super(context);
        this.context = context;
        this.dialogType = type;
        this.rootView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_text_edittext_layout, this,false);
        this.addView(this.rootView);

        this.textLayout= this.rootView.findViewById(R.id.dialog_text_edittext_text_layout);

        this.editText = (CommonEditText) this.rootView.findViewById(R.id.dialog_text_edittext_eidttext);
    }
    public String getCommonEditText(){ return this.editText.getText().toString(); }
    public void setCommonEditTextHint(String strText){ this.editText.setHint(strText); }
    /**
     * Replaces the whole filter array instead of adding to it.
     */
    public void setInputFilter(InputFilter[] inputFilters){ this.editText.setFilters(inputFilters); }

    /**
     * Each call appends to the existing lines without clearing them, so two calls show both sets;
     * no arguments adds nothing.
     */
    public void setSubTitle(String... subTitle){
        if(this.dialogType == DialogBasic.ContentType.DOTTEXT_AND_EDITTEXT){
            for( String title : subTitle){
                    CommonDotTextView textview = new CommonDotTextView(this.getContext());
                    textview.setText(title);
                    this.textLayout.addView(textview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }

        }else{
            for( String title : subTitle){
                CommonDialogTextView textview = new CommonDialogTextView(this.getContext());
                // Html.fromHtml interprets markup, so titles containing tags or entities are
                // rendered, not shown literally.
                textview.setText(Html.fromHtml(title));
                this.textLayout.addView(textview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

    }

}
