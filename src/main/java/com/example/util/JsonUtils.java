package com.example.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JsonUtils {

	/**
	 * GETs the URL and gives the body, or null when the request fails.
	 */
	public static String getJSONString(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} catch (Exception e) {
			return null;
		}
	}
}
