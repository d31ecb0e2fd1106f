/*
 * Pages a list of fragments with matching tab titles. The same position indexes both lists, so
 * they must match in order.
 */
package app.tabs.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
	
	public List<Fragment> fragments;
	public List<String> titles;

	public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
		super(fm);		
		this.fragments = fragments;
		this.titles = titles;
	}
	
	@Override
	public Fragment getItem(int position) {
		return this.fragments.get(position);
	}
	
	@Override
	public int getCount() {
		// The count comes from fragments alone, so titles needs at least as many entries or
		// getPageTitle throws.
		return fragments == null ? 0 : fragments.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
