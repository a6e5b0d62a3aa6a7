/*
 * Counts a view of a user's channel on the server at most once per interval per user. Each visit
 * becomes a queued background task, and only the head of the queue runs. A task looks up the
 * user's last counted time, which is loaded lazily from a JSON file. It sends an increase message
 * only when the visit lies beyond the interval, then stores the new time. On finishing, a task
 * removes itself from the queue and starts the next one.
 */
package com.sm1.EverySing.lib.manager;

import android.os.AsyncTask;

import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_UserChannel_ViewCount_Increase;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Manager_ChannelCounting {

	private static Manager_ChannelCounting sInstance;

	public synchronized static Manager_ChannelCounting getInstance() {
		if (sInstance == null) {
			synchronized (Manager_ChannelCounting.class) {
				if (sInstance == null) {
					sInstance = new Manager_ChannelCounting();
				}
			}
		}
		return sInstance;
	}

	private ArrayList<ChnnelCountingThread> mThreadList = null;
	private ArrayList<LastVisitInfo> mLastVisitedInfo = null;
	/**
	 * Value is in milliseconds; the constructor replaces this default with the preference, which
	 * is read in seconds and multiplied by 1000.
	 */
	private long mIntervalTime = 5 * 60 * 1000;

	public Manager_ChannelCounting() {
		mThreadList = new ArrayList<Manager_ChannelCounting.ChnnelCountingThread>();
		mIntervalTime = Manager_Pref.CZZ_ChannelVisitorInterval.get() * 1000;
	}

	/**
	 * The visit time is taken now, not when the task later runs, so a visit queued behind a
	 * running task keeps its own time.
	 */
	public void sendChenelCount(long userUUID) {
		long currentVisitTime = JMDate.getCurrentTime();

		mThreadList.add(new ChnnelCountingThread(userUUID, currentVisitTime));
		startThread();
	}

	private void removeThread(ChnnelCountingThread chnnelCountingThread) {
		if (mThreadList != null && mThreadList.size() > 0) {
			if (mThreadList.contains(chnnelCountingThread) == true) {
				mThreadList.remove(chnnelCountingThread);
			}
		}
	}

	private void startThread() {
		if (mThreadList != null && mThreadList.size() > 0) {
			// 스레드가 실행 중이 아니라면
			if (mThreadList.get(0).isRunning() == false) {
				mThreadList.get(0).execute();
			}
		}

	}

	private class ChnnelCountingThread extends AsyncTask<Void, Void, Void> {

		private long mUserUUID;
		private long mCurrentVisitTime;
		/**
		 * startThread checks this flag so it does not execute the head twice, since an AsyncTask
		 * can be executed only once.
		 */
		private boolean mIsRunning;

		public ChnnelCountingThread(long userUUID, long currentVisitTime) {
			mUserUUID = userUUID;
			mCurrentVisitTime = currentVisitTime;
			mIsRunning = false;
		}

		public boolean isRunning() {
			return mIsRunning;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mIsRunning = true;
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Example: with a 300000 ms interval and a last visit at 1000, a visit at 200000 is
			// not counted because it is not above 301000, while a visit at 302000 is counted.
			long lastVisitTime = getLastVisitTime(mUserUUID);

			// 카운트 하는 조건
			if (mCurrentVisitTime > lastVisitTime + mIntervalTime) {
				sendCountMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			mIsRunning = false;
			// 현재 스레드를 지우고 다음 스레드를 실행한다.
			removeThread(this);
			startThread();
		}

		/**
		 * Removes this user's old entry and every entry already older than the interval, since
		 * such entries can no longer block a count. It then appends the new entry and rewrites the
		 * whole file from the list.
		 */
		private void updateLastVisitTime(long userUUID, long visitTime) {
			// 마지막 방문 시간을 새로운 시간으로 변경하다.
			if (mLastVisitedInfo != null) {
				for (int i = mLastVisitedInfo.size() - 1; i >= 0; i--) {
					if (mLastVisitedInfo.get(i).aUserUUID == mUserUUID) {
						mLastVisitedInfo.remove(i);
					} else if (visitTime > (mLastVisitedInfo.get(i).aLastVisitTime + mIntervalTime)) {
						mLastVisitedInfo.remove(i);
					}
				}
				mLastVisitedInfo.add(new LastVisitInfo(userUUID, visitTime));

				File file = Manager_File.getFile_UserChannelInfo();
				if (file != null) {
					if (file.exists()) {
						file.delete();
					}
				}

				toJson(mLastVisitedInfo, Manager_File.getFile_UserChannelInfo());
			}
		}

		/**
		 * Returns 0 for a user with no entry. An unloaded list is first read from the file;
		 * fromJson never returns null, so the recursion stops after one step.
		 */
		private long getLastVisitTime(long userUUID) {

			if (mLastVisitedInfo != null) {
				for (int i = 0; i < mLastVisitedInfo.size(); i++) {
					if (mLastVisitedInfo.get(i).aUserUUID == userUUID) {
						return mLastVisitedInfo.get(i).aLastVisitTime;
					}
				}
				return 0;
			} else {
				mLastVisitedInfo = fromJson(Manager_File.getFile_UserChannelInfo());
				return getLastVisitTime(mUserUUID);
			}
		}

		private synchronized void sendCountMessage() {
			JMM_UserChannel_ViewCount_Increase message = new JMM_UserChannel_ViewCount_Increase();
			message.Call_UserUUID = mUserUUID;
			Tool_App.createSender(message).start();

			updateLastVisitTime(mUserUUID, mCurrentVisitTime);
		}

		/**
		 * A missing file, a read or parse error, or a malformed number in an entry (caught by the
		 * Throwable handler) all yield an empty list.
		 */
		private ArrayList<LastVisitInfo> fromJson(File file) {
			ArrayList<LastVisitInfo> item = new ArrayList<LastVisitInfo>();

			if (file == null || !file.exists()) {
				return item;
			}

			BufferedReader br = null;
			try {
				br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));

				StringBuilder sb = new StringBuilder();
				String temp;

				while ((temp = br.readLine()) != null) {
					sb.append(temp);
				}
				br.close();

				JSONArray jsonArray = new JSONArray(sb.toString());
				item.clear();
				for (int i = 0; i < jsonArray.length(); i++) {
					LastVisitInfo temp2 = new LastVisitInfo();
					temp2.fromJson(jsonArray.getJSONObject(i));
					item.add(temp2);
				}
			} catch (Throwable th) {
				return new ArrayList<LastVisitInfo>();
			}
			return item;
		}

		private void toJson(ArrayList<LastVisitInfo> datas, File outputFile) {
			BufferedWriter bw = null;
			try {
				JSONArray array = new JSONArray();
				for (int i = 0; i < datas.size(); i++) {
					array.put(new JSONObject(datas.get(i).toJsonString()));
				}
				bw = new BufferedWriter(new FileWriter(outputFile));
				bw.write(array.toString());
				bw.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				try {
					if (bw != null) {
						bw.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	public class LastVisitInfo {
		public long aUserUUID;
		public long aLastVisitTime;

		public LastVisitInfo() {
			aUserUUID = 0;
			aLastVisitTime = 0;
		}

		public LastVisitInfo(long userUUID, long lastVisitTime) {
			aUserUUID = userUUID;
			aLastVisitTime = lastVisitTime;
		}

		/**
		 * Example: user 7 at time 1000 gives {'aUserUUID':'7', 'aLastVisitTime':'1000'}. The keys
		 * are single-quoted and the values quoted, which org.json parses leniently.
		 */
		public String toJsonString() {
			String item = "";
			item = "{";
			item += "'aUserUUID':'" + String.valueOf(aUserUUID) + "', ";
			item += "'aLastVisitTime':'" + String.valueOf(aLastVisitTime) + "'";
			item += "}";

			return item;
		}

		/**
		 * If a key is missing, only the error is printed, and that field keeps its previous value.
		 */
		public void fromJson(JSONObject jsonObject) {
			try {
				aUserUUID = Long.parseLong(jsonObject.getString("aUserUUID"));
				aLastVisitTime = Long.parseLong(jsonObject.getString("aLastVisitTime"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
