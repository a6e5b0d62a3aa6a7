package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized text for the Chromecast screens. Each field holds one message in Korean, English and
 * Japanese, keyed by JMLanguage through JMString.str.
 */
public class LSA2$Chromecast
{		
    /**
     * Each field is an anonymous JMString subclass (double-brace initialization). Its instance
     * initializer registers all three translations, so every language is filled in by the time the
     * class finishes initializing. The fields are not final, so assigning one replaces the message
     * in every language at once.
     */
    public static JMString Connection1=new JMString(){{
        str(JMLanguage.Korean, "Chromecast를 연결하여 함께 에브리싱을 즐겨보세요!");
        str(JMLanguage.English, "Connect to Chromecast and enjoy a karaoke right in your living room!");
        str(JMLanguage.Japanese, "Chromecastを接続してみんなで盛り上がろう！");}};
        
    public static JMString Connection2=new JMString(){{
        str(JMLanguage.Korean, "기기 선택");
        str(JMLanguage.English, "Select Device");
        str(JMLanguage.Japanese, "端末選択");}};
        
    public static JMString Connection3=new JMString(){{
        str(JMLanguage.Korean, "기기 연결 해제");
        str(JMLanguage.English, "Disconnect Device");
        str(JMLanguage.Japanese, "端末の接続解除");}};
        
    public static JMString Connection5=new JMString(){{
        str(JMLanguage.Korean, "연결 해제");
        str(JMLanguage.English, "Disconnect");
        str(JMLanguage.Japanese, "接続解除");}};

    public static JMString Connection6=new JMString(){{
        str(JMLanguage.Korean, "크롬 캐스트 연결을 해제 하시겠습니까?");
        str(JMLanguage.English, "Do you want to disconnect from Chromecast?");
        str(JMLanguage.Japanese, "chromecastの連携を解除しますか？");}};
        
    public static JMString Connection7=new JMString(){{
        str(JMLanguage.Korean, "크롬캐스트에 연결할 수 있는 기기 수가 초과되었습니다. 연결 할 수 없습니다.");
        str(JMLanguage.English, "Connection has failed because Chromecast is already connected to the maximum number of devices.");
        str(JMLanguage.Japanese, "クロームキャストに接続可能なデバイス数を超えました。接続できません。");}};
        
    public static JMString Controller3=new JMString(){{
        str(JMLanguage.Korean, "키 조절");
        str(JMLanguage.English, "Change Keys");
        str(JMLanguage.Japanese, "キー設定");}};
        
    public static JMString Controller4=new JMString(){{
        str(JMLanguage.Korean, "간주 점프");
        str(JMLanguage.English, "Skip");
        str(JMLanguage.Japanese, "間奏ジャンプ");}};
        
    public static JMString Controller5=new JMString(){{
        str(JMLanguage.Korean, "다음 곡");
        str(JMLanguage.English, "Next");
        str(JMLanguage.Japanese, "次の曲");}};
    public static JMString Controller6=new JMString(){{
        str(JMLanguage.Korean, "곡 종료");
        str(JMLanguage.English, "End song");
        str(JMLanguage.Japanese, "曲を終了する");}};

    /**
     * Labels for the three key presets: original, female and male. Controller3 is the separate
     * label for general key change.
     */
    public static JMString Controller10=new JMString(){{
        str(JMLanguage.Korean, "원키");
        str(JMLanguage.English, "Original Key");
        str(JMLanguage.Japanese, "原曲キー");}};

    public static JMString Controller11=new JMString(){{
        str(JMLanguage.Korean, "여자키");
        str(JMLanguage.English, "Female Key");
        str(JMLanguage.Japanese, "女性キー");}};
        
    public static JMString Controller12=new JMString(){{
        str(JMLanguage.Korean, "남자키");
        str(JMLanguage.English, "Male Key");
        str(JMLanguage.Japanese, "男性キー");}};
        
    public static JMString Controller20=new JMString(){{
        str(JMLanguage.Korean, "크롬캐스트 연결이 해제됩니다. 계속하시겠습니까?");
        str(JMLanguage.English, "Chromecast will be disconnect. Do you wish to continue?");
        str(JMLanguage.Japanese, "クロームキャストの接続が解除されます。解除しますか？");}};
        
    /**
     * Text for a disconnect caused by the same account connecting from another device, as opposed
     * to a disconnect the user chose.
     */
    public static JMString Sing5=new JMString(){{
        str(JMLanguage.Korean, "동일한 계정으로 다른 기기에서 연결되었습니다. 연결이 해제되었습니다.");
        str(JMLanguage.English, "You have connected from another device using this account. This device has been disconnected.");
        str(JMLanguage.Japanese, "同じアカウントが他のデバイスでログインしました。ログアウトされました。");}};
        
    public static JMString Sing6=new JMString(){{
        str(JMLanguage.Korean, "바로 시작");
        str(JMLanguage.English, "Start");
        str(JMLanguage.Japanese, "スタート");}};
        
    public static JMString Sing7=new JMString(){{
        str(JMLanguage.Korean, "바로 시작 하시겠습니까?");
        str(JMLanguage.English, "Start singing!");
        str(JMLanguage.Japanese, "すぐにスタートしますか？");}};
    }
