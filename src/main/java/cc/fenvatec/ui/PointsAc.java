/*
 * Shows a points screen with a toolbar whose up arrow closes the activity, above a RecyclerView.
 * The list is driven by vlayout's VirtualLayoutManager and a DelegateAdapter that holds one
 * sign-in section. initData builds the layout manager, view pool and delegate adapter before
 * calling initLocalhostAdapter. That order matters because the latter writes a limit into the pool
 * and appends to the delegate adapter, and both would still be null otherwise.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.CmsPointsSignLayoutAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PointsAc extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private VirtualLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool viewPool;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    private int itemType;

    @Override
    protected int intView() {
        return R.layout.ac_points;
    }

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        int code = messageEvent.message;
    }

    @Override
    protected void initData() {
        initImmersionBar();
        initLayoutManager();
        initLocalhostAdapter();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed just above, so these calls must follow
        // setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {   //判断被点击的是那个菜单项
            finish();  //结束当前活动
        }
        return super.onOptionsItemSelected(item);
    }

    private void initLayoutManager() {
        layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(300);
        recyclerView.setLayoutManager(layoutManager);

        // A pool of our own lets each section's item type get a separate recycle limit, set in
        // initLocalhostAdapter.
        viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);

        // The delegate adapter depends on layoutManager, so it is created after it and attached
        // last.
        delegateAdapter = new DelegateAdapter(layoutManager,false);
        recyclerView.setAdapter(delegateAdapter);

    }
    private void initLocalhostAdapter() {
        LinearLayoutHelper signInLayoutHelper = new LinearLayoutHelper();
        // itemType restarts at 0, and the post-increment caps type 0 at one recycled view, leaving
        // itemType at 1 for any next section.
        itemType = 0;
        viewPool.setMaxRecycledViews(itemType++, 1);
        // The sign-in section is laid out as a single vertical run by the LinearLayoutHelper.
        CmsPointsSignLayoutAdapter localhostAdapter = new CmsPointsSignLayoutAdapter(this, signInLayoutHelper);
        delegateAdapter.addAdapter(localhostAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }
}
