/*
 * Shows a paged, filterable three-column grid of videos with four horizontal tag rows as list
 * headers. The first row picks a type and, by its position, swaps in the tag lists of the other
 * three rows (area, class and year). Each pick stores one filter field, resets paging to page 1
 * and calls getVideoRecommendedNew, which builds the query from the non-null filters and then
 * replaces or appends to videoDeailBeans. Pull-to-refresh and load-more use the same request, with
 * page_index and count_index as the shared paging state. Tapping a video fetches its detail and
 * stores it in CacheManager.
 */
package cc.fenvatec.fragement;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsNewVideoAdapterNew;
import cc.fenvatec.adapter.cms.VideoTypeAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.AllBean;
import cc.fenvatec.bean.cms.AllTypeTagBean;
import cc.fenvatec.bean.cms.TypeTagBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.IResponse;
import cc.fenvatec.ui.SearchAc;
import cc.fenvatec.util.CacheManager;
import cc.fenvatec.util.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;
import com.uex.robot.core.utils.file.LoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频类型
 */
public class TypeFg extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_ok)
    ImageView im_ok;
    private CmsNewVideoAdapterNew videoAdapter;
    /**
     * Sent as the request's limit and compared with count_index to detect the last page; onRefresh
     * sets it back to 20.
     */
    int page_size = 20;// 每页条数
    int load_size = 20;
    /**
     * Starts at 0, but onRefresh and every tag click set it to 1 before a request. Each successful
     * response advances it by one, while a failed one leaves it alone, so the same page is asked
     * for again.
     */
    int page_index = 0;// 第几页
    /**
     * Holds the item count of the last response; it is compared with page_size to decide
     * whether more pages exist.
     */
    int count_index = 1;// 上一次返回的条数

    // 当前页面数据
    private List<VodBean> videoDeailBeans = new ArrayList<>();

    /**
     * Filters that are sent only when non-null. Area, class and year come from the lower tag rows
     * and type comes from the first row; picking a new type clears the other three.
     */
    private String clzz = null;
    private String area = null;
    private String year = null;
    private Integer type;

    /**
     * Adapters for the four header rows, in header order; adapter1 to adapter3 must exist before
     * updataAdapterAll runs.
     */
    VideoTypeAdapter adapter;
    VideoTypeAdapter adapter1;
    VideoTypeAdapter adapter2;
    VideoTypeAdapter adapter3;


    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {

    }


    @Override
    public int initView() {
        return R.layout.ac_type;
    }


    /**
     * Builds the first header row from every AllTypeTagBean in order, so a tag's position here is
     * also the index into AllTypeTagBean.getData() that updataAdapterAll uses.
     */
    private View createVideoType() {
        View view = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rv_banner = (RecyclerView) view.findViewById(R.id.rv_type);
        for (AllTypeTagBean typeTagBean : AllTypeTagBean.getData()) {
            titleData.add(typeTagBean.typeTagBean);
        }
        adapter = new VideoTypeAdapter(titleData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeTagBean bean = titleData.get(position);
                // Single selection: every tag is unchecked, then the clicked one is checked and
                // the row is redrawn.
                for (TypeTagBean title : titleData) {
                    title.ischecked = false;
                }
                bean.ischecked = true;
                page_index = 1;
                adapter.notifyDataSetChanged();
                type = bean.type;
                // 每次更换状态后直接在此清空条件
                clzz = null;
                area = null;
                year = null;
                Log.e("tagType", "type :" + type);
                // Runs before the request so the lower rows show the tags of the newly chosen
                // type; the request then filters by type alone, since the other filters were just
                // cleared.
                updataAdapterAll(position);
                getVideoRecommendedNew();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_banner.setLayoutManager(manager);
        rv_banner.setAdapter(adapter);
        return view;
    }

    /**
     * Fills the second row from allTypeTagBean, which initAdapter must set first. Its clicks set
     * only area and keep the class, year and type already chosen.
     */
    private View createVideoType1() {
        View view = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rv_banner = (RecyclerView) view.findViewById(R.id.rv_type);
        titleData1.addAll(allTypeTagBean.allTypeTagBeanInfo.tagBeans1);
        adapter1 = new VideoTypeAdapter(titleData1);
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeTagBean bean = titleData1.get(position);
                for (TypeTagBean title : titleData1) {
                    title.ischecked = false;
                }
                bean.ischecked = true;
                page_index = 1;
                area = bean.area;
                Log.e("tagType", "area :" + area);
                // Here adapter is the click callback's parameter, the clicked row's own adapter,
                // which hides the field of the same name.
                adapter.notifyDataSetChanged();
                getVideoRecommendedNew();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_banner.setLayoutManager(manager);
        rv_banner.setAdapter(adapter1);
        return view;
    }

    /**
     * Same pattern as the second row, but clicks set clzz, which is sent as the class parameter.
     */
    private View createVideoType2() {
        View view = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rv_banner = (RecyclerView) view.findViewById(R.id.rv_type);
        titleData2.addAll(allTypeTagBean.allTypeTagBeanInfo.tagBeans2);
        adapter2 = new VideoTypeAdapter(titleData2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeTagBean bean = titleData2.get(position);
                for (TypeTagBean title : titleData2) {
                    title.ischecked = false;
                }
                bean.ischecked = true;
                page_index = 1;
                clzz = bean.clzz;
                Log.e("tagType", "clzz :" + clzz);
                adapter.notifyDataSetChanged();
                getVideoRecommendedNew();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_banner.setLayoutManager(manager);
        rv_banner.setAdapter(adapter2);
        return view;
    }

    /**
     * Same pattern for the fourth row, whose clicks set year.
     */
    private View createVideoType3() {
        View view = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rv_banner = (RecyclerView) view.findViewById(R.id.rv_type);
        titleData3.addAll(allTypeTagBean.allTypeTagBeanInfo.tagBeans3);
        adapter3 = new VideoTypeAdapter(titleData3);
        adapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TypeTagBean bean = titleData3.get(position);
                for (TypeTagBean title : titleData3) {
                    title.ischecked = false;
                }
                bean.ischecked = true;
                page_index = 1;
                year = bean.year;
                Log.e("tagType", "year :" + year);
                adapter.notifyDataSetChanged();
                getVideoRecommendedNew();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_banner.setLayoutManager(manager);
        rv_banner.setAdapter(adapter3);
        return view;
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // Must come before the createVideoType1 to createVideoType3 calls, which read the first
        // type's tag lists from this field.
        allTypeTagBean = AllTypeTagBean.getData().get(0);
        videoAdapter = new CmsNewVideoAdapterNew(videoDeailBeans);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        // Gap of 8 dp between cells; at a density of 2.0, dip2px returns 16 px.
        recyclerView.addItemDecoration(new SpacesItemDecoration(dip2px(context, 8)));
        recyclerView.setLayoutManager(manager);
        // The four rows are added as header views in this order, so getHeaderLayoutCount is 4 when
        // the paging code offsets inserted rows.
        videoAdapter.addHeaderView(createVideoType());
        videoAdapter.addHeaderView(createVideoType1());
        videoAdapter.addHeaderView(createVideoType2());
        videoAdapter.addHeaderView(createVideoType3());
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VodBean bean = videoDeailBeans.get(position);
                // Shows a loading indicator that each callback in getVod stops.
                LoaderUtil.showLoading(context);
                getVod(bean);
            }
        });
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh starts a refresh, which calls onRefresh and loads page 1.
        refreshLayout.autoRefresh();
    }

    List<TypeTagBean> titleData = new ArrayList<>();
    List<TypeTagBean> titleData1 = new ArrayList<>();
    List<TypeTagBean> titleData2 = new ArrayList<>();
    List<TypeTagBean> titleData3 = new ArrayList<>();

    private AllTypeTagBean allTypeTagBean;

    /**
     * 点击切换后刷新下方所有选项
     */
    private void updataAdapterAll(int position) {
        // Looks up the type by the clicked position, then refills the three lower lists in place.
        // The adapters hold these same list objects, so clearing, adding and calling
        // notifyDataSetChanged is what updates the rows.
        allTypeTagBean = AllTypeTagBean.getData().get(position);
        titleData1.clear();
        titleData2.clear();
        titleData3.clear();
        titleData1.addAll(allTypeTagBean.allTypeTagBeanInfo.tagBeans1);
        titleData2.addAll(allTypeTagBean.allTypeTagBeanInfo.tagBeans2);
        titleData3.addAll(allTypeTagBean.allTypeTagBeanInfo.tagBeans3);
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 8 dp at density 2.75 gives
        // 22.0 + 0.5 = 22.5, cast to 22.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void getVideoRecommendedNew() {
        // Past page 1, a previous count below page_size counts as the end. For example, 20 items
        // continues, but 7 items stops.
        if (page_index != 1 && count_index < page_size) {
            BaseApplication.showToast("全部加载完成");
            refreshLayout.finishLoadMore(1000);
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // lang and by are always sent as empty strings; limit and page are sent as strings.
        map.put("lang", "");
        map.put("by", "");
        map.put("limit", page_size + "");
        map.put("page", page_index + "");

        if (clzz != null) {
            map.put("class", clzz);
        }
        if (area != null) {
            map.put("area", area);
        }
        if (year != null) {
            map.put("year", year);
        }
        if (type != null) {
            // type goes in as an Integer while the other values are strings; the map accepts
            // Object values.
            map.put("type", type);
        }
        Log.e("tagType", "params :" + map.toString());
        RestClientBuilder builder = RestClient.builder();
        builder.url("/lvdou_api.php/v1.vod");
        builder.params(map);
        builder.success(new IHttpCallBack<IResponse<AllBean>>() {
            @Override
            public void onSuccess(IResponse<AllBean> cmsHistoryBeanIResponse) {
                // A null list counts as zero items.
                count_index = cmsHistoryBeanIResponse.data.getList() == null ? 0 : cmsHistoryBeanIResponse.data.getList().size();
                // start is read before a page-1 clear and is used only on the append path.
                int start = videoDeailBeans.size();
                // Page 1 replaces the list and closes the refresh spinner; later pages append and
                // close the load-more footer.
                if (page_index == 1) {
                    videoDeailBeans.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // An empty or null list shows a toast but still advances page_index below.
                // count_index is then 0, so the next load-more stops at the end check.
                if (cmsHistoryBeanIResponse.data.getList() == null || cmsHistoryBeanIResponse.data.getList().size() == 0) {
                    BaseApplication.showToast("数据为空,请联系管理员！");
                } else {
                    videoDeailBeans.addAll(cmsHistoryBeanIResponse.data.getList());
                }
                int end = videoDeailBeans.size();
                Log.e("wwh---1", " start " + start + " end " + end);
                if (page_index == 1) {
                    videoAdapter.notifyDataSetChanged();
                } else {
                    // Appended rows follow the header rows; the second argument is the number of
                    // rows added.
                    videoAdapter.notifyItemRangeInserted(start + videoAdapter.getHeaderLayoutCount(), end - start);
                }
                // Advanced only on success, so after page 1 loads, the next load-more asks for
                // page 2.
                page_index++;
            }
        });
        builder.failure(new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                // Failure and error close the refresh or load-more state that was running.
                if (page_index == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // An error gets the same handling as a failure; code and msg are not shown to the user
        // here.
        builder.error(new IError() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast("加载失败");
                if (page_index == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        builder.build().get();
    }

    /**
     * Requests one video's detail with up to 10 related entries and caches the returned bean under
     * the key vdeoInfo. Every callback first stops the loading indicator that the grid click
     * started.
     */
    public void getVod(VodBean videoDeailBean) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("vod_id", videoDeailBean.getVod_id());
        request.put("rel_limit", 10);
        RestClientBuilder builder = RestClient.builder();
        builder.url("/lvdou_api.php/v1.vod/detail");
        builder.params(request);
        builder.success(new IHttpCallBack<IResponse<VodBean>>() {
            @Override
            public void onSuccess(IResponse<VodBean> cmsDetailBeanIResponse) {
                LoaderUtil.stopLoading();
                // If a response arrives but is not successful, the server's message is shown and
                // nothing is cached.
                if (cmsDetailBeanIResponse.isSuccess()) {
                    System.out.println("id------------------" + cmsDetailBeanIResponse.data.getVod_id());
                    CacheManager.getInstance().put("vdeoInfo", cmsDetailBeanIResponse.data);
                } else {
                    BaseApplication.showToast(cmsDetailBeanIResponse.message);
                }
            }
        });
        builder.failure(new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtil.stopLoading();
                BaseApplication.showToast("加载失败");
            }
        });
        builder.error(new IError() {
            @Override
            public void onError(int code, String msg) {
                LoaderUtil.stopLoading();
                BaseApplication.showToast("加载失败" + code + " msg" + msg);
            }
        });
        builder.build().get();
    }

    @Override
    public void initData() {
        // The im_ok button opens the search screen.
        im_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoIntentSerializable(context, SearchAc.class, null);
            }
        });
        initImmersionBar();
        // Needs the bound views. It registers the refresh listener itself, and only the lines
        // below register load-more.
        initAdapter();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Uses the current page_index, so the end check in getVideoRecommendedNew decides whether
        // a request is sent.
        getVideoRecommendedNew();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging so the request skips the end check and its success replaces the list; the
        // active filters are kept.
        page_size = 20;
        load_size = 20;
        page_index = 1;
        getVideoRecommendedNew();
    }
}
