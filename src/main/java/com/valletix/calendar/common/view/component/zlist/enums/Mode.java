/*
 * Declares two constants, Single and Multiple, as a mode choice.
 */
package com.valletix.calendar.common.view.component.zlist.enums;

public enum Mode {
    Single, //单独
    Multiple //多个
}
