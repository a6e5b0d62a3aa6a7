/*
 * Holds fixed, translated display text as static JMString values, each filled by calling str once
 * per language with that language's wording. Every field is built the same way and covers the same
 * five languages, so a caller picks a field and a language to get the matching text. Nothing here
 * picks the language or reads other state. The fields are created when the nested class is first
 * loaded, in the order written, and none depends on another.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Serves only as a container; the text lives in the nested class below, reached as LSW.Intro.
 */
public class LSW
{
	/*
	 * Localized intro and subtitle strings for each supported language.
	 */
	public static class Intro
	{
		/**
		 * The double braces make an anonymous subclass of JMString whose instance initializer runs
		 * the str calls, so the value is fully populated before the field is assigned. Each str
		 * call pairs a JMLanguage constant with its text.
		 */
		public static JMString IntroMain1= new JMString() {{
			str(JMLanguage.English, "Smart Karaoke Service everysing, enjoyed by worldwide");
			str(JMLanguage.Korean, "전 세계 모두가 함께 즐기는 everysing");
			str(JMLanguage.Thai, "สนุกกันทั่วโลกกับeverysing");
			str(JMLanguage.Chinese, "全球人一起共享的everysing");
			str(JMLanguage.Japanese, "全世界のみんなと一緒に楽しむ everysing！");
		}};

		/**
		 * Non-final like every field here, so code elsewhere could replace it; each read sees
		 * whatever object the field holds at that moment.
		 */
		public static JMString IntroMain2= new JMString() {{
			str(JMLanguage.English, "Smart Karaoke, Let's Sing!!");
			str(JMLanguage.Korean, "스마트 노래방, Let's Sing!");
			str(JMLanguage.Thai, "Smart Karaoke “Let’s Sing!");
			str(JMLanguage.Chinese, "智能KTV，Let's Sing！");
			str(JMLanguage.Japanese, "スマート・カラオケ、Let's Sing!");
		}};
		
		/**
		 * Only the Japanese entry of this field splits its text with <br> tags, so line breaks
		 * differ by language for the same field.
		 */
		public static JMString Intro1= new JMString() {{
			str(JMLanguage.English, "Record the songs you sing, share with friends and be a star by applying to audition whenever and wherever with Smart Karaoke service, everysing!");
			str(JMLanguage.Korean, "언제 어디서나 내가 부른 노래를 녹음하고, 친구와 공유하고, 오디션에 도전해 스타가 될 수 있는, 스마트 노래방 에브리싱!");
			str(JMLanguage.Thai, "Smart Karaoke everysing! สามารถบันทึกเสียงเพลง แชร์กับเพื่อนได้ทุกที่ทุกเวลาและสมัครออดิชั่นเพื่อที่จะเป็นดาวคนต่อไป");
			str(JMLanguage.Chinese, "能够随时随地唱歌，能够和朋友分享，能够参加选秀的，智能KTV everysing!");
			str(JMLanguage.Japanese, "いつでも、どこでも、自分が歌った曲を録音して。友達とシェア。<br>さらにオーディションにチャレンジしてスターになれるチャンスも!<br>スマート･カラオケ everysing!");
		}};
			
		public static JMString Intro2= new JMString() {{
			str(JMLanguage.English, "Together with everysing, spread your passion and love for singing!");
			str(JMLanguage.Korean, "노래를 사랑하는 당신의 열정을, 에브리싱과 함께 하세요!");
			str(JMLanguage.Thai, "ผู้ที่ชื่นชอบการร้องเพลง สนุกกับeverysing!");
			str(JMLanguage.Chinese, "和everysing一起展现您对唱歌的热情！");
			str(JMLanguage.Japanese, "音楽を愛するあなたの情熱を、everysingと一緒に！");
		}};
			
		/**
		 * SubTitle and SubContent fields with the same number sit next to each other and are built
		 * identically.
		 */
		public static JMString SubTitle1= new JMString() {{
			str(JMLanguage.English, "Easily and fastly, sing!");
			str(JMLanguage.Korean, "쉽고 빠르게 sing!");
			str(JMLanguage.Thai, "Sing!อย่างรวดเร็วและง่าย");
			str(JMLanguage.Chinese, "又简单又快地sing！");
			str(JMLanguage.Japanese, "簡単に、手軽にSing!");
		}};
			
		/**
		 * Line breaks are written as <br> tags inside the strings, so they act as breaks only
		 * where the text is output as HTML and otherwise show up as literal characters.
		 */
		public static JMString SubContent1= new JMString() {{
			str(JMLanguage.English, "Keep your precious moments through recording audio/video.<br>With friends, you can also record your dance performances!");
			str(JMLanguage.Korean, "단 몇 번의 클릭만으로 내 손 안에 노래방이 펼쳐집니다. 녹음/녹화 기능을 통해 당신의 소중한 순간을 간직해 보세요.<br>친구와 함께라면 나의 춤 실력 녹화까지 OK!");
			str(JMLanguage.Thai, "ลองสร้างความทรงจำที่ดีของคุณ ด้วยผ่านฟังก์ชัน อัดสียง/<br>อัดภาพกันดูค่ะ<br>สามารถอัดภาพที่<br>เต้นกับเพื่อนได้ด้วย");
			str(JMLanguage.Chinese, "通过几次点击就可以唱歌，使用录音、录像功能来记下您的美好瞬间. <br>和朋友一起就可以录到我的跳舞视频！");
			str(JMLanguage.Japanese, "たった数回のクッリクだけで、自分の手の中でカラオケが広がります。<br>録音/録画機能を使って大切な瞬間を残してみよう。<br>友達と一緒ならダンスの実力まで録画OK！");
		}};
			
		public static JMString SubTitle2= new JMString() {{
			str(JMLanguage.English, "Simple recording song/video/shareing options");
			str(JMLanguage.Korean, "간편한 녹음/녹화/공유 기능");
			str(JMLanguage.Thai, "อัดเสียง/อัดวิดีโอ/แชร์อได้ย่างง่ายดาย");
			str(JMLanguage.Chinese, "简单的录音、录像、分享功能");
			str(JMLanguage.Japanese, "簡単な録音/録画/シェア機能");
		}};
		
		
		/**
		 * The Thai text carries more <br> tags than the other languages, breaking the same message
		 * at different points.
		 */
		public static JMString SubContent2= new JMString() {{
			str(JMLanguage.English, "Make your own channel!<br>You can upload recordings to My Channel and Share your contents on My Channel with friends");
			str(JMLanguage.Korean, "당신만의 채널을 만들어 보세요.<br>녹음/녹화한 곡을 My 채널로 업로드 할 수 있습니다. 채널에 업로드 한 곡을 친구에게 공유해 보세요!");
			str(JMLanguage.Thai, "สร้างChannelของตัวเอง<br>สามารถอัพโหลดContentของเมนู<br>[อัดเสียง/อัดภาพ]ในMy Channelได้ สามารถแชร์<br>ContentของMy Channelได้");
			str(JMLanguage.Chinese, "可以注册创造自己的频道。<br> 就能把录音/录像的歌曲上传到我的频道。还可以分享给朋友呢！");
			str(JMLanguage.Japanese, "自分だけのオリジナルチャンネルを作ろう!<br>録音/録画した曲を[Myチャンネル]にアップロードできます。<br>[チャンネル]にアップロードした曲を友達と共有しよう！");
		}};
			
		public static JMString SubTitle3= new JMString() {{
			str(JMLanguage.English, "Apply for an Audition");
			str(JMLanguage.Korean, "오디션 지원하기");
			str(JMLanguage.Thai, "สมัครออดิชั่น");
			str(JMLanguage.Chinese, "参加选秀");
			str(JMLanguage.Japanese, "オーディションに応募する");
		}};
			
		/**
		 * Adding a language means adding one more str line to every field, so that each field
		 * keeps an entry for all supported languages.
		 */
		public static JMString SubContent3= new JMString() {{
			str(JMLanguage.English, "Sing with everysing and apply for Audition & various events at any time.<br>Experience a new feature that will change your future!");
			str(JMLanguage.Korean, "에브리싱에서 노래 부르고, 상시 진행되는 오디션과 다양한 이벤트에 도전하세요. 당신의 열정만으로 미래를 바꿀 수 있는 특별한 경험이 기다리고 있습니다.");
			str(JMLanguage.Thai, "รองเพลงผ่านeverysingแล้ว<br>สมัครออดิชั่น<br>และเข้าร่วมกิจกรรมอื่นๆดูค่ะ<br>ประสบการณ์พิเศษกำลังรอคุณ<br>เพื่อเปลี่ยนอนาคตของคุณค่ะ");
			str(JMLanguage.Chinese, "在everysing唱歌，也参加Acme在线选秀及其他活动，新颖的经验在等着您。您的热情也能够来改变未来！");
			str(JMLanguage.Japanese, "everysingで歌って、いつでもオーディション!<br>様々なイベントにチャレンジしよう。<br>あなたの情熱が未来を変える、特別なチャンスが待っています。");
		}};
		
	}
}
