/*
 * Declares an empty class with no fields or methods.
 */
package com.velvivan.hzm.patch;

public class AndFixHelper {
}
