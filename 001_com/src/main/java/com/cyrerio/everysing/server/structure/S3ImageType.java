/*
 * Maps each image kind to a list of size variants, ordered from largest to smallest, each a
 * minimum width plus a file-name suffix such as "_680_680" or the width-only "_852_".
 * getSuitableImageName and getSuitableImageSize walk that list to pick one variant for a given
 * source width. ImageSizeAndName parses the width and height back out of its suffix. The selection
 * methods depend on each list staying in descending order.
 */
package com.cyrerio.everysing.server.structure;

/**
 * 이미지 종류별 최소 넓이와 파일명 접미사를 큰 것부터 배열로 가지고 있는 enum
 *
 */
public enum S3ImageType {

    /**
     * Square kinds share three variants: a width above 340 picks the 680 suffix, 171 to 340 picks
     * the 340 suffix, and 170 or less picks the 170 suffix.
     */
    Artist_Image(                   new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),
    Collection_Image(               new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),
    User_Image(                     new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),

    // 오디션 와이드 사이즈 이미지
    Audition_Wide_Image(            new ImageSizeAndName(640, "_640_340"), new ImageSizeAndName(320, "_320_170"), new ImageSizeAndName(160, "_160_85")),
    // 오디션 스퀘어 사이즈 이미지
    Audition_Square_Image(          new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),
    // 테마 와이드 사이즈 이미지
    Theme_Wide_Image(               new ImageSizeAndName(640, "_640_340"), new ImageSizeAndName(320, "_320_170"), new ImageSizeAndName(160, "_160_85")),
    // 테마 스퀘어 사이즈 이미지
    Theme_Square_Image(             new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),
    // 이벤트 타이틀 이미지
    Event_Title_Image(              new ImageSizeAndName(660, "_660_190")),

    /**
     * With two variants, a width above 480 selects "_960_480" and any other width selects
     * "_480_240".
     */
    Push_Image(                     new ImageSizeAndName(960, "_960_480"), new ImageSizeAndName(480, "_480_240")),

    // 포스팅 스퀘어 이미지
    Posting_Square_Image(           new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),
    
    // 포스팅 와이드 이미지
    Posting_Wide_Image(             new ImageSizeAndName(1278, "_1278_720"), new ImageSizeAndName(852, "_852_480"), new ImageSizeAndName(426, "_426_240")),

    // 에브리싱 홈(이벤트) 메인용 3크기
    Event_Main_Image(               new ImageSizeAndName(852, "_852_"), new ImageSizeAndName(640, "_640_"), new ImageSizeAndName(426, "_426_")),

    /**
     * Single-variant kinds always resolve to their one entry, whatever width is passed.
     */
    Chromecast_Background_Image(    new ImageSizeAndName(1280, "_1280_")),

    TV_SingWithStar_Image(          new ImageSizeAndName(720, "_720_")),

    TV_Audition_Image(              new ImageSizeAndName(412, "_412_")),

    User_Cover_Image(                     new ImageSizeAndName(1242, "_1242_612")),

    // 구단 엠블렘 이미지
    Club_Emblem_Image(              new ImageSizeAndName(680, "_680_680"), new ImageSizeAndName(340, "_340_340"), new ImageSizeAndName(170, "_170_170")),

    // 구단 Cover 이미지
    Club_Cover_Image(                     new ImageSizeAndName(1242, "_1242_612")),

    // 오디션 리스트 이미지
    Audition_List_Image(            new ImageSizeAndName(1440, "_1440_460"), new ImageSizeAndName(720, "_720_230")),
    // 오디션 디테일 이미지
    Audition_Detail_Image(          new ImageSizeAndName(1440, "_1440_764"), new ImageSizeAndName(720, "_720_382")),
    
    ;

    public static class ImageSizeAndName
    {
        public int mMinimumWidth = 0;
        public String mName = "";

        public ImageSizeAndName(final int minimumWidth, final String name)
        {
            mMinimumWidth = minimumWidth;
            mName = name;
        }

        public int getMinimumWidth() {
            return mMinimumWidth;
        }

        public String getName() {
            return mName;
        }

        /**
         * Reads the text after the second underscore, so "_640_340" yields 340; on a width-only
         * suffix like "_852_" that text is empty and parseInt throws NumberFormatException.
         */
        public int getHeight()
        {
            String heightString = mName.substring(mName.indexOf("_", 1) + 1);

            return Integer.parseInt(heightString);
        }

        /**
         * Reads the text between the first two underscores, e.g. 852 from both "_852_480" and
         * "_852_".
         */
        public int getWidth()
        {
            String widthString = mName.substring(1, mName.indexOf("_", 1));

            return Integer.parseInt(widthString);
        }

        // "_넓이_" 형식의 이름에서 넓이만 꺼낸다
        public int getWidthOnly()
        {
            // Drops the first and last character, so it expects the "_W_" form; "_680_680" would
            // leave "680_68" and throw NumberFormatException.
            String widthString = mName.substring(1, mName.length() - 1);

            return Integer.parseInt(widthString);
        }

    }

    private S3ImageType(ImageSizeAndName...vals) {
        mVals = vals;
    }

    /**
     * Variant array in descending width order; getSizes hands out this same array, so changes
     * through it affect every later lookup.
     */
    public ImageSizeAndName[] mVals;

    public ImageSizeAndName[] getSizes() {
        return mVals;
    }

    /**
     * Stops at index i once the next, smaller entry's width falls below imageWidth, which returns
     * the smallest variant still at least imageWidth, or the largest when imageWidth exceeds them
     * all; for 500 on 680/340/170, 340 < 500 returns "_680_680".
     */
    public String getSuitableImageName(final int imageWidth)
    {
        for(int i=0; i<mVals.length; i++)
        {
            // The last entry is returned unconditionally, so very small widths get the smallest
            // variant.
            if(i >= mVals.length - 1)
            {
                return mVals[i].getName();
            }
            else
            {
                if (mVals[i + 1].getMinimumWidth() < imageWidth)
                {
                    return mVals[i].getName();
                }
            }
        }

        return mVals[0].getName();
    }

    /**
     * Same walk as getSuitableImageName but returns the minimum width, so both agree on the chosen
     * variant for the same input.
     */
    public int getSuitableImageSize(final int imageWidth)
    {
        for(int i=0; i<mVals.length; i++)
        {
            if(i >= mVals.length - 1)
            {
                return mVals[i].getMinimumWidth();
            }
            else
            {
                if (mVals[i + 1].getMinimumWidth() < imageWidth)
                {
                    return mVals[i].getMinimumWidth();
                }
            }
        }

        return mVals[0].getMinimumWidth();
    }
}
