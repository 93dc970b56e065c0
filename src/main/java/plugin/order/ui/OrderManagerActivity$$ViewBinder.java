/*
 * Binds the order-manager screen's views into the activity's fields and wires its back button.
 * bind looks up four required views by id, casts each into the matching target field, and attaches
 * a debounced click listener that calls target.back(). unbind clears only those four fields.
 */
package plugin.order.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import plugin.order.R;

public class OrderManagerActivity$$ViewBinder<T extends OrderManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ordermanager_title, "field 'ordermanagerTitle'");
    target.ordermanagerTitle = finder.castView(view, R.id.ordermanager_title, "field 'ordermanagerTitle'");
    view = finder.findRequiredView(source, R.id.ordermanager_redline, "field 'ordermanagerRedline'");
    target.ordermanagerRedline = finder.castView(view, R.id.ordermanager_redline, "field 'ordermanagerRedline'");
    view = finder.findRequiredView(source, R.id.hs_seller_ordermanager, "field 'hsSellerOrdermanager'");
    target.hsSellerOrdermanager = finder.castView(view, R.id.hs_seller_ordermanager, "field 'hsSellerOrdermanager'");
    view = finder.findRequiredView(source, R.id.vp_ordermanager, "field 'vpOrdermanager'");
    target.vpOrdermanager = finder.castView(view, R.id.vp_ordermanager, "field 'vpOrdermanager'");
    // The back button is looked up but not stored in a field; the listener captures target and so
    // only needs the view long enough to attach to it.
    view = finder.findRequiredView(source, R.id.iv_title_activity_left, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * The click listener set in bind is left on the back button; only the field references are
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.ordermanagerTitle = null;
    target.ordermanagerRedline = null;
    target.hsSellerOrdermanager = null;
    target.vpOrdermanager = null;
  }
}
