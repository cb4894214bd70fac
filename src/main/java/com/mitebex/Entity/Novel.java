/*
 * Adds only the body text, so one object carries both the listing fields and the article.
 */
package com.mitebex.Entity;

/**
 * 一天的文章：Articleinfo 的字段加上 HTML 正文
 */
public class Novel extends Articleinfo {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
