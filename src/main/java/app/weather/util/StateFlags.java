/*
 * Holds one global boolean flag, false until some code sets it.
 */
package app.weather.util;

public class StateFlags {
    public static boolean enabled;
}
