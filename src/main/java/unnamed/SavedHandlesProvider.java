/*
 * Saves and restores bundles for saved-state handles through a state registry. restoreState takes
 * the bundle the registry stored under this provider's key, merges it into restoredState and sets
 * dirty, so later calls do nothing until a save. saveState starts from any restoredState, adds
 * each handle's non-empty bundle under its key, and clears dirty.
 */
package unnamed;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SavedHandlesProvider implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {

	public final StateRegistry registry;

	public final SizeTracker handlesHolder;

	/**
	 * True from a restore until the next save, which stops restoreState from taking registry state
	 * twice.
	 */
	public boolean dirty;

	public Bundle restoredState;

	public SavedHandlesProvider(StateRegistry registry, androidx.lifecycle.ViewModelStoreOwner storeOwner) {
		registry.getClass();
		this.registry = registry;
		IndexedFactory handlesFactory = new IndexedFactory(27, storeOwner);
		this.handlesHolder = new SizeTracker(handlesFactory);
	}

	@Override
	public final Bundle saveState() {
		Bundle bundle = ThemeResolver.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
		Bundle restoredState = this.restoredState;
		if(restoredState != null) {
			// Restored entries go in first, so a handle's bundle saved under the same key replaces
			// them. Handles with empty bundles leave any restored entry for their key in place.
			bundle.putAll(restoredState);
		}
		Set entries = getHandlesHolder().handles.entrySet();
		Iterator iterator = entries.iterator();
		while (iterator.hasNext()) {
			Object next = iterator.next();
			Map.Entry entry = ((Map.Entry) next);
			Object keyObj = entry.getKey();
			Object handleEntry = entry.getValue();
			HandleEntry handleEntryFromObj = ((HandleEntry) handleEntry);
			Object providerObj = handleEntryFromObj.handle.savedStateProvider;
			StateBundleSource savedStateProvider = ((StateBundleSource) providerObj);
			Bundle providerState = savedStateProvider.save();
			boolean isStateEmpty = providerState.isEmpty();
			if(!isStateEmpty) {
				String key = ((String) keyObj);
				bundle.putBundle(key, providerState);
			}
		}
		this.dirty = false;
		return bundle;
	}

	public final HandlesHolder getHandlesHolder() {
		Object value = this.handlesHolder.getValue();
		return ((HandlesHolder) value);
	}

	public final void restoreState() {
		if(dirty) {
			return;
		} else {
			String key = "androidx.lifecycle.internal.SavedStateHandlesProvider";
			StateRegistry registry = this.registry;
			Bundle restoredState = registry.takeRestoredState(key);
			Bundle bundle = ThemeResolver.bundleOf(Arrays.copyOf(new ValuePair[0], 0));
			Bundle savedRestoredState = this.restoredState;
			if(savedRestoredState != null) {
				bundle.putAll(savedRestoredState);
			}
			// The newly taken state is merged after the earlier restoredState, so it wins on
			// shared keys.
			if(restoredState != null) {
				bundle.putAll(restoredState);
			}
			this.restoredState = bundle;
			this.dirty = true;
			// Obtains the handles holder as part of restoring. Its result is not used here.
			getHandlesHolder();
			return;
		}
	}
}
