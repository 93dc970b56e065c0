/*
 * Draws a divider after each visible child of a RecyclerView: below it when the orientation is
 * vertical, to its right otherwise. The constructor picks the drawable once, either from a
 * resource id or from the theme's listDivider attribute. getItemOffsets reserves a gap after every
 * item equal to the drawable's intrinsic height or width, and onDraw paints the drawable into that
 * gap. When no drawable was found, both methods return at once, so items get no gap and nothing is
 * drawn.
 */
package plugin.order.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线: a divider after each row (vertical) or each column (horizontal).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Any value other than LinearLayoutManager.VERTICAL is handled as horizontal by both methods.
     */
    private final int orientation;
    /**
     * Null when drawableId is 0 and the theme defines no listDivider, since TypedArray.getDrawable
     * then gives null.
     */
    private final Drawable divider;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param drawableId  the divider drawable; 0 takes the theme's list divider
     */
    public DividerItemDecoration(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        if (drawableId != 0) {
            divider = context.getResources().getDrawable(drawableId);
        } else {
            // The array holds only the listDivider attribute, resolved against the context's
            // theme, so the drawable is read at index 0.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            // The TypedArray is recycled once it has been read; the drawable taken from it stays
            // valid.
            a.recycle();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom inset is set, so every item gets the gap, the last one included; a
            // 2px-high divider adds 2px below each row.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts just past the child's bottom margin, where the gap reserved
                // in getItemOffsets begins. It spans the parent's width minus its left and right
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            // onDraw paints before the children are drawn, so the dividers sit beneath the item
            // views.
            divider.draw(c);
        }
    }
}
