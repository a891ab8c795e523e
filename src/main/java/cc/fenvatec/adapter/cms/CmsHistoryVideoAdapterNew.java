/*
 * Binds watch-history rows into item_history_info for a BaseQuickAdapter list, showing name,
 * episode remark, playback progress, watch time and poster. An entry's isSelected flag shows its
 * delete icon. A tap on that icon goes to the OnHistoryDelClickListener set through
 * setOnDelClickListener, along with the row's adapter position.
 */
package cc.fenvatec.adapter.cms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class CmsHistoryVideoAdapterNew extends BaseQuickAdapter<CmsVodInfo, BaseViewHolder> {

    public interface OnHistoryDelClickListener {
        void onDelClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Read on each delete tap rather than at bind time, so the most recently set listener is the
     * one that gets called.
     */
    private OnHistoryDelClickListener OnDelClickListener;

    public CmsHistoryVideoAdapterNew(@Nullable List<CmsVodInfo> data) {
        super(R.layout.item_history_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsVodInfo item) {
        final ImageView deIcon = (ImageView) helper.getView(R.id.iv_del);
        if (item.isSelected) {
            deIcon.setVisibility(View.VISIBLE);
        } else {
            deIcon.setVisibility(View.GONE);
        }
        deIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check, so a listener must be set before any delete icon is shown and
                // tapped. The position is read at the tap, so rows removed since the bind count.
                OnDelClickListener.onDelClick(CmsHistoryVideoAdapterNew.this, deIcon, helper.getAdapterPosition());
            }
        });
        helper.setText(R.id.tv_name, item.getVodName());
        helper.setText(R.id.tv_url_remark, "集数:" + item.getRemark());
        try {
            // Position and duration are turned into strings and parsed as Integer before
            // formatting. If either is null, not a whole number or outside int range, the row
            // shows 进度:0/0 instead.
            helper.setText(R.id.tv_current_time, "进度:" + PlayerUtils.stringForTime(Integer.valueOf(item.getCurrentPosition().toString())) + "/" + PlayerUtils.stringForTime(Integer.valueOf(item.getDuration().toString())));
        }catch (Exception e){
            helper.setText(R.id.tv_current_time, "进度:0/0");
        }
        // Concatenating with an empty string hands the timestamp to DateUtil as text, and a null
        // timestamp becomes the text null.
        helper.setText(R.id.tv_created_time, "时间:" + DateUtil.formatDateTime("" + item.getDataTime()));
        ImageView iv_i = (ImageView) helper.getView(R.id.im_pic);
        ImageLoader.load(mContext, item.getVodPic(), iv_i);
    }

    public void setOnDelClickListener(CmsHistoryVideoAdapterNew.OnHistoryDelClickListener OnDelClickListener) {
        this.OnDelClickListener = OnDelClickListener;
    }
}
