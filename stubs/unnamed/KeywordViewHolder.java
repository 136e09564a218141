// Stands in for the commons library's MyRecyclerViewAdapter.ViewHolder: a row that reports taps and long presses to its adapter.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class KeywordViewHolder extends RecyclerView.ViewHolder {
    public final BaseActionModeCallback adapter;

    public KeywordViewHolder(BaseActionModeCallback adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    /** Wires the row's taps for the item, then lets the callback fill the row. */
    public View bind(Object item, boolean allowSingleClick, boolean allowLongClick, IndexedCallback callback) {
        if (allowSingleClick) {
            itemView.setOnClickListener(view -> adapter.onItemClicked(this, item));
        } else {
            itemView.setOnClickListener(null);
        }
        if (allowLongClick) {
            itemView.setOnLongClickListener(view -> {
                adapter.onItemLongClicked(this);
                return true;
            });
        } else {
            itemView.setOnLongClickListener(null);
        }
        callback.invoke(itemView, getAdapterPosition());
        return itemView;
    }
}
