/*
 * Connects ControlActivity's view fields to views in its layout and routes taps on seventeen of
 * them to the activity's single onClick. The constructor looks up each view by id, casts it to the
 * field's type and stores it. Clickable views are also kept in private fields here, so that unbind
 * can later remove their listeners. unbind clears the activity's 29 fields and every listener, and
 * may run only once. Binding must happen after the layout is set, since every lookup is required.
 */
package com.lorvatix.ma_remote.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.element.controlremote.view.ColorArcProgressBar;
import com.element.controlremote.view.LockableNestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;

/**
 * As an Unbinder, its unbind undoes everything the constructor sets up.
 */
public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ControlActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity reaches the same view through ivAdd.
   */
  private View viewIvAdd;

  /**
   * Each view* field follows the same pattern: there is one per view that gets a click listener,
   * seventeen in all, and each is detached and dropped in unbind.
   */
  private View viewIvMinus;

  private View viewIvVoice;

  private View viewIvOpen;

  private View viewIvUsb;

  private View viewIvFilter;

  private View viewIvFinish;

  private View viewIvCoaxial;

  private View viewIvNetwork;

  private View viewIvOptical;

  private View viewIvIis;

  private View viewTvAuto;

  private View viewTvBal;

  private View viewTvUnbal;

  private View viewTvLines;

  private View viewTvUnbal1;

  private View viewTvLines1;

  /**
   * Searches the whole window from the decor view, so any id in the activity's content is found.
   */
  public ControlActivity_ViewBinding(ControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Declared final so the anonymous listeners below can capture the activity.
   */
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // missing, so a layout change that drops a view fails at bind time instead of later with a
    // null.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    // castView throws if the view is not an ImageView, again naming the field in the message.
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    // ButterKnife's debouncing listener drops taps that arrive before the main thread has run the
    // re-enable posted by the previous tap. The flag is shared by all such listeners, so a
    // near-simultaneous tap on another button is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with itself as the argument, so the activity
        // must tell the views apart by id.
        target.onClick(p0);
      }
    });
    // Same lookup, cast, keep and listen steps as ivAdd; only the id, the field and the error text
    // change.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar is bound but gets no click listener here, so nothing for it is kept for unbind.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", ColorArcProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_usb, "field 'ivUsb' and method 'onClick'");
    target.ivUsb = Utils.castView(view, R.id.iv_usb, "field 'ivUsb'", ImageView.class);
    viewIvUsb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coaxial, "field 'ivCoaxial' and method 'onClick'");
    target.ivCoaxial = Utils.castView(view, R.id.iv_coaxial, "field 'ivCoaxial'", ImageView.class);
    viewIvCoaxial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_optical, "field 'ivOptical' and method 'onClick'");
    target.ivOptical = Utils.castView(view, R.id.iv_optical, "field 'ivOptical'", ImageView.class);
    viewIvOptical = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iis, "field 'ivIis' and method 'onClick'");
    target.ivIis = Utils.castView(view, R.id.iv_iis, "field 'ivIis'", ImageView.class);
    viewIvIis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_network, "field 'ivNetwork' and method 'onClick'");
    target.ivNetwork = Utils.castView(view, R.id.iv_network, "field 'ivNetwork'", ImageView.class);
    viewIvNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    viewIvFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views from here on follow the same pattern but cast to TextView; the error text still
    // names the field, so a wrong view type in the layout is easy to trace.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tvAuto' and method 'onClick'");
    target.tvAuto = Utils.castView(view, R.id.tv_auto, "field 'tvAuto'", TextView.class);
    viewTvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bal, "field 'tvBal' and method 'onClick'");
    target.tvBal = Utils.castView(view, R.id.tv_bal, "field 'tvBal'", TextView.class);
    viewTvBal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbal, "field 'tvUnbal' and method 'onClick'");
    target.tvUnbal = Utils.castView(view, R.id.tv_unbal, "field 'tvUnbal'", TextView.class);
    viewTvUnbal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lines, "field 'tvLines' and method 'onClick'");
    target.tvLines = Utils.castView(view, R.id.tv_lines, "field 'tvLines'", TextView.class);
    viewTvLines = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbal1, "field 'tvUnbal1' and method 'onClick'");
    target.tvUnbal1 = Utils.castView(view, R.id.tv_unbal1, "field 'tvUnbal1'", TextView.class);
    viewTvUnbal1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lines1, "field 'tvLines1' and method 'onClick'");
    target.tvLines1 = Utils.castView(view, R.id.tv_lines1, "field 'tvLines1'", TextView.class);
    viewTvLines1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound for display only: findRequiredViewAsType combines the
    // lookup and the cast, and no listener or private copy is kept.
    target.tvDb = Utils.findRequiredViewAsType(source, R.id.tv_db, "field 'tvDb'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivDevices = Utils.findRequiredViewAsType(source, R.id.iv_devices, "field 'ivDevices'", ImageView.class);
    target.tvDeviceSn = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'tvDeviceSn'", TextView.class);
    // Group is a ConstraintLayout helper that shows or hides the views it references together.
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", Group.class);
    target.group0 = Utils.findRequiredViewAsType(source, R.id.group0, "field 'group0'", Group.class);
    // The cast fails at bind time if the layout uses a different class for this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", LockableNestedScrollView.class);
    target.viewBgMenu = Utils.findRequiredViewAsType(source, R.id.view_bg_menu, "field 'viewBgMenu'", View.class);
    target.viewBgBar = Utils.findRequiredViewAsType(source, R.id.view_bg_bar, "field 'viewBgBar'", View.class);
    target.viewBgBottom = Utils.findRequiredViewAsType(source, R.id.view_bg_bottom, "field 'viewBgBottom'", View.class);
    target.viewBgBottom1 = Utils.findRequiredViewAsType(source, R.id.view_bg_bottom1, "field 'viewBgBottom1'", View.class);
  }

  /**
   * Fails if called a second time, since target is already null by then.
   */
  @Override
  public void unbind() {
    ControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    // Nulls all 29 view fields so the activity no longer points at views of the detached layout.
    target.ivAdd = null;
    target.ivMinus = null;
    target.seekBar = null;
    target.ivOpen = null;
    target.ivUsb = null;
    target.ivCoaxial = null;
    target.ivOptical = null;
    target.ivIis = null;
    target.ivNetwork = null;
    target.ivVoice = null;
    target.ivFinish = null;
    target.ivFilter = null;
    target.tvAuto = null;
    target.tvBal = null;
    target.tvUnbal = null;
    target.tvLines = null;
    target.tvUnbal1 = null;
    target.tvLines1 = null;
    target.tvDb = null;
    target.tvUnit = null;
    target.ivDevices = null;
    target.tvDeviceSn = null;
    target.group1 = null;
    target.group0 = null;
    target.scrollView = null;
    target.viewBgMenu = null;
    target.viewBgBar = null;
    target.viewBgBottom = null;
    target.viewBgBottom1 = null;

    // Each listener holds the activity, so without detaching them a view that outlives the
    // activity would keep it in memory.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewIvUsb.setOnClickListener(null);
    viewIvUsb = null;
    viewIvFilter.setOnClickListener(null);
    viewIvFilter = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewIvCoaxial.setOnClickListener(null);
    viewIvCoaxial = null;
    viewIvNetwork.setOnClickListener(null);
    viewIvNetwork = null;
    viewIvOptical.setOnClickListener(null);
    viewIvOptical = null;
    viewIvIis.setOnClickListener(null);
    viewIvIis = null;
    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewTvBal.setOnClickListener(null);
    viewTvBal = null;
    viewTvUnbal.setOnClickListener(null);
    viewTvUnbal = null;
    viewTvLines.setOnClickListener(null);
    viewTvLines = null;
    viewTvUnbal1.setOnClickListener(null);
    viewTvUnbal1 = null;
    viewTvLines1.setOnClickListener(null);
    viewTvLines1 = null;
  }
}
