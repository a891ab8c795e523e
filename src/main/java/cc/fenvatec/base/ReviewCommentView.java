/*
 * Shows and pages the comment list for one video in a VirtualLayout RecyclerView, with
 * pull-to-refresh, load-more, a sort toggle and reply popups. The super constructor calls
 * initView, which only finds views and wires the refresh listeners. initData must follow, and on
 * its first call it builds the review popup, the layout manager and the sections: an optional
 * advert, a sort text bar and the comment list. loadCommentList fetches one page by video id, page
 * and sortType, while loadChildComments fills a reply popup using the separate childPage counter.
 * A UI_VOID_INFO event restarts the list through autoRefresh.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.cms.CustomAdvLayoutAdapter;
import cc.fenvatec.adapter.cms.ReviewnfoChildAdapter;
import cc.fenvatec.adapter.cms.ReviewnfoListLayoutAdapter;
import cc.fenvatec.adapter.cms.ReviewnfoTextLayoutAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.ChildrenComment;
import cc.fenvatec.bean.cms.CommentListBean;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.dialog.ReviewnfoBottomPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.example.zhouwei.library.CustomPopWindow;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ReviewCommentView extends BaseProgressView implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    private LinearLayout rootLayout;
    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Next view-type slot given to setMaxRecycledViews; each section added takes one, so it ends
     * at 3 with an advert and at 2 without.
     */
    int viewTypeIndex;

    private StickyTitleAdapter.CmsDetailInfo detailInfo;

    private LinearLayout reviewLayout;

    private BasePopupView reviewPopup;

    /**
     * Current comment page, starting at 1; refresh and the sort toggle reset it, and load-more
     * advances it.
     */
    private int page = 1;

    /**
     * Reply page counter shared by every reply popup; a popup's refresh resets it to 1 and each
     * successful reply response advances it by one.
     */
    int childPage = 1;

    /**
     * Sort order sent with each comment request; the code only ever sets it to 1 or 2.
     */
    private int sortType = 1;
    ReviewnfoListLayoutAdapter commentAdapter;

    public ReviewCommentView(Context context, StickyTitleAdapter.CmsDetailInfo detailInfo) {
        super(context);
        this.detailInfo = detailInfo;
    }

    private void initLayoutManager() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);

        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        // The pool is kept in a field because initLocalhostAdapter sets a recycle limit for each
        // section on it.
        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Lets initVideoInforDetailAdapter build the sections only once, so repeated initData calls
     * add no duplicate adapters.
     */
    private boolean initialized = false;

    private void initLocalhostAdapter() {
        viewTypeIndex = 0;
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
        CustomAdvert commentAdvert = detailInfo.getComment_advert();
        if (commentAdvert != null) {
            //设置最多复用1个“广告”
            recycledViewPool.setMaxRecycledViews(viewTypeIndex++, 1);
            SingleLayoutHelper layoutHelper2 = new SingleLayoutHelper();
            CustomAdvLayoutAdapter advLayoutAdapter = new CustomAdvLayoutAdapter(context, layoutHelper2, commentAdvert, 1);
            delegateAdapter.addAdapter(advLayoutAdapter);
        }

        //设置最多复用1个“文字栏目",
        recycledViewPool.setMaxRecycledViews(viewTypeIndex++, 1);
        SingleLayoutHelper layoutHelperFullText = new SingleLayoutHelper();
        ReviewnfoTextLayoutAdapter textLayoutAdapter = new ReviewnfoTextLayoutAdapter(context, layoutHelperFullText);
        delegateAdapter.addAdapter(textLayoutAdapter);
        textLayoutAdapter.setOnTextClickListener(new ReviewnfoTextLayoutAdapter.OnTextClickListener() {
            @Override
            public void onTextClick(String title) {
                // Each tap toggles the sort between 1 and 2 and reloads from the first page.
                sortType = sortType == 1 ? 2 : 1;
                page = 1;
                loadCommentList();
            }
        });

        //设置最多复用detailInfo.getComment_list().size个“列表栏目”
        recycledViewPool.setMaxRecycledViews(viewTypeIndex++, detailInfo.getComment_list().size());
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        commentAdapter = new ReviewnfoListLayoutAdapter(context, layoutHelper, detailInfo.getComment_list());
        commentAdapter.setmOnBannerClickListener(new ReviewnfoListLayoutAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(StickyTitleAdapter.CmsDetailInfo.CommentList comment, int position) {
                // Each tap on a comment creates a new reply popup for that comment's id and
                // author, with the soft keyboard opened when it shows.
                XPopup.Builder popupView = new XPopup.Builder(context);
                popupView.autoOpenSoftInput(true);
                BasePopupView t = new ReviewnfoBottomPopup(context, detailInfo.getVod(),  comment.getComment_id().longValue(), comment.getUser_name());
                popupView.asCustom(t);
                t.show();
            }
        });

        commentAdapter.setmOnChildUserClickListener(new ReviewnfoListLayoutAdapter.OnChildUserClickListener() {
            @Override
            public void onChildUserClick(StickyTitleAdapter.CmsDetailInfo.CommentList comment) {
                // Each tap builds a fresh popup with its own empty reply list and adapter, which
                // loadChildComments then fills.
                ArrayList<StickyTitleAdapter.CmsDetailInfo.CommentList> datas = new ArrayList<>();

                View childEditTextBottomPopView = View.inflate(context, R.layout.reviewnfo_child_edittext_bottom_popup, null);
                SmartRefreshLayout refreshLayout = childEditTextBottomPopView.findViewById(R.id.refreshLayout);
                RecyclerView childRv = childEditTextBottomPopView.findViewById(R.id.recyclerView);
                ReviewnfoChildAdapter childAdapter = new ReviewnfoChildAdapter(datas);
                LinearLayoutManager ll = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                childRv.setLayoutManager(ll);

                childRv.setAdapter(childAdapter);
                ImageView dismiss = childEditTextBottomPopView.findViewById(R.id.im_diss);

                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Load-more sends the current childPage, which the previous successful
                        // response has already advanced.
                        loadChildComments(comment.getComment_id(), refreshLayout, childAdapter);
                    }
                });

                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        childPage = 1;
                        loadChildComments(comment.getComment_id(), refreshLayout, childAdapter);
                    }
                });

                // The popup takes the full width and the panel's height at tap time, and is shown
                // 10 pixels below rootLayout.
                int wHeight = rootLayout.getHeight();

                CustomPopWindow.PopupWindowBuilder popWindowBuilder = new CustomPopWindow.PopupWindowBuilder(context);
                popWindowBuilder.setView(childEditTextBottomPopView);
                popWindowBuilder.setAnimationStyle(R.style.CustomPopWindowStyle);
                popWindowBuilder.size(ViewGroup.LayoutParams.MATCH_PARENT, wHeight);
                CustomPopWindow popWindow = popWindowBuilder.create();

                // autoRefresh fires the onRefresh listener above, which resets childPage and loads
                // the first page of replies.
                refreshLayout.autoRefresh();

                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popWindow.dissmiss();
                    }
                });
                popWindow.showAsDropDown(rootLayout, 0, 10);
            }
        });
        delegateAdapter.addAdapter(commentAdapter);
    }

    private void initVideoInforDetailAdapter() {
        if (initialized) {
            return;
        }
        XPopup.Builder popupBuilder = new XPopup.Builder(context);
        popupBuilder.autoOpenSoftInput(true);
        // This popup is built once with only the video, unlike the per-comment reply popups, and
        // is reused for every tap on reviewLayout.
        BasePopupView t = new ReviewnfoBottomPopup(context, detailInfo.getVod());
        popupBuilder.asCustom(t);
        reviewPopup = t;
        // The layout manager must be set up first, because initLocalhostAdapter uses the pool and
        // delegateAdapter it creates.
        initLayoutManager();
        initLocalhostAdapter();

        reviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewPopup.show();
            }
        });
        initialized = true;
    }

    @Override
    protected void getActivityMsgEvent(MessageEvent event) {
        switch (event.message) {
            case MessageStatus.UI_VOID_INFO:
                // autoRefresh drives onRefresh, so the list reloads from page 1; any other message
                // is ignored.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initData() {
        initVideoInforDetailAdapter();
    }

    @Override
    public View initView() {
        // Runs from the super constructor, before detailInfo is assigned, so only view lookups and
        // listener wiring happen here.
        View view = View.inflate(context, R.layout.base_reviewnfo, null);
        recyclerView = view.findViewById(R.id.rv_video_infor_detail);
        rootLayout = view.findViewById(R.id.ll_root);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        reviewLayout = view.findViewById(R.id.ll_review);
        return view;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back if it fails.
        page++;
        loadCommentList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Goes back to the first page but keeps the current sort order.
        page = 1;
        loadCommentList();
    }

    public void loadChildComments(long comment_id, RefreshLayout refreshLayout, ReviewnfoChildAdapter childAdapter) {
        HashMap params = new HashMap<>();
        params.put("comment_id", comment_id);
        params.put("page", childPage);
        QJHttpMethod.childrenCommentList(params,
                new IHttpCallBack<QJHttpResult<ChildrenComment>>() {

                    @Override
                    public void onSuccess(QJHttpResult<ChildrenComment> result) {
                        if (result.isSuccessful()) {
                            // childPage still holds the requested page at this point, so 1 means
                            // this response answers a refresh.
                            if (childPage == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            // A non-empty first page replaces the list and later pages are appended;
                            // an empty page leaves the old items shown.
                            if (result.getData().children_comment_list != null && result.getData().children_comment_list.size() != 0) {

                                if (childPage == 1) {
                                    childAdapter.getData().clear();
                                    childAdapter.setNewData(result.getData().children_comment_list);
                                } else {
                                    childAdapter.getData().addAll(result.getData().children_comment_list);
                                }
                            }
                            childAdapter.notifyDataSetChanged();
                            // childPage advances after every successful response, even an empty
                            // one: a refresh sends 1 and leaves 2, and the next load-more sends 2
                            // and leaves 3. Failures leave it unchanged.
                            childPage++;
                        } else {
                            BaseApplication.showToast(result.msg);
                            finishChildLoading(refreshLayout);
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure() {
                        finishChildLoading(refreshLayout);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        finishChildLoading(refreshLayout);
                    }
                });
    }

    public void loadCommentList() {
        HashMap params = new HashMap<>();
        // The video id, page and sortType are read when the request is built, so a later change
        // affects only the next request.
        params.put("vod_id", detailInfo.getVod().getVod_id());
        params.put("page", page);
        params.put("sort", sortType);
        QJHttpMethod.commentList(params,
                new IHttpCallBack<QJHttpResult<CommentListBean>>() {

                    @Override
                    public void onSuccess(QJHttpResult<CommentListBean> result) {
                        if (result.isSuccessful()) {
                            // Page 1 clears the existing list and may prepend a configured top
                            // comment; later pages append that page's items to the list.
                            if (page == 1) {
                                if (commentAdapter != null && commentAdapter.getmCommentList() != null) {
                                    commentAdapter.getmCommentList().clear();
                                }
                                List<StickyTitleAdapter.CmsDetailInfo.CommentList> comment_list = result.getData().comment_list;
                                // A top comment is added only when the home config has an ad
                                // config with its top-comment flag on, and it goes at index 0 of
                                // the response list.
                                if ( App.getAppHomeConfig().getSystem_ad_config() != null &&App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_status()) {
                                    StickyTitleAdapter.CmsDetailInfo.CommentList topComment = new StickyTitleAdapter.CmsDetailInfo.CommentList();
                                    topComment.setComment_content(App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_content());
                                    topComment.setUser_name(App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_name());
                                    // An avatar path containing upload/app/ is made absolute:
                                    // upload/app/a.png becomes ServerUrls.baseUrl followed by
                                    // /upload/app/a.png. Any other value is used as given.
                                    if (App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_avtar().contains("upload/app/")) {
                                        topComment.setUser_avatar(ServerUrls.baseUrl + "/" + App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_avtar());
                                    }else {
                                        topComment.setUser_avatar(App.getAppHomeConfig().getSystem_ad_config().getSystem_config_top_comment_avtar());
                                    }
                                    comment_list.add(0, topComment);
                                }
                                commentAdapter.setmCommentList(comment_list);
                                refreshLayout.finishRefresh();
                            } else {
                                commentAdapter.setmCommentList(result.getData().comment_list);
                                refreshLayout.finishLoadMore();
                            }
                            commentAdapter.notifyDataSetChanged();

                        } else {
                            BaseApplication.showToast(result.msg);
                            // failCommentPage restores the page number, so a failed load-more
                            // requests the same page when retried.
                            failCommentPage();
                        }
                    }
                }, new FailureCallback() {
                    @Override
                    public void onFailure() {
                        failCommentPage();
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        failCommentPage();
                    }
                });
    }

    /** Finishes the replies' refreshLayout passed in: refresh for page 1, else load-more. */
    private void finishChildLoading(RefreshLayout refreshLayout) {
        if (childPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /** A page that failed: page 1 finishes the refresh; a later one is rolled back and finishes load-more. */
    private void failCommentPage() {
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
