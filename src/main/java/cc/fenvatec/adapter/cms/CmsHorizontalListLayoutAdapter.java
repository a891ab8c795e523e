/*
 * Drives the episode picker for the player screen as a single vlayout item that holds a horizontal
 * row of playback sources, a horizontal strip of the selected source's episodes, and a
 * three-column popup grid of the same episodes that can be shown reversed. On first bind it
 * restores the last source and episode from play history, falls back to the first of each, marks
 * them selected and posts PLAY_MESSAGE. Source, episode and popup taps, plus EventBus messages,
 * share one set of state. vodPlayList is the current source, mPreviousPosition and
 * mPreviousUrlPosition are the selected source and episode in source order, and
 * mExpandUrlPositionOrder is the episode's index in the reversed popup. Selection lives in
 * isSelect flags on the shared source and Url objects, so each change clears the old flag, sets
 * the new one and refreshes the adapters. On a PLAY_TRANSFORM_SOUCE message it steps to the next
 * source, wrapping to the first, until it is back at the source where retrying began.
 */
package cc.fenvatec.adapter.cms;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.HorizontalListViewAdapter;
import cc.fenvatec.adapter.PopHorizontalListViewAdapter;
import cc.fenvatec.adapter.SourceHorizontalListViewAdapter;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.StickyTitleAdapter.CmsDetailInfo.Url;
import cc.fenvatec.adv.AdServiceLocator;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.HomeFragment2;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.CmsSpacesItemDecoration;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CmsHorizontalListLayoutAdapter extends DelegateAdapter.Adapter {
    /**
     * All playback sources. The source and Url objects in it are changed in place (isSelect,
     * currentPosition, currentVoidPosition), so every adapter built over them sees the same state.
     */
    private List<StickyTitleAdapter.CmsDetailInfo.VodPlayList> mVodPlayLists;
    /**
     * Anchor view that the episode popup drops down below.
     */
    private View rootView;
    private PopHorizontalListViewAdapter videoAdapterPop;
    private com.example.zhouwei.library.CustomPopWindow mListPopWindow;
    private HorizontalListViewAdapter horizontalListViewAdapter1;
    private LinearLayoutManager linearLayoutManager2;
    /**
     * Currently selected source. Every click handler and event case reads and rewrites it, so
     * bindHorizontalList must have set it before any of them run.
     */
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList vodPlayList;
    /**
     * Key used to look up saved play history.
     */
    private Long videoId;
    private String remark;
    private CmsVodInfo cmsVodInfo; //历史影视数据
    private int totalRetry = -1; //开始重试时的播放源位置,-1表示未开始重试
    /**
     * True once a retry step has run in the current retry cycle. Reaching the starting source
     * again with this set means every source failed. Source and episode switches clear it.
     */
    private boolean isFostRetry = false;
    private Context mContext;
    /**
     * Source row kept for the retry logic, which reads its item count and drives its click
     * listener; it stays null until the first bind.
     */
    private RecyclerView rv_video_source;
    String TAG = "CmsHorizontalListLayoutAdapter";

    public CmsHorizontalListLayoutAdapter(Context context, LayoutHelper mLayoutHelper, List<StickyTitleAdapter.CmsDetailInfo.VodPlayList> vodPlayList, View rootView, Long videoId, String remark) {
        this.mContext = context;
        this.mLayoutHelper = mLayoutHelper;
        this.mVodPlayLists = vodPlayList;
        this.rootView = rootView;
        this.videoId = videoId;
        // A null remark becomes an empty string, so the source name label never gets null.
        this.remark = remark == null ? "" : remark;
    }

    private LayoutHelper mLayoutHelper;
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper the caller supplied, so the layout is decided outside this adapter.
        return mLayoutHelper;
    }

    /**
     * One item: the whole picker is a single row in the delegate layout.
     */
    private int mCount = 1;
    private int mPreviousPosition = 0; //当前播放源位置
    private int mPreviousUrlPosition = 0; //当前剧集位置
    private int mExpandUrlPositionOrder = 0; //原剧集列表翻转后的位置

    /**
     * Episode index that was selected before the first episode change since the last source
     * switch. On a source switch, its flag is cleared in the new source if it differs from the
     * carried-over index.
     */
    private int changePosition = 0;
    /**
     * Whether changePosition has been captured since the last source switch; a source tap resets
     * it.
     */
    private boolean isFirst = false;
    /**
     * Guards onBindViewHolder so the history restore, lists and popup are built only once, even if
     * the item is bound again.
     */
    private boolean isInit = false;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Registration pairs with the unregister in onDetachedFromRecyclerView. The instance is
        // also added to the player activity's myEventBusObjec list.
        EventBus.getDefault().register(this);
        PlayerActivityJavaPip.myEventBusObjec.add(this);
        return new MainHomeHorizontalFeedsViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.video_infor_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MainHomeHorizontalFeedsViewHolder viewHolder = (MainHomeHorizontalFeedsViewHolder) holder;
        if(!isInit) { //第一次初始化
            bindHorizontalList(viewHolder);
            // The feed ad is shown only when the app's ad config flag for it is on.
            if (App.getAdConfig().getInformation_config().getPlay_information_status()){
                bindHorizontalAdvInformation(viewHolder);
            }
            isInit = true;
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Holds the views from video_infor_list: the source name label, both horizontal lists, the
     * expand button and two ad slots.
     */
    static class MainHomeHorizontalFeedsViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView videoSourceUrlList; //剧集列表
        private RecyclerView videoSourceList; //播放源列表
        private TextView sourceNameText;//选中播放源的名称
        private TextView expandText;//展开剧集弹窗
        private FrameLayout advDetailLayout;
        private FrameLayout advInformationLayout;

        public MainHomeHorizontalFeedsViewHolder(@NonNull View itemView) {
            super(itemView);
            videoSourceUrlList = itemView.findViewById(R.id.rv_video_source_url);
            videoSourceList = itemView.findViewById(R.id.rv_video_source);
            expandText = itemView.findViewById(R.id.tv_expand);
            advDetailLayout = itemView.findViewById(R.id.fl_adv_sdk_detail);
            advInformationLayout = itemView.findViewById(R.id.fl_adv_sdk_detail_information);
            sourceNameText = itemView.findViewById(R.id.tv_source);
        }
    }

    private void bindHorizontalAdv(MainHomeHorizontalFeedsViewHolder holder) {
        // Places a banner in the detail ad slot through the ad service locator.
        AdServiceLocator.getInstance().showBanner(mContext, holder.advDetailLayout, null);
    }

    private void bindHorizontalAdvInformation(MainHomeHorizontalFeedsViewHolder holder) {
        // Places a feed ad in the information ad slot; onBindViewHolder calls it only when the
        // config flag is set.
        AdServiceLocator.getInstance().showFeed(mContext, holder.advInformationLayout, null);
    }

    private void bindHorizontalList(MainHomeHorizontalFeedsViewHolder holder) {
        // Stored in a field so the PLAY_TRANSFORM_SOUCE handler can reach the source row later.
        rv_video_source = holder.videoSourceList;
        //播放源名称
        holder.sourceNameText.setText(remark);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.videoSourceList.setLayoutManager(linearLayoutManager);
        try {
            // With no history record, the indexes keep their defaults of 0 and 0.
            cmsVodInfo = HistoryDao.CmsVodInfoSql.findByVodId(videoId);
            if (cmsVodInfo!=null){ //播放记录存在(取历史播放源和剧集)
                mPreviousPosition = cmsVodInfo.getVodPlayListPosition(); //原播放源
                mPreviousUrlPosition = cmsVodInfo.getUrlPosition(); //原剧集
            }
            try {
                // Any exception in this block falls to the catch, which clears the partly set
                // source and selects source 0, episode 0. Examples are an index from saved history
                // that is out of range, or a null history record when its progress is read.
                vodPlayList = mVodPlayLists.get(mPreviousPosition); //播放源
                vodPlayList.vodPlayListPosition = mPreviousPosition;
                vodPlayList.isSelect = true;
                vodPlayList.getUrls().get(mPreviousUrlPosition).isSelect = true;
                vodPlayList.currentVoidPosition = cmsVodInfo.getCurrentPosition(); //播放进度
            } catch (Exception e) {
                if (vodPlayList != null) vodPlayList.isSelect = false;
                mPreviousUrlPosition = 0;
                vodPlayList = mVodPlayLists.get(0);
                vodPlayList.vodPlayListPosition = 0;
                vodPlayList.isSelect = true;
                mPreviousPosition = 0; //默认第一个播放源
                vodPlayList.getUrls().get(0).isSelect = true;
            }
        }catch (Exception e){
            ((Activity) mContext).finish();
            // The outer catch is reached when even source 0 or its first episode cannot be read.
            // It closes the screen, which needs mContext to be an Activity for the cast, and
            // returns before any list is wired.
            BaseApplication.showToast("无法获取播放源:"+e.getMessage());
            return;
        }
        // Source row adapter over the same list, so isSelect changes on the beans show after
        // notifyItemChanged.
        SourceHorizontalListViewAdapter videoAdapter = new SourceHorizontalListViewAdapter(mVodPlayLists);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //播放源被点击,重置重试状态和播放进度
                totalRetry = -1; //每切换一个播放源重试状态初始化
                isFostRetry = false;
                // Switching source drops the saved progress: the history record is written back
                // with a null position and the source's progress is zeroed.
                if (cmsVodInfo!=null){
                    vodPlayList.currentVoidPosition = 0L;
                    cmsVodInfo.setCurrentPosition(null);
                    HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                }
                isFirst = false;
                // Clears the episode flag in the old source before vodPlayList is replaced; the
                // else branch sets it again when the same source was tapped.
                vodPlayList.getUrls().get(mPreviousUrlPosition).isSelect = false;
                vodPlayList = mVodPlayLists.get(position);
                vodPlayList.vodPlayListPosition = position;
                vodPlayList.isSelect = true;
                videoAdapter.notifyItemChanged(position);
                if(position != mPreviousPosition){ //如果点击选中的是同一个播放源就不重复请求
                    // Posted first, as every switch handler does, ahead of the new PLAY_MESSAGE.
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_TRANSFORM_SOUCE_STOP_TIME,null));
                    //旧的置为false
                    mVodPlayLists.get(mPreviousPosition).isSelect = false;
                    videoAdapter.notifyItemChanged(mPreviousPosition);
                    mPreviousPosition = position;
                    //剧集
                    if (horizontalListViewAdapter1 != null) {
                        // Points the episode strip at the new source and its Url list.
                        horizontalListViewAdapter1.setVodPlayList(vodPlayList);
                        horizontalListViewAdapter1.setNewData(vodPlayList.getUrls());
                    }
                    //新播放源集数不足时取最后一集
                    if(mPreviousUrlPosition > vodPlayList.getUrls().size()-1){
                        // Example: episode index 12, carried from a 20-episode source into one
                        // with 10 episodes, becomes 9.
                        mPreviousUrlPosition = vodPlayList.getUrls().size()-1;
                    }
                    vodPlayList.getUrls().get(mPreviousUrlPosition).isSelect = true;
                    vodPlayList.currentPosition = mPreviousUrlPosition;
                    Log.e(TAG, "切换播放源:"+vodPlayList.currentPosition);
                    // changePosition is the episode that was selected before episode switching
                    // began. If it exists in the new source and is not the carried-over index, its
                    // flag is cleared there, so only one episode shows as selected.
                    if(changePosition!=mPreviousUrlPosition && changePosition < vodPlayList.getUrls().size()){
                        vodPlayList.getUrls().get(changePosition).isSelect = false;
                    }
                    holder.videoSourceUrlList.scrollToPosition(vodPlayList.currentPosition);
                    // Centers the tapped source using offset = (row width − first visible child
                    // width) / 2, e.g. (1080 − 200) / 2 = 440 px. This needs at least one laid-out
                    // child.
                    int x = (holder.videoSourceList.getWidth() - linearLayoutManager.getChildAt(0).getWidth()) / 2;
                    linearLayoutManager.scrollToPositionWithOffset(position, x);
                    // PLAY_MESSAGE carries the whole source, with currentPosition set. This
                    // vertical-list update carries the source object, while the episode handlers
                    // send an Integer index.
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, vodPlayList));
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL,vodPlayList));
                    // Rebuilds the popup grid from the new source's episodes in the current sort
                    // order.
                    reloadPopData();
                }else{
                    vodPlayList.getUrls().get(mPreviousUrlPosition).isSelect = true;
                    BaseApplication.showToast("选中同一个播放源了");
                }
            }
        });
        holder.videoSourceList.setAdapter(videoAdapter);
        //剧集的呈现
        linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.videoSourceUrlList.setLayoutManager(linearLayoutManager2);
        // Episode strip over the current source's Url list; the adapter also receives the source
        // itself.
        horizontalListViewAdapter1 = new HorizontalListViewAdapter(vodPlayList.getUrls(),vodPlayList);
        holder.videoSourceUrlList.setAdapter(horizontalListViewAdapter1);
        horizontalListViewAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_TRANSFORM_SOUCE_STOP_TIME,null));
                // Changing episode clears saved progress, the same way a source switch does.
                if (cmsVodInfo!=null){
                    vodPlayList.currentVoidPosition = 0L;
                    cmsVodInfo.setCurrentPosition(null);
                    HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                }
                // Url objects are shared with the source and the popup adapter, so setting
                // isSelect here also marks the popup item.
                Url url = (Url) adapter.getData().get(position);
                url.isSelect = true;
                horizontalListViewAdapter1.notifyItemChanged(position);
                vodPlayList.currentPosition = position; //视频剧集定位位置
                if (position!=mPreviousUrlPosition){ //选中不同剧集
                    // Captures the pre-switch episode only once per source; later episode changes
                    // leave changePosition as it is.
                    if (!isFirst){
                        changePosition = mPreviousUrlPosition;
                        isFirst = true;
                    }
                    Url urlma;
                    // If the remembered index is not valid for this list, episode 0 is cleared and
                    // becomes the previous index instead.
                    try {
                        urlma = (Url) adapter.getData().get(mPreviousUrlPosition);
                    }catch (Exception e){
                        mPreviousUrlPosition = 0;
                        urlma = (Url) adapter.getData().get(mPreviousUrlPosition);
                    }
                    urlma.isSelect = false;
                    adapter.notifyItemChanged(mPreviousUrlPosition);
                    mPreviousUrlPosition = position;

                }else { //选中同一个剧集
                    BaseApplication.showToast("选中同一个播放地址了");
                }
                // Must run after mPreviousUrlPosition is updated, since the reversed popup index
                // is derived from it.
                reloadPopData();
                //执行滑动到指定位置
                int x = (holder.videoSourceUrlList.getWidth() - linearLayoutManager2.getChildAt(0).getWidth()) / 2;
                linearLayoutManager2.scrollToPositionWithOffset(position, x);
                BaseApplication.showToast("开始播放:"+url.getName());
                // Retry state is reset after the switch, so the next failure starts a fresh cycle
                // from the current source.
                totalRetry = -1; //每切换一个剧集重试状态初始化
                isFostRetry = false;
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, vodPlayList));
                // Here the vertical list receives the Integer episode index.
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL, position));
            }
        });
        //弹出剧集select列表
        View inflate = View.inflate(mContext, R.layout.pop_wind_video_url_list_expand, null);
        //关闭弹窗
        inflate.findViewById(R.id.im_diss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListPopWindow.dissmiss();
            }
        });
        //剧集排序
        final ImageView sortImage = inflate.findViewById(R.id.im_sort);
        sortImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(order_by_source){ //正序
                    order_by_source = false; //改为逆序
                    sortImage.setImageResource(R.drawable.ic_px_t);
                    // Each tap reverses a copy of the popup's current data, so two taps restore
                    // source order; the source's own Url list is never reordered.
                    List<Url> resultList = new ArrayList<>();
                    resultList.addAll(videoAdapterPop.getData());
                    Collections.reverse(resultList);
                    videoAdapterPop.setNewData(resultList);
                    //翻转后找到位置索引
                    mExpandUrlPositionOrder = reverseIndex(mPreviousUrlPosition,videoAdapterPop.getData().size());
                }else { // 逆序
                    order_by_source = true; //改为正序
                    sortImage.setImageResource(R.drawable.ic_px_b);
                    List<Url> resultList = new ArrayList<>();
                    resultList.addAll(videoAdapterPop.getData());
                    Collections.reverse(resultList);
                    videoAdapterPop.setNewData(resultList);
                    // Mapping back: with 10 episodes, reversed index 7 gives 2. This keeps
                    // mPreviousUrlPosition in step with any pick made while the popup was
                    // reversed.
                    mPreviousUrlPosition = reverseIndex(mExpandUrlPositionOrder,videoAdapterPop.getData().size());
                }

            }
        });
        RecyclerView videoSourceUrlListExpand = inflate.findViewById(R.id.rv_pop_video_list_expand);
        // The popup starts in source order over the same list the strip uses.
        videoAdapterPop = new PopHorizontalListViewAdapter(vodPlayList.getUrls());
        // Three columns, with 8 dp spacing converted to pixels.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        videoSourceUrlListExpand.addItemDecoration(new CmsSpacesItemDecoration(HomeFragment2.dipToPx(mContext, 8.0F)));
        videoSourceUrlListExpand.setLayoutManager(gridLayoutManager);
        videoSourceUrlListExpand.setAdapter(videoAdapterPop);
        videoAdapterPop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_TRANSFORM_SOUCE_STOP_TIME,null));
                if (cmsVodInfo!=null){
                    vodPlayList.currentVoidPosition = 0L;
                    cmsVodInfo.setCurrentPosition(null);
                    HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                }
                // position indexes the popup's displayed list, which may be reversed.
                Url url = (Url) adapter.getData().get(position);
                url.isSelect = true;
                adapter.notifyItemChanged(position);
                //视频剧集定位位置
                if (!order_by_source){ //如果是逆序
                    // Maps the tapped reversed index to the real episode: with 10 episodes,
                    // tapping popup item 0 plays episode index 9.
                    vodPlayList.currentPosition = reverseIndex(position,adapter.getData().size());
                    if (position != mExpandUrlPositionOrder){ //选中不同地址
                        // In reversed mode the old selection is found by its reversed index, and
                        // both indexes are updated together.
                        Url url1 = (Url) adapter.getData().get(mExpandUrlPositionOrder);
                        url1.isSelect = false;
                        adapter.notifyItemChanged(mExpandUrlPositionOrder);
                        mExpandUrlPositionOrder = position;
                        mPreviousUrlPosition = vodPlayList.currentPosition;
                    }
                }else { //正序
                    vodPlayList.currentPosition = position;
                    if (position != mPreviousUrlPosition) { //如果选中地址不同
                        // In source order, the popup index is the real episode index.
                        Url urla = (Url) adapter.getData().get(mPreviousUrlPosition);
                        urla.isSelect = false;
                        adapter.notifyItemChanged(mPreviousUrlPosition);
                        mPreviousUrlPosition = position;
                    }
                }
                // Refreshes the strip so that flags changed through the shared Url objects become
                // visible there.
                horizontalListViewAdapter1.setNewData(vodPlayList.getUrls());
                if (!order_by_source){ //如果是逆序
                    // The strip is always in source order, so it scrolls to the real episode
                    // index.
                    holder.videoSourceUrlList.scrollToPosition(reverseIndex(position,adapter.getData().size()));
                }else { //正序
                    holder.videoSourceUrlList.scrollToPosition(position);
                }
                totalRetry = -1; //每切换一个剧集重试状态初始化
                isFostRetry = false;
                BaseApplication.showToast("开始播放:"+url.getName());
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, vodPlayList));
                if (!order_by_source){ //如果是逆序
                    // The vertical list always receives the real episode index, never the reversed
                    // one.
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL, reverseIndex(position,adapter.getData().size())));
                }else { //正序
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL, position));
                }
            }
        });
        //记住当前地址未翻转的原来位置
        videoSourceUrlListExpand.scrollToPosition(mPreviousUrlPosition);
        // The popup spans the full width, wraps its height and uses CustomPopWindowStyle for its
        // animation.
        com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder popWindowBuilder = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(mContext);
        popWindowBuilder.setView(inflate);
        popWindowBuilder.setAnimationStyle(R.style.CustomPopWindowStyle);
        popWindowBuilder.size(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
         mListPopWindow = popWindowBuilder.create();
        holder.expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order_by_source){ // 正序
                    // When the popup opens in source order, its index equals the real episode
                    // index. In reversed order it keeps the mirrored value that sorting
                    // and reloadPopData set.
                    mExpandUrlPositionOrder = mPreviousUrlPosition;
                }
                // Drops the popup 20 px below rootView.
                mListPopWindow.showAsDropDown(rootView,0,20);
            }
        });
        //找到视频剧集定位位置
        Log.e(TAG, "初始化了1111"+ mPreviousUrlPosition );
        // Restores the strip to the saved episode and sends the first PLAY_MESSAGE for the
        // restored source and episode.
        holder.videoSourceUrlList.scrollToPosition(mPreviousUrlPosition);
        vodPlayList.currentPosition = mPreviousUrlPosition;
        EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, vodPlayList));
    }

    /**
     * True when the popup lists episodes in source order, false when it is reversed; only the
     * popup is ever reversed.
     */
    boolean order_by_source = true; //是否按照地址原排序

    /**
     * Mirrors an index within a list of the given length, and applying it twice gives back the
     * original. Example: length 10, index 3 gives 6.
     */
    public int reverseIndex(int originalIndex, int length) {
        return length - 1 - originalIndex;
    }

    /**
     * Resets the popup to the current source's episodes and keeps the sort order. In reversed mode
     * it also recomputes mExpandUrlPositionOrder from mPreviousUrlPosition, so callers must update
     * that index first.
     */
    private void reloadPopData() {
        if (!order_by_source) { //逆序
            List<Url> resultList = new ArrayList<>();
            resultList.addAll(vodPlayList.getUrls());
            Collections.reverse(resultList);
            videoAdapterPop.setNewData(resultList);
            mExpandUrlPositionOrder = reverseIndex(mPreviousUrlPosition, resultList.size());
        } else { //正序
            videoAdapterPop.setNewData(vodPlayList.getUrls());
        }
    }

    /**
     * Replays a source tap at position through the source row's item click listener
     * (setOnItemClick with a null view). That listener resets totalRetry and isFostRetry, so the
     * cycle start is saved and restored, and isFostRetry is set afterwards to keep the cycle
     * going.
     */
    private void retrySource(int position) {
        int start = totalRetry;
        ((BaseQuickAdapter) rv_video_source.getAdapter()).setOnItemClick(null, position);
        totalRetry = start;
        isFostRetry = true;
    }

    /**
     * Delegates to smoothMoveToPosition.
     */
    private void move (RecyclerView mRecyclerView, final int n){
        smoothMoveToPosition(mRecyclerView, n);
    }
    //移动到指定位置
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // Layout positions of the first and last attached children bound the visible range.
        // Scrolling here is vertical.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            //第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child index. A target already in view is scrolled by its top, so it lands
            // at the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            //第三种可能: 跳转位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
            // In this case the target and a flag are stored in mToPosition and mShouldScroll.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    private boolean mShouldScroll;
    private int mToPosition;
    /**
     * Runs on the main thread because it touches adapters and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllEvent(MessageEvent mEvent){
        // Dispatch is on the integer message code; the type of object depends on that code.
        int mType = mEvent.message;
        switch (mType) {
            // Episode chosen elsewhere, with object as an Integer index. It mirrors the strip's
            // tap handling but posts no PLAY_MESSAGE and shows no toast.
            case MessageStatus.UI_UPDATE_PLAYER_LIST:
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_TRANSFORM_SOUCE_STOP_TIME,null));
                if (cmsVodInfo!=null){
                    vodPlayList.currentVoidPosition = 0L;
                    cmsVodInfo.setCurrentPosition(null);
                    HistoryDao.CmsVodInfoSql.insert(cmsVodInfo);
                }
                // The index must be valid for the strip's current list.
                int position = (Integer) mEvent.object;
                Url url = horizontalListViewAdapter1.getData().get(position);
                url.isSelect = true;
                horizontalListViewAdapter1.notifyItemChanged(position);
                vodPlayList.currentPosition = position;
                if (position!=mPreviousUrlPosition) {//不重复点击,就更换当前视频
                    if (!isFirst){ //第一次切换
                        changePosition  = mPreviousUrlPosition;
                        isFirst = true;
                    }
                    // Unlike the strip tap, there is no fallback here: mPreviousUrlPosition must
                    // be valid for the current list.
                    Url url1 = horizontalListViewAdapter1.getData().get(mPreviousUrlPosition);
                    url1.isSelect = false;
                    horizontalListViewAdapter1.notifyItemChanged(mPreviousUrlPosition);
                    mPreviousUrlPosition = position;
                }
                totalRetry = -1; //每切换一个剧集重试状态初始化
                isFostRetry = false;
                //刷新列表
                reloadPopData();
                // Scrolls without the centering offset used by the tap handlers.
                linearLayoutManager2.scrollToPosition(position);
                break;
            case 9207: //重播当前视频
                Log.e(TAG, "onAllEvent: 重播");
                // A failure to mark the current Url, such as an out-of-range currentPosition, is
                // swallowed so the 9000 message is still posted.
                try {
                    int currentPosition = vodPlayList.currentPosition;
                    vodPlayList.getUrls().get(currentPosition).setAdSuccess(true);
                }catch (Exception e){
                    e.getMessage();
                }
                // Sends the current source again with code 9000.
                EventBus.getDefault().post(new MessageEvent(9000, vodPlayList));
                break;
            case 9210: //看完广告自动重播
                Log.e(TAG, "onAllEvent: 看完广告");
                // Same as the 9207 case but without the try, so an invalid currentPosition throws
                // here.
                int currentPosition = vodPlayList.currentPosition;
                vodPlayList.getUrls().get(currentPosition).setAdSuccess(true);
                EventBus.getDefault().post(new MessageEvent(9000, vodPlayList));
                break;
            case MessageStatus.PLAY_TRANSFORM_SOUCE: //切换到下一个播放源重试
                // Does nothing until the list has been bound.
                if (rv_video_source!=null){
                    if(totalRetry == -1) //是第一次重试
                        totalRetry = mPreviousPosition;
                    // Trace with 3 sources, starting at source 1: the retries go to 2, then 0 by
                    // wrapping, then 1, and the next failure on 1 shows the failure toast.
                    Log.e(TAG, "hhd  start" + totalRetry + " "+mPreviousPosition);
                    // Number of sources, read from the source row adapter.
                    int itemCount = rv_video_source.getAdapter().getItemCount();
                    // Past the last source, retrying wraps to the first. The source is selected by
                    // its adapter position.
                    if ((mPreviousPosition + 1) >= itemCount) { //已是最后一个播放源,回到第一个
                        // Back at the starting source: if no retry has run yet, it retries; once
                        // one has, every source has failed.
                        if(totalRetry == mPreviousPosition){
                            if (!isFostRetry){
                                isFostRetry = true;
                                retrySource(0);
                            }else {
                                BaseApplication.showToast("全部播放源已重试失败,请稍后再试或联系客服");
                            }
                        }else {
                            isFostRetry = true;
                            retrySource(0);
                        }
                    } else {
                        // The same starting-source rule, for the branch that moves to the next
                        // source without wrapping.
                        if(totalRetry == mPreviousPosition){
                            if (!isFostRetry){
                                isFostRetry = true;
                                retrySource(mPreviousPosition + 1);
                            }else {
                                BaseApplication.showToast("全部播放源已重试失败,请稍后再试或联系客服");
                            }
                        }else {
                            isFostRetry = true;
                            retrySource(mPreviousPosition + 1);
                        }
                    }
                }
                break;
        }
    }
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Pairs with the register call in onCreateViewHolder.
        EventBus.getDefault().unregister(this);
    }
}
