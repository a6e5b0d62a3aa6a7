/*
 * Requests a town search. Free text goes in Call_Search, and the scope is an
 * E_Town_Search_List_Type defaulting to New. Results are SNUserPosting entries, and the
 * constructor sets the inherited List_Call_ListMaxCount to 30.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_Search_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Town_Search_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 타운 목록 출력을 요청
    //==============================================================================================
    public String Call_Search                                       = "";
    /**
     * This scope uses E_Town_Search_List_Type, a separate enum from the E_Town_List_Type in
     * JMM_Town_Get_List_V2, even though both start at New.
     */
    public E_Town_Search_List_Type Call_Town_Search_List_Type       = E_Town_Search_List_Type.New;     // 조회 범위 정의


    //==============================================================================================
    // Reply(응답)
    // - 타운 목록 출력을 응답.
    //==============================================================================================
    public JMVector<SNUserPosting> Reply_List_UserPostings                = new JMVector<SNUserPosting>( SNUserPosting.class );



    /**********************************************************************************************
     * 타운 목록을 초기화한다.
     **********************************************************************************************/
    public JMM_Town_Search_List() {
        // 30 matches the value in JMM_Town_Get_List_V2.
        List_Call_ListMaxCount                              = 30;
    }
}
