/*
 * Declares two display modes, LayDown and PullOut.
 */
package com.valletix.calendar.common.view.component.zlist.enums;

public enum ShowMode {
    LayDown, //放下
    PullOut  //拉出
}
