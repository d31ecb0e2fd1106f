/*
 * Plain data holder for a bottom tab entry: its name and type, selected and unselected drawables,
 * an isAdv flag, and a start and end date for showing it.
 */
package com.lu.bean;

import android.graphics.drawable.Drawable;

import java.util.Date;

public class StrBottomTableEntity
{
	public String name;
	public Drawable selectDra;
	public Drawable unSelectDra;
	public String type;
	public boolean isAdv = false;
	public Date startShowDate;
	public Date endShowDate;
}
