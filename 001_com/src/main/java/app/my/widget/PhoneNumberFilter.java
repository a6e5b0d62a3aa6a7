/*
 * Input filter that accepts only digits, hyphens and plus signs typed into a phone number field.
 */
package app.my.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.sm1.EverySing.GNB05_My.view.MyAuditionApplyFormLayout;

import java.util.regex.Pattern;

public class PhoneNumberFilter implements InputFilter {

    //  Instance
    public final MyAuditionApplyFormLayout layout;

    public PhoneNumberFilter(MyAuditionApplyFormLayout layout) {
        this.layout = layout;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern ps = Pattern.compile("^[0-9\\-\\+]*$");
        // The whole source is matched; returning "" drops the insertion and null keeps it as
        // typed, so pasting "12a4" inserts nothing.
        if (!ps.matcher(source).matches()) {
            return "";
        }

        return null;
    }
}
