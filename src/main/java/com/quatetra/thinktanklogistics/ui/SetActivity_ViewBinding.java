/*
 * Binds the settings screen's views to its activity. The constructor looks up the title text and
 * five clickable views in the given root view. It stores the title and back image on the activity
 * and sends every click to the activity's single onViewClicked(View) handler through Butter
 * Knife's debouncing listener, which drops rapid repeat clicks. unbind reverses this and then lets
 * the parent binding clear its own views.
 */
package com.quatetra.thinktanklogistics.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatetra.thinktanklogistics.R;

/**
 * 设置页面
 */
public class SetActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private SetActivity target;

  private View viewIvLeft;

  private View viewRlChangPw;

  private View viewRlSetStatementAndTerms;

  private View viewRlSetAbout;

  private View viewSignOut;

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // Runs first, so the parent's bindings are in place before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    // The back image is looked up once and used twice: as the activity's ivLeft field and as a
    // click source. The message names both uses in case the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chang_pw, "method 'onViewClicked'");
    viewRlChangPw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_statement_and_terms, "method 'onViewClicked'");
    viewRlSetStatementAndTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_about, "method 'onViewClicked'");
    viewRlSetAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind fails here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.ivLeft = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners, which point back to the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlChangPw.setOnClickListener(null);
    viewRlChangPw = null;
    viewRlSetStatementAndTerms.setOnClickListener(null);
    viewRlSetStatementAndTerms = null;
    viewRlSetAbout.setOnClickListener(null);
    viewRlSetAbout = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;

    // The parent is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
