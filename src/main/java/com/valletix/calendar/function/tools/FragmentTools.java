package com.valletix.calendar.function.tools;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.R;
import com.valletix.calendar.base.fragment.BaseFragment;
import com.valletix.calendar.common.view.BaseTitleBar;
import com.valletix.calendar.function.tools.bean.ToolsBean;
import com.valletix.calendar.module.data.ScheduleBean;

import app.callback.ScheduleCallback;
import app.callback.ToolsCallback;
import app.tools.adapter.ToolsAdapter;
import calendar.home.tools.HomeToolsLoader;
import app.schedule.repository.ScheduleListener;
import app.schedule.repository.TodoRepository;
import app.device.DisplayUtils;


import java.util.List;

import app.device.LiveEventBus;
import androidx.lifecycle.Observer;
public class FragmentTools extends BaseFragment implements ToolsCallback {

    public RecyclerView recyclerView;
    public ToolsAdapter adapter;
    public View statusBarView;
    /**
     * Created in initView and null until then, which is why both reload callbacks check it first.
     */
    public HomeToolsLoader toolsPresenter;
    public TodoRepository itemHelper;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools;
    }

    @Override
    public void initListener() {
        itemHelper = new TodoRepository(getContext());

        // Any schedule update reloads the whole tool list, whatever type and status are.
        itemHelper.setListener(new ScheduleListener() {
            @Override
            public void onUpdated(int type, int status) {
                // Keeps the base ScheduleListener behaviour before the reload below.
                super.onUpdated(type, status);
                if (toolsPresenter!=null){
                    toolsPresenter.loadItems();
                }
            }
        });
        adapter.setListener(new ScheduleCallback() {
            @Override
            public void onScheduleLoaded(ScheduleBean bean) {
                // Hands the schedule reported by the adapter to the repository; the list is not
                // reloaded here but only when the repository's listener fires.
                itemHelper.updateAsync(bean);
            }
        });

        // Bound to this fragment's lifecycle, so the observer goes away with it; the posted
        // Integer is ignored and every post triggers a full reload.
        LiveEventBus.get("REFRESH_TOOLS_FRAGMENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (toolsPresenter!=null){
                    toolsPresenter.loadItems();
                }
            }
        });


    }

    @Override
    public void initView(View view) {
        statusBarView = findView(view, R.id.status_bar_view);
        recyclerView = findView(view, R.id.recyclerview_tools);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        BaseTitleBar baseTitleBar = findView(view, R.id.common_title_bar);

        baseTitleBar.setVisibleBack(View.GONE);
        baseTitleBar.setTitleLeftText(R.string.tool_center);

        adapter = new ToolsAdapter();
        recyclerView.setAdapter(adapter);
        // The header comes from the fragment's own layout and is passed to the adapter to show
        // with the items.
        View headerView = findView(view, R.id.fl_festival);
        adapter.setHeaderView(headerView);

        // The loader gets this fragment as its ToolsCallback, so its result arrives in
        // onToolsLoaded.
        toolsPresenter = new HomeToolsLoader(this);
        toolsPresenter.loadItems();
        updateStatusBarView();


    }

    @Override
    public void onLazyLoad() {

    }

    public void updateStatusBarView(){
        // When not full screen the spacer is sized to the status bar height; the cast requires the
        // spacer's parent to be a LinearLayout.
        if (!DisplayUtils.isFullScreen(getActivity())) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            params.height = DisplayUtils.getStatusBarHeight(getContext());
            statusBarView.setLayoutParams(params);
            statusBarView.setVisibility(View.VISIBLE);

        } else {
            statusBarView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return "工具界面";
    }

    @Override
    public void onToolsLoaded(List<ToolsBean> list) {
        // Replaces the adapter's items with each freshly loaded list.
        adapter.setItems(list);
    }

}
