/*
 * Arranges child views left to right and wraps to a new row when the next child would not fit in
 * the measured width, then draws divider lines above and below each row and between neighbouring
 * children. onMeasure splits the visible children into rows and fills the parallel lists of row
 * views, row heights and row widths. onLayout reads those lists, applies the gravity offsets,
 * places each child and records where the vertical dividers go. onDraw reads the row heights and
 * those divider positions, so a measure pass must come before layout and layout before drawing.
 * Clicks on a child report the index of its row.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.guardian.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 超出换行布局
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class FlowLineLayout extends ViewGroup {
    public static final int DEFAULT_DIVIDER_COLOR = Color.parseColor("#77d3d3d3"); // 默认间隔线颜色
    public static final String TAG = "MOGUJUN";
    /**
     * Raw pixel fallback of 64 for the vertical spacing, passed as the default to getDimension.
     */
    public static final int DEFAULT_SPACING = 0x40;
    public static final int DEFAULT_DIVIDER_WIDTH = 3; // 默认间隔线宽度

    /**
     * setGravity compares new values against this, and fills in any missing axis with the same
     * START/LEFT and TOP parts.
     */
    private int mGravity = (isIcs() ? Gravity.START : Gravity.LEFT) | Gravity.TOP;

    private int mHorizontalSpacing; // 水平间距
    private int mVerticalSpacing; // 垂直间距

    private Paint mDividerPaint = new Paint(); // 间隔线
    private int mDividerWidth; // 间隔线宽度
    private int mDividerColor; // 间隔线颜色

    //每一行中竖直间隔线对应的子view宽度
    private final List<List<Integer>> verticalLine = new ArrayList<>();
    //存储每一行有哪些view
    private final List<List<View>> mLines = new ArrayList<>();
    /**
     * Per row, the tallest child height including its vertical margins; filled by onMeasure in the
     * same order as mLines.
     */
    private final List<Integer> mLineHeights = new ArrayList<>();
    /**
     * Per row, left plus right padding plus each child's width, margins and one trailing
     * horizontal spacing.
     */
    private final List<Integer> mLineWidths = new ArrayList<>();
    /**
     * Per row, the x where its first child starts; recomputed on every layout from mLineWidths and
     * the horizontal gravity.
     */
    private final List<Integer> mLineMargins = new ArrayList<>();

    /**
     * Added to the top of the first row by both onLayout and drawDividerLine, so dividers follow
     * the children when gravity shifts them down.
     */
    private int mVerticalGravityMargin; // 垂直重力间隔
    /**
     * Total content height from processChildHeights; onMeasure reports it as the wanted height and
     * vertical gravity uses it.
     */
    private int mChildHeights; // 子元素高度

    private OnItemClickListener mListener;//点击事件监听

    public FlowLineLayout(Context context) {
        this(context, null);
    }

    public FlowLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLineLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FlowLineLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 利用画的方法来画线
     *
     * @param canvas
     */
    private void drawDividerLine(Canvas canvas) {
        // Starts from the same y as curY in onLayout, so each divider row matches the row of
        // children placed there.
        int top = getPaddingTop() + mVerticalSpacing + mVerticalGravityMargin;

        int size = mLines.size();
        for (int i = 0; i < size; i++) {
            int lineHeight = mLineHeights.get(i).intValue();

            //画中间竖着的线
            List<Integer> integerList = verticalLine.get(i);
            // The x values come from onLayout, so this loop draws nothing for a row until a layout
            // pass has filled verticalLine.
            for (int j = 0; j < integerList.size(); j++) {
                // The x value is the stored right edge of the child, margin included, plus half a
                // spacing and 10, so each divider sits in the gap after its child.
                canvas.drawLine(integerList.get(j).intValue() + mHorizontalSpacing / 2 + 10, top + 10, integerList.get(j) + mHorizontalSpacing / 2 + 10, top + lineHeight, mDividerPaint);
                Log.e("drawDividerLine", integerList.get(j) + "");
            }

            //画上面的线
            canvas.drawLine(getPaddingLeft(), top - 10, getWidth() - getPaddingRight(), top - 10, mDividerPaint);
            //画下面的线
            canvas.drawLine(getPaddingLeft(), top + lineHeight + 10, getWidth() - getPaddingRight(), top + lineHeight + 10, mDividerPaint);

            // Moves down by the row height plus one vertical spacing, matching how onLayout
            // advances curY.
            top = top + lineHeight + mVerticalSpacing;
        }
    }

    private int getChildHeights() {
        return mChildHeights;
    }

    /**
     * 初始化参数
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes come from the FlowLayout styleable; the array is recycled in the finally
        // block even if reading fails.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout,
                defStyleAttr, defStyleRes);
        try {
            // Horizontal spacing falls back to 30 px; getDimension returns a float, which the cast
            // truncates.
            mHorizontalSpacing = (int) a.getDimension(
                    R.styleable.FlowLayout_horizontal_spacing, 30);
            mVerticalSpacing = (int) a.getDimension(
                    R.styleable.FlowLayout_vertical_spacing, DEFAULT_SPACING);
            mDividerWidth = (int) a.getDimension(
                    R.styleable.FlowLayout_divider_width, DEFAULT_DIVIDER_WIDTH);
            mDividerColor = a.getColor(
                    R.styleable.FlowLayout_divider_color, DEFAULT_DIVIDER_COLOR);

            // The -1 default, and any value of 0 or less, keeps the gravity from the field
            // initializer.
            int gravity = a.getInt(R.styleable.FlowLayout_android_gravity, -1);
            if (gravity > 0) {
                setGravity(gravity);
            }

            // Runs after the colour and width are read, because the paint copies both.
            initPaint();
        } finally {
            a.recycle();
        }

        // ViewGroups skip onDraw by default; without this call the dividers would never be drawn.
        setWillNotDraw(false);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mDividerPaint.setColor(mDividerColor);
        mDividerPaint.setAntiAlias(true);
        mDividerPaint.setDither(true);
        mDividerPaint.setStrokeWidth(mDividerWidth);
    }

    private static boolean isIcs() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    private void printLineHeights() {
        for (int i = 0; i < mLineHeights.size(); i++) {
            Log.i(TAG, String.format("line %d height : %d", i, mLineHeights.get(i).intValue()));
        }
    }

    /**
     * 处理子view高
     */
    private void processChildHeights() {
        // Counts one vertical spacing above the first row and one after every row, plus both
        // paddings: rows of 40 and 50 with spacing 64 and no padding give 64 + 104 + 114 = 282.
        int total = getPaddingTop() + getPaddingBottom() + mVerticalSpacing;
        for (int height : mLineHeights) {
            total += height + mVerticalSpacing;
        }
        mChildHeights = total;
    }

    /**
     * 处理横向位置
     */
    private void processHorizontalGravityMargins() {
        // Cleared first so the list holds exactly one entry per row, indexed the same as
        // mLineWidths.
        mLineMargins.clear();
        float factor = 0;
        // The mask also reduces START to LEFT and END to RIGHT, so relative values land on the
        // same cases; any other value keeps factor 0.
        switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                factor = 0.0f;
                break;
            case Gravity.CENTER_HORIZONTAL:
                factor = 0.5f;
                break;
            case Gravity.RIGHT:
                factor = 1.0f;
                break;
        }

        int c = mLineWidths.size();
        for (int i = 0; i < c; i++) {
            int lineWidth = mLineWidths.get(i).intValue();
            // logic, lineMargin = lessSpace * factor
            int lineMargin = (int) ((getWidth() - lineWidth) * factor);
            mLineMargins.add(Integer.valueOf(lineMargin + getPaddingLeft()));
        }
    }

    /**
     * 处理纵向位置
     */
    private void processVerticalGravityMargin() {
        final int childHeights = getChildHeights();
        int margin = 0;
        switch (mGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                margin = 0;
                break;
            case Gravity.CENTER_VERTICAL:
                // Clamped at 0 so content taller than the view starts at the top rather than above
                // it; a height of 400 and content of 282 gives 59.
                margin = Math.max((getHeight() - childHeights) / 2, 0);
                break;
            case Gravity.BOTTOM:
                margin = Math.max(getHeight() - childHeights, 0);
                break;
        }
        mVerticalGravityMargin = margin;
    }

    /**
     * 重新测量子view
     *
     * @param widthMeasureSpec
     */
    private void remeasureChild(int widthMeasureSpec) {
        // Second pass: only children with MATCH_PARENT height are measured again, at exactly their
        // row height minus their vertical margins, so they fill the row the first pass found.
        int c = mLines.size();
        for (int i = 0; i < c; i++) {
            int lineHeight = mLineHeights.get(i);
            List<View> lineViews = mLines.get(i);
            int subC = lineViews.size();
            for (int j = 0; j < subC; j++) {
                View child = lineViews.get(j);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT
                        && child.getVisibility() != View.GONE) {
                    child.measure(
                            ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                                    getPaddingLeft() + getPaddingRight() + mHorizontalSpacing +
                                            lp.leftMargin + lp.rightMargin, lp.width),
                            MeasureSpec.makeMeasureSpec(lineHeight - lp.topMargin - lp.bottomMargin,
                                    MeasureSpec.EXACTLY));
                }
            }
        }
    }

    /**
     * Only accepts this layout's own LayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes the framework convert them through generateLayoutParams, so
        // the casts in measure and layout hold.
        return super.checkLayoutParams(p) && p instanceof LayoutParams;
    }

    /**
     * Return a new set of layout parameters with a width of [WRAP_CONTENT],
     * and a height of [WRAP_CONTENT]
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns a set of layout parameters read from the given attributes.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Override to allow type-checking of LayoutParams.
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * MarginLayoutParams input keeps its margins; any other input gets zero margins. Both get
     * gravity -1, which layout treats as top.
     */
    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // 重载这个方法，用来支持type-checking of LayoutParams; margins are kept
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public int getGravity() {
        return mGravity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A divider width of 0 turns off all divider drawing.
        if (mDividerWidth != 0) {
            drawDividerLine(canvas);
        }
    }

    /**
     * 布局
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.e("ui", "onLayout");

        // Cleared here because every row appends a fresh list below; without clearing, rows would
        // pile up across layouts.
        verticalLine.clear();

        // 处理横向位置
        processHorizontalGravityMargins();
        // 处理纵向位置
        processVerticalGravityMargin();

        int c = mLines.size();
        // Must match the start y in drawDividerLine and the spacing counted in
        // processChildHeights.
        int curY = getPaddingTop() + mVerticalSpacing + mVerticalGravityMargin;
        for (int i = 0; i < c; i++) {
            List<Integer> dividerXs = new ArrayList<>();
            int lineHeight = mLineHeights.get(i);

            // Copied to a final local so the click listener captures this row's index.
            final int linePosition = i;
            List<View> lineViews = mLines.get(i);
            int curX = mLineMargins.get(i);
            int subC = lineViews.size();
            for (int j = 0; j < subC; j++) {
                View child = lineViews.get(j);

                //设置子view的点击事件
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.OnItemClick(view, linePosition);
                        }
                    }
                });

                if (child.getVisibility() == View.GONE) continue;

                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int width = child.getMeasuredWidth();
                int height = child.getMeasuredHeight();

                //每行最后一个子view后面不画竖线
                if (subC != 1 && j < subC - 1) {
                    dividerXs.add(curX + lp.leftMargin + width + lp.rightMargin);
                }

                int topOffset = 0;
                // isVertical is false for the -1 default, so such children keep offset 0; the
                // switch matches exact values, so a combined value such as TOP|LEFT also gets 0.
                if (Gravity.isVertical(lp.gravity)) {
                    switch (lp.gravity) {
                        case Gravity.TOP:
                            topOffset = 0;
                            break;
                        case Gravity.CENTER_VERTICAL:
                        case Gravity.CENTER:
                            // With row height 60, child height 40 and no margins the child starts
                            // 10 px below the row top.
                            topOffset = (lineHeight - height - lp.topMargin - lp.bottomMargin) / 2;
                            break;
                        case Gravity.BOTTOM:
                            topOffset = lineHeight - height - lp.topMargin - lp.bottomMargin;
                            break;
                    }
                }

                int leftMargin = curX + lp.leftMargin;
                int topMargin = curY + lp.topMargin + topOffset;

                // layout child
                child.layout(leftMargin, topMargin, leftMargin + width, topMargin + height);
                Log.i(TAG, String.format("child (%d,%d) position: (%d,%d,%d,%d)", i, j, child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));

                // Advances by the full margin box plus spacing, the same amount onMeasure added to
                // the row width.
                curX += lp.leftMargin + width + lp.rightMargin + mHorizontalSpacing;
            }
            curY += lineHeight + mVerticalSpacing;

            // Added even for rows with no dividers, keeping the list index aligned with mLines.
            verticalLine.add(dividerXs);
        }
    }

    /**
     * 测量大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Log.e("ui", "onMeasure");

        // All row lists are refilled from scratch; onLayout and onDraw depend on the rows found
        // here.
        mLines.clear();
        mLineHeights.clear();
        mLineWidths.clear();
        verticalLine.clear();

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int lineWidth = 0;
        int lineHeight = 0;

        // 获取FlowLineLayout左右padding值
        lineWidth += getPaddingLeft() + getPaddingRight();

        int cCount = getChildCount();
        List<View> lineViews = new ArrayList<>();
        // 遍历子view
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);

            // 不参与测量
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            // 测量子view
            LayoutParams cLP = (LayoutParams) child.getLayoutParams();
            // No space is reported as used, so each child is measured against the whole parent
            // spec; the cast requires this class's LayoutParams.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            int cWidth = child.getMeasuredWidth() + cLP.leftMargin + cLP.rightMargin;
            int cHeight = child.getMeasuredHeight() + cLP.topMargin + cLP.bottomMargin;

            // 超出换行: not before the line's first child, nor without a width limit
            if (!lineViews.isEmpty() && widthMode != MeasureSpec.UNSPECIFIED
                    && lineWidth + cWidth + mHorizontalSpacing > selfWidth) {
                mLineWidths.add(Integer.valueOf(lineWidth));

                // reset
                lineWidth = cWidth + getPaddingLeft() + getPaddingRight() + mHorizontalSpacing;
                mLineHeights.add(Integer.valueOf(lineHeight));
                mLines.add(lineViews);

                // new line
                lineHeight = cHeight;
                lineViews = new ArrayList<>();

            }
            // 不限制换行
            else {
                lineWidth += cWidth + mHorizontalSpacing;
                lineHeight = Math.max(lineHeight, cHeight);
            }

            lineViews.add(child);
        }
        // The open row is always added after the loop, so with no visible children there is one
        // empty row of height 0 and the max below has an element.
        mLineHeights.add(Integer.valueOf(lineHeight));
        mLineWidths.add(Integer.valueOf(lineWidth));
        mLines.add(lineViews);

        int maxWidth = Collections.max(mLineWidths);

        // 处理子元素高
        processChildHeights();
        final int childHeights = getChildHeights();

        // resolveSize takes the spec size under EXACTLY, the smaller of the two under AT_MOST and
        // the computed size under UNSPECIFIED.
        int selfMeasuredWidth = resolveSize(maxWidth, widthMeasureSpec);
        int selfMeasuredHeight = resolveSize(childHeights, heightMeasureSpec);
        setMeasuredDimension(selfMeasuredWidth, selfMeasuredHeight);

        // 第二次测量
        // 处理子View高，此时子View高度相同
        remeasureChild(widthMeasureSpec);
    }

    public void setDividerColor(@ColorInt int color) {
        mDividerColor = color;
        // Only a redraw is needed; colour does not change measure or layout.
        mDividerPaint.setColor(color);

        invalidate();
    }

    public void setDividerWidth(int px) {
        mDividerWidth = px;
        // Width changes only the stroke, so invalidate is enough and layout is left alone.
        mDividerPaint.setStrokeWidth(px);

        invalidate();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setGravity(int gravity) {
        // The check compares the raw argument, before defaults are filled in: passing
        // CENTER_VERTICAL stores CENTER_VERTICAL | START.
        if (mGravity != gravity) {
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= isIcs() ? Gravity.START : Gravity.LEFT;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            mGravity = gravity;
            requestLayout();
        }
    }

    public void setHorizontalSpacing(int px) {
        // Spacing changes where rows wrap, so a full measure and layout is requested.
        mHorizontalSpacing = px;
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setVerticalSpacing(int px) {
        mVerticalSpacing = px;
        requestLayout();
    }

    /**
     * 点击接口，返回line的的角标和用view对象
     */
    public interface OnItemClickListener {
        /**
         * position is the row index of the clicked view, not its index among the children.
         */
        void OnItemClick(View view, int position);
    }

    /**
     * The gravity field is -1 from the XML constructor when the attribute is absent and from both
     * copy constructors, TOP from the two-argument constructor, and whatever the three-argument
     * one is given.
     */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * {@link android.view.Gravity} in vertical direction. Should be
         * a combination of <code>TOP</code>, <code>CENTER_VERTICAL/CENTER</code>
         * and <code>BOTTOM</code>.
         */
        public int gravity = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
            gravity = Gravity.TOP;
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            try {
                // Missing attributes leave -1, which layout treats the same as top alignment.
                gravity = a.getInt(R.styleable.FlowLayout_Layout_layout_vertical_gravity, -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            super(layoutParams);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
