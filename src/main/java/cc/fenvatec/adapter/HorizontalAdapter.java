/*
 * Fills the shared horizontal row with VideoInfo items: HorizontalRowAdapter asks itemAdapter for
 * the inner list adapter and calls clickItem with the tapped entry, which is forwarded to the
 * registered callback.
 */
package cc.fenvatec.adapter;

import android.content.Context;

import cc.fenvatec.bean.response.VideoInfo;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Horizontal row of videos (ItemHorizontalListViewAdapter); a tap hands the video to the callback.
 */
public class HorizontalAdapter extends HorizontalRowAdapter<VideoInfo> {

    /**
     * Null until setHorizontalListCallback runs; taps before that are dropped.
     */
    private HorizontalListCallback horizontalListCallback;

    public HorizontalAdapter(Context context, LayoutHelper layoutHelper, List<VideoInfo> videoList) {
        super(context, layoutHelper, videoList);
    }

    @Override
    protected BaseQuickAdapter itemAdapter(List<VideoInfo> videoList) {
        return new ItemHorizontalListViewAdapter(videoList);
    }

    @Override
    protected void clickItem(VideoInfo videoInfo) {
        if (horizontalListCallback != null) {
            horizontalListCallback.clickHorizontalItem(videoInfo);
        }
    }

    public void setHorizontalListCallback(HorizontalListCallback horizontalListCallback) {
        this.horizontalListCallback = horizontalListCallback;
    }

    public interface HorizontalListCallback {
        void clickHorizontalItem(VideoInfo videoInfo);
    }
}
