package plugin.order.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 角标: a badge for a target view, hidden until it is shown.
 */
public class BadgeView extends TextView {
    public BadgeView(Context context, View target) {
        super(context);
        setVisibility(View.GONE);
    }
}
