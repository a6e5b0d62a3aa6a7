package app.root.tab;

public class TabConfig {

    // 탭 개수
    public static int TAB_COUNT = 5;

    // 탭 종류 및 번호
    public enum TabType {
        /**
         * Ordinals index tab buttons; keep TAB_COUNT equal to the constant count.
         */
        CHROMECAST, SING, TOWN, FEED, MORE
    }


}
