// Stand-in for xUtils' ViewUtils view injection: binds the activity's @OnClick / @OnLongClick
// methods to the views with those ids in its content view.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewUtils {

    public static void inject(Activity activity) {
        // The activity's own classes only: the framework and support bases carry no annotations.
        for (Class<?> cls = activity.getClass(); cls != null && !cls.getName().startsWith("android."); cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick != null) {
                    for (int id : onClick.value()) {
                        View view = activity.findViewById(id);
                        if (view != null) {
                            final Handler handler = new Handler(activity, method);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    handler.invoke(v);
                                }
                            });
                        }
                    }
                }
                OnLongClick onLongClick = method.getAnnotation(OnLongClick.class);
                if (onLongClick != null) {
                    for (int id : onLongClick.value()) {
                        View view = activity.findViewById(id);
                        if (view != null) {
                            final Handler handler = new Handler(activity, method);
                            view.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    Object result = handler.invoke(v);
                                    return !(result instanceof Boolean) || (Boolean) result;
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /** Calls one annotated method of the target with the clicked view. */
    private static class Handler {
        private final Object target;
        private final Method method;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
            method.setAccessible(true);
        }

        Object invoke(View v) {
            try {
                return method.getParameterTypes().length == 0 ? method.invoke(target) : method.invoke(target, v);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
    }
}
