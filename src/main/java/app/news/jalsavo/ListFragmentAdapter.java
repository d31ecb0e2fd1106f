/*
 * Pager adapter that serves pages straight from a caller-supplied fragment list and reports zero
 * pages when that list is null.
 */
package app.news.jalsavo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ListFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Kept as the caller's own list; getItem indexes it directly, so the position must be below
     * its size.
     */
    public List<Fragment> fragments;

    public ListFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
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
