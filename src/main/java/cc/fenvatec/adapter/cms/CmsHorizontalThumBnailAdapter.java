/*
 * Same row, click path and callback as CmsHorizontalAdapter; only the inner adapter differs,
 * through the itemAdapter override.
 */
package cc.fenvatec.adapter.cms;

import android.content.Context;

import cc.fenvatec.bean.cms.VodBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * CmsHorizontalAdapter's row with wide thumbnails (CmsItemHorizonTalthumBnailListViewAdapter).
 */
public class CmsHorizontalThumBnailAdapter extends CmsHorizontalAdapter {

    public CmsHorizontalThumBnailAdapter(Context context, LayoutHelper layoutHelper, List<VodBean> vodList) {
        super(context, layoutHelper, vodList);
    }

    @Override
    protected BaseQuickAdapter itemAdapter(List<VodBean> vodList) {
        return new CmsItemHorizonTalthumBnailListViewAdapter(vodList);
    }

    /**
     * Declares no methods: any ThumbnailListCallback is a HorizontalListCallback and is set
     * through setHorizontalListCallback.
     */
    public interface ThumbnailListCallback extends HorizontalListCallback {
    }
}
