/*
 * Stand-in for the host's classic pull-to-refresh header: shows the given header views (arrow,
 * title, last update, progress) through ultra-ptr's pull, release, refresh and complete.
 */
package core.chat.views.ptr;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.R;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {
    private static final Map<String, Long> lastUpdateTimes = new HashMap<>();
    private final View rotateView;
    private final TextView titleTextView;
    private final TextView lastUpdateTextView;
    private final View progressBar;
    private String lastUpdateKey = "";
    private boolean overRefreshLine;

    public PtrClassicDefaultHeader(Context context, View header, View rotateView, TextView titleTextView,
                                   TextView lastUpdateTextView, View progressBar) {
        super(context);
        addView(header);
        this.rotateView = rotateView;
        this.titleTextView = titleTextView;
        this.lastUpdateTextView = lastUpdateTextView;
        this.progressBar = progressBar;
    }

    /** Refreshes of frames related to objects of one class share their last update time. */
    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateKey = object.getClass().getName();
    }

    @Override
    public void onUIReset(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        rotateView.setRotation(0);
        rotateView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onUIRefreshPrepare(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        overRefreshLine = false;
        onUIReset(frame);
        titleTextView.setText(R.string.cube_ptr_pull_down_to_refresh);
        Long last = lastUpdateTimes.get(lastUpdateKey);
        lastUpdateTextView.setVisibility(last == null ? GONE : VISIBLE);
        if (last != null) {
            lastUpdateTextView.setText(getResources().getString(R.string.cube_ptr_last_update)
                    + new SimpleDateFormat("HH:mm:ss").format(new Date(last)));
        }
    }

    @Override
    public void onUIRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        rotateView.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        titleTextView.setText(R.string.cube_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        progressBar.setVisibility(GONE);
        titleTextView.setText(R.string.cube_ptr_refresh_complete);
        lastUpdateTimes.put(lastUpdateKey, System.currentTimeMillis());
    }

    @Override
    public void onUIPositionChange(in.srain.cube.views.ptr.PtrFrameLayout frame, boolean isUnderTouch,
                                   byte status, PtrIndicator indicator) {
        boolean over = indicator.getCurrentPosY() >= frame.getOffsetToRefresh();
        if (isUnderTouch && status == in.srain.cube.views.ptr.PtrFrameLayout.PTR_STATUS_PREPARE
                && over != overRefreshLine) {
            overRefreshLine = over;
            rotateView.setRotation(over ? 180 : 0);
            titleTextView.setText(over ? R.string.cube_ptr_release_to_refresh : R.string.cube_ptr_pull_down_to_refresh);
        }
    }
}
