/*
 * Holds server-side localized display strings, each a JMString built by double-brace
 * initialization: an anonymous subclass whose instance initializer calls str once per language,
 * passing a JMLanguage with its text. The strings are grouped by screen or feature into static
 * nested classes. Each field is created when its nested class is first loaded, so no setup call is
 * needed before one is read. Several texts carry numbered placeholders such as {0} and {1}, which
 * are filled by whatever formats them. Which languages are given varies from group to group and
 * sometimes from entry to entry.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSW {
    /**
     * Returns its argument unchanged and does no lookup or translation, so a null argument comes
     * back as null.
     */
    public static String u(String localized) {
        return localized;
    }

    /**
     * Generic text not tied to one feature; its entry lists all five languages used in this class:
     * English, Korean, Thai, Chinese and Japanese.
     */
    public static class Basic {
        public static JMString DownloadEverysing = new JMString() {
            {
                str(JMLanguage.English, "Download everysing App for Free!");
                str(JMLanguage.Korean, "에브리싱 앱 무료 다운로드 받기");
                str(JMLanguage.Thai, "ดาวน์โหลดแอพeverysingฟรี");
                str(JMLanguage.Chinese, "everysing免费下载");
                str(JMLanguage.Japanese, "everysing App 無料ダウンロード");
            }
        };
    }

    public static class Channel {
        /**
         * Takes two values, {0} then {1}. Thai puts {0} after its word for channel while the other
         * languages put it first, so where the name appears is left to each template rather than
         * to string concatenation.
         */
        public static JMString SomeonesChannel = new JMString() {
            {
                str(JMLanguage.English, "{0}’s Channel - {1}");
                str(JMLanguage.Korean, "{0}님의 채널 - {1}");
                str(JMLanguage.Thai, "Channel ของ {0} - {1}");
                str(JMLanguage.Chinese, "{0}的频道- {1}");
                str(JMLanguage.Japanese, "{0}さんのチャンネル - {1}");
            }
        };

        /**
         * The same wording as SomeonesChannel with the " - {1}" tail dropped, so it takes only the
         * single value {0}.
         */
        public static JMString SomeonesChannelNoSong = new JMString() {
            {
                str(JMLanguage.English, "{0}’s Channel");
                str(JMLanguage.Korean, "{0}님의 채널");
                str(JMLanguage.Thai, "Channel ของ {0}");
                str(JMLanguage.Chinese, "{0}的频道");
                str(JMLanguage.Japanese, "{0}さんのチャンネル");
            }
        };

        /**
         * Unlike its neighbours it has no placeholder. Each translation starts mid-phrase, as with
         * English "s other video" or Korean starting with the honorific ending, so the text reads
         * as a tail placed right after a name rather than as a template.
         */
        public static JMString ClickToWatchMoreVideos = new JMString() {
            {
                str(JMLanguage.English, "s other video");
                str(JMLanguage.Korean, "님의 다른 동영상");
                str(JMLanguage.Thai, "วีดีโอของคุณ");
                str(JMLanguage.Chinese, "的其他视频");
                str(JMLanguage.Japanese, "さんの他のムービー");
            }
        };

        public static JMString ReadyForServiceVideo = new JMString() {
            {
                str(JMLanguage.Korean, "동영상을 서비스하기 위해 준비 중입니다.");
                str(JMLanguage.Thai, "อยู่ในระหว่างการเตรียมการให้บริการวีดีโอ");
                str(JMLanguage.Chinese, "视频正在准备中");
                str(JMLanguage.Japanese, "ムービーサービスの準備中です");
            }
        };

        public static JMString WaitAMoment = new JMString() {
            {
                str(JMLanguage.English, "Wait a minute please.");
                str(JMLanguage.Korean, "잠시만 기다려주세요.");
                str(JMLanguage.Thai, "โปรดรอสักครู่");
                str(JMLanguage.Chinese, "请稍等");
                str(JMLanguage.Japanese, "しばらくお待ちください");
            }
        };

        /**
         * Takes two values in the same order, {0} before {1}, in every language, so the arguments
         * are passed identically whichever language is chosen.
         */
        public static JMString ShareTitle = new JMString() {
            {
                str(JMLanguage.English, "Listen to {0}’s ‘{1}’ from everysing now. Smart Karaoke everysing!");
                str(JMLanguage.Korean, "에브리싱에서 ‘{0}’ 님의 ‘{1}’ 를 감상해 보세요. 스마트 노래방 에브리싱!");
                str(JMLanguage.Thai, "everysingで '{0}' さんの '{1}' を聴いてみよう。スマート・カラオケ everysing！");
                str(JMLanguage.Chinese, "在everysing欣赏‘{0}’的‘{1}’吧。 智能KTV, everysing!");
                str(JMLanguage.Japanese, "everysingで '{0}' さんの '{1}' を聞いてみよう。スマート・カラオケ everysing！");
            }
        };
    }

    /**
     * Relative-time labels come in singular/plural pairs per unit, from seconds up to years,
     * followed by an edit label. Every entry here gives only English, Korean and Chinese.
     */
    public static class Comment {
        /**
         * With 1 as {0}, the English text gives "1 second ago". The Korean and Chinese strings are
         * identical in the singular and plural field of every pair, so only English differs
         * between the two.
         */
        public static JMString DateTimeCommentSecond = new JMString() {
            {
                str(JMLanguage.English, "{0} second ago");
                str(JMLanguage.Korean, "{0}초 전");
                str(JMLanguage.Chinese, "{0}秒前");
            }
        };

        public static JMString DateTimeCommentSeconds = new JMString() {
            {
                str(JMLanguage.English, "{0} seconds ago");
                str(JMLanguage.Korean, "{0}초 전");
                str(JMLanguage.Chinese, "{0}秒前");
            }
        };

        public static JMString DateTimeCommentMinute = new JMString() {
            {
                str(JMLanguage.English, "{0} minute ago");
                str(JMLanguage.Korean, "{0}분 전");
                str(JMLanguage.Chinese, "{0}分钟前");
            }
        };

        public static JMString DateTimeCommentMinutes = new JMString() {
            {
                str(JMLanguage.English, "{0} minutes ago");
                str(JMLanguage.Korean, "{0}분 전");
                str(JMLanguage.Chinese, "{0}分钟前");
            }
        };

        public static JMString DateTimeCommentHour = new JMString() {
            {
                str(JMLanguage.English, "{0} hour ago");
                str(JMLanguage.Korean, "{0}시간 전");
                str(JMLanguage.Chinese, "{0}个小时前");
            }
        };

        public static JMString DateTimeCommentHours = new JMString() {
            {
                str(JMLanguage.English, "{0} hours ago");
                str(JMLanguage.Korean, "{0}시간 전");
                str(JMLanguage.Chinese, "{0}个小时前");
            }
        };

        public static JMString DateTimeCommentDay = new JMString() {
            {
                str(JMLanguage.English, "{0} day ago");
                str(JMLanguage.Korean, "{0}일 전");
                str(JMLanguage.Chinese, "{0}天前");
            }
        };

        public static JMString DateTimeCommentDays = new JMString() {
            {
                str(JMLanguage.English, "{0} days ago");
                str(JMLanguage.Korean, "{0}일 전");
                str(JMLanguage.Chinese, "{0}天前");
            }
        };

        public static JMString DateTimeCommentMonth = new JMString() {
            {
                str(JMLanguage.English, "{0} month ago");
                str(JMLanguage.Korean, "{0}개월 전");
                str(JMLanguage.Chinese, "{0}个月前");
            }
        };

        public static JMString DateTimeCommentMonths = new JMString() {
            {
                str(JMLanguage.English, "{0} months ago");
                str(JMLanguage.Korean, "{0}개월 전");
                str(JMLanguage.Chinese, "{0}个月前");
            }
        };

        public static JMString DateTimeCommentYear = new JMString() {
            {
                str(JMLanguage.English, "{0} year ago");
                str(JMLanguage.Korean, "{0}년 전");
                str(JMLanguage.Chinese, "{0}年前");
            }
        };

        public static JMString DateTimeCommentYears = new JMString() {
            {
                str(JMLanguage.English, "{0} years ago");
                str(JMLanguage.Korean, "{0}년 전");
                str(JMLanguage.Chinese, "{0}年前");
            }
        };

        /**
         * Unlike the time labels above, this is a plain label with no placeholder.
         */
        public static JMString Modify = new JMString() {
            {
                str(JMLanguage.English, "Modify");
                str(JMLanguage.Korean, "수정");
                str(JMLanguage.Chinese, "修改");
            }
        };
    }

    /**
     * Consent and notice texts for audition and event entries, given in Korean and Chinese only.
     * The Desc fields are separate paragraphs numbered 1 to 7 in declaration order.
     */
    public static class Audition {
        /**
         * The title embeds an HTML <br/> line break, so it only displays as intended where the
         * text is rendered as HTML, not as plain text.
         */
        public static JMString ContentsUsageAgreementTitle = new JMString() {
            {
                str(JMLanguage.Korean, "콘텐츠 사용 동의 및 유튜브 채널 등록 동의<br/>(오디션/이벤트 등)");
                str(JMLanguage.Chinese, "内容使用同意及优酷频道登录同意<br/>（选秀、活动等）");
            }
        };

        public static JMString ContentsUsageAgreementDesc1 = new JMString() {
            {
                str(JMLanguage.Korean, "오디션 또는 이벤트 응모 시, 등록한 닉네임 및 사진, 음성, 영상은 평가를 위해 NORTHWIND MEDIA와 NORTHWIND PLAY에 보관되며, 에브리싱 애플리케이션의 마케팅 자료(이벤트/영상/프로모션 등)로 활용될 수 있습니다.");
                str(JMLanguage.Chinese, "参加选秀及活动时，为了评价，NORTHWIND MEDIA与NORTHWIND PLAY会保管您的昵称、照片、录音及视频，此内容将会在everysing应用程序的营销资料上使用（活动、视频、宣传等用途）。");
            }
        };

        /**
         * The bracketed marker in both translations refers to the note heading in
         * ContentsUsageAgreementDesc3, which carries the same marker. If one side is renamed, the
         * other must be renamed with it so they still match.
         */
        public static JMString ContentsUsageAgreementDesc2 = new JMString() {
            {
                str(JMLanguage.Korean, "콘텐츠 노출에 동의하신 분에 한해 등록된 콘텐츠가 에브리싱(www.karaoke-app.example)과 에브리싱 유튜브 채널(www.youtube.com/karaokeapp)을 포함하여 기타 온라인 사이트[참조1]에도 노출될 수 있습니다(광고, 음란물, 방송 영상은 등록되지 않을 수 있습니다).");
                str(JMLanguage.Chinese, "同意设置公开，您上传的内容可能会使用在everysing（www.karaoke-app.example、everysing的优酷频道及其他网站上【参考1】（广告、淫秽作品、广播视频不会被上传）。");
            }
        };

        /**
         * A short heading with no body text of its own; it only makes sense next to Desc2, whose
         * marker it repeats.
         */
        public static JMString ContentsUsageAgreementDesc3 = new JMString() {
            {
                str(JMLanguage.Korean, "[참조1] 기타 온라인 사이트");
                str(JMLanguage.Chinese, "[参考1]其他网站");
            }
        };

        public static JMString ContentsUsageAgreementDesc4 = new JMString() {
            {
                str(JMLanguage.Korean, "오디션 응모 동의 내용");
                str(JMLanguage.Chinese, "关于同意参加选秀的内容");
            }
        };

        public static JMString ContentsUsageAgreementDesc5 = new JMString() {
            {
                str(JMLanguage.Korean, "응모하기 버튼을 누르면 오디션에 자동으로 지원됩니다.");
                str(JMLanguage.Chinese, "点击参加，就会自动报名选秀。");
            }
        };

        /**
         * Names in brackets the personal fields collected for prize delivery, separately in each
         * language, so any change to that list has to be made in both translations.
         */
        public static JMString ContentsUsageAgreementDesc6 = new JMString() {
            {
                str(JMLanguage.Korean, "이벤트 응모시, 경품 전달을 위해 [이름, 휴대폰번호, 이메일주소]를 수집하고 있습니다.");
                str(JMLanguage.Chinese, "参加活动时，为了赠送礼品，会收集您的【姓名，电话号码，邮箱】。");
            }
        };

        /**
         * The page address is written inside each translation rather than passed as a placeholder,
         * so changing it means editing every language's string.
         */
        public static JMString ContentsUsageAgreementDesc7 = new JMString() {
            {
                str(JMLanguage.Korean, "NORTHWIND CASTING에 대한 자세한 안내는 NORTHWIND CASTING 페이지(www.northwind-casting.example/link/audition)를 참고하세요.");
                str(JMLanguage.Chinese, "关于选秀，请查阅NORTHWIND CASTING的网页(www.northwind-casting.example/link/audition)。");
            }
        };
    }
}
