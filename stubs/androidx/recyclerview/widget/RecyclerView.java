// Stand-in for androidx.recyclerview.widget.RecyclerView: a ViewGroup whose LayoutManager reports its size, padding, children and their decorated bounds (no item decorations here).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public LayoutManager layout;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (layout != null) {
            layout.n = getMeasuredWidth();
            layout.o = getMeasuredHeight();
        }
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    // children stacked from the top, as a vertical list
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static class LayoutManager {
        public RecyclerView recyclerView;
        // mWidth
        public int n;
        // mHeight
        public int o;

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public View w(int index) {
            return getChildAt(index);
        }

        public int getPaddingLeft() {
            return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        // getPaddingTop
        public int P() {
            return recyclerView == null ? 0 : recyclerView.getPaddingTop();
        }

        // getPaddingBottom
        public int M() {
            return recyclerView == null ? 0 : recyclerView.getPaddingBottom();
        }

        public int getDecoratedLeft(View child) {
            return child.getLeft();
        }

        public int getDecoratedRight(View child) {
            return child.getRight();
        }

        // getDecoratedTop
        public int G(View child) {
            return child.getTop();
        }

        // getDecoratedBottom
        public int A(View child) {
            return child.getBottom();
        }
    }
}
