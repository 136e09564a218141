/*
 * Action mode for the recycle bin list, whose menu offers delete, restore and select all. Delete
 * and restore each show a confirmation DialogView. Its RecycleBinCallback does the work in the
 * background and then calls removeFromList, which posts the shortened list back to the UI thread.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Menu;

import ir.torvitia.smsmafia.R;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fossify.commons.views.MyRecyclerView;

public final class RecycleBinActionMode extends BaseActionModeCallback {
	@Override
	public final void onActionItemClicked(int id) {
		// With nothing selected every item is ignored, select all included.
		AbstractCollection selectedItems = this.selectedKeys;
		if(!selectedItems.isEmpty()) {
			Resources resources = this.resources;
			if(id == R.id.cab_delete) {
				Object[] args = new Object[1];
				int size = selectedItems.size();
				// Plural form follows the selection size, which is also the format argument; the
				// phrase fills the placeholder of the confirmation message.
				args[0] = resources.getQuantityString(R.plurals.delete_conversations, size, new Object[]{size});
				String message = resources.getString(R.string.delete_for_good_confirmation);
				message = String.format(message, Arrays.copyOf(args, 1));
				// The second argument picks the action the confirmation runs: 1 here, 0 for the
				// other item.
				RecycleBinCallback callback = new RecycleBinCallback(this, 1);
				new DialogView(activity, message, 0, 0, 0, callback, 124);
				return;
			}

			if(id == R.id.cab_restore) {
				Object[] args = new Object[1];
				int size = selectedItems.size();
				// Restore uses the same plural phrase as delete, with its own message and callback
				// kind 0.
				args[0] = resources.getQuantityString(R.plurals.delete_conversations, size, new Object[]{size});
				String message = resources.getString(R.string.restore_confirmation);
				message = String.format(message, Arrays.copyOf(args, 1));
				RecycleBinCallback callback = new RecycleBinCallback(this, 0);
				new DialogView(activity, message, 0, 0, 0, callback, 124);
				return;
			}

			if(id == R.id.select_all) {
				// Select all is only reached when something is already selected, because the whole
				// body sits inside the non-empty check.
				this.selectAll();
			}
		}
	}

	@Override
	public final int getMenuResId() {
		return R.menu.cab_recycle_bin;
	}

	@Override
	public final void onPrepareMenu(Menu menu) {
	}

	/**
	 * Posts the current list minus items to a task run on the UI thread; if building that fails,
	 * the unchanged list is posted instead.
	 */
	public final void removeFromList(ArrayList items) {
		ArrayList remaining;
		try {
			List currentList = this.getCurrentList();
			remaining = new ArrayList(currentList);
			// removeAll drops every element that equals one in items, so items must be the same
			// conversations the list holds, or equal to them.
			remaining.removeAll(items);
		} catch (Exception e) {
			List currentList = this.getCurrentList();
			remaining = new ArrayList(currentList);
		}

		// IndexedRunnable kind 14 receives the remaining list and this mode.
		IndexedRunnable task = new IndexedRunnable(14, remaining, this);
		this.activity.runOnUiThread(task);
	}

	public RecycleBinActionMode(BaseActivity activity, MyRecyclerView recyclerView, ActionListener actionListener, ActionCallbackProvider itemClickListener) {
		super(activity, recyclerView, actionListener, itemClickListener);
	}
}
