package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Labels and messages for posting screens, in English, Korean, Thai, Chinese and Japanese. Unlike
 * the permission texts, every field here has a Chinese entry.
 */
public class LSA$Posting {

	/**
	 * English, Korean and Thai all keep the lowercase word 'town'. Only Chinese and Japanese give
	 * their own word.
	 */
	public static JMString			Town							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"town");
																					str(	JMLanguage.Korean,
																							"town");
																					str(	JMLanguage.Thai,
																							"town");
																					str(	JMLanguage.Chinese,
																							"爱莉街");
																					str(	JMLanguage.Japanese,
																							"タウン");
																				}
																			};

	public static JMString			Public							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Public");
																					str(	JMLanguage.Korean,
																							"공개");
																					str(	JMLanguage.Thai,
																							"เป็ดเผย");
																					str(	JMLanguage.Chinese,
																							"公开");
																					str(	JMLanguage.Japanese,
																							"公開");
																				}
																			};
	/**
	 * Posting holds the input hint for the post body, not a title.
	 */
	public static JMString			Posting							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Type in content");
																					str(	JMLanguage.Korean,
																							"내용 입력");
																					str(	JMLanguage.Thai,
																							"ใส่ข้อมูล");
																					str(	JMLanguage.Chinese,
																							"输入内容");
																					str(	JMLanguage.Japanese,
																							"内容の入力");
																				}
																			};
	public static JMString			Delete							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Delete");
																					str(	JMLanguage.Korean,
																							"삭제");
																					str(	JMLanguage.Thai,
																							"ลบ");
																					str(	JMLanguage.Chinese,
																							"删除");
																					str(	JMLanguage.Japanese,
																							"削除");
																				}
																			};
	public static JMString			Like							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Like");
																					str(	JMLanguage.Korean,
																							"좋아요");
																					str(	JMLanguage.Thai,
																							"ชอบ");
																					str(	JMLanguage.Chinese,
																							"赞");
																					str(	JMLanguage.Japanese,
																							"いいね");
																				}
																			};
	public static JMString			Comment							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Comment");
																					str(	JMLanguage.Korean,
																							"댓글");
																					str(	JMLanguage.Thai,
																							"ข้อความคิดเห็น");
																					str(	JMLanguage.Chinese,
																							"评论");
																					str(	JMLanguage.Japanese,
																							"コメント");
																				}
																			};
	public static JMString			Share							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Share");
																					str(	JMLanguage.Korean,
																							"공유하기");
																					str(	JMLanguage.Thai,
																							"แชร์");
																					str(	JMLanguage.Chinese,
																							"共享");
																					str(	JMLanguage.Japanese,
																							"シェア");
																				}
																			};
	/**
	 * {NICKNAME} and {SONGNAME} are literal markers, not format specifiers. Every translation must
	 * keep both spelled exactly like this. Their order differs by language, since Thai puts the
	 * song first, so they have to be replaced by name, not by position. For example, nickname
	 * Singer1 and song SongA turn the Korean text into "'Singer1'의 'SongA'을 감상해보세요."
	 */
	public static JMString			ShareMessage					= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"'{NICKNAME}＇s '{SONGNAME}' from everysing now.");
																					str(	JMLanguage.Korean,
																							"'{NICKNAME}'의 '{SONGNAME}'을 감상해보세요.");
																					str(	JMLanguage.Thai,
																							"{SONGNAME}' ของ  '{NICKNAME}'");
																					// The Chinese text is joined at compile time from
																					// two literals. Like the Japanese one, it ends in a
																					// newline.
																					str(	JMLanguage.Chinese,
																							"everysing上欣赏\n" +
																									"'{NICKNAME}'的'{SONGNAME}'。\n");

																					str(	JMLanguage.Japanese,
																							"{NICKNAME}'の '{SONGNAME}'を聞いてみよう\n");
																				}
																			};
	public static JMString			WriteComment					= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Leave a comment");
																					str(	JMLanguage.Korean,
																							"댓글을 남겨주세요.");
																					str(	JMLanguage.Thai,
																							"กรุณากรอกความคิดเห็น");
																					str(	JMLanguage.Chinese,
																							"请发布评论。");
																					str(	JMLanguage.Japanese,
																							"コメントを書いてください");
																				}
																			};
	public static JMString			Report							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"File a report");
																					str(	JMLanguage.Korean,
																							"신고하기");
																					str(	JMLanguage.Thai,
																							"แจ้งความ");
																					str(	JMLanguage.Chinese,
																							"举报");
																					str(	JMLanguage.Japanese,
																							"通報する");
																				}
																			};
	public static JMString			DoesNotExist					= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"The posting is non-existent");
																					str(	JMLanguage.Korean,
																							"존재하지 않는 포스팅입니다.");
																					str(	JMLanguage.Thai,
																							"เป็นโพสต์ที่ถูกลบแล้วค่ะ.");
																					str(	JMLanguage.Chinese,
																							"这是不存在的帖子。");
																					str(	JMLanguage.Japanese,
																							"存在しない投稿です。");
																				}
																			};
	/**
	 * Each translation holds exactly one %s, the badge name, inside a font tag that colors it.
	 * Keep a single slot in every language so the same one argument fits all of them. Most
	 * versions put \n before the name, while Chinese keeps it on one line. The HTML and the \n are
	 * part of the text, so whatever shows it decides how they look.
	 */
	public static JMString			Badge							= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"You have gained<font color='#59B9E8'>\n %s </font>badge");
																					str(	JMLanguage.Korean,
																							"<font color='#59B9E8'>\n %s </font> 뱃지를 획득하셨습니다.");
																					str(	JMLanguage.Thai,
																							"<font color='#59B9E8'>\n %s </font>คุณได้รับ'สัญลักษณ์'ค่ะ");
																					str(	JMLanguage.Chinese,
																							"您获得了<font color='#59B9E8'>%s </font> 徽章。");
																					str(	JMLanguage.Japanese,
																							"<font color='#59B9E8'>\n %s </font>バッジを獲得しました。");
																				}
																			};

	/**
	 * Thai keeps the English word here, and also for New below, while the other languages
	 * translate both.
	 */
	public static JMString			Hot								= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"Hot");
																					str(	JMLanguage.Korean,
																							"인기");
																					str(	JMLanguage.Thai,
																							"Hot");
																					str(	JMLanguage.Chinese,
																							"热门");
																					str(	JMLanguage.Japanese,
																							"人気");
																				}
																			};
	public static JMString			New								= new JMString()
	{
																				{
																					str(	JMLanguage.English,
																							"New");
																					str(	JMLanguage.Korean,
																							"최신");
																					str(	JMLanguage.Thai,
																							"New");
																					str(	JMLanguage.Chinese,
																							"最新");
																					str(	JMLanguage.Japanese,
																							"最新");
																				}
																			};
}
