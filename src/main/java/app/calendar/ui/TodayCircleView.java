/*
 * A fixed 4dp square view with 0.5dp horizontal margins and padding, drawn with the today_circle
 * drawable. Its LinearLayout parameters suit a LinearLayout parent.
 */
package app.calendar.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * Small circle drawn with the today background.
 */
public final class TodayCircleView extends View {
    public TodayCircleView(Context context) {
        super(context);
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                context.getResources().getDisplayMetrics());
        // The int cast truncates. At density 2 the size is 8px and the margin is 1px, but at
        // density 1 the 0.5px margin becomes 0.
        int margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                context.getResources().getDisplayMetrics());
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        setLayoutParams(params);
        setPadding(margin, 0, margin, 0);
        setBackgroundResource(R.drawable.today_circle);
    }
}
