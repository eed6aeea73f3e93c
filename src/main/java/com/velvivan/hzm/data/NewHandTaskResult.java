/*
 * Adds a list of NewHandData tasks to the BaseResult fields.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class NewHandTaskResult extends BaseResult {

	public List<NewHandData> getTasklist() {
		return tasklist;
	}

	public void setTasklist(List<NewHandData> tasklist) {
		this.tasklist = tasklist;
	}

	/**
	 * Package-private, so classes in this package can read or replace the list without going
	 * through the accessors.
	 */
	List<NewHandData> tasklist;

}
