/*
 * Adds nothing to BaseData, so it behaves exactly like BaseData under a separate type name.
 */
package com.velvivan.hzm.data;

public class HelpData extends BaseData {
}
