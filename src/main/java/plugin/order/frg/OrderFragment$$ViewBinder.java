/*
 * Binds OrderFragment's four annotated views by id from the given source and clears them again on
 * unbind. Three of the found views are cast to the field's declared type, and footView stays a
 * plain View.
 */
package plugin.order.frg;

import android.view.View;

import butterknife.ButterKnife;

import plugin.order.R;

/**
 * Implementation of {@link ButterKnife.ViewBinder} for {@link OrderFragment}.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is missing, so
        // every one of these ids must exist in the inflated layout.
        View recyclerViewView = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(recyclerViewView, R.id.recyclerview, "field 'recyclerView'");

        View ptrView = finder.findRequiredView(source, R.id.ptrframelayout, "field 'fl_order_ptr'");
        target.fl_order_ptr = finder.castView(ptrView, R.id.ptrframelayout, "field 'fl_order_ptr'");

        target.footView = finder.findRequiredView(source, R.id.footview, "field 'footView'");

        View nodataView = finder.findRequiredView(source, R.id.seller_id_comment_nodata_rl, "field 'sellerIdCommentNodataRl'");
        target.sellerIdCommentNodataRl = finder.castView(nodataView, R.id.seller_id_comment_nodata_rl, "field 'sellerIdCommentNodataRl'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the fragment keeps no views; OrderFragment.onDestroy reaches
        // this through ButterKnife.unbind.
        target.recyclerView = null;
        target.fl_order_ptr = null;
        target.footView = null;
        target.sellerIdCommentNodataRl = null;
    }
}
