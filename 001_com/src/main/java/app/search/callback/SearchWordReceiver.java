/*
 * One-method contract for handing a chosen search word to an implementer.
 */
package app.search.callback;

import com.cyrerio.everysing.server.structure.SNSearchWord;

public interface SearchWordReceiver {
    void setWord(SNSearchWord word);
}
