package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized texts as public static JMString fields. Each field is an anonymous JMString
 * subclass whose initializer block pairs a JMLanguage with its text. Adding a language means
 * adding a str line to every entry, or that entry simply has no text registered for it.
 */
public class LSA2
{
    /**
     * As a static nested class, Contest is initialized on its own first use, not when LSA2 is
     * loaded. Its fields are then created top to bottom in the order written.
     */
    public static class Contest
    {
        public static JMString Apply47 = new JMString()
        {{
                str(JMLanguage.Korean, "인코딩에 실패했습니다.");
                str(JMLanguage.English, "Failed to encode");
                str(JMLanguage.Japanese, "エンコーディングに失敗しました。");
            }};

        public static JMString Apply48 = new JMString()
        {{
                str(JMLanguage.Korean, "참가 취소");
                str(JMLanguage.English, "Cancel participation");
                str(JMLanguage.Japanese, "参加をキャンセル");
            }};

        public static JMString Apply49 = new JMString()
        {{
                str(JMLanguage.Korean, "재시도");
                str(JMLanguage.English, "Retry");
                str(JMLanguage.Japanese, "やり直す");
            }};

        public static JMString Apply50 = new JMString()
        {{
                str(JMLanguage.Korean, "업로드 취소");
                str(JMLanguage.English, "Cancel uploading");
                str(JMLanguage.Japanese, "アップロードキャンセル");
            }};

        public static JMString Apply51 = new JMString()
        {{
                str(JMLanguage.Korean, "참가 취소되어 탬버린 환불처리가 완료되었습니다.");
                str(JMLanguage.English, "Tambourine has been refunded for canceling participation.");
                str(JMLanguage.Japanese, "参加がキャンセルされ、タンバリンが戻りました。");
            }};

        public static JMString Apply51_1 = new JMString()
        {{
                str(JMLanguage.Korean, "콘테스트가 종료되어 포스팅 업로드 및 참가가 취소됩니다. 사용하신 탬버린은 환불처리 됩니다.");
                str(JMLanguage.English, "Because this contest has ended, you cannot participate. Your posting will not be uploaded and you will be refunded your Tambourines.");
                str(JMLanguage.Japanese, "コンテストが終了しました、投稿アップロード及び参加がキャンセルされます。お使いになったタンバリンは消費されません。");
            }};

        public static JMString Apply52 = new JMString()
        {{
                str(JMLanguage.Korean, "이미 종료된 콘테스트입니다.");
                str(JMLanguage.English, "This contest has been ended.");
                str(JMLanguage.Japanese, "終了したコンテストです。");
            }};

        public static JMString Apply53 = new JMString()
        {{
                str(JMLanguage.Korean, "참가 완료 되었습니다.");
                str(JMLanguage.English, "Participation has been completed.");
                str(JMLanguage.Japanese, "参加済みです。");
            }};

        public static JMString Apply54 = new JMString()
        {{
                str(JMLanguage.Korean, "포스팅 업로드가 취소되었습니다.");
                str(JMLanguage.English, "Posting upload has been canceled.");
                str(JMLanguage.Japanese, "投稿アップロードがキャンセルされました。");
            }};

        public static JMString Apply55 = new JMString()
        {{
                str(JMLanguage.Korean, "포스팅 업로드 완료 되었습니다.");
                str(JMLanguage.English, "Posting upload has been completed.");
                str(JMLanguage.Japanese, "投稿アップロードが完了しました。");
            }};

        public static JMString Notification1 = new JMString()
        {{
                str(JMLanguage.Korean, "액티비티");
                str(JMLanguage.English, "Activity");
                str(JMLanguage.Japanese, "アクティビティ");
            }};

        public static JMString Notification2 = new JMString()
        {{
                str(JMLanguage.Korean, "후원함");
                str(JMLanguage.English, "Support box");
                str(JMLanguage.Japanese, "サポートする");
            }};

        public static JMString Notification2_1 = new JMString()
        {{
                str(JMLanguage.Korean, "알림");
                str(JMLanguage.English, "Notification");
                str(JMLanguage.Japanese, "通知機能をONにしてください。");
            }};

        public static JMString Notification3 = new JMString()
        {{
                // Every translation here holds one %s and two %d, and the caller supplies the
                // values. An edit should keep that same mix of specifiers in each language.
                str(JMLanguage.Korean, "%s 랭킹 %d위 축하드립니다! 상금 %d 받아가세요~!");
                str(JMLanguage.English, "Congratulations for being %d place in %s ranking!  Please receive %d your cash prize money!");
                str(JMLanguage.Japanese, "%s ランキング %d位おめでとうございます！賞金 %d をどうぞ～！");
            }};

        public static JMString Notification4 = new JMString()
        {{
                // As above, each language carries one %s and two %d. Keep that mix when rewording
                // any of the three texts.
                str(JMLanguage.Korean, "%s 후원랭킹 %d위 축하드립니다! 탬버린 %d개가 지급되었습니다.");
                str(JMLanguage.English, "Congratulations for being %d place in %s sponsor ranking! %d tambourines have been given.");
                str(JMLanguage.Japanese, "%s サポートランキング %d位 おめでとうございます！ タンバリン %d個が支給されました。");
            }};
        public static JMString Notification5 = new JMString() {{
                // One %s per language, placed first in the Korean and Japanese texts and after
                // "The" in English.
                str(JMLanguage.Korean, "%s 종료! 랭킹을 확인해보세요.");
                str(JMLanguage.English, "The %s has ended! Check your ranking”");
                str(JMLanguage.Japanese, "%sが終了しました！ランキングを確認してみましょう！");
            }};

        public static JMString Notification5_1 = new JMString() {{
                // A single %s in each language. It is the same kind of value as in the ended
                // notice above.
                str(JMLanguage.Korean, "%s 상금공개! 지금 바로 확인하세요!");
                str(JMLanguage.English, "%s cash prize revealed! Please check now!");
                str(JMLanguage.Japanese, "%s 賞金公開！今すぐ確認してみよう！");
            }};
        public static JMString Notification6 =
            new JMString() {{
                // One %s per language. The Japanese text places it before the particle, so the
                // value must stand alone as a noun.
                str(JMLanguage.Korean, "%s 럭키드로우가 도착했습니다. 지금 확인해보세요.");
                str(JMLanguage.English, "The %s Lucky draw has arrived. Check now.");
                str(JMLanguage.Japanese, "%sのラッキードローに当選です。今すぐ確認してください。");
            }};

        public static JMString Notification6_1 =
            new JMString() {{
                str(JMLanguage.Korean, "콘테스트 랭커에게 60일간 주어지는 부스터모드! 지금바로 확인하세요!");
                str(JMLanguage.English, "Booster mode enabled for contest rankers for 60 days! Please check now!");
                str(JMLanguage.Japanese, "コンテストランキングTOP60人に与えられるブーストモード！今すぐ確認してみよう！");
            }};

        public static JMString Notification6_2 =
            new JMString() {{
                // One %s per language. Keep it when rewording, or the value passed in is left
                // unused.
                str(JMLanguage.Korean, "환불 어뷰징 유저로 %s 랭킹에 대한 보상을 받을 수 없습니다.");
                str(JMLanguage.English, "You are not eligible for %s ranking compensation for abusing the refund policy.");
                str(JMLanguage.Japanese, "払い戻し不正ユーザーのため、 %s ランキングの特典を受け取り出来ません。");
            }};

        public static JMString Notification6_3 =
            new JMString() {{
                // One %s per language. The 30-day window is plain text, so changing the period
                // means editing all three strings.
                str(JMLanguage.Korean, "어뷰징유저로 %s 랭킹에 대한 보상을 받을 수 없습니다. 단, 30일 이내에 메일을 통해 소명신청가능합니다.");
                str(JMLanguage.English, "You are not eligible for %s ranking compensation due to your status as an abusive user. However, you may file a claim through e-mail within 30 days.");
                str(JMLanguage.Japanese, "不正ユーザーのため、 %s ランキングの特典を受け取り出来ません。しかし、30日以内にメールにて疎明の申請が可能です。");
            }};

        public static JMString Notification6_4 = new JMString() {{
                str(JMLanguage.Korean, "무료 탬버린을 받아가세요! 포스팅후원과 콘테스트 참가를 할 수 있습니다.");
                str(JMLanguage.English, "Please get your free tambourine! You can support postings and participate in the contest.");
                str(JMLanguage.Japanese, "無料タンバリンを受け取ってください！投稿のサポートやコンテスト参加ができます！");
            }};

        public static JMString Notification6_5 = new JMString() {{
                str(JMLanguage.Korean, "결과에 문제가 있는경우 고객센터에문의해주세요.");
                str(JMLanguage.English, "Please contact our customer service center for any inquiries on the results.");
                str(JMLanguage.Japanese, "結果に問題がある場合、サポートセンターにお問い合わせください。");
            }};

        public static JMString Notification7 = new JMString()
        {{
                str(JMLanguage.Korean, "후원해주셔서 감사합니다.");
                str(JMLanguage.English, "Thank you for your support.");
                str(JMLanguage.Japanese, "サポートしていただきありがとうございます。");
            }};

        public static JMString Notification8 = new JMString()
        {{
                str(JMLanguage.Korean, "감사 인사 보내기");
                str(JMLanguage.English, "Send a thank you message");
                str(JMLanguage.Japanese, "ありがとうのメッセージを送る");
            }};

        public static JMString Notification8_1 = new JMString()
        {{
                str(JMLanguage.Korean, "감사 인사가 전송되었습니다.");
                str(JMLanguage.English, "Thank you message has been sent.");
                str(JMLanguage.Japanese, "ありがとうのメッセージが送信されました。");
            }};

        public static JMString Notification8_2 = new JMString()
        {{
                // A single %s, the sender's name, in all three languages.
                str(JMLanguage.Korean, "%s님이 회원님의 후원에 감사 인사를 보냈습니다.");
                str(JMLanguage.English, "%s sent thank you message for your support.");
                str(JMLanguage.Japanese, "%s様があなたにありがとうのメッセージを送信しました。");
            }};

        public static JMString Notification9 = new JMString()
        {{
                str(JMLanguage.Korean, "액티비티 알림이 없습니다.");
                str(JMLanguage.English, "There are no activity.");
                str(JMLanguage.Japanese, "アクティビティの通知がありません。");
            }};

        public static JMString Notification10 = new JMString()
        {{
                str(JMLanguage.Korean, "후원함 알림이 없습니다.");
                str(JMLanguage.English, "No one support yet :(");
                str(JMLanguage.Japanese, "サポート箱の通知がありません。");
            }};

        public static JMString Notification11 = new JMString()
        {{
                str(JMLanguage.Korean, "방송 통신 위원회의 정책에 따라 1인당 1일 100만원 까지 소비할 수 있습니다.");
                str(JMLanguage.English, "According to policy set by the Korea Communications Commission, you can spend up to 1 million won per day.");
                str(JMLanguage.Japanese, "KCCの政策により1人当たり1日最大支払い金額は100万円に制限されています。");
            }};

        public static JMString Notification12 = new JMString()
        {{
                // Each language takes two %s values here, the supporter's name and the posting.
                // The Korean and English texts use them in the same order.
                str(JMLanguage.Korean, "%s님이 회원님의 %s포스팅을 후원합니다.");
                str(JMLanguage.English, "%s supports %s.");
                str(JMLanguage.Japanese, "%sさんが%sをサポートします。");
            }};

        public static JMString Notification12_1 = new JMString()
        {{
                str(JMLanguage.Korean, "%s님이 회원님을 후원합니다.");
                str(JMLanguage.English, "%s supports you.");
                str(JMLanguage.Japanese, "%s様があなたをサポートします。");
            }};

        public static JMString Contest_closed1 = new JMString()
        {{
                str(JMLanguage.Korean, "콘테스트 결과보기");
                str(JMLanguage.English, "View the contest results");
                str(JMLanguage.Japanese, "コンテスト結果を見る");
            }};

        public static JMString Contest_closed2 = new JMString()
        {{
                // This is literal text with no % specifier. Nothing in the strings marks where a
                // real date would be filled in, so a caller showing an actual date has to supply
                // it some other way.
                str(JMLanguage.Korean, "종료: yyyy/mm/dd");
                str(JMLanguage.English, "End date: yyyy/mm/dd");
                str(JMLanguage.Japanese, "終了：yyyy/mm/dd");
            }};
    }
}
