/*
 * Fetches top searches with no Call fields; the reply is a list of search strings.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * Reply_TopSearches starts as an empty JMVector of String, so no results means an empty list, not
 * null.
 */
public class JMM_Town_Search_Get_TopSearches extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 인기 검색어 목록을 요청
    //==============================================================================================


    //==============================================================================================
    // Reply(응답)
    // - 인기 검색어 목록을 응답.
    //==============================================================================================
    public JMVector<String> Reply_TopSearches                           = new JMVector<String>( String.class );
}
