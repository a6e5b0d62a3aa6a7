package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

public class LSA2 {

	/**
	 * Town groups the Club screen labels. Each field is a JMString holding one text each for
	 * Korean, English and Japanese, set when the class is initialized.
	 */
	public static class Town {
		/**
		 * The double braces make an anonymous subclass of JMString whose instance initializer
		 * calls str once per language, so every field here is its own class. The fields are public
		 * static and not final, so any code can replace one at run time.
		 */
		public static JMString Club50 = new JMString()	{{		str(JMLanguage.Korean, "신고" );			str(JMLanguage.English, "Report" );  	str(JMLanguage.Japanese, "報告する" );		}};
		public static JMString Club51 = new JMString()	{{		str(JMLanguage.Korean, "게시글 신고" );		str(JMLanguage.English, "Report this posting" );  	str(JMLanguage.Japanese, "報告する" );		}};
		public static JMString Club52 = new JMString()	{{		str(JMLanguage.Korean, "등록된 게시글이 없습니다." );				str(JMLanguage.English, "It's awfully quiet here…" );  	str(JMLanguage.Japanese, "投稿がありません。" );		}};
		public static JMString Club53 = new JMString()	{{		str(JMLanguage.Korean, "톡톡 상세" );				str(JMLanguage.English, "Talk details" );  	str(JMLanguage.Japanese, "トークの詳細" );		}};
		public static JMString Club54 = new JMString()	{{		str(JMLanguage.Korean, "수정" );				str(JMLanguage.English, "Edit" );  	str(JMLanguage.Japanese, "修正" );		}};
		public static JMString Club55 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );				str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};
		public static JMString Club56 = new JMString()	{{		str(JMLanguage.Korean, "게시글 수정" );				str(JMLanguage.English, "Edit Posting" );  	str(JMLanguage.Japanese, "コメント修正" );		}};
		public static JMString Club57 = new JMString()	{{		str(JMLanguage.Korean, "완료" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "完了" );		}};
		/**
		 * The 2000-character limit exists here only as wording; nothing in this class checks the
		 * length of any input.
		 */
		public static JMString Club58 = new JMString()	{{		str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)" );				str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)" );  	str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内" );		}};
		public static JMString Club59 = new JMString()	{{		str(JMLanguage.Korean, "게시글 삭제" );				str(JMLanguage.English, "Delete Posting" );  	str(JMLanguage.Japanese, "コメント削除" );		}};
		public static JMString Club60 = new JMString()	{{		str(JMLanguage.Korean, "해당 게시글을 삭제하시겠습니까?" );				str(JMLanguage.English, "Do you want to delete this Posting?" );  	str(JMLanguage.Japanese, "削除しますか？" );		}};
		public static JMString Club60_1 = new JMString()	{{		str(JMLanguage.Korean, "삭제되었습니다." );			str(JMLanguage.English, "Deleted." );  	str(JMLanguage.Japanese, "削除されました。" );		}};

		public static JMString Club61 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );			str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};
		public static JMString Club62 = new JMString()	{{		str(JMLanguage.Korean, "해당 게시글을 수정하시겠습니까?" );				str(JMLanguage.English, "Do you want to edit this Posting?" );  	str(JMLanguage.Japanese, "修正しますか？" );		}};
		public static JMString Club62_1 = new JMString()	{{		str(JMLanguage.Korean, "입력한 내용으로 수정하시겠습니까?" );				str(JMLanguage.English, "Continue with the changes?" );  	str(JMLanguage.Japanese, "入力した内容で修正しますか？" );		}};
		public static JMString Club63 = new JMString()	{{		str(JMLanguage.Korean, "수정" );			str(JMLanguage.English, "Edit" );  	str(JMLanguage.Japanese, "修正" );	}};
		public static JMString Club64 = new JMString()	{{		str(JMLanguage.Korean, "게시글 등록" );				str(JMLanguage.English, "Upload this Posting" );  	str(JMLanguage.Japanese, "登録" );		}};
		public static JMString Club65 = new JMString()	{{		str(JMLanguage.Korean, "내용을 입력해 주세요. (필수, 2000자 이내)" );				str(JMLanguage.English, "Please enter your comment (required, max 2,000 characters)" );  	str(JMLanguage.Japanese, "内容を入力してください。\n\n[必須]2000文字以内" );		}};
		public static JMString Club66 = new JMString()	{{		str(JMLanguage.Korean, "등록" );				str(JMLanguage.English, "Upload" );  	str(JMLanguage.Japanese, "登録" );		}};
		public static JMString Club67 = new JMString()	{{		str(JMLanguage.Korean, "입력한 게시글을 등록 하시겠습니까?" );				str(JMLanguage.English, "Do you want to upload this Posting?" );  	str(JMLanguage.Japanese, "登録しますか？" );		}};

		public static JMString Club68 = new JMString()	{{		str(JMLanguage.Korean, "Club 관리" );		str(JMLanguage.English, "Club Management" );  	str(JMLanguage.Japanese, "クラブの管理" );		}};
		/**
		 * %s takes the member count already turned into text. For example, "1,234" gives "1,234
		 * Members" in English.
		 */
		public static JMString Club69 = new JMString()	{{		str(JMLanguage.Korean, "멤버 수 %s" );		str(JMLanguage.English, "%s Members" );  	str(JMLanguage.Japanese, "メンバー数%s" );		}};
		/**
		 * %s takes the founding date as text, and its position differs by language: it comes
		 * before the word in Korean and Japanese, and after "Since" in English.
		 */
		public static JMString Club70 = new JMString()	{{		str(JMLanguage.Korean, "%s 개설" );			str(JMLanguage.English, "Since %s" );  	str(JMLanguage.Japanese, "%s 開設" );		}};
		public static JMString Club71 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 변경" );				str(JMLanguage.English, "Edit Emblem" );  	str(JMLanguage.Japanese, "エンブレムの変更" );		}};
		public static JMString Club72 = new JMString()	{{		str(JMLanguage.Korean, "채널 커버 변경" );		str(JMLanguage.English, "Edit Channel Cover" );  	str(JMLanguage.Japanese, "カバー画像の変更" );		}};
		public static JMString Club73 = new JMString()	{{		str(JMLanguage.Korean, "소개글 변경" );		str(JMLanguage.English, "Edit Description" );  	str(JMLanguage.Japanese, "プロフィールの変更" );		}};

		public static JMString Club74 = new JMString()	{{		str(JMLanguage.Korean, "Club 초대하기" );			str(JMLanguage.English, "Invite to Club" );  	str(JMLanguage.Japanese, "Clubを紹介する" );		}};
		public static JMString Club75 = new JMString()	{{		str(JMLanguage.Korean, "멤버 관리" );			str(JMLanguage.English, "Manage Members" );  	str(JMLanguage.Japanese, "メンバー管理" );		}};
		public static JMString Club76 = new JMString()	{{		str(JMLanguage.Korean, "가입신청 관리" );				str(JMLanguage.English, "Application Management" );  	str(JMLanguage.Japanese, "所属申請の管理" );		}};
		public static JMString Club77 = new JMString()	{{		str(JMLanguage.Korean, "Club 히스토리" );				str(JMLanguage.English, "Club History" );  	str(JMLanguage.Japanese, "ClubのHistory" );		}};
		public static JMString Club78 = new JMString()	{{		str(JMLanguage.Korean, "Club 가입 설정" );				str(JMLanguage.English, "Club Application Settings" );  	str(JMLanguage.Japanese, "Clubの所属設定" );		}};
		public static JMString Club79 = new JMString()	{{		str(JMLanguage.Korean, "Club 리더 양도" );				str(JMLanguage.English, "Transfer Club Leadership" );  	str(JMLanguage.Japanese, "Clubのリーダー変更" );		}};
		public static JMString Club80 = new JMString()	{{		str(JMLanguage.Korean, "Club 해체" );				str(JMLanguage.English, "Disband Club" );  	str(JMLanguage.Japanese, "Clubの削除" );		}};





		/**
		 * Club81 repeats Club71's text as a separate field, and Club92 does the same for Club72.
		 */
		public static JMString Club81 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 변경" );			str(JMLanguage.English, "Edit Emblem" );  	str(JMLanguage.Japanese, "エンブレムの変更" );		}};
		public static JMString Club82 = new JMString()	{{		str(JMLanguage.Korean, "완료" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "完了" );		}};
		public static JMString Club83 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 업로드" );				str(JMLanguage.English, "Upload Emblem" );  	str(JMLanguage.Japanese, "アップロード" );		}};
		/**
		 * This has the same text as Club63. The two fields are independent, so changing one leaves
		 * the other as it is.
		 */
		public static JMString Club84 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 삭제" );		str(JMLanguage.English, "Delete Emblem" );  	str(JMLanguage.Japanese, "削除" );		}};
		/**
		 * The size slot is printf-style %d, so it must be filled with a whole number of kilobytes.
		 * With String.format, an argument of 500 gives "500KB", while a String or double argument
		 * throws. The font tags are part of the text, so an edit should keep them paired and keep
		 * the same colour in every language.
		 */
		public static JMString Club85 = new JMString()	{{		str(JMLanguage.Korean, "<font color='#3a3d42'>%dKB</font>이내의 <font color='#3a3d42'>PNG, JPG</font>파일만 등록 가능합니다." );		str(JMLanguage.English, "You may only upload files under <font color='#3a3d42'>%dKB</font> that are in <font color='#3a3d42'>PNG, JPG</font> format." );  	str(JMLanguage.Japanese, "<font color='#3a3d42'>%dKB</font>以内の<font color='#3a3d42'>PNG, JPG</font>ファイルのみ可能です。" );		}};
		public static JMString Club86 = new JMString()	{{		str(JMLanguage.Korean, "미리보기" );				str(JMLanguage.English, "Preview" );  	str(JMLanguage.Japanese, "プレビュー" );		}};
		/**
		 * Club57, Club82 and Club93 hold the same "Confirm" text in separate fields, so each can
		 * change on its own.
		 */
		public static JMString Club87 = new JMString()	{{		str(JMLanguage.Korean, "확인" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "確認" );		}};
		/**
		 * This follows the same size rule as Club85 without markup; %d takes the limit in
		 * kilobytes, so 300 reads "300KB".
		 */
		public static JMString Club88 = new JMString()	{{		str(JMLanguage.Korean, "사진은 %dKB 까지 업로드 가능합니다." );				str(JMLanguage.English, "You may upload pictures that are up to %dKB in size." );  	str(JMLanguage.Japanese, "写真は %dKB以内でアップロードしてください。" );		}};
		public static JMString Club89 = new JMString()	{{		str(JMLanguage.Korean, "엠블럼 삭제" );				str(JMLanguage.English, "Delete Emblem" );  	str(JMLanguage.Japanese, "エンブレムをを削除する" );		}};
		public static JMString Club90 = new JMString()	{{		str(JMLanguage.Korean, "현재 등록된 엠블럼을 삭제하시겠습니까?" );				str(JMLanguage.English, "Do you want to delete the current Club Emblem?" );  	str(JMLanguage.Japanese, "エンブレムを削除しますか？" );		}};
		/**
		 * Club55, Club61, Club91 and Club102 all hold the same "Delete" text; an edit to one does
		 * not reach the others.
		 */
		public static JMString Club91 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );				str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};
		public static JMString Club92 = new JMString()	{{		str(JMLanguage.Korean, "채널 커버 변경" );				str(JMLanguage.English, "Edit Channel Cover" );  	str(JMLanguage.Japanese, "カバー画像の変更" );		}};
		public static JMString Club93 = new JMString()	{{		str(JMLanguage.Korean, "완료" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "完了" );		}};
		public static JMString Club94 = new JMString()	{{		str(JMLanguage.Korean, "커버 이미지 업로드" );				str(JMLanguage.English, "Upload Cover Image" );  	str(JMLanguage.Japanese, "アップロード" );		}};
		/**
		 * This differs from Club58 only in the Japanese text, which puts two line breaks before
		 * the length note.
		 */
		public static JMString Club95 = new JMString()	{{		str(JMLanguage.Korean, "커버 이미지 삭제" );				str(JMLanguage.English, "Delete Cover Image" );  	str(JMLanguage.Japanese, "削除" );		}};


		public static JMString Club96 = new JMString()	{{		str(JMLanguage.Korean, "<font color='#3a3d42'>%dKB</font>이내의 <font color='#3a3d42'>PNG, JPG</font>파일만 등록 가능합니다." );		str(JMLanguage.English, "Able to register <font color='#3a3d42'>PNG, JPG</font> under <font color='#3a3d42'>#dKB</font>." );  	str(JMLanguage.Japanese, "<font color='#3a3d42'>%dKB</font>以内の<font color='#3a3d42'>PNG, JPG</font>ファイルのみ可能です。" );		}};
		public static JMString Club97 = new JMString()	{{		str(JMLanguage.Korean, "미리보기" );				str(JMLanguage.English, "Preview" );  	str(JMLanguage.Japanese, "プレビュー" );		}};
		public static JMString Club98 = new JMString()	{{		str(JMLanguage.Korean, "확인" );				str(JMLanguage.English, "Confirm" );  	str(JMLanguage.Japanese, "確認" );		}};
		/**
		 * This is the same size note as Club88, with the size wrapped in a font tag; the slot
		 * still takes a whole number of kilobytes.
		 */
		public static JMString Club99 = new JMString()	{{		str(JMLanguage.Korean, "사진은 <font color='#3a3d42'>%dKB</font>까지 업로드 가능합니다." );				str(JMLanguage.English, "You may upload pictures that are up to <font color='#3a3d42'>%dKB</font> in size." );  	str(JMLanguage.Japanese, "写真は <font color='#3a3d42'>%dKB</font> 以内でアップロードしてください。" );		}};
		public static JMString Club100 = new JMString()	{{		str(JMLanguage.Korean, "커버 이미지 삭제" );				str(JMLanguage.English, "Delete Cover Image" );  	str(JMLanguage.Japanese, "カバー画像の削除" );		}};
		public static JMString Club101 = new JMString()	{{		str(JMLanguage.Korean, "현재 등록된 커버 이미지를 삭제하시겠습니까?" );				str(JMLanguage.English, "Do you want to delete this cover image?" );  	str(JMLanguage.Japanese, "カバー画像を削除しますか？" );		}};
		public static JMString Club102 = new JMString()	{{		str(JMLanguage.Korean, "삭제" );				str(JMLanguage.English, "Delete" );  	str(JMLanguage.Japanese, "削除" );		}};




		public static JMString Club103 = new JMString()	{{		str(JMLanguage.Korean, "소개글 변경" );		str(JMLanguage.English, "Edit Description" );  	str(JMLanguage.Japanese, "プロフィールを変更" );		}};
		public static JMString Club104 = new JMString()	{{		str(JMLanguage.Korean, "저장" );		str(JMLanguage.English, "Save" );  	str(JMLanguage.Japanese, "保存" );		}};
		/**
		 * The Korean text is split into two lines by \n, while the English and Japanese texts are
		 * a single line each.
		 */
		public static JMString Club105 = new JMString()	{{		str(JMLanguage.Korean, "2000자 이내로 입력 가능합니다.\nCLUB 소개글은 언제든지 변경하실 수 있습니다." );		str(JMLanguage.English, "Club Descriptions can be up to 2,000 characters in length and can be edited anytime." );  	str(JMLanguage.Japanese, "内容を入力してください。[必須]2000文字以内" );		}};



	}





}
