package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each field holds one text for each of Korean, English and Japanese, set by the str calls in its
 * block. The fields are public, static and not final, so any code can replace a whole JMString
 * object. The texts inside are set once, when Song is first initialized.
 */
public class LSA2
{
    // Localized message fields for solo scoring feedback, duet results, the mixing studio and
    // punch-in re-singing.
    public static class Song
    {
        // "Singing too quietly, sing more powerfully!"
        public static JMString Point_Solo9 = new JMString()
        {{
                // The double braces make an anonymous subclass of JMString. Its instance
                // initializer runs these str calls right after the JMString constructor, so all
                // three languages are set before the field is assigned. Adding a language means
                // adding one str line to every block. A block without that line registers no text
                // for that language here.
                str(JMLanguage.Korean,     "멋진 목소리로 조금만 더 크게~ ^^");
                str(JMLanguage.English,    "We can't hear you! \nTry singing a bit louder!");
                str(JMLanguage.Japanese,   "素敵な歌声だからもっと大きく!");
            }};

        // "Too quiet!"
        public static JMString Point_Solo10 = new JMString()
        {{
                str(JMLanguage.Korean,     "땡~♬ 목소리가 너무 작아요");
                str(JMLanguage.English,    "Too quiet!");
                str(JMLanguage.Japanese,   "おなかから声だして♪");
            }};

        // "We can't hear you!"
        public static JMString Point_Solo11 = new JMString()
        {{
                str(JMLanguage.Korean,     "아무 것도 안들리싱!");
                str(JMLanguage.English,    "We can't hear you!");
                str(JMLanguage.Japanese,   "もっとマイクに近づいて＾＾");
            }};

        // "Too short!"
        public static JMString Point_Solo12 = new JMString()
        {{
                str(JMLanguage.Korean,     "너무 짧게 부르셨군요");
                str(JMLanguage.English,    "Too short!");
                str(JMLanguage.Japanese,   "短すぎますよ、もっと歌って♪");
            }};

        // "Let us hear a bit more of you!"
        public static JMString Point_Solo13 = new JMString()
        {{
                str(JMLanguage.Korean,     "당신의 목소리를 더 길게 듣고 싶어요~");
                str(JMLanguage.English,    "Let us hear a bit more!");
                str(JMLanguage.Japanese,   "あなたの歌声がもっと聞きたいな～");
            }};

        // "Aw... too short!"
        public static JMString Point_Solo14 = new JMString()
        {{
                str(JMLanguage.Korean,     "에이~ 너무 짧아요!");
                // The English text uses the single ellipsis character … rather than three periods,
                // as do the other English ellipses in this class.
                str(JMLanguage.English,    "Aw… too short!");
                str(JMLanguage.Japanese,   "えー短すぎます!");
            }};

        // "Show us what you got!"
        public static JMString Point_Solo15 = new JMString()
        {{
                str(JMLanguage.Korean,     "당신의 실력을 보여주세요!");
                str(JMLanguage.English,    "Show us what you got!");
                str(JMLanguage.Japanese,   "あなたの実力を見せて下さい!");
            }};

        // "Are you nervous? Don't be!"
        public static JMString Point_Solo16 = new JMString()
        {{
                str(JMLanguage.Korean,     "많이 긴장하셨나 봐요!");
                str(JMLanguage.English,    "Are you nervous? Don't be!");
                str(JMLanguage.Japanese,   "緊張していますか？");
            }};

        // "Better luck next time!"
        public static JMString Point_Solo17 = new JMString()
        {{
                str(JMLanguage.Korean,     "앗! 다음엔 더 잘할 거예요!");
                str(JMLanguage.English,    "Better luck next time!");
                str(JMLanguage.Japanese,   "次はもっと上手に歌えますよ!");
            }};

        // "Remember, confidence is the most important thing in singing!"
        public static JMString Point_Solo18 = new JMString()
        {{
                str(JMLanguage.Korean,     "잘 부르기 보단 자신감이 중요해요!");
                str(JMLanguage.English,    "Remember, confidence is the most important thing in singing!");
                str(JMLanguage.Japanese,   "張り切って歌いましょう!");
            }};

        // "That was pretty good! Wanna try again?"
        public static JMString Point_Solo19 = new JMString()
        {{
                str(JMLanguage.Korean,     "조금만 더 신나게 sing! sing!");
                str(JMLanguage.English,    "That was pretty good! Wanna try again?");
                str(JMLanguage.Japanese,   "もっと楽しんでSing! Sing!");
            }};

        // "You can do this! Give us one more!"
        public static JMString Point_Solo20 = new JMString()
        {{
                str(JMLanguage.Korean,     "아자! 다시 한번 용기를 내서 Let's sing~!");
                str(JMLanguage.English,    "You can do this! Give us one more!");
                str(JMLanguage.Japanese,   "もう一度勇気を出して!!");
            }};

        // "Cheer up! We know there's more to you!"
        public static JMString Point_Solo21 = new JMString()
        {{
                str(JMLanguage.Korean,     "힘 내세요! 아직 실망하긴 일러요");
                str(JMLanguage.English,    "Cheer up! We know there's more to you!");
                str(JMLanguage.Japanese,   "頑張って! まだまだ、いけますよ～");
            }};

        // "We know you can do better!"
        public static JMString Point_Solo22 = new JMString()
        {{
                // The \n is a line break stored inside the text, and the space after it is kept,
                // so the second line starts with a space. The Korean and Japanese texts break at
                // different points, and the English text has no break.
                str(JMLanguage.Korean,     "믿고 싶지 않아요~ \n 진짜 실력을 보여주세요!");
                str(JMLanguage.English,    "We know you can do better!");
                str(JMLanguage.Japanese,   "もっとできる!\n才能を発揮して＾＾");
            }};

        // "Let's just say that was a practice run... Now for the real thing!"
        public static JMString Point_Solo23 = new JMString()
        {{
                str(JMLanguage.Korean,     "당황 하지 말고 다시 한번 Sing!");
                str(JMLanguage.English,    "Let's just say that was a practice run… Now for the real thing!");
                str(JMLanguage.Japanese,   "緊張しないで、もう一度！");
            }};

        // "Don't forget to breathe!"
        public static JMString Point_Solo24 = new JMString()
        {{
                str(JMLanguage.Korean,     "중요한 것은 공기반! 소리반!");
                str(JMLanguage.English,    "Don't forget to breathe!");
                str(JMLanguage.Japanese,   "大事なのは音を感じること!");
            }};

        // "This is where it all begins!"
        public static JMString Point_Solo25 = new JMString()
        {{
                str(JMLanguage.Korean,     "여기가 바로 당신의 데뷔무대!!");
                str(JMLanguage.English,    "This is where it all begins!");
                str(JMLanguage.Japanese,   "ここがあなたのステージ!");
            }};

        // "Almost! You'll slay it next time!"
        public static JMString Point_Solo26 = new JMString()
        {{
                str(JMLanguage.Korean,     "아까워요~ \n 다시 한번 고고 sing!");
                str(JMLanguage.English,    "Almost! You'll slay it next time!");
                str(JMLanguage.Japanese,   "惜しい! \n もう一度GO! GO! Sing!");
            }};

        // "You're really good!"
        public static JMString Point_Solo27 = new JMString()
        {{
                str(JMLanguage.Korean,     "노래 좀 하시는군요~! ^^");
                str(JMLanguage.English,    "You're really good!");
                str(JMLanguage.Japanese,   "素敵な歌声ですね~^^");
            }};

        // "You're so close to the top!"
        public static JMString Point_Solo28 = new JMString()
        {{
                str(JMLanguage.Korean,     "고지가 눈 앞에!!");
                str(JMLanguage.English,    "You're so close to the top!");
                str(JMLanguage.Japanese,   "高得点まであと一歩!");
            }};

        // "That was some seriously good singing! Now for the finale!"
        public static JMString Point_Solo29 = new JMString()
        {{
                // The 100 is fixed text, not a format slot, so no score value is inserted into
                // this message. The Japanese text writes it with full-width digits.
                str(JMLanguage.Korean,     "좋아요~ 이 기세 그대로 100점까지!");
                str(JMLanguage.English,    "That was some seriously good singing! Now for the finale!");
                str(JMLanguage.Japanese,   "いいですね～このまま１００点まで!");
            }};

        // "Are you sure you're not a pro? Cuz that was perfect!"
        public static JMString Point_Solo30 = new JMString()
        {{
                str(JMLanguage.Korean,     "와우, 가수가 나타났다!!");
                str(JMLanguage.English,    "Are you sure you're not a pro? Cuz that was perfect!");
                str(JMLanguage.Japanese,   "ワオ!! ウマすぎ!!");
            }};

        // "Simply the best!"
        public static JMString Point_Solo31 = new JMString()
        {{
                str(JMLanguage.Korean,     "최고예요!");
                str(JMLanguage.English,    "Simply the best!");
                str(JMLanguage.Japanese,   "最高!!!");
            }};

        // "A++! No words needed!"
        public static JMString Point_Solo32 = new JMString()
        {{
                str(JMLanguage.Korean,     "A++! 말이 필요없네요!");
                str(JMLanguage.English,    "A++! No words needed!");
                str(JMLanguage.Japanese,   "☆３つ!! 感動して言葉がでません!");
            }};

        // "That was great!"
        public static JMString Point_Solo33 = new JMString()
        {{
                str(JMLanguage.Korean,     "멋진 노래였어요.");
                str(JMLanguage.English,    "That was great!");
                str(JMLanguage.Japanese,   "素敵な歌でした。");
            }};

        // "I'm not easily moved… but your voice moved me!"
        public static JMString Point_Solo34 = new JMString()
        {{
                str(JMLanguage.Korean,     "당신의 실력에 감동 받았어요.");
                str(JMLanguage.English,    "I'm not easily moved… but your voice moved me!");
                str(JMLanguage.Japanese,   "あなたの実力に感動させられました。");
            }};

        // "Awesome! Good stuff!"
        public static JMString Point_Solo35 = new JMString()
        {{
                str(JMLanguage.Korean,     "좋아요! 훌륭해요!");
                str(JMLanguage.English,    "Awesome! Good stuff!");
                str(JMLanguage.Japanese,   "いいですね～すごい!!!");
            }};

        // Duet result
        public static JMString Point_Duet1 = new JMString()
        {{
                str(JMLanguage.Korean,     "미리 보기 & 업로드");
                str(JMLanguage.English,    "Preview & Upload");
                str(JMLanguage.Japanese,   "プレビュー＆アップロード");
            }};

        // Duet result
        public static JMString Point_Duet2 = new JMString()
        {{
                str(JMLanguage.Korean,     "참여파트");
                str(JMLanguage.English,    "Part sung");
                str(JMLanguage.Japanese,   "参加パート");
            }};

        // Duet result
        public static JMString Point_Duet3 = new JMString()
        {{
                str(JMLanguage.Korean,     "멋진 노래였어요!");
                str(JMLanguage.English,    "It was a great song!");
                str(JMLanguage.Japanese,   "素敵な歌声でした！");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio1 = new JMString()
        {{
                // The Japanese entry is the English wording. The same is true for most of the
                // Mixing Studio labels below.
                str(JMLanguage.Korean,		"믹싱 스튜디오");
                str(JMLanguage.English, 	"Mixing Studio");
                str(JMLanguage.Japanese, 	"Mixing Studio");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio2 = new JMString()
        {{
                str(JMLanguage.Korean,		"다음");
                str(JMLanguage.English, 	"Next");
                str(JMLanguage.Japanese, 	"次へ");
            }};

        // Mixing Studio Depending on Part
        public static JMString Mixing_Studio3 = new JMString()
        {{
                // This pattern has two %s slots, filled in order. Every language must keep exactly
                // two slots in the same order, because the same arguments are passed whichever
                // language is shown. For example, the arguments "A" and "B" give "A | B part" in
                // English.
                str(JMLanguage.Korean,		"%s | %s 파트");
                str(JMLanguage.English, 	"%s | %s part");
                str(JMLanguage.Japanese, 	"%s | %s パート");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio4 = new JMString()
        {{
                // Every language takes two integer arguments, in the same order. With 3 and 7, the
                // Korean and Japanese texts read "3:7".
                str(JMLanguage.Korean,		"%d:%d");
                str(JMLanguage.English, 	"%d%d");
                str(JMLanguage.Japanese, 	"%d:%d");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio5 = new JMString()
        {{
                str(JMLanguage.Korean,		"믹싱");
                str(JMLanguage.English, 	"Mixing");
                str(JMLanguage.Japanese, 	"Mixing");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio6 = new JMString()
        {{
                str(JMLanguage.Korean,		"에코 리버브 효과");
                str(JMLanguage.English, 	"Echo/reverb effect");
                str(JMLanguage.Japanese, 	"Echo/Reverb Effect");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio7 = new JMString()
        {{
                str(JMLanguage.Korean,		"설정 초기화");
                str(JMLanguage.English, 	"Reset Settings");
                str(JMLanguage.Japanese, 	"設定初期化");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio8 = new JMString()
        {{
                str(JMLanguage.Korean,		"딜레이 레벨");
                str(JMLanguage.English, 	"Delay Level");
                str(JMLanguage.Japanese, 	"Delay Level");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio9 = new JMString()
        {{
                str(JMLanguage.Korean,		"딜레이 타임");
                str(JMLanguage.English, 	"Delay Time");
                str(JMLanguage.Japanese, 	"Delay Time");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio10 = new JMString()
        {{
                str(JMLanguage.Korean,		"리버브 레벨");
                str(JMLanguage.English, 	"Reverb Level");
                str(JMLanguage.Japanese, 	"Reverb Level");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio11 = new JMString()
        {{
                str(JMLanguage.Korean,		"리버브 공간 크기");
                str(JMLanguage.English, 	"Reverb Space Size");
                str(JMLanguage.Japanese, 	"Reverb Space Size");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio12 = new JMString()
        {{
                str(JMLanguage.Korean,		"랜덤 반사음");
                str(JMLanguage.English, 	"Random Reflection");
                str(JMLanguage.Japanese, 	"Random Reflection");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio13 = new JMString()
        {{
                str(JMLanguage.Korean,		"목소리 볼륨 조절");
                str(JMLanguage.English, 	"Vocal volume control");
                str(JMLanguage.Japanese, 	"Vocal Volume Control");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14 = new JMString()
        {{
                str(JMLanguage.Korean,		"목소리 싱크 조절");
                str(JMLanguage.English, 	"Vocal sync control");
                str(JMLanguage.Japanese, 	"Vocal Sync Control");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_1 = new JMString()
        {{
                str(JMLanguage.Korean,		"녹음 목소리 싱크 조절");
                str(JMLanguage.English, 	"Adjust Voice Sync (Audio)");
                str(JMLanguage.Japanese, 	"Adjust Voice Sync (Audio)");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_2 = new JMString()
        {{
                str(JMLanguage.Korean,		"녹화 목소리 싱크 조절");
                str(JMLanguage.English, 	"Adjust Voice Sync (Video)");
                str(JMLanguage.Japanese, 	"Adjust Voice Sync (Video)");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_3 = new JMString()
        {{
                // "ON" is left in Latin letters in all three texts.
                str(JMLanguage.Korean,		"※ 반주음이 들리지 않을 땐 ON으로 변경하세요.");
                str(JMLanguage.English, 	"※ If you can not hear the accompaniment, please change to ON.");
                str(JMLanguage.Japanese, 	"※ 伴奏音が聞こえない場合はONにしてください。");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio14_4 = new JMString()
        {{
                str(JMLanguage.Korean,		"반주음");
                str(JMLanguage.English, 	"Accompaniment");
                str(JMLanguage.Japanese, 	"伴奏音");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio15 = new JMString()
        {{
                str(JMLanguage.Korean,		"믹싱 중인 곡을 저장하지 않고 종료하시겠습니까?");
                str(JMLanguage.English, 	"Your song is not saved. Do you want to quit without saving?");
                str(JMLanguage.Japanese, 	"Mixing中の曲を保存せずに終了しますか？");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio16 = new JMString()
        {{
                str(JMLanguage.Korean,		"종료");
                str(JMLanguage.English, 	"Quit");
                str(JMLanguage.Japanese, 	"終了");
            }};

        // Mixing Studio
        public static JMString Mixing_Studio16_1 = new JMString()
        {{
                // Only the Korean and Japanese texts contain a line break here; the English text
                // is a single line.
                str(JMLanguage.Korean,		"친구들이 방문할 수 있는 [My 채널]에\n내가 부른 노래를 업로드해보세요.");
                str(JMLanguage.English, 	"Upload your recordings to [My Channel] and show off your talents!");
                str(JMLanguage.Japanese, 	"友達にも見せられる[Myチャンネル]に \n歌った曲をアップロードしてみよう。");
            }};

        // Punch In / Punch Out
        public static JMString Punch_in_out1 = new JMString()
        {{
                str(JMLanguage.Korean,		"구간 다시 부르기");
                str(JMLanguage.English, 	"Re-Sing");
                str(JMLanguage.Japanese, 	"部分歌い直し");
            }};
    }

}
