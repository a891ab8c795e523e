/*
 * Scrolls a RecyclerView that must use a LinearLayoutManager toward an adapter position, measuring
 * the distance from the middle of the visible range.
 */
package cc.fenvatec.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollHelper {
    public static void scrollToCenter(RecyclerView recyclerView, int position) {
        int center = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) / 2;
        int offset = position - center;
        int absOffset = offset < 0 ? -offset : offset;
        // A target farther from the center than the count of attached children lies off screen, so
        // the list jumps to it directly.
        if (absOffset >= recyclerView.getChildCount()) {
            recyclerView.scrollToPosition(position);
        } else {
            if (position < center) {
                // Visible 10 to 16 gives center 13; position 15 gives offset 2, so the child at
                // index 2 sets the scroll distance.
                recyclerView.scrollBy(0, -recyclerView.getChildAt(absOffset).getTop());
            } else {
                recyclerView.scrollBy(0, recyclerView.getChildAt(absOffset).getTop());
            }
        }
    }
}
