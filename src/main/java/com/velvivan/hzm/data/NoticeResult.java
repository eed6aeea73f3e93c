/*
 * Adds one NoticeData and the last MessageHomeData entry to the BaseResult fields; both are null
 * until set.
 */
package com.velvivan.hzm.data;

public class NoticeResult extends BaseResult{

	public NoticeData getNotice() {
		return notice;
	}
	public void setNotice(NoticeData notice) {
		this.notice = notice;
	}
	public MessageHomeData getLastsysmsg() {
		return lastsysmsg;
	}
	public void setLastsysmsg(MessageHomeData lastsysmsg) {
		this.lastsysmsg = lastsysmsg;
	}

	private NoticeData notice;

	private MessageHomeData lastsysmsg;

}
