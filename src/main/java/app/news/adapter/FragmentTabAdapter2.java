/*
 * Pager adapter over a replaceable list of fragments that also passes the pager's page-change
 * callbacks on to an optional listener. Because getItemPosition returns POSITION_NONE, every
 * notifyDataSetChanged, including the one in setPages, makes the pager drop its pages and ask for
 * them again, so a new list shows at once.
 */
package app.news.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lu.news.fragment.AbsFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabAdapter2 extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    public List<AbsFragment> pages ;
    public ViewPager pager;

    /**
     * May be null or set at any time; callbacks that arrive while it is null are dropped.
     */
    public PageChangeListener listener;

    public FragmentTabAdapter2(FragmentManager fm, ViewPager pager, List<AbsFragment> pages) {
        super(fm);
        getClass().getSimpleName();
        this.pages = pages;
        this.pager=pager;
        // Makes this adapter the pager's page-change listener through the single-listener setter,
        // replacing any listener set that way before.
        pager.setOnPageChangeListener(this);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance for the position instead of creating a new one, so the list
        // owns the fragment objects.
        return  pages.get(position);
    }

    public void setPages(List<AbsFragment> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (listener != null) {
            listener.onPageScrolled(i, v, i1);
        }
    }

    @Override
    public void onPageSelected(int i) {
        if (listener != null) {
            listener.onPageSelected(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (listener != null) {
            listener.onPageScrollStateChanged(i);
        }
    }


    public interface PageChangeListener {
        void onPageScrolled(int i, float v, int i1);

        void onPageSelected(int i);

        void onPageScrollStateChanged(int i);
    }
}
