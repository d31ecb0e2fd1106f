/*
 * Adds nothing of its own; subclasses inherit the libGDX fragment behavior unchanged.
 */
package com.lu.weather.dynamicbackground;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;

public class BaseGdxFragment extends AndroidFragmentApplication {
}
