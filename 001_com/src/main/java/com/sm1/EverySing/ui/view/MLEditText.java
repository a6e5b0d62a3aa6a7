/*
 * Wraps an EditText whose size changes are forwarded to an overridable hook. The constructor
 * installs the EditText, applies the chosen style, then sets the shared background. Helpers show
 * or hide the soft keyboard, read the trimmed text, set text size in dp, and swap the length limit
 * while keeping other filters. Each style value configures text colour, input type, filters or
 * masking for one kind of field.
 */
package com.sm1.EverySing.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DialerKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class MLEditText extends MLCommonView<EditText>
{
    public MLEditText(MLContent pMLContent)
    {
        this(pMLContent, MLEditText_Style.Default);
    }

    public MLEditText(MLContent pMLContent, MLEditText_Style pStyle)
    {
        super(pMLContent);

        setView(new EditText(getMLActivity())
        {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
            {
                super.onSizeChanged(pW, pH, pOldw, pOldh);

                // Runs after the EditText has updated its own size, and passes the new width and
                // height in pixels.
                MLEditText.this.onMLSizeChanged(pW, pH);
            }
        });



        // The style runs after setView because every style reaches the EditText through getView.
        // The background is set afterwards, so it replaces any background a style set.
        pStyle.style(this);

        getView().setBackgroundResource(R.drawable.bg_edittext);
    }

    /**
     * Empty by default. Subclasses override it to react to new pixel sizes.
     */
    protected void onMLSizeChanged(int pW, int pH)
    {

    }

    public void showKeyboard()
    {
        // Focus is requested first because the keyboard is shown for the focused view.
        getView().requestFocus();

        InputMethodManager imm = (InputMethodManager) getMLActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(getView(), InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getMLActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard for this field's window first. It then also hides it for the root's
        // focused child, which covers the case where another view holds focus.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        View v = getMLContent().getRoot().getFocusedChild();
        if (v != null)
        {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public String getText()
    {
        // Leading and trailing whitespace is dropped, so "  a b " comes back as "a b".
        return getView().getText().toString().trim();
    }

    public void clearAndRequestFocus()
    {
        // Both calls run later through Tool_App.post. Clearing focus before requesting it makes
        // the field take focus again even if it already had it.
        Tool_App.post(new Runnable()
        {
            @Override
            public void run()
            {
                getView().clearFocus();
                getView().requestFocus();
            }
        });

    }

    public void setText(String pText)
    {
        getView().setText(pText);
    }

    public void setTextSize(float pDP)
    {
        // The size is interpreted in dp, the same unit the Default style uses.
        getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, pDP);
    }

    /**
     * Drops every existing LengthFilter, keeps the other filters in order, then appends one new
     * limit, so repeated calls never stack limits. For example, filters [A, Length(20)] with 50
     * become [A, Length(50)].
     */
    public void setMaxTextLength(int pMaxLength)
    {
        JMVector<InputFilter> r = new JMVector<>();

        InputFilter[] filters = getView().getFilters();

        for (int i = 0; i < filters.length; i++)
        {
            if (filters[i] instanceof InputFilter.LengthFilter)
            {
                continue;
            }
            r.add(filters[i]);
        }

        r.add(new InputFilter.LengthFilter(pMaxLength));

        getView().setFilters(r.toArray(new InputFilter[r.size()]));
    }

    public static enum MLEditText_Style implements IMLViewStyle<MLEditText>
    {
        Default
                {
                    @Override
                    public void style(MLEditText pView)
                    {
                        // Dark grey text at 20dp, vertically centred. No input type or filter is
                        // set.
                        pView.getView().setTextColor(Color.rgb(55, 55, 55));
                        pView.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        pView.getView().setGravity(Gravity.CENTER_VERTICAL);

                    }
                },
        Email
                {
                    @Override
                    public void style(MLEditText pView)
                    {
                        pView.getView().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // Limits accepted characters through Tool_App.setFilter with this pattern,
                        // and caps the length at 320.
                        Tool_App.setFilter(pView.getView(), "^[a-zA-Z0-9._%+@-]+$", new InputFilter.LengthFilter(320));
                        pView.getView().setPrivateImeOptions("defaultInputmode=english;");
                        pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                },
        Password
                {
                    @Override
                    public void style(MLEditText pView)
                    {
                        pView.getView().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        // Same approach with an 80-character cap. The transformation method below
                        // masks the characters as they are shown.
                        Tool_App.setFilter(pView.getView(), "^[a-zA-Z0-9~`!@#$%^&*()-_+='['']'{}|'';:',<.>/?]+$", new InputFilter.LengthFilter(80));
                        pView.getView().setPrivateImeOptions("defaultInputmode=english;");
                        pView.getView().setTransformationMethod(new PasswordTransformationMethod());
                        pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    }
                },
        Phone {
            @Override
            public void style(MLEditText pView)
            {
                pView.getView().setInputType(InputType.TYPE_CLASS_PHONE);

                // Replaces all existing filters. DialerKeyListener, used as a filter, keeps only
                // dialer characters, and the length is capped at 20.
                InputFilter lInputFilters[] = new InputFilter[] 
                {
                    new DialerKeyListener(),
                    new InputFilter.LengthFilter(20)
                };
                pView.getView().setFilters(lInputFilters);
                pView.getView().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
        ;
    }
}
