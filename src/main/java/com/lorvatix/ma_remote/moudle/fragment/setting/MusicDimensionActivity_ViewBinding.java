/*
 * Binds MusicDimensionActivity's seven view fields and routes clicks on its five checkboxes to
 * target.onClick. Each checkbox is looked up once and used for both its field and its click
 * listener. Each listener is a DebouncingOnClickListener, which ignores further clicks that arrive
 * before the earlier one has been handled. unbind clears the fields, detaches the five listeners
 * and marks the binding as used, so a later call fails.
 */
package com.lorvatix.ma_remote.moudle.fragment.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.view.MyCheckBox;

public class MusicDimensionActivity_ViewBinding implements Unbinder {
  private MusicDimensionActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View genreClick;
  private View composerClick;
  private View performerClick;
  private View dateClick;
  private View labelClick;

  public MusicDimensionActivity_ViewBinding(MusicDimensionActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MusicDimensionActivity_ViewBinding(final MusicDimensionActivity target, View source) {
    this.target = target;

    View view;
    target.tvGenreName = Utils.findRequiredViewAsType(source, R.id.tv_genre_name, "field 'tvGenreName'", TextView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    // The description names both the field and the method, so a missing id is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.cb_genre, "field 'cbGenre' and method 'onClick'");
    // castView fails when the found view is not a MyCheckBox.
    target.cbGenre = Utils.castView(view, R.id.cb_genre, "field 'cbGenre'", MyCheckBox.class);
    genreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to CompoundButton for onClick and throws when the
        // view is not one. The same call is repeated for the other four boxes.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_composer, "field 'cbComposer' and method 'onClick'");
    target.cbComposer = Utils.castView(view, R.id.cb_composer, "field 'cbComposer'", MyCheckBox.class);
    composerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_performer, "field 'cbPerformer' and method 'onClick'");
    target.cbPerformer = Utils.castView(view, R.id.cb_performer, "field 'cbPerformer'", MyCheckBox.class);
    performerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_date, "field 'cbDate' and method 'onClick'");
    target.cbDate = Utils.castView(view, R.id.cb_date, "field 'cbDate'", MyCheckBox.class);
    dateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_label, "field 'cbLabel' and method 'onClick'");
    target.cbLabel = Utils.castView(view, R.id.cb_label, "field 'cbLabel'", MyCheckBox.class);
    labelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, CompoundButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    MusicDimensionActivity target = this.target;
    // Nulling the target makes any second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGenreName = null;
    target.llToolbar = null;
    target.cbGenre = null;
    target.cbComposer = null;
    target.cbPerformer = null;
    target.cbDate = null;
    target.cbLabel = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // captures target.
    genreClick.setOnClickListener(null);
    genreClick = null;
    composerClick.setOnClickListener(null);
    composerClick = null;
    performerClick.setOnClickListener(null);
    performerClick = null;
    dateClick.setOnClickListener(null);
    dateClick = null;
    labelClick.setOnClickListener(null);
    labelClick = null;
  }
}
