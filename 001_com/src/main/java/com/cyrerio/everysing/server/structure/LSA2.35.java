package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized message table grouped by screen. Each constant is an anonymous JMString whose instance
 * initializer registers one text per language through str, always in Korean, English, Japanese
 * order. Adding a language means adding a str line to every block. The file holds Hangul, kana and
 * kanji literals plus ’ and …, so javac must read it in the encoding it is saved in, or these
 * texts come out garbled.
 */
public class LSA2
{
    // Sing
    public static class Sing
    {
        /**
         * Sing holds the favorites messages: a confirmation after a song is saved, and a notice
         * shown when no favorite artist exists.
         */
        public static JMString My_Bookmark12 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡이 즐겨찾기에 저장되었습니다.");
                str(JMLanguage.English, "Song has been added to Favorites.");
                str(JMLanguage.Japanese, "お気に入りに保存しました。");
            }
        };

        public static JMString My_Artist1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "선호하는 아티스트가 없습니다.");
                str(JMLanguage.English, "You havn't selected any Favorite Artists yet.");
                str(JMLanguage.Japanese, "お気に入りアーティストがいません。");
            }
        };
    }

    // Song
    public static class Song
    {
        /**
         * Song holds the labels and notices for song settings, recording mode, duets, rankings and
         * video effects.
         */
        public static JMString Setting1 = new JMString()
        {
            {
                // The three %s slots are filled in argument order in every language. Korean and
                // Japanese label the first as composer and the second as lyricist, while English
                // puts both under one "Writers" label. Callers must keep that order and pass
                // exactly three arguments.
                str(JMLanguage.Korean, "작곡 : %s | 작사 : %s | %s");
                str(JMLanguage.English, "Writers : %s | %s | %s");
                str(JMLanguage.Japanese, "作曲 : %s | 作詞 : %s | %s");
            }
        };

        public static JMString Setting2 = new JMString()
        {
            {
                // The text is the same in all three languages, yet each language still gets its
                // own entry, as in Setting3 and Setting13.
                str(JMLanguage.Korean, "M/V");
                str(JMLanguage.English, "M/V");
                str(JMLanguage.Japanese, "M/V");
            }
        };

        public static JMString Setting3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "Amazon");
                str(JMLanguage.English, "Amazon");
                str(JMLanguage.Japanese, "Amazon");
            }
        };

        public static JMString Setting4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "솔로");
                str(JMLanguage.English, "SOLO");
                str(JMLanguage.Japanese, "Solo");
            }
        };

        public static JMString Setting5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "듀엣");
                str(JMLanguage.English, "DUET");
                str(JMLanguage.Japanese, "Duet");
            }
        };

        public static JMString Setting6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "원키");
                str(JMLanguage.English, "Original key");
                str(JMLanguage.Japanese, "原曲キー");
            }
        };

        public static JMString Setting7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "여성키");
                str(JMLanguage.English, "Female key");
                str(JMLanguage.Japanese, "女性キー");
            }
        };

        public static JMString Setting8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "남성키");
                str(JMLanguage.English, "Male key");
                str(JMLanguage.Japanese, "男性キー");
            }
        };

        public static JMString Setting8_1 = new JMString()
        {
            {
                // The fixed ±1 limit is written into the Korean and English text. Setting8_2
                // covers ±3, and Setting8_3 takes any limit as arguments. All three share the same
                // generic Japanese text.
                str(JMLanguage.Korean, "해당 곡의 키 조절은 -1 또는 +1 까지만 지원됩니다.");
                str(JMLanguage.English, "Selected song's key setting only supports -1 or +1.");
                str(JMLanguage.Japanese, "これ以上設定できません。");
            }
        };

        public static JMString Setting8_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡의 키 조절은 -3 또는 +3 까지만 지원됩니다.");
                str(JMLanguage.English, "Selected song's key setting only supports -3 or +3.");
                str(JMLanguage.Japanese, "これ以上設定できません。");
            }
        };

        public static JMString Setting8_3 = new JMString()
        {
            {
                // Both %d take the key limit, minus side first, then plus side. A limit of 2 reads
                // "-2 또는 +2" and "-2 or +2". The Japanese entry has no placeholder and shows the
                // same text for any limit.
                str(JMLanguage.Korean, "해당 곡의 키 조절은 -%d 또는 +%d 까지만 지원됩니다.");
                str(JMLanguage.English, "Selected song's key setting only supports -%d or +%d.");
                str(JMLanguage.Japanese, "これ以上設定できません。");
            }
        };

        public static JMString Setting9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡은 원음만 지원됩니다.");
                str(JMLanguage.English, "Key change is not available for this song.");
                str(JMLanguage.Japanese, "この曲は原曲キーのみ選択可能です。");
            }
        };

        public static JMString Setting10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 곡은 솔로만 지원됩니다.");
                str(JMLanguage.English, "DUET is unavailable for this song.");
                str(JMLanguage.Japanese, "この曲はSoloのみ選択可能です。");
            }
        };

        public static JMString Setting10_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "선택하신 곡은 녹음만 가능합니다.");
                str(JMLanguage.English, "Video recording is unavailable for this song.");
                str(JMLanguage.Japanese, "この曲は録音機能のみご利用いただけます。");
            }
        };

        public static JMString Setting10_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "선택하신 곡은 녹화만 가능합니다.");
                str(JMLanguage.English, "Audio recording is unavailable for this song.");
                str(JMLanguage.Japanese, "この曲は録画機能のみご利用いただけます。");
            }
        };

        public static JMString Setting10_3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "블루투스 연결 중에는 녹음/녹화 곡 저장기능이 지원되지 않습니다.");
                str(JMLanguage.English, "Audio/video recording is not available for devices paired via Bluetooth.");
                str(JMLanguage.Japanese, "Bluetooth連動中は録音/録画曲の保存はできません。");
            }
        };

        public static JMString Setting11 = new JMString()
        {
            {
                str(JMLanguage.Korean, "녹음");
                str(JMLanguage.English, "Audio");
                str(JMLanguage.Japanese, "録音");
            }
        };

        public static JMString Setting12 = new JMString()
        {
            {
                str(JMLanguage.Korean, "녹화");
                str(JMLanguage.English, "Video");
                str(JMLanguage.Japanese, "録画");
            }
        };

        public static JMString Setting13 = new JMString()
        {
            {
                str(JMLanguage.Korean, "OFF");
                str(JMLanguage.English, "OFF");
                str(JMLanguage.Japanese, "OFF");
            }
        };

        public static JMString Setting14 = new JMString()
        {
            {
                str(JMLanguage.Korean, "시작하기");
                str(JMLanguage.English, "Start");
                str(JMLanguage.Japanese, "スタート");
            }
        };

        public static JMString Setting14_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "새로 추가된 기능!");
                str(JMLanguage.English, "New Feature!");
                str(JMLanguage.Japanese, "新しく追加された機能！");
            }
        };

        public static JMString Setting14_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "구간 다시 부르기");
                str(JMLanguage.English, "Re-Sing");
                str(JMLanguage.Japanese, "歌い直し");
            }
        };

        public static JMString Setting14_3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가사를 선택 후 마음에 들지 않는 부분을 다시 불러 보세요!");
                str(JMLanguage.English, "Instead of starting back from the top, you can now Re-Sing to the part that you’d like to try again!");
                // This \n breaks the Japanese text in the middle of a word. The Korean and English
                // entries have no break.
                str(JMLanguage.Japanese, "歌詞を選択し、気になる部分を歌い直\nしましょう！");
            }
        };

        public static JMString Setting14_4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "확인");
                str(JMLanguage.English, "Awesome!");
                str(JMLanguage.Japanese, "確認");
            }
        };

        public static JMString Setting14_5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "현재 가창할 수 없습니다. 나중에 다시 시도해 주세요.");
                str(JMLanguage.English, "Playback error. Please try again later.");
                str(JMLanguage.Japanese, "現在、歌唱できません。もう一度やり直してください。");
            }
        };

        public static JMString Setting14_6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이어마이크를 이용해 녹음 후 편집할 수 있는 기능이 추가되었습니다! \u00a0");
                str(JMLanguage.English, "We have a new feature \"Re-Sing\". You can edit your song after you sing! (To use this feature you must to sing using headphones)");
                str(JMLanguage.Japanese, "イヤーフォンマイクを使って録音後に編集できる機能が追加されました！");
            }
        };

        public static JMString Setting14_7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "노래 부르기");
                str(JMLanguage.English, "Start singing");
                str(JMLanguage.Japanese, "歌ってみよう");
            }
        };

        public static JMString Setting15 = new JMString()
        {
            {
                // The Korean and Japanese entries hard-wrap with \n, while the English one is a
                // single line. Editing one language does not reflow the others.
                str(JMLanguage.Korean, "[원키] 사용시 스타가 불러주는\n가이드 보컬을 사용하실 수 있는 곡입니다!");
                str(JMLanguage.English, "Guide vocals by the artist are available for this song! [Original key only]");
                str(JMLanguage.Japanese, "[原キー] 使用の時は、ガイドボーカルを\n 使用することができる曲です！");
            }
        };

        public static JMString Setting16 = new JMString()
        {
            {
                str(JMLanguage.Korean, "[녹화]시 사용할 수 있는 다양한 영상 필터와 화면 효과가 추가되었습니다.\n 지금 이용해 보세요!");
                // The \n splits all three entries into two lines. The Korean and Japanese ones
                // also keep a space after the break.
                str(JMLanguage.English, "Image filters and effects have been added for [video] recording.\nTry them out now!");
                str(JMLanguage.Japanese, "[録画]の時に使用できる、様々なフィルターとオプションが追加されました。\n 試してみよう！");
            }
        };

        public static JMString Setting17 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이 곡의 TOP 20");
                str(JMLanguage.English, "This Song's Top 20");
                str(JMLanguage.Japanese, "この曲のTOP 20");
            }
        };

        public static JMString Setting18 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가장 먼저 TOP 20에 도전하세요!");
                str(JMLanguage.English, "Be first to be on Top 20");
                str(JMLanguage.Japanese, "誰よりも早くTOP 20に挑戦してみよう！");
            }
        };

        public static JMString Setting19 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이 곡의 BEST 듀엣");
                str(JMLanguage.English, "This Song's Best DUET");
                str(JMLanguage.Japanese, "この曲のBEST Duet");
            }
        };

        public static JMString Setting20 = new JMString()
        {
            {
                str(JMLanguage.Korean, "가장 먼저 듀엣에 참여해주세요!");
                str(JMLanguage.English, "Be the first DUET for this song!");
                str(JMLanguage.Japanese, "誰よりも早くDuetに挑戦してみよう！");
            }
        };

        public static JMString Setting21 = new JMString()
        {
            {
                str(JMLanguage.Korean, "이 곡의 다른 듀엣");
                str(JMLanguage.English, "DUETs for This Song");
                str(JMLanguage.Japanese, "この曲の他のDuet");
            }
        };

        public static JMString Setting22 = new JMString()
        {
            {
                str(JMLanguage.Korean, "다른 듀엣이 아직 없습니다");
                str(JMLanguage.English, "No DUETs yet.");
                str(JMLanguage.Japanese, "他のDuetはまだありません。");
            }
        };

        public static JMString Hot_Duet1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 듀엣");
                str(JMLanguage.English, "Hot DUET");
                str(JMLanguage.Japanese, "人気Duet");
            }
        };

        public static JMString Join_Duet1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "듀엣 참여하기");
                str(JMLanguage.English, "Join DUET");
                str(JMLanguage.Japanese, "Duet参加");
            }
        };

        public static JMString Duet_Option1 = new JMString()
        {
            {
                // There is no placeholder here, so the partner's name is joined outside this text.
                // The Korean and Japanese entries read as a suffix after the name, and the English
                // one as a prefix before it, so where the name goes depends on the language.
                str(JMLanguage.Korean, "님과의 듀엣");
                str(JMLanguage.English, "Your DUET is with");
                str(JMLanguage.Japanese, "さんとのDuet");
            }
        };

        public static JMString Duet_Option2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "해당 듀엣곡은 녹음만 가능합니다.");
                str(JMLanguage.English, "Video recording is unavailable for this DUET song.");
                str(JMLanguage.Japanese, "このDuet曲は録音のみ選択可能です。");
            }
        };

        public static JMString Duet_Option3 = new JMString()
        {
            {
                // Every language has one %s. It sits at the start of the Korean and Japanese text
                // and mid-sentence in English. Duet_Option3_1 follows the same one-argument rule.
                str(JMLanguage.Korean, "%s 만 듀엣 참여 가능합니다.");
                str(JMLanguage.English, "Only %s can join the duet.");
                str(JMLanguage.Japanese, "%sのみDuetが可能です。");
            }
        };

        public static JMString Duet_Option3_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "%s 파트만 참여 가능합니다.");
                str(JMLanguage.English, "Only %s Part is available for this DUET song.");
                str(JMLanguage.Japanese, "%sパートのみ参加できます。");
            }
        };

        public static JMString Filter1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "영상 효과 설정");
                str(JMLanguage.English, "Special Effects");
                str(JMLanguage.Japanese, "動画の効果設定");
            }
        };

        public static JMString Filter1_1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "얼굴을 인식합니다.");
                str(JMLanguage.English, "Recognizing faces…");
                str(JMLanguage.Japanese, "顔を認識します！");
            }
        };

        public static JMString Filter1_2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "최근 이용한 효과가 노출 됩니다.");
                str(JMLanguage.English, "Your recent effects are shown here.");
                str(JMLanguage.Japanese, "最近使った効果が表示されます。");
            }
        };

        public static JMString Filter2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "필터");
                str(JMLanguage.English, "Filters");
                str(JMLanguage.Japanese, "フィルター");
            }
        };

        public static JMString Filter3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "라이브스티커");
                str(JMLanguage.English, "Live Stickers");
                str(JMLanguage.Japanese, "ステッカー");
            }
        };
    }
}
