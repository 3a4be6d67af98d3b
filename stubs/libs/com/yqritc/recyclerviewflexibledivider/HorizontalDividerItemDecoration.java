// A small working replacement for the yqritc recyclerview-flexibledivider library, written for
// this project.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given colour and size below every item of a vertical list but the last, across the
 * list's width inside its padding. The size is fixed or comes from a SizeProvider per position.
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private static final int DEFAULT_SIZE = 2;

    private final Paint paint = new Paint();
    private final int size;
    private final SizeProvider sizeProvider;

    private HorizontalDividerItemDecoration(Builder builder) {
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorResId));
        size = builder.size;
        sizeProvider = builder.sizeProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hasDivider(position, state) ? sizeAt(position, parent) : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasDivider(position, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + sizeAt(position, parent), paint);
        }
    }

    private static boolean hasDivider(int position, RecyclerView.State state) {
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    private int sizeAt(int position, RecyclerView parent) {
        return sizeProvider != null ? sizeProvider.dividerSize(position, parent) : size;
    }

    public static class Builder {
        private final Context context;
        /**
         * The default is a darker_gray paint. The library, when no colour is set, draws the
         * theme's listDivider drawable instead.
         */
        private int colorResId = android.R.color.darker_gray;
        private int size = DEFAULT_SIZE;
        private SizeProvider sizeProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        /** The thickness in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeProvider(SizeProvider sizeProvider) {
            this.sizeProvider = sizeProvider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
