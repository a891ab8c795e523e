/*
 * Builds a video detail screen inside a RecyclerView using a vlayout DelegateAdapter, which shows
 * its sub-adapters in the order they are added. initView inflates the layout and stores the
 * RecyclerView. initData then creates the layout manager, the shared view pool and the
 * DelegateAdapter, and adds a title, an episode list and one more local section. It then requests
 * home modules, and the success callback appends one group of sections per module. The itemType
 * counter is shared by both stages, so remote sections take pool slots after the local ones.
 * Tapping a horizontal-strip item records it, shows a loader and fetches playback data, finishing
 * the host Activity on success.
 */
package cc.fenvatec.bean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.BannerLayoutAdapter;
import cc.fenvatec.adapter.GridLayoutAdapter;
import cc.fenvatec.adapter.HorizontalAdapter;
import cc.fenvatec.adapter.HorizontalListLayoutAdapter;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.VideoInforGsAdapter;
import cc.fenvatec.adapter.VideoInforStickyTitleAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseProgressView;
import cc.fenvatec.base.HomeFragment2;
import cc.fenvatec.bean.response.HomeModelBean;
import cc.fenvatec.bean.response.VideoInfo;
import cc.fenvatec.bean.response.VideoUrl;
import cc.fenvatec.bean.response.vipVideoUrlList;
import cc.fenvatec.dao.local.VideoInfoDao;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class VideoInfoBase extends BaseProgressView implements View.OnClickListener {
    private VideoInfo videoInfo;
    RecyclerView rv_video_infor_detail;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Counter of view-pool slots. initLocalhostAdapter resets it to 0, and it goes up by one for
     * each section added there and in setVLayoutAdapter.
     */
    int itemType;
    private BannerLayoutAdapter bannerLayoutAdapter;
    VideoInforGsAdapter videoInforGsAdapter;
    private VirtualLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Episode-list adapter, assigned only in initLocalhostAdapter. setUpdataList, updataIndex and
     * setVLayoutAdapter all need that method to have run first.
     */
    HorizontalListLayoutAdapter horizontalListLayoutAdapter;
    private List<VideoUrl> urlList;
    /**
     * Episodes of the source chosen by resourcePosition, copied in the constructor and sent by
     * onClick.
     */
    List<vipVideoUrlList> vipVideoUrlLists=new ArrayList<>();
    int resourcePosition;
    int memoryIndex;
    String jxUrl;
    String txtLin;
    int typeId;
    /**
     * Modules from the last successful apiGetHome response. The list is replaced as a whole each
     * time and then turned into sections.
     */
    private List<HomeModelBean> homeModelBeans = new ArrayList<>();
    /**
     * When urlList has entries, resourcePosition must be a valid index into it. For example, with
     * three sources and resourcePosition 1, the second source supplies the episode list, jxUrl,
     * title and typeId. With a null or empty urlList these fields stay empty, null or zero.
     * resourcePosition is unboxed here, so it must not be null.
     */
    public VideoInfoBase(Context context, List<VideoUrl> urlList, VideoInfo videoInfo, Integer resourcePosition, int memoryIndex) {
        super(context);
        Log.i("wwh"," VideoInfoBase resourcePosition "+resourcePosition+" memoryIndex "+memoryIndex);
        this.urlList = urlList;
        this.videoInfo = videoInfo;
        this.resourcePosition=resourcePosition;
        this.memoryIndex=memoryIndex;
        if(urlList!=null&&urlList.size()!=0){
            vipVideoUrlLists.clear();
            vipVideoUrlLists.addAll(urlList.get(resourcePosition).vipVideoUrlLists);
            this.jxUrl=urlList.get(resourcePosition).jxUrl;
            this.txtLin=urlList.get(resourcePosition).tile;
            this.typeId=urlList.get(resourcePosition).typeId;
        }

    }
    /**
     * Requests the live room's m3u8 by roomId and type. context must be an Activity, because
     * success finishes it. A rejected response shows the server message, and a transport failure
     * or error shows a generic load-failed toast. Every path stops the loader that the
     * horizontal-item click started.
     */
    private void getRoomM3u8(VideoInfo videoInfo, Context context) {

        HashMap<String, Object> parms = new HashMap<>();
        parms.put("roomId", videoInfo.roomId);
        parms.put("type", videoInfo.type);
        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v1/app/getRoomM3u8");
        request.params(parms);
        request.success(new IHttpCallBack<IResponse<String>>() {
            @Override
            public void onSuccess(IResponse<String> response) {
                com.uex.robot.core.utils.file.Loader.stopLoading();
                if (response.isSuccess()) {
                    ((Activity) context).finish();
                } else {
                    BaseApplication.showToast(response.message);
                }
            }
        });

        request.failure(new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                com.uex.robot.core.utils.file.Loader.stopLoading();
            }
        });

        request.error(new IError() {
            @Override
            public void onError(int i, String e) {
                BaseApplication.showToast("加载失败");
                com.uex.robot.core.utils.file.Loader.stopLoading();
            }
        });
        request.build().execute();
    }
    /**
     * Fetches the episode URL list for a non-live video. Success with at least one entry finishes
     * the host Activity, so context must be an Activity. A missing or empty list shows a toast
     * naming the video, and a rejected response shows the server message.
     */
    private void getVideoUrlList(VideoInfo vipVideoList, Context context) {
        HashMap<String, Object> maps = new HashMap<>();
        // Falls back to the plain id when there is no detail id. For example, a null detail id and
        // id 57 sends "57". The value always goes out as a string.
        int vDetailId = vipVideoList.getvDetailId() != null ? vipVideoList.getvDetailId() : vipVideoList.getId();
        maps.put("vDetailId", vDetailId + "");

        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v2/app/getVideoUrlList");
        request.params(maps);
        request.success(new IHttpCallBack<IResponse<List<VideoUrl>>>() {
            @Override
            public void onSuccess(IResponse<List<VideoUrl>> response) {
                // The loading indicator is cleared on every outcome: success, failure and error.
                com.uex.robot.core.utils.file.Loader.stopLoading();
                if (response.isSuccess()) {
                    if (response.data == null || response.data.size() == 0) {
                        BaseApplication.showToast(vipVideoList.getVName() + "【" + vipVideoList.getvDetailId() + "】获取视频数据库为空...请联系管理员");
                    } else {
                        ((Activity) context).finish();
                    }
                } else {
                    BaseApplication.showToast(response.message);
                }
            }
        });

        request.failure(new IFailure() {
            @Override
            public void onFailure() {
                com.uex.robot.core.utils.file.Loader.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });

        request.error(new IError() {
            @Override
            public void onError(int i, String e) {
                com.uex.robot.core.utils.file.Loader.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });

        request.build().execute();
    }
    /**
     * rv_video_infor_detail must already be set by initView. The DelegateAdapter is bound to this
     * layout manager, so the manager has to be created and attached first.
     */
    private void initLayoutManager() {
        layoutManager = new VirtualLayoutManager(context);
        layoutManager.setRecycleOffset(300);
        rv_video_infor_detail.setLayoutManager(layoutManager);
        //设置回收复用池
        viewPool = new RecyclerView.RecycledViewPool();
        // A single pool serves all sub-adapters, so the per-type caps set later apply to this one
        // shared pool.
        rv_video_infor_detail.setRecycledViewPool(viewPool);

        //设置一个代表子Adapter的DelegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rv_video_infor_detail.setAdapter(delegateAdapter);
    }
    /**
     * Adds the sections that need no network data, in display order: video title, episode list,
     * then the VideoInforGsAdapter section. itemType restarts at 0 and ends at 3, capping pool
     * types 0 to 2 at one view each. delegateAdapter is not cleared here, so a second call would
     * add these sections again below the existing ones.
     */
    private void initLocalhostAdapter() {
        itemType = 0;
        if (adapters != null) adapters.clear();
        else adapters = new LinkedList<>();
        //视频信息标题
        viewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper stickyLayoutHelper = new SingleLayoutHelper();
        VideoInforStickyTitleAdapter videoInforStickyTitleAdapter = new VideoInforStickyTitleAdapter(context, stickyLayoutHelper, videoInfo);
        delegateAdapter.addAdapter(videoInforStickyTitleAdapter);
        //剧集列表
        viewPool.setMaxRecycledViews(itemType++, 1);
        LinearLayoutHelper listLayoutHelper = new LinearLayoutHelper();
        horizontalListLayoutAdapter = new HorizontalListLayoutAdapter(context, listLayoutHelper, urlList, videoInfo, resourcePosition, memoryIndex);
        delegateAdapter.addAdapter(horizontalListLayoutAdapter);
        LinearLayoutHelper f = new LinearLayoutHelper();
        viewPool.setMaxRecycledViews(itemType++, 1);
        videoInforGsAdapter = new VideoInforGsAdapter(context, f);
        delegateAdapter.addAdapter(videoInforGsAdapter);
    }
    /**
     * Order matters here. initLocalhostAdapter needs the pool and DelegateAdapter from
     * initLayoutManager, and apiGetHome runs last so its sections land below the local ones.
     */
    private void initVideoInforDetailAdapter() {
        initLayoutManager();
        initLocalhostAdapter();
        apiGetHome();
    }
    /**
     * Shows a not-logged-in prompt. The login button's callback is empty, but standard AlertDialog
     * buttons still dismiss the dialog when tapped.
     */
    private void setDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("检测到你还没有登录哦");

        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消按钮被点击，关闭对话框
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Shows a yes/no dialog with no message. Tapping either button closes it.
     */
    private void setUnDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消按钮被点击，关闭对话框
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * 配置VLayoutAdapter
     */
    private void setVLayoutAdapter() {
        // Walks homeModelBeans in order and appends, for each module, an optional title section
        // followed by one body section chosen by type. Types other than grid, banner and hori add
        // only the title. type must be non-null, because a String switch rejects null. Grid,
        // banner and hori need a non-null dataInfoList. A title takes one slot capped at one view,
        // and a body takes the next slot capped at the module's item count.
        Log.e("test", "setVLayoutAdapter");
        for (int i = 0; i < homeModelBeans.size(); i++) {
            HomeModelBean modelBean = homeModelBeans.get(i);
            List<VideoInfo> dataInfoList = modelBean.getDataInfoList();
            Log.e("test", "setVLayoutAdapter type " + modelBean.type);
            if (modelBean.modelName != null && modelBean.modelName.length() != 0) {
                Log.e("test", "setVLayoutAdapter banner type " + modelBean.type);
                viewPool.setMaxRecycledViews(itemType++, 1);
                SingleLayoutHelper stickyLayoutHelper = new SingleLayoutHelper();
                StickyTitleAdapter stickyTitleAdapter = new StickyTitleAdapter(context, stickyLayoutHelper, modelBean);
                stickyTitleAdapter.setMoreCallback(new StickyTitleAdapter.MoreCallback() {
                    @Override
                    public void clickMore(HomeModelBean item) {
                    }
                });
                delegateAdapter.addAdapter(stickyTitleAdapter);
            }
            switch (modelBean.type) {
                case "grid"://网格
                    // moreType must be non-null here. The value "video" gives a three-column grid
                    // with a last adapter argument of 0. Any other value gives two columns with 1.
                    boolean isList = modelBean.moreType.equals("video") ? false : true;

                    viewPool.setMaxRecycledViews(itemType++, dataInfoList.size());
                    GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
                    gridLayoutHelper = isList ? new GridLayoutHelper(2) : new GridLayoutHelper(3);
                    gridLayoutHelper.setAutoExpand(false);//是否自动填充
                    gridLayoutHelper.setVGap(HomeFragment2.dipToPx(context, 8));//子元素垂直间距
                    gridLayoutHelper.setHGap(HomeFragment2.dipToPx(context, 8));//子元素水平间距
                    gridLayoutHelper.setMargin(0, 0, 0, HomeFragment2.dipToPx(context, 8));
                    GridLayoutAdapter gridLayoutAdapter = new GridLayoutAdapter(context, gridLayoutHelper, dataInfoList, dataInfoList.size(), isList ? 1 : 0);
                    delegateAdapter.addAdapter(gridLayoutAdapter);
                    break;
                case "banner"://banner
                    Log.e("test", "banner" + modelBean.type);
                    viewPool.setMaxRecycledViews(itemType++, dataInfoList.size());
                    MarginLayoutHelper bannerLayoutHelper = new SingleLayoutHelper();
                    bannerLayoutHelper.setMargin(0, 0, 0, HomeFragment2.dipToPx(context, 10));
                    bannerLayoutAdapter = new BannerLayoutAdapter(context, bannerLayoutHelper, dataInfoList);
                    bannerLayoutAdapter.setBannerCallback(new BannerLayoutAdapter.BannerCallback() {

                        @Override
                        public void clickBanner(VideoInfo item) {
                        }
                    });
                    delegateAdapter.addAdapter(bannerLayoutAdapter);
                    break;
                case "hori"://横向滑动
                    viewPool.setMaxRecycledViews(itemType++, dataInfoList.size());
                    MarginLayoutHelper horizontalLayoutHelper = new SingleLayoutHelper();
                    horizontalLayoutHelper.setMargin(0, 0, 0, HomeFragment2.dipToPx(context, 4));
                    HorizontalAdapter horizontalAdapter = new HorizontalAdapter(context, horizontalLayoutHelper, dataInfoList);//默认的单布局adapter
                    horizontalAdapter.setHorizontalListCallback(new HorizontalAdapter.HorizontalListCallback() {
                        @Override
                        public void clickHorizontalItem(VideoInfo item) {
                            // The tapped item is stored through VideoInfoDao before any request is
                            // made. Every callback of both requests stops the loader shown next.
                            // An isLive value of 1 selects the room m3u8 call, and any other value
                            // selects the episode URL list.
                            VideoInfoDao.insert(item);
                            com.uex.robot.core.utils.file.Loader.showLoading(context);
                            if (item.getIsLive() == 1) {
                                getRoomM3u8(item, context);
                            } else {
                                getVideoUrlList(item, context);
                            }
                        }
                    });
                    delegateAdapter.addAdapter(horizontalAdapter);
                    break;

            }
        }
        horizontalListLayoutAdapter.updateLogging();

        // Needed so the RecyclerView lays out the sections appended above.
        delegateAdapter.notifyDataSetChanged();
    }
    /**
     * Loads home modules and appends their sections. On success with data, homeModelBeans is
     * replaced and setVLayoutAdapter adds the sections. Earlier sections stay in delegateAdapter,
     * so a repeated call appends a second set. Failure and error only show a toast, leaving the
     * local sections as they are.
     */
    public void apiGetHome() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("videoType", "1");
        params.put("isLive", true);
        RestClientBuilder request = RestClient.builder();
        request.url("webvip/v3/app/getVideoInfo");
        request.params(params);
        request.success(new IHttpCallBack<IResponse<List<HomeModelBean>>>() {
            @Override
            public void onSuccess(IResponse<List<HomeModelBean>> response) {
                // response.data is added without a success check. A null data list is reported as
                // a load failure.
                if (response.data == null) {
                    BaseApplication.showToast("加载失败");
                    return;
                }
                homeModelBeans.clear();
                homeModelBeans.addAll(response.data);
                setVLayoutAdapter();
                initGsData();
            }
        });

        request.failure(new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
            }
        });

        request.error(new IError() {
            @Override
            public void onError(int i, String e) {
                BaseApplication.showToast("加载失败");
            }
        });
        request.build().execute();
    }
    @Override
    public void initData() {
        initVideoInforDetailAdapter();
    }

    private void initGsData() {
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.base_video_info, null);
        rv_video_infor_detail = view.findViewById(R.id.rv_video_infor_detail);
        return view;
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {
    }

    @Override
    public void onClick(View v) {
        // A tap on tv_jushu posts event 1003 carrying a VideoUrl built from jxUrl, the episode
        // list and typeId as set in the constructor. setUpdataList does not change these fields.
        switch (v.getId()){
            case R.id.tv_jushu:
                EventBus.getDefault().post(new MessageEvent(1003,new VideoUrl(jxUrl,vipVideoUrlLists,typeId)));
                break;
        }
    }

    /**
     * Passes a new episode source to the episode adapter. videoUrl and its vipVideoUrlLists must
     * be non-null, because the log line reads its size. initData must have run so that the adapter
     * exists.
     */
    public void setUpdataList(VideoUrl videoUrl) {
        Log.i("wwh"," setUpdataList videoUrl="+videoUrl.vipVideoUrlLists.size());
        horizontalListLayoutAdapter.updataData(videoUrl);
    }

    /**
     * Forwards the selected episode position to the episode adapter, which requires initData to
     * have run first.
     */
    public void updataIndex(int position) {
        horizontalListLayoutAdapter.updataIndex(position);
    }
}
