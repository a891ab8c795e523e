/*
 * Binds saved-collection rows into the item_collect layout for a BaseQuickAdapter list, filling
 * name, detail, cast, remark, category tag and poster from each entry's VodBean. Each entry's
 * isSelected flag decides whether its delete icon shows. A tap on that icon goes to a
 * DelClickListener set through setOnDelClickListener. That listener sits in one field that is read
 * when the tap happens, so it may be set before or after rows are bound. setTvType styles the
 * category tag from the type id, and getRemake picks a remark from a JSON list.
 */
package cc.fenvatec.adapter.cms;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.cms.CmsCollectList;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CmsCollectAdapter extends BaseQuickAdapter<CmsCollectList.CmsCollectListInfo, BaseViewHolder> {

    public CmsCollectAdapter(@Nullable List<CmsCollectList.CmsCollectListInfo> data) {
        super(R.layout.item_collect, data);
    }

    public interface DelClickListener {
        void onDelClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Null until setOnDelClickListener runs; there is one per adapter, so replacing it also
     * changes what rows already on screen call.
     */
    private CmsCollectAdapter.DelClickListener OnDelClickListener;

    /**
     * Parses the video's remake string as a JSON array of VideoRemake and returns the first remark
     * that is neither null nor empty; if the array is empty or every remark is blank, it returns
     * an empty string.
     */
    private String getRemake(VideoInfo videoInfo) {
        Gson gson = new Gson();
        String type = videoInfo.getvRemake();
        //定义一个类型转换
        Type listType = new TypeToken<List<VideoRemake>>() {
        }.getType();
        List<VideoRemake> videoRemake = gson.fromJson(type, listType);
        for (VideoRemake videoRemake1 : videoRemake) {
            if (videoRemake1.remake != null && videoRemake1.remake.length() != 0) {
                return videoRemake1.remake;
            }
        }
        return "";
    }

    private void setTvType(TextView s, VodBean data) {
        Drawable drawable = null;
        // Type ids 4, 1 and 3 each get their own tag background, icon and label; any other id, for
        // example 2 or 0, takes the default branch, so drawable is assigned on every path before
        // setBounds.
        switch (data.getType_id()) {
            case 4:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dm));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dm);
                s.setText("动漫");
                break;
            case 1:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dy);
                s.setText("电影");
                break;
            case 3:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_zy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_zy);
                s.setText("综艺");
                break;
            default:
                s.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                s.setText("剧集");
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The icon goes on the left of the label, and the null top, right and bottom arguments
        // clear any drawables a recycled view still had there.
        s.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsCollectList.CmsCollectListInfo item) {
        ImageView deIcon = helper.getView(R.id.iv_del);
        // GONE rather than INVISIBLE, so unselected rows leave no empty gap where the icon would
        // be.
        if (item.isSelected) {
            deIcon.setVisibility(View.VISIBLE);
        } else {
            deIcon.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.vod.getVod_name());
        // Joins area, language and blurb with middle dots and puts 无 for a null language or blurb;
        // with area 香港, language null and blurb x the line reads 详情:香港·无·x.
        helper.setText(R.id.tv_detail, "详情:" + item.vod.getVod_area() + "·" + (item.vod.getVodLang() == null ? "无" : item.vod.getVodLang()) + "·" + (item.vod.getVodBlurb() == null ? "无" : item.vod.getVodBlurb()));
        helper.setText(R.id.tv_ab, "主演:" + (item.vod.getVod_actor() != null ? item.vod.getVod_actor() : "无"));
        helper.setText(R.id.tv_remake, item.vod.getVodRemarks());
        ImageView iv_i = helper.getView(R.id.im_pic);
        setTvType(helper.getView(R.id.tv_type), item.vod);
        // Each bind sets a new listener, which replaces the one left from the row's previous item.
        deIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a listener is registered. The position is read at the
                // click, so rows removed since the bind count.
                if (OnDelClickListener != null) {
                    OnDelClickListener.onDelClick(CmsCollectAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
        // If loading the poster throws for any reason, the load is repeated into the same image
        // view with an empty path.
        try {
            ImageLoader.load(mContext, item.vod.getVod_pic(), iv_i);
        } catch (Exception e) {
            ImageLoader.load(mContext, "", iv_i);
        }
    }

    public void setOnDelClickListener(CmsCollectAdapter.DelClickListener OnDelClickListener) {
        this.OnDelClickListener = OnDelClickListener;
    }
}
