/*
 * Lays out child views as wedge-shaped sectors of a circle. onMeasure sizes the layout to its
 * largest visible child and creates three off-screen bitmaps. onLayout splits sweepAngle among
 * children by weight, stores each child's start and end angle in its CircleLayoutParams, and
 * centres the child on the middle of its sector. In any layout mode other than 1, dispatchDraw
 * draws each child clipped to its wedge through those bitmaps and caches the result, and
 * dispatchTouchEvent routes touches by angle and distance from the centre. Drawing in that mode
 * waits until onMeasure has created the bitmaps.
 */
package com.fenrorix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashSet;
import java.util.Set;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

public class CircleLayout extends ViewGroup {

	/**
	 * Per-child settings: weight sets the child's share of the sweep, and the two angles are
	 * written by onLayout and later read by drawing and touch routing.
	 */
	public static class CircleLayoutParams extends LayoutParams {

		/**
		 * Equal weights of 1 give every child an equal slice.
		 */
		public float weight = 1f;

		/**
		 * Degrees, measured the same way for cos/sin and Canvas.drawArc: 0 points right and values
		 * grow clockwise on screen. Both stay 0 until the first layout pass.
		 */
		private float startAngle, endAngle;

		public CircleLayoutParams(int width, int height) {
			super(width, height);
		}

		public CircleLayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}
	}

	/**
	 * 1 keeps ordinary ViewGroup drawing and touch handling; any other value turns on sector
	 * drawing and angle-based touch routing.
	 */
	private int layoutMode = 1;

	/**
	 * Pixels. It sets the hole where touches are refused and the size of the inner circle, and
	 * onLayout subtracts it before halving the circle size to place children.
	 */
	private int innerRadius;

	/**
	 * Start angle of the first sector; the default of 90 starts it pointing straight down.
	 */
	private float angleOffset;

	private float sweepAngle;

	private float strokeWidth;

	private Drawable innerCircle;

	/**
	 * Square of side min(width, height) centred in the view, set in onLayout and used as the oval
	 * for every sector arc.
	 */
	private RectF circleBounds = new RectF();

	private Paint paint, arcPaint;

	/**
	 * Child that accepted the last ACTION_DOWN. It receives the rest of that gesture and is
	 * redrawn over the cache on every frame.
	 */
	private View touchedChild;

	private Xfermode xfermode;

	/**
	 * maskCanvas renders one child, sectorCanvas combines that render with its wedge, and
	 * cacheCanvas holds the fully composed layout.
	 */
	private Canvas maskCanvas, sectorCanvas, cacheCanvas;

	private Bitmap maskBitmap, sectorBitmap, cacheBitmap;

	/**
	 * Children redrawn over the cached bitmap on each frame. The set is cleared whenever the cache
	 * is rebuilt.
	 */
	private Set<View> cachedViews = new HashSet<View>();

	/**
	 * True once cacheBitmap holds a complete frame. onLayout and onMeasure reset it whenever
	 * geometry or bitmap size changes.
	 */
	private boolean cacheValid = false;

	private Paint innerCirclePaint;

	public CircleLayout(Context context) {
		this(context, null);
	}

	@SuppressLint("NewApi")
	public CircleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Draws this view through a software layer on API 11 and later; setLayerType does not
		// exist below that level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		// Defaults are a gray ring, 90° offset, 360° sweep, 1px stroke,
		// 80px inner radius and mode 1.
		TypedArray attributes = context
				.getTheme()
				.obtainStyledAttributes(attrs, R.styleable.CircleLayout, 0, 0);
		try {
			int circleColor = attributes.getColor(
					R.styleable.CircleLayout_circleColor, getResources()
							.getColor(android.R.color.darker_gray));
			innerCircle = attributes
					.getDrawable(R.styleable.CircleLayout_innerCircle);
			// Only a ColorDrawable has its color copied to innerCirclePaint. drawInnerCircle fills a
			// circle with that paint instead of drawing the drawable.
			if (innerCircle instanceof ColorDrawable) {
				innerCirclePaint.setColor(attributes.getColor(
						R.styleable.CircleLayout_innerCircle,
						getResources().getColor(android.R.color.white)));
			}
			paint.setColor(circleColor);
			angleOffset = attributes.getFloat(
					R.styleable.CircleLayout_angleOffset, 90f);
			sweepAngle = attributes.getFloat(
					R.styleable.CircleLayout_sweepAngle, 360f);
			strokeWidth = attributes.getDimensionPixelSize(
					R.styleable.CircleLayout_dividerWidth, 1);
			innerRadius = attributes.getDimensionPixelSize(
					R.styleable.CircleLayout_innerRadius, 80);
			layoutMode = attributes.getColor(
					R.styleable.CircleLayout_layoutMode, 1);
		} finally {
			attributes.recycle();
		}
		// The stroke width only affects the divider lines drawn with paint.
		paint.setStrokeWidth(strokeWidth);
		// SRC_IN keeps source pixels only where the destination is already opaque, so the child
		// render survives only inside the black wedge.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	}

	private CircleLayoutParams getCircleParams(View childView) {
		return (CircleLayoutParams) childView.getLayoutParams();
	}

	/**
	 * Repaints the listed children and the touched child over the cached bitmap, so their changes
	 * show without a full rebuild.
	 */
	private void drawCachedViews(Canvas canvas) {
		for (View cached : cachedViews) {
			drawMaskedChild(canvas, cached, getCircleParams(cached));
		}
		if (touchedChild != null) {
			drawMaskedChild(canvas, touchedChild, getCircleParams(touchedChild));
		}
	}

	/**
	 * A colour drawable is filled as a true circle so its corners stay transparent. Any other
	 * drawable is stretched over the square around the centre, e.g. cx 200 and innerRadius 80 give
	 * x from 120 to 280.
	 */
	private void drawInnerCircle(Canvas canvas, float cx, float cy) {
		if (innerCircle != null) {
			if (!(innerCircle instanceof ColorDrawable)) {
				innerCircle.setBounds((int) cx - innerRadius, (int) cy
						- innerRadius, (int) cx + innerRadius, (int) cy
						+ innerRadius);
				innerCircle.draw(canvas);
			} else {
				innerCirclePaint.setColor(((ColorDrawable) innerCircle).getColor());
				canvas.drawCircle(cx, cy, innerRadius, innerCirclePaint);
			}
		}
	}

	/**
	 * Draws one spoke per child at its start angle, plus a spoke at the last child's end angle.
	 * With three children, a 90° offset and a 360° sweep, the spokes fall at 90, 210, 330 and 450
	 * degrees, and 450 overlaps 90. Nothing is drawn for fewer than two children.
	 */
	private void drawDividers(Canvas canvas, float cx, float cy, float radius) {
		int count = getChildCount();
		if (count >= 2) {
			for (int i = 0; i < count; i++) {
				CircleLayoutParams lp = getCircleParams(getChildAt(i));
				canvas.drawLine(
						cx,
						cy,
						cx + (float) Math.cos(Math.toRadians(lp.startAngle)) * radius,
						cy + (float) Math.sin(Math.toRadians(lp.startAngle)) * radius,
						paint);
				if (i == count - 1) {
					canvas.drawLine(
							cx,
							cy,
							cx + (float) Math.cos(Math.toRadians(lp.endAngle)) * radius,
							cy + (float) Math.sin(Math.toRadians(lp.endAngle)) * radius,
							paint);
				}
			}
		}
	}

	/**
	 * Clears both scratch bitmaps, renders the child at its layout position into maskBitmap,
	 * paints a black wedge into sectorBitmap, then composites the mask onto the wedge with SRC_IN.
	 * The scratch bitmaps match the view size, so the result is drawn at 0,0.
	 */
	private void drawMaskedChild(Canvas canvas, View child, CircleLayoutParams lp) {
		maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		sectorCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		maskCanvas.save();
		int left = child.getLeft(), top = child.getTop(), right = child
				.getRight(), bottom = child.getBottom();
		// maskCanvas holds no earlier clip, so INTERSECT limits the child to exactly its own bounds.
		// Android 9 and later refuse REPLACE for apps that target them.
		maskCanvas.clipRect(left, top, right, bottom, Region.Op.INTERSECT);
		maskCanvas.translate(left, top);
		child.draw(maskCanvas);
		maskCanvas.restore();
		arcPaint.setXfermode(null);
		arcPaint.setColor(Color.BLACK);
		// A full 360° sweep stays 360, while larger spans wrap, e.g. 400 becomes 39.
		float sweep = (lp.endAngle - lp.startAngle) % 361.0f;
		// useCenter true closes the arc through the centre, giving a filled wedge rather than a
		// curved band.
		sectorCanvas.drawArc(circleBounds, lp.startAngle, sweep, true, arcPaint);
		arcPaint.setXfermode(xfermode);
		sectorCanvas.drawBitmap(maskBitmap, 0, 0, arcPaint);
		canvas.drawBitmap(sectorBitmap, 0, 0, null);
	}

	protected CircleLayoutParams createDefaultLayoutParams() {
		return new CircleLayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	}

	public CircleLayoutParams createLayoutParams(AttributeSet attrs) {
		return new CircleLayoutParams(getContext(), attrs);
	}

	/**
	 * Keeps width and height and carries over a LinearLayout weight. Any other params type gets
	 * the default weight of 1.
	 */
	protected CircleLayoutParams convertLayoutParams(LayoutParams p) {
		CircleLayoutParams lp = new CircleLayoutParams(p.width, p.height);
		if (p instanceof LinearLayout.LayoutParams) {
			lp.weight = ((LinearLayout.LayoutParams) p).weight;
		}
		return lp;
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		// ViewGroup passes any params that fail this check to generateLayoutParams(LayoutParams),
		// so every child ends up with CircleLayoutParams.
		return (p instanceof CircleLayoutParams);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (layoutMode == 1) {
			super.dispatchDraw(canvas);
		} else if (maskBitmap != null && sectorBitmap != null
				&& !maskBitmap.isRecycled() && !sectorBitmap.isRecycled()) {
			int childCount = getChildCount();
			float centerX = getWidth() / 2f, centerY = getHeight() / 2f, radius = centerX > centerY ? centerY
					: centerX;
			// The cached frame is reused only while fewer than half the children need redrawing.
			// With six children, up to two listed views still use the cache; with zero or one
			// child the limit is 0, so every frame is rebuilt.
			if (cacheValid && cacheBitmap != null && !cacheBitmap.isRecycled()
					&& cachedViews.size() < (childCount / 2)) {
				canvas.drawBitmap(cacheBitmap, 0, 0, null);
				drawCachedViews(canvas);
				drawDividers(canvas, centerX, centerY, radius);
				drawInnerCircle(canvas, centerX, centerY);
			} else {
				cacheValid = false;
				Canvas targetCanvas;
				// cacheCanvas is created together with the other bitmaps. The direct branch nulls
				// canvas, and the blit below only runs when cacheCanvas exists, so a null canvas
				// is never used.
				if (cacheCanvas != null) {
					targetCanvas = cacheCanvas;
				} else {
					targetCanvas = canvas;
					canvas = null;
				}
				// The background is drawn into the target so that the cache holds it as well.
				Drawable bg = getBackground();
				if (bg != null) {
					bg.draw(targetCanvas);
				}
				for (int i = 0; i < childCount; i++) {
					View child = getChildAt(i);
					CircleLayoutParams lp = getCircleParams(child);
					drawMaskedChild(targetCanvas, child, lp);
				}
				drawDividers(targetCanvas, centerX, centerY, radius);
				drawInnerCircle(targetCanvas, centerX, centerY);
				if (cacheCanvas != null) {
					// Shows the rebuilt frame, then empties the redraw set, since the cache now
					// includes every child.
					canvas.drawBitmap(cacheBitmap, 0, 0, null);
					cachedViews.clear();
					cacheValid = true;
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (layoutMode == 1) {
			return super.dispatchTouchEvent(ev);
		}
		final int action = ev.getAction();
		// Coordinates are taken relative to the view centre, which is also the centre of the
		// circle.
		final float relativeX = ev.getX() - getWidth() / 2f;
		final float relativeY = ev.getY() - getHeight() / 2f;
		if (action == MotionEvent.ACTION_DOWN) {
			// A new press first cancels the previous gesture in the old child, using a copy
			// shifted into that child's coordinates.
			if (touchedChild != null) {
				MotionEvent cancelEvent = MotionEvent.obtain(ev);
				cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
				cancelEvent.offsetLocation(-touchedChild.getLeft(),
						-touchedChild.getTop());
				touchedChild.dispatchTouchEvent(cancelEvent);
				cancelEvent.recycle();
				touchedChild = null;
			}
			float distance = (float) Math.sqrt(relativeX * relativeX
					+ relativeY * relativeY);
			// Presses inside the hole or beyond half the width or height return false, so this
			// layout does not take the gesture.
			if (distance < innerRadius || distance > getWidth() / 2f
					|| distance > getHeight() / 2f) {
				return false;
			}
			// atan2 returns -180 to 180. Negative results are shifted by sweepAngle, so -90
			// becomes 270 when the sweep is 360.
			float angle = (float) Math.toDegrees(Math.atan2(relativeY,
					relativeX));
			if (angle < 0f) {
				angle += sweepAngle;
			}
			int count = getChildCount();
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				CircleLayoutParams childLp = getCircleParams(child);
				// Sector bounds are reduced into the sweep range. With a 45° offset and four
				// children, the last sector 315–405 becomes 315–45. A press at 10° is then tested
				// as 370 against 315–405 and matches.
				float startAngle = childLp.startAngle % sweepAngle;
				float endAngle = childLp.endAngle % sweepAngle;
				// sectors that wrap past the sweep end are checked against the shifted angle
				float childAngle = angle;
				if (startAngle > endAngle) {
					if (angle < startAngle && angle < endAngle) {
						childAngle = angle + sweepAngle;
					}
					endAngle += sweepAngle;
				}
				if (startAngle <= childAngle && endAngle >= childAngle) {
					// This shifts ev itself into the child's coordinates before the child sees it.
					ev.offsetLocation(-child.getLeft(), -child.getTop());
					if (child.dispatchTouchEvent(ev)) {
						touchedChild = child;
						return true;
					} else {
						// No child took the press, so the layout handles it itself with the
						// location reset to 0,0.
						ev.setLocation(0, 0);
						return onTouchEvent(ev);
					}
				}
			}
		} else if (touchedChild != null) {
			// Later events of the gesture go only to the touched child, and the link ends on
			// ACTION_UP or ACTION_CANCEL.
			ev.offsetLocation(-touchedChild.getLeft(), -touchedChild.getTop());
			touchedChild.dispatchTouchEvent(ev);
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_CANCEL) {
				touchedChild = null;
			}
		}
		// Non-press events with no touched child, and presses that match no sector, reach the
		// layout's own onTouchEvent.
		return onTouchEvent(ev);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return createDefaultLayoutParams();
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return convertLayoutParams(p);
	}

	public float getAngleOffset() {
		return angleOffset;
	}

	public Drawable getInnerCircle() {
		return innerCircle;
	}

	public int getInnerRadius() {
		return innerRadius;
	}

	@Override
	public int getLayoutMode() {
		return layoutMode;
	}

	/**
	 * Half of the smaller side minus innerRadius, e.g. 400x600 with an inner radius of 80 gives
	 * 160. It uses the same formula as the child distance in onLayout.
	 */
	public int getRadius() {
		int width = getWidth(), height = getHeight(), size = (width > height ? height
				: width) - innerRadius;
		return (int) (size / 2f);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		float totalWeight = 0f;
		for (int i = 0; i < childCount; i++) {
			totalWeight += getCircleParams(getChildAt(i)).weight;
		}

		int layoutWidth = getWidth(), layoutHeight = getHeight(), circleSize = layoutWidth > layoutHeight ? layoutHeight
				: layoutWidth;
		// Children are centred halfway across the ring between the hole and the edge.
		float childDistanceToCircleCenter = (circleSize - innerRadius) / 2f;
		circleBounds.set(layoutWidth / 2 - circleSize / 2f, layoutHeight / 2
				- circleSize / 2f, layoutWidth / 2 + circleSize / 2f,
				layoutHeight / 2 + circleSize / 2f);
		float proportionalStartAngle = angleOffset;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			CircleLayoutParams childLp = getCircleParams(child);
			// Weights 1, 1 and 2 with a 360° sweep give sectors of 90, 90 and 180. From a 90°
			// offset these span 90–180, 180–270 and 270–450, with middles at 135, 225 and 360.
			float sweep = sweepAngle / totalWeight * childLp.weight;
			float midAngle = proportionalStartAngle + (sweep / 2);

			float childLeft = 0, childTop = 0, childRight = 0, childBottom = 0;
			// A single child is centred in the layout, and MATCH_PARENT makes it fill that
			// dimension in both branches.
			if (childCount > 1) {
				int childCenterX = (int) (childDistanceToCircleCenter * Math
						.cos(Math.toRadians(midAngle))) + layoutWidth / 2;
				int childCenterY = (int) (childDistanceToCircleCenter * Math
						.sin(Math.toRadians(midAngle))) + layoutHeight / 2;
				int halfMeasuredWidth = child.getMeasuredWidth() / 2;
				int halfMeasuredHeight = child.getMeasuredHeight() / 2;
				childLeft = childLp.width != MATCH_PARENT ? childCenterX
						- halfMeasuredWidth : 0;
				childTop = childLp.height != MATCH_PARENT ? childCenterY
						- halfMeasuredHeight : 0;
				childRight = childLp.width != MATCH_PARENT ? childCenterX
						+ halfMeasuredWidth : layoutWidth;
				childBottom = childLp.height != MATCH_PARENT ? childCenterY
						+ halfMeasuredHeight : layoutHeight;
			} else {
				childLeft = childLp.width != MATCH_PARENT ? layoutWidth / 2
						- child.getMeasuredWidth() / 2 : 0;
				childTop = childLp.height != MATCH_PARENT ? layoutHeight / 2
						- child.getMeasuredHeight() / 2 : 0;
				childRight = childLp.width != MATCH_PARENT ? layoutWidth / 2
						+ child.getMeasuredWidth() / 2 : layoutWidth;
				childBottom = childLp.height != MATCH_PARENT ? layoutHeight / 2
						+ child.getMeasuredHeight() / 2 : layoutHeight;
			}
			// Must run before the child is laid out and the angles are overwritten below, because it
			// compares against the previous pass.
			if ((childLeft != child.getLeft()) || (childTop != child.getTop())
					|| (childRight != child.getRight())
					|| (childBottom != child.getBottom())
					|| (childLp.startAngle != proportionalStartAngle)
					|| (childLp.endAngle != proportionalStartAngle + sweep)) {
				cacheValid = false;
			}
			child.layout((int) childLeft, (int) childTop, (int) childRight,
					(int) childBottom);
			childLp.startAngle = proportionalStartAngle;
			proportionalStartAngle += sweep;
			childLp.endAngle = proportionalStartAngle;
		}
		// Requests a redraw so the new angles and positions are drawn.
		invalidate();
	}

	/**
	 * Measures at the size of the largest child that is not GONE, raised to the suggested minimum
	 * and then resolved against the parent's specs.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = 0;
		int maxHeight = 0;
		for (int i = 0, count = getChildCount(); i < count; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
				maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
				maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
			}
		}
		maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
		maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
		int measuredWidth = resolveSize(maxWidth, widthMeasureSpec);
		int measuredHeight = resolveSize(maxHeight, heightMeasureSpec);
		setMeasuredDimension(measuredWidth, measuredHeight);

		if (maskBitmap != null
				&& (maskBitmap.getWidth() != measuredWidth || maskBitmap
						.getHeight() != measuredHeight)) {
			// All three are recycled and nulled together, so the block below recreates every
			// bitmap and its canvas. The new cache is empty, so it is marked invalid.
			sectorBitmap.recycle();
			maskBitmap.recycle();
			cacheBitmap.recycle();
			sectorBitmap = maskBitmap = cacheBitmap = null;
			cacheValid = false;
		}
		// Allocated only after measuring, because dispatchDraw needs bitmaps of the final view
		// size.
		if (maskBitmap == null) {
			maskBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
					Bitmap.Config.ARGB_8888);
			sectorBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
					Bitmap.Config.ARGB_8888);
			cacheBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight,
					Bitmap.Config.ARGB_8888);
			maskCanvas = new Canvas(maskBitmap);
			sectorCanvas = new Canvas(sectorBitmap);
			cacheCanvas = new Canvas(cacheBitmap);
		}
	}

	/**
	 * The new offset takes effect in onLayout, which recomputes every angle and marks the cache
	 * stale when any of them change.
	 */
	public void setAngleOffset(float angleOffset) {
		this.angleOffset = angleOffset;
		requestLayout();
		invalidate();
	}

	public void setInnerCircle(int resId) {
		innerCircle = getContext().getResources().getDrawable(resId);
		requestLayout();
		invalidate();
	}

	public void setInnerCircle(Drawable innerCircle) {
		this.innerCircle = innerCircle;
		requestLayout();
		invalidate();
	}

	/**
	 * Wrapping the colour in a ColorDrawable makes drawInnerCircle fill a circle with it.
	 */
	public void setInnerCircleColor(int innerCircleColor) {
		innerCircle = new ColorDrawable(innerCircleColor);
		requestLayout();
		invalidate();
	}

	public void setInnerRadius(int innerRadius) {
		this.innerRadius = innerRadius;
		requestLayout();
		invalidate();
	}

	/**
	 * This overrides ViewGroup's own layout-mode setter, and getLayoutMode above returns the same
	 * field. A value of 1 selects plain drawing.
	 */
	@Override
	public void setLayoutMode(final int layoutMode) {
		this.layoutMode = layoutMode;
		requestLayout();
		invalidate();
	}

}
