package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.torvitia.smsmafia.R;
import java.util.ArrayList;
import java.util.Objects;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

/**
 * Adapter whose count, items and rows come from filteredContacts, not from the list given to
 * super; that list starts empty, so no rows show until a filter fills it.
 */
public final class ContactsAdapter extends ArrayAdapter {

	public final ArrayList contacts;

	public final ArrayList filteredContacts;

	public final BaseActivity activity;

	public ContactsAdapter(BaseActivity activity, ArrayList contacts) {
		super(activity, 0, contacts);
		this.activity = activity;
		this.contacts = contacts;
		this.filteredContacts = new ArrayList();
	}

	@Override
	public final int getCount() {
		// Zero until filtering has added contacts, even when contacts is not empty.
		return this.filteredContacts.size();
	}

	@Override
	public final Filter getFilter() {
		// Every call returns a new filter bound to this adapter.
		return new ContactsFilter(this);
	}

	@Override
	public final Object getItem(int position) {
		Object item = this.filteredContacts.get(position);
		return (SimpleContact) item;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A null contact leaves name, number and photo unset and makes the tag null.
		SimpleContact contact = (SimpleContact) CollectionUtils.getOrNull(position, this.filteredContacts);
		Boolean hasName;
		if(convertView != null) {
			Object tag = convertView.getTag();
			String name;
			if(contact != null) {
				name = contact.getName();
				if(name != null) {
					hasName = name.length() > 0;
				} else {
					hasName = null;
				}
			} else {
				hasName = null;
			}

			// Reinflate when the recycled view was built for a contact with a different name state
			if(!ActivityUtils.areEqual(tag, hasName)) {
				convertView = ItemViewHolder.of(LayoutInflater.from(activity).inflate(R.layout.item_contact_with_number, parent, false)).rootView;
			}
		} else {
			convertView = ItemViewHolder.of(LayoutInflater.from(activity).inflate(R.layout.item_contact_with_number, parent, false)).rootView;
		}

		String contactName;
		if(contact != null) {
			contactName = contact.getName();
			if(contactName != null) {
				hasName = contactName.length() > 0;
			} else {
				hasName = null;
			}
		} else {
			hasName = null;
		}

		// Tag is true or false for a non-empty or empty name, and null when the contact or its
		// name is null; the recycling check compares against it on the next reuse.
		convertView.setTag(hasName);
		ItemViewHolder holder = ItemViewHolder.of(convertView);
		TextView numberView = holder.numberView;
		TextView nameView = holder.nameView;
		View container = holder.container;
		container.setClickable(false);
		container.setFocusable(false);
		// Background and both text colors come from one base color, read again on every bind.
		int baseColor = ThemeResolver.getBaseColor(activity);
		container.setBackgroundColor(ColorUtils.adjustBackground(baseColor));
		nameView.setTextColor(ColorUtils.getContrastColor(baseColor));
		numberView.setTextColor(ColorUtils.getContrastColor(baseColor));
		if(contact != null) {
			nameView.setText(contact.getName());
			// Only the first phone number of the contact is shown.
			numberView.setText(((PhoneNumber) CollectionUtils.first(contact.getPhoneNumbers())).getNormalizedNumber());
			// A new loader is made for each bound row.
			ImageLoader imageLoader = new ImageLoader(Objects.requireNonNull(this.getContext()), 14);
			ImageView photoView = holder.photo;
			String photoUri = contact.getPhotoUri();
			String displayName = contact.getName();
			imageLoader.loadContactPhoto(photoUri, photoView, displayName, null);
		}

		return convertView;
	}
}
