/*
 * Checks text as it is edited and reports a valid or invalid result, with a message, through the
 * callback. afterTextChanged treats an empty field as valid, strips a leading whitespace
 * character, and flags any '#'. EMAIL_ADDRESS is kept here as a shared pattern and is used by
 * EmailNextClick.
 */
package app.membership;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.R;

import java.util.regex.Pattern;

public class NicknameTextWatcher implements TextWatcher {
    public interface Callback {
    }

    public Context context;
    public static final String REGX_USER_NICKNAME = "[\\u0023]";
    public static final Pattern EMAIL_ADDRESS
            = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    public Pattern sharpPattern;
    public Callback callback;

    public NicknameTextWatcher(Context context, Callback callback) {
        this.context = context;
        this.sharpPattern = Pattern.compile(REGX_USER_NICKNAME);
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if(s == null){
            return;
        }
        String typedText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(s == null){
            return;
        }
        if (s.length() <= 0) {
            if (callback != null) {
                ((ProtectorNameCallback) callback).showProtectorNameResult(true, "");
            }
            return;
        }

        // Only the first character is checked. A leading space, full-width space, newline, tab or
        // separator-class character triggers its removal.
        String string = s.toString().substring(0, 1);
        if(string.equals(" ") || string.equals("　") || string.matches("[\\u3164\\p{Z}]") || string.equals("\n") || string.equals("\t")) {
            if(callback != null) {
                String message = context.getString(R.string.inputfiled_invaild_first_space);
                ((ProtectorNameCallback) callback).showProtectorNameResult(false, message);
            }

            String trimString = s.toString().substring(1, s.length());
            // Replacing the Editable inside afterTextChanged fires this watcher again. So "  ab"
            // loses one leading space per pass until it becomes "ab".
            s.replace(0, s.length(), trimString);
            return;
        }


        // Reached only when the first character was fine, because the strip branch returns early.
        if (s.toString().contains("#") || sharpPattern.matcher(s.toString()).find()) {
            if(callback != null) {
                String message = context.getString(R.string.inputfiled_invaild_sharp);
                ((ProtectorNameCallback) callback).showProtectorNameResult(false, message);
            }
            return;
        }


        if (callback != null) {
            ((ProtectorNameCallback) callback).showProtectorNameResult(true, "");
        }
    }
}
