/*
 * Looks up related words: one search word goes out in Call_SearchWord, and a list of plain strings
 * comes back in Reply_Relateds.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * Call_SearchWord defaults to the empty string. Reply_Relateds is a JMVector of String built with
 * String.class and starts empty.
 */
public class JMM_Town_Search_Get_Relateds extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 검색어의 연관 검색어를 요청
    //==============================================================================================
    public String Call_SearchWord                                   = "";


    //==============================================================================================
    // Reply(응답)
    // - 연관 검색어 목록을 응답.
    //==============================================================================================
    public JMVector<String> Reply_Relateds                          = new JMVector<String>( String.class );

}
