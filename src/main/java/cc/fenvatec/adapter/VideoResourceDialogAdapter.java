/*
 * Lists VideoUrl entries by their tile text and puts tv_num into the selected state for the entry
 * whose isSelected flag is set.
 */
package cc.fenvatec.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoUrl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VideoResourceDialogAdapter extends BaseQuickAdapter<VideoUrl, BaseViewHolder> {
    public VideoResourceDialogAdapter(@Nullable List<VideoUrl> data) {
        super(R.layout.item_video_resouce_dialog_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoUrl item) {
        TextView textView = helper.getView(R.id.tv_num);
        // Both branches set the state explicitly because a recycled row would otherwise keep the
        // selected state of the item it showed before.
        if (item.isSelected) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        helper.setText(R.id.tv_num, item.tile);
    }

}
