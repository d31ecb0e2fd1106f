/*
 * Binds one birthday row. It shows the check icon, the month, day and weekday of `startTime`, the
 * title with an age suffix, and a zodiac sign. It also shows the group year with the lunar month
 * and day, plus a relative-day label styled differently for today. The age comes from
 * `getAgeDifference`, which asks `BirthdayRepository` for the next occurrence of
 * `realBirthdayTime` and subtracts years, using lunar years when `birthdayType` is 2.
 * `setEllipsizedTitle` measures title plus suffix with the shared static `paint` and splits them
 * over two lines with `<br/>` when they exceed the width budget.
 */
package app.birthday.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valletix.calendar.R;
import com.valletix.calendar.bean.SelectDateEntity;
import com.valletix.calendar.function.notebook.adapter.bean.BirthdayBean;

import java.util.Calendar;

import app.calendar.CalendarInfo;
import app.calendar.LunarUtils;
import app.calendar.list.DateUtil;
import app.device.DensityUtils;
import app.schedule.repository.BirthdayRepository;
import notebook.adapter.drag.EditableHolder;

/**
 * 单独一个生日项布局的处理 Holder
 */
public class BirthdayViewHolder extends EditableHolder<BirthdayBean> {

    public Context context;
    public LinearLayout rootLayout;
    public ImageView checkIcon;
    public View contentView;
    public TextView monthText;
    public TextView dayText;
    public TextView weekText;
    public TextView titleText;
    public TextView lunarText;
    public TextView repeatText;
    public TextView timeTag;

    /**
     * Shared by every holder. `setEllipsizedTitle` sets its text size from the target view before
     * each measurement, so no per-row size carries over.
     */
    public static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BirthdayViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        rootLayout = itemView.findViewById(R.id.item_root);
        checkIcon = itemView.findViewById(R.id.item_check);
        contentView = itemView.findViewById(R.id.content);
        monthText = itemView.findViewById(R.id.month);
        dayText = itemView.findViewById(R.id.day);
        weekText = itemView.findViewById(R.id.week);
        titleText = itemView.findViewById(R.id.title);
        lunarText = itemView.findViewById(R.id.lunar);
        repeatText = itemView.findViewById(R.id.repeat);
        timeTag = itemView.findViewById(R.id.tv_topTag);
    }

    @Override
    public void onCreated() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // Content width is screen width minus 32dp. The context must be an `Activity`, or the cast
        // throws.
        lp.width = DensityUtils.getScreenWidth((Activity) context) - DensityUtils.dpToPx(32f);
        contentView.setLayoutParams(lp);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(BirthdayBean bean, int modeFlags) {
        if (DateUtil.isSignBitSet(modeFlags)) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
        // Only checkType 1 shows the selected icon; 0, 2 and any other value all show the empty
        // one.
        if (bean.checkType == 1) {
            checkIcon.setImageResource(R.drawable.item_all_select);
        } else {
            checkIcon.setImageResource(R.drawable.item_select_none);
        }
        long lunarMillis = bean.realBirthdayTime;
        int age = getAgeDifference(lunarMillis, bean.birthdayType);
        String ageTag = "";
        // An age of 30 gives "【30" + `R.string.age` + "】". Zero or a negative age uses
        // `R.string.ofage` instead.
        if (age > 0) {
            ageTag = "【" + age + context.getString(R.string.age) + "】";
        } else {
            ageTag = "【" + context.getString(R.string.ofage) + "】";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(bean.startTime);
        String monthValue = String.format(context.getString(R.string.month_format),
                String.valueOf(calendar.get(Calendar.MONTH) + 1));
        monthText.setText(monthValue);
        dayText.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        String weekValue = DateUtil.getWeekdayName(context, calendar.get(Calendar.DAY_OF_WEEK));
        weekText.setText(weekValue);
        //设置标题
        if (bean.isIgnoreYear) {
            // When the year is ignored, the suffix is dropped entirely even though an age was
            // computed above.
            ageTag = "";
        }
        setEllipsizedTitle(titleText, bean.title, ageTag);
        //设置星座
        String zodiacTag = "";
        // Type 1 takes the sign from `startTime`'s month and day. Type 2 takes it from the stored
        // birthday millis, and only when the year is not ignored. Any other type leaves the zodiac
        // text empty.
        switch (bean.birthdayType) {
            case 1:
                zodiacTag = CalendarInfo.getZodiacSign(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                break;
            case 2:
                if (!bean.isIgnoreYear) {
                    Calendar lunarCalendar = Calendar.getInstance();
                    lunarCalendar.setTimeInMillis(lunarMillis);
                    zodiacTag = CalendarInfo.getZodiacSign(
                            lunarCalendar.get(Calendar.MONTH) + 1,
                            lunarCalendar.get(Calendar.DAY_OF_MONTH));
                }
                break;
        }
        repeatText.setText(zodiacTag);
        SelectDateEntity selectDateEntity = new SelectDateEntity();
        // The month stays zero-based here, as `Calendar.MONTH` returns it. The lunar month and day
        // names below are for the `startTime` date.
        selectDateEntity.resetCurrentSelectDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        String date = String.format(context.getString(R.string.date_format_01a), bean.date);
        String lunar = selectDateEntity.getLunar().getMonthName() + context.getString(R.string.month_pre) + selectDateEntity.getLunar().getDayName();
        lunarText.setText(date + lunar);
        // Today gets white text on the today background; any other day gets 0xFFE84C3D text on the
        // explain background.
        if (DateUtil.isToday(bean.startTime)) {
            timeTag.setBackgroundResource(R.drawable.bg_date_today);
            timeTag.setTextColor(Color.WHITE);
        } else {
            timeTag.setBackgroundResource(R.drawable.bg_date_explain);
            timeTag.setTextColor(0xFFE84C3D);
        }
        timeTag.setText(DateUtil.getRelativeDayLabel(context, bean.startTime));
    }

    /**
     * 获取时间差
     * 阳历：当前年份 - 原始年份
     * 农历：当前年份(阳历转农历) - 原始年份
     *
     * @param origTime 原始时间（生日时间）
     * @param type     2 为农历，其他为阳历
     */
    public final int getAgeDifference(long origTime, int type) {
        Calendar origCalendar = Calendar.getInstance();
        origCalendar.setTimeInMillis(origTime);

        //获取生日时间最接近当前的时间
        long millis = BirthdayRepository.nextBirthdayMillis(origTime, type, "2");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // For solar birthdays this is plain Gregorian year subtraction. For example, an original
        // year Y and a next occurrence in Y+30 give 30.
        if (type != 2) {
            return calendar.get(Calendar.YEAR) - origCalendar.get(Calendar.YEAR);
        }
        // For lunar birthdays, both dates are converted with 1-based months and lunar years are
        // subtracted. A date near the lunar new year can therefore differ by one from the
        // Gregorian difference.
        LunarUtils.LunarDate lunarDate = LunarUtils.toLunarDate(
                new LunarUtils.DateInput(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)));
        LunarUtils.LunarDate origDate = LunarUtils.toLunarDate(
                new LunarUtils.DateInput(origCalendar.get(Calendar.YEAR),
                        origCalendar.get(Calendar.MONTH) + 1,
                        origCalendar.get(Calendar.DAY_OF_MONTH)));
        return lunarDate.year - origDate.year;
    }

    /**
     * 设置标题，为了数据足够的正常显示，标题和后面的补充文字(ageTag)需要对标题(fullTitle)进行分割，
     * 使其能够正常显示到同一个标签内。
     *
     * @param fullTitle 完整标题
     * @param ageTag    需要后拼接的标题
     */
    public final void setEllipsizedTitle(TextView view, String fullTitle, String ageTag) {
        String fullText = fullTitle + ageTag;
        float[] widths = new float[1];
        // The width budget is 65% of (screen width minus 32dp), less 28dp. `breakText` returns how
        // many leading characters fit in it.
        float maxWidth = (DensityUtils.screenWidth(context)
                - DensityUtils.dpToPx(32f)) * 0.65f
                - DensityUtils.dpToPx(28f);
        paint.setTextSize(view.getTextSize());
        int available = paint.breakText(fullText, true, maxWidth, widths);
        // When the whole text fits, it is one line: the title followed by the gray suffix.
        if (available == fullText.length()) {
            //如果能够正常显示，返回原始文本
            view.setText(Html.fromHtml(fullTitle + wrapGray(ageTag)));
        } else {
            //如果范围大于显示宽度，说明两个标签的时候需要拼接补充文本
            String firstLine = fullText.substring(0, available);

            // 确保第一行只包含原始内容，不包含补充文本
            if (fullTitle.length() < available) {
                //如果原始标题能完整放在第一行，补充文本放到第二行
                firstLine = fullTitle;
                // If the title alone is shorter than what fits, the first line is just the title,
                // and the second line starts with the suffix.
                available = fullTitle.length();
            }

            // This holds the remaining title characters followed by the raw `ageTag`.
            String lastLine = fullText.substring(available);
            available = paint.breakText(lastLine, true, maxWidth, widths);
            // Example: a 20-character title with a 5-character tag where 15 characters fit on the
            // first line. The 10 remaining characters fit, so 20-15=5 title characters are kept
            // and the tag is re-added in gray below.
            if (available == lastLine.length()) {
                //剩余部分能完整显示，取剩余的标题部分
                lastLine = lastLine.substring(0, fullTitle.length() - firstLine.length());
            } else {
                // Room for the tag is reserved by character count. If 12 characters fit and the
                // tag has 5, the first 6 remaining characters are kept plus "...". A tag as long
                // as the space leaves only the tag on the second line.
                available = ageTag.length() < available ? available - ageTag.length() : 0;
                if (available > 0) {
                    lastLine = lastLine.substring(0, available - 1) + "...";
                } else {
                    lastLine = "";
                }
            }
            lastLine += wrapGray(ageTag);
            // `firstLine` and `lastLine` go through `fromHtml`, so markup characters in the title
            // are parsed rather than shown literally.
            view.setText(Html.fromHtml(firstLine + "<br/>" + lastLine));
        }
    }

    public final String wrapGray(String text) {
        // An empty tag yields an empty font element, which renders as nothing.
        return "<font color=\"#bbbbbb\" >" + text + "</font>";
    }
}
