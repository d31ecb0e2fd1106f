package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the indexablerv library's IndexableLayout: a RecyclerView that lists the adapter's
 * entities grouped under their index letter (the first letter of getFieldIndexBy(), "#" for
 * anything else), with a letter bar on the right that jumps to a group.
 */
public class IndexableLayout extends FrameLayout {
    /** Sort inside a group by the whole index field; 0 keeps the data's order. */
    public static final int MODE_ALL_LETTERS = 1;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private IndexableAdapter<IndexableEntity> adapter;
    private int compareMode;
    private final List<Object> rows = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> originalPositions = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        LayoutParams barParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        barParams.gravity = Gravity.END;
        addView(indexBar, barParams);
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.attach(this);
        recyclerView.setAdapter(new RowAdapter());
        onDataChanged();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        onDataChanged();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The library shows the touched letter centred over the list; this stand-in has no overlay. */
    public void setOverlayStyle_Center() {
    }

    private static String indexOf(IndexableEntity entity) {
        String field = entity.getFieldIndexBy();
        if (field == null || field.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(field.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    void onDataChanged() {
        rows.clear();
        titles.clear();
        originalPositions.clear();
        if (adapter != null) {
            List<IndexableEntity> data = adapter.getItems();
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                order.add(i);
            }
            Collections.sort(order, (a, b) -> {
                String ia = indexOf(data.get(a));
                String ib = indexOf(data.get(b));
                if (!ia.equals(ib)) {
                    // "#" goes last
                    if (ia.equals("#")) return 1;
                    if (ib.equals("#")) return -1;
                    return ia.compareTo(ib);
                }
                if (compareMode == MODE_ALL_LETTERS) {
                    String fa = String.valueOf(data.get(a).getFieldIndexBy()).toLowerCase(Locale.ROOT);
                    String fb = String.valueOf(data.get(b).getFieldIndexBy()).toLowerCase(Locale.ROOT);
                    return fa.compareTo(fb);
                }
                return Integer.compare(a, b);
            });
            String last = null;
            for (int i : order) {
                String index = indexOf(data.get(i));
                if (!index.equals(last)) {
                    rows.add(index);
                    originalPositions.add(-1);
                    titles.add(index);
                    last = index;
                }
                rows.add(data.get(i));
                originalPositions.add(i);
            }
        }
        buildIndexBar();
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        for (final String title : titles) {
            TextView letter = new TextView(getContext());
            letter.setText(title);
            letter.setTextSize(11);
            letter.setTextColor(Color.GRAY);
            letter.setPadding(12, 2, 12, 2);
            letter.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int position = rows.indexOf(title);
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    if (lm instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
                    } else {
                        recyclerView.scrollToPosition(position);
                    }
                }
                return false;
            });
            indexBar.addView(letter);
        }
    }

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
                return;
            }
            final IndexableEntity entity = (IndexableEntity) row;
            adapter.onBindContentViewHolder(holder, entity);
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                IndexableAdapter.OnItemContentClickListener<IndexableEntity> l = adapter.getOnItemContentClickListener();
                if (l != null && current != RecyclerView.NO_POSITION) {
                    l.onItemClick(v, originalPositions.get(current), current, entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
