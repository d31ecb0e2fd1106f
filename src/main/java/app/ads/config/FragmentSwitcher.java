/*
 * Keeps a set of fragment tabs keyed by tag and shows one at a time inside a single container
 * view. addTab registers a TabInfo, then selectTab or switchTab updates currentTab and calls
 * switchFragments, which hides the previous fragment and shows or adds the new one in one
 * transaction. Fragments are created lazily by getFragment from each TabInfo's class and arguments
 * and then cached on that TabInfo. Listeners hear of fragment creation, of reselecting the current
 * tab and of each change.
 */
package app.ads.config;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

/**
 * 辅助类：管理多个Fragment的切换显示
 * 将Fragment分类放置到指定布局容器中，通过标签进行切换显示
 */
public class FragmentSwitcher<Extra> {
    /**
     * Maps tag to TabInfo; adding a tag that is already present replaces the earlier entry.
     */
    public HashMap<String, TabInfo<Extra>> tabs = new HashMap<>();
    public Context context;
    public FragmentManager fragmentManager;
    /**
     * The tab last switched to, or null before the first switch; it is compared by reference to
     * detect reselection.
     */
    public TabInfo<Extra> currentTab;
    public int containerId;
    public OnTabChangeListener<Extra> tabChangeListener;

    public FragmentSwitcher(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * 添加一个标签页
     */
    public void addTab(String tag, TabInfo<Extra> tabInfo) {
        // The tag is also written into the TabInfo so notifyFragmentCreated can report it later.
        TabInfo.setTag(tabInfo, tag);
        this.tabs.put(tag, tabInfo);
    }

    public final void switchTab(TabInfo<Extra> newTab) {
        if (currentTab != null) {
            // Reselection needs the very same TabInfo instance; a different instance with equal
            // contents is treated as a change.
            if (currentTab == newTab) {
                notifyTabReselected(newTab);
                return;
            }
        }
        // currentTab is updated before the transaction, so listeners called from switchFragments
        // already see the new tab as current.
        TabInfo<Extra> oldTab = currentTab;
        this.currentTab = newTab;
        switchFragments(oldTab, newTab);
    }

    public final void switchFragments(TabInfo<Extra> oldTab, TabInfo<Extra> newTab) {

        // The old tab's fragment, if any, is hidden. The new tab's fragment is shown when already
        // added, otherwise added.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            transaction.hide(oldTab.fragment);
        }
        if (newTab != null) {
            // Both a fragment and the added flag are required to reuse it. Otherwise getFragment
            // supplies one and it is added, tagged with its class name.
            if (newTab.fragment != null && TabInfo.isAdded(newTab)) {
                transaction.show(newTab.fragment);
            } else {
                Fragment fragment = getFragment(newTab);
                transaction.add(containerId, fragment, TabInfo.getClazz(newTab).getName());
                // added is set only here and never cleared, so later switches to this tab take the
                // show branch.
                TabInfo.setAdded(newTab, true);
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the host has saved its
        // state, with the risk that this change is not part of that saved state.
        transaction.commitAllowingStateLoss();
        // Listeners hear about the change after the transaction is committed.
        notifyTabChanged(oldTab, newTab);
    }

    public final Fragment getFragment(TabInfo<Extra> tabInfo) {
        // A fragment is built only on the first request and cached on the TabInfo, so creation is
        // reported once per TabInfo.
        if (tabInfo.fragment == null) {
            // Fragment.instantiate builds the class named by clazz through its no-argument
            // constructor; arguments are attached separately just below, and only when present.
            tabInfo.fragment = Fragment.instantiate(context, TabInfo.getClazz(tabInfo).getName(), null);
            if (TabInfo.getArgs(tabInfo) != null) {
                tabInfo.fragment.setArguments(TabInfo.getArgs(tabInfo));
            }
            notifyFragmentCreated(tabInfo);
        }
        return tabInfo.fragment;
    }

    public Fragment findFragment(String tag) {
        if (tabs.containsKey(tag)) {
            // This may create the fragment without adding it to the container; added stays false,
            // so the next switch to this tab adds that same instance.
            return getFragment(tabs.get(tag));
        }
        return null;
    }

    public final void notifyFragmentCreated(TabInfo<Extra> tabInfo) {
        if (fragmentCreatedListener != null) {
            fragmentCreatedListener.onFragmentCreated(TabInfo.getTag(tabInfo), tabInfo.fragment);
        }
    }

    public final void notifyTabReselected(TabInfo<Extra> tabInfo) {
        if (tabChangeListener != null) {
            tabChangeListener.onTabReselected(tabInfo);
        }
    }

    public final void notifyTabChanged(TabInfo<Extra> oldTab, TabInfo<Extra> newTab) {
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(oldTab, newTab);
        }
    }

    /**
     * Returns false and changes nothing for an unknown tag, for example one never passed to
     * addTab.
     */
    public boolean selectTab(String tag) {
        TabInfo<Extra> tabInfo = tabs.get(tag);
        if (tabInfo != null) {
            switchTab(tabInfo);
            return true;
        }
        return false;
    }


    /**
     * 设置Fragment创建监听器
     */
    public void setOnFragmentCreatedListener(OnFragmentCreatedListener listener) {
        this.fragmentCreatedListener = listener;
    }

    public OnFragmentCreatedListener fragmentCreatedListener;

    public interface OnFragmentCreatedListener {
        void onFragmentCreated(String tag, Fragment fragment);
    }

    public interface OnTabChangeListener<T> {
        void onTabReselected(TabInfo<T> tab);

        void onTabChanged(TabInfo<T> oldTab, TabInfo<T> newTab);
    }

    /**
     * Fragment标签信息封装类
     */
    public static class TabInfo<Extra> {
        public String tag;
        public Class<? extends Fragment> clazz;
        public Fragment fragment;
        public Bundle args;
        /**
         * Set to true by switchFragments when the fragment is added; it decides between show and
         * add on later switches.
         */
        public boolean added;
        public Extra extra;

        public TabInfo(Class<? extends Fragment> clazz, Extra extra) {
            this(clazz, null, extra);
        }

        public TabInfo(Class<? extends Fragment> clazz, Bundle args, Extra extra) {
            this.clazz = clazz;
            this.extra = extra;
            this.args = args;
        }

        /**
         * These static accessors take a raw TabInfo, so they accept a TabInfo of any Extra type.
         */
        public static String getTag(TabInfo tabInfo) {
            return tabInfo.tag;
        }

        public static String setTag(TabInfo tabInfo, String tag) {
            tabInfo.tag = tag;
            return tabInfo.tag;
        }

        public static boolean isAdded(TabInfo tabInfo) {
            return tabInfo.added;
        }

        public static boolean setAdded(TabInfo tabInfo, boolean add) {
            tabInfo.added = add;
            return tabInfo.added;
        }

        public static Class getClazz(TabInfo tabInfo) {
            return tabInfo.clazz;
        }

        public static Bundle getArgs(TabInfo tabInfo) {
            return tabInfo.args;
        }
    }
}
