/*
 * Stand-in for the host's pull-to-refresh handler, handed on to ultra-ptr by PtrFrameLayout.
 */
package core.chat.views.ptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
