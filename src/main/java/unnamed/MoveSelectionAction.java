/*
 * Extends a selection of blocked-number ids to cover a contiguous run of the item list. It finds
 * the anchor, which is the item whose id matches the id the selected set yields first. It then
 * collects the ids of the items between the anchor and targetIndex and adds them to the set.
 * Before publishing the enlarged set through selectedIds, it calls onChange with 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MoveSelectionAction implements ActionListener {

	public final ItemList items;

	public final int targetIndex;

	public final ChangeListener onChange;

	public final StateFlowRef selectedIds;

	public MoveSelectionAction(ItemList items, int targetIndex, ChangeListener onChange, StateFlowRef selectedIds) {
		this.items = items;
		this.targetIndex = targetIndex;
		this.onChange = onChange;
		this.selectedIds = selectedIds;
	}

	@Override
	public final Object invoke() {
		ItemList items = this.items;
		// Linear scan for the anchor. The loop ends with the anchor's index, or with -1 once the
		// list runs out.
		Iterator iterator = items.iterator();
		int index = 0;
		while (true) {
			if(iterator.hasNext()) {
				Object item = iterator.next();
				BlockedNumber numberFromItem = ((BlockedNumber) item);
				StateFlowRef selectedIds = this.selectedIds;
				Object value = CollectionUtils.first((Iterable) selectedIds.getValue());
				long selectedIdValue = ((Number) value).longValue();
				if(selectedIdValue == numberFromItem.id) {
					break;
				}
				index++;
			} else {
				index = -1;
				break;
			}
		}
		int targetIndex = this.targetIndex;
		// When the anchor is already at the target, or is no longer in the list, the selection is
		// left unchanged.
		if(index == targetIndex || index == -1) {
			return UnitValue.INSTANCE;
		}
		// Forward case: subList(index, targetIndex + 1) includes both ends. For example, anchor 2
		// and target 5 add the ids at 2, 3, 4 and 5.
		if(index < targetIndex) {
			ChangeListener onChange = this.onChange;
			int itemCount = 0;
			onChange.update(itemCount);
			StateFlowRef selectedIds = this.selectedIds;
			Set selectedIdsValue = (Set) selectedIds.getValue();
			List selectedRange = items.subList(index, targetIndex + 1);
			int mapCapacity = 10;
			ArrayList selectedIdsList = new ArrayList(IterableHelpers.collectionSizeOrDefault(selectedRange, mapCapacity));
			ItemIterator selectedRangeIterator = new ItemIterator(itemCount, selectedRange);
			while (selectedRangeIterator.hasNext()) {
				Object item = selectedRangeIterator.next();
				BlockedNumber selectedId = ((BlockedNumber) item);
				Long selectedIdValue = Long.valueOf(selectedId.id);
				selectedIdsList.add(selectedIdValue);
			}
			// Unions the collected ids with the current selection, so ids already selected stay
			// selected.
			Set selectedIdsVal = LazyFactory.plus(selectedIdsValue, selectedIdsList);
			selectedIds.setValue(selectedIdsVal);
			return UnitValue.INSTANCE;
		}
		ChangeListener onChange = this.onChange;
		int itemCount = 0;
		onChange.update(itemCount);
		StateFlowRef selectedIds = this.selectedIds;
		Set selectedIdsValue = (Set) selectedIds.getValue();
		// Backward case: subList(targetIndex, index) stops just before the anchor. For example,
		// anchor 5 and target 2 add the ids at 2, 3 and 4.
		List selectedRange = items.subList(targetIndex, index);
		int mapCapacity = 10;
		ArrayList selectedIdsList = new ArrayList(IterableHelpers.collectionSizeOrDefault(selectedRange, mapCapacity));
		int startIndex = 0;
		ItemIterator subIterator = new ItemIterator(startIndex, selectedRange);
		while (subIterator.hasNext()) {
			Object item = subIterator.next();
			BlockedNumber selectedId = ((BlockedNumber) item);
			Long selectedIdValue = Long.valueOf(selectedId.id);
			selectedIdsList.add(selectedIdValue);
		}
		Set selectedIdsVal = LazyFactory.plus(selectedIdsValue, selectedIdsList);
		selectedIds.setValue(selectedIdsVal);
		return UnitValue.INSTANCE;
	}
}
