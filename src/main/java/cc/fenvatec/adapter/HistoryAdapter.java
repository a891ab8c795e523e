/*
 * Fills each row of a list with one RoomInfo, using the item_history_video_type layout. The row
 * shows the room's cover image, loaded asynchronously from roomSrc through ImageLoader, along with
 * the room name and the nickname.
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

public class HistoryAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {
    public HistoryAdapter(@Nullable List<RoomInfo> data) {
        super(R.layout.item_history_video_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomInfo item) {
        // The adapter's context is passed with the image so that ImageLoader can tie the load to
        // it.
        ImageView im_pic = helper.getView(R.id.im_pic);
        ImageLoader.loadImage(mContext, item.roomSrc, im_pic);
        helper.setText(R.id.tv_centent, item.roomName);
        helper.setText(R.id.tv_nick_name, item.nickname);
        // The hn value is put into the tv_time view exactly as stored, with no date or number
        // formatting.
        helper.setText(R.id.tv_time, item.hn);
    }
}
