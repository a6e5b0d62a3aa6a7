/*
 * Carries one exception record as a JMStructure: app, platform, message, stack trace and time.
 * toLog turns these into a labelled multi-line block.
 */
package com.cyrelix.lib.core;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.Serializable;

/**
 * 예외처리 정보를 로깅하기 위한 객체
 *
 */
public final class JMException extends JMStructure implements Serializable {

	/** 클라이언트 어플리케이션 정보 */
	public String mAppInfo = "unknown";
	/** 클라이언트 플랫폼 정보 */
	public String mClientPlatform = "unknown";
	/** 예외 메세지 */
	public String mExceptionMessage = "";
	/** 예외 스택 추적 */
	public String mStackTrace = "";
	/** 예외 일자 */
	public JMDate mExceptionTime = new JMDate();
	

	/** Constructor */
	public JMException(){
		
	}
	
	
	public String toLog() {
		StringBuilder logBuilder = new StringBuilder();
		
		// The leading newline puts the first label on its own line; the fields are public, and any
		// field set to null is appended as the text null.
		logBuilder.append("\n"); logBuilder.append("   === AppPackage       - "); logBuilder.append(mAppInfo);
		logBuilder.append("\n"); logBuilder.append("   === ClientPlatform   - "); logBuilder.append(mClientPlatform);
		// The timestamp is formatted from the year down to the second.
		logBuilder.append("\n"); logBuilder.append("   === ExceptionTime    - "); logBuilder.append(mExceptionTime.format("yyyy-MM-dd HH:mm:ss"));
		logBuilder.append("\n"); logBuilder.append("   === ExceptionMessage "); logBuilder.append("\n");
		logBuilder.append(mExceptionMessage); logBuilder.append("\n");
		logBuilder.append("   === StacTrace        "); logBuilder.append("\n");
		logBuilder.append(mStackTrace); logBuilder.append("\n");
		
		return logBuilder.toString();
	}

}
