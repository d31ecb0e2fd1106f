package com.lu.weather.bean.gaofen;

import java.io.Serializable;
import java.util.List;

/**
 * Life indexes of one day.
 */
public class DailyIndex implements Serializable {
    private List<IndexesDetails> details;

    public List<IndexesDetails> getDetails() {
        return details;
    }

    public void setDetails(List<IndexesDetails> details) {
        this.details = details;
    }
}
