// Stand-in for androidx.recyclerview.widget.RecyclerView: the layout params and the LayoutManager (its size, its view's padding and children and their decorated bounds, no item decorations) that the app's bounds helpers read; no screen of the app shows a RecyclerView.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class RecyclerView {
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static class LayoutManager {
        // mRecyclerView: the view it lays out
        public ViewGroup recyclerView;
        // mWidth
        public int n;
        // mHeight
        public int o;

        public View getChildAt(int index) {
            return recyclerView.getChildAt(index);
        }

        public View w(int index) {
            return getChildAt(index);
        }

        public int getPaddingLeft() {
            return recyclerView.getPaddingLeft();
        }

        public int getPaddingRight() {
            return recyclerView.getPaddingRight();
        }

        // getPaddingTop
        public int P() {
            return recyclerView.getPaddingTop();
        }

        // getPaddingBottom
        public int M() {
            return recyclerView.getPaddingBottom();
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
