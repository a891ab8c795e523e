/*
 * Lists CmsDetailInfo.Url entries as item_video_down_pop rows, showing each entry's name inside a
 * root layout that is forced visible.
 */
package cc.fenvatec.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cc.fenvatec.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PopDownAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder> {

    public PopDownAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(R.layout.item_video_down_pop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.Url item) {

        RelativeLayout reRoot = helper.getView(R.id.re_root);
        // Setting VISIBLE on every bind means a reused holder never stays hidden from an earlier
        // state.
        reRoot.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_quantity, item.getName());
    }
}
