package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * Town posting list. The list type decides how postings are gathered and defaults to New.
 */
public class JMM_Town_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 타운 목록 출력을 요청함.(E_Town_List_Type 1단계 분류에 따라서 타운 수집 방식이 조금씩 달라짐.)
    //==============================================================================================
    public E_Town_List_Type Call_Town_List_Type                     = E_Town_List_Type.New;     // 조회 범위 정의
    /**
     * Defaults to false, so ordinary list requests are not treated as main view requests.
     */
    public boolean Call_IsAppMain                                   = false;                    // 앱 실행 이후 메인뷰에 노출될 내용은가?


    //==============================================================================================
    // Reply(응답)
    // - 타운 목록 출력을 응답함.
    //==============================================================================================
    public JMVector<SNUserPosting> Reply_List_UserPostings          = new JMVector<SNUserPosting>( SNUserPosting.class );



    /**********************************************************************************************
     * 타운 목록을 초기화한다.
     **********************************************************************************************/
    public JMM_Town_Get_List() {
        // At most 30 postings per reply. Set after the base class constructor, so this value wins.
        List_Call_ListMaxCount                              = 30;
    }
}
