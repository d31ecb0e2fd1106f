/*
 * Backs a RecyclerView with a flat list in which each group's head entry is followed by its items,
 * and adds a check mode and vertical drag reordering. setData fills items, the per-group lists in
 * groups and a zero checked count for each group id. The click listeners attached in
 * onCreateViewHolder toggle checkType on entries, update checkedCounts and ask for redraws of the
 * affected group range. A long click on an item switches into check mode. Drags begin only through
 * startDrag, and DragCallback lets a move through only when the dragged entry and the target share
 * a group id.
 */
package notebook.adapter.drag;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valletix.calendar.common.utils.FastClickUtil;
import com.valletix.calendar.function.notebook.adapter.basic.EditableGroupBean;
import com.valletix.calendar.module.data.ScheduleBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 扩展的adapter,
 * 使用的list的数据格式是groupHead,item,item,groupHead,item,item
 * 将header作为第一个元素，也是真实需要绑定的
 */
public abstract class EditableAdapter<Data extends EditableGroupBean> extends RecyclerView.Adapter<EditableHolder> {

    /**
     * Called after the adapter's own click or long-click handling, with the check mode as it
     * stands after that handling; null means no callback.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * Told of an accepted drag move in items indices, after swapItems has run.
     */
    public OnMoveListener onMoveListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives clicks on the empty-state view through DelegatingClickListener; when null, such
     * clicks are dropped.
     */
    public View.OnClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    //默认没有找到
    private final static int STATE_INVALID_ITEM = -2;

    /**
     * getItemViewType picks EMPTY when items is empty, FOOTER for the slot just past the last
     * entry, and otherwise HEADER or ITEM by the entry's isHead flag.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_EMPTY = 3;
    private static final int VIEW_TYPE_FOOTER = 4;

    //第一位为选择功能是否可用，1为可用
    private static final int FLAG_MODE_CHECK = -0x80000000;

    public RecyclerView recyclerView;
    public LayoutInflater inflater;
    public ItemTouchHelper itemTouchHelper;
    public boolean showFooter = false;

    /**
     * Only the sign bit is used: FLAG_MODE_CHECK equals Integer.MIN_VALUE, so setCheckMode ORs it
     * in or masks it out and isCheckMode tests it, leaving the other 31 bits untouched.
     */
    public int modeFlags = 0;//第一位为1代表是check模式

    /**
     * One shared instance of each kind is set on the created views, and each finds its row through
     * the holder stored as the view's tag.
     */
    public ItemClickListener itemClickHandler = new ItemClickListener();
    public ItemLongClickListener itemLongClickHandler = new ItemLongClickListener();
    public DelegatingClickListener emptyClickListener = new DelegatingClickListener();
    public GroupCheckClickListener headerClickListener = new GroupCheckClickListener();

    /**
     * Per group id, the number of entries counted as checked; getCheckedCount sums the values and
     * setAllGroupsChecked walks the keys, so an id absent here is skipped by both.
     */
    public Map<Integer, Integer> checkedCounts = new HashMap<>(); //key 是组的 id
    /**
     * Flat list in display order: a head entry (isHead true) followed by entries with the same id.
     */
    public List<EditableGroupBean> items = new ArrayList<>();
    /**
     * Per group id, the entries setGroupChecked rewrites; filled by setData.
     */
    public Map<Integer, List<EditableGroupBean>> groups = new HashMap<>();

    @SuppressLint("UseSparseArrays")
    public EditableAdapter() {

    }

    public interface OnItemClickListener{
        /**
         * @param isCheckMode true : 可以选择，false： 无法选择
         */
        void onItemClick(View view,boolean isCheckMode);
    }

    public interface OnItemLongClickListener{
        /**
         * @param isCheckMode true : 可以选择，false： 无法选择
         */
        void onItemLongClick(View view,boolean isCheckMode);
    }

    public interface OnMoveListener {
        /**
         * @param fromPos 移动元素的开始位置
         * @param toPos 移动元素的结束位置
         */
        void onMove(int fromPos, int toPos);
    }



    /**
     * 子类实现，返回一个组头的holder
     */
    public abstract EditableHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    /**
     * 子类实现，返回一个普通列表项的holder
     */
    public abstract EditableHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Used when items is empty; its view forwards clicks to clickListener.
     */
    public abstract EditableHolder createEmptyViewHolder(ViewGroup parent, int viewType);

    /**
     * 如果要使用，需要重写这个方法
     */
    public EditableHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        throw new RuntimeException("please, override \"onCreateFooterViewHolder\" method");
    }

    public abstract void setScheduleData(List<ScheduleBean> scheduleList);

    @Override
    public int getItemCount() {
        // With no entries a single empty-state row is shown, and no footer is added even when
        // showFooter is set.
        if (items.isEmpty()) return 1;
        return items.size() + (showFooter ? 1 : 0);
    }

    /**
     * Clears all three collections together, so counts and group lists do not refer to removed
     * entries.
     */
    public void clearItems() {
        items.clear();
        checkedCounts.clear();
        groups.clear();
        notifyDataSetChanged();
    }

    /**
     * 通过点击了组头的位置，去决定改组头的选择状态以及下面的item的选择状态
     */
    public class GroupCheckClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
        	// Repeated taps within FastClickUtil's interval are ignored.
        	if(FastClickUtil.isFastDoubleClick()){
        		return;
			}
        	
            // Outside check mode a header tap does nothing.
            if (isCheckMode()) {
                EditableHolder holder = (EditableHolder) v.getTag();

                int viewPos = getPosition(holder);

                EditableGroupBean headItem = items.get(viewPos);
                // Cycles the head: 0 becomes 1, 1 becomes 0, and 2 becomes 1, so a tap on a head
                // in state 2 ends checked.
                if (headItem.checkType == 0) {
                    headItem.checkType = 1;
                } else if (headItem.checkType == 1) {
                    headItem.checkType = 0;
                } else if (headItem.checkType == 2) {
                    headItem.checkType = 1;
                }

                boolean isChecked = headItem.checkType == 1;
                // Applies the head's new state to every entry listed in groups for this id, and
                // sets its count to that list's size or 0.
                checkGroup(EditableAdapter.this, headItem.id, isChecked);

                // Redraws the head plus its items: a head with 3 items gives a range of 4 rows
                // starting at the holder's position.
                int groupSize = getGroupSize(viewPos);
                notifyItemRangeChanged(holder.getAdapterPosition(), groupSize + 1);
            }
        }
    }

    /**
     * Ignores unknown ids. The count is assigned rather than incremented, so calling this twice
     * with the same value leaves the same result.
     */
    public final void setGroupChecked(int groupId, boolean isChecked) {
        if (!groups.containsKey(groupId)) return;

        List<EditableGroupBean> currentGroups = groups.get(groupId);

        for (EditableGroupBean data : currentGroups) {
            data.checkType = isChecked ? 1 : 0;
        }

        if(isChecked)checkedCounts.put(groupId,currentGroups.size());
        else checkedCounts.put(groupId,0);
    }

    /**
     * The only way a drag begins, since DragCallback turns off long-press dragging;
     * itemTouchHelper exists only after onAttachedToRecyclerView.
     */
    public void startDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    public final void swapItems(int fromPos, int toPos) {
        // 判断是否能交换
        int fromGroupHeadPos = findHeadPosition(fromPos);
        int toGroupHeadPos = findHeadPosition(toPos);
        // 能交换的情况（****** 为group）:
        // *****
        // 1.
        // 0:*****
        // 1:
        // 2:
        // 3:
        // 不能交换的情况
        // 0:
        // ***** 1:
        // ***** 2:
        // 3:
        // 4:
        // ***** 5:
        if(fromPos!=toPos) {
            // A swap across groups goes ahead only if one of the two indices is a group head.
            // Example: with heads at 0 and 4, fromPos 2 and toPos 5 have different heads and
            // neither is a head, so nothing moves.
            if(fromGroupHeadPos!=toGroupHeadPos) {
                if(fromPos!=fromGroupHeadPos&&toPos!=toGroupHeadPos){
                    return;
                }
            }
        }
        Collections.swap(items, fromPos, toPos);
        // Indices are shifted by one to adapter positions, the same offset getPosition removes.
        notifyItemMoved(fromPos + 1, toPos + 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty()) return VIEW_TYPE_EMPTY;
        // Index items.size() is the footer slot, which getItemCount counts only when showFooter is
        // true.
        if (items.size() == position) return VIEW_TYPE_FOOTER;
        return items.get(position).isHead ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    public boolean isCheckMode() {
        return (modeFlags & FLAG_MODE_CHECK) != 0;
    }

    /**
     * Returns -1 for an index outside items; otherwise it walks back to the nearest entry with
     * isHead, so a head returns its own index. This relies on a head existing at or before pos.
     * Example: head at 3, pos 5 gives 3.
     */
    public int findHeadPosition(int pos) {
        // 循环向前查找，直到找到head
        if (pos < 0 || pos >= items.size()) {
            return -1;
        }
        EditableGroupBean headItem = items.get(pos);
        while (!headItem.isHead) {
            headItem = items.get(--pos);
        }

        return pos;
    }

    /**
     * Counts entries from the head onward while their id equals the head's id; starting at -1
     * leaves out the head. Example: head at 3 with id 7, entries 4 and 5 with id 7 and entry 6
     * with id 8 gives 2.
     */
    public int getGroupSize(int itemPos) {
        // 先找到head，再向后数同组的数量
        int headPos = this.findHeadPosition(itemPos);
        EditableGroupBean headItem = items.get(headPos);

        int cnt = -1;// 为了得到item数量，所以从-1开始，head占1
        while (headPos < items.size() && headItem.id == items.get(headPos).id) {
            cnt++;
            headPos++;
        }

        return cnt;
    }

    /**
     * 返回已经check了的数量
     */
    public int getCheckedCount() {
        int checkedCount = 0;
        for(Map.Entry<Integer,Integer> entry : checkedCounts.entrySet()){
            checkedCount+=entry.getValue();
        }

        return checkedCount;
    }

    /**
     * 返回已经check了的项的ids
     */
    public List<Long> getCheckedIds() {
        // Collects externalId of each entry whose checkType is 1, heads included; the set drops
        // repeated ids, and the order follows HashSet iteration.
        Set<Long> idSet = new HashSet<>();

        for(EditableGroupBean data : items) {
            if (data.checkType == 1) {
                idSet.add(data.externalId);
            }
        }

        return new ArrayList<>(idSet);
    }

    /**
     * Returns -1 when the holder's position minus one falls outside items;
     * RecyclerView.NO_POSITION becomes -2 and lands there.
     */
    public final int getGroupId(RecyclerView.ViewHolder holder) {
        int pos = holder.getAdapterPosition() - 1; //adapter位置比items下标多1
        if (pos < 0 || pos >= items.size()) {
            return -1;
        }
        return items.get(pos).id;
    }

    /**
     * Takes an adapter position, not an items index.
     */
    public EditableGroupBean getItem(int pos) {
        return items.get(pos - 1); //adapter位置比items下标多1
    }

    /**
     * For RecyclerView.NO_POSITION this yields -2, the value of STATE_INVALID_ITEM that
     * ItemLongClickListener checks.
     */
    public int getPosition(RecyclerView.ViewHolder holder) {
        // 获得这个holder的实际在items中的位置
        return holder.getAdapterPosition() - 1; //adapter位置比items下标多1
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the RecyclerView and attaches a new ItemTouchHelper to it; startDrag needs this to
        // have run first.
        this.recyclerView = recyclerView;

        DragCallback dragCallback = new DragCallback();
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public class DragCallback extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Every row may be dragged up or down; only drag flags are set, so swiping is off and
            // onSwiped stays empty.
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        }

        @Override
        public boolean onMove(
                RecyclerView recyclerView,
                RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target) {
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();

            // Adapter position 0 is never moved or moved onto.
            if (fromPos > 0 && toPos > 0) { //忽略第一个位置
                int fromGroupId = groupIdOf(EditableAdapter.this, viewHolder);
                int toPrevItemGroupId = groupIdOf(EditableAdapter.this, target);

                //目标前一项必须和目标同组
                boolean isFirstPos = (toPos - 1) == 0;
                // The entry just before the target, at index toPos - 2, must carry the target's
                // id; a target at adapter position 1 has no such entry and is refused. Example:
                // target at position 6 (index 5) in group 7 passes only if index 4 also has id 7.
                boolean isFromGroupChanged =
                        isFirstPos || items.get(toPos - 2).id != toPrevItemGroupId;

                // A -1 from groupIdOf means the target's index fell outside items.
                if (isFromGroupChanged || (toPrevItemGroupId == -1)) {
                    // 没找到组时id为-1
                    return false;
                }

                // Only same-group moves are applied. swapItems receives items indices, the
                // listener hears of the move after the swap, and returning true lets
                // ItemTouchHelper carry the drag on.
                if (fromGroupId == toPrevItemGroupId) {
                    swapItemsOf(EditableAdapter.this, fromPos - 1, toPos - 1);
                    if (getOnMoveListener(EditableAdapter.this) != null) {
                        getOnMoveListener(EditableAdapter.this).onMove(fromPos-1, toPos-1);
                    }
                    return true;
                }
            }
            // 其他的都不移动
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {

        }
    }

    /**
     * Created on first use from that parent's context and reused for later holders.
     */
    public LayoutInflater getInflater(ViewGroup parent) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return inflater;
    }

    /**
     * 把该holder放进当前分组的顶端
     */
    public void moveItemToGroupStart(EditableHolder holder) {
        // The holder's adapter position minus one is its items index. Example: position 6 is index
        // 5; with its head at 2 the entry moves from 5 to 3, and the move is reported from 6 to 4.
        int toPos = holder.getAdapterPosition();
        if (toPos == RecyclerView.NO_POSITION) {
            return; //no position
        }

        int fromPos = toPos - 1;
        int headPos = findHeadPosition(fromPos);
        // A head is its own head position, so it stays where it is.
        if (fromPos == headPos) {
            return; //already first position
        }

        EditableGroupBean bean = items.remove(fromPos);
        items.add(headPos + 1, bean);
        notifyItemMoved(toPos, headPos + 1 + 1);
    }

    @Override
    public EditableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EditableHolder holder;

        // Footer holders get no click listener.
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                holder = createHeaderViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(headerClickListener);
                break;

            case VIEW_TYPE_EMPTY:
                holder = createEmptyViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(emptyClickListener);
                break;

            case VIEW_TYPE_FOOTER:
                holder = createFooterViewHolder(parent, viewType);
                break;

            default: //VIEW_TYPE_ITEM
                holder = createItemViewHolder(parent, viewType);
                holder.itemView.setOnClickListener(itemClickHandler);
                holder.itemView.setOnLongClickListener(itemLongClickHandler);
                break;

        }
        // The tag lets the shared listeners recover the holder from the clicked view.
        holder.itemView.setTag(holder);
        holder.onCreated();
        return holder;
    }

    /**
     * These static wrappers are what the inner classes call to reach the outer adapter's members.
     */
    public static OnMoveListener getOnMoveListener(EditableAdapter editableAdapter) {
        return editableAdapter.onMoveListener;
    }

    public static void swapItemsOf(EditableAdapter editableAdapter,int fromPos, int toPos) {
        editableAdapter.swapItems(fromPos, toPos);
    }

    public static int groupIdOf(EditableAdapter editableAdapter, RecyclerView.ViewHolder holder) {
        return editableAdapter.getGroupId(holder);
    }

    /**
     * Only ids with a checkedCounts entry are touched, which are the ids setData saw.
     */
    public void setAllGroupsChecked(boolean checked) {
        Set<Integer> ids = checkedCounts.keySet();
        for(Integer id:ids){
            setGroupChecked(id,checked);
        }
        notifyDataSetChanged();
    }

    public static void checkGroup(EditableAdapter editableAdapter, int groupId, boolean checked) {
        editableAdapter.setGroupChecked(groupId, checked);
    }

    public static View.OnClickListener getClickListener(EditableAdapter editableAdapter) {
        return editableAdapter.clickListener;
    }

    /**
     * After clearing the old state, the first entry with an id creates its groups list and a zero
     * count, and each later entry with that id is appended to the list; grouping here does not
     * need adjacency.
     */
    public void setData(List<? extends EditableGroupBean> dataList) {
        items.clear();
        checkedCounts.clear();
        groups.clear();
        items.addAll(dataList);

        for(EditableGroupBean data : dataList){
            if(!groups.containsKey(data.id)) {
                groups.put(data.id, new ArrayList<>());
                checkedCounts.put(data.id,0);
            } else {
                List<EditableGroupBean> existGroups = groups.get(data.id);
                existGroups.add(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets or clears only the check bit, then redraws all rows so holders can show the mode.
     */
    public void setCheckMode(boolean isCheckMode) {
        if(isCheckMode) modeFlags |= FLAG_MODE_CHECK;
        else  modeFlags &= ~FLAG_MODE_CHECK;

        notifyDataSetChanged();
    }

    public class ItemLongClickListener implements View.OnLongClickListener{
        @Override
        public boolean onLongClick(View v) {
            // Only outside check mode: marks the pressed entry checked, adds one to its group's
            // count and switches into check mode.
            if (!isCheckMode()) {
                EditableHolder holder = (EditableHolder) v.getTag();

                int pos = getPosition(holder);
                if (pos != STATE_INVALID_ITEM) {
                    EditableGroupBean bean = items.get(pos);
                    bean.checkType = 1;

                    // Unboxing expects a count for the entry's id, which setData creates for each
                    // id it sees.
                    int count = checkedCounts.get(bean.id);
                    checkedCounts.put(bean.id, count + 1);
                }

                // Entered after the position is read: its redraw leaves the holder without one.
                setCheckMode(true);
                //刷新所有
                notifyDataSetChanged();
            }

            // Returning true consumes the long press, so no click follows it.
            if(onItemLongClickListener!=null)onItemLongClickListener.onItemLongClick(v,isCheckMode());
            return true;
        }
    }

    public class ItemClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
        	if(FastClickUtil.isFastDoubleClick()){
        		return;
			}
        	
            if (isCheckMode()) {
                EditableHolder holder = (EditableHolder) v.getTag();

                int viewPos = getPosition(holder);

                EditableGroupBean currentSelectingData = items.get(viewPos);

                // Toggles between 0 and 1 and leaves 2 unchanged.
                switch (currentSelectingData.checkType) {
                    case 0:
                        currentSelectingData.checkType = 1;
                        break;

                    case 1:
                        currentSelectingData.checkType = 0;
                        break;

                    case 2:
                        //selected item
                        break;
                }

                // The count moves by +1 when the entry ends at 1 and by -1 otherwise.
                int countOffset = currentSelectingData.checkType == 1 ? 1 : -1;
                int checkedCount = checkedCounts.get(currentSelectingData.id);
                checkedCounts.put(currentSelectingData.id, checkedCount + countOffset);

                int curViewPos = holder.getAdapterPosition() - 1; //adapter位置比items下标多1
                // Redraws from the head's adapter position across the head and its items; e.g. a
                // head at index 2 with 4 items gives 5 rows from position 3.
                int headViewPos = findHeadPosition(curViewPos) + 1;
                int groupSize = getGroupSize(viewPos);

                notifyItemRangeChanged(headViewPos, groupSize + 1);
            }

            // Called in either mode, after any toggle.
            if(onItemClickListener!=null)onItemClickListener.onItemClick(v,isCheckMode());
        }
    }

    public class DelegatingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
        	if(FastClickUtil.isFastDoubleClick()){
        		return;
			}
        	
            // Forwards the empty-view click to clickListener when one is set.
            if (getClickListener(EditableAdapter.this) != null) {
                getClickListener(EditableAdapter.this).onClick(view);
            }
        }
    }
}
