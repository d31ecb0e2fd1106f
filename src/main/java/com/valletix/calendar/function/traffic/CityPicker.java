/*
 * Single wheel picker for choosing one name from a string array, built on BaseWheelPick with the
 * layout_traffic_city layout. initWheel must run first: it finds the WheelView, stores the array
 * and starting choice, and positions the wheel. Each wheel change copies the centred entry into
 * selectedCity, resets the wheel's items, scrolls back to that entry and then passes it to the
 * TextCallback if one is set. Colors come from XML attributes only when a context and attribute
 * set are both given.
 */
package com.valletix.calendar.function.traffic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.valletix.calendar.R;
import com.valletix.widget.wheelpicker.BaseWheelPick;
import com.valletix.widget.wheelpicker.genview.WheelGeneralAdapter;
import com.valletix.widget.wheelpicker.view.WheelView;

import app.traffic.callback.TextCallback;

public class CityPicker extends BaseWheelPick {

    public WheelView wheelView; //滚轮组件
    /**
     * Items shown on the wheel; formatItems returns this array unchanged, whatever raw data it
     * receives.
     */
    public String[] cities;
    /**
     * Current choice; it must not be null when indexOfCity runs, since equals is called on it.
     */
    public String selectedCity;
    public TextCallback changeListener;


    public CityPicker(Context context) {
        super(context);
    }




    @Override
    public void onScrollStarted(WheelView wheel) {

    }

    @Override
    public void onWheelChanged(WheelView wheel, int oldValue, int newValue) {
        // Refreshes selectedCity first so the listener below receives the new entry, not the old
        // one.
        refreshSelection(wheel, oldValue, newValue);
        if (changeListener != null){
            changeListener.onText(selectedCity);
        }
    }

    @Override
    public void onScrollFinished(WheelView wheel) {

    }

    @Override
    public String[] formatItems(WheelView wheel, String[] rawData) {
        return cities;
    }

    @Override
    public int getItemHeight() {
        // Delegates to the wheel, so this needs initWheel to have assigned wheelView.
        return wheelView.getItemHeight();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_traffic_city;
    }

    @Override
    public void setData(Object... args) {

    }

    @Override
    public void initAttributes(Context context, AttributeSet attributeSet) {
        if (context != null && attributeSet != null) {
            TypedArray t = context.obtainStyledAttributes(attributeSet, com.valletix.baseframe.R.styleable.DatePicker);
            // Attribute indices: 3 is the normal text color, 0 the selected text color, 1 the
            // divider color and 2 the divider height, each with a fallback when unset.
            textColor = t.getColor(3, 0xffBBBBBB);
            selectedTextColor = t.getColor(0, 0xff444444);
            dividerColor = t.getColor(1, 0xffeeeeee);

            dividerHeight = t.getDimension(2, 0.5f);
            // The TypedArray must be recycled once the values are read.
            t.recycle();
        }
    }

    /**
     * 刷新更新对应的滚轮内容
     */
    public final void refreshSelection(WheelView wheel, int oldValue, int newValue) {

        // Reads the centred index from the field wheelView; the wheel argument and the old and new
        // values are not used.
        selectedCity = cities[wheelView.getCurrentItem()];
        wheelView.getViewAdapter().setItems(formatItems(wheelView, cities));
        wheelView.invalidateWheel(true);

        // Looks the choice up again after the items are reset, then scrolls the wheel to it.
        int indexCh = indexOfCity(selectedCity, cities);
        if (indexCh == -1) {
            wheelView.setCurrentItem(0);
        } else {
            wheelView.setCurrentItem(indexCh);
        }
    }

    public void initWheel(String selectedCity, String[] cities) {
        this.selectedCity = selectedCity;
        this.cities = cities;
        // The wheel lives in the layout returned by getLayout, under the id city.
        wheelView = findViewById(R.id.city);
        wheelView.setPadding(0);

        setupWheel(wheelView, this.cities, false);
        // An unmatched selectedCity gives index 0, so the wheel then starts on the first item.
        int indexCh = indexOfCity(this.selectedCity, this.cities);
        wheelView.setCurrentItem(indexCh);
    }


    /**
     * Linear search returning the first matching index, or 0 when nothing matches: for
     * {"A","B","C"}, "B" gives 1 and "Z" gives 0; a repeated name resolves to its first position.
     */
    public final int indexOfCity(String stday, String[] days) {
        int index = 0;
        for (int day = 0; day < days.length; day++) {
            if (stday.equals(days[day])) {
                index = day;
                break;
            }
        }
        return index;

    }

    public void setOnChangeLisener(TextCallback changeListener) {
        this.changeListener = changeListener;
    }
}
