/*
 * Binds the statistics screen's back arrow, title, two tab labels and content frame to a
 * TongJiActivity through ButterKnife's Finder. The back arrow and both tabs are wired to the
 * single onClick(View) method, which is passed the tapped view so the activity can branch on its
 * id. The returned unbinder keeps those three clickable views, so that one call to unbind removes
 * their listeners and nulls every bound field.
 */
package com.alvetec.communitystaff.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvetec.communitystaff.R;

public class TongJiActivity$$ViewBinder<T extends TongJiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent; the quoted text is only used in that error
    // message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.<ImageView>castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Debounced so that a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets one handler serve all three ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.<TextView>castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.order_count, "field 'orderCount' and method 'onClick'");
    target.orderCount = finder.<TextView>castView(view, R.id.order_count, "field 'orderCount'");
    unbinder.orderCountView = view;
    // The order tab uses the same handler; the activity tells it apart by R.id.order_count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.income_count, "field 'incomeCount' and method 'onClick'");
    target.incomeCount = finder.<TextView>castView(view, R.id.income_count, "field 'incomeCount'");
    unbinder.incomeCountView = view;
    // Same for the income tab, with R.id.income_count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.<FrameLayout>castView(view, R.id.content, "field 'content'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply an InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TongJiActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View orderCountView;

    View incomeCountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releasing the activity reference keeps the unbinder from holding it after teardown.
      target = null;
    }

    /**
     * Each listener is removed through its stored view, and then the matching field is nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      orderCountView.setOnClickListener(null);
      target.orderCount = null;
      incomeCountView.setOnClickListener(null);
      target.incomeCount = null;
      target.content = null;
    }
  }
}
