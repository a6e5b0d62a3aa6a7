/*
 * Routes debug, error and exception logging through a replaceable static IJMLogWrapper, and turns
 * Throwables and their cause chains into text. All state is static and shared; init or the setters
 * install the tag, the wrapper and the debug flag. With a wrapper set, each call is handed to it.
 * Without one, debug and error output goes to the console only while debugging is on, and reports
 * are dropped.
 */
package com.cyrelix.lib.core;

/**
 * Log Utility Class
 * : 개발과정과 제품 배포 과정의 로그 처리를 쉽게 하고자 만들어진 클래스.
 * 	특정 프레임워크에 종속적이지 않도록, 상위 개념으로 작성되었으며, 로그 처리를 위해서는 별도의 IJMLogWrapper를 제작해야한다. 
 */
public class JMLog {

	public static String sLogTag;
	public static IJMLogWrapper sLogWrapper;
	
	public static boolean sIsDebugging;
	
	public static final String LogDelim_CaughtException = "CaughtException";
	public static final String LogDelim_UncaughtException = "UncaughtException";
	
	
	public static void init(String logTag, boolean isDebugging, IJMLogWrapper logWrapper){
		sLogTag = logTag;
		sLogWrapper = logWrapper;
		
		sIsDebugging = isDebugging;
	
	}
		
	public static boolean isDebugging(){
		return sIsDebugging;
	}
	public static void setDebugging(boolean isDebugging){
		sIsDebugging = isDebugging;
	}
	
	public static void setLogWrapper(IJMLogWrapper logWrapper){
		sLogWrapper = logWrapper;
	}
	
	/** 로그에 찍혀나올 LogTag */
	public static String getLogTag(){
		return sLogTag;
	}
	
	/** 현재 스레드의 스택 추적 (LogWrapper가 없으면 빈 문자열) */
	public static String getCurrentThreadStackTrace(){
		if(sLogWrapper == null){
			return "";
		}
		
		return sLogWrapper.getCurrentThreadStackTrace();
	}
	
	/**
	 * A null argument throws NullPointerException inside getStackTrace.
	 */
	public static void e(Throwable e){
		e(getStackTrace(e));
	}
	
	/** 예외처리 하지 못한 exception */
	public static void uex(Throwable e){
		uex(e, "");
	}
	
	/** 예외처리 하지 못한 exception */
	public static void uex(Throwable e, String tag){
		if(sLogWrapper == null){
			if(sIsDebugging == false){
				return;
			}
			
			// Without a wrapper only the tag is printed, not the trace, unlike ex.
			System.err.println(tag);
			return;
		}
		
		sLogWrapper.uex(e, tag);
	}
	
	/** 예외처리한 exception */
	public static void ex(Throwable e){
		ex(e, "");
	}
	
	/** 예외처리한 exception */
	public static void ex(Throwable e, String tag){
		if(sLogWrapper == null){
			if(sIsDebugging == false){
				return;
			}
			
			System.err.println(tag);
			System.err.println(getStackTrace(e));
			return;
		}
		
		sLogWrapper.ex(e, tag);
	}
	
	/** d-Log */
	public static void d(String message){
		// Null messages are dropped before any routing, even when a wrapper is set.
		if(message == null){
			return;
		}
		
		if(sLogWrapper == null){
			if(sIsDebugging == false){
				return;
			}
			
			System.out.println(message);
			return;
		}
		
		sLogWrapper.d(message);
	}
	
	public static void e(String errorMessage){
		if(errorMessage == null){
			return;
		}
		
		if(sLogWrapper == null){
			if(sIsDebugging == false){
				return;
			}
			
			System.err.println(errorMessage);
			return;
		}
		
		sLogWrapper.e(errorMessage);
	}
	
	
	public static void lib(String message){
	}
	
	/** 
	 * throwable에 대한 정보를 문자열로 추출 
	 */
	public static String getStackTrace(Throwable throwable){
		// Each link in the cause chain gets its own block; a RuntimeException wrapping an
		// IOException yields two blocks, both headed Caused by.
		StringBuilder returnStackTrace = new StringBuilder();
		
		printStackTrace(returnStackTrace, throwable);
		
		while(throwable.getCause() != null){
			throwable = throwable.getCause();
			
			printStackTrace(returnStackTrace, throwable);
		}
		
		
		return returnStackTrace.toString();
	}
	
	public static void printStackTrace(StringBuilder printedStackTrace, Throwable throwable){
		// A throwable without a message shows the text null here.
		printedStackTrace.append("Caused by: " + 
				throwable.getClass().getName() + ", " + 
				throwable.getMessage() + "\n");
		
		StackTraceElement traces[] = throwable.getStackTrace();
		
		for(int i = 0; i< traces.length; i++){
			printedStackTrace.append("\t" + traces[i].toString() + "\n");
		}
	}
	
	public static void report(String problemAppendix, String errorMessage){
		if(sLogWrapper == null){
			return;
		}
		
		// Only errorMessage is changed to empty; problemAppendix reaches the wrapper unchanged.
		if(errorMessage == null){
			errorMessage = "";
		}
		
		sLogWrapper.report(problemAppendix, errorMessage);
	}
}
