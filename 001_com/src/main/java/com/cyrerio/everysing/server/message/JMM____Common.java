package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.message.JMM;

/**
 * Base class of the messages here, so each of them carries these Call_ZZ_ fields.
 */
public class JMM____Common extends JMM
{
	public String											Call_ZZ_CountryISO												= "";							// 국가 코드
	public String											Call_ZZ_LanguageISO												= "";							// 언어 코드
	public long												Call_ZZ_UserUUID												= 0;							// 사용자 고유값
	/**
	 * Version and platform start at -1, not 0, so a check against 0 will not catch an unset value.
	 */
	public int												Call_ZZ_AppVersion												= -1;							// 어플 버전
	public int												Call_ZZ_Platform												= -1;							// 플랫폼 타입
	public String											Call_ZZ_NetworkOperator											= "";							// 이동 통신사
	public String											Call_ZZ_DeviceID												= "";							// 단말기 ID
	@Deprecated
	public boolean											Call_ZZ_IsQATestDevice											= false;						// QA 테스트 단말인가?
	public boolean											Call_ZZ_IsQA													= false;						// 서버 테스트 중인가?
	public boolean											Call_ZZ_IsTestDB												= false;						// 테스트DB를 사용 중인가?
}
