package com.cyrerio.everysing.server.cserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Server-side helpers for running tools (ffmpeg and the like).
 */
public class Tool_Server
{
	/** Reads the stream to its end (so the process never blocks on a full pipe) and returns its lines. */
	public static ArrayList<String> getExhaustedInputStream(InputStream pIn) throws IOException {
		ArrayList<String> lLines = new ArrayList<String>();
		BufferedReader lReader = new BufferedReader(new InputStreamReader(pIn, "UTF-8"));
		for (String lLine; (lLine = lReader.readLine()) != null; )
			lLines.add(lLine);
		return lLines;
	}
}
