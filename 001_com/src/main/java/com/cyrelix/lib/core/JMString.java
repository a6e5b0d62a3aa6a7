/*
 * Keeps one text per JMLanguage and returns the one that fits the project's current language,
 * falling back to a related or default language when that text is missing. Instances are built as
 * anonymous subclasses whose initializer block calls str once per language, as the nested Error
 * and ZZ_JMDate_FormatBefore holders do. get and toString read the language from JMProject at call
 * time, so the same instance follows a language change. The varargs overloads pass the chosen text
 * through the project's format.
 */
package com.cyrelix.lib.core;

import com.cyrelix.lib.core.structure.util.JMTable;

public class JMString
{
	public JMTable<JMLanguage, String> mStrs	=	new JMTable<>();
	public	String	get()	{	return	getFromLang(JMProject.getProject().getLanguage());	}
	public	String getFromLang(JMLanguage lang)
	{
		int index = mStrs.getIndexWithKey(lang);
		// On a miss, Chinese and Chinese_Simplified stand in for each other, then English is
		// tried, then whatever value sits at index 0. For example, NoMoreCategoryExists asked for
		// Chinese has no Chinese entry of either kind, so its English text comes back, while
		// IllegalAccess asked for Chinese_Simplified returns its Chinese text.
		if (index < 0)
		{
			if (lang == JMLanguage.Chinese_Simplified && mStrs.contains(JMLanguage.Chinese))
				return mStrs.getValueWithKey(JMLanguage.Chinese);
			else	if (lang == JMLanguage.Chinese && mStrs.contains(JMLanguage.Chinese_Simplified))
				return mStrs.getValueWithKey(JMLanguage.Chinese_Simplified);

			if (mStrs.contains(JMLanguage.English))
				return mStrs.getValueWithKey(JMLanguage.English);

			return mStrs.getValue(0);
		}
		return mStrs.getValue(index);
	}
	/**
	 * Lists the languages that have a text, in the table's key order.
	 */
	public	JMLanguage[] getSupportedLanguages() {	return mStrs.getKeyVector().toArray(new JMLanguage[mStrs.getKeyVector().size()]);}
	public	void str(JMLanguage lang, String sv){mStrs.add(lang, sv);}
	/**
	 * Delegating to get lets an instance be concatenated straight into a string in the current
	 * language.
	 */
	@Override	public	String toString()	{	return	get();	}	
	/**
	 * format 을 적용합니다.
	 */
	public	String	get(Object... argv) {return	JMProject.getProject().format(get(), argv); };
	/**
	 * The fallback rules of getFromLang pick the text before it is formatted.
	 */
	public	String getFromLang(JMLanguage lang, Object... argv) {	return	JMProject.getProject().format(getFromLang(lang), argv);	}
	
	public	static class Error
	{
		public	static	JMString	IllegalAccess;
		public	static	JMString	UnknownErrorOccurred;
		public	static	JMString	CantConnectToServer;
		public	static	JMString	NoMoreCategoryExists;

		/**
		 * These fields are filled in when the Error class is initialized, which happens on first
		 * access to any of them.
		 */
		static
		{
			IllegalAccess	=	new	JMString(){{
				str(JMLanguage.English, "Error. Illegal Access.");
				str(JMLanguage.Korean, "잘못된 접근입니다.");
				str(JMLanguage.Chinese, "非正常操作。");
			}};
			UnknownErrorOccurred	=	new	JMString(){{
				str(JMLanguage.English, "Error. Unknown error occurred.");
				str(JMLanguage.Korean, "알 수 없는 에러가 발생했습니다.");
				str(JMLanguage.Chinese, "出现无法解释的错误。");
			}};
			
			CantConnectToServer =	new	JMString(){{
				str(JMLanguage.English, "Can't connect to server.\nPlease check your network status.");
				str(JMLanguage.Korean, "서버에 접속할 수가 없습니다.\nWIFI나 3G의 상태를 확인해 주시기 바랍니다.");
				str(JMLanguage.Chinese,	"无法连接服务器。\n请确认WIFI及 3G网络状态。");
			}};
			// This one has no Chinese text, so Chinese requests fall back to English.
			NoMoreCategoryExists	=	new	JMString(){{
				str(JMLanguage.English, "No more category exists.");
				str(JMLanguage.Korean, "최하위 분류입니다.");
			}};
		}
	}
	
	public	static	class ZZ_JMDate_FormatBefore
	{
		/**
		 * Singular and plural forms are separate instances, and the Korean text is the same in
		 * both. The English texts begin with a space while the Korean ones don't.
		 */
		public	static	JMString	JustAgo		=	new	JMString(){{	str(JMLanguage.English, "Just now");	str(JMLanguage.Korean, "방금");	}};
		public	static	JMString	SecondAgo		=	new	JMString(){{	str(JMLanguage.English, " sec ago");	str(JMLanguage.Korean, "초 전");	}};
		public	static	JMString	SecondsAgo		=	new	JMString(){{	str(JMLanguage.English, " secs ago");	str(JMLanguage.Korean, "초 전");	}};
		public	static	JMString	MinuteAgo	=	new	JMString(){{	str(JMLanguage.English, " min ago");	str(JMLanguage.Korean, "분 전");	}};
		public	static	JMString	MinutesAgo	=	new	JMString(){{	str(JMLanguage.English, " mins ago");	str(JMLanguage.Korean, "분 전");	}};
		public	static	JMString	HourAgo			=	new	JMString(){{	str(JMLanguage.English, " hr ago");			str(JMLanguage.Korean, "시간 전");		}};
		public	static	JMString	HoursAgo		=	new	JMString(){{	str(JMLanguage.English, " hrs ago");	str(JMLanguage.Korean, "시간 전");		}};
		public	static	JMString	DayAgo			=	new	JMString(){{	str(JMLanguage.English, " day ago");		str(JMLanguage.Korean, "일 전");	}};
		public	static	JMString	DaysAgo			=	new	JMString(){{	str(JMLanguage.English, " days ago");	str(JMLanguage.Korean, "일 전");	}};
		public	static	JMString	MonthAgo	=	new	JMString(){{	str(JMLanguage.English, " month ago");	str(JMLanguage.Korean, "달 전");	}};
		public	static	JMString	MonthsAgo	=	new	JMString(){{	str(JMLanguage.English, " months ago");	str(JMLanguage.Korean, "달 전");	}};
		public	static	JMString	YearAgo			=	new	JMString(){{	str(JMLanguage.English, " year ago");	str(JMLanguage.Korean, "년 전");	}};
		public	static	JMString	YearsAgo		=	new	JMString(){{	str(JMLanguage.English, " years ago");	str(JMLanguage.Korean, "년 전");	}};
	}
}
