/*
 * Shows a half-screen panel pinned to the left with a two-pane channel picker: a category list on
 * the left and, on the right, one flat list where each category header is followed by its items.
 * Tapping a left category scrolls the right list to its header, and scrolling the right list moves
 * the left selection to the category at the top. Tapping a right item posts a TV_play event with
 * that item and closes the panel. The flat list, the category-to-header index and the first
 * highlight from the saved TV history are rebuilt on each initDataList call.
 */
package cc.fenvatec.ui.dialog;

import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.LeftAdapter;
import cc.fenvatec.adapter.RightAdapter;
import cc.fenvatec.adapter.SimpleRecyclerAdapter;
import cc.fenvatec.app.App;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.SortItem;
import cc.fenvatec.bean.response.SortBean;
import cc.fenvatec.util.RecyclerViewUtil;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TVUrlDialog extends BaseDialogFragment {


    private String TAG = "TVUrlDialog";
    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rv_sort_right)
    RecyclerView rightRecyclerView;

    /**
     * Category list behind the left pane; the no-argument constructor leaves it empty.
     */
    private List<SortBean> mLeftList;
    /**
     * Flat right-pane list that initDataList builds from mLeftList.
     */
    private List<SortItem> mRightList = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private List<String> urlData = new ArrayList<>();
    private boolean isPlay = false;
    /**
     * Maps a category's index in mLeftList to its header's row in mRightList.
     */
    private final Map<Integer, Integer> indexMap = new HashMap<>();
    boolean isTag = false;


    /**
     * Android recreates fragments through the public no-argument constructor, so a recreated
     * dialog starts with no categories.
     */
    public TVUrlDialog() {
        this.mLeftList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself as mLeftList.
     */
    public TVUrlDialog(List<SortBean> leftList) {
        this.mLeftList = leftList;
        mRightList.clear();
        indexMap.clear();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog;
    }

    /**
     * For each category, adds a header entry (viewType 0, position set to the category index) and
     * then one entry (viewType 1) per sub-item with its id, name, url and cId. For category A with
     * two items and B with three, the right list is A, a1, a2, B, b1, b2, b3, with the headers at
     * rows 0 and 3.
     */
    private void initDataList() {
        mRightList.clear();
        indexMap.clear();
        for (int i = 0; i < mLeftList.size(); i++) {
            SortItem sortItem = new SortItem();
            sortItem.viewType = 0;
            sortItem.id = mLeftList.get(i).bigSortId;
            sortItem.name = mLeftList.get(i).bigSortName;
            sortItem.position = i;
            mRightList.add(sortItem);
            for (int j = 0; j < mLeftList.get(i).list.size(); j++) {
                SortItem sortItem1 = new SortItem();
                sortItem1.viewType = 1;
                sortItem1.id = mLeftList.get(i).list.get(j).smallSortId;
                sortItem1.name = mLeftList.get(i).list.get(j).smallSortName;
                sortItem1.url = mLeftList.get(i).list.get(j).url;
                sortItem1.cId = mLeftList.get(i).list.get(j).cId;
                mRightList.add(sortItem1);
            }
        }

        // Records position to row for each entry whose position isn't -1; in the example above the
        // headers put 0 to 0 and 1 to 3, and a later entry with the same position would overwrite
        // an earlier one.
        for (int i = 0; i < mRightList.size(); i++) {

            if (mRightList.get(i).position != -1) {
                indexMap.put(mRightList.get(i).position, i);
            }
        }

        //读取缓存并高亮显示
        int rightIndex = App.getTvHistory() == null ? 1 : App.getTvHistory().rightIndex;
        // With no saved history, index 1 is highlighted, which is the first entry after the first
        // header. Nothing is highlighted if the index is out of range for the current list.
        if (rightIndex >= 0 && rightIndex < mRightList.size()) {
            mRightList.get(rightIndex).isSelected = true;
        }
        Log.d(TAG, "initDataList: " + rightIndex);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        leftRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new LeftAdapter();
        leftAdapter.setListData(mLeftList);
        leftRecyclerView.setAdapter(leftAdapter);

        leftAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortBean>() {
            @Override
            public void onItemClick(SortBean item, int position) {

                // Each left position needs an entry in indexMap; its header row is scrolled to the
                // top of the right pane with no offset.
                leftAdapter.setSelectedPosition(position);

                RecyclerViewUtil.moveToPosition(leftRecyclerView, position);

                ((GridLayoutManager) (rightRecyclerView.getLayoutManager())).scrollToPositionWithOffset(indexMap.get(position), 0);


            }

        });


        // With one span and every position returning span 1, the grid lays out as a single column,
        // with headers and items the same width.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int result = 1;
                int viewType = mRightList.get(position).viewType;
                switch (viewType) {
                    case 0:

                    default:
                        break;
                }
                return result;
            }
        });
        rightRecyclerView.setLayoutManager(manager);
        rightAdapter = new RightAdapter();
        rightAdapter.setListData(mRightList);
        rightRecyclerView.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SortItem>() {
            @Override
            public void onItemClick(SortItem item, int position) {
                // The tapped item is sent as the TV_play payload and the panel closes.
                rightAdapter.setSelectedPosition(position);
                EventBus.getDefault().post(new MessageEvent(MessageStatus.TV_play, item));
                dismiss();
            }
        });
        rightAdapter.setOnItemLongClickListener(new SimpleRecyclerAdapter.OnItemLongClickListener<SortItem>() {
            @Override
            public void onItemLongClick(SortItem item, int position) {

            }
        });

        // Keeps the left selection in step with the right pane: when the first visible row has a
        // position other than -1, that category is selected and scrolled into view.
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView,
                                   int dx, int dy) {
                GridLayoutManager layoutManager = (GridLayoutManager) rightRecyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                if (mRightList.get(first).position != -1) {
                    RecyclerViewUtil.moveToPosition(leftRecyclerView, mRightList.get(first).position);
                    leftAdapter.setSelectedPosition(mRightList.get(first).position);
                }

            }
        });

    }

    /**
     * Builds everything through initDataList, which needs both RecyclerViews to be bound first.
     */
    @Override
    protected void initData() {
        initDataList();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
//        设置dialog宽度
        mWindow.setLayout(mWidthAndHeight[0] / 2, ViewGroup.LayoutParams.MATCH_PARENT);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.navigationBarWithKitkatEnable(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        immersionBar.init();
    }

    @Override
    public void onStart() {
        // Hides the system bars, then anchors the window at the top left with the left-side
        // animation at half of mWidthAndHeight[0] wide.
        super.onStart();
        //全屏
        ImmersionBar immersionBar = ImmersionBar.with(this);
        //隐藏状态栏和导航栏
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.init();
        Window window = mWindow;
        window.setGravity(Gravity.START | Gravity.TOP);
        window.setWindowAnimations(R.style.LeftAnimation);
        window.setLayout(mWidthAndHeight[0] / 2, ViewGroup.LayoutParams.MATCH_PARENT);

    }
}
