// Stand-in for xUtils' @OnClick (com.lidroid.xutils view injection, not served by Maven Central):
// marks a method taking a View as the click handler of the views with these ids.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}
