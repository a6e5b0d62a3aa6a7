/*
 * Data holder for a collection with its artist and image key; identity for equals and hashCode
 * comes from the collection UUID.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNCollection extends JMStructure {

    public SNUUID mCollectionUUID = new SNUUID(0L);
    public String mCollectionName = "";
    public boolean mCollectionUseDefaultImage = true;
    public JMDate mReleaseDate = new JMDate();
    public SNArtist mArtist = new SNArtist();
    public String mSearchResultText = "";       // 검색된 결과 문장
    // 이미지 S3Key
    public SNS3Key mS3Key_CollectionImage = new SNS3Key();

    public SNCollection()
    {
        super();
    }

    public SNCollection(long p_CollectionUUID)
    {
        super();
        mCollectionUUID = new SNUUID(p_CollectionUUID);
    }

    @Override
    public boolean equals(Object p_Object) {

        // Two collections are equal when their SNUUID objects are equal, whatever their names or
        // other fields. Arguments that are not collections fall back to the inherited equals.
        if( p_Object instanceof SNCollection) {
            return mCollectionUUID.equals(((SNCollection)p_Object).mCollectionUUID);
        }
        else {
            return super.equals(p_Object);
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit UUID into an int by XOR-ing its high and low halves. For example,
        // 0x100000002 XOR 0x1 is 0x100000003, which casts to 3.
        long uuid = mCollectionUUID.getUUID();
        return (int)(uuid ^ (uuid >>> 32));
    }

    /**
     *
     * @return Collection 이미지 S3Key
     */
    public String getS3Key_Image(int p_Width){
        return Tool_Common.getS3Key_Collection_Image(mCollectionUUID.mUUID, -1, p_Width);
    }

    /**
     *
     * @return 이미지가 있는(디폴트 이미지가 아닌) Collection 인지
     */
    public boolean isExistImage(){return !mCollectionUseDefaultImage;}
}
