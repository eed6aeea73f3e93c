/*
 * Holds one visited page: its URL and three Date stamps for start, end and leave, with no logic
 * tying them together.
 */
package com.velvivan.hzm.data;

import java.util.Date;

public class BrowserHistroyData {
    /**
     * Dates are kept by reference, so changing a Date passed to a setter or returned by a getter
     * also changes this record; nothing checks that start comes before end or leave.
     */
    private Date pageStart;

    private Date pageEnd;

    private Date pageLeave;

    private String pageUrl;

    public Date getPageStart() {
        return pageStart;
    }

    public void setPageStart(Date pageStart) {
        this.pageStart = pageStart;
    }

    public Date getPageEnd() {
        return pageEnd;
    }

    public void setPageEnd(Date pageEnd) {
        this.pageEnd = pageEnd;
    }

    public Date getPageLeave() {
        return pageLeave;
    }

    public void setPageLeave(Date pageLeave) {
        this.pageLeave = pageLeave;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
