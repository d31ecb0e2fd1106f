/*
 * Lists read-history articles with a date header on the first row of each group, plus row and
 * group checkboxes in edit mode and a confirm-then-delete path. Each header that binds writes its
 * text into sectionTitles under its row position. getSectionTitle looks that up through a sorted
 * key array, so only headers bound so far can be returned. confirmDelete captures the checked ids
 * for ReadDeleteConfirmListener, whose ReadDeleteTask reports through ReadDeleteCallback.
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
import app.news.db.HistoryDao;
import app.news.helper.FloorSearch;
import app.news.helper.NewsUtils;
import app.news.helper.ThemeColors;
import app.news.widget.ConfirmDialog;
import app.news.widget.ToastUtil;
import app.readmode3.ReadModeTheme;
import app.readmode3.ReadModeViews;
import app.receiver.ValueCallback;

public class ReadHistoryAdapter extends NewsListAdapter {
    /**
     * Header text keyed by the position of the row that displayed it; onDataBound adds entries and
     * nothing here removes them.
     */
    public Map<Integer, String> sectionTitles;
    /**
     * Sorted copy of the map's keys, rebuilt by getSectionTitle whenever its length no longer
     * matches the map size.
     */
    public int[] sortedKeys;
    public HistoryDao dataSource;

    /**
     * Checked against "calendar" when a holder chooses checkbox drawables; any other value gives
     * the default ones.
     */
    public String category = "";

    public ReadHistoryAdapter(Activity activity, HistoryDao dataSource) {
        super(activity);
        this.dataSource = dataSource;
        sectionTitles = new HashMap<>();
    }

    public void confirmDelete(final ValueCallback<Boolean> callback) {
        String checked = getCheckedIds();
        // When no row is checked, only a toast appears and the callback is never invoked.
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
        // The ids are fixed before the dialog shows, so toggling checks while it is open does not
        // change what gets deleted. The callback fires only after confirmation and the task's
        // result.
        dialog.setConfirmListener(new ReadDeleteConfirmListener(this, checked, callback));
        dialog.show();
    }

    public String getSectionTitle(int position) {
        int size = sectionTitles.size();
        // Rebuilt only when the key count changes, which happens as headers bind at new positions.
        // HashMap iteration order is unspecified, so the array is sorted before being handed to
        // the lookup.
        if (sortedKeys == null || sortedKeys.length != size) {
            sortedKeys = new int[size];
            int index = 0;
            for (int key : sectionTitles.keySet()) {
                sortedKeys[index++] = key;
            }
            Arrays.sort(sortedKeys);
        }

        // FloorSearch resolves the row to one of the recorded header positions, and that
        // position's stored text is returned.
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
        return new ReadItemHolder();
    }

    /**
     * Binds one item_mycollection row from the enclosing adapter's editMode, checkEnabled, cursor,
     * checkListener and sectionTitles, so what it shows depends on adapter state at bind time.
     */
    public class ReadItemHolder extends ViewHolder<NewsMessage> {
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
            // Checkbox artwork is chosen only here, from the read mode and category current when
            // views are found; existing holders keep it after later changes.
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
            // DAY colours are set on every bind, whereas NIGHT and PRODUCT colours apply only when
            // checkEnabled is set. Otherwise those modes leave the colours from the layout or an
            // earlier bind.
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
            // Position comes from finding the article in the adapter's list and is used for header
            // detection and as the checkbox tag.
            int position = adapter.indexOf(article);

            // Date section header, shown on the first item of each group
            boolean showSection;
            // A header appears on the first row and wherever group differs from the previous row.
            // With groups A, A, B, rows 0 and 2 show it and row 1 does not.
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
                // Number of items the DAO reports for this exact timestamp, shown in the header.
                int count = dataSource.countByKey(article.timestamp);
                String dateStr;
                // The today label stands in for the date only on the top row, and only when
                // isCurrentAccount accepts the formatted date; all other headers show the date.
                if (position == 0 && isCurrentAccount(date)) {
                    String todayStr = activity.getString(R.string.label_today);
                    // Non-Chinese text spaces the parts apart. The Chinese form adds label_le and
                    // leaves out spaces, except the one after a plain date. For a count of 3,
                    // label_how_many_news is formatted with 3.
                    if (!NewsUtils.isChinese()) {
                        dateStr = todayStr + " " +
                                activity.getString(R.string.label_read) +
                                " " +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    } else {
                        dateStr = todayStr + activity.getString(R.string.label_read) +
                                activity.getString(R.string.label_le) +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    }
                    dateText.setText(dateStr);
                } else {
                    if (!NewsUtils.isChinese()) {
                        dateStr = date + " " +
                                activity.getString(R.string.label_read) +
                                " " +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    } else {
                        dateStr = date + " " +
                                activity.getString(R.string.label_read) +
                                activity.getString(R.string.label_le) +
                                String.format(activity.getString(R.string.label_how_many_news), count);
                    }
                    dateText.setText(dateStr);
                }
                // Storing the text here is what gives getSectionTitle an answer for rows beneath
                // this header.
                sectionTitles.put(position, dateStr);
            }

            titleText.setText(article.title);

            // Order is source, comment count, relative time. Resource X with cmtNum 5 yields X,
            // two spaces, 5 and the comment label, two spaces, the relative time. No resource and
            // cmtNum 0 hide the line, relative time included.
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
                // Edit mode removes the left padding to make room for the checkbox. The tag tells
                // the shared checkListener this row's position, and tapping the row toggles the
                // box so the change goes through that listener.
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
                // Removing the listener before setChecked(false) keeps a reset of a reused view
                // from reporting a change for this row.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(false);
                checkBox.setVisibility(View.GONE);
                itemLayout.setClickable(false);
            }

            // Section check box
            if (editMode && dateLayout.getVisibility() == View.VISIBLE) {
                // The group checkbox appears only on header rows in edit mode. Its tag is
                // getGroup's result for the article's group and its state comes from
                // isGroupChecked, so it reports through the shared checkListener.
                dateText.setPadding(0, 0, cursor, 0);
                sectionCheckBox.setVisibility(View.VISIBLE);
                sectionCheckBox.setTag(getGroup(article.group));
                sectionCheckBox.setOnCheckedChangeListener(checkListener);
                sectionCheckBox.setChecked(isGroupChecked(article.group));
            } else {
                dateText.setPadding(cursor, 0, cursor, 0);
                sectionCheckBox.setVisibility(View.GONE);
                // Listener removed before unchecking, as for the row checkbox.
                sectionCheckBox.setOnCheckedChangeListener(null);
                sectionCheckBox.setChecked(false);
                sectionCheckBox.setVisibility(View.GONE);
            }

            NewsUtils.setTextSizeForViews(titleText);
        }
    }

}
