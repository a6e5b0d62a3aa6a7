/*
 * Enumerates the supported languages, each with one or more accepted codes whose first is
 * canonical. Codes and JMCountry values map to languages, with a fallback the caller supplies or
 * English.
 */
package com.cyrelix.lib.core;

/**
 * 제품에서 사용할 언어 값만을 유한 정의
 */
public enum JMLanguage {
	// WARNING ::
	//	default-country에 대해서는, JMCountry의 Language 정의값과 일치해야한다.
	
	English("en"),
	Korean("ko", "kor", "ko-KR"),
	Chinese_Simplified("zh-CN"),
	Chinese_Taiwan("zh-TW"),
	Chinese("zh", "zh-CN", "zh-TW"),
	Japanese("ja"),
	Thai("th", "tha"),
	ZZ("zz");
	
	
	/** ISO 639-1 코드 */
	public String[] mISO_639_1;
	
	private JMLanguage(String ... isoCode) {
		mISO_639_1 = isoCode;
	}
	
	/** 지정된 국가에 매칭된 언어 */
	public static JMLanguage getFromCountry(String countryCode){
		// Country codes go through JMCountry.getValue with USA as the fallback, so "TW" gives
		// Taiwan and then Chinese_Taiwan; countries without a case give English.
		return getFromCountry ( JMCountry.getValue(countryCode, JMCountry.USA) );
	}
	
	/**
	 * Uses the same scan as JMCountry.getValue, and returns the fallback on null or no match. Once
	 * a match is held, each later constant is checked on its first code only, so "zh-CN" returns
	 * Chinese_Simplified and never Chinese.
	 */
	public static JMLanguage getValue(String isoCode, JMLanguage language){
		JMLanguage returnValue = null;
		
		try{
			JMLanguage[] values = JMLanguage.values();
			
			for(int i = 0; i<values.length; i++){
				for(int c = 0; c<values[i].mISO_639_1.length; c++){
					
					if(values[i].mISO_639_1[c].compareTo(isoCode) == 0){
						returnValue = values[i];
						break;
					} else {
						if(returnValue != null){
							break;
						}
					}
				}
			}
		}catch(Throwable e){
			returnValue = language;
		}
		
		return returnValue != null ? returnValue : language;
	}
	

	public static JMLanguage getFromCountry(JMCountry country){
		JMLanguage language = English;
		
		switch (country) {
		case USA:
			language = English;
				break;
				
		case Korea:
			language = Korean;
			break;
			
		case China:
			language = Chinese_Simplified;
			break;
			
		case Taiwan:
			language = Chinese_Taiwan;
			break;
			
		case Japan:
			language = Japanese;
			break;
			
		case Thailand:
			language = Thai;
			break;
		}
		
		return language;
	}
	
	public String getISOCode(){
		return mISO_639_1[0];
	}
	
}
