/*
 * Binds CmsTopicInfo items to item_topic rows, filling each topic's name, image, blurb and the
 * names of its videos as the list requests each row.
 */
package cc.fenvatec.adapter.cms;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.CmsTopicBean;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CmsTopicAdapterNew extends BaseQuickAdapter<CmsTopicBean.CmsTopicInfo, BaseViewHolder> {
    public CmsTopicAdapterNew(@Nullable List<CmsTopicBean.CmsTopicInfo> data) {
        super(R.layout.item_topic, data);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CmsTopicBean.CmsTopicInfo cmsTopicVO) {
        baseViewHolder.setText(R.id.tv_topic_name,cmsTopicVO.getTopic_name());
        ImageView cmsPic = baseViewHolder.getView(R.id.im_topic_img);
        // Loads the topic image through ImageLoader with the adapter's context, the same way the
        // other adapters in this package load posters.
        ImageLoader.load(mContext,cmsTopicVO.getTopic_pic(),cmsPic);
        baseViewHolder.setText(R.id.tv_topic_detail,cmsTopicVO.getTopic_blurb());
        baseViewHolder.setText(R.id.tv_topic_videos,cmsTopicVO.getTopic_vod_names());
    }
}
