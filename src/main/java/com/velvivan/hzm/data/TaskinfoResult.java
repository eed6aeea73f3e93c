/*
 * Holds one response payload made of a keyword record, a task record, a list of AddData items and
 * one TuwenData and one WenziData record, on top of whatever BaseResult carries. Each getter and
 * setter pair only reads or replaces its own field, so any field never set stays null.
 */
package com.velvivan.hzm.data;

import java.util.List;

public class TaskinfoResult extends BaseResult {

    private KeywordData orderbuy_keyword;
    private TaskData ordersellinfo;
    private List<AddData> orderselllist_com;
    private TuwenData orderselllist_tw;
    private WenziData orderselllist_wz;

    public List<AddData> getOrderselllist_com() {
        return orderselllist_com;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through the getter.
     */
    public void setOrderselllist_com(List<AddData> orderselllist_com) {
        this.orderselllist_com = orderselllist_com;
    }

    public TaskData getOrdersellinfo() {
        return ordersellinfo;
    }

    public void setOrdersellinfo(TaskData ordersellinfo) {
        this.ordersellinfo = ordersellinfo;
    }

    public TuwenData getOrderselllist_tw() {
        return orderselllist_tw;
    }

    public void setOrderselllist_tw(TuwenData orderselllist_tw) {
        this.orderselllist_tw = orderselllist_tw;
    }

    public WenziData getOrderselllist_wz() {
        return orderselllist_wz;
    }

    public void setOrderselllist_wz(WenziData orderselllist_wz) {
        this.orderselllist_wz = orderselllist_wz;
    }

    public KeywordData getOrderbuy_keyword() {
        return orderbuy_keyword;
    }

    public void setOrderbuy_keyword(KeywordData orderbuy_keyword) {
        this.orderbuy_keyword = orderbuy_keyword;
    }
}
