/*
 * Wires an order list screen: a pull-to-refresh frame with an inflated classic header, a vertical
 * RecyclerView with divider and adapter, and a footer reduced to a spinner. A pull-down refresh
 * calls OnFreshLitener.onTop. Reaching the bottom when scrolling stops makes the footer visible
 * and calls onBottom. The constructor runs all setup, and both callbacks call the listener
 * directly, so setOnFreshLitener must be called before the user can pull or scroll.
 */
package plugin.order.tools;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import core.chat.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollListener;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;
import core.chat.views.ptr.PtrClassicDefaultHeader;
import core.chat.views.ptr.PtrDefaultHandler;
import core.chat.views.ptr.PtrFrameLayout;
import core.chat.views.ptr.PtrHandler;
import core.chat.views.ptr.util.PtrLocalDisplay;

import plugin.order.R;
import plugin.order.adapter.OrderRecycleViewAdapter;

public class RecycleViewInit {
    private RecyclerView recyclerView;
    private Context context;
    private PtrFrameLayout fl_order_ptr;
    private View footView;
    private OrderRecycleViewAdapter adapter;

    /**
     * Lets the owning screen load data; onTop means reload from the start and onBottom means fetch
     * the next page.
     */
    public interface OnFreshLitener {
        void onBottom();

        void onTop();
    }

    private OnFreshLitener mOnFreshLitener;

    public void setOnFreshLitener(OnFreshLitener mOnFreshLitener) {
        this.mOnFreshLitener = mOnFreshLitener;
    }

    public RecycleViewInit(Context context,
                           RecyclerView recyclerView,
                           PtrFrameLayout fl_order_ptr,
                           View footView,
                           OrderRecycleViewAdapter adapter) {

        this.context = context;
        this.recyclerView = recyclerView;
        this.fl_order_ptr = fl_order_ptr;
        this.footView = footView;
        this.adapter = adapter;
        init();
    }

    /**
     * Sets up the header, then the list, then the footer; it runs once from the constructor.
     */
    public void init() {
        initPtrClassic();
        initRecyclerView();
        initFooterVeiw();
    }

    private void initRecyclerView() {

        // Tells RecyclerView that item changes do not resize the view itself, so it can skip
        // relayout of its parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 0));
        ABaseLinearLayoutManager mABaseLinearLayoutManager = new ABaseLinearLayoutManager(context);
        mABaseLinearLayoutManager.setOnRecyclerViewScrollLocationListener(recyclerView, new OnRecyclerViewScrollLocationListener() {
            @Override
            public void onTopWhenScrollIdle(RecyclerView recyclerView) {

            }

            @Override
            public void onBottomWhenScrollIdle(RecyclerView recyclerView) {
                // 滑到底部时显示加载更多并通知加载
                footView.setVisibility(View.VISIBLE);
                // The footer is shown before the callback so the spinner is visible while the next
                // page loads; hiding it again is left to the listener's owner.
                mOnFreshLitener.onBottom();

            }
        });

        mABaseLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The scroll callbacks here are empty placeholders registered with the manager.
        mABaseLinearLayoutManager.getRecyclerViewScrollManager().addScrollListener(recyclerView, new OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
        recyclerView.setLayoutManager(mABaseLinearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void initPtrClassic() {

        // Inflated without a parent because PtrFrameLayout attaches the header itself via
        // setHeaderView.
        View headerll = LayoutInflater.from(context).inflate(R.layout.plugin_seller_ptr_classic_default, null);

        View mRotateView = headerll.findViewById(R.id.ptr_classic_header_rotate_view);
        TextView mTitleTextView = (TextView) headerll.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        TextView mLastUpdateTextView = (TextView) headerll.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        View mProgressBar = headerll.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);

        // Default header
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context, headerll, mRotateView, mTitleTextView, mLastUpdateTextView, mProgressBar);
        // Adds 15 dp, converted to pixels, of space above the header content.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        // Keys the stored last-refresh time to this object, so the header's "last update" text is
        // tracked per instance.
        header.setLastUpdateTimeRelateObject(this);

        fl_order_ptr.setBackgroundColor(Color.parseColor("#fcfcfc"));
        fl_order_ptr.setHeaderView(header);

        // Registering the header as a UI handler lets it receive pull, refresh, and complete state
        // changes to animate its arrow and text.
        fl_order_ptr.addPtrUIHandler(header);
        fl_order_ptr.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the content view passed in, so refresh
                // starts only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mOnFreshLitener.onTop();
            }
        });
    }


    private void initFooterVeiw() {

        // The footer layout reuses the header's view ids, so the same ids find its arrow, spinner,
        // and title.
        View mFooterRotateView = footView.findViewById(R.id.ptr_classic_header_rotate_view);
        View mFooterProgressBar = footView.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        View mTitleTextView = footView.findViewById(R.id.ptr_classic_header_rotate_view_header_title);

        // Hides the arrow and title and shows only the spinner, leaving the footer as a plain
        // loading indicator.
        mFooterRotateView.setVisibility(View.GONE);
        mFooterProgressBar.setVisibility(View.VISIBLE);
        mTitleTextView.setVisibility(View.GONE);
    }


}
