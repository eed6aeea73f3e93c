/*
 * Runs a repeating bubble show: each round takes the next one or two items from the data list,
 * builds a bubble for each, waits until every avatar load has reported, places the bubbles at
 * random heights and fades them in, then out. setDatas resets the cursor and counts and calls
 * startLoopShow, which posts runnable after a random delay. runnable fills showLists and calls
 * show, whose image observables end in actionAppear; its end posts dismissRunnable, and
 * actionDisappear's end removes the views and posts runnable again. loopId is a generation counter
 * that stopLoopShow bumps, so stale callbacks do nothing.
 */
package com.velvivan.hzm.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvivan.hzm.R;
import com.velvivan.hzm.data.SuccessSendData;
import com.velvivan.hzm.image.ImageLoadOptions;
import com.velvivan.hzm.utils.Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyBubbleLayoutNew extends ViewGroup {
    private static Handler handler = new Handler();
    /**
     * Position in datas of the next item to show; it advances by one per bubble and wraps to 0 at
     * the end when no onLoadCompleteListener is set.
     */
    private int index;
    private Context context;
    private int maxNum = 2;    //最大气泡数量
    private int minNum = 1;    //最小气泡数量
    private int showTime = 4000; //气泡显示时间
    private int maxNextShowTime = 6000;  //气泡最长下次显示时间
    private int minNextShowTime = 3000;  //气泡最短下次显示时间
    private Random random = new Random();
    private List<SuccessSendData> datas;
    /**
     * Vertical slots taken in the current layout pass, as {top, height} pairs kept sorted by top,
     * so the gaps between neighbours can be read off in order.
     */
    private ArrayList<Integer[]> listNoTop = new ArrayList<>();
    /**
     * Items chosen for the current round; cleared at the start of each round and read by show.
     */
    private List<SuccessSendData> showLists = new ArrayList<>();
    /**
     * Per instance; each startLoopShow call replaces them.
     */
    private Runnable runnable;
    private Runnable dismissRunnable;
    /**
     * Async callbacks capture this value and return early when stopLoopShow has incremented it
     * since.
     */
    private int loopId;
    private int width;
    private int height;

    public MyBubbleLayoutNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MyBubbleLayoutNew(Context context) {
        this(context, null);
    }

    public MyBubbleLayoutNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When set, reaching the end of datas ends the loop instead of wrapping: runnable calls it and
     * returns without showing anything, and no further round is posted until startLoopShow or
     * setDatas is called again.
     */
    onLoadCompleteListener onLoadCompleteListener;

    public interface onLoadCompleteListener{
         void onLoadComplete();
    }

    public void setOnLoadCompleteListener(MyBubbleLayoutNew.onLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
    }

    /**
     * 设置数据，进行显示
     */
    public void setDatas(List<SuccessSendData> datas) {
        // A null list is ignored and the current loop keeps running; any exception during the
        // restart is caught and dropped.
        if(datas!=null){
            try {
                this.datas=datas;
                index=0;
                // Stopping first fades out the current bubbles and invalidates the old loop's
                // pending callbacks, so the new list starts a fresh loop instead of running
                // alongside the old one.
                stopLoopShow();
                // Restores the defaults, then clamps the bubble count to the list size. An empty
                // list gives maxNum 0 and minNum 0, and startLoopShow then does nothing. A single
                // item gives 1 and 1.
                maxNum=2;
                minNum=1;
                if(datas.size()<maxNum){
                    maxNum=datas.size();
                    if(datas.size()<minNum){
                        minNum=0;
                    }
                }
                startLoopShow();
            }catch (Exception e){
            }
        }
    }

    /**
     * 开始一个显示任务
     */
    public void startLoopShow(){
        // Does nothing before any data is set or for an empty list.
        if(datas!=null && datas.size()!=0 && minNum<=maxNum){
            runnable = new Runnable() {
                @Override
                public void run() {
                    removeAllViews();
                    showLists.clear();
                    int showNum;
                    if(minNum == maxNum){
                        showNum = minNum;
                    }else{
                        // With maxNum 2 and minNum 1 this is nextInt(2) + 1, giving 1 or 2
                        // bubbles; with a single item both are 1 and the branch above skips the
                        // random call.
                        showNum = random.nextInt(maxNum - minNum + 1) + minNum;
                    }
                    int listSize=datas.size();
                    for (int i = 0; i <showNum ; i++) {
                        // Example with 3 items and no listener: two rounds of 2 take indices 0,1
                        // and then 2,0, because the wrap resets index in the middle of the round.
                        if(index<listSize){
                            showLists.add(datas.get(index++));
                        }else{
                            // 数据到尽头后通知加载完成
                            if(onLoadCompleteListener!=null){
                                // Items already taken this round are dropped, because the method
                                // returns before show.
                                onLoadCompleteListener.onLoadComplete();
                                return;
                            }
                            // 循环显示
                            index=0;
                            showLists.add(datas.get(index++));
                        }
                    }
                    show();
                }
            };
            // Posted only from the end of the fade-in; it starts the fade-out, whose end schedules
            // runnable again.
            dismissRunnable = new Runnable() {
                @Override
                public void run() {
                    actionDisappear();
                }
            };
            // nextInt(6000 - 3000) + 3000 gives a first delay from 3000 to 5999 ms; postDelayed
            // runs runnable on the UI thread.
            int nextTime = random.nextInt(maxNextShowTime - minNextShowTime) + minNextShowTime;
            postDelayed(runnable,nextTime);
        }
    }

    /**
     * 显示气泡
     */
    private void show()  {
        ArrayList<Observable<View>> observables=new ArrayList<>();
        final ArrayList<View> views=new ArrayList<>();
        // Captured so that if stopLoopShow runs while images are still loading, the completion
        // below adds nothing and starts no fade-in.
        final int loop = loopId;

        for (int i=0 ;i<showLists.size();i++){
            final SuccessSendData data = showLists.get(i);
            // Each observable wraps one bubble's avatar load; the bubble layout itself is reached
            // later through the ImageView that createViewNew returns.
            observables.add(createLoadImageObservable(data.getTag(), createViewNew(data)));
        }

        // Bubbles are added only after every image has reported.
        Observable.merge(observables).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The ImageView is not yet attached anywhere, so getRootView returns the top of
                // its inflated bubble layout, which is the view that gets added.
                views.add(view.getRootView());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                if (loop != loopId) return;
                for (View view : views) {
                    // addView requests a layout, so onLayout places the new bubbles; the fade-in
                    // then animates them from alpha 0.
                    addView(view);
                }
                actionAppear();
            }
        });
    }

    /**
     * Emits the given ImageView and completes on load success, failure or cancellation, so merge
     * in show completes once every load has reported one of these outcomes.
     */
    Observable<View> createLoadImageObservable(final String url, final ImageView imageView){
        return Observable.create(new ObservableOnSubscribe<View>() {
            @Override
            public void subscribe(final ObservableEmitter<View> e) throws Exception {
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoadOptions.DISPLAY_ROUND_OPTIONS, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        e.onNext(view);
                        e.onComplete();
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        e.onNext(view);
                        e.onComplete();
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        // A cancelled image is treated as a failed one, so the round still ends.
                        e.onNext(view);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * 新气泡样式
     */
    private ImageView createViewNew(SuccessSendData successSendData) {
        // Inflated with a null parent, so the bubble carries no layout params and receives default
        // ones when addView adds it.
        RelativeLayout lin = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_bubble_new, null);
        ImageView imageView = (ImageView) lin.findViewById(R.id.iv_header);
        TextView tvContent = (TextView) lin.findViewById(R.id.tv_content);
        // The price goes through Util.doubleTrans with 0 and into a font tag, so only the amount
        // is coloured; Html.fromHtml turns the markup into styled text.
        tvContent.setText(Html.fromHtml(String.format("接单成功,预计收益<font color = '#FF7E1C'>%s</font>金",Util.doubleTrans(successSendData.getPrice().doubleValue(), 0))));
        return imageView;
    }

    /**
     * 停止显示任务
     */
    public void stopLoopShow(){
        // The fade-out starts before loopId changes and captures the old value: its end still
        // removes the views but, seeing the new loopId, posts no next round.
        actionDisappear();
        loopId++;
        // Removing both runnables cancels a round waiting to start and a pending dismiss.
        removeCallbacks(runnable);
        removeCallbacks(dismissRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact size from the parent the view takes 400 by 200 pixels; AT_MOST and
        // UNSPECIFIED specs both fall back to these defaults.
        height = 200;
        width = 400;

        if (MeasureSpec.EXACTLY == heightMode) {
            height = heightSize;
        }

        if (MeasureSpec.EXACTLY == widthMode) {
            width = widthSize;
        }
        // Children are measured against this view's own specs, so their measured sizes are ready
        // when onLayout reads them.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     *随机布局，每次布局一个
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed in this view's own coordinates, so r and b become width and height.
        r -= l;
        b -= t;
        int cCount = getChildCount();

        listNoTop.clear(); //清除上次布局缓存

        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);

            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();
            //根据当前布局范围，随机选取横向可以放置的左边界
            int horMin = 0;
            // Example: r 400 and a 150-wide child give horMax 250, so cLeft is a random value from
            // 0 to 249.
            int horMax = r - cWidth;
            // nextInt needs a positive bound, so a child at least as wide as r stays at horMin.
            int cLeft = horMax - horMin > 0 ? random.nextInt(horMax - horMin) + horMin : horMin;

            //根据当前布局范围，随机选取纵向可以放置的上边界
            //原理，利用 listNoTop 存在的空隙来确定可以放置的范围
            int verMin = 0;
            // These defaults stay in force when nothing is placed yet or no gap fits, so the child
            // may then land anywhere vertically and overlap earlier ones.
            int verMax = b - cHeight;
            //确定 int[] 数字的范围
            int rdStart = 0;
            // Gap indices run from 0 (above the first slot) to listNoTop.size() (below the last);
            // rdStart and rdEnd bound the choice as a half-open range.
            int rdEnd = listNoTop.size() + 1;

            if(listNoTop.size() > 0){
                //判定是否可以在开头放置
                if(listNoTop.get(0)[0] < cHeight){
                    rdStart = 1;
                }
                //判定是否可以在结尾放置
                Integer[] integers1 = listNoTop.get(listNoTop.size() - 1);
                if(b - (integers1[0] + integers1[1]) < cHeight ){
                    rdEnd--;
                }

                //存在可选空隙时，随机选取一个
                if(rdEnd > rdStart){
                    // Worked case: b 200 and one slot {50, 60}; a 60-high child does not fit above
                    // (50 < 60, so rdStart is 1) but fits below (200 - 110 = 90), so s is 1,
                    // verMin 110, verMax 140, and cTop falls in 110..139.
                    int s = random.nextInt(rdEnd - rdStart) + rdStart;
                    //节点放置在开头
                    if(s == 0){
                        verMax = listNoTop.get(0)[0] - cHeight;
                        verMin = 0;
                    }else if(s == listNoTop.size()){
                        Integer[] last = listNoTop.get(listNoTop.size() - 1);
                        verMax = b - cHeight;
                        verMin = last[0] + last[1];
                    }else{
                        Integer[] pre = listNoTop.get(s - 1);
                        Integer[] last = listNoTop.get(s);
                        verMin = pre[0] + pre[1];
                        verMax = last[0] - cHeight;
                    }

                    //判定可以插入范围大小
                    if (verMin >= verMax) {
                        return;
                    }
                }
            }

            int cTop = verMax - verMin > 0 ? random.nextInt(verMax - verMin) + verMin : verMin;

            childView.layout(cLeft, cTop, cLeft + cWidth, cTop + cHeight);
            // 对存储的数据，进行排序，以一种升序的方式存储
            int index = listNoTop.size();
            for (int j = 0; j < listNoTop.size(); j++) {
                if(cTop < listNoTop.get(j)[0]){
                    index = j;
                    break;
                }
            }
            listNoTop.add(index, new Integer[]{cTop, cHeight});
        }
    }

    /**
     * 气泡出现动画
     */
    private void actionAppear() {
        // Fades every current child from alpha 0 to 1 together over 1500 ms with an ease-in-out
        // curve.
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 0, 1);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX).setDuration(1500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animators.add(animator);
        }

        final int loop = loopId;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dismiss is scheduled only after the fade-in ends, so the visible time is
                // counted from full opacity. A loop stopped meanwhile schedules nothing.
                if (loop != loopId) return;
                postDelayed(dismissRunnable,showTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * 气泡消失动画
     */
    private void actionDisappear() {
        // Mirror of actionAppear from alpha 1 to 0; stopLoopShow also calls it to fade out
        // whatever bubbles are showing.
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1, 0);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX).setDuration(1500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());

            animators.add(animator);
        }

        final int loop = loopId;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Views are removed only after the fade-out, and only then is the next round
                // scheduled, unless the loop was stopped meanwhile.
                removeAllViews();
                if (loop != loopId) return;
                //等到气泡动画消失后再显示下一个任务
                int nextTime = random.nextInt(maxNextShowTime - minNextShowTime) + minNextShowTime;
                // With the defaults a round runs as: fade-in 1500 ms, visible 4000 ms, fade-out
                // 1500 ms, then 3000 to 5999 ms before the next round.
                postDelayed(runnable,nextTime);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }
}
