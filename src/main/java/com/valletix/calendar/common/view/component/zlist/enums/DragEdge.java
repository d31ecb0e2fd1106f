/*
 * Declares the four sides Left, Right, Top and Bottom.
 */
package com.valletix.calendar.common.view.component.zlist.enums;

public enum DragEdge {
    Left,
    Right,
    Top,
    Bottom
}
