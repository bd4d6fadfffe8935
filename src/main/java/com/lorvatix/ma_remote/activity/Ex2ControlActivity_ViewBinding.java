/*
 * Binds the views of an Ex2ControlActivity layout into the activity's fields and routes every
 * tappable control to the activity's single onClick(View) method, with unbind undoing both. The
 * constructor looks up each id under a root view, casts it to the field's type and stores it on
 * the activity. Clickable views are also kept in this object's own fields and given a debouncing
 * listener, so unbind can reach them after the activity's fields are cleared. unbind nulls the
 * activity's fields first, then detaches each listener, and may run only once per binding.
 */
package com.lorvatix.ma_remote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.element.controlremote.view.ColorArcProgressBar;
import com.element.controlremote.view.LockableNestedScrollView;
import com.lorvatix.ma_remote.R;

public class Ex2ControlActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a null value is what marks the binding
   * as already cleared.
   */
  private Ex2ControlActivity target;

  /**
   * This field and the sixteen below it keep only views that received a click listener, so unbind
   * can detach those listeners without going through the activity's fields, which it has already
   * nulled.
   */
  private View ivFinishView;

  private View ivOpenView;

  private View ivDimmerView;

  private View ivUsbView;

  private View ivCoaxialView;

  private View ivOpticalView;

  private View ivIisView;

  private View ivHdmiView;

  private View ivAuxView;

  private View ivEx2StreamingView;

  private View ivAddView;

  private View ivMinusView;

  private View ivVoiceView;

  private View ivFilterView;

  private View tvBalView;

  private View tvAutoView;

  private View tvLinesView;

  public Ex2ControlActivity_ViewBinding(Ex2ControlActivity target) {
    // Uses the window's decor view as the lookup root, so every id in the content view can be
    // found; the activity must already have set its content view, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public Ex2ControlActivity_ViewBinding(Ex2ControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, with the quoted text
    // naming the field and method in the message; castView throws the same way if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'mIvFinish' and method 'onClick'");
    target.mIvFinish = Utils.castView(view, R.id.iv_finish, "field 'mIvFinish'", ImageView.class);
    ivFinishView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled; the anonymous listener captures target, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view bound only for display gets no listener and no field here; findRequiredViewAsType
    // does the lookup and the cast in one call.
    target.mTvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'mTvDeviceSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClick'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dimmer, "field 'mIvDimmer' and method 'onClick'");
    target.mIvDimmer = Utils.castView(view, R.id.iv_dimmer, "field 'mIvDimmer'", ImageView.class);
    ivDimmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View, so no cast is applied and any view type with this id is accepted.
    target.mViewBgMenu = Utils.findRequiredView(source, R.id.view_bg_menu, "field 'mViewBgMenu'");
    view = Utils.findRequiredView(source, R.id.iv_usb, "field 'mIvUsb' and method 'onClick'");
    // The input icons from here to mIvEx2Streaming are cast to AppCompatImageView, while the other
    // icons only need ImageView; the layout must use a matching class or castView throws.
    target.mIvUsb = Utils.castView(view, R.id.iv_usb, "field 'mIvUsb'", AppCompatImageView.class);
    ivUsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coaxial, "field 'mIvCoaxial' and method 'onClick'");
    target.mIvCoaxial = Utils.castView(view, R.id.iv_coaxial, "field 'mIvCoaxial'", AppCompatImageView.class);
    ivCoaxialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_optical, "field 'mIvOptical' and method 'onClick'");
    target.mIvOptical = Utils.castView(view, R.id.iv_optical, "field 'mIvOptical'", AppCompatImageView.class);
    ivOpticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iis, "field 'mIvIis' and method 'onClick'");
    target.mIvIis = Utils.castView(view, R.id.iv_iis, "field 'mIvIis'", AppCompatImageView.class);
    ivIisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hdmi, "field 'mIvHdmi' and method 'onClick'");
    target.mIvHdmi = Utils.castView(view, R.id.iv_hdmi, "field 'mIvHdmi'", AppCompatImageView.class);
    ivHdmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aux, "field 'mIvAux' and method 'onClick'");
    target.mIvAux = Utils.castView(view, R.id.iv_aux, "field 'mIvAux'", AppCompatImageView.class);
    ivAuxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ex2_streaming, "field 'mIvEx2Streaming' and method 'onClick'");
    target.mIvEx2Streaming = Utils.castView(view, R.id.iv_ex2_streaming, "field 'mIvEx2Streaming'", AppCompatImageView.class);
    ivEx2StreamingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewBgBar = Utils.findRequiredView(source, R.id.view_bg_bar, "field 'mViewBgBar'");
    // The volume arc is a custom ColorArcProgressBar; a standard SeekBar under this id would fail
    // the cast even though the id is named seek_bar.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", ColorArcProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDb = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'mTvDb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus' and method 'onClick'");
    target.mIvMinus = Utils.castView(view, R.id.iv_minus, "field 'mIvMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mIvVoice' and method 'onClick'");
    target.mIvVoice = Utils.castView(view, R.id.iv_voice, "field 'mIvVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onClick'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewBgBottom = Utils.findRequiredView(source, R.id.view_bg_bottom, "field 'mViewBgBottom'");
    // TextViews can be click targets too, and these three share the same onClick method as the
    // icons, which tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_bal, "field 'mTvBal' and method 'onClick'");
    target.mTvBal = Utils.castView(view, R.id.tv_bal, "field 'mTvBal'", TextView.class);
    tvBalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'mTvAuto' and method 'onClick'");
    target.mTvAuto = Utils.castView(view, R.id.tv_auto, "field 'mTvAuto'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lines, "field 'mTvLines' and method 'onClick'");
    target.mTvLines = Utils.castView(view, R.id.tv_lines, "field 'mTvLines'", TextView.class);
    tvLinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll container is looked up last and is bound without a listener.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", LockableNestedScrollView.class);
  }

  @Override
  public void unbind() {
    Ex2ControlActivity target = this.target;
    // A second call finds target already null and throws instead of detaching listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity even if a
    // later step throws.
    this.target = null;

    // Only the activity's fields are reset here; the views themselves stay in the layout.
    target.mIvFinish = null;
    target.mTvDeviceSn = null;
    target.mIvOpen = null;
    target.mIvDimmer = null;
    target.mViewBgMenu = null;
    target.mIvUsb = null;
    target.mIvCoaxial = null;
    target.mIvOptical = null;
    target.mIvIis = null;
    target.mIvHdmi = null;
    target.mIvAux = null;
    target.mIvEx2Streaming = null;
    target.mViewBgBar = null;
    target.mSeekBar = null;
    target.mIvAdd = null;
    target.mTvDb = null;
    target.mIvMinus = null;
    target.mIvVoice = null;
    target.mIvFilter = null;
    target.mViewBgBottom = null;
    target.mTvBal = null;
    target.mTvAuto = null;
    target.mTvLines = null;
    target.mScrollView = null;

    // Removing each listener drops the activity reference the anonymous listener captured; the
    // saved view field is then cleared as well.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivDimmerView.setOnClickListener(null);
    ivDimmerView = null;
    ivUsbView.setOnClickListener(null);
    ivUsbView = null;
    ivCoaxialView.setOnClickListener(null);
    ivCoaxialView = null;
    ivOpticalView.setOnClickListener(null);
    ivOpticalView = null;
    ivIisView.setOnClickListener(null);
    ivIisView = null;
    ivHdmiView.setOnClickListener(null);
    ivHdmiView = null;
    ivAuxView.setOnClickListener(null);
    ivAuxView = null;
    ivEx2StreamingView.setOnClickListener(null);
    ivEx2StreamingView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    tvBalView.setOnClickListener(null);
    tvBalView = null;
    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvLinesView.setOnClickListener(null);
    tvLinesView = null;
  }
}
