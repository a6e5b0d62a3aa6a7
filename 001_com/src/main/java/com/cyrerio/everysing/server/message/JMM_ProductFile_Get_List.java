package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNProductFile;
import com.cyrerio.everysing.server.structure.SNProductType;
import com.cyrerio.everysing.server.structure.SNUUID;

/**
 * 제품화 파일 경로 API
 */
public class JMM_ProductFile_Get_List extends JMM____Common {

    /** Call Parameter Spec */
    // 제품화 대상 UUID 목록
    public JMVector<SNUUID> Call_UUIDs = new JMVector<>(SNUUID.class);
    // 제품화 대상 타입 목록
    public JMVector<SNProductType> Call_ProductTypes = new JMVector<>(SNProductType.class);

    /** Reply Parameter Spec */
    // 제품화 파일 정보 목록
    public JMVector<SNProductFile> Reply_List_Files = new JMVector<SNProductFile>(SNProductFile.class);

    /** Constructor */
    public JMM_ProductFile_Get_List() {
        // Sets the inherited List_Call_ListMaxCount to 20; the two Call vectors start empty and
        // are filled independently.
        this.List_Call_ListMaxCount = 20;
    }

}
