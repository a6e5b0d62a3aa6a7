package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Song
public class LSA2$Song {
	/**
	 * Every field here is a public static JMString built as an anonymous subclass whose instance
	 * initializer calls str once per language. All of them are created together when the class is
	 * first loaded. Because the fields are not final, assigning a new JMString to one replaces the
	 * text for every later reader of that field.
	 */
	public static JMString Setting8_1 = new JMString() {
		{
			// The limit of -1/+1 is written into the Korean and English texts themselves. If the
			// allowed key range for such songs changes, these strings must be edited by hand. The
			// Japanese text gives no number, so it stays correct either way.
			str(JMLanguage.Korean, "해당 곡의 키 조절은 -1 또는 +1 까지만 지원됩니다.");
			str(JMLanguage.English, "Selected song's key setting only supports -1 or +1.");
			str(JMLanguage.Japanese, "これ以上設定できません。");
		}
	};
	//8_2 사례 - 해당 곡의 키 조절은 -3 또는 +3 까지만 지원됩니다.
	public static JMString Setting8_2 = new JMString() {
		{
			// This is the same message as Setting8_1 but with -3/+3 written into the Korean and
			// English texts. The two fields are separate, so changing one range never updates the
			// other.
			str(JMLanguage.Korean, "해당 곡의 키 조절은 -3 또는 +3 까지만 지원됩니다.");
			str(JMLanguage.English, "Selected song's key setting only supports -3 or +3.");
			str(JMLanguage.Japanese, "これ以上設定できません。");
		}
	};
	public static JMString Setting14_5 = new JMString() {
		{
			str(JMLanguage.Korean, "현재 가창할 수 없습니다. 나중에 다시 시도해 주세요.");
			str(JMLanguage.English, "Playback error. Please try again later.");
			str(JMLanguage.Japanese, "現在、歌唱できません。もう一度やり直してください。");
		}
	};
	//17 이 곡의 TOP 20
	public static JMString Setting17 = new JMString() {
		{
			str(JMLanguage.Korean, "이 곡의 TOP 20");
			str(JMLanguage.English, "This Song's Top 20");
			str(JMLanguage.Japanese, "この曲のTOP 20");
		}
	};
	//18 가장 먼저 TOP 20에 도전하세요!
	public static JMString Setting18 = new JMString() {
		{
			str(JMLanguage.Korean, "가장 먼저 TOP 20에 도전하세요!");
			str(JMLanguage.English, "Be first to be on Top 20");
			str(JMLanguage.Japanese, "誰よりも早くTOP 20に挑戦してみよう！");
		}
	};
	//19 이 곡의 BEST 듀엣
	public static JMString Setting19 = new JMString() {
		{
			str(JMLanguage.Korean, "이 곡의 BEST 듀엣");
			str(JMLanguage.English, "This Song's Best DUET");
			str(JMLanguage.Japanese, "この曲のBEST Duet");
		}
	};
	//20 가장 먼저 듀엣에 참여해주세요!
	public static JMString Setting20 = new JMString() {
		{
			str(JMLanguage.Korean, "가장 먼저 듀엣에 참여해주세요!");
			str(JMLanguage.English, "Be the first DUET for this song!");
			str(JMLanguage.Japanese, "誰よりも早くDuetに挑戦してみよう！");
		}
	};
	//21 이 곡의 다른 듀엣
	public static JMString Setting21 = new JMString() {
		{
			str(JMLanguage.Korean, "이 곡의 다른 듀엣");
			str(JMLanguage.English, "DUETs for This Song");
			str(JMLanguage.Japanese, "この曲の他のDuet");
		}
	};
	//22 다른 듀엣이 아직 없습니다
	public static JMString Setting22 = new JMString() {
		{
			str(JMLanguage.Korean, "다른 듀엣이 아직 없습니다");
			str(JMLanguage.English, "No DUETs yet.");
			str(JMLanguage.Japanese, "他のDuetはまだありません。");
		}
	};
	public static JMString Join_Duet1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 참여하기");
			str(JMLanguage.English, "Join DUET");
			str(JMLanguage.Japanese, "Duet参加");
		}
	};
	// 알림_ Duet_Option
	public static JMString Duet_Option1 = new JMString() {
		{
			// This is a fragment with no placeholder, so the name is joined to it outside this
			// class. The Korean and Japanese texts read as a suffix after a name, while the
			// English text reads as a prefix before one. Whatever joins them has to respect that
			// per-language order, and editing only one language's wording can break the join for
			// that language.
			str(JMLanguage.Korean, "님과의 듀엣");
			str(JMLanguage.English, "Your DUET is with");
			str(JMLanguage.Japanese, "さんとのDuet");
		}
	};
	// 필터 첫 소개 화면
	public static JMString Filter1_1 = new JMString() {
		{
			str(JMLanguage.Korean, "얼굴을 인식합니다.");
			str(JMLanguage.English, "Recognizing faces…");
			str(JMLanguage.Japanese, "顔を認識します！");
		}
	};
	public static JMString Filter1_2 = new JMString() {
		{
			str(JMLanguage.Korean, "최근 이용한 효과가 노출 됩니다.");
			str(JMLanguage.English, "Your recent effects are shown here.");
			str(JMLanguage.Japanese, "最近使った効果が表示されます。");
		}
	};
	// 나에게 친구에게 적용되는 효과
	public static JMString Filter8 = new JMString() {
		{
			str(JMLanguage.Korean, "상대");
			str(JMLanguage.English, "Your DUET");
			str(JMLanguage.Japanese, "相手");
		}
	};
	public static JMString Filter9 = new JMString() {
		{
			str(JMLanguage.Korean, "나");
			str(JMLanguage.English, "You");
			str(JMLanguage.Japanese, "自分");
		}
	};
	public static JMString Filter10 = new JMString() {
		{
			str(JMLanguage.Korean, "함께");
			str(JMLanguage.English, "Together");
			str(JMLanguage.Japanese, "一緒");
		}
	};
	// 녹음 곡 다운로드
	public static JMString Song_Download1_1 = new JMString() {
		{
			str(JMLanguage.Korean, "혹시 아셨나요?");
			str(JMLanguage.English, "Did you know?");
			str(JMLanguage.Japanese, "知っていましたか？");
		}
	};
	//곡 가창 버튼
	public static JMString Song_Download3 = new JMString() {
		{
			str(JMLanguage.Korean, "노래 준비 중");
			str(JMLanguage.English, "Preparing");
			str(JMLanguage.Japanese, "曲準備中");
		}
	};
	/**
	 * The Korean and Japanese texts name the action, while the English text asks a question. Only
	 * the wording differs per language; the field is the same.
	 */
	public static JMString Record_Common3 = new JMString() {
		{
			str(JMLanguage.Korean, "건의하기");
			str(JMLanguage.English, "Having trouble?");
			str(JMLanguage.Japanese, "レポート");
		}
	};
	//신고팝업
	//제목 - 신고종류 선택
	public static JMString Report1 = new JMString() {
		{
			str(JMLanguage.Korean, "건의 종류 선택");
			str(JMLanguage.English, "Select inquiry type");
			str(JMLanguage.Japanese, "レポート内容の選択");
		}
	};
	//버튼 - 가사/반주음 싱크 오류
	public static JMString Report2 = new JMString() {
		{
			str(JMLanguage.Korean, "가사/반주음 싱크 오류");
			str(JMLanguage.English, "Lyrics/track sync error");
			str(JMLanguage.Japanese, "曲と歌詞のタイミングが合わない");
		}
	};
	//버튼 - 가사 오류
	public static JMString Report3 = new JMString() {
		{
			str(JMLanguage.Korean, "가사 오류");
			str(JMLanguage.English, "Lyrics error");
			str(JMLanguage.Japanese, "歌詞が間違っている");
		}
	};
	//버튼 - 반주음 오류
	public static JMString Report4 = new JMString() {
		{
			str(JMLanguage.Korean, "반주음 오류");
			str(JMLanguage.English, "Track error");
			str(JMLanguage.Japanese, "再生曲のエラー");
		}
	};
	//버튼 - 작사/작곡가 오류
	public static JMString Report5 = new JMString() {
		{
			str(JMLanguage.Korean, "작사/작곡가 오류");
			str(JMLanguage.English, "Wrong writers");
			str(JMLanguage.Japanese, "作詞/作曲家が違う");
		}
	};
	//버튼 - 기타
	public static JMString Report6 = new JMString() {
		{
			str(JMLanguage.Korean, "기타");
			str(JMLanguage.English, "Etc.");
			str(JMLanguage.Japanese, "その他");
		}
	};
	// 버튼 - 건의하기 (보내기 전)
	public static JMString Report8 = new JMString() {
		{
			str(JMLanguage.Korean, "건의");
			str(JMLanguage.English, "Send");
			str(JMLanguage.Japanese, "レポート");
		}
	};
	//신고 내용이 없을 때 - 팝업 1
	//제목 - 건의 항목을 선택해주세요.
	public static JMString Report8_1 = new JMString() {
		{
			str(JMLanguage.Korean, "건의 항목을 선택해주세요");
			str(JMLanguage.English, "Please select the type of problem.");
			str(JMLanguage.Japanese, "お問い合わせ項目をお選び下さい。");
		}
	};

	//신고 문구가 없을 때 - 팝업 1
	//제목 - 건의 내용을 입력해주세요
	public static JMString Report8_2 = new JMString() {
		{
			str(JMLanguage.Korean, "건의 내용을 입력해주세요");
			str(JMLanguage.English, "Please provide a description of the problem.");
			str(JMLanguage.Japanese, "お問い合わせ内容を入力して下さい。");
		}
	};
	//신고 성공 - 팝업 1
	public static JMString Report9 = new JMString() {
		{
			str(JMLanguage.Korean, "건의하기가 완료되었습니다.");
			str(JMLanguage.English, "Your feedback has been sent.");
			str(JMLanguage.Japanese, "レポートの送信完了");
		}
	};

	//Sing Option_전주 점프 버튼
	public static JMString Sing_Option1 = new JMString() {
		{
			str(JMLanguage.Korean, "전주 점프");
			str(JMLanguage.English, "Skip");
			str(JMLanguage.Japanese, "前奏スキップ");
		}
	};
	//Sing Option_볼륨조절 버튼
	public static JMString Sing_Option5 = new JMString() {
		{
			str(JMLanguage.Korean, "볼륨조절");
			str(JMLanguage.English, "Volume Control");
			str(JMLanguage.Japanese, "音量調節");
		}
	};

	//Sing Option_내 목소리 버튼
	public static JMString Sing_Option6 = new JMString() {
		{
			str(JMLanguage.Korean, "내 목소리");
			str(JMLanguage.English, "Your Voice");
			str(JMLanguage.Japanese, "自分の声");
		}
	};

	//Sing Option_키 조절 버튼
	public static JMString Sing_Option7 = new JMString() {
		{
			str(JMLanguage.Korean, "키 조절");
			str(JMLanguage.English, "Key Change");
			str(JMLanguage.Japanese, "キー設定");
		}
	};

	//Pause_계속 부르기 버튼
	public static JMString Menu_Pause1 = new JMString() {
		{
			str(JMLanguage.Korean, "계속 부르기");
			str(JMLanguage.English, "Resume");
			str(JMLanguage.Japanese, "続けて歌う");
		}
	};

	//Pause_새로 부르기 버튼
	public static JMString Menu_Pause2 = new JMString() {
		{
			str(JMLanguage.Korean, "새로 부르기");
			str(JMLanguage.English, "Start Over");
			str(JMLanguage.Japanese, "歌い直す");
		}
	};

	//Pause_구간 다시 부르기 버튼
	public static JMString Menu_Pause3 = new JMString() {
		{
			str(JMLanguage.Korean, "구간 다시 부르기");
			str(JMLanguage.English, "Re-Sing");
			str(JMLanguage.Japanese, "部分歌い直し");
		}
	};

	//Pause_끝내기 버튼
	public static JMString Menu_Pause4 = new JMString() {
		{
			str(JMLanguage.Korean, "끝내기");
			str(JMLanguage.English, "End");
			str(JMLanguage.Japanese, "終了");
		}
	};
	//Pause_READY 글씨
	public static JMString Menu_Pause5 = new JMString() {
		{
			// The same Latin text is stored for every language. It is still set once per language,
			// so each str call has to stay if this is ever localized.
			str(JMLanguage.Korean, "READY");
			str(JMLanguage.English, "READY");
			str(JMLanguage.Japanese, "READY");
		}
	};

	public static JMString Point_Solo1 = new JMString() {
		{
			str(JMLanguage.Korean, "내 노래 점수는?");
			str(JMLanguage.English, "Your score is….");
			str(JMLanguage.Japanese, "点数は？");
		}
	};

	//POINT_SOLO_4 저장하기 버튼_팝업1
	public static JMString Point_Solo4 = new JMString() {
		{
			str(JMLanguage.Korean, "저장하기");
			str(JMLanguage.English, "Save");
			str(JMLanguage.Japanese, "保存する");
		}
	};

	public static JMString Point_Solo8 = new JMString() {
		{
			// Each language places its own \n, and the Korean and Japanese lines keep a space on
			// both sides of it. The line break and the spacing are therefore decided per
			// translation, not shared.
			str(JMLanguage.Korean, "점수 기능 OFF \n 설정에서 관리할 수 있습니다");
			str(JMLanguage.English, "Scoring is turned OFF \nYou can change this in the settings.");
			str(JMLanguage.Japanese, "採点機能OFF \n 設定にて管理できます。");
		}
	};

	/**
	 * Point_Solo12 through Point_Solo33 are independent fields. Their numbers are part of the
	 * names, not positions in any list here, and the overall numbering skips values. Adding a
	 * message means declaring a new field.
	 */
	public static JMString Point_Solo12 = new JMString() {
		{
			str(JMLanguage.Korean, "너무 짧게 부르셨군요");
			str(JMLanguage.English, "Too short!");
			str(JMLanguage.Japanese, "短すぎますよ、もっと歌って♪");
		}
	};
	public static JMString Point_Solo13 = new JMString() {
		{
			str(JMLanguage.Korean, "당신의 목소리를 더 길게 듣고 싶어요~");
			str(JMLanguage.English, "Let us hear a bit more!");
			str(JMLanguage.Japanese, "あなたの歌声がもっと聞きたいな～");
		}
	};
	public static JMString Point_Solo14 = new JMString() {
		{
			str(JMLanguage.Korean, "에이~ 너무 짧아요!");
			str(JMLanguage.English, "Aw… too short!");
			str(JMLanguage.Japanese, "えー短すぎます!");
		}
	};
	public static JMString Point_Solo15 = new JMString() {
		{
			str(JMLanguage.Korean, "당신의 실력을 보여주세요!");
			str(JMLanguage.English, "Show us what you got!");
			str(JMLanguage.Japanese, "あなたの実力を見せて下さい!");
		}
	};
	public static JMString Point_Solo16 = new JMString() {
		{
			str(JMLanguage.Korean, "많이 긴장하셨나 봐요!");
			str(JMLanguage.English, "Are you nervous? Don't be!");
			str(JMLanguage.Japanese, "緊張していますか？");
		}
	};
	public static JMString Point_Solo17 = new JMString() {
		{
			str(JMLanguage.Korean, "앗! 다음엔 더 잘할 거예요!");
			str(JMLanguage.English, "Better luck next time!");
			str(JMLanguage.Japanese, "次はもっと上手に歌えますよ!");
		}
	};
	public static JMString Point_Solo18 = new JMString() {
		{
			str(JMLanguage.Korean, "잘 부르기 보단 자신감이 중요해요!");
			str(JMLanguage.English, "Remember, confidence is the most important thing in singing!");
			str(JMLanguage.Japanese, "張り切って歌いましょう!");
		}
	};
	public static JMString Point_Solo19 = new JMString() {
		{
			str(JMLanguage.Korean, "조금만 더 신나게 sing! sing!");
			str(JMLanguage.English, "That was pretty good! Wanna try again?");
			str(JMLanguage.Japanese, "もっと楽しんでSing! Sing!");
		}
	};
	public static JMString Point_Solo20 = new JMString() {
		{
			str(JMLanguage.Korean, "아자! 다시 한번 용기를 내서 Let's sing~!");
			str(JMLanguage.English, "You can do this! Give us one more!");
			str(JMLanguage.Japanese, "もう一度勇気を出して!!");
		}
	};
	public static JMString Point_Solo21 = new JMString() {
		{
			str(JMLanguage.Korean, "힘 내세요! 아직 실망하긴 일러요");
			str(JMLanguage.English, "Cheer up! We know there's more to you!");
			str(JMLanguage.Japanese, "頑張って! まだまだ、いけますよ～");
		}
	};
	public static JMString Point_Solo22 = new JMString() {
		{
			// The Korean and Japanese texts break onto two lines, but the English text has no \n
			// and shows as one line. Line breaks are not kept in step across languages.
			str(JMLanguage.Korean, "믿고 싶지 않아요~ \n 진짜 실력을 보여주세요!");
			str(JMLanguage.English, "We know you can do better!");
			str(JMLanguage.Japanese, "もっとできる!\n才能を発揮して＾＾");
		}
	};
	public static JMString Point_Solo23 = new JMString() {
		{
			str(JMLanguage.Korean, "당황 하지 말고 다시 한번 Sing!");
			str(JMLanguage.English, "Let's just say that was a practice run… Now for the real thing!");
			str(JMLanguage.Japanese, "緊張しないで、もう一度！");
		}
	};
	public static JMString Point_Solo24 = new JMString() {
		{
			str(JMLanguage.Korean, "중요한 것은 공기반! 소리반!");
			str(JMLanguage.English, "Don't forget to breathe!");
			str(JMLanguage.Japanese, "大事なのは音を感じること!");
		}
	};
	public static JMString Point_Solo25 = new JMString() {
		{
			str(JMLanguage.Korean, "여기가 바로 당신의 데뷔무대!!");
			str(JMLanguage.English, "This is where it all begins!");
			str(JMLanguage.Japanese, "ここがあなたのステージ!");
		}
	};
	public static JMString Point_Solo26 = new JMString() {
		{
			str(JMLanguage.Korean, "아까워요~ \n 다시 한번 고고 sing!");
			str(JMLanguage.English, "Almost! You'll slay it next time!");
			str(JMLanguage.Japanese, "惜しい! \n もう一度GO! GO! Sing!");
		}
	};
	public static JMString Point_Solo27 = new JMString() {
		{
			str(JMLanguage.Korean, "노래 좀 하시는군요~! ^^");
			str(JMLanguage.English, "You're really good!");
			str(JMLanguage.Japanese, "素敵な歌声ですね~^^");
		}
	};
	public static JMString Point_Solo28 = new JMString() {
		{
			str(JMLanguage.Korean, "고지가 눈 앞에!!");
			str(JMLanguage.English, "You're so close to the top!");
			str(JMLanguage.Japanese, "高得点まであと一歩!");
		}
	};
	public static JMString Point_Solo29 = new JMString() {
		{
			str(JMLanguage.Korean, "좋아요~ 이 기세 그대로 100점까지!");
			str(JMLanguage.English, "That was some seriously good singing! Now for the finale!");
			str(JMLanguage.Japanese, "いいですね～このまま１００点まで!");
		}
	};
	public static JMString Point_Solo30 = new JMString() {
		{
			str(JMLanguage.Korean, "와우, 가수가 나타났다!!");
			str(JMLanguage.English, "Are you sure you're not a pro? Cuz that was perfect!");
			str(JMLanguage.Japanese, "ワオ!! ウマすぎ!!");
		}
	};
	public static JMString Point_Solo31 = new JMString() {
		{
			str(JMLanguage.Korean, "최고예요!");
			str(JMLanguage.English, "Simply the best!");
			str(JMLanguage.Japanese, "最高!!!");
		}
	};
	public static JMString Point_Solo32 = new JMString() {
		{
			str(JMLanguage.Korean, "A++! 말이 필요없네요!");
			str(JMLanguage.English, "A++! No words needed!");
			str(JMLanguage.Japanese, "☆３つ!! 感動して言葉がでません!");
		}
	};
	public static JMString Point_Solo33 = new JMString() {
		{
			str(JMLanguage.Korean, "멋진 노래였어요.");
			str(JMLanguage.English, "That was great!");
			str(JMLanguage.Japanese, "素敵な歌でした。");
		}
	};

	public static JMString Point_Duet1 = new JMString() {
		{
			str(JMLanguage.Korean, "미리 보기 & 업로드");
			str(JMLanguage.English, "Preview & Upload");
			str(JMLanguage.Japanese, "プレビュー＆アップロード");
		}
	};
	public static JMString Mixing_Studio3 = new JMString() {
		{
			// The two %s slots are filled by position, so every translation must keep exactly two
			// of them in the same order. For example, with the values "a" and "b", the English
			// line gives "a | b part" and the Korean line gives "a | b 파트". Adding, dropping or
			// reordering a slot in one language makes it disagree with the arguments passed for
			// all languages.
			str(JMLanguage.Korean, "%s | %s 파트");
			str(JMLanguage.English, "%s | %s part");
			str(JMLanguage.Japanese, "%s | %s パート");
		}
	};
	public static JMString Mixing_Studio8 = new JMString() {
		{
			str(JMLanguage.Korean, "딜레이 레벨");
			str(JMLanguage.English, "Delay Level");
			str(JMLanguage.Japanese, "Delay Level");
		}
	};
	public static JMString Mixing_Studio9 = new JMString() {
		{
			str(JMLanguage.Korean, "딜레이 타임");
			str(JMLanguage.English, "Delay Time");
			str(JMLanguage.Japanese, "Delay Time");
		}
	};
	public static JMString Mixing_Studio13 = new JMString() {
		{
			str(JMLanguage.Korean, "목소리 볼륨 조절");
			str(JMLanguage.English, "Vocal volume control");
			str(JMLanguage.Japanese, "Vocal volume control");
		}
	};
	public static JMString Mixing_Studio14_1 = new JMString() {
		{
			str(JMLanguage.Korean, "녹음 목소리 싱크 조절");
			str(JMLanguage.English, "Adjust Voice Sync (Audio)");
			str(JMLanguage.Japanese, "Adjust Voice Sync (Audio)");
		}
	};
	public static JMString Mixing_Studio14_2 = new JMString() {
		{
			str(JMLanguage.Korean, "녹화 목소리 싱크 조절");
			str(JMLanguage.English, "Adjust Voice Sync (Video)");
			str(JMLanguage.Japanese, "Adjust Voice Sync (Video)");
		}
	};
	public static JMString Mixing_Studio14_3 = new JMString() {
		{
			str(JMLanguage.Korean, "※ 반주음이 들리지 않을 땐 ON으로 변경하세요.");
			str(JMLanguage.English, "※ If you can not hear the accompaniment, please change to ON.");
			str(JMLanguage.Japanese, "※ 伴奏音が聞こえない場合はONにしてください。");
		}
	};
	public static JMString Mixing_Studio14_4 = new JMString() {
		{
			str(JMLanguage.Korean, "반주음");
			str(JMLanguage.English, "Accompaniment");
			str(JMLanguage.Japanese, "伴奏音");
		}
	};
	public static JMString Mixing_Studio16_1 = new JMString() {
		{
			str(JMLanguage.Korean, "친구들이 방문할 수 있는 [My 채널]에\n내가 부른 노래를 업로드해보세요.");
			str(JMLanguage.English, "Upload your recordings to [My Channel] and show off your talents!");
			str(JMLanguage.Japanese, "友達にも見せられる[Myチャンネル]に \n歌った曲をアップロードしてみよう。");
		}
	};
	public static JMString Punch_in_out1 = new JMString() {
		{
			// The texts are identical to Menu_Pause3, but this is a separate object. Rewording one
			// of them leaves the other unchanged.
			str(JMLanguage.Korean, "구간 다시 부르기");
			str(JMLanguage.English, "Re-Sing");
			str(JMLanguage.Japanese, "部分歌い直し");
		}
	};
	public static JMString Punch_in_out11 = new JMString() {
		{
			str(JMLanguage.Korean, "알림");
			str(JMLanguage.English, "Alert");
			str(JMLanguage.Japanese, "お知らせ");
		}
	};
	public static JMString Punch_in_out12 = new JMString() {
		{
			str(JMLanguage.Korean, "다시 부르기 기능을 더 이상 이용하지 않고 믹싱스튜디오로 돌아갑니다. \n\n계속 하시겠습니까?");
			str(JMLanguage.English, "Stop Re-Sing and return to the Mixing Studio?");
			str(JMLanguage.Japanese, "歌い直し機能を利用せず、mixing studioに戻ります。\n戻りますか？");
		}
	};
	public static JMString Punch_in_out13 = new JMString() {
		{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "いいえ");
		}
	};
	public static JMString Punch_in_out14 = new JMString() {
		{
			str(JMLanguage.Korean, "계속");
			str(JMLanguage.English, "Confirm");
			str(JMLanguage.Japanese, "戻る");
		}
	};
	//Punch In Out (나가기 버튼)
	public static JMString Punch_in_out16 = new JMString() {
		{
			// The texts are identical to Punch_in_out11 but kept as a separate field. Edits to one
			// do not carry over to the other.
			str(JMLanguage.Korean, "알림");
			str(JMLanguage.English, "Alert");
			str(JMLanguage.Japanese, "お知らせ");
		}
	};
	public static JMString Punch_in_out17 = new JMString() {
		{
			str(JMLanguage.Korean, "가창 곡이 저장되지 않습니다.\n계속 하시겠습니까?");
			str(JMLanguage.English, "Your recording has not been saved.\nDo you want to return?");
			str(JMLanguage.Japanese, "歌唱曲が保存されませんでした。\n続けますか？");
		}
	};
	public static JMString Punch_in_out18 = new JMString() {
		{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "キャンセル");
		}
	};
	public static JMString Punch_in_out19 = new JMString() {
		{
			str(JMLanguage.Korean, "계속");
			str(JMLanguage.English, "Return");
			str(JMLanguage.Japanese, "続ける");
		}
	};
	public static JMString Punch_in_out23 = new JMString() {
		{
			str(JMLanguage.Korean, "다시 부른 노래가 적용되었습니다.");
			str(JMLanguage.English, "Your recording has been saved.");
			str(JMLanguage.Japanese, "歌い直した曲が保存されました。");
		}
	};
	public static JMString Punch_in_out27 = new JMString() {
		{
			// This offer notice is a plain sentence with no date or placeholder. Removing the
			// offer means changing or dropping this field in all three languages.
			str(JMLanguage.Korean, "*한시적으로 무료 제공됩니다.");
			str(JMLanguage.English, "*Free for a limited time only!");
			str(JMLanguage.Japanese, "*お試し期間中は無料でご利用頂けます。");
		}
	};

	public static JMString Recorded3 = new JMString() {
		{
			str(JMLanguage.Korean, "미리보기 이미지");
			str(JMLanguage.English, "Preview image");
			str(JMLanguage.Japanese, "プレビュー画像");
		}
	};
	public static JMString Recorded3_1 = new JMString() {
		{
			str(JMLanguage.Korean, "등록 시 포스팅 리스트에서 노출됩니다.");
			str(JMLanguage.English, "The image you uploaded will be shown on the posting list.");
			str(JMLanguage.Japanese, "登録後、投稿リストから見られます。");
		}
	};

	public static JMString Recorded4 = new JMString() {
		{
			str(JMLanguage.Korean, "썸네일 변경");
			str(JMLanguage.English, "Change thumbnail");
			str(JMLanguage.Japanese, "サムネイルの変更");
		}
	};
	public static JMString Recorded5 = new JMString() {
		{
			str(JMLanguage.Korean, "이 녹음곡에 대한 메모를 입력하세요.");
			str(JMLanguage.English, "Add a note for this recording");
			str(JMLanguage.Japanese, "保存した曲に関するメモを入力してください。");
		}
	};
	public static JMString Recorded7 = new JMString() {
		{
			str(JMLanguage.Korean, "내 녹음곡 저장 완료");
			str(JMLanguage.English, "Your recording has been saved.");
			str(JMLanguage.Japanese, "保存完了");
		}
	};
	public static JMString Recorded8 = new JMString() {
		{
			str(JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드 하시겠습니까?");
			str(JMLanguage.English, "Your recording has been saved. \n Do you want to upload it?");
			str(JMLanguage.Japanese, "曲が保存されました。\n TOWNにアップロードしますか？");
		}
	};
	public static JMString Recorded9 = new JMString() {
		{
			str(JMLanguage.Korean, "업로드");
			str(JMLanguage.English, "Upload");
			str(JMLanguage.Japanese, "アップロード");
		}
	};
	public static JMString Recorded12 = new JMString() {
		{
			str(JMLanguage.Korean, "음원 품질 평가");
			str(JMLanguage.English, "Rate this track");
			str(JMLanguage.Japanese, "音源評価");
		}
	};
	public static JMString Recorded13 = new JMString() {
		{
			str(JMLanguage.Korean, "별점을 입력해 주세요");
			str(JMLanguage.English, "Give stars!");
			str(JMLanguage.Japanese, "星をつけてみよう");
		}
	};
	public static JMString Recorded14 = new JMString() {
		{
			str(JMLanguage.Korean, "취소");
			str(JMLanguage.English, "Cancel");
			str(JMLanguage.Japanese, "キャンセル");
		}
	};
	public static JMString Recorded15 = new JMString() {
		{
			str(JMLanguage.Korean, "보내기");
			str(JMLanguage.English, "Confirm");
			str(JMLanguage.Japanese, "送信");
		}
	};
	public static JMString Recorded16 = new JMString() {
		{
			str(JMLanguage.Korean, "피드백이 전달되었습니다. 감사합니다.");
			str(JMLanguage.English, "Thank you for rating this track!");
			str(JMLanguage.Japanese, "評価をお送りしました。");
		}
	};
	public static JMString Recorded17 = new JMString() {
		{
			str(JMLanguage.Korean, "별점 전송에 실패했습니다. 동일 곡 가창 후 다시 별점을 전송할 수 있습니다.");
			str(JMLanguage.English, "Your ratings could not be sent. Please sing this track and try again!");
			str(JMLanguage.Japanese, "評価の送信に失敗しました。同じ伴奏音でもう一度歌唱した場合、評価ができます。");
		}
	};

	public static JMString Upload_Posting1 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅 업로드");
			str(JMLanguage.English, "Upload Posting");
			str(JMLanguage.Japanese, "投稿をアップロード");
		}
	};
	public static JMString Upload_Posting2 = new JMString() {
		{
			str(JMLanguage.Korean, "배경 이미지 설정");
			str(JMLanguage.English, "Set Background Image");
			str(JMLanguage.Japanese, "背景画像の設定");
		}
	};
	public static JMString Upload_Posting3 = new JMString() {
		{
			str(JMLanguage.Korean, "공개 범위");
			str(JMLanguage.English, "Privacy Settings");
			str(JMLanguage.Japanese, "公開範囲");
		}
	};
	//Upload Posting3_1 (Upload Posting3_3)
	public static JMString Upload_Posting3_3 = new JMString() {
		{
			// This notice and Upload_Posting3_4 describe how privacy changes spread between linked
			// DUET postings. Both should be reworded together if that rule changes.
			str(JMLanguage.Korean, "**업로드하는 포스팅 삭제 시 듀엣에 참여한 사람들의 포스팅 공개범위가 비공개로 변경됩니다.");
			str(JMLanguage.English, "** Deleting your DUET Posting will change the privacy setting of your DUETs' Postings to Private.");
			str(JMLanguage.Japanese, "**アップロードした投稿を削除するとデュエットに参加した方々の投稿の公開範囲も変更されます。");
		}
	};
	//Upload Posting3_2 (Upload Posting3_4)
	public static JMString Upload_Posting3_4 = new JMString() {
		{
			str(JMLanguage.Korean, "**참여한 듀엣 곡이 삭제 또는 비공개 됨에 따라 자동으로 포스팅의 공개범위가 비공개로 변경될 수 있습니다.");
			str(JMLanguage.English, "** If you've joined another person's DUET Posting, the privacy setting of your DUET Posting may be changed if the DUET Posting of the host is deleted or made private.");
			str(JMLanguage.Japanese, "**参加したデュエット曲が削除もしくは非公開にされたため、自動的に投稿の公開範囲が変更される場合があります。");
		}
	};
	//Upload Posting3_3 (Upload Posting3_5)
	public static JMString Upload_Posting3_5 = new JMString() {
		{
			str(JMLanguage.Korean, "동의하고 업로드");
			str(JMLanguage.English, "Agree and Upload");
			str(JMLanguage.Japanese, "アップロード");
		}
	};
	//Upload Posting3_3 (Upload Posting4_1)
	public static JMString Upload_Posting4_1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣곡 업로드 후 삭제만 가능");
			str(JMLanguage.English, "You may not make changes to your DUET Posting (other than deleting it) after uploading it.");
			str(JMLanguage.Japanese, "Duetはアップロード後、削除のみ可能");
		}
	};
	//Upload Posting 6 (공개범위 : 전체 공개)
	public static JMString Upload_Posting6 = new JMString() {
		{
			str(JMLanguage.Korean, "전체 공개");
			str(JMLanguage.English, "Public");
			str(JMLanguage.Japanese, "全体公開");
		}
	};
	//Upload Posting 7 (전체 공개 - 안내문구)
	public static JMString Upload_Posting7 = new JMString() {
		{
			str(JMLanguage.Korean, "Town과 My 채널에서 확인할 수 있습니다.");
			str(JMLanguage.English, "Your Posting is shown in Town and My Channel");
			str(JMLanguage.Japanese, "TOWNとMYチャンネルで確認できます。");
		}
	};
	//Upload Posting 8 (공개범위 : 공유하기 공개)
	public static JMString Upload_Posting8 = new JMString() {
		{
			// The Korean and Japanese labels name a limited, link-only option, while the English
			// label is the single word Share. Upload_Posting9 and Upload_Posting21 carry the
			// explanation for this option.
			str(JMLanguage.Korean, "공유하기 공개");
			str(JMLanguage.English, "Share");
			str(JMLanguage.Japanese, "限定公開");
		}
	};
	//Upload Posting 9(공개범위 : 공유하기 공개 - 안내문구)
	public static JMString Upload_Posting9 = new JMString() {
		{
			str(JMLanguage.Korean, "Town과 채널에 노출되지 않으며 URL을 통해 공유할 수 있습니다.");
			str(JMLanguage.English, "Your Posting may only be shared by sharing its URL, and will not be displayed in Town or My Channel.");
			str(JMLanguage.Japanese, "TOWNとMYチャンネルでは公開されず、URLを通して共有されます。");
		}
	};
	//Upload Posting 10(공개범위 : CLUB 공개)
	public static JMString Upload_Posting10 = new JMString() {
		{
			str(JMLanguage.Korean, "CLUB 멤버 공개");
			str(JMLanguage.English, "CLUB");
			str(JMLanguage.Japanese, "CLUBのメンバーに公開");
		}
	};
	//Upload Posting 11(공개범위 : CLUB 공개 - 안내문구)
	public static JMString Upload_Posting11 = new JMString() {
		{
			str(JMLanguage.Korean, "가입하신 CLUB 내에만 공개됩니다.");
			str(JMLanguage.English, "Your Posting may only be viewed by your CLUB Members.");
			str(JMLanguage.Japanese, "所属したCLUBのみ公開されます。");
		}
	};
	//Upload Posting 12(공개범위 : 비공개)
	public static JMString Upload_Posting12 = new JMString() {
		{
			str(JMLanguage.Korean, "비공개");
			str(JMLanguage.English, "Private");
			str(JMLanguage.Japanese, "非公開");
		}
	};
	//Upload Posting 13(공개범위 : 비공개 - 안내문구)
	public static JMString Upload_Posting13 = new JMString() {
		{
			str(JMLanguage.Korean, "비밀 공유를 통해 지정한 사용자에게 공유할 수 있습니다.");
			str(JMLanguage.English, "Your Posting may only be viewed by users that you manually select.");
			str(JMLanguage.Japanese, "公開されません。");
		}
	};
	//Upload Posting 14(업로드 팝업)
	public static JMString Upload_Posting14 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 업로드 하지 않고 종료하시겠습니까?");
			str(JMLanguage.English, "Your Posting has not been uploaded. Do you want to quit?");
			str(JMLanguage.Japanese, "投稿をアップロードせずに終了しますか？");
		}
	};
	//Upload Posting 19(업로드 팝업 - 전체 공개)
	public static JMString Upload_Posting19 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 '전체 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting will be open to Public.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿を全体公開しますか？");
		}
	};
	//Upload Posting 20(업로드 팝업 - CLUB 공개)
	public static JMString Upload_Posting20 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 'CLUB 멤버 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting will be open to CLUB Members only.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿をClubメンバーに公開しますか？");
		}
	};
	//Upload Posting 21(업로드 팝업 - 공유하기 공개)
	public static JMString Upload_Posting21 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 '공유하기 공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting may only be viewed by people knowing its URL address.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿を限定公開しますか？");
		}
	};
	//Upload Posting 22(업로드 팝업 - 비공개)
	public static JMString Upload_Posting22 = new JMString() {
		{
			str(JMLanguage.Korean, "포스팅을 '비공개'로 업로드 합니다. \n업로드 하시겠습니까?");
			str(JMLanguage.English, "This Posting will be Private.\nDo you want to continue?");
			str(JMLanguage.Japanese, "投稿を非公開でアップロードしますか？");
		}
	};
	//Upload Posting 23(업로드 팝업)
	public static JMString Upload_Posting23 = new JMString() {
		{
			str(JMLanguage.Korean, "업로드 중");
			str(JMLanguage.English, "Uploading");
			str(JMLanguage.Japanese, "アップロード中");
		}
	};
	//Upload Posting 26(업로드 팝업)
	public static JMString Upload_Posting26 = new JMString() {
		{
			str(JMLanguage.Korean, "노래 인코딩중");
			str(JMLanguage.English, "Encoding");
			str(JMLanguage.Japanese, "歌をencording中");
		}
	};

	// Upload Image2
	public static JMString Upload_Image2 = new JMString() {
		{
			// The maximum of 12 is written into all three texts. Upload_Image8 repeats the same
			// number, so a new limit has to be changed in both fields and in every language.
			str(JMLanguage.Korean, "최대 12장까지 등록할 수 있습니다.");
			str(JMLanguage.English, "Up to 12 pictures can be uploaded.");
			str(JMLanguage.Japanese, "最大12枚まで登録が可能です。");
		}
	};
	// Upload Image4
	public static JMString Upload_Image4 = new JMString() {
		{
			// The single %d takes the count shown on the confirm button. With a count of 3, the
			// English line gives "Confirm (3)". If String.format fills it, a non-integer argument
			// throws IllegalFormatConversionException. All three translations must keep exactly
			// one %d.
			str(JMLanguage.Korean, "완료 (%d)");
			str(JMLanguage.English, "Confirm (%d)");
			str(JMLanguage.Japanese, "完了 (%d)");
		}
	};
	// Upload Image5
	public static JMString Upload_Image5 = new JMString() {
		{
			str(JMLanguage.Korean, "사진을 움직여 화면에 보여지는 영역을 설정하세요.");
			str(JMLanguage.English, "Drag the image so that the area you want shown is centered.");
			str(JMLanguage.Japanese, "画像を動かして表示される範囲を設定しよう。");
		}
	};
	// Upload Image6
	public static JMString Upload_Image6 = new JMString() {
		{
			str(JMLanguage.Korean, "이미지 선택을 취소하시겠습니까?");
			str(JMLanguage.English, "Do you want to quit without selecting an image?");
			str(JMLanguage.Japanese, "画像の選択を取消しますか？");
		}
	};
	// Upload Image7
	public static JMString Upload_Image7 = new JMString() {
		{
			str(JMLanguage.Korean, "편집한 이미지가 저장되지 않습니다.\n계속 하시겠습니까?");
			str(JMLanguage.English, "Image has not been saved. Do you want to continue without saving?");
			str(JMLanguage.Japanese, "編集したイメージは保存されません。\nよろしいでしょうか？");
		}
	};
	// Upload Image8
	public static JMString Upload_Image8 = new JMString() {
		{
			// The 12 here must match Upload_Image2. Nothing links the two fields, so they only
			// agree if both are edited together.
			str(JMLanguage.Korean, "이미지는 최대 12장까지 선택이 가능합니다.");
			str(JMLanguage.English, "You can select a maximum of 12 images.");
			str(JMLanguage.Japanese, "画像は最大12枚まで選択可能です。");
		}
	};
	// Dialog Save 1_1
	public static JMString Dialog_Save1_1 = new JMString() {
		{
			str(JMLanguage.Korean, "영상 썸네일 생성 중");
			str(JMLanguage.English, "Preparing Thumbnails");
			str(JMLanguage.Japanese, "サムネイル作成中");
		}
	};
	// Upload Description1
	public static JMString Upload_Description1 = new JMString() {
		{
			str(JMLanguage.Korean, "듀엣 포스팅 업로드");
			str(JMLanguage.English, "Upload DUET Posting");
			str(JMLanguage.Japanese, "Duetをアップロードする");
		}
	};
	// Upload Description2
	public static JMString Upload_Description2 = new JMString() {
		{
			str(JMLanguage.Korean, "이 듀엣곡에 대한 설명을 입력해 주세요!");
			str(JMLanguage.English, "Please describe this DUET Posting.");
			str(JMLanguage.Japanese, "Duet曲に関する説明を入力してください。");
		}
	};
}
