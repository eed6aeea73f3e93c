/*
 * Adds no members, so it carries only what BaseResult defines, under its own type name.
 */
package com.velvivan.hzm.data;

public class CheckNameResult extends BaseResult {
}
