package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Holds localized UI texts as static JMString fields. Each one is built by double-brace
 * initialization: an anonymous subclass whose instance initializer calls str once per language.
 * Every field therefore loads its own anonymous class.
 */
public class LSA2 {
	public static class Detail {
		public static JMString UserChannel7 = new JMString() {{	str( JMLanguage.Korean, "%s님을 팔로우 하지 않습니다.");		str( JMLanguage.English, "Stop following %s.");	str( JMLanguage.Japanese, "%s さんのフォローをやめました。"); }};
		/**
		 * Both placeholders are positional, so callers pass the same two arguments in the same
		 * order for every language. Here the first is the blocked user in Korean, English and
		 * Japanese alike. Reordering the words in one translation without keeping that order would
		 * swap the names.
		 */
		public static JMString UserChannel8 = new JMString() {{	str( JMLanguage.Korean, "%s님은 차단된 사용자이기 때문에 %s님을 팔로우할 수 없습니다.");	str( JMLanguage.English, "You've blocked %s and may not follow %s.");	str( JMLanguage.Japanese, "%s さんはブロックされたユーザーで %s さんをフォローできません。");}};
		public static JMString UserChannel9 = new JMString() {{	str( JMLanguage.Korean, "듀엣 참여");		str( JMLanguage.English, "Join DUET");	str( JMLanguage.Japanese, "Duet参加");}};
		/**
		 * The badge count goes in through %s, so any argument type is accepted and shown as text.
		 */
		public static JMString UserChannel10 = new JMString() {{	str( JMLanguage.Korean, "보유 배지 (%s)");		str( JMLanguage.English, "Badges (%s)");	str( JMLanguage.Japanese, "保有バッジ (%s)");}};				
		public static JMString UserChannel11 = new JMString() {{	str( JMLanguage.Korean, "획득한 배지가 없습니다.");		str( JMLanguage.English, "You have no badges.");	str( JMLanguage.Japanese, "獲得したバッジはありません。");}};			
		public static JMString UserChannel12 = new JMString() {{	str( JMLanguage.Korean, "사용자 차단");		str( JMLanguage.English, "Block user");	str( JMLanguage.Japanese, "ユーザーのブロック");}};
		
		public static JMString UserChannel13 = new JMString() {{	str( JMLanguage.Korean, "%s님을 차단하시겠습니까?");		str( JMLanguage.English, "Do you wish to block %s?");	str( JMLanguage.Japanese, "%s さんをブロックしますか？");}};
		public static JMString UserChannel14 = new JMString() {{	str( JMLanguage.Korean, "차단");		str( JMLanguage.English, "Block");	str( JMLanguage.Japanese, "ブロック");}};
		/**
		 * This has the same English text as UserChannel17 but is a separate field because the
		 * Korean and Japanese texts differ. Editing one never changes the other.
		 */
		public static JMString UserChannel15 = new JMString() {{	str( JMLanguage.Korean, "사용자 차단 해제");		str( JMLanguage.English, "Unblock");	str( JMLanguage.Japanese, "ブロック解除");}};
		
		public static JMString UserChannel16 = new JMString() {{	str( JMLanguage.Korean, "%s님을 차단 해제하시겠습니까?");		str( JMLanguage.English, "Do you wish to unblock %s?");	str( JMLanguage.Japanese, "%s さんをブロック解除しますか？");}};
		public static JMString UserChannel16_1 = new JMString() {{	str( JMLanguage.Korean, "%s님을 차단해제 했습니다.");		str( JMLanguage.English, "%s has been unblocked.");	str( JMLanguage.Japanese, "%sさんのブロックを解除しました。");}};
				
		public static JMString UserChannel17 = new JMString() {{	str( JMLanguage.Korean, "해제");		str( JMLanguage.English, "Unblock");	str( JMLanguage.Japanese, "解除");}};
		
		public static JMString UserChannel18 = new JMString() {{	str( JMLanguage.Korean, "업로드된 포스팅이 없습니다.");		str( JMLanguage.English, "There is no uploaded posting.");	str( JMLanguage.Japanese, "アップロードした投稿はありません。");}};
				
		/**
		 * All three languages carry identical text, so every supported language gets an explicit
		 * entry even where nothing is translated.
		 */
		public static JMString PartnerChannel1 = new JMString() {{	str( JMLanguage.Korean, "Sing");		str( JMLanguage.English, "Sing");	str( JMLanguage.Japanese, "Sing");}};	
		public static JMString PartnerChannel2 = new JMString() {{	str( JMLanguage.Korean, "포스팅");		str( JMLanguage.English, "Posting");	str( JMLanguage.Japanese, "投稿");}};	
		public static JMString PartnerChannel3 = new JMString() {{	str( JMLanguage.Korean, "매거진 보기");		str( JMLanguage.English, "Read Magazines");	str( JMLanguage.Japanese, "マガジンを見る");}};
		public static JMString PartnerChannel4 = new JMString() {{	str( JMLanguage.Korean, "EVENT");		str( JMLanguage.English, "EVENT");	str( JMLanguage.Japanese, "EVENT");}};	
		public static JMString PartnerChannel5 = new JMString() {{	str( JMLanguage.Korean, "프로모션 안내");		str( JMLanguage.English, "Promotion Details");	str( JMLanguage.Japanese, "プロモーション案内");}};	
		public static JMString PartnerChannel5_1 = new JMString() {{	str( JMLanguage.Korean, "프로모션");		str( JMLanguage.English, "Promotion");	str( JMLanguage.Japanese, "プロモーション");}};	
	
		
		public static JMString PartnerChannel6 = new JMString() {{	str( JMLanguage.Korean, "곡 선택");		str( JMLanguage.English, "Select a Song");	str( JMLanguage.Japanese, "曲選択");}};		
		public static JMString PartnerChannel7 = new JMString() {{	str( JMLanguage.Korean, "전체");		str( JMLanguage.English, "All");	str( JMLanguage.Japanese, "すべて");}};	
		public static JMString PartnerChannel8 = new JMString() {{	str( JMLanguage.Korean, "판타스틱듀오");		str( JMLanguage.English, "Fantastic Duo");	str( JMLanguage.Japanese, "Fantastic Duo");}};
		public static JMString PartnerChannel9 = new JMString() {{	str( JMLanguage.Korean, "가수 라인업");		str( JMLanguage.English, "Artists");	str( JMLanguage.Japanese, "アーティスト Line Up");}};	
		public static JMString PartnerChannel10 = new JMString() {{	str( JMLanguage.Korean, "싱고라 스타");		str( JMLanguage.English, "Singora Stars");	str( JMLanguage.Japanese, "Singora Star");}};	
		public static JMString PartnerChannel11 = new JMString() {{	str( JMLanguage.Korean, "회차 선택");		str( JMLanguage.English, "Select Episode");	str( JMLanguage.Japanese, "エピソード選択");}};
		/**
		 * This uses %d instead of %s, so the season value has to be an integer when formatted. A
		 * text argument would not fit this specifier under Java-style formatting.
		 */
		public static JMString PartnerChannel11_1 = new JMString() {{	str( JMLanguage.Korean, "시즌 %d");		str( JMLanguage.English, "Season %d");	str( JMLanguage.Japanese, "Season %d");}};
		
		/**
		 * This duplicates PartnerChannel7 in every language, yet it is a separate object. Both
		 * must be edited if the wording of "All" changes.
		 */
		public static JMString PartnerChannel12 = new JMString() {{	str( JMLanguage.Korean, "전체");		str( JMLanguage.English, "All");	str( JMLanguage.Japanese, "すべて");}};	
		public static JMString PartnerChannel13 = new JMString() {{	str( JMLanguage.Korean, "참여하기");		str( JMLanguage.English, "Join");	str( JMLanguage.Japanese, "参加する");}};	
		public static JMString PartnerChannel14 = new JMString() {{	str( JMLanguage.Korean, "참여");		str( JMLanguage.English, "Join");	str( JMLanguage.Japanese, "参加");}};	
		/**
		 * The quoted button name matches PartnerChannel14 in each language ('참여', 'Join', 「参加」).
		 * If that label changes, this message should change with it.
		 */
		public static JMString PartnerChannel14_1 = new JMString() {{	str( JMLanguage.Korean, "일시적인 문제가 발생하였습니다. 다시 한 번 '참여' 버튼을 눌러주세요.");		str( JMLanguage.English, "An unknown error occurred. Please press the 'Join' button again.");	str( JMLanguage.Japanese, "一時的な問題が発生しました。もう一度「参加」ボタンを押して下さい。");}};
		
		public static JMString PartnerChannel15 = new JMString() {{	str( JMLanguage.Korean, "프로모션 참여 이용약관");		str( JMLanguage.English, "Terms of use for promotion");	str( JMLanguage.Japanese, "プロモーション参加の規約");}};	
		public static JMString PartnerChannel16 = new JMString() {{	str( JMLanguage.Korean, "약관 전문보기");		str( JMLanguage.English, "See more");	str( JMLanguage.Japanese, "利用規約を全文見る");}};	
		public static JMString PartnerChannel17 = new JMString() {{	str( JMLanguage.Korean, "프로모션에 참여하는 모든 영상의 저작권은 ㈜싱고라 및 싱고라 서비스에 귀속됩니다. 게시물 및 관련 내용은 싱고라 서비스 및 관련 프로모션에 사용될 수 있습니다.");		str( JMLanguage.English, "All intellectual rights of Posting published in relation to participating in this Promotional Event shall vest in Singora Co.,LTD. and Singora service. Postings and contents of such Postings transmitted in relation to this Event may be used for broadcasts, Singora Service, and other related promotions.");	str( JMLanguage.Japanese, "プロモーションに参加するすべての動画の著作権は㈱Singora及び㈱Tonelark、Singoraのサービスに帰属します。掲示物また関連内容はSingoraサービス及び関連プロモーションに使用されます。");}};
		public static JMString PartnerChannel18 = new JMString() {{	str( JMLanguage.Korean, "해당 전문을 읽었으며, 이에 동의합니다.");		str( JMLanguage.English, "I have read and agree to the Special Terms of Use.");	str( JMLanguage.Japanese, "該当の全文を読み、内容に同意します。");}};	
		
		public static JMString PartnerChannel19 = new JMString() {{	str( JMLanguage.Korean, "이름");		str( JMLanguage.English, "Name");	str( JMLanguage.Japanese, "名前");}};	
		public static JMString PartnerChannel20 = new JMString() {{	str( JMLanguage.Korean, "이메일");		str( JMLanguage.English, "Email");	str( JMLanguage.Japanese, "メールアドレス");}};	
		public static JMString PartnerChannel21 = new JMString() {{	str( JMLanguage.Korean, "휴대폰");		str( JMLanguage.English, "Mobile");	str( JMLanguage.Japanese, "携帯番号");}};	
		public static JMString PartnerChannel22 = new JMString() {{	str( JMLanguage.Korean, "휴대폰 번호를 입력해 주세요.");		str( JMLanguage.English, "Enter mobile number");	str( JMLanguage.Japanese, "携帯番号を入力してください。");}};	
		/**
		 * Unlike the surrounding entries, the PartnerChannel22_1 to PartnerChannel22_10 fields
		 * only set a Korean text. Supporting English or Japanese means adding str calls to each of
		 * them.
		 */
		public static JMString PartnerChannel22_1 = new JMString() {{	str( JMLanguage.Korean, "학교");							}};	
		public static JMString PartnerChannel22_2 = new JMString() {{	str( JMLanguage.Korean, "지역");							}};	
		public static JMString PartnerChannel22_3 = new JMString() {{	str( JMLanguage.Korean, "지원동기");						}};	
		public static JMString PartnerChannel22_4 = new JMString() {{	str( JMLanguage.Korean, "이름을 입력해 주세요.");		}};	
		public static JMString PartnerChannel22_5 = new JMString() {{	str( JMLanguage.Korean, "이메일을 입력해 주세요.");		}};	
		/**
		 * The example after 예) is part of the displayed hint text, not a value the code fills in.
		 */
		public static JMString PartnerChannel22_6 = new JMString() {{	str( JMLanguage.Korean, "학교명을 입력해 주세요. 예) oo고등학교");		}};	
		public static JMString PartnerChannel22_7 = new JMString() {{	str( JMLanguage.Korean, "지역명을 입력해 주세요. 예) 서울특별시");		}};	
		public static JMString PartnerChannel22_8 = new JMString() {{	str( JMLanguage.Korean, "지원동기를 입력해 주세요.");										}};	
		public static JMString PartnerChannel22_9 = new JMString() {{	str( JMLanguage.Korean, "학교명을 입력해 주세요.");										}};	
		public static JMString PartnerChannel22_10 = new JMString() {{	str( JMLanguage.Korean, "지역명을 입력해 주세요.");										}};	
	
		public static JMString PartnerChannel23 = new JMString() {{	str( JMLanguage.Korean, "이름을 입력해 주세요");		str( JMLanguage.English, "Enter name");	str( JMLanguage.Japanese, "名前を入力してください。");}};	
		public static JMString PartnerChannel24 = new JMString() {{	str( JMLanguage.Korean, "이메일을 입력해 주세요");		str( JMLanguage.English, "Enter email");	str( JMLanguage.Japanese, "メールアドレスを入力してください。");}};	
		public static JMString PartnerChannel25 = new JMString() {{	str( JMLanguage.Korean, "휴대폰 번호를 입력해 주세요");		str( JMLanguage.English, "Enter mobile phone number");	str( JMLanguage.Japanese, "携帯番号を入力してください。");}};	
		
		public static JMString PartnerChannel26 = new JMString() {{	str( JMLanguage.Korean, "프로모션 참여 이용약관에 동의해주세요.");		str( JMLanguage.English, "Agree to terms of promotion");	str( JMLanguage.Japanese, "プロモーション参加の利用規約に同意してください。");}};	
		public static JMString PartnerChannel27 = new JMString() {{	str( JMLanguage.Korean, "참여가 완료되었습니다.");		str( JMLanguage.English, "Application complete");	str( JMLanguage.Japanese, "参加が完了しました！");}};	
	}
}
