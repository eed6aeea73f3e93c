/*
 * Shows a text message as its own TYPE_TOAST window through WindowManager, anchored bottom-centre
 * 64 dp up, and removes it after mDuration milliseconds. makeText inflates the
 * transient_notification layout and keeps its message TextView and the duration; show then posts
 * the add and a delayed removal on the instance's Handler. Calling show again clears this
 * instance's pending tasks first, so the window is re-added and the timer restarts.
 */
package com.velvivan.hzm.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.utils.Util;

public class MyToast {

    public static final int LENGTH_SHORT = 1500;

    public static final int LENGTH_LONG = 3000;

    private Context mContext;
    private View mNextView;
    private WindowManager wm;
    private Handler mHandler;
    private int mDuration;
    private TextView mTextView;


    public MyToast(Context context) {
        // Only the application context is kept, so the instance holds no reference to the caller's
        // Activity.
        mContext = context.getApplicationContext();
        wm = (WindowManager)
                mContext.getSystemService(Context.WINDOW_SERVICE);
        // A no-argument Handler binds to the constructing thread's Looper, so a MyToast must be
        // created on a thread that has one, normally the main thread.
        mHandler = new Handler();
    }

    public static MyToast makeText(Context context, CharSequence text, int duration) {
        MyToast result = new MyToast(context);

        LayoutInflater inflate = (LayoutInflater)
                context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflate.inflate(R.layout.transient_notification, null);
        result.mTextView = (TextView)v.findViewById(R.id.message);

        result.mTextView.setText(text);

        result.mNextView = v;
        result.mDuration = duration;

        return result;
    }

    public static MyToast makeText(Context context, int resId, int duration)
            throws Resources.NotFoundException {
        return makeText(context, context.getResources().getText(resId), duration);
    }

    public void show() {
        if (mNextView != null) {
            final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            // The flags are distinct bits, so adding them equals OR-ing them: keep the screen on,
            // ignore touches, take no focus.
            params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON + WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE + WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            params.format = PixelFormat.TRANSLUCENT;
            params.windowAnimations = R.style.Animation_Toast;
            params.y = Util.dp2px(mContext,64);
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
            // Drops a pending add or removal from an earlier show on this instance, so an old
            // timer cannot remove the window early.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A view still attached from an earlier show is removed first, since
                    // WindowManager rejects adding a view that is already added.
                    if (ViewCompat.isAttachedToWindow(mNextView)) {
                        wm.removeViewImmediate(mNextView);
                    }
                    wm.addView(mNextView, params);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mNextView != null && ViewCompat.isAttachedToWindow(mNextView)) {
                                wm.removeViewImmediate(mNextView);
                            }
                        }
                    }, mDuration);
                }
            });
        }
    }

    public View getView() {
        return mNextView;
    }

    public void setView(View view) {
        mNextView = view;
        // The new view must contain a TextView with id message, or later setText calls have no
        // target.
        mTextView = (TextView)view.findViewById(R.id.message);
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Needs mTextView, which makeText or setView sets, before it is called.
     */
    public void setText(String text) {
        mTextView.setText(text);
    }

}
