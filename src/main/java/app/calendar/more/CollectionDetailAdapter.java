/*
 * Shows collected-information records as cards with type, content, purpose, scene and
 * collection-status text. setData replaces the whole list. updateItem replaces the row of the same
 * type or appends a new one, and can skip the change notification. When bound, a row whose content
 * equals one of three activity name constants becomes a blue link that opens the to-do screen or
 * the notebook screen. Every other row shows grey content with no click action.
 */
package app.calendar.more;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valletix.calendar.function.more.AppCollectionBean;
import com.valletix.calendar.function.more.CollectionInfoDetailActivity;
import com.valletix.calendar.function.notebook.NotebookActivity;
import com.valletix.calendar.function.notebook.TodoActivity;
import com.lu.base.BaseApplication;
import com.lu.calendar.R;

import java.util.List;

import app.news.adapter.ChannelViewHolder;
import app.core.webtheme.list.AdEntity2;
import app.core.webtheme.list.BaseAdapter2;

public class CollectionDetailAdapter extends BaseAdapter2<AdEntity2, ChannelViewHolder> {

    /**
     * Empties the list through the base adapter's clearItems and then refreshes the views.
     */
    public void clear() {
        clearItems();
        notifyDataChanged();
    }

    /**
     * Replaces the whole contents in place. Each element must also be an AdEntity2, because
     * bindData casts back to AppCollectionBean.
     */
    public void setData(List<AppCollectionBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataChanged();
    }

    /**
     * Replaces the row of the same type (the schedule rows come back from their queries later),
     * or adds it at the end when there is none yet.
     */
    public void updateItem(AppCollectionBean item, boolean notify) {
        // items.size() acts as the "not found" index. The loop stops at the first row with an
        // equal type, so only that row is replaced. Example: with types [A, B], an item of type B
        // gives index 1 and replaces row 1, while type C leaves index at 2 and is appended.
        // item.getType() must be non-null, and every stored row must be an AppCollectionBean for
        // the cast.
        int index = items.size();
        for (int i = 0; i < items.size(); i++) {
            if (item.getType().equals(((AppCollectionBean) items.get(i)).getType())) {
                index = i;
                break;
            }
        }
        if (index < items.size()) {
            items.set(index, item);
        } else {
            items.add(item);
        }
        // Passing false lets a caller make several updates and refresh once afterwards.
        if (notify) {
            notifyDataChanged();
        }
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, whatever the view type.
        return new CollectionDetailViewHolder(parent, R.layout.item_collection_info_detail);
    }

    public static class CollectionDetailViewHolder extends ChannelViewHolder {

        public TextView typeText;
        public TextView contentText;
        public TextView purposeText;
        public TextView sceneText;
        public TextView statusText;

        public View divider1;
        public View divider2;
        public View divider3;
        public View divider4;
        public View divider5;
        public View divider6;
        public View divider7;

        public CollectionDetailViewHolder(ViewGroup parent, int itemLayout) {
            super(parent, itemLayout);
            typeText = findView(R.id.tv_info_type);
            findView(R.id.tv_info_content_label);
            contentText = findView(R.id.tv_info_content);
            findView(R.id.tv_info_purpose_label);
            purposeText = findView(R.id.tv_info_purpose);
            findView(R.id.tv_info_scene_label);
            sceneText = findView(R.id.tv_info_scene);
            findView(R.id.tv_collection_status_label);
            statusText = findView(R.id.tv_collection_status);

            divider1 = (View) findView(R.id.line1);
            divider2 = (View) findView(R.id.line2);
            divider3 = (View) findView(R.id.line3);
            divider4 = (View) findView(R.id.line4);
            divider5 = (View) findView(R.id.line5);
            divider6 = (View) findView(R.id.line6);
            divider7 = (View) findView(R.id.line7);
        }

        @Override
        public void bindData(AdEntity2 entity) {
            AppCollectionBean itemData = (AppCollectionBean) entity;
            typeText.setText(itemData.getType());
            contentText.setText(itemData.getContent());
            purposeText.setText(itemData.getPurpose());
            sceneText.setText(itemData.getScene());
            statusText.setText(itemData.getCollectStatus());
            // Every path through the checks below sets both the color and the click listener, so a
            // recycled holder never keeps a link from an earlier row.
            contentText.setTextColor(Color.parseColor("#808080"));

            // The constant is the receiver of equals, so a null content falls through to the plain
            // grey branch.
            if (CollectionInfoDetailActivity.TODO_NAME.equals(itemData.getContent())) {
                contentText.setTextColor(Color.parseColor("#03a9f4"));
                contentText.setOnClickListener(v ->{
                    // The application context is not an Activity, so starting an activity from it
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent(BaseApplication.getAppContext(), TodoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getAppContext().startActivity(intent);
                });
            } else if (CollectionInfoDetailActivity.BIRTHDAY_NAME.equals(itemData.getContent())) {
                contentText.setTextColor(Color.parseColor("#03a9f4"));
                contentText.setOnClickListener(v ->{
                    Intent intent = new Intent(BaseApplication.getAppContext(), NotebookActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Birthday and notebook rows both open NotebookActivity and are told apart
                    // only by this extra: 2 here, 1 for the notebook row.
                    intent.putExtra("SCHEDULE_TYPE", 2);
                    BaseApplication.getAppContext().startActivity(intent);
                });
            } else if (CollectionInfoDetailActivity.NOTEBOOK_NAME.equals(itemData.getContent())) {
                contentText.setTextColor(Color.parseColor("#03a9f4"));
                contentText.setOnClickListener(v ->{
                    Intent intent = new Intent(BaseApplication.getAppContext(), NotebookActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SCHEDULE_TYPE", 1);
                    BaseApplication.getAppContext().startActivity(intent);
                });
            } else {
                contentText.setTextColor(Color.parseColor("#808080"));
                // Clears any listener left from an earlier bind of this holder.
                contentText.setOnClickListener(null);
            }
        }
    }
}
