/*
 * Shows blocked keyword strings in a list and runs a contextual action mode over them. Selection
 * is held by the base class as a set of keyword hash codes, so the adapter scans the keywords list
 * to turn hashes into positions or strings and back. Deleting removes each selected keyword from
 * the stored "blocked_keywords" set, drops it from the list, notifies the removed rows and closes
 * the action mode. When the list is left empty, a runnable built from the activity is passed to
 * the background helper. Copying puts one selected keyword on the clipboard.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.ManageBlockedKeywordsActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.fossify.commons.views.MyRecyclerView;

public final class BlockedKeywordsAdapter extends BaseActionModeCallback {

	public final ArrayList keywords;

	public final ManageBlockedKeywordsActivity activity;

	public BlockedKeywordsAdapter(BaseActivity hostActivity, ArrayList keywords, ManageBlockedKeywordsActivity activity, MyRecyclerView recyclerView, ActionCallbackProvider itemClickCallback) {
		super(hostActivity, recyclerView, itemClickCallback);
		this.keywords = keywords;
		this.activity = activity;

		// Registers a drag listener built around this adapter with the recycler view.
		recyclerView.setupDragListener(new SettingsExportHolder(28, this));
	}

	@Override
	public final void handleActionItem(int id) {
		// With nothing selected, neither menu action does anything.
		if (selectedHashes.isEmpty()) {
			return;
		} else if (id == R.id.cab_copy_to_clipboard) {
			// Takes the first selected keyword in list order. prepareActionMenu shows this item
			// only when exactly one hash is selected.
			java.lang.String keyword = (java.lang.String) CollectionUtils.firstOrNull(getSelectedKeywords());
			if (keyword != null) {
				ActivityUtils.copyToClipboard(hostActivity, keyword);
				ActionMode actionMode = this.actionMode;
				if (actionMode != null) {
					actionMode.finish();
				}
			}
		} else if (id == R.id.cab_delete) {
			removeSelectedKeywords();
		}
	}

	@Override
	public final int getActionMenuResId() {
		return R.menu.cab_blocked_keywords;
	}

	@Override
	public final boolean isSelectable(int position) {
		return true;
	}

	@Override
	public final int findPositionByHash(int hash) {
		// Returns the index of the first keyword whose hashCode equals hash, or -1 if none
		// matches. For example, with ["spam", "promo"] and the hash of "promo", it returns 1.
		Iterator iterator = keywords.iterator();
		int position = 0;
		while (iterator.hasNext()) {
			Object next = iterator.next();
			if (next.hashCode() == hash) {
				return position;
			}
			position++;
		}
		return -1;
	}

	@Override
	public final java.lang.Integer getKeywordHashAt(int position) {
		// When getOrNull finds no keyword at position, no hash is reported.
		java.lang.String keyword = (java.lang.String) CollectionUtils.getOrNull(position, keywords);
		if (keyword == null) {
			return null;
		} else {
			return Integer.valueOf(keyword.hashCode());
		}
	}

	@Override
	public final int getKeywordCount() {
		return keywords.size();
	}

	@Override
	public final void prepareActionMenu(Menu menu) {
		menu.findItem(R.id.cab_copy_to_clipboard).setVisible(selectedHashes.size() == 1);
	}

	@Override
	public final int getItemCount() {
		return keywords.size();
	}

	public final void removeSelectedKeywords() {
		// Positions are looked up before the list changes, because afterwards findPositionByHash
		// could no longer find the removed keywords. Hashes with no match are skipped.
		java.util.Set selectedKeywordHashesSet = selectedHashes;
		HashSet removedKeywords = new HashSet(selectedKeywordHashesSet.size());
		ArrayList positions = new ArrayList();
		Iterator iterator = CollectionUtils.toList(selectedKeywordHashesSet).iterator();
		while (iterator.hasNext()) {
			int hash = ((java.lang.Number) iterator.next()).intValue();
			int position = findPositionByHash(hash);
			if (position != -1) {
				positions.add(Integer.valueOf(position));
			}
		}
		// Sorts the collected positions before the removal notifications are sent.
		ListSorting.sortWith(positions, PositionComparators.DEFAULT_ORDER);
		ArrayList selectedKeywordsList = getSelectedKeywords();
		Iterator selectedIterator = selectedKeywordsList.iterator();
		while (selectedIterator.hasNext()) {
			java.lang.String keyword = (java.lang.String) selectedIterator.next();
			removedKeywords.add(keyword);
			// Re-reads the stored set for each keyword, so every write starts from the set left by
			// the previous removal.
			AppConfig preferenceStore = Repository.getConfig(hostActivity);
			preferenceStore.prefs.edit().putStringSet("blocked_keywords", LazyFactory.minus(preferenceStore.getBlockedKeywords(), keyword)).apply();
		}
		java.util.List mutableList = keywords;
		// Removes every occurrence of each selected string from the backing list.
		mutableList.removeAll(removedKeywords);
		Iterator positionIterator = positions.iterator();
		while (positionIterator.hasNext()) {
			int position = ((java.lang.Number) positionIterator.next()).intValue();
			notifyItemRemoved(position);
		}
		ActionMode actionMode = this.actionMode;
		if (actionMode != null) {
			actionMode.finish();
		}
		// Runs only when the delete leaves no keywords.
		if (mutableList.isEmpty()) {
			if (activity != null) {
				AppUtils.runInBackground(new ActivityRunnable(activity, 0));
			}
		}
	}

	/**
	 * Keeps list order and includes every keyword whose hash code is in the selected set.
	 */
	public final ArrayList getSelectedKeywords() {
		Set selectedKeywordHashesSet = selectedHashes;
		ArrayList listToReturn = new ArrayList();
		Iterator iterator = this.keywords.iterator();
		while (iterator.hasNext()) {
			Object next = iterator.next();
			java.lang.String keywordString = (java.lang.String) next;
			java.lang.Integer keywordHashObj = Integer.valueOf(keywordString.hashCode());
			if (selectedKeywordHashesSet.contains(keywordHashObj)) {
				listToReturn.add(next);
			}
		}
		return listToReturn;
	}

	@Override
	public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
		KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
		keywordViewHolder.getClass();
		java.lang.String keywordText = (java.lang.String) keywords.get(position);
		keywordText.getClass();

		// Builds a click callback tied to this keyword's text and passes it to the holder along
		// with the text.
		IndexedCallback clickCallback = new IndexedCallback(22, this, keywordText);
		keywordViewHolder.bind(keywordText, true, true, clickCallback);

		// Tags the row view with its holder.
		keywordViewHolder.itemView.setTag(keywordViewHolder);
	}

	@Override
	public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		parent.getClass();
		// Inflates the row layout without attaching it to parent. The holder wraps the binding's
		// root layout.
		RelativeLayout itemRoot = (RelativeLayout) KeywordItemBinding.bind(layoutInflater.inflate(R.layout.item_manage_blocked_keyword, parent, false)).root;
		itemRoot.getClass();
		return new KeywordViewHolder(this, itemRoot);
	}
}
