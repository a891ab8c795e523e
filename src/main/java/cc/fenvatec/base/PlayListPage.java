/*
 * Shows the episodes of one VodPlayList in a vertical RecyclerView and keeps exactly one row
 * flagged isSelect, tracked by currentIndex. initView must run before initData, because initData
 * uses the recyclerView that initView finds. initData builds the adapter once. Its click handler
 * moves the selection, writes the index into playList.currentPosition and posts play events.
 * getActivityMsgEvent takes selection moves or whole new lists from the event bus. The same
 * playList object is shared with event receivers, so index writes made here are visible to them.
 */
package cc.fenvatec.base;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.adapter.cms.CmsTransformAdapter;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * @dec 选集
 **/
public class PlayListPage extends BaseProgressView {

    private RecyclerView recyclerView;
    /**
     * Its currentPosition is rewritten on every selection, so the object posted with PLAY_MESSAGE
     * carries the chosen index.
     */
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList playList;
    private CmsTransformAdapter transformAdapter;
    /**
     * Index of the row currently flagged isSelect; a selection change uses it to clear that old
     * flag.
     */
    private int currentIndex;
    private int lastIndex;
    private boolean hasLastIndex;
    /**
     * Set at the end of initData so that later calls do not build a second adapter or listener.
     */
    private boolean initialized;
    private Context hostContext;
    private String logTag;


    @Override
    protected void getActivityMsgEvent(MessageEvent event) {
        // Only UI_UPDATE_PLAYER_LIST_VERTICAL is handled; an Integer payload moves the selection
        // and any other payload replaces the list.
        if (event.message == MessageStatus.UI_UPDATE_PLAYER_LIST_VERTICAL) {
            if (event.object instanceof Integer) {
                int currentPosition = (int) event.object;
                StickyTitleAdapter.CmsDetailInfo.Url newUrl;
                // An out-of-range index, such as 5 in a three-item list, or a call before initData
                // has made the adapter, throws here. The exception is logged and the event is
                // dropped with no state changed.
                try {
                    newUrl = transformAdapter.getData().get(currentPosition);
                } catch (Exception e) {
                    Log.e(logTag, "getActivityMsgEvent: " + e.getMessage());
                    return;
                }
                newUrl.isSelect = true;
                transformAdapter.notifyItemChanged(currentPosition);
                playList.currentPosition = currentPosition;
                // When the same row is chosen again, it is only re-marked; otherwise the old row
                // is cleared and redrawn before currentIndex moves.
                if (currentPosition != this.currentIndex) {
                    if (!hasLastIndex) {
                        hasLastIndex = true;
                    }
                    StickyTitleAdapter.CmsDetailInfo.Url oldUrl = transformAdapter.getData().get(currentIndex);
                    oldUrl.isSelect = false;
                    transformAdapter.notifyItemChanged(this.currentIndex);
                    this.currentIndex = currentPosition;
                }
                recyclerView.scrollToPosition(currentIndex);
                return;
            } else {
                // The payload must be a VodPlayList here; any other type fails this cast, which is
                // not caught.
                StickyTitleAdapter.CmsDetailInfo.VodPlayList newList = (StickyTitleAdapter.CmsDetailInfo.VodPlayList) event.object;
                // An empty list is ignored, so the current list and selection stay as they are.
                if (newList.getUrls().size() == 0) {
                    return;
                }
                playList = newList;
                // currentIndex is reset from the new list before its data is shown, so the next
                // click clears the right row.
                currentIndex = playList.currentPosition;
                transformAdapter.setNewData(playList.getUrls());
                recyclerView.scrollToPosition(playList.currentPosition);
            }

        }
    }

    /**
     * Leaves playList and hostContext null.
     */
    protected PlayListPage() {
        super(null);

    }

    public PlayListPage(Context context, StickyTitleAdapter.CmsDetailInfo.VodPlayList playList) {
        super(context);
        // Kept for building the LinearLayoutManager in initData.
        hostContext = context;
        this.playList = playList;
    }

    @Override
    public void initData() {
        super.initData();
        if (initialized) {
            return;
        }
        currentIndex = playList.currentPosition;
        transformAdapter = new CmsTransformAdapter(playList.getUrls());
        LinearLayoutManager manager = new LinearLayoutManager(hostContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(transformAdapter);
        transformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with currentIndex 2, a click on row 4 flags row 4, clears row 2 and
                // sets currentIndex and playList.currentPosition to 4. Both events are then
                // posted. A second click on row 4 shows the same-address toast but still posts
                // both events.
                StickyTitleAdapter.CmsDetailInfo.Url newUrl = (StickyTitleAdapter.CmsDetailInfo.Url) adapter.getData().get(position);
                newUrl.isSelect = true;
                adapter.notifyItemChanged(position);
                playList.currentPosition = position;
                if (position != currentIndex) {
                    if (!hasLastIndex) {
                        // lastIndex is recorded only on the first move away, so it keeps the index
                        // that was selected when the list opened.
                        lastIndex = currentIndex;
                        hasLastIndex = true;
                    }
                    StickyTitleAdapter.CmsDetailInfo.Url oldUrl = (StickyTitleAdapter.CmsDetailInfo.Url) adapter.getData().get(currentIndex);
                    oldUrl.isSelect = false;
                    adapter.notifyItemChanged(currentIndex);
                    currentIndex = position;
                } else {
                    BaseApplication.showToast("选中同一个播放地址了");
                }
                BaseApplication.showToast("开始播放:" + newUrl.getName());
                // PLAY_MESSAGE carries the whole playlist with its updated currentPosition;
                // UI_UPDATE_PLAYER_LIST carries just the clicked position.
                EventBus.getDefault().post(new MessageEvent(MessageStatus.PLAY_MESSAGE, playList));
                EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_PLAYER_LIST, position));

            }
        });
        // An offset of 0 puts the selected row at the top of the list.
        manager.scrollToPositionWithOffset(currentIndex, 0);
        initialized = true;
    }

    @Override
    public View initView() {
        // Reuses the speed page layout; only its RecyclerView is used here.
        View view = View.inflate(context, R.layout.video_setting_play_setting_page_speed, null);
        recyclerView = view.findViewById(R.id.video_setting_play_setting_page_speed_recycler_view);
        return view;
    }
}
