/*
 * Stand-in for the host's pull-to-refresh layout: ultra-ptr's PtrFrameLayout, taking the host's
 * PtrHandler. Its header scrolls a step a frame.
 */
package core.chat.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {
    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPtrHandler(final PtrHandler handler) {
        super.setPtrHandler(new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    /** ultra-ptr posts each step of the header's scroll here: run it on the next frame. */
    @Override
    public boolean post(Runnable action) {
        postOnAnimation(action);
        return true;
    }
}
