package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized text tables. Each field is built once, when its enclosing class is initialized,
 * and is then shared by every caller.
 */
public class LSA2 {
    /**
     * Strings for the contest application flow. The fields are public static and not final, so any
     * code can replace one at runtime. Callers reach them by name, so renaming or renumbering a
     * field breaks every reference to it.
     */
    public static class Contest {
        /**
         * Each entry is an anonymous JMString subclass whose instance initializer runs the str
         * calls, pairing a JMLanguage with its text. Every entry here supplies Korean, English and
         * Japanese, so a new entry should supply all three.
         */
        public static JMString Apply10 = new JMString() {
            {
                str(JMLanguage.Korean, "※ 만 19세 미만은 콘테스트 참가를 위해  법정대리인의 동의가 필요합니다.");
                str(JMLanguage.English, "※ Contest participants under 19 years of age require approval from a legal representative.");
                str(JMLanguage.Japanese, "※ 19歳未満のユーザーがコンテストに参加するためには法定代理人の同意が必要です。");
            }
        };
        public static JMString Apply11 = new JMString() {
            {
                str(JMLanguage.Korean, "모두 동의합니다.");
                str(JMLanguage.English, "I agree to all.");
                str(JMLanguage.Japanese, "すべてに同意します。");
            }
        };
        public static JMString Apply12 = new JMString() {
            {
                str(JMLanguage.Korean, "계속");
                str(JMLanguage.English, "Continue");
                str(JMLanguage.Japanese, "続く");
            }
        };
        public static JMString Apply13 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 이용약관 동의가 필요합니다.");
                str(JMLanguage.English, "Agreement to the Contest terms of service is required.");
                str(JMLanguage.Japanese, "コンテスト利用規約の同意が必要です。");
            }
        };
        public static JMString Apply14 = new JMString() {
            {
                str(JMLanguage.Korean, "개인정보처리방침 동의가 필요합니다.");
                str(JMLanguage.English, "Agreement to the privacy policy is required.");
                str(JMLanguage.Japanese, "個人情報処理方針の同意が必要です。");
            }
        };
        public static JMString Apply15 = new JMString() {
            {
                str(JMLanguage.Korean, "만 19세 미만일 경우 법정대리인의 동의 후 서비스를 이용할 수 있습니다.");
                str(JMLanguage.English, "If you are under the age of 19, you can use our services with the approval of a legal representative.");
                str(JMLanguage.Japanese, "19歳の場合、法定代理人の同意の上にサービスをご利用いただけます。");
            }
        };
        public static JMString Apply16 = new JMString() {
            {
                // The \n is a literal line break inside the message. Breaks are placed per
                // language and need not match across languages; Apply26, for example, has one only
                // in Korean.
                str(JMLanguage.Korean, "탬버린이 부족합니다. \n탬버린 충전 후 콘테스트 참가를 진행해주세요.");
                str(JMLanguage.English, "You have insufficient Tambourines. \nPlease continue Contest participation after charging your Tambourines.");
                str(JMLanguage.Japanese, "タンバリンが不足しています。\nタンバリンチャージ後にコンテスト参加してください。");
            }
        };
        public static JMString Apply17 = new JMString() {
            {
                str(JMLanguage.Korean, "취소");
                str(JMLanguage.English, "Cancel");
                str(JMLanguage.Japanese, "キャンセル");
            }
        };
        public static JMString Apply18 = new JMString() {
            {
                str(JMLanguage.Korean, "충전");
                str(JMLanguage.English, "Purchase");
                str(JMLanguage.Japanese, "チャージ");
            }
        };
        public static JMString Apply19 = new JMString() {
            {
                str(JMLanguage.Korean, "탬버린 충전이 완료되었습니다.");
                str(JMLanguage.English, "Your purchase has been completed.");
                str(JMLanguage.Japanese, "タンバリンがチャージされました。");
            }
        };
        public static JMString Apply20 = new JMString() {
            {
                str(JMLanguage.Korean, "이미 종료된 콘테스트입니다.");
                str(JMLanguage.English, "This Contest has already ended.");
                str(JMLanguage.Japanese, "終了されたコンテストです。");
            }
        };
        public static JMString Apply21 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참여는 솔로곡 만 가능합니다.");
                str(JMLanguage.English, "Only solo songs are allowed for this Contest.");
                str(JMLanguage.Japanese, "コンテスト参加はソロ曲のみ可能です。");
            }
        };
        public static JMString Apply22 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참여는 녹화곡 만 가능합니다.");
                str(JMLanguage.English, "Only recorded songs are allowed for this Contest.");
                str(JMLanguage.Japanese, "コンテスト参加は録画曲のみ可能です。");
            }
        };
        public static JMString Apply23 = new JMString() {
            {
                str(JMLanguage.Korean, "저장 완료");
                str(JMLanguage.English, "Your recording has been saved.");
                str(JMLanguage.Japanese, "保存完了");
            }
        };
        /**
         * Korean and English match Apply34 but the Japanese wording differs. A change meant for
         * both screens must be made in both fields.
         */
        public static JMString Apply24 = new JMString() {
            {
                str(JMLanguage.Korean, "저장이 완료되었습니다.\n콘테스트 참가글 작성으로 이어집니다.");
                str(JMLanguage.English, "Your recording has been saved.\nYou will be moved to the Contest participation writing.");
                str(JMLanguage.Japanese, "保存されました。\nコンテスト参加の内容作成ページへ移動します。");
            }
        };
        public static JMString Apply25 = new JMString() {
            {
                // Shares its Japanese text with Apply32, while the Korean and English texts differ
                // between the two.
                str(JMLanguage.Korean, "내 녹음/녹화곡으로 참가하기");
                str(JMLanguage.English, "Participate with my recorded songs");
                str(JMLanguage.Japanese, "MY録画曲で参加する");
            }
        };
        public static JMString Apply26 = new JMString() {
            {
                str(JMLanguage.Korean, "이미 참가한 곡, 지정된 곡 외의 곡은\n참가할 수 없습니다.");
                str(JMLanguage.English, "You cannot participate with songs other than already participated or designated songs");
                str(JMLanguage.Japanese, "既に参加した曲、課題曲以外の曲は参加できません。");
            }
        };
        public static JMString Apply27 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참가하기");
                str(JMLanguage.English, "Participate in Contest");
                str(JMLanguage.Japanese, "コンテストに参加する");
            }
        };
        public static JMString Apply28 = new JMString() {
            {
                str(JMLanguage.Korean, "썸네일 변경");
                str(JMLanguage.English, "Change thumbnail");
                str(JMLanguage.Japanese, "サムネイル変更");
            }
        };
        public static JMString Apply29 = new JMString() {
            {
                str(JMLanguage.Korean, "설명");
                str(JMLanguage.English, "Explanation");
                str(JMLanguage.Japanese, "説明");
            }
        };
        public static JMString Apply30 = new JMString() {
            {
                str(JMLanguage.Korean, "목소리 타입");
                str(JMLanguage.English, "Voice type");
                str(JMLanguage.Japanese, "声質");
            }
        };
        public static JMString Apply31 = new JMString() {
            {
                str(JMLanguage.Korean, "노래 부르러 가기");
                str(JMLanguage.English, "Start singing");
                str(JMLanguage.Japanese, "歌う");
            }
        };
        public static JMString Apply32 = new JMString() {
            {
                str(JMLanguage.Korean, "내 녹화곡으로 참가하기");
                str(JMLanguage.English, "Participate with My Recorded Songs(Video)");
                str(JMLanguage.Japanese, "MY録画曲で参加する");
            }
        };
        public static JMString Apply33 = new JMString() {
            {
                // Same three texts as Apply23, but this is a separate field, so editing one leaves
                // the other unchanged.
                str(JMLanguage.Korean, "저장 완료");
                str(JMLanguage.English, "Your recording has been saved.");
                str(JMLanguage.Japanese, "保存完了");
            }
        };
        public static JMString Apply34 = new JMString() {
            {
                str(JMLanguage.Korean, "저장이 완료되었습니다.\n콘테스트 참가글 작성으로 이어집니다.");
                str(JMLanguage.English, "Your recording has been saved.\nYou will be moved to the Contest participation writing.");
                str(JMLanguage.Japanese, "保存されました。\nコンテスト参加の内容作成ページに飛びます。");
            }
        };
        /**
         * Same three texts as Apply27. This is an independent field, and the two can drift apart
         * if only one is edited.
         */
        public static JMString Apply35 = new JMString() {
            {
                str(JMLanguage.Korean, "콘테스트 참가하기");
                str(JMLanguage.English, "Participate in Contest");
                str(JMLanguage.Japanese, "コンテストに参加する");
            }
        };
        public static JMString Apply36 = new JMString() {
            {
                str(JMLanguage.Korean, "이 곡에 대해 설명해 주세요!");
                str(JMLanguage.English, "Describe the song!");
                str(JMLanguage.Japanese, "この録画曲について説明してください。/この録画曲についての説明を入力してください。");
            }
        };
        /**
         * Same three texts as Apply30. This is an independent field, and the two can drift apart
         * if only one is edited.
         */
        public static JMString Apply37 = new JMString() {
            {
                str(JMLanguage.Korean, "목소리 타입");
                str(JMLanguage.English, "Voice type");
                str(JMLanguage.Japanese, "声質");
            }
        };
        public static JMString Apply38 = new JMString() {
            {
                str(JMLanguage.Korean, "다른 사용자에게 본인의 목소리를 설명할 수 있게 타입을 하나 이상 선택해주세요.");
                str(JMLanguage.English, "Please choose more than one voice type to show people your voice type.");
                str(JMLanguage.Japanese, "他のユーザーに自分の声を説明するために、声質を一つ以上選択してください。");
            }
        };
        public static JMString Apply39 = new JMString() {
            {
                // The limit of 3 is written into the text in all three languages and is not tied
                // to any constant here. If the selection limit changes, all three strings need
                // editing.
                str(JMLanguage.Korean, "목소리 타입은 3개까지 선택 가능합니다.");
                str(JMLanguage.English, "You can choose up to 3 voice types.");
                str(JMLanguage.Japanese, "声質は3つまで選ぶことができます。");
            }
        };
        public static JMString Apply40 = new JMString() {
            {
                str(JMLanguage.Korean, "작성중인 정보가 저장되지 않습니다.\n콘테스트에 참가하지 않으시겠습니까?");
                str(JMLanguage.English, "Any entered information does not save automatically.\nAre you sure you do not want to participate?");
                str(JMLanguage.Japanese, "作成中の情報は保存されません。\nコンテスト参加をやめますか？");
            }
        };
        public static JMString Apply41 = new JMString() {
            {
                str(JMLanguage.Korean, "참가하지않음");
                str(JMLanguage.English, "Don’t participate");
                str(JMLanguage.Japanese, "参加しない");
            }
        };
        public static JMString Apply42 = new JMString() {
            {
                str(JMLanguage.Korean, "업로드 완료 후 인코딩이 진행됩니다.");
                str(JMLanguage.English, "After uploading is complete, encoding will proceed.");
                str(JMLanguage.Japanese, "アップロード完了後、エンコーディングされます。");
            }
        };
        /**
         * The _1 suffix adds an entry after Apply42 without shifting the names from Apply43
         * onward.
         */
        public static JMString Apply42_1 = new JMString() {
            {
                str(JMLanguage.Korean, "일시적인 오류로 업로드를 실패했습니다. 다시 시도해주세요.");
                str(JMLanguage.English, "Failure to upload your song due to temporary error. Try agian.");
                str(JMLanguage.Japanese, "一時的なエラーでアップロードを失敗しました。やり直してください。");
            }
        };
        public static JMString Apply43 = new JMString() {
            {
                str(JMLanguage.Korean, "업로드 중");
                str(JMLanguage.English, "Uploading");
                str(JMLanguage.Japanese, "アップロード中");
            }
        };
        public static JMString Apply44 = new JMString() {
            {
                str(JMLanguage.Korean, "알 수 없는 오류가 발생하였습니다.");
                str(JMLanguage.English, "An unknown error has occurred.");
                str(JMLanguage.Japanese, "原因不明のエラーが発生しました。");
            }
        };
        public static JMString Apply45 = new JMString() {
            {
                // The menu path More>My Channel and the 3-4 minute estimate are part of the text.
                // If either changes, all three languages need updating.
                str(JMLanguage.Korean, "인코딩은 3~4분 정도의 시간이 소요됩니다. \n인코딩이 완료된 포스팅은 More>My채널에서 확인이 가능합니다.");
                str(JMLanguage.English, "Encoding will take about 3-4 minutes. \nPostings that have finished encoding can be viewed from More>My Channel");
                str(JMLanguage.Japanese, "エンコーディングは3～4分ほどかかります。\nエンコーディングが完了された投稿は「More > MYチャンネル」からご確認できます。");
            }
        };
        public static JMString Apply46 = new JMString() {
            {
                str(JMLanguage.Korean, "업로드 완료");
                str(JMLanguage.English, "Upload complete");
                str(JMLanguage.Japanese, "アップロード完了");
            }
        };
    }
}
