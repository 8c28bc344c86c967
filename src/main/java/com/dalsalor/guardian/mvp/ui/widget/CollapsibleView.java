package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown collapsed to {@link #COLLAPSED_LINES} lines with a toggle "展开" / "收起" under it (the game
 * description). The toggle only shows when the text is longer than that.
 */
public class CollapsibleView extends LinearLayout {
    private static final int COLLAPSED_LINES = 3;

    private final TextView content;
    private final TextView toggle;
    private boolean collapsed = true;
    /** Set by setText: the next measure pass finds out whether the toggle is needed. */
    private boolean relayout;

    /**
     * The XML constructor is the only one; both children are created here.
     */
    public CollapsibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setLineSpacing(0, 1.2f);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        toggle = new TextView(context);
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        toggle.setTextColor(Color.parseColor("#3F8CE8"));
        toggle.setGravity(Gravity.END);
        // The top padding is 8 pixels, not dp, so the gap shrinks on denser screens.
        toggle.setPadding(0, 8, 0, 0);
        toggle.setText("展开");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the line limit changes. setMaxLines requests a layout itself, and relayout
                // stays false, so the toggle stays visible.
                collapsed = !collapsed;
                content.setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
                toggle.setText(collapsed ? "展开" : "收起");
            }
        });
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows text, collapsed again. */
    public void setText(CharSequence text) {
        collapsed = true;
        relayout = true;
        toggle.setText("展开");
        content.setText(text);
        requestLayout();
    }

    public CharSequence getText() {
        return content.getText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The toggle's need is checked only after setText. Other passes keep the visibility last
        // decided.
        if (!relayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measure the whole text first to learn its line count.
        toggle.setVisibility(GONE);
        // For example, a 5-line text shows the toggle and is cut to 3 lines; a 3-line text returns
        // with the toggle gone.
        content.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The line count is only valid after the measure above.
        if (content.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        toggle.setVisibility(VISIBLE);
        if (collapsed) {
            content.setMaxLines(COLLAPSED_LINES);
        }
        // Measured again because the toggle's visibility and the line limit both changed sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
