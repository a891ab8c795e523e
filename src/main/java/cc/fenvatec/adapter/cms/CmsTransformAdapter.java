/*
 * Binds each Url option of a CMS detail into an item_speed row, showing its name, a selected look
 * and a VIP badge. Selection and VIP state are read from the item on every bind, so the list owner
 * changes a row's look by updating the item's isSelect flag and rebinding.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsTransformAdapter extends BaseQuickAdapter<StickyTitleAdapter.CmsDetailInfo.Url, BaseViewHolder>{

    public CmsTransformAdapter(@Nullable List<StickyTitleAdapter.CmsDetailInfo.Url> data) {
        super(R.layout.item_speed, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StickyTitleAdapter.CmsDetailInfo.Url item) {
        LinearLayout mLLVIpSpeed = (LinearLayout) helper.getView(R.id.ll_vip_speed);
        ImageView mImVIp = (ImageView) helper.getView(R.id.im_vip);
        TextView mTvVIpSpeed = (TextView) helper.getView(R.id.tv_vip_speed_name);
        mTvVIpSpeed.setText(item.getName());
        // Both branches set the state explicitly because recycled rows would otherwise keep the
        // previous item's selected look.
        if (item.isSelect){
            mLLVIpSpeed.setSelected(true);
            mTvVIpSpeed.setSelected(true);
        }else {
            mLLVIpSpeed.setSelected(false);
            mTvVIpSpeed.setSelected(false);
        }
        // GONE rather than INVISIBLE means the badge takes no space on non-VIP rows.
        if (item.isVIp()){
            mImVIp.setVisibility(View.VISIBLE);
        }else {
            mImVIp.setVisibility(View.GONE);
        }
    }
}
