/*
 * Shows ranked search results: type 0 rows are numbered video entries and type 1 rows host an
 * externally created view. A ranked row gets its number and top-three styling from setIdColor, and
 * its category badge from setTvType. It also gets a score, an update time and a picture. An ad row
 * gets a number and re-parents the item's flow view into its frame.
 */
package cc.fenvatec.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.fenvatec.R;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchTagAdapter extends BaseMultiItemQuickAdapter<VideoInfo, BaseViewHolder> {

    public SearchTagAdapter(@Nullable List<VideoInfo> data) {
        super(data);
        // Type 1 uses item_gg and type 0 uses item_tag_search; convert switches on these same
        // numbers.
        addItemType(1, R.layout.item_gg);
        addItemType(0, R.layout.item_tag_search);
    }

    /**
     * Positions 0, 1 and 2 each get their own colour and bold text, and all later positions share
     * a fourth colour with bold turned off. Bold is turned off explicitly because paint flags
     * persist on reused views.
     */
    private void setIdColor(int position, TextView textView, TextView nameTv) {
        int color;
        if (position == 0) {
            color = mContext.getResources().getColor(R.color.tag_video_color_1);
            textView.getPaint().setFakeBoldText(true);
            nameTv.getPaint().setFakeBoldText(true);
        } else if (position == 1) {
            color = mContext.getResources().getColor(R.color.tag_video_color_2);
            textView.getPaint().setFakeBoldText(true);
            nameTv.getPaint().setFakeBoldText(true);
        } else if (position == 2) {
            color = mContext.getResources().getColor(R.color.tag_video_color_3);
            textView.getPaint().setFakeBoldText(true);
            nameTv.getPaint().setFakeBoldText(true);
        } else {
            color = mContext.getResources().getColor(R.color.tag_video_color_4);
            textView.getPaint().setFakeBoldText(false);
            nameTv.getPaint().setFakeBoldText(false);
        }
        textView.setTextColor(color);
        nameTv.setTextColor(color);
        // The expression evaluates left to right, doing int addition first, so position 0 shows
        // "1" rather than "01".
        textView.setText(position + 1 + "");
    }

    /**
     * vTypeId values 1 to 4 each pick their own background, icon and label. Any other value falls
     * back to the same look as 2.
     */
    private void setTvType(TextView textView, VideoInfo team) {
        Drawable drawable;
        switch (team.getvTypeId()) {
            case 1:
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dy);
                textView.setText("电影");
                break;
            case 2:
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                textView.setText("剧集");
                break;
            case 3:
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_zy));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_zy);
                textView.setText("综艺");
                break;
            case 4:
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_dm));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_dm);
                textView.setText("动漫");
                break;
            default:
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_tag_tv));
                drawable = mContext.getResources().getDrawable(R.drawable.ic_tg_tv);
                textView.setText("剧集");
        }
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to the
        // drawable's minimum size; without this the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoInfo team) {
        // Rank numbers follow the holder's adapter position, not any field of the item.
        int position = baseViewHolder.getAdapterPosition();
        FrameLayout contentView;

        switch (baseViewHolder.getItemViewType()) {
            case 0:
                //初始化条目资源
                TextView idTv, typeTv, nameTv;
                idTv = baseViewHolder.getView(R.id.tv_id);
                typeTv = baseViewHolder.getView(R.id.tv_type);
                nameTv = baseViewHolder.getView(R.id.tv_name);

                setIdColor(position, idTv, nameTv);
                setTvType(typeTv, team);
                baseViewHolder.setText(R.id.tv_name, team.getvName());

                // A null score shows as 0.0, because the Double's string form is "0.0".
                baseViewHolder.setText(R.id.tv_soure, "评分：" + (team.getVScore() == null ? (Object) Double.valueOf(0.0) : (Object) team.getVScore()));

                String creatTime = team.getCreatTime();
                // A value containing "-" is treated as an already formatted date. Anything else
                // goes to DateUtil; if that throws, the raw value is shown instead.
                // A null creatTime throws here.
                if (creatTime.contains("-")) {
                    baseViewHolder.setText(R.id.tv_time, "更新时间：" + creatTime);
                } else {
                    try {
                        baseViewHolder.setText(R.id.tv_time, "更新时间：" + DateUtil.formatDate(creatTime));
                    } catch (Exception e) {
                        e.printStackTrace();
                        baseViewHolder.setText(R.id.tv_time, "更新时间：" + creatTime);
                    }
                }


                //加载图片
                ImageView imageView = baseViewHolder.getView(R.id.im_pic);
                ImageLoader.loadImage(mContext, team.getVPic(), imageView);
                break;
            case 1:
                // Ad rows get a rank number too, so they take part in the numbering.
                baseViewHolder.setText(R.id.tv_id, position + 1 + "");
                //初始化条目资源
                contentView = baseViewHolder.getView(R.id.fl);
                // The recycled frame may still hold a previous item's flow view, so it is emptied
                // first.
                contentView.removeAllViews();
                // The cast needs getFlowView to return a View, and a null one throws at getParent.
                View flowView = (View) team.getFlowView();
                // A View can have only one parent; detaching it from any earlier container keeps
                // addView from throwing IllegalStateException.
                if (flowView.getParent() != null) {
                    ((ViewGroup) flowView.getParent()).removeView(flowView);
                }
                contentView.addView(flowView);
                break;
        }
    }
}
