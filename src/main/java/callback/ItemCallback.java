package callback;

import com.dravador.adapter.recyclerview.OnItemListener;

/**
 * What a row holder reports back to the screen that owns its adapter.
 */
public interface ItemCallback extends OnItemListener {
}
