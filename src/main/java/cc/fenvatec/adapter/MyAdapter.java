/*
 * Lists RoomInfo entries in item_fg_my rows, each showing the nickname and the avatar cropped to a
 * circle.
 */
package cc.fenvatec.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.RoomInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyAdapter extends BaseQuickAdapter<RoomInfo, BaseViewHolder> {

    public MyAdapter(@Nullable List<RoomInfo> data) {
        super(R.layout.item_fg_my, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RoomInfo team) {
        ImageView imageView=helper.getView(R.id.im_pic);
        helper.setText(R.id.tv_txt, team.nickname);
        // Glide loads the avatar asynchronously into the view, applying CircleCrop as a bitmap
        // transformation.
        Glide.with(mContext).load(team.avatar).apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
    }
}
