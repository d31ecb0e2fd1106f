package com.valletix.calendar.base.fragmentactivity;

import com.valletix.frame.KActivity;

/**
 * Base of the screens that hold fragments (main tabs, notebook); same hooks as KActivity.
 */
public abstract class BaseFragmentActivity extends KActivity {
}
