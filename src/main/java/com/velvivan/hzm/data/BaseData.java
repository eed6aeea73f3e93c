/*
 * Common base for data beans, giving each one BaseObservable support.
 */
package com.velvivan.hzm.data;

import android.databinding.BaseObservable;

public class BaseData extends BaseObservable {
}
