/*
 * Wraps a public ArrayList so callers can add, read, replace and remove elements without handling
 * exceptions. Each method except get and getArrayList first recreates the list if the field has
 * been set to null, then delegates to ArrayList. Any exception is printed and swallowed. A failure
 * therefore shows up as a fallback value (false, -1, null or 0) or as a silent no-op instead of a
 * throw. getArrayList hands out the backing list itself, so changes made through it and through
 * this wrapper are seen by both.
 */
package com.lu.weather.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseArrayList<E> implements Serializable {

    /**
     * Fixed stream version id that Java serialization compares when reading an instance back.
     */
    private static final long serialVersionUID = 1995529499094881523L;
    /**
     * Public and reassignable, so outside code may set it to null; most methods rebuild it on
     * demand, but get and getArrayList do not.
     */
    public ArrayList<E> baseArrayList = new ArrayList<E>();
    /* ************************************************
     * add
     * ************************************************ */
    /**
     * @param element
     */
    public void add(E element) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            baseArrayList.add(element);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* ************************************************
     * addAll
     * ************************************************ */
    /**
     * @param arrayList ArrayList
     */
    public void addAll(ArrayList<E> arrayList) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            // A null argument makes ArrayList.addAll throw NullPointerException, which is printed
            // here and leaves the list unchanged.
            baseArrayList.addAll(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* ************************************************
     * clear
     * ************************************************ */
    /**
     * clear
     */
    public void clear() {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            baseArrayList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* ************************************************
     * contains
     * ************************************************ */
    /**
     * @param element
     * @return boolean
     */
    public boolean contains(E element) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            // ArrayList.contains compares with equals, so an equal but distinct object also counts
            // as present.
            return baseArrayList.contains(element);
        } catch (Exception e) {
            e.printStackTrace();
            // A lookup that throws is reported as absence rather than propagated.
            return false;
        }
    }
    /* ************************************************
     * get
     * ************************************************ */
    /**
     * @param position int
     * @return E
     */
    public E get(int position) {
        E object = null;
        try {
            // A position at or beyond the size yields null instead of an exception; for example,
            // with size 3, get(3) returns null. A negative position still reaches ArrayList.get,
            // throws, is caught, and also yields null.
            if (baseArrayList != null && baseArrayList.size() > position) {
                object = baseArrayList.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }
    /* ************************************************
     * getArrayList
     * ************************************************ */
    /**
     * getArrayList
     * @return E ArrayList
     */
    public ArrayList<E> getArrayList() {
        // Returns the live list, not a copy, and returns null if the field was nulled and no
        // rebuilding method has run since.
        return baseArrayList;
    }
    /* ************************************************
     * indexOf
     * ************************************************ */
    /**
     * @param element E
     * @return int
     */
    public int indexOf(E element) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            // Returns the first index whose element equals the argument, or -1 when none does.
            return baseArrayList.indexOf(element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    /* ************************************************
     * remove
     * ************************************************ */
    /**
     * @param position int
     */
    public void remove(int position) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            // An out-of-range position throws IndexOutOfBoundsException inside ArrayList; it is
            // printed and ignored, so the call does nothing.
            baseArrayList.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /* ************************************************
     * set
     * ************************************************ */
    /**
     * @param index int
     * @param element E
     * @return E
     */
    public E set(int index, E element) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            // Returns the element that was at index; an out-of-range index is caught and also
            // yields null, the same result as replacing a null element.
            return baseArrayList.set(index, element);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /* ************************************************
     * size
     * ************************************************ */
    /**
     * size
     * @return int
     */
    public int size() {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            return baseArrayList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * @param index int
     * @param element E
     */
    public void add(int index,E element) {
        try {
            if (baseArrayList == null) {
                baseArrayList = new ArrayList<E>();
            }
            // Valid indexes run from 0 to size inclusive, and index == size appends at the end.
            baseArrayList.add(index,element);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
