/*
 * Shows saved-collection articles with a date header on the first row of each group, plus per-row
 * and per-group checkboxes in edit mode and a confirm-then-delete path. Each header that binds
 * stores its text in sectionTitles under its row position. getSectionTitle reads that map back
 * through a sorted key array, so it can return only headers that have already bound. confirmDelete
 * captures the checked ids and hands them to DeleteConfirmListener, whose task reports through
 * DeleteCallback.
 */
package app.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lu.news.R;
import com.lu.news.entity.NewsMessage;
import com.lu.readmode.ReadModeManager;
import com.valletix.calendar.utils.DateStyle;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.device.DateUtils;
import app.pager.holder.Binder2;
import app.pager.holder.ViewHolder;
import app.news.db.CollectionDao;
import app.news.helper.FloorSearch;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.news.widget.ConfirmDialog;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.receiver.ValueCallback;

public class CollectionAdapter extends NewsListAdapter {
    /**
     * Header text keyed by the position of the row that showed it; entries are added in
     * onDataBound and never removed here.
     */
    public Map<Integer, String> sectionTitles;
    /**
     * Ascending copy of the map's keys, rebuilt in getSectionTitle whenever its length differs
     * from the map size.
     */
    public int[] sortedKeys;
    public CollectionDao dataSource;

    /**
     * Compared with "calendar" when a holder picks its checkbox drawables; any other value selects
     * the default ones.
     */
    public String category = "";

    public CollectionAdapter(Activity activity, CollectionDao dataSource) {
        super(activity);
        this.dataSource = dataSource;
        sectionTitles = new HashMap<>();
    }

    public void confirmDelete(final ValueCallback<Boolean> callback) {
        String checked = getCheckedIds();
        // With nothing checked the user only gets a toast, and the callback is never called.
        if (TextUtils.isEmpty(checked)) {
            ToastUtil.showToast(activity, R.string.notice_no_selected);
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setButtonTexts(
                R.string.notice_delete_item,
                R.string.cancel,
                R.string.ok
        );
        // The id string is captured before the dialog opens, so changing checks while it is shown
        // does not alter what is deleted. The callback runs only after confirmation and the task's
        // result.
        dialog.setConfirmListener(new DeleteConfirmListener(this, checked, callback));
        dialog.show();
    }

    public String getSectionTitle(int position) {
        int size = sectionTitles.size();
        // Rebuilds only when the key count changes, which happens when a header binds at a new
        // position. Sorting is needed because HashMap iteration order is unspecified and the
        // lookup is handed an ascending array.
        if (sortedKeys == null || sortedKeys.length != size) {
            sortedKeys = new int[size];
            int index = 0;
            for (int key : sectionTitles.keySet()) {
                sortedKeys[index++] = key;
            }
            Arrays.sort(sortedKeys);
        }

        // FloorSearch maps the row onto one of the recorded header positions, and the text stored
        // for that position is returned.
        return sectionTitles.get(FloorSearch.findFloor(sortedKeys, position));
    }

    public final String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public Binder2<NewsMessage> createHolder() {
        return new CollectionItemHolder();
    }

    /**
     * Binds one item_mycollection row using the enclosing adapter's editMode, checkEnabled,
     * cursor, checkListener and sectionTitles, so the result depends on adapter state at bind
     * time.
     */
    public class CollectionItemHolder extends ViewHolder<NewsMessage> {
        public LinearLayout dateLayout, itemLayout;
        public CheckBox checkBox, sectionCheckBox;
        public RelativeLayout contentLayout;
        public TextView titleText, dateText, descText;

        @Override
        public int getLayoutId() {
            return R.layout.item_mycollection;
        }

        @Override
        public void initViews() {
            dateLayout = (LinearLayout) findView(R.id.llyDate);
            titleText = (TextView) findView(R.id.tvTitle);
            dateText = (TextView) findView(R.id.tvDate);
            checkBox = (CheckBox) findView(R.id.chkBox);
            sectionCheckBox = (CheckBox) findView(R.id.chkBoxSection);
            // Checkbox artwork is set only here, from the read mode and category at the moment the
            // views are found; later changes do not restyle an existing holder.
            switch (ReadModeManager.mode) {
                case PRODUCT:
                    checkBox.setButtonDrawable(R.drawable.chkbox_sel_edit_product);
                    sectionCheckBox.setButtonDrawable(R.drawable.chkbox_sel_edit_product);
                    break;
                default:
                    if (getCategory().equals("calendar")) {
                        checkBox.setButtonDrawable(R.drawable.chkbox_sel_edit_calendar);
                        sectionCheckBox.setButtonDrawable(R.drawable.chkbox_sel_edit_calendar);
                    } else {
                        checkBox.setButtonDrawable(R.drawable.chkbox_sel_edit);
                        sectionCheckBox.setButtonDrawable(R.drawable.chkbox_sel_edit);
                    }
                    break;
            }
            itemLayout = (LinearLayout) findView(R.id.linearLayout_item);
            descText = (TextView) findView(R.id.tvBottomDescr);
            contentLayout = (RelativeLayout) findView(R.id.rlItemContent);
        }

        @Override
        public void onDataBound() {
            // DAY colours are applied on every bind, but NIGHT and PRODUCT colours only when
            // checkEnabled is set. Otherwise those modes keep whatever the layout or a previous
            // bind left on these views.
            View[] lineViews = { findView(R.id.viewLine1), findView(R.id.viewLine2), findView(R.id.viewLine3) };
            // theme apply
            switch (ReadModeManager.mode) {
                case DAY:
                    ThemeColors.applyBgF0(dateLayout);
                    itemLayout.setBackgroundResource(R.drawable.btn_sel_white_fa);
                    ThemeColors.applyText33(titleText);
                    ThemeColors.applyText70(dateText);
                    ThemeColors.applyText99(descText);
                    ThemeColors.applyLineEe(lineViews);
                    break;
                case NIGHT:
                    if (checkEnabled) {
                        ThemeColors.applyBgNight58(itemLayout);
                        ThemeColors.applyNightBackground(dateLayout);
                        ThemeColors.applyTextNightE0(titleText, dateText, descText);
                        ThemeColors.applyLineNight(lineViews);
                    }
                    break;
                case PRODUCT:
                    if (checkEnabled) {
                        ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.dividerColor, lineViews);
                        ReadModeViews.setBackgroundResources(app.readmode.ThemeColors.dividerColor, dateLayout);
                        ReadModeViews.setBackgroundResources(ReadModeTheme.backgroundColor, itemLayout);
                        ReadModeViews.setTextViewColors(ReadModeTheme.textAlpha50, titleText, dateText, descText);
                    }
                    break;
            }

            NewsMessage article = data;
            // Position is found by looking the article up in the adapter's list; it drives header
            // detection and the checkbox tag.
            int position = adapter.indexOf(article);

            // Date section header, shown on the first item of each group
            boolean showSection;
            // A header shows on the first row and wherever group differs from the row above. For
            // groups A, A, B, rows 0 and 2 show one and row 1 hides it.
            if (position == 0) {
                showSection = true;
            } else {
                NewsMessage prev = adapter.getItem(position - 1);
                if (article.group != prev.group) {
                    showSection = true;
                } else {
                    showSection = false;
                }
            }
            dateLayout.setVisibility(showSection ? View.VISIBLE : View.GONE);
            if (dateLayout.getVisibility() == View.VISIBLE) {
                String date = DateUtils.formatMillisString(String.valueOf(article.timestamp), DateStyle.YYYY_MM_DD);
                // Number of items the DAO holds for this exact timestamp, shown in the header.
                int count = dataSource.countByKey(article.timestamp);
                String dateStr;
                // The today label replaces the date only on the top row, and only when
                // isCurrentAccount accepts the formatted date; every other header shows the date.
                if (position == 0 && isCurrentAccount(date)) {
                    String todayStr = activity.getString(R.string.label_today);
                    // Non-Chinese text puts spaces between the parts. The Chinese form adds
                    // label_le and drops the spaces, keeping only the one after a plain date. With
                    // a count of 3 the last part is label_how_many_news with 3 formatted in.
                    if (!NewsUtils.isChinese()) {
                        dateStr = todayStr + " " +
                                activity.getString(R.string.label_collect) +
                                " " +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    } else {
                        dateStr = todayStr + activity.getString(R.string.label_collect) +
                                activity.getString(R.string.label_le) +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    }
                    dateText.setText(dateStr);
                } else {
                    if (!NewsUtils.isChinese()) {
                        dateStr = date + " " +
                                activity.getString(R.string.label_collect) +
                                " " +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    } else {
                        dateStr = date + " " +
                                activity.getString(R.string.label_collect) +
                                activity.getString(R.string.label_le) +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    }
                    dateText.setText(dateStr);
                }
                // Recording the text here is what lets getSectionTitle answer for rows under this
                // header.
                sectionTitles.put(position, dateStr);
            }

            titleText.setText(article.title);

            // Source, then comment count, then relative time. Resource X and cmtNum 5 give X, two
            // spaces, 5 plus the comment label, two spaces, the relative time. With no resource
            // and cmtNum 0 the line is hidden and no relative time shows.
            String bottomDescStr = "";
            if (!TextUtils.isEmpty(article.resource)) {
                bottomDescStr = article.resource + "  ";
            }
            if (article.cmtNum > 0) {
                bottomDescStr += article.cmtNum + getActivity().getResources().getString(R.string.label_comment);
            }
            if (!TextUtils.isEmpty(bottomDescStr)) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(bottomDescStr);
                descText.append(
                        "  " + NewsUtils.formatRelativeTime(getActivity(), article.timestamp));
            } else {
                descText.setVisibility(View.GONE);
                descText.setText("");
            }

            // check box
            if (editMode) {
                // Edit mode drops the left padding to leave room for the checkbox. The tag gives
                // the shared checkListener this row's position, and a tap anywhere on the row
                // toggles the box, so it goes through the same listener.
                contentLayout.setPadding(0, 0, cursor, 0);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setTag(position);
                checkBox.setOnCheckedChangeListener(checkListener);
                checkBox.setChecked(article.isCheck());
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
            } else {
                contentLayout.setPadding(cursor, 0, cursor, 0);
                // The listener is detached before setChecked(false) so that resetting a reused
                // view does not report a change for this row.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(false);
                checkBox.setVisibility(View.GONE);
                itemLayout.setClickable(false);
            }

            // Section check box
            if (editMode && dateLayout.getVisibility() == View.VISIBLE) {
                // Only header rows get the group checkbox in edit mode. Its tag is getGroup's
                // result for the article's group and its state comes from isGroupChecked, so it
                // reports through the same checkListener.
                dateText.setPadding(0, 0, cursor, 0);
                sectionCheckBox.setVisibility(View.VISIBLE);
                sectionCheckBox.setTag(getGroup(article.group));
                sectionCheckBox.setOnCheckedChangeListener(checkListener);
                sectionCheckBox.setChecked(isGroupChecked(article.group));
            } else {
                dateText.setPadding(cursor, 0, cursor, 0);
                sectionCheckBox.setVisibility(View.GONE);
                // Detached before unchecking, as with the row checkbox.
                sectionCheckBox.setOnCheckedChangeListener(null);
                sectionCheckBox.setChecked(false);
                sectionCheckBox.setVisibility(View.GONE);
            }

            NewsUtils.setTextSizeForViews(titleText);
        }
    }

}
