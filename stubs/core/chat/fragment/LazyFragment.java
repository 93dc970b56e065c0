/*
 * Stand-in for the host's lazy fragment (host UI kit, not part of this project): its content is
 * built by onCreateViewLazy once, when the fragment is first shown to the user.
 */
package core.chat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {
    private FrameLayout layout;
    private View contentView;
    private Bundle savedInstanceState;
    private boolean created;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            createLazy();
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && layout != null) {
            createLazy();
        }
    }

    private void createLazy() {
        if (!created) {
            created = true;
            onCreateViewLazy(savedInstanceState);
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutResID) {
        contentView = LayoutInflater.from(layout.getContext()).inflate(layoutResID, layout, false);
        layout.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }
}
