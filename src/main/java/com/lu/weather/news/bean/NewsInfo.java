/*
 * Serializable holder for one news item: id, image URL, title, detail URL, type, and a flag
 * recording whether its image has loaded. Apart from getTitle, which turns a null title into an
 * empty string, the members are plain getters and setters.
 */
package com.lu.weather.news.bean;

import java.io.Serializable;

// 新闻类
public class NewsInfo implements Serializable {
	private int id;
	private String urlImage;// 图片URL
	private String title;
	private String urlDetail;
	private String type;
	/**
	 * false until setIsSuccessLoadImage is called, and toString leaves it out.
	 */
	private boolean isSuccessLoadImage;

	public int getId() {
		return id;
	}

	public boolean getIsSuccessLoadImage() {
		return isSuccessLoadImage;
	}

	public String getTitle() {
		// getTitle never returns null, but toString prints the raw field, so a missing title shows
		// there as "null".
		return title == null ? "" : title;
	}
	
	public String getType() {
		return type;
	}

	public String getUrlDetail() {
		return urlDetail;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsSuccessLoadImage(boolean isSuccessLoadImage) {
		this.isSuccessLoadImage = isSuccessLoadImage;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	public void setUrlDetail(String urlDetail) {
		this.urlDetail = urlDetail;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	@Override
	public String toString() {
		return "NewsInfo [id=" + id + ", urlImage=" + urlImage + ", title="
				+ title + ", urlDetail=" + urlDetail + ", type=" + type + "]";
	}
	
}
