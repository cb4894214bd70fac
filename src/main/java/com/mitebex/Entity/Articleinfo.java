/*
 * Mutable holder for one listed article, filled field by field through setters; every field stays
 * null until set, and nothing checks the values.
 */
package com.mitebex.Entity;

/**
 * 文章的编号、标题、作者及添加日期
 */
public class Articleinfo {
	private String id;
	private String title;
	private String author;
	private String dateline;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDateline() {
		return dateline;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
}
