/*
 * Connects twelve FeedbackAc view fields to views looked up by id in a given root view, and
 * releases them again. The constructor resolves each id as a required view of the declared type,
 * so a layout that lacks one of these ids, or holds a different view type there, stops binding
 * with an exception. unbind nulls each field and the stored target, so the binding no longer holds
 * the activity or its views.
 */
package cc.fenvatec.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.fenvatec.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class FeedbackAc_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; null after unbind.
   */
  private FeedbackAc target;

  @UiThread
  public FeedbackAc_ViewBinding(FeedbackAc target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The radio group field maps to the page_video_screen_radioGroup id and the text box to
    // ed_select, so field names and ids differ in these two places.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.page_video_screen_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_select, "field 'editText'", EditText.class);
    target.text_submit = Utils.findRequiredViewAsType(source, R.id.text_submit, "field 'text_submit'", TextView.class);
    target.feed_radio_button_1 = Utils.findRequiredViewAsType(source, R.id.feed_radio_button_1, "field 'feed_radio_button_1'", RadioButton.class);
    target.feed_radio_button_3 = Utils.findRequiredViewAsType(source, R.id.feed_radio_button_3, "field 'feed_radio_button_3'", RadioButton.class);
    target.feed_radio_button_4 = Utils.findRequiredViewAsType(source, R.id.feed_radio_button_4, "field 'feed_radio_button_4'", RadioButton.class);
    target.mute_select = Utils.findRequiredViewAsType(source, R.id.mute_select, "field 'mute_select'", SwitchMaterial.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    target.iv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.iv_get_verify_code, "field 'iv_get_verify_code'", ImageView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackAc target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.radioGroup = null;
    target.editText = null;
    target.text_submit = null;
    target.feed_radio_button_1 = null;
    target.feed_radio_button_3 = null;
    target.feed_radio_button_4 = null;
    target.mute_select = null;
    target.et_verify_code = null;
    target.iv_get_verify_code = null;
    target.ed_name = null;
    target.ll_name = null;
  }
}
