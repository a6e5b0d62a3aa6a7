/*
 * Requests a town posting list chosen by an E_Town_List_Type, which defaults to New. Results
 * arrive as SNUserPosting entries in Reply_List_UserPostings, and the constructor sets the
 * inherited List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * JMM_Town_Get_List has a Call_IsAppMain flag that this class drops, keeping only the list type. A
 * caller therefore cannot send that flag through this message.
 */
public class JMM_Town_Get_List_V2 extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 타운 목록 출력을 요청함.(E_Town_List_Type 1단계 분류에 따라서 타운 수집 방식이 조금씩 달라짐.)
    //==============================================================================================
    public E_Town_List_Type Call_Town_List_Type                     = E_Town_List_Type.New;     // 조회 범위 정의

    //==============================================================================================
    // Reply(응답)
    // - 타운 목록 출력을 응답함.
    //==============================================================================================
    public JMVector<SNUserPosting> Reply_List_UserPostings          = new JMVector<SNUserPosting>( SNUserPosting.class );



    /**********************************************************************************************
     * 타운 목록을 초기화한다.
     **********************************************************************************************/
    public JMM_Town_Get_List_V2() {
        // Uses the same 30 as JMM_Town_Search_List.
        List_Call_ListMaxCount                              = 30;
    }
}
