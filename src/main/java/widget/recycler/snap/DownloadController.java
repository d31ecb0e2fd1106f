package widget.recycler.snap;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * 小视频竖屏流的翻页：每次滑动停在整页（一条视频）上。
 */
public class DownloadController extends PagerSnapHelper {
}
