package cc.fenvatec.ui.video.ui.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.cms.PrepareAdapter;
import cc.fenvatec.ui.video.ui.cl.LeftToRightItemAnimator;

import java.util.ArrayList;

/**
 * DKPlayer's prepare view (cover, loading) with the status lines of the parse and play steps
 * ("开始解析...", "解析成功...") and a casting label over the cover.
 */
public class PrepareView extends xyz.doikki.videocontroller.component.PrepareView {
    private PrepareAdapter mAdapter;
    private View castingView;

    public PrepareView(@NonNull Context context) {
        super(context);
    }

    /**
     * Adds the status list and the casting label on top of the cover.
     */
    public void setupView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_status_view, this, true);
        castingView = findViewById(R.id.tv_casting);
        RecyclerView statusList = findViewById(R.id.rv_prepare_status);
        statusList.setLayoutManager(new LinearLayoutManager(getContext()));
        statusList.setItemAnimator(new LeftToRightItemAnimator());
        mAdapter = new PrepareAdapter(new ArrayList<>());
        statusList.setAdapter(mAdapter);
    }

    public PrepareAdapter getmAdapter() {
        return mAdapter;
    }

    public void showCastingState() {
        castingView.setVisibility(VISIBLE);
    }

    public void hideCastingState() {
        castingView.setVisibility(GONE);
    }
}
