/*
 * Shows the videos of one category, given as a TypeList, in a grid topped by five horizontal tag
 * rows for class, area, language, year and sort. The first screen comes from the TypeList's own
 * recommend list, with no request. Tapping a tag stores it as a filter, sets page to 1 and fetches
 * a fresh list through QJHttpMethod.getTypeFilterVodList. Pulling up loads the next page with the
 * same filters, while pulling down restores every default. The tag rows copy static lists that
 * NewAllTypeTagBean.initData(typeList) fills.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsNewVideoAdapterNew;
import cc.fenvatec.adapter.cms.NewVideoTypeAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsTypeFilterVodList;
import cc.fenvatec.bean.cms.NewAllTypeTagBean;
import cc.fenvatec.bean.cms.NewTypeTagBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.qiji.http.config.TypeList;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;
import cc.fenvatec.util.DeviceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeVodFragment extends BaseProgressView implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, OnLoadMoreListener {

    /**
     * Page number for the next request. It is 2 after a reset because the recommend list stands in
     * for page 1. A tag tap sets it to 1 so the reply replaces the list, and each successful reply
     * adds 1.
     */
    int page = 2;
    private RecyclerView recyclerView;

    private GridLayoutManager gridLayoutManager;
    private CmsNewVideoAdapterNew videoAdapter;

    private SmartRefreshLayout refreshLayout;
    private TextView emptyText;
    /**
     * Filter values sent with every request; resetAndReload puts back these defaults.
     */
    private String area = "全部";
    private String year = "全部";
    /**
     * Replaced by the TypeList's type id in initList and resetAndReload.
     */
    private String typeId = "0";
    private String classFilter = "全部";
    private String lang = "全部";
    private String sort = "最新";
    private final TypeList typeList;
    /**
     * The adapter is built over this same list, so every change here must be followed by a notify
     * call on videoAdapter.
     */
    private List<VodBean> vodList = new ArrayList<>();

    /**
     * 影片种类
     */
    List<NewTypeTagBean> classTags = new ArrayList<>();
    /**
     * Each tag list is owned by its adapter. reloadTags clears and refills these same instances
     * instead of replacing them, so the adapters keep seeing the current contents.
     */
    List<NewTypeTagBean> areaTags = new ArrayList<>();
    List<NewTypeTagBean> langTags = new ArrayList<>();
    List<NewTypeTagBean> yearTags = new ArrayList<>();
    List<NewTypeTagBean> sortTags = new ArrayList<>();


    public TypeVodFragment(Context context, TypeList typeList) {
        super(context);
        this.typeList = typeList;
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {
        // Only logs the Integer payload; the column count chosen in initList is not recomputed.
        if (event.message == MessageStatus.UI_ONCONFIGURATIONCHANGED) {
            Log.e("UI_ONCONFIGURATIONCHANGED", "" + ((Integer) event.object).intValue());
        }
    }

    /**
     * Set at the start of initData so later initData calls return at once. reloadTags also does
     * nothing until it is set, since it needs the tag adapters built in initList.
     */
    boolean initialized = false;

    /**
     * 重新加载tags
     */
    private void reloadTags() {
        if(!initialized) return;
        // Rebuilds the static tag lists from typeList before copying them, so on first load they
        // are built twice: once in initList and once here.
        NewAllTypeTagBean.initData(typeList);
        classTags.clear();
        areaTags.clear();
        langTags.clear();
        yearTags.clear();
        sortTags.clear();

        classTags.addAll(NewAllTypeTagBean.tagBeans1);
        areaTags.addAll(NewAllTypeTagBean.tagBeans2);
        langTags.addAll(NewAllTypeTagBean.tagBeans3);
        yearTags.addAll(NewAllTypeTagBean.tagBeans4);
        sortTags.addAll(NewAllTypeTagBean.tagBeans5);

        classTypeAdapter.notifyDataSetChanged();
        areaTypeAdapter.notifyDataSetChanged();
        langTypeAdapter.notifyDataSetChanged();
        langTypeAdapter.notifyDataSetChanged();
        yearTypeAdapter.notifyDataSetChanged();
        sortTypeAdapter.notifyDataSetChanged();
    }
    /**
     * Created by the create*FilterView methods during initList.
     */
    NewVideoTypeAdapter classTypeAdapter, areaTypeAdapter, langTypeAdapter, yearTypeAdapter, sortTypeAdapter;
    /**
     * 影片种类筛选View
     */
    private View createClassFilterView() {
        // Each filter row inflates its own fg_type view and copies the matching static tag list
        // into a list the row owns. The click handler is the same in all five rows: clear every
        // check flag, mark the tapped tag, store its name in the filter field, reset page to 1,
        // redraw the row and request the filtered list.
        View typeView = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rvType = typeView.findViewById(R.id.rv_type);
        for (NewTypeTagBean i : NewAllTypeTagBean.tagBeans1) {
            classTags.add(i);
        }
        classTypeAdapter = new NewVideoTypeAdapter(classTags);
        classTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTypeTagBean bean = classTags.get(position);
                for (NewTypeTagBean i : classTags) {
                    i.ischecked = false;
                }
                // With page at 1, the reply clears vodList instead of appending to it.
                page = 1;
                bean.ischecked = true;
                classFilter = bean.name;
                adapter.notifyDataSetChanged();
                requestVodList();
            }
        });
        // Tags scroll sideways in a single line.
        rvType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(classTypeAdapter);


        return typeView;
    }


    /**
     * 地区筛选
     */
    private View createAreaFilterView() {
        View typeView = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rvType = typeView.findViewById(R.id.rv_type);

        // Area row: same as the class row, but it sets area.
        for (NewTypeTagBean i : NewAllTypeTagBean.tagBeans2) {
            areaTags.add(i);
        }
        areaTypeAdapter = new NewVideoTypeAdapter(areaTags);
        areaTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTypeTagBean bean = areaTags.get(position);
                for (NewTypeTagBean i : areaTags) {
                    i.ischecked = false;
                }
                bean.ischecked = true;
                page = 1;
                area = bean.name;
                adapter.notifyDataSetChanged();
                requestVodList();
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(areaTypeAdapter);


        return typeView;
    }


    /**
     * 语言筛选
     */
    private View createLangFilterView() {
        View typeView = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rvType = typeView.findViewById(R.id.rv_type);

        // Language row, setting lang.
        for (NewTypeTagBean i : NewAllTypeTagBean.tagBeans3) {
            langTags.add(i);
        }
        langTypeAdapter = new NewVideoTypeAdapter(langTags);
        langTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTypeTagBean bean = langTags.get(position);
                for (NewTypeTagBean i : langTags) {
                    i.ischecked = false;
                }
                bean.ischecked = true;
                page = 1;
                lang = bean.name;
                adapter.notifyDataSetChanged();
                requestVodList();
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(langTypeAdapter);


        return typeView;
    }


    /**
     * 年份筛选
     */
    private View createYearFilterView() {
        View typeView = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rvType = typeView.findViewById(R.id.rv_type);

        // Year row, setting year.
        for (NewTypeTagBean i : NewAllTypeTagBean.tagBeans4) {
            yearTags.add(i);
        }
        yearTypeAdapter = new NewVideoTypeAdapter(yearTags);
        yearTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTypeTagBean bean = yearTags.get(position);
                for (NewTypeTagBean i : yearTags) {
                    i.ischecked = false;
                }
                page = 1;
                bean.ischecked = true;
                year = bean.name;
                adapter.notifyDataSetChanged();
                requestVodList();
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(yearTypeAdapter);


        return typeView;
    }


    /**
     * 排序筛选
     */
    private View createSortFilterView() {
        View typeView = LayoutInflater.from(context).inflate(R.layout.fg_type, null);
        RecyclerView rvType = typeView.findViewById(R.id.rv_type);

        // Sort row, setting sort; its default name is 最新 rather than 全部.
        for (NewTypeTagBean i : NewAllTypeTagBean.tagBeans5) {
            sortTags.add(i);
        }
        sortTypeAdapter = new NewVideoTypeAdapter(sortTags);
        sortTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewTypeTagBean bean = sortTags.get(position);
                for (NewTypeTagBean i : sortTags) {
                    i.ischecked = false;
                }
                bean.ischecked = true;
                page = 1;
                sort = bean.name;
                adapter.notifyDataSetChanged();
                requestVodList();
            }
        });
        rvType.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(sortTypeAdapter);


        return typeView;
    }


    /**
     * 请求筛选后数据
     */
    private void requestVodList() {

        // Every request carries all five filters, typeId and the current page, so a tap on one row
        // keeps the choices made in the other rows.
        HashMap<String, Object> params = new HashMap<>();
        params.put("area", area);
        params.put("year", year);
        params.put("type_id", typeId);
        params.put("page", page);
        params.put("lang", lang);
        params.put("class", classFilter);
        params.put("sort", sort);


        QJHttpMethod.getTypeFilterVodList(params, new IHttpCallBack<QJHttpResult<CmsTypeFilterVodList>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsTypeFilterVodList> data) {
                if (data.isSuccessful()) {
                    // Counted before any clear, so it gives the insertion start for appended
                    // pages.
                    int list_size = vodList.size();
                    if (page == 1) {
                        vodList.clear();
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // An empty or null list shows the empty text on page 1 and a toast on later
                    // pages; page still advances afterwards.
                    if (data.data.getRecommend_list() == null || data.data.getRecommend_list().size() == 0) {
                        if (page == 1) {
                            emptyText.setVisibility(View.VISIBLE);
                        } else {
                            BaseApplication.showToast("数据为全部加载完成");
                        }
                    } else {
                        emptyText.setVisibility(View.GONE);
                        vodList.addAll(data.data.getRecommend_list());
                    }
                    // Worked example for the append branch: with 12 rows shown and 12 more
                    // received, notifyItemRangeInserted gets start 13 and count 12, covering
                    // adapter positions 13 to 24.
                    int total_size = vodList.size();
                    if (page == 1) {
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        // The new rows follow the filter header row.
                        videoAdapter.notifyItemRangeInserted(list_size + 1, total_size - list_size);
                    }
                    page = page + 1;
                } else {
                    // This branch, like the failure and error callbacks, only closes the spinner
                    // and shows a message. page is left unchanged, so the next load asks for the
                    // same page again.
                    finishLoading();
                    BaseApplication.showToast(data.msg);
                }
            }
        }, new com.uex.robot.core.net.callback.FailureCallback() {
            @Override
            public void onFailure() {
                finishLoading();
                BaseApplication.showToast("网络请求失败");
            }
        }, new com.uex.robot.core.net.callback.ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                finishLoading();
                BaseApplication.showToast(msg);
            }
        });
    }

    /**
     * Closes the indicator that matches the request: page 1 means a request from a tag tap, and
     * any other value means a load-more.
     */
    private void finishLoading() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns to the state of a fresh page without a network call: default filters, the TypeList's
     * recommend list as page 1, and next page 2.
     */
    private void resetAndReload() {
        area = "全部";
        year = "全部";
        typeId = typeList.getType_id() + "";
        classFilter = "全部";
        lang = "全部";
        sort = "最新";
        page = 2;
        vodList.clear();
        vodList.addAll(typeList.getRecommend_list());
        if (vodList.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        videoAdapter.notifyDataSetChanged();
        // Refills the tag rows from the rebuilt static lists.
        reloadTags();
        // Closes the pull-down indicator after a 1000 ms delay, since no request is pending to
        // close it.
        refreshLayout.finishRefresh(1000);
    }


    private void initList() {
        // NewAllTypeTagBean.initData must run before the filter views are built, because each one
        // copies a static tag list. The five rows are added in the order class, area, language,
        // year, sort, and sit above the video rows.
        typeId = typeList.getType_id() + "";
        NewAllTypeTagBean.initData(typeList);
        videoAdapter = new CmsNewVideoAdapterNew(vodList);
        videoAdapter.addHeaderView(createClassFilterView());
        videoAdapter.addHeaderView(createAreaFilterView());
        videoAdapter.addHeaderView(createLangFilterView());
        videoAdapter.addHeaderView(createYearFilterView());
        videoAdapter.addHeaderView(createSortFilterView());

        // The column count is fixed here. Tablets get 4 columns when getScreenOrientation returns
        // 2 and 5 otherwise, and phones get 3.
        if (DeviceUtil.isTablet(context)) {
            if (DeviceUtil.getScreenOrientation(context) == 2) {
                gridLayoutManager = new GridLayoutManager(context, 4);
            } else {
                gridLayoutManager = new GridLayoutManager(context, 5);
            }
        } else {
            gridLayoutManager = new GridLayoutManager(context, 3);
        }
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 8 px on every side of each child, header included, so two neighbouring
                // cards are 16 px apart.
                int offset = 8;
                outRect.left = offset;
                outRect.right = offset;
                outRect.bottom = offset;
                outRect.top = offset;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes vodList directly. This relies on the position the adapter reports for
                // item clicks being counted from the first video row rather than from the header.
                VodBean bean = vodList.get(position);
                PlayerActivityJavaPip.start(context, bean.getVod_id(), bean.getVodName(), false);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // The body runs only once. The refresh listeners are attached after initList, and
        // resetAndReload fills the grid from the TypeList.
        if (initialized) return;
        initialized = true;
        initList();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        resetAndReload();
    }

    @Override
    public View initView() {
        // Only finds the views. The adapter and layout manager are built later in initData, which
        // needs these fields to be set first.
        View view = View.inflate(context, R.layout.cms_fragment_base, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        emptyText = view.findViewById(R.id.tv_no_data);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }


    @Override
    public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Requests the current page with the current filters; on success the new rows are
        // appended.
        requestVodList();
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Discards every filter choice and returns to the TypeList's recommend list instead of
        // requesting page 1.
        resetAndReload();
    }
}
