/*
 * Holds one menu entry for display: a name, two integer icon ids for the normal and selected
 * states, and an unread counter, all set through the constructors or the setters.
 */
package com.velvivan.hzm.data;

public class MenuData {
	private int iconResid;
	private String menuName;
	private int unreadCount;
	private int iconSelectedResid;

	/**
	 * Starts with an empty name and zero icon and count; iconSelectedResid is not assigned here,
	 * so it also stays 0 by field default.
	 */
	public MenuData() {
		iconResid = 0;
		menuName = "";
		unreadCount = 0;
	}

	/**
	 * The unread count starts at 0 whatever icons are passed; callers change it later through
	 * setUnreadCount.
	 */
	public MenuData(int iconid, int iconSelectedid, String name) {
		iconResid = iconid;
		iconSelectedResid = iconSelectedid;
		menuName = name;
		unreadCount = 0;
	}

	public int getIconResid() {
		return iconResid;
	}

	public void setIconResid(int iconResid) {
		this.iconResid = iconResid;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public int getIconSelectedResid() {
		return iconSelectedResid;
	}

	public void setIconSelectedResid(int iconSelectedResid) {
		this.iconSelectedResid = iconSelectedResid;
	}
	
	

}
