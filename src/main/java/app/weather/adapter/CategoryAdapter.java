/*
 * Maps a category display label to a short lowercase category key through a fixed string switch.
 */
package app.weather.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class CategoryAdapter extends BaseAdapter {

    /**
     * Matching uses exact, case-sensitive String equality, and any label not listed falls back to
     * "tuijian". A null label throws NullPointerException, because switching on a String calls
     * hashCode on it.
     */
    public static String toCategoryKey(String category) {
        switch (category) {
            case "微看点":
                return "bagua";
            case "财经":
                return "caijing";
            case "笑话":
                return "xiaohua";
            case "科技":
                return "keji";
            case "社会":
                return "shehui";
            case "汽车":
                return "qiche";
            case "时尚":
                return "shishang";
            case "娱乐":
                return "yule";
            case "养生":
                return "jiankang";
            case "军事":
                return "junshi";
            case "体育":
                return "tiyu";
            default:
                return "tuijian";
        }
    }

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public Object getItem(int position) {
        throw null;
    }

    @Override
    public long getItemId(int position) {
        throw null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        throw null;
    }
}
