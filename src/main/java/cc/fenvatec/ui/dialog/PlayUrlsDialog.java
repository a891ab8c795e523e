/*
 * Side dialog listing the play urls of one video so the user can switch between them. A click
 * moves the selection flag from previousIsSelectIndex to the clicked item. It then posts two
 * EventBus events: PLAY_UPDATE_URL with the new index, and PLAY_START with a JxBean carrying
 * jxUrl, the item's url, its title and the index. onStart pins the window to the top end edge at
 * half width and full height.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.ItemPlayUrlsAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.JxBean;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.response.VideoUrl;
import cc.fenvatec.util.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

public class PlayUrlsDialog extends BaseDialogFragment {

    private VideoUrl videoUrl;

    /**
     * Index of the selected item, taken from the caller. It must lie inside vipVideoUrlLists when
     * an item is clicked, because that index is read to clear the old flag.
     */
    int previousIsSelectIndex;


    public PlayUrlsDialog(VideoUrl urlData, int previousIsSelectIndex) {
        videoUrl = urlData;
        this.previousIsSelectIndex = previousIsSelectIndex;
        Log.e("PlayUrlsDialog new ", "" + this.previousIsSelectIndex);
    }

    /**
     * Scales by density and adds 0.5 before truncating, which rounds to nearest. For example, 4 dp
     * at density 2.75 gives 11.0 + 0.5 = 11.5, which becomes 11 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    protected void initData() {
        super.initData();

        RecyclerView recyclerView = mRootView.findViewById(R.id.rvSelectWorks);

        GridLayoutManager layoutManager = null;
        // A null or empty list gives 3 columns. Otherwise only the first item's type decides: type
        // 1 gives a single column, and anything else gives 3.
        if (videoUrl.vipVideoUrlLists == null || videoUrl.vipVideoUrlLists.size() == 0) {
            layoutManager = new GridLayoutManager(mActivity, 3);
        } else {
            if (videoUrl.vipVideoUrlLists.get(0).getItemType() == 1) {
                layoutManager = new GridLayoutManager(mActivity, 1);
            } else {
                layoutManager = new GridLayoutManager(mActivity, 3);
            }
        }

        recyclerView.addItemDecoration(new SpacesItemDecoration(dip2px(getContext(), 4)));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        ItemPlayUrlsAdapter adapter = new ItemPlayUrlsAdapter(videoUrl.vipVideoUrlLists);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The new item is flagged before the old one is cleared. When the clicked item is
                // already selected, the position check skips the clearing, so it stays selected.
                videoUrl.vipVideoUrlLists.get(position).isSelect = true;
                adapter.notifyItemChanged(position);
                Log.e("PlayUrlsDialog", "" + previousIsSelectIndex);
                if (position != previousIsSelectIndex) {
                    videoUrl.vipVideoUrlLists.get(previousIsSelectIndex).isSelect = false;
                    adapter.notifyItemChanged(previousIsSelectIndex);
                }
                // Updated before the events are built, so both events carry the new index.
                previousIsSelectIndex = position;
                BaseApplication.showToast("开始播放:" + videoUrl.vipVideoUrlLists.get(position).vTitle);
                MessageEvent messageEvent = new MessageEvent(MessageStatus.PLAY_UPDATE_URL, previousIsSelectIndex);
                EventBus.getDefault().post(messageEvent);

                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_START, new JxBean(videoUrl.jxUrl, videoUrl.vipVideoUrlLists.get(position).vUrl, videoUrl.vipVideoUrlLists.get(position).vTitle, previousIsSelectIndex)));

            }
        });
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onStart() {
        super.onStart();
        mWindow.setGravity(Gravity.END | Gravity.TOP);
        mWindow.setWindowAnimations(R.style.RightAnimation);
        // Uses half of mWidthAndHeight[0], e.g. 1080 gives 540 px, and the full parent height.
        mWindow.setLayout(mWidthAndHeight[0] / 2, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.dialog_play_list;
    }
}
