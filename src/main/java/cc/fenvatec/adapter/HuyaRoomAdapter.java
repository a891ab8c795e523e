/*
 * Fills each item_zhanqi_type row with one VideoInfo: the picture from getPic, loaded through
 * ImageLoader, and the name from getName in tv_centent.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HuyaRoomAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public HuyaRoomAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.item_zhanqi_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        ImageView im_pic = helper.getView(R.id.im_pic);
        // Loading uses the adapter's context, and the row's image view receives the picture when
        // it arrives.
        ImageLoader.loadImage(mContext, item.getPic(), im_pic);
        helper.setText(R.id.tv_centent, item.getName());
    }

}
