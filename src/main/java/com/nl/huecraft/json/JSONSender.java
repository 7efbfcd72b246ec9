/*
 * Sends one JSON POST over HttpURLConnection and reads the whole answer as UTF-8 text.
 */
package com.nl.huecraft.json;

import com.nl.huecraft.logger.HCLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JSONSender {

	/**
	 * POSTs the JSON text to the url; returns the answer's body, or null when the request fails.
	 */
	public static String postData(String url, String data) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(data.getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			// The \A delimiter matches only at the input's start, so one next() returns the whole
			// body. An empty body has no token and gives the empty string.
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			String answer = scanner.hasNext() ? scanner.next() : "";
			scanner.close();
			return answer;
		} catch (IOException e) {
			// Any IOException, including an error status raised by getInputStream, is logged and
			// becomes null, so callers must check for null.
			HCLogger.debugLog("Post to " + url + " failed: " + e.getMessage());
			return null;
		}
	}
}
