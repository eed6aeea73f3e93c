package com.velvivan.hzm.data;

/**
 * Hot-patch info of PatchResult; nothing reads it.
 */
public class PatchData {
}
