// Stand-in for StepView (com.baoyachi.stepview.HorizontalStepView). Written from this app's callers.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps side by side, each a dot on a connecting line with its name below. A step's state picks its dot:
 * 1 current ({@link #setStepsViewIndicatorAttentionIcon}), 0 done ({@link #setStepsViewIndicatorCompleteIcon}),
 * -1 not reached ({@link #setStepsViewIndicatorDefaultIcon}). The setters keep the library's names and spelling
 * ("Complected"). Every setter returns this view and redraws it.
 */
public class HorizontalStepView extends LinearLayout {
    private final List<StepBean> steps = new ArrayList<>();
    private int textSizeSp = 12;
    private int reachedLineColor = 0xff4caf50;
    private int unreachedLineColor = 0xffcccccc;
    private int reachedTextColor = 0xff000000;
    private int unreachedTextColor = 0xff999999;
    private Drawable doneIcon;
    private Drawable defaultIcon;
    private Drawable currentIcon;

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The steps. */
    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        this.steps.clear();
        this.steps.addAll(steps);
        return rebuild();
    }

    /** Text size in sp. */
    public HorizontalStepView setTextSize(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return rebuild();
    }

    /** Line colour up to reached steps. */
    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        this.reachedLineColor = color;
        return rebuild();
    }

    /** Line colour to steps not reached. */
    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        this.unreachedLineColor = color;
        return rebuild();
    }

    /** Text colour of reached steps. */
    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        this.reachedTextColor = color;
        return rebuild();
    }

    /** Text colour of steps not reached. */
    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        this.unreachedTextColor = color;
        return rebuild();
    }

    /** Dot of a done step. */
    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        this.doneIcon = icon;
        return rebuild();
    }

    /** Dot of a step not reached. */
    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        this.defaultIcon = icon;
        return rebuild();
    }

    /** Dot of the current step. */
    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        this.currentIcon = icon;
        return rebuild();
    }

    private HorizontalStepView rebuild() {
        removeAllViews();
        Context context = getContext();
        int dot = dp(18);
        int line = Math.max(1, dp(2));
        for (int i = 0; i < steps.size(); i++) {
            StepBean step = steps.get(i);
            boolean reached = step.getState() >= 0;

            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);

            // the row of line halves with the dot over their middle
            FrameLayout track = new FrameLayout(context);
            LinearLayout lines = new LinearLayout(context);
            lines.setOrientation(HORIZONTAL);
            View left = new View(context);
            left.setBackgroundColor(i == 0 ? 0 : (reached ? reachedLineColor : unreachedLineColor));
            View right = new View(context);
            boolean nextReached = i + 1 < steps.size() && steps.get(i + 1).getState() >= 0;
            right.setBackgroundColor(i == steps.size() - 1 ? 0 : (nextReached ? reachedLineColor : unreachedLineColor));
            lines.addView(left, new LayoutParams(0, line, 1));
            lines.addView(right, new LayoutParams(0, line, 1));
            track.addView(lines, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, line,
                    Gravity.CENTER_VERTICAL));
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icon.setImageDrawable(iconFor(step.getState()));
            track.addView(icon, new FrameLayout.LayoutParams(dot, dot, Gravity.CENTER));
            column.addView(track, new LayoutParams(LayoutParams.MATCH_PARENT, dot));

            TextView name = new TextView(context);
            name.setText(step.getName());
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            name.setTextColor(reached ? reachedTextColor : unreachedTextColor);
            LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = dp(6);
            column.addView(name, nameParams);

            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        return this;
    }

    /** A copy of the state's dot (one drawable cannot sit in several views), or null while it is not set. */
    private Drawable iconFor(int state) {
        Drawable icon = state > 0 ? currentIcon : state == 0 ? doneIcon : defaultIcon;
        return icon == null ? null : icon.getConstantState().newDrawable().mutate();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
