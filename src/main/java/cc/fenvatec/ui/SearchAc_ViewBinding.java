/*
 * Connects SearchAc's annotated fields and click handler to the inflated layout. The constructor
 * looks up each id in source, casts it to the field's type and assigns it, naming the field in the
 * error if a view is missing or of the wrong type. Four ids (exit, history delete, text clear and
 * OK) get debouncing click listeners that all call target.OnClick, which switches on the view id.
 * unbind reverses this by nulling every field and listener, and it may run only once.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchAc_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private SearchAc target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvExitView;
  private View imDelView;
  private View imDelEdView;
  private View imOkView;

  @UiThread
  public SearchAc_ViewBinding(SearchAc target, View source) {
    this.target = target;

    View view;
    target.edSelect = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'edSelect'", EditText.class);
    // Looked up as a plain View so the same reference serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'OnClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.info_smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ll_history_tag = Utils.findRequiredViewAsType(source, R.id.ll_history_tag, "field 'll_history_tag'", LinearLayout.class);
    target.tagfl = Utils.findRequiredViewAsType(source, R.id.tagfl, "field 'tagfl'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.im_del, "field 'imDel' and method 'OnClick'");
    target.imDel = Utils.castView(view, R.id.im_del, "field 'imDel'", ImageView.class);
    imDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewpager'", ViewPager.class);
    target.search_tagfl = Utils.findRequiredViewAsType(source, R.id.search_tagfl, "field 'search_tagfl'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.im_del_ed, "field 'im_del_ed' and method 'OnClick'");
    target.im_del_ed = Utils.castView(view, R.id.im_del_ed, "field 'im_del_ed'", ImageView.class);
    imDelEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.av_native_ad = Utils.findRequiredViewAsType(source, R.id.av_native_ad, "field 'av_native_ad'", FrameLayout.class);
    target.av_native_ad_information = Utils.findRequiredViewAsType(source, R.id.av_native_ad_information, "field 'av_native_ad_information'", FrameLayout.class);
    // The OK button has no field; it is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.im_ok, "method 'OnClick'");
    imOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAc target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSelect = null;
    target.tvExit = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tv_no_data = null;
    target.llHistory = null;
    target.ll_history_tag = null;
    target.tagfl = null;
    target.imDel = null;
    target.tbLayout = null;
    target.viewpager = null;
    target.search_tagfl = null;
    target.im_del_ed = null;
    target.av_native_ad = null;
    target.av_native_ad_information = null;

    // Removing the listeners drops the anonymous handlers that still hold target.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    imDelView.setOnClickListener(null);
    imDelView = null;
    imDelEdView.setOnClickListener(null);
    imDelEdView = null;
    imOkView.setOnClickListener(null);
    imOkView = null;
  }
}
