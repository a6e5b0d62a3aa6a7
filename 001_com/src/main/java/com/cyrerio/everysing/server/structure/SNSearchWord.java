/*
 * Holds a search word with its type and voice type ID. Equality and hashing use only the text, so
 * hash-based collections treat words with the same text but different types as duplicates.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNSearchWord extends JMStructure
{
    public String            mSearchWord;
    public E_SearchWordType  mSearchWordType;
    // 음성 타입 고유번호
    public long              mVoiceTypeUUID;

    public SNSearchWord()
    {
        mSearchWord = "";
        mSearchWordType = E_SearchWordType.Popular;
        mVoiceTypeUUID = 0;
    }
    
    /**
     * The comparison is exact and case-sensitive, and a null mSearchWord on this side would throw.
     */
    @Override
    public boolean equals(Object pObject)
    {
        if (pObject instanceof SNSearchWord)
        {
            SNSearchWord _SearchWord = (SNSearchWord)pObject;
            
            if (mSearchWord.equals(_SearchWord.mSearchWord))
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Matches equals by hashing only mSearchWord, which must be non-null.
     */
    @Override
    public int hashCode()
    {
        return mSearchWord.hashCode();
    }
}
