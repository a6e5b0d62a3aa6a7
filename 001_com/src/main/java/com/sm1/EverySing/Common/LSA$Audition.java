package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Each field is a JMString whose instance initializer registers one text per JMLanguage when the
 * class is initialized. The fields are static but not final, so assigning a new object replaces
 * the text for every later reader.
 */
public class LSA$Audition {
	public static JMString Apply = new JMString() {
	{
		str(JMLanguage.English,"Apply");
		str(JMLanguage.Korean,"응모하기");
		str(JMLanguage.Thai,"เข้าประกวด");
		str(JMLanguage.Chinese,"参加");
		str(JMLanguage.Chinese_Taiwan,"參加");
		str(JMLanguage.Japanese,"応募する");

	}
	};
	/**
	 * These texts match LSA$Basic.Name, but it is a separate object, so editing one leaves the
	 * other unchanged.
	 */
	public static JMString Name = new JMString() {
		{
			str(JMLanguage.English,"Name");
			str(JMLanguage.Korean,"이름");
			str(JMLanguage.Thai,"ชื่อ");
			str(JMLanguage.Chinese,"姓名");
			str(JMLanguage.Chinese_Taiwan,"姓名");
			str(JMLanguage.Japanese,"名前");
		}
	};
	public static JMString Nickname = new JMString() {
		{
			str(JMLanguage.English,"Nickname");
			str(JMLanguage.Korean,"닉네임");
			str(JMLanguage.Thai,"ชื่อเล่น");
			str(JMLanguage.Chinese,"昵称");
			str(JMLanguage.Chinese_Taiwan,"暱稱");
			str(JMLanguage.Japanese,"ニックネーム");
		}
	};
	public static JMString Gender = new JMString() {
		{
			str(JMLanguage.English,"Gender");
			str(JMLanguage.Korean,"성별");
			str(JMLanguage.Thai,"เพศ");
			str(JMLanguage.Chinese,"性别");
			str(JMLanguage.Chinese_Taiwan,"性別");
			str(JMLanguage.Japanese,"性別");
		}
	};
	/**
	 * Male and Female here use the short forms. LSA$Basic.Male and Female hold longer forms, so
	 * the two sets are not interchangeable.
	 */
	public static JMString Male = new JMString() {
		{
			str(JMLanguage.English,"Male");
			str(JMLanguage.Korean,"남");
			str(JMLanguage.Thai,"ชาย");
			str(JMLanguage.Chinese,"男");
			str(JMLanguage.Chinese_Taiwan,"男");
			str(JMLanguage.Japanese,"男");
		}
	};
	public static JMString Female = new JMString() {
		{
			str(JMLanguage.English,"Female");
			str(JMLanguage.Korean,"여");
			str(JMLanguage.Thai,"หญิง");
			str(JMLanguage.Chinese,"女");
			str(JMLanguage.Chinese_Taiwan,"女");
			str(JMLanguage.Japanese,"女");
		}
	};
}
