/*
 * Runs a fixed lifecycle order for each dialog subclass. onCreate sets the title-less style and
 * caches the activity and the screen size. onCreateView inflates and binds the layout, and
 * onViewCreated then calls initData, so bound views are ready there. onDestroyView releases the
 * bindings. Because mWindow is filled only in onStart, initData cannot use it yet.
 */
package cc.fenvatec.ui.dialog;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the side-panel dialogs: inflates setLayoutId(), binds it with ButterKnife, then calls
 * initData(). From onStart, mWindow is the dialog's window; mWidthAndHeight holds the screen width
 * and height in pixels, renewed on a configuration change.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Activity mActivity;
    protected View mRootView;
    protected Window mWindow;
    protected int[] mWidthAndHeight;
    private Unbinder unbinder;

    protected abstract int setLayoutId();

    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment pick its default theme. Only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        mActivity = getActivity();
        mWidthAndHeight = screenSize();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutId(), container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs after binding, so the bound views are set, but mWindow is still null until
        // onStart.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is set only while the fragment shows as a dialog.
        mWindow = getDialog().getWindow();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mWidthAndHeight = screenSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private int[] screenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Follows the current orientation, so a rotation swaps the two values, for example {1080,
        // 2340} becomes {2340, 1080}.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
