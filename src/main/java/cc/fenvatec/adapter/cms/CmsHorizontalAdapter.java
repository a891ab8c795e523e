/*
 * Fills the shared horizontal row with VodBean items: HorizontalRowAdapter asks itemAdapter for
 * the inner list adapter and calls clickItem with the tapped entry, which is forwarded to the
 * registered callback.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;

import cc.fenvatec.adapter.HorizontalRowAdapter;
import cc.fenvatec.bean.cms.VodBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Horizontal row of videos (CmsItemHorizontalListViewAdapter); a tap hands the video to the callback.
 */
public class CmsHorizontalAdapter extends HorizontalRowAdapter<VodBean> {

    /**
     * Null until set, so taps are ignored until then; the thumbnail subclass uses this same field.
     */
    private HorizontalListCallback horizontalListCallback;

    public CmsHorizontalAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> vodList) {
        super(context, layoutHelper, vodList);
    }

    @Override
    protected BaseQuickAdapter itemAdapter(List<VodBean> vodList) {
        return new CmsItemHorizontalListViewAdapter(vodList);
    }

    @Override
    protected void clickItem(VodBean vodBean) {
        if (horizontalListCallback != null) {
            horizontalListCallback.onItemClick(vodBean);
        }
    }

    public void setHorizontalListCallback(HorizontalListCallback horizontalListCallback) {
        this.horizontalListCallback = horizontalListCallback;
    }

    public interface HorizontalListCallback {
        void onItemClick(VodBean vodBean);
    }
}
