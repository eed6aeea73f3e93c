package com.velvivan.hzm.data;

import java.util.List;

/**
 * Adds a list of SysMessageData entries to the BaseResult fields.
 */
public class SysMessageResult extends BaseResult {

	public List<SysMessageData> getList() {
		return list;
	}

	public void setList(List<SysMessageData> list) {
		this.list = list;
	}

	List<SysMessageData> list;

}
