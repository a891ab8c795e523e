/*
 * Pages through either a ranking list or a weekly list for one id into a single vodList, shown by
 * a CmsCompetitionAdapter with a text header. An updateType of 1 selects loadWeekList; any other
 * value, including null, selects apiGetHome. Both loaders share pageIndex, vodList and the same
 * success handling. onRefresh resets pageIndex to 1 before loading, and each successful response
 * increments it so the next load-more asks for the following page. finishLoading closes the
 * refresh or the load-more, judging by pageIndex.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsCompetitionAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsRankList;
import cc.fenvatec.bean.cms.CmsWeekList;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankFragment extends BaseProgressView implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView recyclerView;
    private TextView emptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request, starting at 1. A value of 1 means the load is a refresh. It only
     * advances after a successful response, so a failed page is requested again.
     */
    private int pageIndex = 1;
    private List<VodBean> vodList = new ArrayList<>();
    /**
     * Sent as "type_id" for the ranking list and as "week" for the weekly list.
     */
    private int typeId;
    // 为1时加载每周列表，否则加载排行榜
    private Integer updateType;
    /**
     * Created in initData; the load callbacks notify it, so loads must not complete before
     * initData has run.
     */
    CmsCompetitionAdapter adapter;
    boolean initialized;

    public RankFragment(Context context, int typeId) {
        super(context);
        this.typeId = typeId;
    }

    public RankFragment(Context context, int typeId, Integer updateType) {
        super(context);
        this.typeId = typeId;
        this.updateType = updateType;
    }


    public void apiGetHome() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("type_id", typeId);
        QJHttpMethod.getRankList(params, new IHttpCallBack<QJHttpResult<CmsRankList>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsRankList> result) {
                if (!result.isSuccessful()) {
                    BaseApplication.showToast(result.msg);
                    finishLoading(false);
                    return;
                }
                // Captures the count before appending, so that a later page can report only the
                // newly inserted range.
                int size = vodList.size();
                if (pageIndex == 1) {
                    vodList.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                // An empty first page shows the empty view. An empty later page shows a "fully
                // loaded" toast, yet pageIndex still advances below.
                if (result.data.getRank_list() == null || result.data.getRank_list().size() == 0) {
                    if (pageIndex == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        BaseApplication.showToast("数据为全部加载完成");
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    vodList.addAll(result.data.getRank_list());
                }
                int ls = vodList.size();
                if (pageIndex == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Positions are shifted by one for the header view. For example, with 20 items
                    // and a page of 20 more, items 21 to 40 are inserted, since data index i sits
                    // at adapter position i + 1.
                    adapter.notifyItemRangeInserted(size + 1, ls - size);
                }

                pageIndex++;
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                finishLoading(false);
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast(msg);
                finishLoading(false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        if (!initialized) {
            initialized = true;
            adapter = new CmsCompetitionAdapter(vodList);
            TextView head = new TextView(context);
            // The header text depends on the list kind: daily updates for the weekly list,
            // heat-based adjustment for the ranking list.
            if (updateType != null && updateType == 1) {
                head.setText("每天准时更新");
            } else {
                head.setText("根据当前热度调整,不定时更新");
            }

            head.setTextSize(14);
            head.setPadding(10, 30, 10, 30);
            head.setTextColor(context.getResources().getColor(R.color.DarkGray));
            head.setGravity(Gravity.CENTER);
            adapter.addHeaderView(head);
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // BaseQuickAdapter reports positions relative to its data, excluding the
                    // header, so the position indexes vodList directly.
                    VodBean vodBean = vodList.get(position);
                    PlayerActivityJavaPip.start(context, vodBean.getVod_id().longValue(), vodBean.getVod_name(), false);
                }
            });
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadMoreListener(this);
            // Triggers onRefresh, which sets pageIndex to 1 and loads the first page.
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.cms_fragment_base, null);
        this.recyclerView = view.findViewById(R.id.rv);
        this.emptyView = view.findViewById(R.id.tv_no_data);
        this.refreshLayout = view.findViewById(R.id.refreshLayout);
        return view;
    }

    /**
     * Mirrors apiGetHome, but sends typeId as "week" and reads week_list from the response.
     */
    public void loadWeekList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("week", typeId);
        QJHttpMethod.getVodWeekList(params, new IHttpCallBack<QJHttpResult<CmsWeekList>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsWeekList> result) {
                if (!result.isSuccessful()) {
                    BaseApplication.showToast(result.msg);
                    finishLoading(false);
                    return;
                }
                int size = vodList.size();
                if (pageIndex == 1) {
                    vodList.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                if (result.data.getWeek_list() == null || result.data.getWeek_list().size() == 0) {
                    if (pageIndex == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        BaseApplication.showToast("数据为全部加载完成");
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    vodList.addAll(result.data.getWeek_list());
                }
                int ls = vodList.size();
                if (pageIndex == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(size + 1, ls - size);
                }

                pageIndex++;
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("加载失败");
                finishLoading(false);
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                BaseApplication.showToast(msg);
                finishLoading(false);
            }
        });
    }

    /**
     * Every shown caller passes false. pageIndex is still 1 during a failed refresh, because it
     * only advances on success.
     */
    private void finishLoading(boolean success) {
        if (pageIndex == 1) {
            refreshLayout.finishRefresh(success);
        } else {
            refreshLayout.finishLoadMore(success);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unlike onRefresh, this keeps pageIndex, so the next page after the last successful one
        // is requested.
        if (updateType != null && updateType == 1) {
            loadWeekList();
        } else {
            apiGetHome();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        if (updateType != null && updateType == 1) {
            loadWeekList();
        } else {
            apiGetHome();
        }
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent messageEvent) {

    }
}
