/*
 * Runs ffmpeg as a child process and reads values out of its text output. getInfo starts a command
 * and collects every output line. The duration, real-time and volume methods each build an ffmpeg
 * argument array, search the returned lines for a marker such as "Duration: ", "time=" or
 * "mean_volume: ", and parse the text after it. The two string parsers turn "hh:mm:ss.cc" text
 * into whole seconds or milliseconds.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.cyrerio.everysing.server.cserver.Tool_Server;

import java.io.File;
import java.util.ArrayList;

public class Audio_Info
{
	/**
	 * Holds the levels parsed by getVolume; 9999 stays in a field when no matching line was found.
	 */
	public static class Volume
	{
		public double mMean_volume = 9999;
		public double mMax_volume = 9999;

		public double getMax_volume()
		{
			return mMax_volume;
		}
		public double getMean_volume()
		{
			return mMean_volume;
		}
	}

	public static int getDurationInSeconds(String in_strPath) throws Exception
	{
		return getDurationInSeconds(new File(in_strPath));
	}

	public static ArrayList<String> getInfo(String[] in_strlParam) throws Exception
	{
		ProcessBuilder processBuilder = new ProcessBuilder(in_strlParam);
		// Merging stderr into stdout lets a single stream carry ffmpeg's report, which ffmpeg
		// writes to stderr.
		processBuilder = processBuilder.redirectErrorStream(true);
		ArrayList<String> out_arrPipe = new ArrayList<String>();

		Process process = null;

		try
		{
			process = processBuilder.start();
			// The output is drained before waitFor, so the child cannot block on a full pipe while
			// this thread waits for it.
			out_arrPipe = Tool_Server.getExhaustedInputStream(process.getInputStream());
			try
			{
				process.waitFor();
			}
			catch(InterruptedException e)
			{
				process.destroy();
				// Restores the interrupt flag and returns whatever lines were already read.
				Thread.currentThread().interrupt();
				return out_arrPipe;
			}
			// Both checks throw into the catch below, which swallows them once the process has
			// started, so callers still get the collected lines (possibly none) instead of an
			// exception.
			if(process.exitValue() != 0)
			{
				throw new Exception("ffmpeg 정상 종료가 안됨");
			}
			if(out_arrPipe.size() == 0)
			{
				throw new Exception("ffmpeg 정보가 제대로 안나옴");
			}
		}
		catch(Exception e)
		{
			// only a failure to start the process is reported
			if(process == null)
			{
				e.printStackTrace();
			}
		}
		finally
		{
			if(process != null)
			{
				process.destroy();
			}
		}

		return out_arrPipe;
	}

	public static int getRealTime(File in_fileAudio)
	{
		int out_nRealTimeInMilliSecond = 0;
		String[] out_arrPipe = new String[]{"ffmpeg", "-i", in_fileAudio.getPath(), "-f", "null", "/dev/null"};
		try
		{
			ArrayList<String> out_listMsg = getInfo(out_arrPipe);

			// The loop overwrites the result on every "time=" line, so the last reported time
			// wins: "time=00:03:25.47 bitrate=..." gives 205470. Any failure leaves 0.
			for(String in_strMsg : out_listMsg)
			{
				int _nValIndex = in_strMsg.indexOf("time=");
				if(_nValIndex > -1)
				{
					String val = in_strMsg.substring(_nValIndex + "time=".length()).trim().split(" ")[0];
					System.out.println("val = " + val + "," + Audio_Info.getStringToDurationInMilliSeconds(val));
					out_nRealTimeInMilliSecond = Audio_Info.getStringToDurationInMilliSeconds(val);
				}
			}
		}
		catch(Exception e)
		{
		}
		return out_nRealTimeInMilliSecond;
	}

	/**
	 * The text needs a '.', or times[1] throws. Fraction digits are weighted 100, 10, 1:
	 * "00:01:02.34" gives 62 * 1000 + 300 + 40 = 62340.
	 */
	public static int getStringToDurationInMilliSeconds(String in_strTime) {
		String[] times = in_strTime.split("\\.");
		int secondPart = 0;
		int divider = 100;
		for(int in_nIndex = 0; in_nIndex < times[1].length(); in_nIndex++)
		{
			secondPart += (Integer.parseInt(times[1].substring(in_nIndex, in_nIndex + 1)) * divider);
			divider /= 10;
		}
		return getStringToDurationInSeconds(in_strTime) * 1000 + secondPart;
	}

	/**
	 * Drops everything after the first '.' and needs three colon-separated fields: "01:02:03.45"
	 * gives 3600 + 120 + 3 = 3723.
	 */
	public static int getStringToDurationInSeconds(String in_strTime)
	{
		String[] times = in_strTime.split("\\.")[0].split(":");
		int hour = Integer.parseInt(times[0]);
		int min = Integer.parseInt(times[1]);
		int sec = Integer.parseInt(times[2]);
		return hour * 3600 + min * 60 + sec;
	}

	public static Volume getVolume(File in_fileAudio) throws Exception
	{
		Volume out_station = new Volume();
		String[] out_arrPipe = new String[]{"ffmpeg", "-i", in_fileAudio.getPath(), "-af", "volumedetect", "-f", "null", "/dev/null"};
		ArrayList<String> out_listMsg = getInfo(out_arrPipe);
		
		for(String in_strMsg : out_listMsg)
		{
			int _nValIndex = in_strMsg.indexOf("mean_volume: ");

			if(_nValIndex > -1)
			{
				String val = in_strMsg.substring(_nValIndex + "mean_volume: ".length()).trim();
				// The value ends in " dB", and those three characters are cut off before parsing,
				// so "-23.5 dB" becomes -23.5.
				out_station.mMean_volume = Double.parseDouble(val.substring(0, val.length() - " dB".length()));
			}
			_nValIndex = in_strMsg.indexOf("max_volume: ");
			if(_nValIndex > -1)
			{
				String val = in_strMsg.substring(_nValIndex + "max_volume: ".length()).trim();
				out_station.mMax_volume = Double.parseDouble(val.substring(0, val.length() - " dB".length()));
			}
		}

		return out_station;
	}

	public static int getDurationInSeconds(File in_fileAudio) throws Exception
	{
		int out_nDurationInSeconds = 0;
		// Only an input is named; the command is run for the stream header it prints, which holds
		// the Duration line.
		String[] out_arrPipe = new String[]{"ffmpeg", "-i", in_fileAudio.getPath()};
		ArrayList<String> out_listMsg = getInfo(out_arrPipe);
		if(out_listMsg.size() > 0)
		{
			for(String in_strMsg : out_listMsg)
			{
				if(in_strMsg.contains("Duration: "))
				{
					// "  Duration: 00:03:25.47, start: 0.000000" becomes "00:03:25.47, start..."
					// after the replace and trim; its first 11 characters give 205. The result
					// stays 0 if no line matches.
					out_nDurationInSeconds = Audio_Info.getStringToDurationInSeconds(in_strMsg.replaceFirst("Duration: ", "").trim().substring(0, "hh:mm:ss.cc".length()));
					break;
				}
			}
		}

		return out_nDurationInSeconds;
	}
}
