/*
 * Binds VodBean items into rows showing a name, a detail line of area, language and blurb, the
 * actors, remarks, a poster and a type tag. setTvType sets the tag's background, left icon and
 * label from the item's type id. getRemake parses a JSON list of VideoRemake from a VideoInfo and
 * returns the first non-empty remake; convert does not call it.
 */
package cc.fenvatec.adapter.cms;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CmsAllVideoInfoAdapterNew extends BaseQuickAdapter<VodBean, BaseViewHolder> {
    public CmsAllVideoInfoAdapterNew(@Nullable List<VodBean> data) {
        super(R.layout.item_all_video_info, data);
    }
    /**
     * Gson parses vRemake into a list, and the loop returns the first entry whose remake is
     * non-null and non-empty, or "" if there is none. For example, [{"remake":""},{"remake":"HD"}]
     * returns "HD".
     */
    private String getRemake(VideoInfo info) {
        String remarkJson = info.getvRemake();
        Gson gson = new Gson();
        List<VideoRemake> scs = gson.fromJson(remarkJson, new TypeToken<List<VideoRemake>>() {
        }.getType());
        String remake = "";
        for (VideoRemake sc : scs) {
            if (sc.remake != null && sc.remake.length() != 0) {
                remake = sc.remake;
                break;
            }
        }
        return remake;


    }
    /**
     * Type ids 1 to 4 each get their own background, icon and label. Any other id falls back to
     * the same tag as id 2. Bounds are set on each icon because setCompoundDrawables does not size
     * it.
     */
    private void setTvType(TextView tvType, VodBean info) {
        switch (info.getType_id()) {
            case 1:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dy));
                Drawable toudraw = mContext.getResources().getDrawable(R.drawable.ic_tg_dy);
                toudraw.setBounds(0, 0, toudraw.getMinimumWidth(), toudraw.getMinimumHeight());
                tvType.setCompoundDrawables(toudraw, null, null, null);
                tvType.setText("电影");
                break;
            case 2:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));

                Drawable draw = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
                tvType.setCompoundDrawables(draw, null, null, null);
                tvType.setText("剧集");
                break;

            case 3:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_zy));

                Drawable draw2 = mContext.getResources().getDrawable(R.drawable.ic_tg_zy);
                draw2.setBounds(0, 0, draw2.getMinimumWidth(), draw2.getMinimumHeight());
                tvType.setCompoundDrawables(draw2, null, null, null);
                tvType.setText("综艺");
                break;
            case 4:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dm));

                Drawable draw4 = mContext.getResources().getDrawable(R.drawable.ic_tg_dm);
                draw4.setBounds(0, 0, draw4.getMinimumWidth(), draw4.getMinimumHeight());
                tvType.setCompoundDrawables(draw4, null, null, null);
                tvType.setText("动漫");
                break;
            default:
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));

                Drawable draw3 = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                draw3.setBounds(0, 0, draw3.getMinimumWidth(), draw3.getMinimumHeight());
                tvType.setCompoundDrawables(draw3, null, null, null);
                tvType.setText("剧集");
                break;
        }

    }
    @Override
    protected void convert(BaseViewHolder helper, VodBean item) {
        helper.setText(R.id.tv_name, item.getVod_name());
        // A null language or blurb prints "无", while area is concatenated as it is. For example,
        // area "US", language null and blurb "x" give "详情:US·无·x".
        helper.setText(R.id.tv_detail, "详情:" + item.getVod_area() + "·" + (null != item.getVodLang() ? item.getVodLang() : "无")+"·"+(null != item.getVodBlurb() ? item.getVodBlurb() : "无"));
        helper.setText(R.id.tv_ab, "主演:" + (null != item.getVod_actor() ? item.getVod_actor() : "无"));
        helper.setText(R.id.tv_remake, item.getVodRemarks());
        ImageView imageView = helper.getView(R.id.im_pic);
        TextView tvtype = (TextView) helper.getView(R.id.tv_type);

        // The tag is rewritten on every bind, so a recycled row never keeps the previous item's
        // type.
        setTvType(tvtype,item);

        ImageLoader.loadImage(mContext, item.getVod_pic(), imageView);
    }
}
