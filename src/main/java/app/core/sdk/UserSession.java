package app.core.sdk;

import com.lu.figerflyads.bean.ListAdShowArithmetic;

import java.util.List;

/**
 * What the app knows about the user and the running session. Everything starts empty: a user
 * is neither VIP nor free of ads until the code that grants it sets so.
 */
public class UserSession {
    /** Reset to null with the rest of the app state (AppHelper.resetAppState). */
    public static UserSession instance;

    /** True while a watched reward video keeps the ads away. */
    public static boolean adFree;
    public static boolean vip;

    /** Where the list ads go, parsed from the "AD_LOGIC" setting on first use. */
    public static List<ListAdShowArithmetic> adArithmetics;

    /** The main tab shown now, e.g. "CALENDER_TABLE". */
    public static String currentTab;
    public static String currentActivityName;
    public static String flowState;

    /** The ad of the exit dialog; cleared before the dialog shows so it loads a fresh one. */
    public static Object exitAdData;
}
