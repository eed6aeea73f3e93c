/*
 * Adds a list of MessageDetailData entries to the common BaseResult fields; the list stays null
 * until setMsglist is called.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class MessageDetailResult extends BaseResult {
	
	public List<MessageDetailData> getMsglist() {
		return msglist;
	}
	public void setMsglist(List<MessageDetailData> msglist) {
		this.msglist = msglist;
	}
	private List<MessageDetailData> msglist;
}
