/*
 * Builds a vlayout section of exactly one row that shows one play source's episodes in a
 * horizontal RecyclerView and tracks which episode is selected. The constructor copies the chosen
 * source's episodes, title, jxUrl and typeId, and marks the remembered episode as selected.
 * Binding creates the inner ItemPlayUrlsAdapter, posts PLAY_START through EventBus on the first
 * bind, and wires the click handlers for episodes, the count label and the reverse icon.
 * previousIsSelectIndex is the shared cursor that clicks, reversal, updataData and updataIndex
 * keep in step with the isSelect flags. updataData and updataIndex use the inner adapter and
 * holder from the last bind, so they need onBindViewHolder to have run first.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.ItemPlayUrlsAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.JxBean;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.VideoRemake;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.bean.response.VideoUrl;
import cc.fenvatec.bean.response.vipVideoUrlList;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HorizontalListLayoutAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * The section always reports one item, because that one row hosts the whole horizontal episode
     * list.
     */
    private int mCount = 1;
    /**
     * Set on the first bind that has episodes, so later rebinds of the row do not post PLAY_START
     * again.
     */
    private boolean isPlay;
    /**
     * The same list object is handed to ItemPlayUrlsAdapter and to the VideoUrl events, so changes
     * made in place here (clear, addAll, reverse, isSelect) are what those see.
     */
    List<vipVideoUrlList> vipVideoUrlLists = new ArrayList<vipVideoUrlList>();
    private String jxUrl;
    private String txtLin;
    private int typeId;
    HorizontalListViewHolder horizontalListViewHolder;
    ItemPlayUrlsAdapter horizontalListViewAdapter;
    VideoInfo videoInfo;
    int resourcePosition;
    /**
     * The index of the selected episode in the current order, which may be reversed; the first
     * bind sets it to memoryIndex.
     */
    int previousIsSelectIndex = 0;
    int memoryIndex;
    /**
     * True while the list is shown reversed; the reverse icon toggles it and updataData resets it
     * to false.
     */
    boolean isChange;

    private HorizontalListCallback horizontalListCallback;


    /**
     * resourcePosition picks which entry of videoUrlList supplies the episodes, and memoryIndex is
     * the episode to select.
     */
    public HorizontalListLayoutAdapter(Context context, LayoutHelper layoutHelper,
                                       List<VideoUrl> videoUrlList, VideoInfo videoInfo, int resourcePosition, int memoryIndex) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.videoInfo = videoInfo;
        this.resourcePosition = resourcePosition;
        this.memoryIndex = memoryIndex;
        if (videoUrlList.size()-1-resourcePosition>=0){
            this.memoryIndex = memoryIndex;
        }else {
            this.memoryIndex = memoryIndex;
        }
        Log.i("wwh", " bindHorizontalList "+memoryIndex+" --"+resourcePosition);
        // An empty list returns here, leaving no episodes, null jxUrl and txtLin, and typeId at 0.
        if (videoUrlList == null || videoUrlList.size() == 0)
            return;
        vipVideoUrlLists.clear();
        vipVideoUrlLists.addAll(videoUrlList.get(resourcePosition).vipVideoUrlLists);
        // Clamps the remembered episode to the list. Example: with 5 episodes, memoryIndex 7 gives
        // 4-7 < 0, so episode 0 is selected; memoryIndex 4 gives 0 and is kept.
        if ((vipVideoUrlLists.size()-1)-memoryIndex>=0){
            this.memoryIndex = memoryIndex;
        }else {
            this.memoryIndex = 0;
        }
        // With no episodes, nothing is marked; the clamp above has already set memoryIndex to 0.
        if (vipVideoUrlLists.size()!=0){
            vipVideoUrlLists.get(this.memoryIndex).isSelect=true;
        }
        jxUrl = videoUrlList.get(resourcePosition).jxUrl;
        txtLin = videoUrlList.get(resourcePosition).tile;
        typeId = videoUrlList.get(resourcePosition).typeId;
    }

    /**
     * Runs on every bind and creates a new layout manager, animation and inner adapter each time,
     * all over the same shared list.
     */
    private void bindHorizontalList(HorizontalListViewHolder holder) {
        holder.lineText.setText("【" + txtLin + "】");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom));
        holder.recyclerView.setLayoutAnimation(controller);
        horizontalListViewAdapter = new ItemPlayUrlsAdapter(vipVideoUrlLists);
        holder.recyclerView.setAdapter(horizontalListViewAdapter);
        Log.i("wwh", " bindHorizontalList "+memoryIndex);
        // Starts the remembered episode once. The JxBean carries jxUrl, the episode URL, its title
        // and its index.
        if (!isPlay&&vipVideoUrlLists!=null&&vipVideoUrlLists.size()!=0) {
            isPlay = true;
            previousIsSelectIndex = memoryIndex;
            EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_START, new JxBean(jxUrl, vipVideoUrlLists.get(memoryIndex).vUrl, vipVideoUrlLists.get(memoryIndex).vTitle,memoryIndex)));
        }
        horizontalListViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is marked first and the old one is cleared only if it differs,
                // so clicking the current episode keeps it selected and just posts PLAY_START
                // again.
                vipVideoUrlLists.get(position).isSelect = true;
                horizontalListViewAdapter.notifyItemChanged(position);

                if (position!=previousIsSelectIndex){
                    vipVideoUrlLists.get(previousIsSelectIndex).isSelect = false;
                    horizontalListViewAdapter.notifyItemChanged(previousIsSelectIndex);
                }
                previousIsSelectIndex = position;
                BaseApplication.showToast("开始播放:"+vipVideoUrlLists.get(position).vTitle);
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_START, new JxBean(jxUrl, vipVideoUrlLists.get(position).vUrl, vipVideoUrlLists.get(position).vTitle,previousIsSelectIndex)));
            }
        });
        // The label comes from getStringName, which matches typeId against the video's remake
        // list.
        holder.countText.setText(getStringName(videoInfo,typeId));
        holder.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1003 sends the shared list with typeId, the current selection and the
                // reversal state, so a receiver can show the same order and selection.
                EventBus.getDefault().post(new MessageEvent(1003,new VideoUrl(jxUrl, vipVideoUrlLists, typeId,previousIsSelectIndex,isChange)));
            }
        });

        holder.reverseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reversing the shared list moves every index, so previousIsSelectIndex is
                // remapped; isChange records the display order.
                Collections.reverse(vipVideoUrlLists);
                // Mirrors the index across the list. Example: with 10 episodes, index 2 becomes 7.
                // Math.max keeps an empty list at 0, since 0-1-0 is -1.
                previousIsSelectIndex = Math.max(0, vipVideoUrlLists.size() - 1 - previousIsSelectIndex);
                if (isChange){
                    holder.reverseIcon.setImageResource(R.drawable.icon_vdieo_s_48);
                    isChange = false;
                }else {
                    holder.reverseIcon.setImageResource(R.drawable.icon_video_d_48);
                    isChange = true;
                }
                horizontalListViewAdapter.notifyDataSetChanged();
            }
        });

        // Uses the field set just before this call in onBindViewHolder, so it scrolls the row
        // being bound.
        horizontalListViewHolder.recyclerView.scrollToPosition(previousIsSelectIndex);

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Looks up the label for typeId in the JSON list stored in the video's remake field; falls
     * back to the default "选集" label when nothing matches or remake holds no list.
     */
    public String getStringName(VideoInfo videoInfo,int typeId){
        if (videoInfo.getvRemake()!=null){
            List<VideoRemake> videoRemakeList  = new Gson().fromJson(videoInfo.getVRemake(),new TypeToken<List<VideoRemake>>(){}.getType());
            if (videoRemakeList != null) for (VideoRemake remake:videoRemakeList){
                // The first entry whose url_type equals typeId wins, even if later entries share
                // it.
                if (typeId==remake.url_type){
                    return remake.remake ;
                }
            }
        }
        return "选集";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Kept in a field so that updataData, updataIndex and updateLogging can reach this row's
        // views later.
        horizontalListViewHolder = (HorizontalListViewHolder) holder;


        bindHorizontalList(horizontalListViewHolder);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.video_infor_list, parent, false));
    }


    /**
     * Caches the views of video_infor_list.
     */
    static class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView countText;
        private TextView lineText;
        private ImageView reverseIcon;
        private LinearLayout loadingLayout;


        public HorizontalListViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_video_infor);
            countText  = (TextView) itemView.findViewById(R.id.tv_jushu);
            lineText = (TextView) itemView.findViewById(R.id.tv_line);
            loadingLayout = (LinearLayout) itemView.findViewById(R.id.ll_lodding);
            reverseIcon = (ImageView) itemView.findViewById(R.id.im_sort);

        }
    }

    public void setHorizontalListCallback(HorizontalListCallback horizontalListCallback) {
        this.horizontalListCallback = horizontalListCallback;
    }

    public interface HorizontalListCallback {
    }

    /**
     * Swaps in another source's episodes but tries to keep the same episode index. Example: index
     * 3 is kept when the new list has at least 4 items; otherwise it falls back to 0. Either way
     * it shows a toast and posts PLAY_START, unless the new list is empty.
     */
    public void updataData(VideoUrl videoUrls) {
        // The bound check clears the old item's flag only while it still exists, before the list
        // contents are replaced.
        if (previousIsSelectIndex < vipVideoUrlLists.size()) {
            vipVideoUrlLists.get(previousIsSelectIndex).isSelect = false;
        }
        vipVideoUrlLists.clear();
        vipVideoUrlLists.addAll(videoUrls.vipVideoUrlLists);
        jxUrl = videoUrls.jxUrl;
        txtLin = videoUrls.tile;
        typeId = videoUrls.typeId;
        if (horizontalListViewHolder != null) {
            horizontalListViewHolder.lineText.setText("【" + txtLin + "】");
            horizontalListViewHolder.countText.setText(getStringName(videoInfo,videoUrls.typeId));
        }
        // size-1-index >= 0 is the same test as index < size.
        if (vipVideoUrlLists.size()!=0&&vipVideoUrlLists.size()-1-previousIsSelectIndex>=0){
            vipVideoUrlLists.get(previousIsSelectIndex).isSelect = true;
            horizontalListViewHolder.recyclerView.scrollToPosition(previousIsSelectIndex);
            BaseApplication.showToast("开始播放:"+vipVideoUrlLists.get(previousIsSelectIndex).vTitle);
            EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_START, new JxBean(jxUrl, vipVideoUrlLists.get(previousIsSelectIndex).vUrl, vipVideoUrlLists.get(previousIsSelectIndex).vTitle,previousIsSelectIndex)));
        }else if (vipVideoUrlLists.size()!=0){
            previousIsSelectIndex = 0;
            vipVideoUrlLists.get(0).isSelect = true;
            horizontalListViewHolder.recyclerView.scrollToPosition(previousIsSelectIndex);
            BaseApplication.showToast("开始播放:"+vipVideoUrlLists.get(previousIsSelectIndex).vTitle);
            EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_START, new JxBean(jxUrl, vipVideoUrlLists.get(previousIsSelectIndex).vUrl, vipVideoUrlLists.get(previousIsSelectIndex).vTitle,previousIsSelectIndex)));
        }
        // The new list is always shown in natural order, so the reversal state and its icon are
        // reset to match.
        horizontalListViewAdapter.notifyDataSetChanged();
        isChange = false;
        horizontalListViewHolder.reverseIcon.setImageResource(R.drawable.icon_vdieo_s_48);
    }

    /**
     * Moves the selection to a given index without a toast or PLAY_START, unlike a click. The
     * index must be within the current list.
     */
    public void updataIndex(int previousIsSelectIndex) {
        vipVideoUrlLists.get(this.previousIsSelectIndex).isSelect = false;
        horizontalListViewAdapter.notifyItemChanged(this.previousIsSelectIndex);
        this.previousIsSelectIndex = previousIsSelectIndex;
        vipVideoUrlLists.get(previousIsSelectIndex).isSelect = true;
        horizontalListViewAdapter.notifyItemChanged(this.previousIsSelectIndex);
        horizontalListViewHolder.recyclerView.scrollToPosition(this.previousIsSelectIndex);

    }

    /**
     * Hides the loading layout 800 ms later through the view's message queue; before the first
     * bind it does nothing.
     */
    public void updateLogging(){
        if (horizontalListViewHolder!=null){
            horizontalListViewHolder.loadingLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    horizontalListViewHolder.loadingLayout.setVisibility(View.GONE);
                }
            },800);
        }

    }
}
