/*
 * Holds the title size and color that title renderers read when binding. Defaults are 24 and
 * opaque dark gray.
 */
package app.calendar.home.festival.card.render.header;

import android.view.View;

import app.calendar.home.festival.card.render.ViewRenderer;

public abstract class TitleRendererBase<V extends View, Data> implements ViewRenderer<V, Data> {

	public int titleSize = 24;
	public int titleColor = 0xff333333;

	public void setTextSize(int size) {
		this.titleSize = size;
	}
}
