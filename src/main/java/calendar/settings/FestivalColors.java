/*
 * Keeps the calendar's colors for festival categories, holiday work and rest days, notes, to-dos
 * and birthdays, plus festival visibility switches, in public static fields backed by storage
 * through SpUtils under string keys such as COLOR_SOLAR_TERM and SWITCH_HOLIDAY. The color setters
 * write both the field and storage. The read methods only query storage, and the load methods copy
 * those reads into the fields, so loadColors and loadSwitches must run before the fields show
 * saved values. The switch setters only persist, so their effect appears after the next
 * loadSwitches. Lookup helpers map keys, festival types or names, and palette values to colors,
 * string resources and drawables.
 */
package calendar.settings;

import com.valletix.baseframe.R;
import com.valletix.calendar.bean.FestivalDataBean;
import com.lu.base.BaseApplication;

import app.common.SpUtils;

/**
 * 节假日颜色管理
 */
public class FestivalColors {

    /**
     * Primary colors for the festival categories and holiday work and rest days. Each starts at
     * the value its setter writes when useDefault is true, and keeps it until loadPrimaryColors or
     * a setter replaces it.
     */
    public static int importantFestivalColor = 0xffe84c3d;
    public static int ordinaryFestivalColor = 0xff808080;
    public static int minorityFestivalColor = 0xffe84c3d;
    public static int internationalFestivalColor = 0xff24A44F;
    public static int solarTermColor = 0xffe84c3d;
    public static int holidayWorkColor = 0xffe84c3d;
    public static int holidayRestColor = 0xff24a44f;

    /**
     * Secondary colors for notes, to-dos and birthdays. All start at 0xff35aeff, the default used
     * by their setters, their read methods and getDefaultColorByKey.
     */
    public static int notePadColor = 0xff35aeff;
    public static int todoColor = 0xff35aeff;
    public static int birthdayColor = 0xff35aeff;

    /**
     * In-memory visibility flags that stay true until loadSwitches recomputes them from storage.
     * isFestivalEnabled reads the first five, and no switch setter changes them.
     */
    public static boolean importantSwitch = true;
    public static boolean ordinarySwitch = true;
    public static boolean minoritySwitch = true;
    public static boolean internationalSwitch = true;
    public static boolean solarTermSwitch = true;
    public static boolean holidaySwitch = true;

    /**
     * Checks the seven primary fields in turn and returns true on the first one that differs from
     * its default. These literals must match the setters, the read methods and
     * getDefaultColorByKey, or a color that was just reset would count as custom. Example: after
     * setSolarTermColor(0xff35aeff, false), solarTermColor is 0xff35aeff rather than 0xffe84c3d,
     * so this returns true.
     */
    public static boolean hasCustomPrimaryColors() {
        if (importantFestivalColor != 0xffe84c3d) {
            return true;
        }
        if (ordinaryFestivalColor != 0xff808080) {
            return true;
        }
        if (minorityFestivalColor != 0xffe84c3d) {
            return true;
        }
        if (internationalFestivalColor != 0xff24A44F) {
            return true;
        }
        if (solarTermColor != 0xffe84c3d) {
            return true;
        }
        if (holidayRestColor != 0xff24a44f) {
            return true;
        }
        if (holidayWorkColor != 0xffe84c3d) {
            return true;
        }
        return false;
    }

    /**
     * Runs the same check for the three secondary colors, each compared against 0xff35aeff.
     */
    public static boolean hasCustomSecondaryColors() {
        if (notePadColor != 0xff35aeff) {
            return true;
        }
        if (birthdayColor != 0xff35aeff) {
            return true;
        }
        if (todoColor != 0xff35aeff) {
            return true;
        }
        return false;
    }

    /**
     * Every color setter follows this pattern. With useDefault, color is ignored and the fixed
     * default is stored; otherwise color is stored as given, with no palette check. The field and
     * the stored value are written together, so the next load returns the same value.
     */
    public static void setBirthdayColor(int color, boolean useDefault) {
        if (useDefault) {
            birthdayColor = 0xff35aeff;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_BIRTHDAY", 0xff35aeff);
        } else {
            birthdayColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_BIRTHDAY", color);
        }
    }

    public static void setColorByKey(String key, Integer intColor, boolean useDefault) {
        if ("COLOR_IMPORTANT_FESTIVAL".equals(key)) {
            setImportantFestivalColor(intColor, useDefault);
        } else if ("COLOR_ORDINARY_FESTIVAL".equals(key)) {
            setOrdinaryFestivalColor(intColor, useDefault);
        } else if ("COLOR_MINORITY_FESTIVAL".equals(key)) {
            setMinorityFestivalColor(intColor, useDefault);
        } else if ("COLOR_INTERNATIONAL_FESTIVAL".equals(key)) {
            setInternationalFestivalColor(intColor, useDefault);
        } else if ("COLOR_SOLAR_TERM".equals(key)) {
            setSolarTermColor(intColor, useDefault);
        } else if ("COLOR_HOLIDAY_WORK".equals(key)) {
            setHolidayWorkColor(intColor, useDefault);
        } else if ("COLOR_HOLIDAY_REST".equals(key)) {
            setHolidayRestColor(intColor, useDefault);
        } else if ("COLOR_NOTE_PAD".equals(key)) {
            setNotePadColor(intColor, useDefault);
        } else if ("COLOR_TO_DO".equals(key)) {
            setTodoColor(intColor, useDefault);
        } else if ("COLOR_BIRTHDAY".equals(key)) {
            setBirthdayColor(intColor, useDefault);
        }
    }

    /**
     * Sets the master switch in storage only. loadSwitches ANDs it into the four festival-category
     * flags, but not into the solar term or holiday flags.
     */
    public static void setFestivalSwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_FESTIVAL", open);
    }

    public static void setHolidayRestColor(int color, boolean useDefault) {
        if (useDefault) {
            holidayRestColor = 0xff24a44f;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_HOLIDAY_REST", 0xff24a44f);
        } else {
            holidayRestColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_HOLIDAY_REST", color);
        }
    }

    /**
     * Persists the holiday flag only; holidaySwitch changes at the next loadSwitches.
     */
    public static void setHolidaySwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_HOLIDAY", open);
    }

    public static void setHolidayWorkColor(int color, boolean useDefault) {
        if (useDefault) {
            holidayWorkColor = 0xffe84c3d;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_HOLIDAY_WORK", 0xffe84c3d);
        } else {
            holidayWorkColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_HOLIDAY_WORK", color);
        }
    }

    public static void setImportantFestivalColor(int color, boolean useDefault) {
        if (useDefault) {
            importantFestivalColor = 0xffe84c3d;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_IMPORTANT_FESTIVAL", 0xffe84c3d);
        } else {
            importantFestivalColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_IMPORTANT_FESTIVAL", color);
        }
    }

    /**
     * Like the other category switch setters, this only persists. importantSwitch updates at the
     * next loadSwitches, and only if the master switch is also on.
     */
    public static void setImportantSwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_IMPORTANT_FESTIVAL", open);
    }

    public static void setInternationalFestivalColor(int color, boolean useDefault) {
        if (useDefault) {
            internationalFestivalColor = 0xff24A44F;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_INTERNATIONAL_FESTIVAL", 0xff24A44F);
        } else {
            internationalFestivalColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_INTERNATIONAL_FESTIVAL", color);
        }
    }

    public static void setInternationalSwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_INTERNATIONAL_FESTIVAL", open);
    }

    public static void setMinorityFestivalColor(int color, boolean useDefault) {
        if (useDefault) {
            minorityFestivalColor = 0xffe84c3d;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_MINORITY_FESTIVAL", 0xffe84c3d);
        } else {
            minorityFestivalColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_MINORITY_FESTIVAL", color);
        }
    }

    public static void setMinoritySwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_MINORITY_FESTIVAL", open);
    }

    public static void setNotePadColor(int color, boolean useDefault) {
        if (useDefault) {
            notePadColor = 0xff35aeff;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_NOTE_PAD", 0xff35aeff);
        } else {
            notePadColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_NOTE_PAD", color);
        }
    }

    public static void setOrdinaryFestivalColor(int color, boolean useDefault) {
        if (useDefault) {
            ordinaryFestivalColor = 0xff808080;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_ORDINARY_FESTIVAL", 0xff808080);
        } else {
            ordinaryFestivalColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_ORDINARY_FESTIVAL", color);
        }
    }

    public static void setOrdinarySwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_ORDINARY_FESTIVAL", open);
    }

    public static void setSolarTermColor(int color, boolean useDefault) {
        if (useDefault) {
            solarTermColor = 0xffe84c3d;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_SOLAR_TERM", 0xffe84c3d);
        } else {
            solarTermColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_SOLAR_TERM", color);
        }
    }

    public static void setSolarTermSwitch(boolean open) {
        SpUtils.putBoolean(BaseApplication.getAppContext(), "SWITCH_SOLAR_TERM", open);
    }

    public static void setTodoColor(int color, boolean useDefault) {
        if (useDefault) {
            todoColor = 0xff35aeff;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_TO_DO", 0xff35aeff);
        } else {
            todoColor = color;
            SpUtils.putInt(BaseApplication.getAppContext(), "COLOR_TO_DO", color);
        }
    }

    /**
     * Refreshes all ten color fields from storage. Call it before reading the fields after
     * startup, because until then they hold the initializer defaults.
     */
    public static void loadColors() {
        loadPrimaryColors();
        loadSecondaryColors();
    }

    /**
     * Restores the seven primary colors through the setters with useDefault true, so the 0
     * argument is ignored and both fields and storage receive the defaults. hasCustomPrimaryColors
     * then returns false.
     */
    public static void resetPrimaryColors() {
        setImportantFestivalColor(0, true);
        setMinorityFestivalColor(0, true);
        setOrdinaryFestivalColor(0, true);
        setInternationalFestivalColor(0, true);
        setSolarTermColor(0, true);
        setHolidayRestColor(0, true);
        setHolidayWorkColor(0, true);
    }

    /**
     * Each read method falls back to that field's default when nothing is stored, so a fresh
     * install loads the initializer values.
     */
    public static void loadPrimaryColors() {
        FestivalColors.importantFestivalColor = FestivalColors.readImportantColor();
        FestivalColors.minorityFestivalColor = FestivalColors.readMinorityColor();
        FestivalColors.internationalFestivalColor = FestivalColors.readInternationalColor();
        FestivalColors.ordinaryFestivalColor = FestivalColors.readOrdinaryColor();
        FestivalColors.solarTermColor = FestivalColors.readSolarTermColor();
        FestivalColors.holidayWorkColor = FestivalColors.readHolidayWorkColor();
        FestivalColors.holidayRestColor = FestivalColors.readHolidayRestColor();
    }

    /**
     * Each of the four category flags is the master SWITCH_FESTIVAL ANDed with its own stored
     * flag, while the solar term and holiday flags ignore the master. Example: master false with
     * SWITCH_IMPORTANT_FESTIVAL true gives importantSwitch false, yet a stored SWITCH_SOLAR_TERM
     * true still gives solarTermSwitch true. Missing values read as true.
     */
    public static void loadSwitches() {
        boolean allSwitch = FestivalColors.readFestivalSwitch();
        FestivalColors.importantSwitch = allSwitch && FestivalColors.readImportantSwitch();
        FestivalColors.ordinarySwitch = allSwitch && FestivalColors.readOrdinarySwitch();
        FestivalColors.internationalSwitch = allSwitch && FestivalColors.readInternationalSwitch();
        FestivalColors.minoritySwitch = allSwitch && FestivalColors.readMinoritySwitch();
        FestivalColors.solarTermSwitch = FestivalColors.readSolarTermSwitch();
        FestivalColors.holidaySwitch = FestivalColors.readHolidaySwitch();
    }

    /**
     * Secondary counterpart of resetPrimaryColors; the 0 argument is ignored here as well.
     */
    public static void resetSecondaryColors() {
        setNotePadColor(0, true);
        setBirthdayColor(0, true);
        setTodoColor(0, true);
    }

    /**
     * Loads the three secondary colors from storage, falling back to 0xff35aeff for any that were
     * never stored.
     */
    public static void loadSecondaryColors() {
        FestivalColors.notePadColor = FestivalColors.readNotePadColor();
        FestivalColors.todoColor = FestivalColors.readTodoColor();
        FestivalColors.birthdayColor = FestivalColors.readBirthdayColor();
    }

    /**
     * The read methods query storage on every call and never touch the fields; only the load
     * methods copy their results in.
     */
    public static int readBirthdayColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_BIRTHDAY", 0xff35aeff);
    }

    /**
     * Returns the in-memory field, not storage, so the result reflects the last set or load. Any
     * other key, including null, gives 0xff333333.
     */
    public static int getColorByKey(String key) {
        if ("COLOR_IMPORTANT_FESTIVAL".equals(key)) {
            return importantFestivalColor;
        }
        if ("COLOR_ORDINARY_FESTIVAL".equals(key)) {
            return ordinaryFestivalColor;
        }
        if ("COLOR_MINORITY_FESTIVAL".equals(key)) {
            return minorityFestivalColor;
        }
        if ("COLOR_INTERNATIONAL_FESTIVAL".equals(key)) {
            return internationalFestivalColor;
        }
        if ("COLOR_SOLAR_TERM".equals(key)) {
            return solarTermColor;
        }
        if ("COLOR_HOLIDAY_WORK".equals(key)) {
            return holidayWorkColor;
        }
        if ("COLOR_HOLIDAY_REST".equals(key)) {
            return holidayRestColor;
        }
        if ("COLOR_NOTE_PAD".equals(key)) {
            return notePadColor;
        }
        if ("COLOR_TO_DO".equals(key)) {
            return todoColor;
        }
        if ("COLOR_BIRTHDAY".equals(key)) {
            return birthdayColor;
        }
        return 0xff333333;
    }

    /**
     * Maps an ARGB value from the nine-entry palette to its string resource; values outside the
     * palette share the resource of 0xff333333. 0xff24A44F and 0xff24a44f are the same int, so the
     * international default falls on the 0xff24a44f case.
     */
    public static int getColorName(int resId) {
        switch (resId) {
            case 0xffe84c3d:
                return R.string.color_red;
            case 0xfffc8b0a:
                return R.string.color_orange;
            case 0xffe4b704:
                return R.string.color_yellow;
            case 0xff24a44f:
                return R.string.color_green;
            case 0xff04c1e1:
                return R.string.color_cyan;
            case 0xff35aeff:
                return R.string.color_blue;
            case 0xff833aee:
                return R.string.color_purple;
            case 0xff808080:
                return R.string.color_gray;
            case 0xff333333:
                return R.string.color_black;
            default:
                return R.string.color_black;
        }
    }

    /**
     * Repeats, key by key, the default literals used by the setters and read methods. Unknown keys
     * give 0xff333333, the same as getColorByKey.
     */
    public static int getDefaultColorByKey(String key) {
        if ("COLOR_IMPORTANT_FESTIVAL".equals(key)) {
            return 0xffe84c3d;
        }
        if ("COLOR_ORDINARY_FESTIVAL".equals(key)) {
            return 0xff808080;
        }
        if ("COLOR_MINORITY_FESTIVAL".equals(key)) {
            return 0xffe84c3d;
        }
        if ("COLOR_INTERNATIONAL_FESTIVAL".equals(key)) {
            return 0xff24A44F;
        }
        if ("COLOR_SOLAR_TERM".equals(key)) {
            return 0xffe84c3d;
        }
        if ("COLOR_HOLIDAY_WORK".equals(key)) {
            return 0xffe84c3d;
        }
        if ("COLOR_HOLIDAY_REST".equals(key)) {
            return 0xff24a44f;
        }
        if ("COLOR_NOTE_PAD".equals(key)) {
            return 0xff35aeff;
        }
        if ("COLOR_TO_DO".equals(key)) {
            return 0xff35aeff;
        }
        if ("COLOR_BIRTHDAY".equals(key)) {
            return 0xff35aeff;
        }
        return 0xff333333;
    }

    /**
     * Looks up the festival's type through FestivalDataManager and returns the current field for
     * that type. Types not listed fall back to ordinaryFestivalColor.
     */
    public static int getFestivalColorByName(String name) {
        FestivalDataBean.FestivalType type = FestivalDataManager.getInstance().getFestivalType(name);
        switch (type) {
            case Important:
                return importantFestivalColor;
            case Ordinary:
                return ordinaryFestivalColor;
            case Minority:
                return minorityFestivalColor;
            case International:
                return internationalFestivalColor;
            case SolarTerm:
                return solarTermColor;
        }
        return ordinaryFestivalColor;
    }

    /**
     * Type-based variant that checks for null. A null or unlisted type returns defaultColor
     * instead of the ordinary color.
     */
    public static int getColorForType(FestivalDataBean.FestivalType type, int defaultColor) {
        if (type != null) {
            switch (type) {
                case Important:
                    return importantFestivalColor;
                case International:
                    return internationalFestivalColor;
                case Ordinary:
                    return ordinaryFestivalColor;
                case Minority:
                    return minorityFestivalColor;
                case SolarTerm:
                    return solarTermColor;
            }
        }
        return defaultColor;
    }

    /**
     * Uses the same palette as getColorName but maps to drawable resources; unlisted values get
     * the 0xff333333 drawable.
     */
    public static int getColorDrawable(int resId) {
        switch (resId) {
            case 0xffe84c3d:
                return R.drawable.circle_e84c3d;
            case 0xfffc8b0a:
                return R.drawable.circle_fc8b0a;
            case 0xffe4b704:
                return R.drawable.circle_e4b704;
            case 0xff24a44f:
                return R.drawable.circle_24a44f;
            case 0xff04c1e1:
                return R.drawable.circle_04c1e1;
            case 0xff35aeff:
                return R.drawable.circle_35aeff;
            case 0xff833aee:
                return R.drawable.circle_833aee;
            case 0xff808080:
                return R.drawable.circle_808080;
            case 0xff333333:
                return R.drawable.circle_333333;
            default:
                return R.drawable.circle_333333;
        }
    }

    /**
     * A missing stored switch reads as true, so every category shows until it is turned off.
     */
    public static boolean readFestivalSwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_FESTIVAL", true);
    }

    /**
     * Returns the cached flag for the festival's type, so the result follows loadSwitches rather
     * than the setters. Types without a flag count as enabled.
     */
    public static boolean isFestivalEnabled(String name) {
        FestivalDataBean.FestivalType type = FestivalDataManager.getInstance().getFestivalType(name);
        switch (type) {
            case Important:
                return importantSwitch;
            case Ordinary:
                return ordinarySwitch;
            case Minority:
                return minoritySwitch;
            case International:
                return internationalSwitch;
            case SolarTerm:
                return solarTermSwitch;
        }
        return true;
    }

    public static int readHolidayRestColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_HOLIDAY_REST", 0xff24a44f);
    }

    public static boolean readHolidaySwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_HOLIDAY", true);
    }

    public static int readHolidayWorkColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_HOLIDAY_WORK", 0xffe84c3d);
    }

    public static int readImportantColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_IMPORTANT_FESTIVAL", 0xffe84c3d);
    }

    public static boolean readImportantSwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_IMPORTANT_FESTIVAL", true);
    }

    public static int readInternationalColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_INTERNATIONAL_FESTIVAL", 0xff24A44F);
    }

    public static boolean readInternationalSwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_INTERNATIONAL_FESTIVAL", true);
    }

    public static int readMinorityColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_MINORITY_FESTIVAL", 0xffe84c3d);
    }

    public static boolean readMinoritySwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_MINORITY_FESTIVAL", true);
    }

    public static int readNotePadColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_NOTE_PAD", 0xff35aeff);
    }

    public static int readOrdinaryColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_ORDINARY_FESTIVAL", 0xff808080);
    }

    public static int readTodoColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_TO_DO", 0xff35aeff);
    }

    public static int readSolarTermColor() {
        return SpUtils.getInt(BaseApplication.getAppContext(), "COLOR_SOLAR_TERM", 0xffe84c3d);
    }

    public static boolean readSolarTermSwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_SOLAR_TERM", true);
    }

    public static boolean readOrdinarySwitch() {
        return SpUtils.getBoolean(BaseApplication.getAppContext(), "SWITCH_ORDINARY_FESTIVAL", true);
    }
}
