package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

// Localized strings for the Song nested class, covering the re-sing (punch-in/out) and recording dialogs.
public class LSA2
{

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Song
	////////////////////////////////////////////////////////////////////////////////////////////////////////////

	public static class Song
	{
		/**
		 * Each string is an anonymous JMString subclass whose instance initializer fills in the
		 * translations, so it is built once when Song is first initialized, in field order.
		 */
		public static JMString Punch_in_out2 = new JMString()
		{
			{
				// Every entry pairs one JMLanguage with its text. All fields here set Korean,
				// English and Japanese, and a new field should set all three the same way.
				str( JMLanguage.Korean, "구간 다시 부르기" );
				str( JMLanguage.English, "Re-Sing" );
				str( JMLanguage.Japanese, "部分歌い直し" );
			}
		};
		public static JMString Punch_in_out3 = new JMString()
		{
			{
				// The embedded "\n\n" gives a blank line between the notice and the question, and
				// each language places its own breaks.
				str( JMLanguage.Korean, "해당 기능은 VIP 이용권을 구매한 회원에게만 제공되고 있습니다.\n\n구매하러 가시겠습니까?" );
				str( JMLanguage.English, "This feature is only available to everysing VIP Members.\n\nWould you like to purchase a membership?" );
				// The Japanese text wraps in different places than the Korean, so line breaks
				// cannot be shared across languages.
				str( JMLanguage.Japanese, "該当機能はVIP利用券をご購入頂いた\nユーザー様のみ提供されます。\nご購入いかがでしょうか？" );
			}
		};
		public static JMString Punch_in_out4 = new JMString()
		{
			{
				// Korean text is the same as Punch_in_out13 and Punch_in_out18, but English and
				// Japanese differ between them, so these three fields cannot be merged into one.
				str( JMLanguage.Korean, "취소" );
				str( JMLanguage.English, "Not now" );
				str( JMLanguage.Japanese, "キャンセル" );
			}
		};
		public static JMString Punch_in_out5 = new JMString()
		{
			{
				str( JMLanguage.Korean, "구매하기" );
				str( JMLanguage.English, "Yes!" );
				str( JMLanguage.Japanese, "購入する" );
			}
		};
		public static JMString Punch_in_out6 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이어마이크를 사용해 가창했을 경우에만 제공되는 기능입니다." );
				str( JMLanguage.English, "Re-Sing is only available with headphones." );
				str( JMLanguage.Japanese, "イヤホンマイクを使用した場合のみ提供される機能です。" );
			}
		};
		public static JMString Punch_in_out7 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이어 마이크 연결 후 이용할 수 있습니다." );
				// The English text is the same as Punch_in_out6, while the Korean and Japanese
				// texts differ.
				str( JMLanguage.English, "Re-Sing is only available with headphones." );
				str( JMLanguage.Japanese, "イヤホンマイク装着後にご利用頂けます。" );
			}
		};
		/**
		 * The name gets a suffix after Punch_in_out7 instead of shifting later numbers. These
		 * public fields are referenced by name, so renaming one breaks its callers.
		 */
		public static JMString Punch_in_out7_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "블루투스로 가창한 경우 구간 다시 부르기 기능이 제공되지 않습니다." );
				str( JMLanguage.English, "If you've sung with Bluetooth, you will not be able to Re-Sing." );
				str( JMLanguage.Japanese, "Bluetoothで歌唱した場合は部分歌い直し機能が使用できません。" );
			}
		};
		public static JMString Punch_in_out8 = new JMString()
		{
			{
				str( JMLanguage.Korean, "앗, 너무 짧게 부르셨군요. 구간 다시 부르기 기능을 이용하시려면 조금 더 길게 불러주세요!" );
				str( JMLanguage.English, "Too short! To use Re-Sing. You need to sing longer!" );
				str( JMLanguage.Japanese, "この機能を使うにはもう少し長く歌ってください。" );
			}
		};
		public static JMString Punch_in_out9 = new JMString()
		{
			{
				str( JMLanguage.Korean, "VIP 회원만 이용할 수 있습니다." );
				str( JMLanguage.English, "Re-Sing is only available to everysing VIP Members." );
				str( JMLanguage.Japanese, "VIP会員のみご利用頂けます。" );
			}
		};
		public static JMString Punch_in_out9_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "로그인이 필요한 서비스 입니다." );
				str( JMLanguage.English, "You must be logged in to access this feature." );
				str( JMLanguage.Japanese, "ログインが必要なサービスです。" );
			}
		};
		public static JMString Punch_in_out10 = new JMString()
		{
			{
				str( JMLanguage.Korean, "다시 부르기" );
				str( JMLanguage.English, "Start recording" );
				str( JMLanguage.Japanese, "歌い直し" );
			}
		};
		public static JMString Punch_in_out11 = new JMString()
		{
			{
				str( JMLanguage.Korean, "알림" );
				str( JMLanguage.English, "Alert" );
				str( JMLanguage.Japanese, "お知らせ" );
			}
		};
		public static JMString Punch_in_out12 = new JMString()
		{
			{
				str( JMLanguage.Korean, "다시 부르기 기능을 더 이상 이용하지 않고 믹싱스튜디오로 돌아갑니다. \n\n계속 하시겠습니까?" );
				str( JMLanguage.English, "Stop Re-Sing and return to the Mixing Studio?" );
				str( JMLanguage.Japanese, "歌い直し機能を利用せず、Mixing Studioに戻ります。\n戻りますか？" );
			}
		};
		public static JMString Punch_in_out13 = new JMString()
		{
			{
				str( JMLanguage.Korean, "취소" );
				str( JMLanguage.English, "Cancel" );
				str( JMLanguage.Japanese, "いいえ" );
			}
		};
		public static JMString Punch_in_out14 = new JMString()
		{
			{
				str( JMLanguage.Korean, "계속" );
				str( JMLanguage.English, "Confirm" );
				// Japanese uses "戻る" here where Korean and English use a generic confirm label, so
				// a translation edit for one language should not be copied to the others.
				str( JMLanguage.Japanese, "戻る" );
			}
		};

		public static JMString Punch_in_out15 = new JMString()
		{
			{
				str( JMLanguage.Korean, "구간다시선택" );
				str( JMLanguage.English, "Return" );
				str( JMLanguage.Japanese, "フレーズ選択やり直し" );
			}
		};
		public static JMString Punch_in_out16 = new JMString()
		{
			{
				// All three languages hold the same text as Punch_in_out11, yet the two stay
				// separate fields.
				str( JMLanguage.Korean, "알림" );
				str( JMLanguage.English, "Alert" );
				str( JMLanguage.Japanese, "お知らせ" );
			}
		};
		public static JMString Punch_in_out17 = new JMString()
		{
			{
				str( JMLanguage.Korean, "새로 부른 곡이 저장되지 않고 가사 선택 페이지로 이동합니다." );
				str( JMLanguage.English, "Your recording wont be saved and you will be returned to lyrics select page." );
				str( JMLanguage.Japanese, "歌い直した曲は保存されず、歌詞選択ページに移動します。" );
			}
		};
		public static JMString Punch_in_out18 = new JMString()
		{
			{
				str( JMLanguage.Korean, "취소" );
				str( JMLanguage.English, "Cancel" );
				str( JMLanguage.Japanese, "キャンセル" );
			}
		};
		public static JMString Punch_in_out19 = new JMString()
		{
			{
				str( JMLanguage.Korean, "계속" );
				// Korean and Japanese say "continue" while English says "Return". Each language is
				// kept independently and can diverge.
				str( JMLanguage.English, "Return" );
				str( JMLanguage.Japanese, "続ける" );
			}
		};
		public static JMString Punch_in_out20 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이전 녹음" );
				str( JMLanguage.English, "Before" );
				str( JMLanguage.Japanese, "現 ver." );
			}
		};
		public static JMString Punch_in_out21 = new JMString()
		{
			{
				str( JMLanguage.Korean, "새로운 녹음" );
				str( JMLanguage.English, "After" );
				str( JMLanguage.Japanese, "新 ver." );
			}
		};
		public static JMString Punch_in_out22 = new JMString()
		{
			{
				str( JMLanguage.Korean, "새로운 녹음 적용" );
				str( JMLanguage.English, "Add new vocals" );
				str( JMLanguage.Japanese, "変更する" );
			}
		};
		public static JMString Punch_in_out23 = new JMString()
		{
			{
				str( JMLanguage.Korean, "다시 부른 노래가 적용되었습니다." );
				str( JMLanguage.English, "Your recording has been saved." );
				str( JMLanguage.Japanese, "歌い直した曲が保存されました。" );
			}
		};
		public static JMString Punch_in_out24 = new JMString()
		{
			{
				str( JMLanguage.Korean, "상대" );
				str( JMLanguage.English, "Your DUET" );
				str( JMLanguage.Japanese, "相手" );
			}
		};
		public static JMString Punch_in_out25 = new JMString()
		{
			{
				str( JMLanguage.Korean, "나" );
				str( JMLanguage.English, "You" );
				str( JMLanguage.Japanese, "自分" );
			}
		};
		public static JMString Punch_in_out26 = new JMString()
		{
			{
				str( JMLanguage.Korean, "함께" );
				str( JMLanguage.English, "Together" );
				// Japanese holds the English word "With" rather than a Japanese translation.
				str( JMLanguage.Japanese, "With" );
			}
		};

		public static JMString Punch_in_out27 = new JMString()
		{
			{
				// This is the limited-time wording. Punch_in_out27_1 holds the one-month variant,
				// and the asterisk prefix is part of both texts.
				str( JMLanguage.Korean, "*한시적으로 무료 제공됩니다." );
				str( JMLanguage.English, "*Free for a limited time only!" );
				str( JMLanguage.Japanese, "*お試し期間中は無料でご利用頂けます。" );
			}
		};

		public static JMString Punch_in_out27_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "*한 달간 무료로 제공됩니다." );
				str( JMLanguage.English, "*Free for a month only!" );
				str( JMLanguage.Japanese, "*1ヵ月間無料で提供されます。" );
			}
		};

		public static JMString Punch_in_out28 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이어 마이크를 사용해 녹음 모드로 가창 시에만 제공되는 기능입니다." );
				// The escaped quotes make "Audio" appear quoted in the shown text.
				str( JMLanguage.English, "You must use headphones & select \"Audio\" when recording to use this feature." );
				str( JMLanguage.Japanese, "イヤーマイクを使用し、録音モードで歌唱の場合のみ提供される機能です。" );
			}
		};
		public static JMString Punch_in_out29 = new JMString()
		{
			{
				str( JMLanguage.Korean, "가사가 있는 곡만 구간 다시 부르기 기능을 이용할 수 있습니다." );
				str( JMLanguage.English, "Re-Sing is only availble with songs that have lyrics." );
				str( JMLanguage.Japanese, "歌詞がある曲のみ「部分歌い直し」機能を使うことができます。" );
			}
		};




		/**
		 * The Recorded strings below cover saving, previewing and uploading a finished recording.
		 */
		public static JMString Recorded1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "내 녹음곡 저장" );
				str( JMLanguage.English, "Save My Recording" );
				str( JMLanguage.Japanese, "録音した曲を保存する" );
			}
		};
		public static JMString Recorded2 = new JMString()
		{
			{
				str( JMLanguage.Korean, "저장" );
				str( JMLanguage.English, "Save" );
				str( JMLanguage.Japanese, "保存" );
			}
		};
		public static JMString Recorded3 = new JMString()
		{
			{
				str( JMLanguage.Korean, "미리보기 이미지" );
				str( JMLanguage.English, "Preview image" );
				str( JMLanguage.Japanese, "プレビュー画像" );
			}
		};
		public static JMString Recorded3_1 = new JMString()
		{
			{
				str( JMLanguage.Korean, "등록 시 포스팅 리스트에서 노출됩니다." );
				str( JMLanguage.English, "The image you uploaded will be shown on the posting list." );
				str( JMLanguage.Japanese, "登録後、投稿リストから見られます。" );
			}
		};

		public static JMString Recorded4 = new JMString()
		{
			{
				str( JMLanguage.Korean, "썸네일 변경" );
				str( JMLanguage.English, "Change thumbnail" );
				str( JMLanguage.Japanese, "サムネイルの変更" );
			}
		};

		public static JMString Recorded5 = new JMString()
		{
			{
				str( JMLanguage.Korean, "이 곡에 대한 메모를 입력하세요." );
				str( JMLanguage.English, "Add a note for this recording" );
				str( JMLanguage.Japanese, "保存した曲に関するメモを入力、歌詞の掲載不可。" );
			}
		};
		public static JMString Recorded6 = new JMString()
		{
			{
				str( JMLanguage.Korean, "곡을 저장하지 않고 종료하시겠습니까?" );
				str( JMLanguage.English, "Recording has not been saved. Do you want to quit without saving?" );
				str( JMLanguage.Japanese, "保存せずに終了しますか？" );
			}
		};
		public static JMString Recorded7 = new JMString()
		{
			{
				str( JMLanguage.Korean, "내 녹음곡 저장 완료" );
				str( JMLanguage.English, "Your recording has been saved." );
				str( JMLanguage.Japanese, "保存完了" );
			}
		};
		public static JMString Recorded8 = new JMString()
		{
			{
				str( JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 업로드 하시겠습니까?" );
				// The spaces on both sides of "\n" in English stay in the output, so the second
				// line starts with a space.
				str( JMLanguage.English, "Your recording has been saved. \n Do you want to upload it?" );
				str( JMLanguage.Japanese, "曲が保存されました。\n TOWNにアップロードしますか？" );
			}
		};
		public static JMString Recorded9 = new JMString()
		{
			{
				str( JMLanguage.Korean, "업로드" );
				str( JMLanguage.English, "Upload" );
				str( JMLanguage.Japanese, "アップロード" );
			}
		};
		public static JMString Recorded10 = new JMString()
		{
			{
				str( JMLanguage.Korean, "녹음곡 저장이 완료되었습니다.\n이 곡을 다른 사용자들과 함께 공유하기 위해 로그인 하시겠습니까?" );
				str( JMLanguage.English, "Your recording has been saved. \n Do you want to log in to everysing to upload it?" );
				// The Japanese text names TOWN as the upload target, while the Korean and English
				// texts do not.
				str( JMLanguage.Japanese, "録音曲が保存されました。\n TOWNにアップロードするためにログインしますか？" );
			}
		};
		public static JMString Recorded11 = new JMString()
		{
			{
				str( JMLanguage.Korean, "로그인" );
				str( JMLanguage.English, "Login" );
				str( JMLanguage.Japanese, "ログイン" );
			}
		};
	}


}
