/*
 * Hosts one RecyclerView driven by vlayout: a VirtualLayoutManager, a dedicated RecycledViewPool
 * and a DelegateAdapter holding a single user-info sub-adapter laid out by a SingleLayoutHelper.
 * initData registers this fragment as the load-more listener, then builds the layout manager
 * before the adapter.
 */
package cc.fenvatec.fragement;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.MyFgUserInfoLayoutAdapter;
import cc.fenvatec.base.BaseFragment;
import cc.fenvatec.bean.MessageEvent;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.LinkedList;
import java.util.List;

public class MyFgTwo extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private RecyclerView.RecycledViewPool viewPool;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private int itemType;

    private List<DelegateAdapter.Adapter> adapters;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Depends on initLayoutManager having run, since it uses the viewPool and delegateAdapter
     * created there. Resets itemType to 0 and caps the pool at one recycled view of type 0,
     * leaving itemType at 1, to match the single user-info block added.
     */
    private void initAdapter() {

        itemType = 0;
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new LinkedList<>();
        }
        viewPool.setMaxRecycledViews(itemType++, 1);
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        MyFgUserInfoLayoutAdapter adapter = new MyFgUserInfoLayoutAdapter(context, layoutHelper);
        delegateAdapter.addAdapter(adapter);


    }

    private void initLayoutManager() {

        VirtualLayoutManager manager = new VirtualLayoutManager(context);

        manager.setRecycleOffset(300);

        recyclerView.setLayoutManager(manager);

        // set the recycled view pool
        viewPool = new RecyclerView.RecycledViewPool();
        // The pool is kept in viewPool so initAdapter can set its per-type limits after it is
        // attached.
        recyclerView.setRecycledViewPool(viewPool);

        // set the adapter
        delegateAdapter = new DelegateAdapter(manager, false);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        switch (messageEvent.message) {
        }
    }


    @Override
    public void initData() {
        super.initData();
        smartRefreshLayout.setOnLoadMoreListener(this);
        initLayoutManager();
        initAdapter();
    }

    @Override
    public int initView() {
        return R.layout.fg_my_two;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
