/*
 * Serializable wrapper that carries a list of NewsInfo as one object. The list reference is stored
 * and returned as given, with no copy made.
 */
package com.lu.weather.news.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**新闻列表类**/
public class NewsList implements Serializable{
	private ArrayList<NewsInfo> newsInfos;
	
	public ArrayList<NewsInfo> getNewsInfos() {
		return newsInfos;
	}
	
	public void setNewsInfos(ArrayList<NewsInfo> newsInfos) {
		this.newsInfos = newsInfos;
	}
}
