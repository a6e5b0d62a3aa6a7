/*
 * Text is put into the search bar's edit field and the keyboard's search action is fired, and each
 * SearchCallback call is recorded in calls. Every test calls bar() first. It installs a JMProject
 * whose proxy answers only getAppContext and getLanguage, points JMProject_AndroidApp.sHandler at
 * the main looper, registers the recording callback and switches the bar to EDIT. clear() removes
 * the project after each test.
 */
package com.sm1.EverySing.GNB02_Search.view;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.cyrelix.lib.android.IJMProject_AndroidApp;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;
import com.cyrerio.everysing.server.structure.SNSearchWord;
import com.sm1.EverySing.Common.view.SearchBarLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.search.callback.SearchCallback;

// Search screen's bar: a typed word is searched trimmed; a blank word starts no search.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchBarWordTest {
    private final List<String> calls = new ArrayList<>();

    @After
    public void clear() {
        JMProject.setProject(null);
    }

    private SearchBarLayout bar() {
        // The dynamic proxy returns the application for getAppContext, English for getLanguage and
        // null for every other method of IJMProject_AndroidApp.
        JMProject.setProject((IJMProject_AndroidApp) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IJMProject_AndroidApp.class},
                (proxy, method, args) -> method.getName().equals("getAppContext") ? RuntimeEnvironment.getApplication() : method.getName().equals("getLanguage") ? JMLanguage.English : null));
        // The static handler is set before the SearchBarLayout constructor runs.
        JMProject_AndroidApp.sHandler = new Handler(Looper.getMainLooper());
        SearchBarLayout bar = new SearchBarLayout(RuntimeEnvironment.getApplication());
        bar.setSearchStateListener(new SearchCallback() {
            @Override public void clearResults() { calls.add("clear"); }
            @Override public void setLoading(boolean loading) { }
            // fromList is recorded so the asserts can tell a typed search from one picked from a
            // list.
            @Override public void onWordSelected(SNSearchWord word, boolean fromList) { calls.add("word " + word.mSearchWord + " " + fromList); }
            @Override public void onTextSearched(String text) { calls.add("text " + text); }
        });
        bar.setType(SearchBarLayout.SEARCH_TYPE.EDIT);
        return bar;
    }

    @Test
    public void typedWordIsSearchedTrimmed() {
        SearchBarLayout bar = bar();
        bar.mEditText.setText(" love ");
        bar.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The raw " love " reaches onTextSearched first, and only then does onWordSelected get the
        // trimmed "love" with fromList false.
        assertEquals("[text  love , word love false]", calls.toString());
    }

    @Test
    public void blankWordStartsNoSearch() {
        SearchBarLayout bar = bar();
        bar.mEditText.setText("   ");
        bar.mEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Emptying the field afterwards produces the "clear" entry, while the blank search itself
        // adds only its text call.
        bar.mEditText.setText("");
        assertEquals("[text    , clear]", calls.toString());
    }

    @Test
    public void longWordSetPutsCursorAtEnd() {
        SearchBarLayout bar = bar();
        String word = "a love song whose title runs past thirty letters";
        bar.setText(word);
        // The 48-character word must leave the selection start at 48, the end of the text.
        assertEquals(word.length(), bar.mEditText.getSelectionStart());
    }
}
