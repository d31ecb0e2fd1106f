package app.weather.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lu.weather.fragment.abs.AbsWeatherFragment;

import java.util.List;

/**
 * One weather page per saved city, in city-list order.
 */
public class WeatherPagerAdapter extends FragmentStatePagerAdapter {

    public List<AbsWeatherFragment> fragments;

    public WeatherPagerAdapter(FragmentManager manager, List<AbsWeatherFragment> fragments) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
