/*
 * Wraps an ArrayList behind a private lock so elements can be added, inserted, replaced, removed,
 * sorted and read from more than one thread. Writes and get take mLock, while contains, indexOf
 * and size read without it. Most operations catch exceptions and print the stack trace instead of
 * throwing, so a bad index leaves the list unchanged and returns null, -1 or false where a value
 * is expected. Null elements are skipped by add, insert and modify.
 */
package com.valletix.frame.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import app.device.Logger;

public class BaseArrayList<E> implements Serializable {

	/**
	 * Created by the constructor; initList rebuilds it only when null, so the writers that call
	 * initList never hit a null list.
	 */
	private ArrayList<E> baseArrayList	= null;
	
	private final String	TAG	= getClass().getSimpleName();
	/**
	 * Instance-level, so two BaseArrayList objects never block each other.
	 */
	private final Object	mLock	= new Object();

	private static final long	serialVersionUID	= 1995529499094881523L;

	public BaseArrayList() {
		super();
		initList();
	}

	private void initList() {
		if (baseArrayList == null) {
			baseArrayList = new ArrayList<E>();
		}
	}

	/**
	 * A null argument is ignored silently and size does not change.
	 */
	public void add(E e) {
		if (e != null) {
			synchronized (mLock) {
				initList();
				try {
					baseArrayList.add(e);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	public void addAll(Collection<? extends E> c) {
		if (c != null) {
			synchronized (mLock) {
				initList();
				baseArrayList.addAll(c);
			}
		}
	}

	public void clear() {
		synchronized (mLock) {
			if (baseArrayList != null) {
				try {
					baseArrayList.clear();
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads without mLock, so a concurrent write may be in progress while this runs.
	 */
	public boolean contains(E e) {
		if (baseArrayList != null) {
			try {
				return baseArrayList.contains(e);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return false;
	}

	public E get(int index) {
		synchronized (mLock) {
			// Negative indexes pass this check; ArrayList.get then throws, which is caught and
			// turns into a null return. With size 3, index 3 also returns null.
			if (size() > index) {
				try {
					return baseArrayList.get(index);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
			return null;
		}
	}
	
	/**
	 * Returns the live backing list, not a copy; changes made through it bypass mLock.
	 */
	public ArrayList<E> getBaseArrayList() {
		return baseArrayList;
	}

	public int indexOf(E e) {
		if (baseArrayList != null) {
			try {
				return baseArrayList.indexOf(e);
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return -1;
	}

	/**
	 * Unlike add, this does not call initList; index must be from 0 to size, and any other value
	 * is caught and the insert is dropped.
	 */
	public void insert(int index, E e) {
		if (e != null) {
			synchronized (mLock) {
				try {
					baseArrayList.add(index, e);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}

	/**
	 * Replaces by removing and then re-adding at the same index, so size is unchanged; with size
	 * 3, modify(1, x) leaves x at index 1. The size check runs before the lock is taken.
	 */
	public void modify(int index, E e) {
		if (size() > index) {
			if (e != null) {
				synchronized (mLock) {
					try {
						baseArrayList.remove(index);
						baseArrayList.add(index, e);
					} catch (Exception exception) {
						exception.printStackTrace();
					}
				}
			}
		} else {
			Logger.d(TAG, "modify IndexOutOfBoundsException");
		}
	}
	
	public void remove(int index) {
		synchronized (mLock) {
			if (size() > index) {
				try {
					baseArrayList.remove(index);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Removes only the first element equal to o.
	 */
	public void remove(Object o) {
		synchronized (mLock) {
			if (baseArrayList != null) {
				try {
					baseArrayList.remove(o);
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		}
	}
	
	public int size() {
		if (baseArrayList != null) {
			return baseArrayList.size();
		}
		return 0;
	}
	
	/**
	 * A null comparator leaves the order as it is instead of falling back to natural ordering.
	 */
	public void sort(Comparator<? super E> comparator) {
		if (comparator != null) {
			synchronized (mLock) {
				initList();
				Collections.sort(baseArrayList, comparator);
			}
		}
	}

	/**
	 * Unlike add(E), null entries inside the array are added.
	 */
	public void addAll(@SuppressWarnings("unchecked") E... arrays) {
		if (arrays != null) {
			synchronized (mLock) {
				initList();
				Collections.addAll(baseArrayList, arrays);
			}
		}
	}
}
