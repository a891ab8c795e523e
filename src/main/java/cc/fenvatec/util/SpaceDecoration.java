/*
 * Sets RecyclerView item offsets so every item has bottom spacing and a left gap, except the first
 * item in each group of itemNum.
 */
package cc.fenvatec.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecoration extends RecyclerView.ItemDecoration{
    private int itemSpace ;
    private int itemNum;
    public  SpaceDecoration(int itemSpace,int itemNum){
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //每个图片的底部偏移
        outRect.bottom = itemSpace ;
        // With itemNum 3, positions 0, 3 and 6 get no left gap; itemNum must be nonzero or the
        // modulo throws ArithmeticException.
        if (parent.getChildLayoutPosition(view) % this.itemNum == 0) {
            outRect.left = 0;
        }
        else {
            outRect.left = itemSpace ;
        }
    }

    public  SpaceDecoration(int itemSpace,int itemNum,boolean flag){
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }
}
