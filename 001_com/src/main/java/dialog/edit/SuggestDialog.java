/*
 * Dialog content view that inflates a layout with a clickable header, a text label, an image, a
 * dropdown area and a text input. Clicking the header runs a SuggestToggleListener, which reads
 * and writes this view's public expanded flag and views directly. Callers set the label with
 * setSuggestText and read the typed message back with getEditTextMsg.
 */
package dialog.edit;

import com.sm1.EverySing.Common.LSA2;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;

/**
 * 헤더를 누르면 펼쳐지는 드롭다운 영역과 메시지 입력창을 가진 다이얼로그 내용 뷰.
 */

public class SuggestDialog extends FrameLayout {

    public Context context = null;
    public View rootView = null;
    public LinearLayout headerLayout = null;
    public TextView suggestTextView = null;
    public ImageView moreImage;
    public CommonEditText editText = null;
    public LinearLayout dropdownLayout = null;

    public boolean flag = false;
    /**
     * Starts false, so the first header click opens the dropdown.
     */
    public boolean expanded = false;


    public SuggestDialog(Context context) {
        super(context);
        this.context = context;

        // Passing this as the parent gives the inflated root FrameLayout layout params, while
        // attachToRoot false leaves attaching to the addView call below.
        this.rootView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_suggest_layout, this,false);
        this.addView(this.rootView);

        this.headerLayout = this.rootView.findViewById(R.id.dialog_suggest_linearlayout);
        this.suggestTextView = this.rootView.findViewById(R.id.dialog_suggest_text_textview);
        this.moreImage = this.rootView.findViewById(R.id.dialog_suggest_more_imageview);
        this.dropdownLayout = this.rootView.findViewById(R.id.dialog_suggest_dropdown_layout);

        this.editText = (CommonEditText) this.rootView.findViewById(R.id.dialog_suggest_eidttext);
        this.editText.setHint(LSA2.My.Setting37_13.get());
        // Input beyond 300 characters is dropped, and pasted text is cut to fit.
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        this.headerLayout.setOnClickListener(new SuggestToggleListener(this));

    }
    public String getEditTextMsg(){
        // Returns the text exactly as typed, untrimmed; an empty input gives an empty string.
        return this.editText.getText().toString();
    }
    public void setSuggestText(String strText){
        this.suggestTextView.setText(strText);
    }

}
