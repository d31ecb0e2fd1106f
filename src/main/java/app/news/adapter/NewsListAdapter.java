/*
 * Keeps a flat list of news messages split into date groups for a checkable list. Each message
 * stores a group number: regroupByDate numbers runs of same-day messages, and assignGroup numbers
 * one incoming message against the current last item. The groupIndex field holds the highest
 * number, and rebuildGroups turns the numbers into the group list. Row and group checkboxes both
 * go through checkListener and are kept in step: a group toggle applies to all its messages, and a
 * message toggle updates its group. Deletions remove the message from the flat list first and
 * rebuild the groups once a group becomes empty.
 */
package app.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.device.DateUtils;
import app.infoflow.webpage.CheckListener;
import app.pager.holder.Binder2;
import app.pager.holder.HolderListAdapter;

import com.lu.news.entity.NewsDateGroup;
import com.lu.news.entity.NewsMessage;
import com.valletix.calendar.utils.DateStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表Adapter(分组显示)
 */
public abstract class NewsListAdapter extends HolderListAdapter<NewsMessage, Binder2<NewsMessage>> {

    /**
     * Highest group number assigned so far; rebuildGroups creates groupIndex + 1 groups, numbered
     * 0 through groupIndex.
     */
    public int groupIndex;

    public int cursor;

    public boolean checkEnabled;

    public boolean editMode; //列表是否可编辑

    public CheckListener listener; //checkbox点击回调

    /**
     * Created lazily by getGroups, so read it through that method to never see null.
     */
    public List<NewsDateGroup> dateGroups;

    public NewsListAdapter(Activity activity) {
        super();
        getClass().getSimpleName();
        groupIndex = 0;
        this.setActivity(activity);
        cursor = 0;
    }

    /**
     * 编辑模式
     */
    public void setEditMode(boolean enable) {
        // Leaving edit mode clears every row and group check, and that step already redraws the
        // list once.
        this.editMode = enable;
        if (!enable) {
            setAllChecked(false);
        }
        if (notifyEnabled) {
            notifyDataSetChanged();
        }
    }

    /**
     * rebuildGroups builds groups only up to this value, so setting it lower than the messages'
     * numbers leaves the higher-numbered messages out of the group list.
     */
    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setOnCheckListener(CheckListener listener) {
        this.listener = listener;
    }

    public void setCheckEnabled(boolean enabled) {
        this.checkEnabled = enabled;
    }

    /**
     * 按日期重新计算每条消息的分组号
     */
    public final void regroupByDate() {
        // Each message is compared only with the one before it, so same-day messages share a group
        // only when they are adjacent: days A, A, B, A give groups 0, 0, 1, 2. An empty list
        // leaves groupIndex at 0.
        int size = getItems().size();
        groupIndex = 0;
        for (int i = 0; i < size; i++) {
            NewsMessage message = getItems().get(i);
            if (i > 0) {
                String day = DateUtils.formatMillisString(String.valueOf(message.timestamp), DateStyle.YYYY_MM_DD);
                String lastDay = DateUtils.formatMillisString(String.valueOf(getItems().get(i - 1).timestamp), DateStyle.YYYY_MM_DD);
                if (!TextUtils.equals(day, lastDay)) {
                    groupIndex++;
                }
            }
            message.group = groupIndex;
        }
    }

    /**
     * 根据消息的分组号重建分组列表
     */
    public void rebuildGroups() {
        getGroups().clear();
        // Each pass scans all items, so the cost grows with groups times messages; with no items
        // it still adds one empty group 0.
        for (int i = 0; i <= groupIndex; i++) {
            NewsDateGroup group = new NewsDateGroup();
            group.groupId = i;
            for (NewsMessage message : getItems()) {
                if (message.group == i) {
                    group.getNewsList().add(message);
                }
            }
            getGroups().add(group);
        }
    }

    /**
     * 删除消息
     * @param message
     */
    public void removeMessage(NewsMessage message) {
        if (null != message) {
            // Looks the group up by its position in the group list, which matches the group number
            // because rebuildGroups adds groups in order.
            NewsDateGroup group = getGroup(message.group);
            if (null != group) {
                List<NewsMessage> newsList = group.getNewsList();
                if (null != newsList && newsList.size() > 0) {
                    newsList.remove(message);
                }
                // When a group becomes empty, every message is renumbered and the groups are
                // rebuilt, so the group numbers stay contiguous. Both steps read getItems(), so the
                // message must already be gone from the data.
                if (null == newsList || newsList.isEmpty()) {
                    //此时应重构所有分组
                    regroupByDate();
                    rebuildGroups();
                }

            }
        }
    }

    public String getCheckedIds() {
        StringBuilder sb = new StringBuilder();
        for (NewsMessage bean : getItems()) {
            if (bean.isCheck()) {
                sb.append(bean.id);
                sb.append(",");
            }
        }
        // E.g. checked ids 3 and 7 give "3,7" once the trailing comma is cut; no checked item
        // gives "".
        String deletes = sb.toString();
        if (TextUtils.isEmpty(deletes)) {
            deletes = "";
        } else {
            if (deletes.length() > 0) {
                deletes = deletes.substring(0, deletes.length() - 1);
            }
        }
        return deletes;
    }

    /**
     * 获取选中的条数
     * @return
     */
    public int getCheckedCount() {
        int count = 0;
        for (NewsMessage bean : getItems()) {
            if (bean.isCheck()) {
                count++;
            }
        }
        return count;
    }

    public NewsDateGroup getGroup(int index) {
        // Returns null for an index past the end; a negative index throws from List.get.
        if (getGroups().size() > index) {
            return getGroups().get(index);
        }
        return null;
    }

    /**
     * 根据ID查找Position
     * @param id
     * @return
     */
    public final int findPositionById(long id) {
        // Linear scan over the adapter's rows; -1 means no row has that id.
        for (int i = 0; i < getCount(); i++) {
            NewsMessage entity = getItem(i);
            if (entity.id.intValue() == id) {
                return i;
            }
        }
        return -1;
    }

    public List<NewsDateGroup> getGroups() {
        if (null == dateGroups) {
            dateGroups = new ArrayList<NewsDateGroup>();
        }
        return dateGroups;
    }

    public boolean isGroupChecked(int groupIndex) {
        // An out-of-range index reads as unchecked rather than failing.
        if (getGroups().size() > groupIndex) {
            return getGroups().get(groupIndex).isCheck();
        }
        return false;
    }

    public boolean hasCheckedItem() {
        for (NewsMessage entity : getItems()) {
            if (entity.isCheck()) {
                return true;
            }
        }
        return false;
    }

    public boolean isCurrentAccount(String account) {
        // True only when the string exactly equals DateUtils.getToday(), so the caller must pass
        // the same format.
        String today = DateUtils.getToday();
        if (TextUtils.equals(today, account)) {
            return true;
        }
        return false;
    }

    /**
     * 根据ID删除Item
     * @param id
     */
    public final void removeById(int id) {
        // Nothing happens when no row has the id.
        int position = findPositionById(id);
        if (position >= 0) {
            NewsMessage entity = getItem(position);
            // Order matters: removeMessage may regroup from getItems(), which must no longer
            // contain the entity.
            remove(entity);
            removeMessage(entity);
        }
    }

    /**
     * 根据逗号分隔的ID删除Item
     * @param idsStr
     */
    public void restoreCheckedIds(String idsStr) {
        // Deletes rather than restores: each positive id in a comma list such as "3,7" goes
        // through removeById, then the list is redrawn once. A null or empty string does nothing.
        // A non-numeric entry throws and is caught, which keeps the ids already removed and skips
        // the final redraw.
        if (TextUtils.isEmpty(idsStr)) return;

        try {
            String[] ids = idsStr.split(",");
            if (ids != null) {
                // Notifications are turned off before the loop, and the single
                // notifyDataSetChanged after it covers all the removals.
                setNotifyEnabled(false);
                for (int i = 0; i < ids.length; i++) {
                    if (!TextUtils.isEmpty(ids[i])) {
                        int msgId = Integer.parseInt(ids[i]);
                        if (msgId > 0) {
                            removeById(msgId);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择所有
     */
    public void setAllChecked(boolean checked) {
        // Messages already in the requested state are left untouched.
        for (NewsMessage entity : getItems()) {
            if (entity.isCheck() != checked) {
                entity.setCheck(checked);
            }
        }
        for (NewsDateGroup group : getGroups()) {
            group.setCheck(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置组选中
     */
    public void setGroupChecked(int groupIndex, boolean isChecked) {
        // Acts only when the group exists and its state actually changes. The new state is then
        // copied to every message with that group number, followed by one redraw.
        if (getGroups().size() > groupIndex && getGroups().get(groupIndex).isCheck() != isChecked) {
            getGroups().get(groupIndex).setCheck(isChecked);
            for (NewsMessage entity : getItems()) {
                if (entity.group == groupIndex) {
                    entity.setCheck(isChecked);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 所有组中的Item都选中时，勾选组checkbox
     * @param message
     */
    public void syncGroupCheck(NewsMessage message) {
        if (null == message) return;

        // Messages whose group number has no entry in the group list are ignored, with no redraw.
        if (getGroups().size() > message.group) {
            // The group first takes the message's state. When the message is checked, the group
            // stays checked only if every other message in it is checked too. E.g. in a group of
            // three with two checked, checking the third checks the group, while unchecking any
            // message unchecks it.
            getGroups().get(message.group).setCheck(message.isCheck());
            boolean allCheck = true;
            if (message.isCheck()) {
                for (NewsMessage entity : getItems()) {
                    if (entity.group == message.group && !entity.id.equals(message.id)) {
                        if (!entity.isCheck()) {
                            allCheck = false;
                            break;
                        }
                    }
                }

                if (!allCheck) {
                    getGroups().get(message.group).setCheck(false);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Numbers a message against the current last item, so it must run before the message is
     * appended. If the last item is from another day, groupIndex grows by one and the message
     * opens a new group; otherwise it joins the last group. With an empty list the message takes
     * the current groupIndex unchanged.
     */
    public void assignGroup(NewsMessage message) {
        if (message == null) return;

        int members = getItems().size();
        String day = DateUtils.formatMillisString(String.valueOf(message.timestamp), DateStyle.YYYY_MM_DD);
        if (members > 0) {
            String lastDay = DateUtils.formatMillisString(String.valueOf(getItems().get(members - 1).timestamp), DateStyle.YYYY_MM_DD);
            if (!TextUtils.equals(day, lastDay)) {
                groupIndex++;
            }
        }
        message.group = groupIndex;
    }

    /**
     * 设置Item选中状态
     * @param position
     * @param isChecked
     */
    public void setItemChecked(int position, boolean isChecked) {
        // The message is updated before its group is synced because syncGroupCheck reads its
        // state.
        getItem(position).setCheck(isChecked);
        syncGroupCheck(getItem(position));

        Log.e("TGB", "getItem(" + position + ").group =" + getItem(position).group + " ,getNewsGroupList()" +
                " isCheck=" + isGroupChecked(groupIndex));
    }

    /**
     * One listener is shared by row and group checkboxes, which it tells apart by tag: an Integer
     * is a row position and a NewsDateGroup is a group header.
     */
    public CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Object tag = buttonView.getTag();
            if (tag instanceof Integer) {
                Integer position = (Integer)tag;
                if (buttonView instanceof CheckBox && position != null) {
                    // Acts and calls the outside listener only when the new state differs from the
                    // data, so setting a box to the state it already has does not fire the
                    // callback.
                    if (getItem(position).isCheck() != isChecked) {
                        setItemChecked(position, isChecked);
                        if (null != listener) {
                            listener.onCheckedChanged(buttonView, isChecked);
                        }
                    }
                }
            } else if (tag instanceof NewsDateGroup) {
                NewsDateGroup group = (NewsDateGroup)tag;
                if (group != null && group.isCheck() != isChecked) {
                    setGroupChecked(group.groupId, isChecked);
                    if (null != listener) {
                        listener.onCheckedChanged(buttonView, isChecked);
                    }
                }
            }
        }
    };

}
