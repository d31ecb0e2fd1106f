package com.valletix.frame.model.dao;

import java.io.Serializable;

/**
 * Base class for dao enity
 * 
 */
public abstract class BaseEntity implements Serializable{

	/**
	 * Subclasses inherit Serializable, which ScheduleBean relies on to travel as an Intent extra.
	 */
	private static final long serialVersionUID = 1L;

}
