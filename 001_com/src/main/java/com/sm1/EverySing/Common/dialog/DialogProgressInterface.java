package com.sm1.EverySing.Common.dialog;

/**
 * Lets a caller push progress into a dialog and poll whether the user cancelled it.
 */
public interface DialogProgressInterface
{
	// Function =======================================================================================================
    /**
     * 다이얼로그의 진행률을 설정한다.
     */
    void setProgress(int arg_progress);

	/**
	 * 다이얼로그가 User에 의해서 강제로 cancel 됐는지를 감지한다.
	 */
   	boolean isCanceled();
	// ======================================================================================================= Function ====
}
