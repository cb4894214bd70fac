/*
 * Builds form parameters for two API calls, posts them through one shared DoHttpPost instance and
 * turns the JSON reply into entity objects. Both methods treat the reply field "s" equal to "0" as
 * success and read the payload from "data": a single object for one article's detail, and an array
 * for the article list.
 */
package com.mitebex.Net;

import com.mitebex.Entity.Articleinfo;
import com.mitebex.Entity.Novel;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回信息解析
 */
public class Service {
	private DoHttpPost doHttpPost = new DoHttpPost();

	public Novel ArticleDetail(String dateline)
			throws JSONException {
		Novel articleDetailEntity = null;
		// dateline must not be null, since equals is called on it; the "tomorrow" marker returned
		// by DateTestUtil's day-step helpers gives a null result without any request.
		if (!dateline.equals("tomorrow")) {
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("api", "article_detail"));
			nameValuePairs.add(new BasicNameValuePair("dateline", dateline));
			JSONObject jsonObject = doHttpPost.Post(nameValuePairs);
			// 根据返回结果组成实体类
			if (jsonObject.getString("s").equals("0")) {
				articleDetailEntity = new Novel();
				JSONObject jsonObject_data = jsonObject.getJSONObject("data");
				articleDetailEntity.setId(jsonObject_data.getString("id"));
				articleDetailEntity.setTitle(jsonObject_data.getString("title"));
				articleDetailEntity.setAuthor(jsonObject_data.getString("author"));
				articleDetailEntity.setDateline(jsonObject_data
						.getString("dateline"));
				articleDetailEntity.setContent(jsonObject_data
						.getString("content"));
			}
		} else
			articleDetailEntity = null;
		// Null here means either the "tomorrow" marker or a status other than "0"; a missing field
		// instead makes getString throw JSONException to the caller.
		return articleDetailEntity;
	}


	/**
	 * 获取文章的编号、标题、作者及添加日期
	 */
	public List<Articleinfo> articleinfo() throws JSONException {
		List<Articleinfo> articleinfolist = new ArrayList<Articleinfo>();
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("api", "article_info"));
		// Only the first page of ten entries is ever requested, because both paging values are
		// fixed.
		nameValuePairs.add(new BasicNameValuePair("pageIndex", "1"));
		nameValuePairs.add(new BasicNameValuePair("displayNumber", "10"));
		JSONObject jsonObject = doHttpPost.Post(nameValuePairs);
		// 根据返回结果组成实体类
		if (jsonObject.getString("s").equals("0")) {
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				Articleinfo articleDetailEntity = new Articleinfo();
				JSONObject jsonObject_data = jsonArray.getJSONObject(i);
				articleDetailEntity.setId(jsonObject_data.getString("id"));
				articleDetailEntity.setTitle(jsonObject_data.getString("title"));
				articleDetailEntity.setAuthor(jsonObject_data
						.getString("author"));
				articleDetailEntity.setDateline(jsonObject_data
						.getString("dateline"));
				articleinfolist.add(articleDetailEntity);
			}
			// An empty data array yields an empty list, while a non-zero status yields null, so
			// callers must handle both cases.
			return articleinfolist;
		} else
			return null;
	}
}
