/*
 * Pager adapter that serves a caller-supplied list of fragments, with a page title for each, by
 * position. A null fragment list gives zero pages. getPageTitle expects the titles list to have an
 * entry at every fragment position.
 */
package app.calendar.home;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valletix.calendar.base.fragment.BaseFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The type Home fragment adapter.
 */
public class HomeFragmentAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> fragments;
    public List<String> titles;

    /**
     * Instantiates a new Home fragment adapter.
     *
     * @param fm        the fm
     * @param fragments the fragments
     * @param titles    the titles
     */
    public HomeFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no fragment state that the pager could later
        // restore.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are rebuilt from the current fragments list.
        return POSITION_NONE;
    }
}
