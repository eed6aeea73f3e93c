package com.velvivan.hzm.data;

import java.util.List;

/**
 * Adds a list of SuccessSendData entries to the BaseResult fields.
 */
public class SuccessSendResult extends BaseResult {

	public List<SuccessSendData> getList() {
		return list;
	}

	public void setList(List<SuccessSendData> list) {
		this.list = list;
	}

	/**
	 * Package-private, so the list can also be read or replaced directly from within this package.
	 */
	List<SuccessSendData> list;


}
