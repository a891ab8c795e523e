/*
 * Binds each video record to an item_all_video_info row: name, a detail line built from area,
 * language and blurb, the lead actors, a remark picked out of a JSON array, a type tag and the
 * poster. convert runs once per bound row and calls getRemake and setTvType, which only read the
 * given item and write into that row's views, so nothing is kept between binds.
 */
package cc.fenvatec.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AllVideoInfoAdapterNew extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {


    public AllVideoInfoAdapterNew(@Nullable List<VideoInfo> data) {
        super(R.layout.item_all_video_info,data);
    }

    /**
     * Parses vRemake as a list of remark objects and returns the first non-empty remake text, or
     * "" when there is none. Empty entries are skipped, so [{"remake":""},{"remake":"Hot"}] gives
     * "Hot".
     */
    private String getRemake(VideoInfo item){
        String jsonData = item.getvRemake();
        Gson gson = new Gson();
        // A JSON null, the literal "null" or text that is not a JSON array gives no list, which
        // is treated like no remark.
        List<VideoRemake> myJRes;
        try {
            myJRes = gson.fromJson(jsonData, new TypeToken<List<VideoRemake>>(){}.getType());
        } catch (JsonParseException e) {
            myJRes = null;
        }
        String resStr = "";
        if (null == myJRes) {
            return resStr;
        }
        for (VideoRemake videoRemake:myJRes){
            if (null!=videoRemake.remake&&videoRemake.remake.length()!=0){
                resStr = videoRemake.remake;
                break;
            }
        }
        return resStr;
    }

    /**
     * Picks background, left icon and label from vTypeId: 1 movie, 2 series, 3 variety, 4 anime.
     * Any other id falls back to the series look, so drawable is always assigned before setBounds
     * below.
     */
    private void setTvType(TextView tv_type,VideoInfo item){
        Drawable drawable = null;
        int vTypeId = item.getvTypeId();
        switch (vTypeId){
            //电影
            case 1:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dy);
                tv_type.setText("电影");
                break;
            //剧集
            case 2:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tv_type.setText("剧集");
                break;
                //综艺
            case 3:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_zy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_zy);
                tv_type.setText("综艺");
                break;
                //动漫
            case 4:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dm));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dm);
                tv_type.setText("动漫");
                break;

            default:
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                tv_type.setText("剧集");
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic
        // size, which is why the bounds are set from the minimum width and height just above. The
        // icon sits to the left of the text.
        tv_type.setCompoundDrawables(drawable,
                null /* top */, null,
                null /* bottom */ );
    }


    /**
     * Fills one row; a null language or blurb becomes 无 in the detail line. For example, area
     * "US", language null and blurb "Drama" give 详情:US·无·Drama, and a null actor value gives 主演:无.
     */
    @Override
    protected void convert(BaseViewHolder helper, VideoInfo item) {
        //设置影片名称
        helper.setText(R.id.tv_name, item.getVName());
        String name = "详情"+":"+item.getvArea()+"·"+(null==item.getvLang()?"无":item.getvLang())+"·"+(null==item.getvBlurb()?"无":item.getvBlurb());
        //设置影片详情
        helper.setText(R.id.tv_detail, name);
        //设置影片主演
        String str = "主演:"+(null!=item.getVActor()?item.getVActor():"无");
        helper.setText(R.id.tv_ab, str);
        //设置影片推介
        helper.setText(R.id.tv_remake, getRemake(item));
        //设置影片图片
        ImageView im_pic = helper.getView(R.id.im_pic);
        TextView tv_type = helper.getView(R.id.tv_type);
        setTvType(tv_type,item);
        ImageLoader.loadImage(mContext,item.getVPic(),im_pic);
    }
}
