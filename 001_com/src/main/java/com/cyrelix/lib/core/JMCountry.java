/*
 * Enumerates the countries the product supports, each with its two- and three-letter ISO 3166-1
 * codes, and converts between codes, constants and JMLanguage values. Code lookups scan every
 * constant's code list and fall back to a default the caller supplies. Language-to-country mapping
 * first parses the code through JMLanguage and then applies a fixed switch that defaults to USA.
 */
package com.cyrelix.lib.core;

/**
 * 제품에서 사용할 국가 값만을 유한 정의
 */
public enum JMCountry {
	// WARNING ::
	//	default-country에 대해서는, JMLanguage의 국가 정의값과 일치해야한다.
	
	USA("US", "USA"),
	Korea("KR", "KOR"),
	China("CN", "CHN"),
	Taiwan("TW", "TWN"),
	Japan("JP", "JPN"),
	Thailand("TH", "THA"),
	ZZ("ZZ", "ZZZ"),
	ZX("ZX", "ZZX"),
	TT("TT", "TTT"),
	Argentina("AR", "ARG"),
	Austria("AT", "AUT"),
	Australia("AU", "AUS"),
	Bangladesh("BD", "BGD"),
	Belgium("BE", "BEL"),
	Bulgaria("BG", "BGR"),
	Brazil("BR", "BRA"),
	Canada("CA", "CAN"),
	Switzerland("CH", "CHE"),
	Chile("CL", "CHL"),
	Cuba("CU", "CUB"),
	Czech("CZ", "CZE"),
	Germany("DE", "DEU"),
	Denmark("DK", "DNK"),
	Egypt("EG", "EGY"),
	Spain("ES", "ESP"),
	Finland("FI", "FIN"),
	France("FR", "FRA"),
	England("GB", "GBR"),
	Ghana("GH", "GHA"),
	Greece("GR", "GRC"),
	HongKong("HK", "HKG"),
	Indonesia("ID", "IDN"),
	Ireland("IE", "IRL"),
	Israel("IL", "ISR"),
	India("IN", "IND"),
	Iraq("IQ", "IRQ"),
	Iran("IR", "IRN"),
	Iceland("IS", "ISL"),
	Italy("IT", "ITA"),
	Jordan("JO", "JOR"),
	Kuwait("KW", "KWT"),
	SriLanka("LK", "LKA"),
	Monaco("MC", "MCO"),
	Myanmar("MM", "MMR"),
	Mongolia("MN", "MNG"),
	Macao("MO", "MAC"),
	Mexico("MX", "MEX"),
	Malaysia("MY", "MYS"),
	Netherlands("NL", "NLD"),
	Norway("NO", "NOR"),
	NewZealand("NZ", "NZL"),
	Philippines("PH", "PHL"),
	Poland("PL", "POL"),
	Portugal("PT", "PRT"),
	Romania("RO", "ROU"),
	Russia("RU", "RUS"),
	SaudiArabia("SA", "SAU"),
	Sweden("SE", "SWE"),
	Singapore("SG", "SGP"),
	Slovakia("SK", "SVK"),
	Swaziland("SZ", "SWZ"),
	Turkey("TR", "TUR"),
	Ukraine("UA", "UKR"),
	Uruguay("UY", "URY"),
	Uzbekistan("UZ", "UZB"),
	VietNam("VN", "VNM"),
	SouthAfrica("ZA", "ZAF");
	
	/** ISO 3166-1 국가 코드 */
	public String[] mISO_3166_1;
	
	
	
	/** Constructor */
	private JMCountry(String ... isoCodes){
		// The two-letter code comes first in every declaration, and getISOCode returns it.
		mISO_3166_1 = isoCodes;
	}
	
	/** 지정된 언어에 매칭된 국가 */
	public static JMCountry getFromLanguage(String languageCode){
		// Unrecognized codes become English first, so "xx" ends up as USA, while "ja" gives
		// Japanese and then Japan.
		return getFromLanguage ( JMLanguage.getValue(languageCode, JMLanguage.English) );
	}
	
	/**
	 * Matching is exact and case-sensitive; a null code makes compareTo throw, which is caught and
	 * returns the fallback, and no match does the same. Example: "KOR" fails both USA codes, then
	 * matches Korea's second code, and Korea is returned.
	 */
	public static JMCountry getValue(String isoCode, JMCountry locale){
		JMCountry country = null;
		
		try{
			JMCountry[] values = JMCountry.values();
			
			for(int i = 0; i<values.length; i++){
				for(int c = 0; c<values[i].mISO_3166_1.length; c++){ 
					
					if(values[i].mISO_3166_1[c].compareTo(isoCode) == 0){
						country = values[i];
						break;
					} else {
						// Once a match is held, each later constant is compared on its first code
						// only before the scan moves on.
						if(country != null){
							break;
						}
					}
				}
			}
		}catch(Throwable e){
			country = locale;
		}
		
		
		
		return country != null ? country : locale;
	}
	
	public static JMCountry getFromLanguage(JMLanguage locale){
		JMCountry country = USA;
		
		// Languages without a case, such as ZZ, keep the USA default; a null argument makes the
		// switch throw NullPointerException.
		switch (locale) {
			case English:
				country = USA;
					break;
					
			case Korean:
				country = Korea;
				break;
				
			case Chinese:
				country = China;
				break;
				
			case Chinese_Simplified:
				country = China;
				break;
				
			case Chinese_Taiwan:
				country = Taiwan;
				break;
				
			case Japanese:
				country = Japan;
				break;
				
			case Thai:
				country = Thailand;
				break;
				
		}
		
		return country;
	}
	
	public String getISOCode(){
		return mISO_3166_1[0];
	}
	
}
