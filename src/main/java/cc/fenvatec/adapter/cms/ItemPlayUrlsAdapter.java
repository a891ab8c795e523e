/*
 * Lists playable video sources in item_video_play_urls rows, marking the selected entry and hiding
 * entries whose fag flag is set.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.vipVideoUrlList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItemPlayUrlsAdapter extends BaseQuickAdapter<vipVideoUrlList, BaseViewHolder> {
    public ItemPlayUrlsAdapter(@Nullable List<vipVideoUrlList> data) {
        super(R.layout.item_video_play_urls, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, vipVideoUrlList item) {
        RelativeLayout root = helper.getView(R.id.re_root);
        TextView textView = helper.getView(R.id.tv_quantity);
        LinearLayout linearLayout = helper.getView(R.id.ll_quantity);
        ImageView im = helper.getView(R.id.im_pic);
        // isSelect drives the selected state of both the text and its container and shows im_pic;
        // both branches run so recycled rows are reset.
        if(item.isSelect){
            textView.setSelected(true);
            linearLayout.setSelected(true);
            im.setVisibility(View.VISIBLE);
        }else{
            textView.setSelected(false);
            linearLayout.setSelected(false);
            im.setVisibility(View.GONE);
        }
        // A fag item is made INVISIBLE rather than GONE, so it still takes its space in the list,
        // and its title is not set.
        if(item.fag){
            root.setVisibility(View.INVISIBLE);
        }else{
            root.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_quantity, item.vTitle);
        }

    }
}
