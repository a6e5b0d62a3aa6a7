package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Localized string fields for search banners, highlights, chart labels and karaoke menu
 * entries, grouped in the nested Sign and Sing holders.
 */
public class LSA2 {

    /**
     * Holder for banner and highlight texts. Its static fields are created in declaration order
     * when the class is first initialized. No field here reads another, so the order of
     * declarations can change freely.
     */
    public static class Sign
    {
        /**
         * Each field is an anonymous JMString subclass. Its instance initializer calls str once
         * per language while the object is being built. So all three texts are present as soon as
         * Sign is initialized, which happens the first time one of its static fields is used.
         */
        public static JMString SearchBanner4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "소녀시대의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of GIRLS' GENERATION's song!");
                str(JMLanguage.Japanese, "少女時代のコンサートver.を歌ってみよう！");
            }
        };

        /**
         * Every entry in both holders sets Korean, English and Japanese, one str call each. Added
         * entries should set the same three languages so that none of them ends up without text
         * for the entry.
         */
        public static JMString SearchBanner5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "샤이니의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of SHINee's song!");
                str(JMLanguage.Japanese, "SHINeeのコンサートバージョン曲を歌ってみよう！");
            }
        };

        public static JMString SearchBanner6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EXO의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of EXO's song!");
                str(JMLanguage.Japanese, "EXOのコンサートver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EXO-CBX의 라이브 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the live version of EXO-CBX's song!");
                str(JMLanguage.Japanese, "EXO-CBXのライブver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "레드벨벳의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of Red Velvet's song!");
                str(JMLanguage.Japanese, "Red Velvetのコンサートver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "레드벨벳의 라이브 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the live version of Red Velvet's song!");
                str(JMLanguage.Japanese, "Red Velvetのライブver.を歌ってみよう！");
            }
        };

        /**
         * The artist name here contains parentheses, not a format specifier. The text is stored
         * exactly as written, and no argument is expected for this entry.
         */
        public static JMString SearchBanner10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "f(x)의 콘서트 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the concert version of f(x)'s song!");
                str(JMLanguage.Japanese, "f(x)のコンサートver.を歌ってみよう！");
            }
        };

        public static JMString SearchBanner11 = new JMString()
        {
            {
                str(JMLanguage.Korean, "f(x)의 라이브 버전 곡을 불러보세요!");
                str(JMLanguage.English, "Sing the live version of f(x)'s song!");
                str(JMLanguage.Japanese, "f(x)のライブver.を歌ってみよう！");
            }
        };

        public static JMString Highlight1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "급상승 하이라이트");
                str(JMLanguage.English, "Hot Highlights");
                str(JMLanguage.Japanese, "急上昇ハイライト");
            }
        };

        public static JMString Highlight2 = new JMString()
        {
            {
                // The three texts are separate copies written for each language rather than
                // word-for-word translations. Changing one does not change the others.
                str(JMLanguage.Korean, "짧고 굵게!");
                str(JMLanguage.English, "Let's Sing Song");
                str(JMLanguage.Japanese, "インパクトでサビだけ！");
            }
        };

        public static JMString Highlight3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 하이라이트 부르러 고고!!");
                str(JMLanguage.English, "Our Best Highlights!");
                str(JMLanguage.Japanese, "人気ハイライトを歌おう！");
            }
        };

        public static JMString Highlight4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "하이라이트");
                str(JMLanguage.English, "Highlights");
                str(JMLanguage.Japanese, "ハイライト");
            }
        };

        public static JMString Highlight5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "전곡 부르기");
                str(JMLanguage.English, "Sing Full Song");
                str(JMLanguage.Japanese, "フルで歌う");
            }
        };

        public static JMString Highlight6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "하이라이트 부르기");
                str(JMLanguage.English, "Sing Song Highlights");
                str(JMLanguage.Japanese, "ハイライトで歌う");
            }
        };

        public static JMString Highlight7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "노래 부르기");
                str(JMLanguage.English, "Sing");
                str(JMLanguage.Japanese, "歌う");
            }
        };

        public static JMString Highlight8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 하이라이트");
                str(JMLanguage.English, "Best Highlights");
                str(JMLanguage.Japanese, "人気ハイライト");
            }
        };

        public static JMString Highlight9 = new JMString()
        {
            {
                str(JMLanguage.Korean, "추천 하이라이트");
                str(JMLanguage.English, "Recommended Highlights");
                str(JMLanguage.Japanese, "おすすめのハイライト");
            }
        };
    }

    /**
     * Holder for karaoke menu, chart, genre, duet and personal page texts. Like Sign, it is
     * initialized separately from the outer class, so using only Sign does not build these fields.
     */
    public static class Sing
    {
        /**
         * The text is identical in all three languages, but each language still gets its own str
         * call. A later translation for one language then changes only that call.
         */
        public static JMString MR1 = new JMString()
        {
            {
                str(JMLanguage.Korean, "SING");
                str(JMLanguage.English, "SING");
                str(JMLanguage.Japanese, "SING");
            }
        };

        public static JMString MR2 = new JMString()
        {
            {
                str(JMLanguage.Korean, "반주음");
                str(JMLanguage.English, "Songs");
                str(JMLanguage.Japanese, "Song");
            }
        };

        public static JMString MR3 = new JMString()
        {
            {
                str(JMLanguage.Korean, "최신 곡");
                str(JMLanguage.English, "New Releases");
                str(JMLanguage.Japanese, "最新曲");
            }
        };

        public static JMString MR4 = new JMString()
        {
            {
                str(JMLanguage.Korean, "인기 차트");
                str(JMLanguage.English, "HOT Chart");
                str(JMLanguage.Japanese, "人気チャート");
            }
        };

        public static JMString MR5 = new JMString()
        {
            {
                str(JMLanguage.Korean, "HIT");
                str(JMLanguage.English, "HIT");
                str(JMLanguage.Japanese, "HIT");
            }
        };

        public static JMString MR6 = new JMString()
        {
            {
                str(JMLanguage.Korean, "HOT");
                str(JMLanguage.English, "HOT");
                str(JMLanguage.Japanese, "HOT");
            }
        };

        public static JMString MR7 = new JMString()
        {
            {
                str(JMLanguage.Korean, "EVENT");
                str(JMLanguage.English, "EVENT");
                str(JMLanguage.Japanese, "EVNET");
            }
        };

        public static JMString MR8 = new JMString()
        {
            {
                str(JMLanguage.Korean, "파트제공");
                str(JMLanguage.English, "DUET Available");
                str(JMLanguage.Japanese, "パート提供");
            }
        };

        public static JMString MR9 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "추천 테마");
                    str(JMLanguage.English, "Recommended Themes");
                    str(JMLanguage.Japanese, "おすすめのテーマ");
                }
            };

        /**
         * Takes one string argument through %s in every language. With "ABC" the texts read "ABC
         * 곡", "ABC Songs" and "ABC 曲". A literal percent sign added to any translation has to be
         * written as %% so it is not read as a second specifier.
         */
        public static JMString MR10 = new JMString()
        {
            {
                str(JMLanguage.Korean, "%s 곡");
                str(JMLanguage.English, "%s Songs");
                str(JMLanguage.Japanese, "%s 曲");
            }
        };

        public static JMString MR11 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "아티스트 별");
                    str(JMLanguage.English, "By Artist");
                    str(JMLanguage.Japanese, "歌手別");
                }
            };

        public static JMString MR12 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "장르 별");
                    str(JMLanguage.English, "By Genre");
                    str(JMLanguage.Japanese, "ジャンル別");
                }
            };

        public static JMString MR13 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "가창 수");
                    str(JMLanguage.English, "Plays");
                    str(JMLanguage.Japanese, "歌唱数");
                }
            };

        public static JMString MR14 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "인기 UGC 반주음");
                    str(JMLanguage.English, "Hot UGC Tracks");
                    str(JMLanguage.Japanese, "人気UGC伴奏音");
                }
            };

        public static JMString MR15 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "UGC 반주음");
                    str(JMLanguage.English, "UGC Tracks");
                    str(JMLanguage.Japanese, "UGC伴奏音");
                }
            };

        public static JMString MR16 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "사용자가 직접 업로드한 반주음 입니다.");
                    str(JMLanguage.English, "UGC? It's a track that users uploaded.");
                    str(JMLanguage.Japanese, "ユーザーが直接アップロードした伴奏音です。");
                }
            };

        public static JMString Popular_Chart1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "전체");
                    str(JMLanguage.English, "All");
                    str(JMLanguage.Japanese, "すべて");
                }
            };

        /**
         * The Japanese text shows the filter dimensions (gender/age), while the Korean and English
         * texts are short titles. The languages differ in wording, so each has to be edited
         * separately.
         */
        public static JMString Popular_Chart2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "맞춤 차트");
                    str(JMLanguage.English, "For you");
                    str(JMLanguage.Japanese, "性別/年齢別");
                }
            };

        /**
         * Each translation has exactly one %d, so one integer argument fits every language. The
         * number is the age decade itself: with 20 the texts read "20대 남성", "Male in 20s" and
         * "20代の男性". Under java.util.Formatter rules, %d accepts only an integer, so a String
         * argument fails at format time instead of printing.
         */
        public static JMString Popular_Chart3 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "%d대 남성");
                    str(JMLanguage.English, "Male in %ds");
                    str(JMLanguage.Japanese, "%d代の男性");
                }
            };

        /**
         * Same argument rule as Popular_Chart3: one integer decade per language. For example, 30
         * gives "30대 여성", "Female in 30s" and "30代の女性". If the placeholder is dropped or a second
         * one is added in one language only, that language no longer matches the shared argument
         * list.
         */
        public static JMString Popular_Chart4 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "%d대 여성");
                    str(JMLanguage.English, "Female in %ds");
                    str(JMLanguage.Japanese, "%d代の女性");
                }
            };

        public static JMString Popular_Chart5 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "성별");
                    str(JMLanguage.English, "Gender");
                    str(JMLanguage.Japanese, "性別");
                }
            };

        public static JMString Popular_Chart6 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "남성");
                    str(JMLanguage.English, "Male");
                    str(JMLanguage.Japanese, "男性");
                }
            };

        public static JMString Popular_Chart7 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "여성");
                    str(JMLanguage.English, "Female");
                    str(JMLanguage.Japanese, "女性");
                }
            };

        public static JMString Popular_Chart8 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "연령별");
                    str(JMLanguage.English, "By age");
                    str(JMLanguage.Japanese, "年代別");
                }
            };

        /**
         * Bare decade label built from the same single %d. For example, 40 gives "40대", "40s" and
         * "40代". The English text is just "%ds", so a suffix that starts with a letter the
         * Formatter reads as a flag or width would change the conversion.
         */
        public static JMString Popular_Chart9 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "%d대");
                    str(JMLanguage.English, "%ds");
                    str(JMLanguage.Japanese, "%d代");
                }
            };

        public static JMString Popular_Chart10 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "적용");
                    str(JMLanguage.English, "Apply");
                    str(JMLanguage.Japanese, "OK");
                }
            };

        public static JMString Theme1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "테마 별");
                    str(JMLanguage.English, "By Themes");
                    str(JMLanguage.Japanese, "テーマ別");
                }
            };

        /**
         * One %s per language, placed before or after the fixed word as each language needs. Only
         * the count and type of specifiers must stay the same across languages; their position in
         * the sentence may differ.
         */
        public static JMString Artist1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "팬 %s");
                    str(JMLanguage.English, "Fan %s");
                    str(JMLanguage.Japanese, "ファン %s");
                }
            };

        public static JMString Genre1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "인기순");
                    str(JMLanguage.English, "By Popularity");
                    str(JMLanguage.Japanese, "人気順");
                }
            };

        public static JMString Genre2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "최신순");
                    str(JMLanguage.English, "By Date");
                    str(JMLanguage.Japanese, "最新順");
                }
            };

        public static JMString Duet1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "듀엣 참여");
                    str(JMLanguage.English, "Join DUET");
                    str(JMLanguage.Japanese, "Duet");

                }
            };

        /**
         * Same text in every language, registered once per language like the other entries.
         */
        public static JMString Duet2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "Sing with Stars");
                    str(JMLanguage.English, "Sing with Stars");
                    str(JMLanguage.Japanese, "Sing with Stars");

                }
            };

        public static JMString Duet3 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "매거진 보기");
                    str(JMLanguage.English, "Magazines");
                    str(JMLanguage.Japanese, "マガジンを見る");
                }
            };

        public static JMString Duet4 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "듀엣 참여해봐요");
                    str(JMLanguage.English, "Will you be my DUET?");
                    str(JMLanguage.Japanese, "Duetしてみよう！");

                }
            };

        public static JMString Duet5 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "판듀 진행중");
                    str(JMLanguage.English, "Apply Now");
                    str(JMLanguage.Japanese, "Fantastic Duoに参加中");

                }
            };

        public static JMString My1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "노래방 모드로 끊김 없이 노래하세요!");
                    str(JMLanguage.English, "Sing songs non-stop in karaoke mode!");
                    str(JMLanguage.Japanese, "カラオケモードで最後まで歌おう");
                }
            };

        public static JMString My2 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "노래방 플레이어");
                    str(JMLanguage.English, "Karaoke Player");
                    str(JMLanguage.Japanese, "カラオケプレーヤー");
                }
            };

        public static JMString My2_1 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "내 노래");
                    str(JMLanguage.English, "My Songs");
                    str(JMLanguage.Japanese, "MY Song");
                }
            };

        public static JMString My3 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "최근 부른 곡");
                    str(JMLanguage.English, "Recent Songs");
                    str(JMLanguage.Japanese, "最近再生した曲");

                }
            };

        /**
         * The embedded \n splits the message into two lines in all three languages. Keep it in
         * every translation so the texts wrap the same way wherever the entry is shown.
         */
        public static JMString My4 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "최근 부른 곡이 없습니다. \n원하는 곡을 재생하여 신나게 불러보세요!");
                    str(JMLanguage.English, "You haven't sung in a while. \nSing your favorite song now!");
                    str(JMLanguage.Japanese, "最近再生した曲はありません。\n好きな曲を再生して盛り上がろう！");

                }
            };

        public static JMString My5 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "추천 곡");
                    str(JMLanguage.English, "Recommended Songs");
                    str(JMLanguage.Japanese, "おすすめの曲");

                }
            };

        public static JMString My6 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "선호하는 아티스트의 곡을 선별했어요!");
                    str(JMLanguage.English, "Songs by Your Favorite Artists");
                    str(JMLanguage.Japanese, "好きなアーティストの曲を選曲しました！");
                }
            };

        public static JMString My7 = new JMString()
            {
                {
                    str(JMLanguage.Korean, "한 달간 자주 부른 장르의 곡을 선별했어요!");
                    str(JMLanguage.English, "Songs of Your Favorite Genre");
                    str(JMLanguage.Japanese, "１か月間よく歌ったジャンルの曲を選曲しました！");
                }
            };
    }
}
