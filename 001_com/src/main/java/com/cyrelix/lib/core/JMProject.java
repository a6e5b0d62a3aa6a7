package com.cyrelix.lib.core;

public class JMProject {
	public static IJMProject sProject;
	
	public static void setProject(IJMProject project){
		sProject = project;
	}
	
	public static IJMProject getProject(){
		return sProject;
	}
	
	/** 프레임웍 초기화별 프로젝트 지정 여부 */
	public static boolean isInitialized(){
		// True once setProject has received a non-null project. Passing null makes it false again.
		return sProject != null;
	}
	
	/** 프로젝트에서 해당 기능에 대한 지원 여부 (항상 허용) */
	public static boolean isAllowed(String functionID){
		// Ignores functionID, so every function is permitted.
		return true;
	}
	
	public static enum ProjectType{
		AndroidApp, Server, GWTClient, GWTServer
	}
	
}
