/*
 * Binds the views of the withdrawal-detail screen to the fields of a TiXianDetailActivity through
 * ButterKnife's Finder, and routes taps on the back arrow to the activity's onClick(). bind looks
 * up every view by id, so it has to run after the content view is set, and it returns an unbinder
 * that holds the back-arrow view. Calling unbind on that object once detaches the click listener
 * and nulls every bound field, after which the activity's view fields can no longer be used.
 */
package com.alvetec.communitystaff.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvetec.communitystaff.R;
import com.alvetec.communitystaff.widget.ListViewForScrollView;
import com.alvetec.communitystaff.widget.ListenerScrollView;

public class TiXianDetailActivity$$ViewBinder<T extends TiXianDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each view given a listener can be recorded on
    // it as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is not in the hierarchy, findRequiredView throws, and the quoted text names the
    // field and method in that error message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.<ImageView>castView(view, R.id.title_back, "field 'titleBack'");
    // Kept on the unbinder because unbind needs the view itself to remove the listener.
    unbinder.titleBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.<TextView>castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tixian_detail_list, "field 'tixianDetailList'");
    target.tixianDetailList = finder.<ListViewForScrollView>castView(view, R.id.tixian_detail_list, "field 'tixianDetailList'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.<ListenerScrollView>castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.no_tixian, "field 'noTixian'");
    target.noTixian = finder.<LinearLayout>castView(view, R.id.no_tixian, "field 'noTixian'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can return its own InnerUnbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity only until unbind runs.
   */
  protected static class InnerUnbinder<T extends TiXianDetailActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once per bind; a second call finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops this unbinder from keeping the activity reachable.
      target = null;
    }

    /**
     * Listeners are removed through the stored views; fields without a listener are only nulled.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.tixianDetailList = null;
      target.refreshLayout = null;
      target.scrollView = null;
      target.noTixian = null;
    }
  }
}
