/*
 * Shows the viewing history stored through HistoryDao as a paged list. Tapping a row plays it, and
 * a tap on its delete control or a long press removes that one row. llDel toggles an edit mode
 * that marks every loaded row and offers delete-all. initData calls initAdapter, which loads page
 * 1, wires every listener and advances page_index. Pull-to-refresh resets page_index to 1 and
 * calls getVideoListType, while load-more calls it directly to append the next page. The adapter
 * and the click listeners both read rows from videoDeailBeans by position, so the list and the
 * adapter data have to stay in step.
 */
package cc.fenvatec.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsHistoryVideoAdapterNew;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.CmsVodInfo;
import cc.fenvatec.dao.HistoryDao;
import cc.fenvatec.ui.video.ui.PlayerActivityJavaPip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryAc extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.info_smartrefresh)
    SmartRefreshLayout infoSmartrefresh;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Built once in initAdapter. setDelDialog, getVideoListType and the llDel handler all use it,
     * so none of them may run before initData.
     */
    CmsHistoryVideoAdapterNew videoAdapter;
    /**
     * Rows per page, passed to HistoryDao.CmsVodInfoSql.queryPage. onRefresh puts it back to 10.
     */
    int page_size = 10;
    /**
     * The 1-based page that the next load asks for. It starts at 1 and becomes 2 once initAdapter
     * has loaded the first page.
     */
    int page_index = 1;
    // 删除按钮的状态（0: 普通状态, 1: 编辑状态）
    private int buttonState = 0;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.cv_view_del)
    CardView cv_view_del;
    @BindView(R.id.cv_view_diss)
    CardView cv_view_diss;
    /**
     * The loaded rows. The click, long-click and delete listeners index into it with the adapter
     * position they receive.
     */
    List<CmsVodInfo> videoDeailBeans = new ArrayList<>();


    /**
     * Loads page 1 synchronously before any listener is attached, then wires the list, refresh and
     * edit-mode controls. It is called only from initData.
     */
    private void initAdapter() {
        videoDeailBeans.clear();
        videoDeailBeans.addAll(HistoryDao.CmsVodInfoSql.queryPage(page_index,page_size));
        videoAdapter = new CmsHistoryVideoAdapterNew(videoDeailBeans);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(videoAdapter);


        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CmsVodInfo videoDeailBean = videoDeailBeans.get(position);
                PlayerActivityJavaPip.start(HistoryAc.this, videoDeailBean.getVodId(),
                        videoDeailBean.getVodName(), false);
            }
        });
        videoAdapter.setOnDelClickListener(new CmsHistoryVideoAdapterNew.OnHistoryDelClickListener() {
            @Override
            public void onDelClick(BaseQuickAdapter adapter, View view, int position) {
                CmsVodInfo videoDeailBeanHistory = videoDeailBeans.get(position);
                setDelDialog(videoDeailBeanHistory.getVodId(), videoDeailBeanHistory.getVodName(), false, position);
            }
        });
        videoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CmsVodInfo videoDeailBeanHistory = videoDeailBeans.get(position);
                setDelDialog(videoDeailBeanHistory.getVodId(), videoDeailBeanHistory.getVodName(), false, position);
                return true;
            }
        });
        infoSmartrefresh.setOnLoadMoreListener(HistoryAc.this);
        infoSmartrefresh.setOnRefreshListener(this);

        llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 0 and 1. Entering state 1 marks every row the adapter currently
                // holds as selected, and leaving it clears every mark.
                buttonState = buttonState == 0 ? 1 : 0;
                for (CmsVodInfo videoDeailBean : videoAdapter.getData()) {
                    if (buttonState == 1) {
                        videoDeailBean.isSelected = true;
                    } else {
                        videoDeailBean.isSelected = false;
                    }
                }
                // This is a full redraw, because every row's selection flag may have changed.
                videoAdapter.notifyDataSetChanged();
                // The bottom bar holding the delete-all and cancel cards is visible only in edit
                // mode.
                if (buttonState == 1) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
            }
        });
        cv_view_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With isAll true, setDelDialog ignores the id, name and position, so 0, an empty
                // string and 0 are only placeholders.
                setDelDialog(0, "", true, 0);
            }
        });
        cv_view_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel runs llDel's own handler, so the state, the row marks and the bottom bar
                // change together. From edit mode this returns to state 0.
                llDel.callOnClick();
            }
        });
        // Page 1 is already shown, so the first load-more asks for page 2.
        page_index++;
    }

    /**
     * Shows a yes/no dialog and applies the delete only on "yes". With isAll true it wipes every
     * stored row and the shown list. Otherwise it deletes vodId from the DAO and removes the
     * adapter row at position.
     */
    private void setDelDialog(long vodId, String vodName, boolean isAll,int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HistoryAc.this);
        if (isAll) {
            builder.setMessage("是否删全部视频");
        } else {
            builder.setMessage("是否删【" + vodName + "】");
        }
        //设置一个PositiveButton
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isAll) {
                    // The DAO, the adapter data and videoDeailBeans are all cleared here, and then
                    // the empty-state text is shown.
                    HistoryDao.CmsVodInfoSql.deleteAll();
                    videoAdapter.getData().clear();
                    videoAdapter.notifyDataSetChanged();
                    videoDeailBeans.clear();
                    tv_no_data.setVisibility(View.VISIBLE);
                }else {
                    HistoryDao.CmsVodInfoSql.deleteByVodId(vodId);
                    videoAdapter.remove(position);
                    // Appends the row that moved up into the loaded pages, so the next page
                    // still starts right after the last shown row.
                    for (CmsVodInfo shifted : HistoryDao.CmsVodInfoSql.queryPage((page_index - 1) * page_size, 1)) {
                        videoAdapter.addData(shifted);
                    }
                }
                // In edit mode, leaves it as a tap on llDel would; a long-press delete stays in
                // normal mode.
                if (buttonState == 1) {
                    llDel.callOnClick();
                }
            }
        });
        //设置一个NegativeButton
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        //显示出该对话框
        builder.create().show();
    }

    /**
     * Loads page page_index and stops the matching spinner first: refresh for page 1, load-more
     * otherwise. Page 1 replaces the list and later pages are appended. For example, with 20 rows
     * shown, a page that returns 10 rows gives oldSize 20 and newSize 30, so
     * notifyItemRangeInserted(20, 10) runs.
     */
    public void getVideoListType() {
        int oldSize = videoDeailBeans.size();
        if (page_index == 1) {
            videoDeailBeans.clear();
            infoSmartrefresh.finishRefresh();
        } else {
            infoSmartrefresh.finishLoadMore();
        }
        List<CmsVodInfo> list = HistoryDao.CmsVodInfoSql.queryPage(page_index,page_size);
        // An empty or null page 1 means there is no history, so the empty text is shown. An empty
        // later page shows the all-loaded toast, and page_index still advances.
        if (list != null&& list.size()>0) {
            tv_no_data.setVisibility(View.GONE);
            videoDeailBeans.addAll(list);
        } else {
            if (page_index == 1) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                BaseApplication.showToast("数据全部加载完成");
            }
        }
        int newSize = videoDeailBeans.size();
        if (page_index == 1) {
            // Page 1 may have replaced every row, so the whole list is redrawn. Later pages notify
            // only the inserted tail.
            videoAdapter.notifyDataSetChanged();
        } else {
            videoAdapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
        page_index++;
    }


    @Override
    protected int intView() {
        return R.layout.ac_history;
    }

    @Override
    protected void initData() {
        initAdapter();
    }

    @Override
    public void getActivityMsgEvent(MessageEvent message) {

    }

    @Override
    protected void initEvent() {
        // Makes the toolbar the action bar with an up arrow. onOptionsItemSelected handles that
        // arrow as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    protected void initSubViews() {
        initImmersionBar();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getVideoListType();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, and the call still falls through to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restores the paging defaults, so the load that follows starts again from page 1.
        page_size = 10;
        page_index = 1;
        getVideoListType();
    }
}
