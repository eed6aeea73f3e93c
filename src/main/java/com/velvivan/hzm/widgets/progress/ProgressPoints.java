/*
 * Shows a loading indicator of three filled dots in a row, which a looping animation slides
 * rightward one slot at a time, the rightmost dot fading out past the right edge and fading back
 * in on the left. The container creates its three CircleView children itself, measures them as a
 * row and places them one dot-width apart around its centre. play() builds one AnimatorSet per dot
 * from the current measured dot width, runs the three together and restarts them from a listener
 * until they are cancelled. A size change or reattaching rebuilds the loop, detaching cancels it,
 * and the radius and colour setters pass each value to all three dots.
 */
package com.velvivan.hzm.widgets.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

/**
 * 圆点进度条（三个跑点）
 * 
 */
public class ProgressPoints extends ViewGroup {
	/**
	 * Also the reference dot: its measured width is the step distance in all three animations, and
	 * its radius and colour are what the getters report.
	 */
	private CircleView mCircleView1;
	private CircleView mCircleView2;
	private CircleView mCircleView3;
	/**
	 * Time for a dot to move one slot at constant speed; the two-slot legs use twice this.
	 */
	private int mDefaultDuration = 800;
	/**
	 * Length of each fade-out or fade-in leg, during which the dot also moves one slot.
	 */
	private int mAccelerateDuration = 400;
	private Context mContext;
	/** The running loop, cancelled before a new one starts and when the view is detached. */
	private AnimatorSet mAnimatorSet;

	/**
	 * The other two constructors delegate here, so the dots are created on every construction
	 * path.
	 */
	public ProgressPoints(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		initViews();
	}

	public ProgressPoints(Context context) {
		this(context, null);
	}

	public ProgressPoints(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	/**
	 * Creates the dots in order, so child indexes 0, 1 and 2 are mCircleView1, 2 and 3, which
	 * onLayout and the animations rely on. addView alone assigns default ViewGroup params;
	 * replacing them with MarginLayoutParams afterwards is what lets onMeasure cast each child's
	 * params.
	 */
	private void initViews() {
		mCircleView1 = new CircleView(mContext);
		this.addView(mCircleView1);
		MarginLayoutParams lp = new MarginLayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mCircleView1.setLayoutParams(lp);

		mCircleView2 = new CircleView(mContext);
		this.addView(mCircleView2);
		lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mCircleView2.setLayoutParams(lp);

		mCircleView3 = new CircleView(mContext);
		this.addView(mCircleView3);
		lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		mCircleView3.setLayoutParams(lp);
	}

	/**
	 * Children inflated from XML get MarginLayoutParams as well, matching the cast in onMeasure.
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// 计算出所有的childView的宽和高
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// The dots use WRAP_CONTENT, so each measures as padding plus twice its radius. The row is
		// the sum of child widths plus horizontal margins, and its height is the tallest child
		// plus vertical margins: with the default radius of 20 and no padding each dot is 40 by
		// 40, giving 120 by 40.
		int width = 0;
		int height = 0;
		int cCount = getChildCount();
		int cWidth = 0;
		int cHeight = 0;
		MarginLayoutParams cParams = null;
		View childView = null;
		for (int i = 0; i < cCount; i++) {
			childView = getChildAt(i);
			cWidth = childView.getMeasuredWidth();
			cHeight = childView.getMeasuredHeight();
			cParams = (MarginLayoutParams) childView.getLayoutParams();

			width += cWidth + cParams.leftMargin + cParams.rightMargin;
			height = Math.max(cHeight + cParams.topMargin
					+ cParams.bottomMargin, height);
		}

		// Only an EXACTLY spec overrides the content size; AT_MOST and UNSPECIFIED both report the
		// summed row.
		setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize
				: width, (heightMode == MeasureSpec.EXACTLY) ? heightSize
				: height);

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Centres the middle child and puts the others one child-width to either side, with (i -
		// 1) giving offsets of -1, 0 and +1; margins are not applied here. For a 120-pixel
		// container and 40-pixel dots x is 0, 40 and 80, and in a 300-pixel container it is 90,
		// 130 and 170.
		int childCount = this.getChildCount();

		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			int measureHeight = childView.getMeasuredHeight();
			int measuredWidth = childView.getMeasuredWidth();
			int x = (getMeasuredWidth() - measuredWidth) / 2 + (i - 1)
					* (measuredWidth);
			int y = (getMeasuredHeight() - measureHeight) / 2;
			childView.layout(x, y, x + measuredWidth, y + measureHeight);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Animation distances are read from the dots' measured width when play() builds them, so a
		// new size rebuilds the loop; this call is also what first starts it after layout.
		play();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attached again at the same size, onSizeChanged does not run, so the loop restarts here.
		if (mAnimatorSet != null) {
			play();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancelling sets the listener's flag so the end callback does not restart the loop. The
		// set is kept so that onAttachedToWindow can tell that the loop had started.
		if (mAnimatorSet != null) {
			mAnimatorSet.cancel();
		}
	}

	public void play() {
		// Cancel first so the old set's listener stops restarting it before it is replaced.
		if (mAnimatorSet != null) {
			mAnimatorSet.cancel();
		}
		AnimatorSet anmiSet0 = getAnmiIndex0();
		AnimatorSet anmiSet1 = getAnmiIndex1();
		AnimatorSet anmiSet2 = getAnmiIndex2();

		// With the default durations each per-dot sequence totals 2400 ms (1600+400+400,
		// 800+400+400+800 and 400+400+1600), so the three finish together and the combined set
		// ends once per cycle.
		AnimatorSet set = new AnimatorSet();
		set.playTogether(anmiSet0, anmiSet1, anmiSet2);
		// 动画结束后若未被取消则重新开始，形成循环
		set.addListener(new Animator.AnimatorListener() {
			// cancel() also ends the set; this flag tells that end apart from a natural one.
			private boolean isCancel;

			@Override
			public void onAnimationStart(Animator animation) {
				isCancel = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// A natural end starts the same set again, replaying the distances captured when
				// it was built.
				if (!isCancel) {
					animation.start();
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				isCancel = true;
			}
		});
		mAnimatorSet = set;
		set.start();
	}

	/**
	 * index=0的cicleview
	 * 
	 * @return
	 */
	public AnimatorSet getAnmiIndex0() {
		// static
		ObjectAnimator animatorDefaultPlay = ObjectAnimator.ofFloat(
				mCircleView1, "translationX", new float[] { 0,
						mCircleView1.getMeasuredWidth() * 2 });
		// Dot 0 starts in the left slot. It slides two slots right over 1600 ms, fades out while
		// moving a third slot past the right edge, then jumps to one slot left of its home and
		// fades in back to translation 0. With 40-pixel dots the translation runs 0 to 80, 80 to
		// 120, then -40 to 0.
		animatorDefaultPlay.setDuration(2 * mDefaultDuration);
		animatorDefaultPlay.setInterpolator(new LinearInterpolator());

		// accelerate
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(
				"translationX", mCircleView1.getMeasuredWidth() * 2,
				mCircleView1.getMeasuredWidth() * 3);
		ObjectAnimator accSet = ObjectAnimator.ofPropertyValuesHolder(
				mCircleView1, pvhX, pvhY);
		accSet.setDuration(mAccelerateDuration);
		accSet.setInterpolator(new AccelerateInterpolator());

		// accelerate restart
		PropertyValuesHolder pvhX1 = PropertyValuesHolder
				.ofFloat("alpha", 0, 1);
		PropertyValuesHolder pvhY1 = PropertyValuesHolder.ofFloat(
				"translationX", -mCircleView1.getMeasuredWidth(), 0);
		ObjectAnimator accSetRestart = ObjectAnimator.ofPropertyValuesHolder(
				mCircleView1, pvhX1, pvhY1);
		accSetRestart.setDuration(mAccelerateDuration);
		accSetRestart.setInterpolator(new AccelerateInterpolator());

		AnimatorSet animatorSetindex0 = new AnimatorSet();
        animatorSetindex0.playSequentially(animatorDefaultPlay, accSet,
				accSetRestart);
		return animatorSetindex0;
	}

	/**
	 * index1的cicleview
	 * 
	 * @return
	 */
	public AnimatorSet getAnmiIndex1() {
		// static
		ObjectAnimator animatorDefaultPlay = ObjectAnimator.ofFloat(
				mCircleView2, "translationX", new float[] { 0,
						mCircleView1.getMeasuredWidth() });
		// Dot 1 starts in the middle. It moves one slot right in 800 ms, fades out moving past the
		// right edge, fades in from two slots left of home to one slot left, then takes 800 ms
		// back to home. Its fade-out runs from 800 to 1200 ms, while dot 2 has already reappeared
		// on the left.
		animatorDefaultPlay.setDuration(mDefaultDuration);
		animatorDefaultPlay.setInterpolator(new LinearInterpolator());

		// accelerate
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(
				"translationX", mCircleView1.getMeasuredWidth(),
				mCircleView1.getMeasuredWidth() * 2);
		ObjectAnimator accSet = ObjectAnimator.ofPropertyValuesHolder(
				mCircleView2, pvhX, pvhY);
		accSet.setDuration(mAccelerateDuration);
		accSet.setInterpolator(new AccelerateInterpolator());

		// accelerate restart.
		PropertyValuesHolder pvhX1 = PropertyValuesHolder
				.ofFloat("alpha", 0, 1);
		PropertyValuesHolder pvhY1 = PropertyValuesHolder.ofFloat(
				"translationX", -mCircleView1.getMeasuredWidth() * 2,
				-mCircleView1.getMeasuredWidth());
		ObjectAnimator accSetRestart = ObjectAnimator.ofPropertyValuesHolder(
				mCircleView2, pvhX1, pvhY1);
		accSetRestart.setDuration(mAccelerateDuration);
		accSetRestart.setInterpolator(new AccelerateInterpolator());

		// static restart
		ObjectAnimator animatorDefaultPlayRestart = ObjectAnimator
				.ofFloat(mCircleView2, "translationX", new float[] { -mCircleView1
						.getMeasuredWidth(), 0 });
		animatorDefaultPlayRestart.setDuration(mDefaultDuration);
		animatorDefaultPlayRestart.setInterpolator(new LinearInterpolator());

		AnimatorSet animatorSetindex1 = new AnimatorSet();
        animatorSetindex1.playSequentially(animatorDefaultPlay, accSet,
                accSetRestart, animatorDefaultPlayRestart);
		return animatorSetindex1;
	}

	/**
	 * index2的circleview
	 * 
	 * @return
	 */
	public AnimatorSet getAnmiIndex2() {

		// accelerate
		PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("alpha", 1, 0);
		// Dot 2 starts in the right slot, so it fades out at once, moving past the right edge in
		// the first 400 ms. It then fades in from one slot beyond the left edge into the left slot
		// and slides two slots back home over the remaining 1600 ms.
		PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(
				"translationX", 0, mCircleView1.getMeasuredWidth());
		ObjectAnimator accSet = ObjectAnimator.ofPropertyValuesHolder(
				mCircleView3, pvhX, pvhY);
		accSet.setDuration(mAccelerateDuration);
		accSet.setInterpolator(new AccelerateInterpolator());

		// accelerate restart.
		PropertyValuesHolder pvhX1 = PropertyValuesHolder
				.ofFloat("alpha", 0, 1);
		PropertyValuesHolder pvhY1 = PropertyValuesHolder.ofFloat(
				"translationX", -mCircleView1.getMeasuredWidth() * 3,
				-mCircleView1.getMeasuredWidth() * 2);
		ObjectAnimator accSetRestart = ObjectAnimator.ofPropertyValuesHolder(
				mCircleView3, pvhX1, pvhY1);
		accSetRestart.setDuration(mAccelerateDuration);
		accSetRestart.setInterpolator(new AccelerateInterpolator());

		// static restart
		ObjectAnimator animatorDefaultPlayRestart = ObjectAnimator
				.ofFloat(mCircleView3, "translationX", new float[] { -mCircleView1
						.getMeasuredWidth() * 2, 0 });
		animatorDefaultPlayRestart.setDuration(2 * mDefaultDuration);
		animatorDefaultPlayRestart.setInterpolator(new LinearInterpolator());

		AnimatorSet animatorSetindex2 = new AnimatorSet();
        animatorSetindex2.playSequentially(accSet, accSetRestart,
                animatorDefaultPlayRestart);
		return animatorSetindex2;
	}

	/**
	 * 获得本实例中circleview的半径
	 * 
	 * @return
	 */
	public int getCircleRadius() {
		// The setters below write to all three dots, so the first dot's radius and colour stand
		// for the whole row.
		return mCircleView1.getCircleRadius();
	}

	public void setCircleRadius(int circleRadius) {
		// Each dot requests a new layout; if the row's measured size changes, onSizeChanged
		// rebuilds the animation with the new step.
		mCircleView1.setCircleRadius(circleRadius);
		mCircleView2.setCircleRadius(circleRadius);
		mCircleView3.setCircleRadius(circleRadius);
	}

	public int getCircleColor() {
		return mCircleView1.getCircleColor();
	}

	public void setCircleColor(int color) {
		mCircleView1.setCircleColor(color);
		mCircleView2.setCircleColor(color);
		mCircleView3.setCircleColor(color);
	}

	/**
	 * 进度条中的圆点view
	 * 
	 * 
	 */
	public static class CircleView extends View {
		private Paint mPaint;
		private int mWidth;
		private int mHeight;

		/**
		 * With no padding and a spec other than EXACTLY, the default radius gives a 40-pixel
		 * square dot.
		 */
		private int circleRadius = 20;
		private int circleColor = Color.parseColor("#415e01");

		public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			initPaints();
		}

		public CircleView(Context context) {
			this(context, null);
		}

		public CircleView(Context context, AttributeSet attrs) {
			this(context, attrs, 0);
		}

		private void initPaints() {
			mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			mPaint.setStyle(Paint.Style.FILL);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// 宽度的测量
			int specMode = MeasureSpec.getMode(widthMeasureSpec);
			int specSize = MeasureSpec.getSize(widthMeasureSpec);
			// 如果不是精确值，那就把本身画的时候需要的尺寸作为mWidth大小。
			if (specMode == MeasureSpec.EXACTLY) {
				mWidth = specSize;
			} else {
				// Padding plus the diameter: with radius 20 and 5 pixels of padding on each side
				// this is 50.
				mWidth = getPaddingLeft() + getPaddingRight() + circleRadius
						* 2;
			}
			// 高度的测量
			specMode = MeasureSpec.getMode(heightMeasureSpec);
			specSize = MeasureSpec.getSize(heightMeasureSpec);
			if (specMode == MeasureSpec.EXACTLY) {
				mHeight = specSize;
			} else {
				mHeight = getPaddingTop() + getPaddingBottom() + circleRadius
						* 2;
			}
			setMeasuredDimension(mWidth, mHeight);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			mPaint.setColor(circleColor);
			// Drawn at the centre of the size saved in onMeasure, so padding only enlarges the box
			// around the circle.
			canvas.drawCircle(mWidth / 2, mHeight / 2, circleRadius, mPaint);
		}

		/**
		 * 得到circle的半径。
		 * 
		 * @return 半径。
		 */
		public int getCircleRadius() {
			return circleRadius;
		}

		/**
		 * 设置cicle半径，会在改变半径的同时调用requestLayout()和invalidate();方法，但是请在UI线程中调用。
		 * 
		 * @param circleRadius
		 */
		public void setCircleRadius(int circleRadius) {
			this.circleRadius = circleRadius;
			requestLayout();
			invalidate();
		}

		public int getCircleColor() {
			return circleColor;
		}

		public void setCircleColor(int color) {
			// Colour only changes drawing, so no new layout is requested.
			circleColor = color;
			invalidate();
		}
	}
}
