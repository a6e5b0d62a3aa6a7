package com.sm1.EverySing.Common;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMString;

/**
 * Messages shown when a runtime permission is missing. Each one names the permission and the
 * settings path where the user can turn it on by hand, in English, Korean, Thai and Japanese.
 */
public class LSA$Permission {

	/**
	 * Each field is an anonymous JMString subclass. Its instance initializer block runs the str
	 * calls once, when this class is first initialized, and registers one text per language.
	 */
	public static JMString				Access_Location						= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To provide more accurate information, everysing requires user's  location.\u00a0 Please turn on location in  'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"사용자에게 보다 나은 정보 제공을 위해 대략적인 '위치 정보'가 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 위치 액세스 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To provide more accurate information, everysing requires user's  location.\u00a0 Please turn on location in  'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"ユーザーの方により良いサービスを提供するためには「おおよその位置情報」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からおおよその位置情報の権限を変更して下さい。");
																					}
																				};

	/**
	 * Asks for the 'Phone' permission. The reason given to the user is news and event notices.
	 */
	public static JMString				Read_Phone_State					= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To provide information on news or event, everysing requires permission on 'Phone'.  Please turn on 'Phone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"에브리싱의 새소식이나 이벤트 등을 알려드리기 위해 '전화걸기 및 관리 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 전화 액세스 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To provide information on news or event, everysing requires permission on 'Phone'.  Please turn on 'Phone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"everysingの最新ニュースやイベントなどをお知らせするため「電話をかける及び権利権限」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限から電話をかける及び権利権限を許可して下さい。");
																					}
																				};

	/**
	 * Asks for the microphone so audio recording can work. Camera below uses the same English
	 * sentence with 'Camera' for video recording.
	 */
	public static JMString				Record_Audio						= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To activate recording feature, everysing requires permission on 'Microphone'.  Please turn on 'Microphone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹음 기능 활성을 위한 '마이크 접근 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 마이크 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To activate recording feature, everysing requires permission on 'Microphone'.  Please turn on 'Microphone' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録音を可能にするため「マイクへのアクセス許可」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からマイクへのアクセスを許可して下さい。");
																					}
																				};

	public static JMString				Camera								= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To activate recording feature, everysing requires permission on 'Camera'.  Please turn on 'Camera' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹화 기능 활성을 위한 카메라 접근 권한이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 카메라 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To activate recording feature, everysing requires permission on 'Camera'.  Please turn on 'Camera' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録画を可能にするため「カメラへのアクセス許可」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からカメラへのアクセスを許可して下さい。");
																					}
																				};

	/**
	 * Storage_Recorded is for viewing recorded postings and Storage_Record is for saving them.
	 * Both ask for the same Storage permission, so pick the one that matches the action the user
	 * took.
	 */
	public static JMString				Storage_Recorded					= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To check recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹음/녹화곡을 확인하기 위해서는 '기기 사진, 미디어, 파일 엑세스 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 저장 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To check recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録音/録画した曲を確認するためには「機器の写真、メディアファイルへのアクセス権限」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限から保存の権限を変更して下さい。");
																					}
																				};

	public static JMString				Storage_Record						= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To save recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"녹음/녹화곡을 저장하기 위해서는 '기기 사진, 미디어, 파일 엑세스 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 저장 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To save recorded posting, everysing requires permission on 'Storage'.  Please turn on 'Storage' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"録音/録画した曲を保存するためには「機器の写真、メディアファイルへのアクセス権限」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限から保存の権限を変更して下さい。");
																					}
																				};

	/**
	 * The field is named Account, but every translation asks for 'Contacts', the permission tied
	 * to Google easy log-in here.
	 */
	public static JMString				Account								= new JMString()
	{
																					{
																						str(	JMLanguage.English,
																								"To use Google Easy Log-in, everysing requires permission on 'Contacts'.  Please turn on 'Contacts' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Korean,
																								"Google 간편 로그인을 위한 '주소록 액세스 권한'이 필요합니다. '휴대폰 설정 > 앱 > 에브리싱 > 권한' 에서 기기 주소록 권한을 허용으로 변경해주세요.");
																						str(	JMLanguage.Thai,
																								"To use Google Easy Log-in, everysing requires permission on 'Contacts'.  Please turn on 'Contacts' in 'settings > Applicatoin > everysing > Permissions'.");
																						str(	JMLanguage.Japanese,
																								"Google自動ログインをするため「電話帳へのアクセルの許可」が必要です。携帯電話の設定＞一般＞アプリケーション管理＞everysing＞権限からを電話帳へのアクセルを許可して下さい。");
																					}
																				};

}
