// Stand-in for futuremind's recyclerview-fastscroll, which no
// registry here serves: a handle beside a RecyclerView that follows its scroll position and, when
// dragged, scrolls the list there, with a bubble showing the adapter's section title. Only what the
// app and the country code picker call: setRecyclerView, setBubbleColor, setHandleColor,
// setBubbleTextAppearance.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class FastScroller extends LinearLayout {
    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (!dragging) {
                placeHandle(scrollProportion());
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        int padding = dp(8);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setMinWidth(dp(40));
        bubble.setVisibility(INVISIBLE);
        handle = new View(context);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(handle, new LayoutParams(dp(6), dp(48)));
        setBubbleColor(Color.GRAY);
        setHandleColor(Color.DKGRAY);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setBubbleColor(int color) {
        bubble.setBackground(rounded(color, dp(20)));
    }

    public void setHandleColor(int color) {
        handle.setBackground(rounded(color, dp(3)));
    }

    public void setBubbleTextAppearance(int textAppearanceResId) {
        TextViewCompat.setTextAppearance(bubble, textAppearanceResId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the handle's column starts a drag; the space of the hidden bubble lets
                // touches through to the list.
                if (recyclerView == null || event.getX() < handle.getLeft() - dp(16)) {
                    return false;
                }
                dragging = true;
                bubble.setVisibility(VISIBLE);
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollTo(event.getY());
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    bubble.setVisibility(INVISIBLE);
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        float proportion = getHeight() == 0 ? 0f : Math.max(0f, Math.min(1f, y / getHeight()));
        placeHandle(proportion);
        if (count == 0) {
            return;
        }
        int position = Math.min(count - 1, (int) (proportion * count));
        recyclerView.scrollToPosition(position);
        if (adapter instanceof SectionTitleProvider) {
            bubble.setText(((SectionTitleProvider) adapter).getSectionTitle(position));
        }
    }

    private float scrollProportion() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0f : (float) recyclerView.computeVerticalScrollOffset() / range;
    }

    private void placeHandle(float proportion) {
        float top = proportion * Math.max(0, getHeight() - handle.getHeight());
        handle.setY(top);
        bubble.setY(Math.max(0f, top + (handle.getHeight() - bubble.getHeight()) / 2f));
    }

    private GradientDrawable rounded(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
