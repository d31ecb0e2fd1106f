package com.lu.news.enums;

import java.io.Serializable;

/**
 * An enum constant with a label to show and a value to send (e.g. a channel's name and id).
 */
public interface INameEnum {
    String getLabel();

    Serializable getValue();
}
