/*
 * Wraps one JMM and an optional result listener. start hands the message to
 * JMProject_GWTClient.sendJMM and reports the outcome to the listener when the asynchronous
 * callback fires.
 */
package com.cyrelix.lib.gwt.messenger;

import com.google.gwt.user.client.rpc.AsyncCallback;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.gwt.JMProject_GWTClient;

public class JMMSender_GWTClient<T extends JMM> {
	public T mJMM = null;
	public OnJMMResultListener<T> mResultListener = null;
	
	public JMMSender_GWTClient(T jmm) {
		init(jmm);
	}
	
	private void init(T jmm) {
		mJMM = jmm;
	}
	
	public JMMSender_GWTClient<T> setResultListener(OnJMMResultListener<T> listener) {
		mResultListener = listener;
		return this;
	}
	
	/**
	 * JMM 리플라이 함수의 작업이 완료될 때까지 기다리지 않고 return 합니다.
	 */
	public void start() {
		JMProject_GWTClient.sendJMM(mJMM, new AsyncCallback<T>() {
			@Override
			public void onFailure(Throwable throwable) {
				JMLog.ex(throwable);
		    	// On failure the original message is marked with result code -1 and the
		    	// throwable's text, and that same object goes to the listener.
		    	mJMM.Reply_ZZ_ResultCode = -1;
		    	mJMM.Reply_ZZ_ResultMessage = throwable.getMessage();
		    	if(mResultListener != null) { mResultListener.onResult(mJMM); }
		    }
		    @Override
		    public void onSuccess(T jmm) {
		    	// with list, it should be considered. limit, range, list max count
		    	mJMM.List_Call_LimitFrom = jmm.List_Call_LimitFrom;
		    	mJMM.List_Call_ListMaxCount = jmm.List_Call_ListMaxCount;
		    	mJMM.List_Reply_DontMore = jmm.List_Reply_DontMore;
		    	if(mResultListener != null) { mResultListener.onResult(jmm); }
		    }
		});
	}
}
