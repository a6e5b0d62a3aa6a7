package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNTheme;

/**
 * Theme list. Both selectors start off, with ThemeUUID at 0 and IsRecommended false, so a bare
 * request asks for the plain theme list.
 */
public class JMM_Theme_Get_List extends JMM____Common {
    //==============================================================================================
    // Call(요청)
    // - 테마 목록 출력을 요청함.
    // - ThemeUUID 를 셋팅하면 테마의 종속 정보를 획득함.
    //==============================================================================================
    public long Call_ThemeUUID                                      = 0;                        // 0 이 아니면 종속정보를 획득함.
    public boolean Call_IsRecommended                              = false;                    // 추천 테마만 획득


    //==============================================================================================
    // Reply(응답)
    // - 테마 목록 출력을 응답함.
    //==============================================================================================
    public JMVector<SNTheme> Reply_List_Themes                    = new JMVector<SNTheme>( SNTheme.class );



    /**********************************************************************************************
     * 테마 목록 출력 요청(Call) 객체를 초기화한다.
     **********************************************************************************************/
    public JMM_Theme_Get_List() {
        // Up to 40 themes per reply. This overrides the base class value, which is set before this
        // body runs.
        List_Call_ListMaxCount                              = 40;
    }
}
