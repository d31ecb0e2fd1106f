/*
 * Holds one ReforceAdBean together with a flag recording whether its close action was clicked;
 * these start as null and false until their setters run.
 */
package com.valletix.calendar.function.todayhistory.viewModel;

import com.lu.figerflyads.bean.ReforceAdBean;

public class InsertAdBean {
    private boolean clickClose;
    private ReforceAdBean reforceAdBean;

    public ReforceAdBean getReforceAdBean() {
        return reforceAdBean;
    }

    public boolean isClickClose() {
        return clickClose;
    }

    public void setClickClose(boolean clickClose) {
        this.clickClose = clickClose;
    }

    public void setReforceAdBean(ReforceAdBean reforceAdBean) {
        this.reforceAdBean = reforceAdBean;
    }
}
