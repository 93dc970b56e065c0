package plugin.order.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import core.chat.views.ptr.PtrFrameLayout;

import plugin.order.R;

/**
 * Implementation of {@link ButterKnife.ViewBinder} for {@link OrderFragment}.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View recyclerViewView = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(recyclerViewView, R.id.recyclerview, "field 'recyclerView'");

        View ptrView = (View) finder.findRequiredView(source, R.id.ptrframelayout, "field 'fl_order_ptr'");
        target.fl_order_ptr = (PtrFrameLayout) finder.castView(ptrView, R.id.ptrframelayout, "field 'fl_order_ptr'");

        View footViewView = (View) finder.findRequiredView(source, R.id.footview, "field 'footView'");
        // footView is declared as View, so no cast is needed.
        target.footView = footViewView;

        View nodataView = (View) finder.findRequiredView(source, R.id.seller_id_comment_nodata_rl, "field 'sellerIdCommentNodataRl'");
        target.sellerIdCommentNodataRl = (RelativeLayout) finder.castView(nodataView, R.id.seller_id_comment_nodata_rl, "field 'sellerIdCommentNodataRl'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.fl_order_ptr = null;
        target.footView = null;
        target.sellerIdCommentNodataRl = null;
    }
}
