/*
 * Plain holder of a check type, id, external id and head flag.
 */
package com.valletix.calendar.function.notebook.adapter.basic;

public class EditableGroupBean {

    public int checkType;
    public int id;
    public long externalId;
    public boolean isHead;
}
