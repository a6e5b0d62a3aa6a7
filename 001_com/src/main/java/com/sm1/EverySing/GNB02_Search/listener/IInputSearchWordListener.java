/*
 * Callback receiving a search word chosen from a suggestion list.
 */
package com.sm1.EverySing.GNB02_Search.listener;

import com.cyrerio.everysing.server.structure.SNSearchWord;

public interface IInputSearchWordListener {
    public void setWord(SNSearchWord nsWord);
}
