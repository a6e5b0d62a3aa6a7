package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

// 최애 배지 정보

public class SNBadgeArtist extends JMStructure {
    // 아티스트 정보
    public SNArtist mArtist = new SNArtist();

    //	유저 번호
    public long mUserUUID = 0;

    //  아티스트 순위 등수
    public int mRank = 0;

    //	배지 단계
    public int mStep = 0;

    //	아티스트에게 보낸 선물 회수
    public int mCount = 0;
}
