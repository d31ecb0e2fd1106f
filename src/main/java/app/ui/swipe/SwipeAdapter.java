/*
 * List adapter base that gives each row a swipeable ZSwipeItem and tracks which rows are open: one
 * row in Single mode, or a set of rows in Multiple mode. getView creates and wires a row the first
 * time. When a view is recycled, it only moves the stored listeners to the new position, then lets
 * the subclass bind the data. Open and close callbacks update the selection, and the selection
 * applier opens or closes a layout to match it.
 */
package app.ui.swipe;

import android.view.View;
import android.view.ViewGroup;

import com.valletix.calendar.common.view.component.zlist.enums.Mode;
import com.valletix.calendar.common.view.component.zlist.widget.ZSwipeItem;

import java.util.HashSet;
import java.util.Set;

import app.ui.adapter.SortableArrayAdapter;
import app.ui.swipe.listener.SelectionApplier;
import app.ui.swipe.listener.SwipeListenerAdapter;

public abstract class SwipeAdapter<T> extends SortableArrayAdapter<T> {

	public Mode mode = Mode.Single;

	/**
	 * A value of -1 means no row is open in Single mode.
	 */
	public int selectedPosition = -1;

	public Set<Integer> selectedPositions = new HashSet<>();

	/**
	 * Every layout wired by bindSwipe; closeOthers walks all of them, and recycled layouts stay in
	 * the set.
	 */
	public Set<ZSwipeItem> swipeItems = new HashSet<>();

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (convertView == null) {
			v = createItem(position, parent);
			bindSwipe(v, position);
		} else {
			v = convertView;
			rebindSwipe(v, position);
		}
		bindItem(position, v);
		return v;
	}

	public abstract View createItem(int position, ViewGroup parent);

	public abstract void bindItem(int position, View view);

	public abstract int getSwipeViewId(int position);

	public final void closeOthers(ZSwipeItem self) {
		for (ZSwipeItem item : swipeItems) {
			if (item != self) {
				item.close();
			}
		}
	}

	public void bindSwipe(View root, int position) {

		final int swipeViewResId = getSwipeViewId(position);

		SelectionUpdater selectionUpdater = new SelectionUpdater(position);

		// The subclass's swipe view id is looked up inside the row, and a row without that view
		// fails at once.
		ZSwipeItem swipeLayout = (ZSwipeItem) root.findViewById(swipeViewResId);
		if (swipeLayout == null)
			throw new IllegalStateException("can not find SwipeLayout in target view");

		ItemSwipeListener itemSwipeListener = new ItemSwipeListener(position);
		swipeLayout.addSwipeListener(itemSwipeListener);

		swipeLayout.addSelectionApplier(selectionUpdater);

		// The holder is stored with the swipe view id as the tag key, and rebindSwipe reads it
		// back with the same id.
		swipeLayout.setTag(swipeViewResId, new ViewHolderTag(position, itemSwipeListener, selectionUpdater));
		swipeItems.add(swipeLayout);
	}

	public boolean isSelected(int position) {
		if (mode == Mode.Multiple) {
			return selectedPositions.contains(position);
		}
		return selectedPosition == position;
	}

	public void rebindSwipe(View root, int position) {
		final int swipeViewResId = getSwipeViewId(position);
		ZSwipeItem swipeLayout = (ZSwipeItem) root.findViewById(swipeViewResId);
		if (swipeLayout == null) {
			throw new IllegalStateException("can not find SwipeLayout in target view");
		}

		// A recycled row reuses its listener objects, so only their positions are updated and
		// nothing is added again.
		ViewHolderTag oldTag = (ViewHolderTag) swipeLayout.getTag(swipeViewResId);
		oldTag.swipeListener.setPosition(position);
		oldTag.selectionUpdater.setPosition(position);
		oldTag.position = position;
	}

	public class SelectionUpdater implements SelectionApplier {
		public int position;

		public SelectionUpdater(int position) {
			this.position = position;
		}

		@Override
		public void applySelection(ZSwipeItem layout) {
			if (isSelected(position)) {
				layout.open(false, false);
			} else {
				layout.close(false, false);
			}
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

	public class ItemSwipeListener extends SwipeListenerAdapter {
		public int position;

		public ItemSwipeListener(int position) {
			this.position = position;
		}

		@Override
		public void onOpened(ZSwipeItem layout) {
			// In Multiple mode, opening adds the row to the set. In Single mode, it closes every
			// other layout and makes this row the one selected row.
			if (mode == Mode.Multiple) {
				selectedPositions.add(position);
			} else {
				closeOthers(layout);
				selectedPosition = position;
			}
		}

		@Override
		public void onClosed(ZSwipeItem layout) {
			if (mode == Mode.Multiple) {
				selectedPositions.remove(position);
			} else if (selectedPosition == position) {
				selectedPosition = -1;
			}
		}

		@Override
		public void onStartOpen(ZSwipeItem layout) {
			if (mode == Mode.Single) {
				closeOthers(layout);
			}
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

	public class ViewHolderTag {
		public int position;
		public ItemSwipeListener swipeListener;
		public SelectionUpdater selectionUpdater;

		public ViewHolderTag(int position, ItemSwipeListener swipeListener, SelectionUpdater selectionUpdater) {
			this.swipeListener = swipeListener;
			this.selectionUpdater = selectionUpdater;
		}
	}
}
