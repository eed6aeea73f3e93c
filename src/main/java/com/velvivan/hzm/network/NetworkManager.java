/*
 * Declares an empty class with no fields or methods.
 */
package com.velvivan.hzm.network;

public class NetworkManager {
}
