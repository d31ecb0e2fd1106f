package ad.promo;

/**
 * Process-wide tap throttle; one shared timestamp covers every caller.
 */
public class ClickThrottle {

	public static long lastClickTime;

	/**
	 * 判断是否快速点击
	 * <p/>
	 * 如果当前时间和上次点击的时间间隔大于700, 则不认为是快速点击
	 *
	 * @return 是则返回 true, 否则返回 false.
	 */
	public static boolean isFastClick() {
		// Every call updates the timestamp, so steady taps 500 ms apart all count as fast. The
		// first call compares against 0 and is never fast.
		long currentTime = System.currentTimeMillis();
		boolean isClick = (currentTime - lastClickTime <= 700);
		lastClickTime = currentTime;
		return isClick;
	}
}
