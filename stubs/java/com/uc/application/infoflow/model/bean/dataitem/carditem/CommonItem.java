package com.uc.application.infoflow.model.bean.dataitem.carditem;

import java.io.Serializable;

/** Stand-in for the UC infoflow SDK's base of every card in a channel's data. */
public class CommonItem implements Serializable {
    public String id;
    public int item_type;
    public int style_type;
}
