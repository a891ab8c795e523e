/*
 * Binds type tags into a BaseQuickAdapter list, showing each tag's name and marking it selected
 * when its ischecked flag is set.
 */
package cc.fenvatec.adapter.cms;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.TypeTagBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoTypeAdapter extends BaseQuickAdapter<TypeTagBean, BaseViewHolder> {
    public VideoTypeAdapter(@Nullable List<TypeTagBean> data) {
        super(R.layout.item_video_type_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeTagBean item) {
        TextView tagname = (TextView) helper.getView(R.id.tv_tg_name);
        // Both branches set the state because item views are reused, so an unchecked tag must
        // clear a selection left by an earlier item.
        if (item.ischecked)
            tagname.setSelected(true);
        else
            tagname.setSelected(false);
        helper.setText(R.id.tv_tg_name, item.name);
    }
}
