package com.lu.news.enums;

/**
 * The check state of an editable list: every row checked, none checked, or some.
 */
public enum OnCheckedChangeStatus {
    AllChecked,
    AllUnchecked,
    NormalChecked
}
