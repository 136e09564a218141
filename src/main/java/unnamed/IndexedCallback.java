/*
 * Binds a blocked keyword's list row and opens its copy/delete popup when the overflow icon is
 * tapped. The adapter and item are stored untyped and cast inside invoke, so they must be a
 * BlockedKeywordsAdapter and a String. Each tap builds a fresh ActionHolder, KeywordMenuListener
 * and MultiPurposeHandler, and the popup forwards its item clicks to that handler.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import android.widget.PopupMenu;

import ir.torvitia.smsmafia.R;

/**
 * Fills a list row once its taps are wired; kind 22 is a blocked keyword's row: the keyword, its
 * selection and its menu (copy, delete).
 */
public final class IndexedCallback {
    public final int kind;
    public final Object adapter;
    public final Object item;

    public IndexedCallback(int kind, Object adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    public void invoke(View itemView, int position) {
        // Only kind 22 is handled; any other kind fails on the first bind rather than showing an
        // empty row.
        if (kind != 22) {
            throw new IllegalArgumentException("Unknown kind " + kind);
        }
        BlockedKeywordsAdapter keywordsAdapter = (BlockedKeywordsAdapter) adapter;
        String keyword = (String) item;
        KeywordItemBinding binding = KeywordItemBinding.bind(itemView);
        // The selection is matched by the keyword's hashCode, so the adapter's selectedHashes must
        // hold String hash codes.
        binding.root.setSelected(keywordsAdapter.selectedHashes.contains(keyword.hashCode()));
        binding.title.setText(keyword);
        binding.overflowIcon.setOnClickListener(view -> {
            ActionHolder holder = new ActionHolder();
            holder.entry = new KeywordMenuListener(keyword, keywordsAdapter);
            MultiPurposeHandler handler = new MultiPurposeHandler(holder);
            // Anchoring to the separate overflowAnchor view with Gravity.END places the popup by
            // that view, not by the icon itself.
            PopupMenu popup = new PopupMenu(itemView.getContext(), binding.overflowAnchor, Gravity.END);
            popup.inflate(R.menu.cab_blocked_keywords);
            // The menu click goes through the handler built above, which reaches the keyword and
            // adapter by way of its holder.
            popup.setOnMenuItemClickListener(menuItem -> handler.onMenuItemClicked(new ActionMenu(), menuItem));
            popup.show();
        });
    }
}
