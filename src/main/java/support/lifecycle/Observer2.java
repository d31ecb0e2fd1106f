package support.lifecycle;

import androidx.lifecycle.Observer;

/**
 * Observer of the app's LiveEventBus channels; onChanged gets each posted value.
 */
public interface Observer2<T> extends Observer<T> {
}
