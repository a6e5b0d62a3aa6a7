package com.sm1.EverySing.Common.asynctask;

import android.view.View;

import com.cyrelix.lib.android.AsyncTask_Void;
import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.Common.dialog.DialogProgress;

/**
 * 프로그레스 다일얼로그를 보여주는 백그라운드 AsyncTask를 제공하는 클래스.
 * 만약 Cancelable이라면 백그라운드 AsyncTask의 실행 내역을 취소함.
 */
public abstract class AsyncTaskProgressDialog extends AsyncTask_Void
{

	/**
	 * This is null after dismissDialog(). Members that use it must run before the task ends.
	 */
	public DialogProgress mPD;
	public boolean cancelable = true;
	
	public AsyncTaskProgressDialog(MLContent content, boolean isAutoPercentage)
	{
		this(content, isAutoPercentage, false);
	}

	/**
	 * AsyncTaskProgressDialog 생성자
	 * @param content 다이얼로그 표시에 필요한 컨텍스트
	 * @param isAutoPercentage 값에 맞춰 100% 단위로 프로그레스 바를 표시할 것인지 여부
	 * @param isCancelable 백그라운드 task 취소 가능 여부
	 */
	public AsyncTaskProgressDialog(MLContent content, boolean isAutoPercentage, boolean isCancelable)
	{
		JMLog.e("Dialog_WithJobProgress] " + content.toString());
		// The value built here is what the dialog receives as its cancelable flag.
		cancelable = !isCancelable;

		// The dialog is shown right away in the constructor, with no delay.
		mPD = new DialogProgress(content, cancelable, false);
		mPD.unit = "%";
		mPD.setCancelListenerTyped(new OnDialogResultListener()
		{
			@Override
			public void onDialogResult(Dialog__Progenitor m)
			{
				DialogBlank blank = (DialogBlank) m;
				onCancel();
			}
			
			public void onCancel()
			{
				cancelAsyncTask();
			}
		});
		if(!isAutoPercentage){
			// Without auto percentage, progress values are read against a fixed total of 100. For
			// example, 45 is 45 of 100.
			mPD.total = 100;
		}
		mPD.show();
	}

	/**
	 * 프로그레스 다이얼로그 화면 갱신을 할 수 있게 하는 콜백 함수
	 * @param values 프로그레스 다이얼로그에 이번 루프에서 표시할 값
	 */
	@Override
	public void task3_InProgressUpdate(int values)
	{
		super.task3_InProgressUpdate(values);
		mPD.current = values;
		// Dropping the pending refresh before posting a new one keeps at most one queued refresh,
		// however fast progress arrives.
		JMProject_AndroidApp.postCancel(mPD.updater);
		JMProject_AndroidApp.post(mPD.updater);
	}

	/**
	 * 백그라운드 작업이 끝나는 시점에 다이얼로그를 제거 처리하는 콜백 함수
	 * @param error 백그라운드 작업 중 에러 정보
	 * @param is_cancelled 작업이 취소됐는지 여부
	 */
	@Override
	public void task9_InPostExecute(Throwable error, boolean is_cancelled)
	{
		super.task9_InPostExecute(error, is_cancelled);
		dismissDialog();
	}

	/**
	 * Dialog release
	 */
	public void dismissDialog()
	{
		// Calls after the first do nothing.
		if (mPD == null)
			return;
		
		mPD.dismiss();
		mPD = null;
	}

	/**
	 * 프로그레스 바 안 텍스트 설정 함수
	 * @param needs_knows_text 텍스트 필요 YN
	 * @param info_text 프로그레스 다이얼로그에 표시할 텍스트
	 * @param unit_text 프로그레스 다이얼로그에 표시할 측정 단위
	 */
	public AsyncTaskProgressDialog setProgressLabels(boolean needs_knows_text, String info_text, String unit_text)
	{
		// This must be called before the task ends, since mPD is null after that.
		if (needs_knows_text)
		{
			mPD.knowLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			mPD.knowLayout.setVisibility(View.GONE);
		}

		mPD.setInfoText(info_text);
		mPD.setProgressText(unit_text);
		return this;
	}
}
