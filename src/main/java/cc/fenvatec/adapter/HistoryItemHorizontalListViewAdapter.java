/*
 * Fills each item_history row with one VideoInfo: the name from getVName goes in the text view and
 * the picture from getVPic goes in the image view. Each row is built independently from its own
 * item, so the rows share no state.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryItemHorizontalListViewAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public HistoryItemHorizontalListViewAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.item_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        LinearLayout ll_ll = helper.getView(R.id.ll_ll);
        ImageView im_pic = helper.getView(R.id.im_pic);
        // Text is set before the image request, so the name appears at once while the picture
        // loads through ImageLoader.
        helper.setText(R.id.tv_name, item.getVName());
        ImageLoader.loadImage(mContext, item.getVPic(), im_pic);

    }
}
