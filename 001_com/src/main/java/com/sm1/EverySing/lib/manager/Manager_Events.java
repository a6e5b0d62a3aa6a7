/*
 * Keeps one process-wide Events record, made of a last-closed time and a list of Event entries
 * with UUID and last-checked date. The record is persisted to a file named "events" in the private
 * directory. get loads it lazily, save writes it back, and reset replaces it with an empty record
 * and deletes the file.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;

import java.io.File;

public final class Manager_Events
{
	public static Events events = null;

	public static class Events extends JMStructure
	{
		public long mLastClosedDateTime;
		/**
		 * 이벤트 배열
		 */
		public JMVector<Event> mEvents;

		public Events()
		{
			super();
			this.mEvents = new JMVector<>(Event.class);
		}
	}

	public static class Event extends JMStructure
	{
		/**
		 * 이벤트 아이디
		 */
		public long mEventUUID = 0;

		/**
		 * 마지막 체크 날짜
		 */
		public long mLastCheckedDate;
	}

	public static void reset()
	{
		events = new Events();

		if (getFile().exists())
			getFile().delete();
	}

	public static Events get()
	{
		if (events == null)
		{
			synchronized (Manager_Events.class)
			{
				// Checked again inside the lock so that two threads racing past the outer check
				// read the file only once.
				if (events != null)
					return events;

				if (!getFile().exists())
				{
					events = new Events();
				}
				else
				{
					JMFileStream stream = new JMFileStream(getFile());
					try
					{
						events = stream.readObject(Events.class);
					}
					catch (Throwable e)
					{
						// An unreadable file is logged, then replaced by an empty record and
						// deleted.
						JMLog.ex(e);
						reset();
					}
					finally
					{
						stream.close();
					}
				}
			}
		}

		return events;
	}

	public static File getFile()
	{
		return new File(Manager_File.getPrivateDir().getAbsolutePath() + "/events");
	}

	/**
	 * Synchronized on the class, the same monitor that get locks, so a save cannot interleave with
	 * the first load.
	 */
	public synchronized static void save()
	{
		JMFileStream stream = new JMFileStream(getFile());
		try
		{
			stream.writeObject(events);
		}
		catch (Throwable e)
		{
			JMLog.ex(e);
			// A failed write resets both the in-memory record and the file.
			reset();
		}
		finally
		{
			stream.close();
		}
	}
}
