package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Static localized tip texts. Each field fills one JMString with one entry per language when the
 * class is first initialized.
 */
public class LSA$DidYouKnow {
	public static JMString DidYouKnow = new JMString() {{
		str(JMLanguage.English, "Did you know?");
		str(JMLanguage.Korean, "혹시 아셨나요?");
		str(JMLanguage.Thai, "คุณรู้หรือไม่?");
		str(JMLanguage.Chinese, "您知道吗？");
		str(JMLanguage.Japanese, "知っていますか?");
	}};
	
	public static JMString UploadBackgroundImages = new JMString() {{
		str(JMLanguage.English, "The more background images you upload, you will be able to create a better video.");
		// The "+" pieces are joined at compile time into one string. Each "\n" sets an on-screen
		// line break, so the translations break at different points.
		str(JMLanguage.Korean, "여러장의 배경 이미지를 등록하시면, " + "\n 더욱 멋진 영상을 만드실 수 있습니다.");
		str(JMLanguage.Thai, "ในขณะที่คุณอัพโหลดเสียงบันทึก, วิดีโอจะออกมาสวยถ้าคุณใส่ภาพมากขึ้น");
		str(JMLanguage.Chinese, "若上传多张背景图，" + "\n" + "可以制作更漂亮的影像。");
		str(JMLanguage.Japanese, "何枚かの背景イメージを登録すると、" + "\n" + "より素敵な映像が作れますよ。");
	}};
	
	
	public static JMString YouCanShare = new JMString() {{
		// The English text breaks mid-sentence after two spaces, while the Thai text has no break
		// at all.
		str(JMLanguage.English, "You can share your recordings with friends  \n through everysing");
		str(JMLanguage.Korean, "에브리싱에서는 친구들에게 " + "\n" + "내가 부른 노래를 공유할 수 있습니다.");
		str(JMLanguage.Thai, "ในeverysingคุณสามารถแชร์เสียงบันทึกของคุณกับเพื่อนๆได้");
		str(JMLanguage.Chinese, "您可通过everysing和朋友们" + "\n" + "分享自己演唱的歌曲。");
		// Only this Japanese entry uses "\n\n", which leaves an empty line between its two halves.
		str(JMLanguage.Japanese, "everysingでは友達に" + "\n\n" + "あなたが歌った曲がシェアできます。");
	}};
	
	public static JMString UploadYourRecordings = new JMString() {{
		str(JMLanguage.English, "Click on the upload button from [Recordings], to upload recordings to [town]");
		str(JMLanguage.Korean, "[녹음/녹화 곡] 메뉴에서 업로드 버튼을 누르면" + "\n" + "[town]으로 업로드할 수 있습니다.");
		str(JMLanguage.Thai, "[อัดเสียง/อัดวิดีโอของฉัน] ในเมนูถ้าคุณกดปุ่มอัพโหลด ก็สามารถอัพโหลดบนช่องของฉันได้");
		str(JMLanguage.Chinese, "在【我的歌曲】菜单上点击’上传‘，" + "\n" + "即可上传到【爱莉街】。");
		str(JMLanguage.Japanese, "[録音/録画した曲]メニューでアップロードボタンをタッチすると" + "\n" + "[town]にアップロードできます。");
	}};
	
	public static JMString LetFriendsVisitYourChannel = new JMString() {{
		str(JMLanguage.English, "Upload your recordings to [My Channel] \n to let your friends visit and watch your performances.");
		str(JMLanguage.Korean, "친구들이 방문할 수 있는 [My 채널]로 " + "\n" + "내가 부른 노래들을 업로드해보세요.");
		str(JMLanguage.Thai, "ลองอัพโหลดเพลงที่คุณร้อง[my channel]เพื่อให้เพื่อนๆมาชม");
		str(JMLanguage.Chinese, "请把" + "\n" + "自己演唱的歌曲上传到朋友们可以访问的[我的频道]。");
		str(JMLanguage.Japanese, "友達にも見せられる[Myチャンネル]に " + "\n" + "歌った曲をアップロードしてみよう。");
	}};
	
	public static JMString TabShareButton = new JMString() {{
		str(JMLanguage.English, "Do you want to share your performances to friends? \nClick on the 'share' button on [My Channel]");
		str(JMLanguage.Korean, "친구에게 내가 부른 곡을 공유하고 싶으세요? \n[My 채널]에서 공유하기 버튼을 눌러보세요.");
		str(JMLanguage.Thai, "คุณอยากจะแชร์เพลงที่ร้องของคุณหรือไม่? ลองกดปุ่ม[แชร์] ลองดูสิค่ะ");
		str(JMLanguage.Chinese, "您想把自己的歌曲分享给朋友吗？请在【我的频道】上点击‘分享’。");
		str(JMLanguage.Japanese, "友達に歌った曲をシェアしたですか? \n[Myチャンネル]でシェアボタンをタッチしてみよう。");
	}};
}
