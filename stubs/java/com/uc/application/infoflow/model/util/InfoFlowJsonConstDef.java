package com.uc.application.infoflow.model.util;

/** Stand-in for the UC infoflow SDK's JSON key constants. */
public interface InfoFlowJsonConstDef {
    String STATUS = "status";
    String MESSAGE = "message";
    String RESULT = "result";
    String DATA = "data";
    String ITEMS = "items";
    String BANNERS = "banners";
    String ARTICLES = "articles";
    String CHANNEL = "channel";
}
