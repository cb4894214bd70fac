/*
 * Builds a URL-encoded form from name-value pairs, posts it to the server address held in
 * Constants, reads the whole reply and parses it as one JSON object.
 */
package com.mitebex.Net;

import com.mitebex.Activity.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向文章服务器提交表单，返回 JSON
 */
public class DoHttpPost {

	/**
	 * Posts the pairs as a UTF-8 form; when the server can't be reached the empty answer fails
	 * with a JSONException.
	 */
	public JSONObject Post(List<NameValuePair> nameValuePairs) throws JSONException {
		String result = "";
		try {
			StringBuilder form = new StringBuilder();
			for (NameValuePair pair : nameValuePairs) {
				// Example: pairs (a, 1) and (b, x y) give a=1&b=x+y, since URLEncoder turns a
				// space into a plus.
				if (form.length() > 0) {
					form.append('&');
				}
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			// The address is read on every call, so changing Constants.ARTICLE_SERVER redirects
			// later posts.
			HttpURLConnection connection = (HttpURLConnection) new URL(Constants.ARTICLE_SERVER).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// Decoding only after all bytes are read keeps multi-byte UTF-8 characters intact
			// across buffer boundaries; a failure anywhere before this leaves result empty.
			result = body.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new JSONObject(result);
	}
}
