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

/**
 * Lists blocked keywords. Selection is keyed by each keyword's String.hashCode(), so keywords with
 * equal hashes are selected, copied and removed together.
 */
public final class BlockedKeywordsAdapter extends BaseActionModeCallback {

	public final ArrayList keywords;

	public final ManageBlockedKeywordsActivity activity;

	public BlockedKeywordsAdapter(BaseActivity hostActivity, ArrayList keywords, ManageBlockedKeywordsActivity manageBlockedKeywordsActivity, MyRecyclerView myRecyclerView, ActionCallbackProvider itemClickCallback) {
		super(hostActivity, myRecyclerView, itemClickCallback);
		this.keywords = keywords;
		this.activity = manageBlockedKeywordsActivity;

		recyclerView.setupDragListener(new SettingsExportHolder(28, this));
	}

	@Override
	public final void handleActionItem(int i) {
		// With nothing selected, no action runs and the action mode stays open.
		if (selectedHashes.isEmpty()) {
			return;
		} else if (i == R.id.cab_copy_to_clipboard) {
			// Only the first selected keyword is copied. prepareActionMenu shows this item only
			// when exactly one keyword is selected.
			java.lang.String firstOrNull = (java.lang.String) CollectionUtils.firstOrNull(getSelectedKeywords());
			if (firstOrNull != null) {
				ActivityUtils.copyToClipboard(hostActivity, firstOrNull);
				ActionMode actionMode = this.actionMode;
				if (actionMode != null) {
					actionMode.finish();
				}
			}
		} else if (i == R.id.cab_delete) {
			removeSelectedKeywords();
		}
	}

	@Override
	public final int getActionMenuResId() {
		return R.menu.cab_blocked_keywords;
	}

	@Override
	public final boolean isSelectable(int i) {
		return true;
	}

	@Override
	public final int findPositionByHash(int i) {
		Iterator iterator = keywords.iterator();
		java.util.Iterator realIterator = iterator;
		int i2 = 0;
		while (realIterator.hasNext()) {
			Object next = realIterator.next();
			if (next.hashCode() == i) {
				return i2;
			}
			i2++;
		}
		return -1;
	}

	@Override
	public final java.lang.Integer getKeywordHashAt(int i) {
		// An out-of-range position yields null rather than throwing.
		java.lang.String str = (java.lang.String) CollectionUtils.getOrNull(i, keywords);
		if (str == null) {
			return null;
		} else {
			int i2 = str.hashCode();
			return Integer.valueOf(i2);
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

	/**
	 * Positions are collected while the keywords are still in the list. After removeAll,
	 * findPositionByHash could no longer find them.
	 */
	public final void removeSelectedKeywords() {
		java.util.Set selectedKeywordHashesSet = selectedHashes;
		HashSet hashSet = new HashSet(selectedKeywordHashesSet.size());
		ArrayList arrayList = new ArrayList();
		Iterator iterator = CollectionUtils.toList(selectedKeywordHashesSet).iterator();
		Iterator iterator2 = iterator;
		while (iterator2.hasNext()) {
			Object next = iterator2.next();
			int integer = ((java.lang.Number) next).intValue();
			int firstOrNull = findPositionByHash(integer);
			if (firstOrNull != -1) {
				arrayList.add(Integer.valueOf(firstOrNull));
			}
		}
		ListSorting.sortWith(arrayList, PositionComparators.DEFAULT_ORDER);
		ArrayList selectedKeywordsList = getSelectedKeywords();
		Iterator iterator3 = selectedKeywordsList.iterator();
		Iterator iterator4 = iterator3;
		while (iterator4.hasNext()) {
			java.lang.String next2 = (java.lang.String) iterator4.next();
			hashSet.add(next2);
			AppConfig preferenceStore = Repository.getConfig(hostActivity);
			java.lang.String next3 = next2;
			// The stored set is re-read on every pass, so each apply keeps the removals made by
			// earlier passes.
			preferenceStore.prefs.edit().putStringSet("blocked_keywords", LazyFactory.minus(preferenceStore.getBlockedKeywords(), next3)).apply();
		}
		java.util.List mutableList = keywords;
		// removeAll with a set of strings drops every occurrence of each selected keyword, not
		// just the first.
		mutableList.removeAll(hashSet);
		Iterator iterator5 = arrayList.iterator();
		Iterator iterator6 = iterator5;
		while (iterator6.hasNext()) {
			Object next4 = iterator6.next();
			int integer2 = ((java.lang.Number) next4).intValue();
			// The indices were taken before the removal, so they refer to rows as they were shown.
			notifyItemRemoved(integer2);
		}
		ActionMode actionMode = this.actionMode;
		if (actionMode != null) {
			actionMode.finish();
		}
		// The activity task runs only when the last keyword is gone, and only if an activity was
		// supplied.
		if (mutableList.isEmpty()) {
			ManageBlockedKeywordsActivity manageBlockedKeywordsActivity = activity;
			if (manageBlockedKeywordsActivity != null) {
				AppUtils.runInBackground(new ActivityRunnable(manageBlockedKeywordsActivity, 0));
			}
		}
	}

	/**
	 * Returns the selected keywords in list order, matched by hash.
	 */
	public final ArrayList getSelectedKeywords() {
		Set selectedKeywordHashesSet = selectedHashes;
		ArrayList listToReturn = new ArrayList();
		java.util.List allKeywordsList = this.keywords;
		Iterator iterator = allKeywordsList.iterator();
		Iterator iterator2 = iterator;
		while (iterator2.hasNext()) {
			Object next = iterator2.next();
			java.lang.String keywordString = (java.lang.String) next;
			java.lang.Integer keywordHashObj = Integer.valueOf(keywordString.hashCode());
			if (selectedKeywordHashesSet.contains(keywordHashObj)) {
				listToReturn.add(next);
			}
		}
		return listToReturn;
	}

	@Override
	public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
		KeywordViewHolder keywordViewHolder = (KeywordViewHolder) holder;
		keywordViewHolder.getClass();
		java.lang.Object obj = keywords.get(i);
		obj.getClass();

		java.lang.String keywordText = (java.lang.String) obj;

		// The callback captures the keyword text, not the position, so it stays tied to this
		// keyword after rows shift.
		IndexedCallback clickCallback = new IndexedCallback(22, this, keywordText);
		keywordViewHolder.bind(keywordText, true, true, clickCallback);

		keywordViewHolder.itemView.setTag(keywordViewHolder);
	}

	@Override
	public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		viewGroup.getClass();
		RelativeLayout relativeLayout = (RelativeLayout) KeywordItemBinding.bind(layoutInflater.inflate(R.layout.item_manage_blocked_keyword, viewGroup, false)).root;
		relativeLayout.getClass();
		return new KeywordViewHolder(this, relativeLayout);
	}
}
