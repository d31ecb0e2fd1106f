/*
 * Holds label and value text sizes and colors for two-part rows. Both sizes default to 16, with
 * gray labels and dark values.
 */
package app.calendar.home.festival.card.render.title;

import android.view.View;

import app.calendar.home.festival.card.render.ViewRenderer;

public abstract class StyledRenderer<V extends View, Data> implements ViewRenderer<V, Data> {

	public int titleSize = 16;
	public int titleColor = 0xff808080;
	public int valueSize = 16;
	public int valueColor = 0xff333333;

	public void setTitleSize(int size) {
		this.titleSize = size;
	}

	public void setValueSize(int size) {
		this.valueSize = size;
	}
}
