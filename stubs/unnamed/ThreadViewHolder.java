// Stands in for the commons library's row holder of its selection adapter: taps toggle the row in the selection mode, a long press starts it.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ThreadViewHolder extends RecyclerView.ViewHolder implements ItemActionHandler {
    public final BaseActionModeCallback adapter;

    public ThreadViewHolder(View itemView, BaseActionModeCallback adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    /** Sets the row's clicks, then lets callback bind the item into the row's view. */
    public final View bind(Object item, boolean allowSingleClick, boolean allowLongClick, BinaryFunction callback) {
        itemView.setOnClickListener(v -> {
            if (allowSingleClick) {
                viewClicked(item);
            }
        });
        itemView.setOnLongClickListener(v -> {
            if (allowLongClick) {
                viewLongClicked();
            } else {
                viewClicked(item);
            }
            return true;
        });
        callback.invoke(itemView, getBindingAdapterPosition());
        return itemView;
    }

    public final void viewClicked(Object item) {
        adapter.onItemClicked(this, item);
    }

    public final void viewLongClicked() {
        adapter.onItemLongClicked(this);
    }

    @Override
    public Object handle(Object message) {
        viewClicked(message);
        return kotlin.Unit.INSTANCE;
    }
}
