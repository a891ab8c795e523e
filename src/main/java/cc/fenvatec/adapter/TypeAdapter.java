/*
 * Binds each RoomInfo into an item_video_type row: ImageLoader loads roomSrc into im_pic, and
 * roomName, nickname and hn fill three text views.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.RoomInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

    public TypeAdapter(@Nullable List<RoomInfo> data) {
        super(R.layout.item_video_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo item) {
        ImageView im_pic = helper.getView(R.id.im_pic);
        // The image load is issued on every bind, including for recycled rows.
        ImageLoader.load(mContext, item.roomSrc, im_pic);
        helper.setText(R.id.tv_centent,item.roomName);
        helper.setText(R.id.tv_nick_name,item.nickname);
        helper.setText(R.id.tv_time,item.hn);
    }
}
