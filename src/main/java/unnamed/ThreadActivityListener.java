/*
 * Handles two things for a conversation screen: window inset changes that track the soft keyboard,
 * and toolbar menu clicks. When the keyboard inset is visible it computes a keyboard height, saves
 * it under the soft_keyboard_height preference and asks the activity to apply it; when that inset
 * is hidden while the activity still counts the keyboard as open, it tells the activity the
 * keyboard closed. Menu clicks dispatch by item id to confirmation dialogs, background tasks, new
 * activities or a panel toggle, all acting on the activity's participants, conversation and thread
 * id.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.ConversationDetailsActivity;
import ir.torvitia.smsmafia.activities.ThreadActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import org.fossify.commons.models.PhoneNumber;
import org.fossify.commons.models.SimpleContact;

public final class ThreadActivityListener implements OnApplyWindowInsetsListener, Toolbar.OnMenuItemClickListener {
   public final ThreadActivity activity;

   public ThreadActivityListener(ThreadActivity activity) {
      this.activity = activity;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Calling getClass throws NullPointerException for a null view before any inset is read.
      view.getClass();
      WindowInsetsCompat impl = insets;
      // A height is computed and saved only while inset type 8 is visible; otherwise the only
      // possible effect is the close notification below.
      if (impl.isVisible(8)) {
         int imeBottom = impl.getInsets(8).bottom;
         int barsBottom = impl.getInsets(519).bottom;
         ThreadActivity activity = this.activity;
         AppConfig config = Repository.getConfig(activity);
         int keyboardHeight;
         // Small insets fall back to the default keyboard height resource
         if (imeBottom > 150) {
            // Example: imeBottom 900 and barsBottom 120 store 780; an imeBottom of 150 or less
            // uses the dimension resource instead, whatever barsBottom is.
            keyboardHeight = imeBottom - barsBottom;
         } else {
            keyboardHeight = activity.getResources().getDimensionPixelSize(R.dimen.default_keyboard_height);
         }

         // apply updates the in-memory preference at once and writes to disk in the background, so
         // the new height is saved before applyKeyboardHeight is called.
         config.prefs.edit().putInt("soft_keyboard_height", keyboardHeight).apply();
         activity.applyKeyboardHeight();
      } else if (this.activity.keyboardOpen) {
         this.activity.onKeyboardClosed();
      }

      // Returns the same insets it received without modifying them.
      return insets;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      ThreadActivity activity = this.activity;
      // With no participants, every item is reported handled by returning true without any action.
      if (!activity.participants.isEmpty()) {
         item.getClass();
         int itemId = item.getItemId();
         if (itemId == R.id.block_number) {
            // When blocking is available, the confirmation lists every participant joined by ", "
            // inside the block_confirmation format string; otherwise a PermissionDialog is shown
            // instead.
            if (ActivityUtils.canBlockNumbers(activity, true)) {
               ArrayList contacts = ListUtils.toArrayList(activity.participants);
               Object[] formatArgs = new Object[]{TextUtils.join(", ", contacts)};
               String message = activity.getResources().getString(R.string.block_confirmation);
               message.getClass();
               // Arrays.copyOf with length 1 passes the single joined string as the only format
               // argument.
               message = String.format(message, Arrays.copyOf(formatArgs, 1));
               new DialogView(activity, message, 0, 0, 0, new ContactListTask(contacts, activity, 0), 124);
            } else {
               new PermissionDialog(activity, new IndexCallback(2));
            }
         } else if (itemId == R.id.delete_thread) {
            // Delete and restore both open a confirmation dialog carrying a ThreadActivityTask,
            // with codes 7 and 8 respectively.
            new DialogView(activity, Objects.requireNonNull(activity.getString(R.string.delete_whole_conversation_confirmation)), 0, 0, 0, new ThreadActivityTask(activity, 7), 124);
         } else if (itemId == R.id.restore_thread) {
            new DialogView(activity, Objects.requireNonNull(activity.getString(R.string.restore_confirmation)), 0, 0, 0, new ThreadActivityTask(activity, 8), 124);
         } else if (itemId == R.id.archive) {
            // Archive, unarchive and mark_as_unread run a ThreadActivityTask with codes 3, 5 and 6
            // without any confirmation.
            AppUtils.runTask(new ThreadActivityTask(activity, 3));
         } else {
            if (itemId == R.id.unarchive) {
               AppUtils.runTask(new ThreadActivityTask(activity, 5));
               // Unarchive returns true here directly; the other handled branches reach the same
               // true at the end.
               return true;
            } else if (itemId == R.id.rename_conversation) {
               // requireNonNull throws NullPointerException if activity.conversation is null.
               new RenameDialog(activity, Objects.requireNonNull(activity.conversation), new Runner(activity, 2));
            } else if (itemId == R.id.conversation_details) {
               long threadId = activity.threadId;
               Intent detailsIntent = new Intent(activity, ConversationDetailsActivity.class);
               // The thread id travels to ConversationDetailsActivity as the thread_id extra.
               detailsIntent.putExtra("thread_id", threadId);
               activity.startActivity(detailsIntent);
            } else if (itemId == R.id.add_number_to_contact) {
               // Uses only the first participant's first phone number; a null at any step of that
               // chain skips the action without any message.
               SimpleContact contact = (SimpleContact)CollectionUtils.firstOrNull(activity.participants);
               if (contact != null) {
                  ArrayList phoneNumbers = contact.getPhoneNumbers();
                  if (phoneNumbers != null) {
                     PhoneNumber phoneNumber = (PhoneNumber)CollectionUtils.firstOrNull(phoneNumbers);
                     if (phoneNumber != null) {
                        String normalizedNumber = phoneNumber.getNormalizedNumber();
                        if (normalizedNumber != null) {
                           Intent contactIntent = new Intent();
                           // The INSERT_OR_EDIT action with the contact item type and a phone
                           // extra opens the contacts app to add the number to a new or existing
                           // contact.
                           contactIntent.setAction("android.intent.action.INSERT_OR_EDIT");
                           contactIntent.setType("vnd.android.cursor.item/contact");
                           contactIntent.putExtra("phone", normalizedNumber);
                           ActivityUtils.launchActivityIntent(activity, contactIntent);
                        }
                     }
                  }
               }
            } else if (itemId == R.id.dial_number) {
               Conversation conversation = activity.conversation;
               if (conversation != null) {
                  String number = conversation.phoneNumber;
                  // A null stored number skips dialing entirely; only an empty one tries the
                  // participant fallback.
                  if (number != null) {
                     // Without a stored number, use the first participant's first number
                     if (number.length() == 0) {
                        String fallbackNumber = null;
                        SimpleContact contact = (SimpleContact)CollectionUtils.firstOrNull(activity.participants);
                        if (contact != null) {
                           ArrayList phoneNumbers = contact.getPhoneNumbers();
                           if (phoneNumbers != null) {
                              PhoneNumber phoneNumber = (PhoneNumber)CollectionUtils.firstOrNull(phoneNumbers);
                              if (phoneNumber != null) {
                                 fallbackNumber = phoneNumber.getValue();
                              }
                           }
                        }

                        // Example: a stored number of "" with a first participant number of "555"
                        // dials "555"; if the chain fails, fallbackNumber stays null and the check
                        // below skips dialing.
                        number = fallbackNumber;
                     }

                     if (number != null) {
                        ActivityUtils.launchNumber(activity, number);
                     }
                  }
               }
            } else if (itemId == R.id.export_messages) {
               // Unlike the add-contact branch, this uses first rather than firstOrNull, so it
               // assumes a first participant with at least one number; getClass then throws
               // NullPointerException if that number's normalized form is null.
               ArrayList phoneNumbers = ((SimpleContact)CollectionUtils.first(activity.participants)).getPhoneNumbers();
               String normalizedNumber = ((PhoneNumber)CollectionUtils.first(phoneNumbers)).getNormalizedNumber();
               normalizedNumber.getClass();
               // The keyboard is hidden before permission 9 is requested, and the callback
               // receives the normalized number.
               KeyboardUtils.hideKeyboard(activity);
               activity.handlePermission(9, new NumberCallback(normalizedNumber, activity, null, 0));
            } else if (itemId == R.id.manage_input_panel) {
               // The keyboard is hidden before the panel is hidden.
               if (activity.getBinding().inputPanel.getVisibility() == View.VISIBLE) {
                  KeyboardUtils.hideKeyboard(activity);
                  activity.getBinding().inputPanel.setVisibility(View.GONE);
               } else {
                  // When the panel is hidden, it is prepared, shown, and the input field is
                  // focused before the input method is asked to show the keyboard implicitly.
                  activity.prepareInputPanel();
                  activity.getBinding().inputPanel.setVisibility(View.VISIBLE);
                  activity.getBinding().inputField.requestFocus();
                  View inputField = activity.getBinding().inputField;
                  inputField.requestFocus();
                  Object inputService = activity.getSystemService("input_method");
                  // getClass throws NullPointerException before the cast if no input method
                  // service is returned.
                  inputService.getClass();
                  ((InputMethodManager)inputService).showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
               }
            } else if (itemId == R.id.mark_as_unread) {
               AppUtils.runTask(new ThreadActivityTask(activity, 6));
            } else {
               // Unknown ids return false, so the menu click can still be handled elsewhere.
               return false;
            }
         }
      }

      return true;
   }
}
