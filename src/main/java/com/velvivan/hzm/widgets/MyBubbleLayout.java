/*
 * Runs a repeating display of SuccessSendData items as floating bubbles. setDatas resets the read
 * position and the per-round count bounds, then starts a loop on this view's handler. Each round
 * waits a random delay, takes the next few items in order, inflates one bubble per item and adds
 * them. After showTime it fades them out, and when the fade ends it removes them and schedules the
 * next round. onLayout scatters the bubbles at random positions and tries to keep them from
 * overlapping vertically. loopId lets stopLoopShow stop a fade that is already running from
 * re-arming the loop.
 */
package com.velvivan.hzm.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.SuccessSendData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyBubbleLayout extends ViewGroup {
    /**
     * Position in datas of the next item to show. It persists across rounds so items rotate in
     * order.
     */
    private int index;
    private List<SuccessSendData> datas;
    private List<SuccessSendData> showLists;
    /**
     * Bounds on how many bubbles one round shows. showTime and maxNextShowTime are in
     * milliseconds.
     */
    private int maxNum = 3;
    private int minNum = 1;
    private int showTime = 2000;
    private int maxNextShowTime = 12000;
    private Random random = new Random();
    /**
     * Holds {top, height} of each child placed so far in the current layout pass, kept sorted by
     * top. It is used to find free vertical gaps.
     */
    private ArrayList<Integer[]> listNoTop = new ArrayList<>();
    /**
     * Per instance, so each layout runs its own loop, and stopLoopShow clears every pending post
     * on it.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Bumped by stopLoopShow. A fade captures the value at its start and reschedules only if it is
     * unchanged when the fade ends.
     */
    private int loopId;
    onLoadCompleteListener onLoadCompleteListener;
    private int width;
    private int height;
    private Context context;


    private Runnable dismissRunnable;

    public MyBubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showLists = new ArrayList<>();
        this.context = context;
    }

    public MyBubbleLayout(Context context) {
        this(context, null);
    }

    public MyBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnLoadCompleteListener(onLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
    }

    public void setDatas(List<SuccessSendData> datas) {
        // A null list is ignored, so the previous list and loop keep running.
        if (datas == null) return;
        try {
            this.datas = datas;
            index = 0;
            // Stops the old loop first, so its pending round or fade cannot post a second runnable
            // alongside the new one.
            stopLoopShow();
            // maxNum and minNum start from the defaults and are lowered for a short list. A 2-item
            // list caps the count at 2, and an empty list sets both to 0.
            maxNum = 3;
            minNum = 1;
            if (datas.size() < maxNum) {
                maxNum = datas.size();
                if (datas.size() < minNum) {
                    minNum = 0;
                }
            }
            startLoopShow();
        } catch (Exception e) {
        }
    }

    public void startLoopShow() {
        // An empty list starts nothing, because setDatas then sets both bounds to 0.
        if (datas == null || datas.size() == 0 || minNum > maxNum) return;
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                actionDisappear();
            }
        };
        runnable = new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                showLists.clear();
                int showNum;
                if (minNum == maxNum) {
                    showNum = minNum;
                } else {
                    // With the defaults this is nextInt(3) + 1, which gives 1 to 3 bubbles.
                    showNum = random.nextInt(maxNum - minNum + 1) + minNum;
                }
                int listSize = datas.size();
                for (int i = 0; i < showNum; i++) {
                    // Read before incrementing, so datas[0] is shown first.
                    if (index < listSize) {
                        showLists.add(datas.get(index++));
                    } else {
                        // Running past the end with a listener set notifies it and returns before
                        // show and the dismiss post. Nothing further is scheduled, so the loop
                        // ends there. Without a listener the read wraps to item 0. For example, 5
                        // items, index 4 and showNum 3 without a listener shows items 4, 0 and 1.
                        if (onLoadCompleteListener != null) {
                            onLoadCompleteListener.onLoadComplete();
                            return;
                        }
                        index = 0;
                        showLists.add(datas.get(index++));
                    }
                }
                show();
                handler.postDelayed(dismissRunnable, showTime);
            }
        };
        int nextTime = random.nextInt(maxNextShowTime) + 1;
        // The first round waits 1 to 12000 ms.
        handler.postDelayed(runnable, nextTime);
    }

    private void show() {
        for (int i = 0; i < showLists.size(); i++) {
            SuccessSendData data = showLists.get(i);
            View view = createView(data);
            addView(view);
        }
    }

    public void stopLoopShow() {
        // The fade captures loopId before the increment, so its end callback sees a mismatch and
        // does not repost. removeCallbacksAndMessages then drops any pending round or dismiss.
        actionDisappear();
        loopId++;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopLoopShow();
    }

    private View createView(SuccessSendData data) {
        // With no parent, the root's layout attributes are not applied. addView then gives the
        // view default layout params.
        LinearLayout lin = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_bubble, null);
        TextView tv_id = (TextView) lin.findViewById(R.id.tv_id);
        tv_id.setText("ID" + getUserId(String.valueOf(data.getUserid())));

        ImageView iv_plat = (ImageView) lin.findViewById(R.id.iv_plat);
        int plat = data.getPlat();
        iv_plat.setImageDrawable(getPlatDrawable(plat));

        TextView tv_content = (TextView) lin.findViewById(R.id.tv_content);
        tv_content.setText(data.getIsflow() == 1 ? "接到一个浏览任务" : "接到一个垫付任务");

        return lin;
    }

    private String getUserId(String userid) {
        // Keeps the first two characters and everything from index 5 on. For example, "12345678"
        // becomes "12***678". IDs shorter than 6 characters are shown whole.
        if (userid.length() >= 6) {
            // mask the characters at positions 2..4
            userid = userid.substring(0, 2) + "***" + userid.substring(5);
        }
        return userid;
    }

    private Drawable getPlatDrawable(int plat) {
        Drawable drawable;
        // Platform codes 1 to 4 each map to a drawable. Any other value falls back to the same
        // drawable as 1.
        if (plat == 1) {
            drawable = getResources().getDrawable(R.drawable.sy_tm_taobao);
        } else if (plat == 2) {
            drawable = getResources().getDrawable(R.drawable.sy_tm_meilishuo);
        } else if (plat == 3) {
            drawable = getResources().getDrawable(R.drawable.sy_tm_jingdong);
        } else if (plat == 4) {
            drawable = getResources().getDrawable(R.drawable.sy_tm_mogujie);
        } else {
            drawable = getResources().getDrawable(R.drawable.sy_tm_taobao);
        }
        return drawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Defaults to 400 by 200 pixels unless the parent gives an exact size, for example under
        // wrap_content.
        height = 200;
        width = 400;
        if (MeasureSpec.EXACTLY == heightMode) {
            height = heightSize;
        }
        if (MeasureSpec.EXACTLY == widthMode) {
            width = widthSize;
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);  //这个方法默认用子view的measure的大小
        setMeasuredDimension(width, height);   //非精确模式时使用默认宽高
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML get margin params, although onLayout ignores margins.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so r and b become width and height.
        r -= l;
        b -= t;
        int cCount = getChildCount();
        listNoTop.clear();
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            //根据left包裹范围生成随机数
            int cLeft = 0;
            int horMin = 0;
            int horMax = r - cWidth;
            // horMin is 0, so this leaves the range unchanged. For example, r=400 and cWidth=150
            // gives cLeft from 0 to 249.
            horMax = horMax - horMin;
            // nextInt needs a positive bound, so a child at least as wide as r stays at horMin.
            cLeft = horMax > 0 ? random.nextInt(horMax) + horMin : horMin;

            int cTop = 0;
            int verMin = 0;
            int verMax = b - cHeight;
            // The candidate gaps are numbered 0 to size. Gap 0 is above the first placed child,
            // gap size is below the last, and gap k lies between children k-1 and k. rdStart and
            // rdEnd trim the top or bottom gap when it is too short for this child.
            int rdStart = 0, rdEnd = listNoTop.size() + 1;
            if (listNoTop.size() > 0) {
                if (listNoTop.get(0)[0] < cHeight) {
                    rdStart = 1;
                }
                Integer[] lastEntry = listNoTop.get(listNoTop.size() - 1);
                if (b - (lastEntry[0] + lastEntry[1]) < cHeight) {
                    rdEnd -= 1;
                }
                // If no gap qualifies, verMin and verMax keep 0 and b - cHeight, so the child may
                // overlap others. For example, with b=600, one child at [100,80] and cHeight 80,
                // ranId 0 gives cTop 0 to 19 and ranId 1 gives cTop 180 to 519.
                if (rdEnd > rdStart) {
                    int ranId = random.nextInt(rdEnd - rdStart) + rdStart;
                    if (ranId == 0) {
                        verMin = 0;
                        verMax = listNoTop.get(0)[0] - cHeight;
                    } else if (ranId == listNoTop.size()) {
                        verMax = b - cHeight;
                        lastEntry = listNoTop.get(listNoTop.size() - 1);
                        verMin = lastEntry[0] + lastEntry[1];
                    } else {
                        Integer[] preEntry = listNoTop.get(ranId - 1);
                        Integer[] nextEntry = listNoTop.get(ranId);
                        verMin = preEntry[0] + preEntry[1];
                        verMax = nextEntry[0] - cHeight;
                    }
                    // Middle gaps are never size-checked. When the chosen gap is too small, the
                    // whole pass returns, so this child and any later ones keep their previous
                    // positions.
                    if (verMin >= verMax) {
                        return;
                    }
                }
            }
            // nextInt needs a positive bound, so a child at least as tall as b stays at verMin.
            verMax = verMax - verMin;
            cTop = verMax > 0 ? random.nextInt(verMax) + verMin : verMin;
            //layout控件
            childView.layout(cLeft, cTop, cLeft + cWidth, cTop + cHeight);

            // Inserts before the first entry with a larger top, which keeps the list sorted. A
            // child with an equal top goes after the existing entries.
            int index = listNoTop.size();
            for (int j = 0; j < listNoTop.size(); j++) {
                if (cTop < listNoTop.get(j)[0]) {
                    index = j;
                    break;
                }
            }
            listNoTop.add(index, new Integer[]{cTop, cHeight});
        }
    }

    private void actionDisappear() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Each bubble fades from fully opaque to transparent over 1000 ms.
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alpha).setDuration(1000);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            animators.add(objectAnimator);
        }
        final int loop = loopId;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the fade the views are dropped and, unless the loop was stopped meanwhile,
                // the next round is posted with a fresh 1 to 12000 ms delay.
                removeAllViews();
                if (loop != loopId) return;
                int nextTime = random.nextInt(maxNextShowTime) + 1;
                handler.postDelayed(runnable, nextTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Notified when a round reaches the end of the list. The loop stops at that point.
     */
    public interface onLoadCompleteListener {
        void onLoadComplete();
    }
}
