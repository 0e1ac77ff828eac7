package recording.videos.quanmin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ClockListView extends ListView {
    public ClockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
