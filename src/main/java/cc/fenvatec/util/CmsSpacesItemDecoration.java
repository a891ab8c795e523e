/*
 * Adds spacing around RecyclerView items: grids get equal gaps between columns and at both edges,
 * other linear lists get the full space on all four sides.
 */
package cc.fenvatec.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CmsSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public CmsSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checked first because GridLayoutManager extends LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
            int i = childAdapterPosition % spanCount;
            // With space 12 and 3 columns, columns 0, 1 and 2 get left/right of 12/4, 8/8 and
            // 4/12, so every inner gap sums to 12 and each outer edge is 12.
            rect.left = this.space - ((i * this.space) / spanCount);
            rect.right = ((i + 1) * this.space) / spanCount;
            // Only the first row gets a top inset; later rows rely on the bottom inset of the row
            // above.
            if (childAdapterPosition < spanCount) {
                rect.top = this.space;
            }
            rect.bottom = this.space;
        } else if (layoutManager instanceof LinearLayoutManager) {
            rect.left = this.space;
            rect.right = this.space;
            rect.top = this.space;
            rect.bottom = this.space;
        }
    }
}
