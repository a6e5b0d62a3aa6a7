/*
 * Wraps one parameterless Android AsyncTask. A subclass supplies the background work in
 * task2_InBackground and can override optional hooks for the pre-execute, progress and finish
 * steps. Any Throwable thrown by the background work is caught and kept in the inner task. It is
 * then passed to task9_InPostExecute together with a flag that says whether the finish came from
 * cancellation.
 */
package com.cyrelix.lib.android;

import android.os.AsyncTask;

public abstract class AsyncTask_Void {
	/**
	 * The inner task is created along with this object, and an AsyncTask runs only once, so
	 * calling executeAsyncTask a second time on the same instance throws IllegalStateException.
	 */
	public AsyncTask_Void_Inner mAsyncTask = new AsyncTask_Void_Inner();
	
	public void cancelAsyncTask(){
		// Passing true lets the worker thread be interrupted, but the work stops early only if
		// task2_InBackground checks isAsyncTaskCancelled or reacts to the interrupt.
		mAsyncTask.cancel(true);
	}
	
	public void executeAsyncTask(){
		mAsyncTask.execute();
	}
	
	public boolean isAsyncTaskCancelled(){
		return mAsyncTask.isCancelled();
	}
	
	public void publishProgress(int aProgressValue){
		// AsyncTask.publishProgress is protected, so the call is routed through a method of the
		// inner subclass.
		mAsyncTask.publishProgressss(aProgressValue);
	}
	
	//task1########################################################	
	public void task1_InPreExecute(){}
	
	//task2########################################################	
	public abstract void task2_InBackground() throws Throwable;
	
	//task3########################################################	
	public void task3_InProgressUpdate(int aCurrentProgressValue){}
	
	//task9########################################################
	public void task9_InPostExecute(Throwable aThrowable, boolean aIsTaskCancelled){}
	
	public class AsyncTask_Void_Inner extends AsyncTask<Void, Integer, Void> {

		/**
		 * Written on the worker thread and read later in onPostExecute or onCancelled on the UI
		 * thread; stays null when the work completed normally.
		 */
		public Throwable mThrowable = null;
		
		private void publishProgressss(int aProgressValue){
			publishProgress(aProgressValue);
		}
		
		@Override
		public void onPreExecute() {
			//task1########################################################
			super.onPreExecute();
			task1_InPreExecute();
		}
		
		@Override
		public Void doInBackground(Void... arg0) {
			//task2########################################################
			try {
				task2_InBackground();
			} catch (Throwable aThrowable) {
				// Catching here keeps the failure from escaping the worker, so it reaches
				// task9_InPostExecute instead.
				mThrowable = aThrowable;
			}
			return null;
		}
		
		@Override
		public void onCancelled() {
			//task9########################################################
			super.onCancelled();
			// AsyncTask skips onPostExecute for a cancelled task, so this is the only place task9
			// runs after a cancel, with the flag set to true.
			task9_InPostExecute(mThrowable, true);
		}

		@Override
		public void onCancelled(Void result) {
			// the default implementation calls onCancelled(), which reports the cancellation
			super.onCancelled(result);
		}

		@Override
		public void onPostExecute(Void result) {
			//task9########################################################
			super.onPostExecute(result);
			task9_InPostExecute(mThrowable, false);
		}

		@Override
		public void onProgressUpdate(Integer... values) {
			//task3########################################################
			super.onProgressUpdate(values);
			// Only the first value is used; publishProgressss always sends exactly one.
			task3_InProgressUpdate(values[0]);
		}
		
	}
	
}
