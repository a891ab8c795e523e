/*
 * Shows topics in a vertical list with pull-to-refresh and load-more. initData wires the adapter,
 * item clicks and both refresh listeners, then autoRefresh starts the first load. Refresh and
 * load-more both go through getTopicList, which requests the page in page_index; refresh first
 * resets it to 1. On success, page 1 replaces topicInfos and any later page is appended.
 * page_index advances only when a page brought items, so an empty, unsuccessful or failed load
 * retries the same page next time.
 */
package cc.fenvatec.fragement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsTopicAdapterNew;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsTopicBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.TopicListAc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专题: the topic tab. Lists the topics page by page; a tap opens TopicListAc with the topic's id,
 * name and blurb.
 */
public class TopicFg extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    TextView tv_no_data;
    CmsTopicAdapterNew topicAdapter;
    /**
     * Next page to request, counting from 1. It sits one past the last page that returned items.
     */
    private int page_index = 1;
    /**
     * Rows in display order. The click handler indexes it by adapter position.
     */
    List<CmsTopicBean.CmsTopicInfo> topicInfos = new ArrayList<>();

    @Override
    public int initView() {
        return R.layout.fg_topic;
    }

    @Override
    public void initData() {
        super.initData();
        initImmersionBar();
        // getView is non-null only once the fragment's view exists, so these lookups need initData
        // to run after that.
        View view = getView();
        recyclerView = view.findViewById(R.id.recyclerView);
        smartRefreshLayout = view.findViewById(R.id.refreshLayout);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        topicAdapter = new CmsTopicAdapterNew(topicInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as an index into topicInfos, so the adapter's rows
                // must match this list one to one.
                CmsTopicBean.CmsTopicInfo topicInfo = topicInfos.get(position);
                Map<String, String> params = new HashMap<>();
                // topic_id is turned into text by concatenation because params holds only strings.
                params.put("topic_id", "" + topicInfo.getTopic_id());
                params.put("topic_name", topicInfo.getTopic_name());
                params.put("topic_blurb", topicInfo.getTopic_blurb());
                GoIntentNoFinish(context, TopicListAc.class, params);
            }
        });
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // autoRefresh shows the refresh header and calls onRefresh, which loads page 1, so the
        // first load needs no separate call.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page_index = 1;
        getTopicList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getTopicList();
    }

    /**
     * 专题列表
     */
    public void getTopicList() {
        // The page goes as a string. For example, with every page non-empty, the third load-more
        // after a refresh sends "4".
        HashMap params = new HashMap<>();
        params.put("page", "" + page_index);
        QJHttpMethod.getTopicList(params, new IHttpCallBack<QJHttpResult<CmsTopicBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsTopicBean> t) {
                // page_index still holds the page just requested at this point, so it decides
                // whether to stop the refresh or the load-more animation.
                if (page_index == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                // An unsuccessful result only shows the server message. The list and page_index
                // stay as they were.
                if (!t.isSuccessful()) {
                    BaseApplication.showToast(t.msg);
                    return;
                }
                if (page_index == 1) {
                    // The list is cleared before the empty check, so a refresh that returns no
                    // topics leaves it empty and shows the no-data text.
                    topicInfos.clear();
                }
                // A missing data object is treated like an empty page.
                List<CmsTopicBean.CmsTopicInfo> list = t.data == null ? null : t.data.getTopic_info();
                if (list == null || list.size() == 0) {
                    if (page_index == 1) {
                        tv_no_data.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page shows a toast, and page_index does not move, so
                        // another load-more asks for the same page again.
                        BaseApplication.showToast("数据为全部加载完成");
                    }
                } else {
                    tv_no_data.setVisibility(View.GONE);
                    topicInfos.addAll(list);
                    // Advanced only after a page brought items.
                    page_index++;
                }
                // Runs on both branches, so a page 1 that was cleared and came back empty also
                // redraws.
                topicAdapter.notifyDataSetChanged();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                // Failure and error cannot tell which gesture started the load, so they finish
                // both animations. Neither touches page_index, so a retry asks for the same page.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                BaseApplication.showToast("加载失败");
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                BaseApplication.showToast("加载失败" + code);
            }
        });
    }

    /**
     * No events are handled here.
     */
    @Override
    public void getActivityMsgEvent(MessageEvent event) {

    }
}
