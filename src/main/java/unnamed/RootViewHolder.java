/*
 * A view binding holding a scroll view and a text input field, whose getRoot returns the scroll
 * view as the root view.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class RootViewHolder implements ViewBinding {
   public final TextInputEditText editText;
   /**
    * Selects a branch in getRoot, but each branch returns scrollView.
    */
   public final int kind;
   public final ScrollView scrollView;

   public RootViewHolder(ScrollView scrollView, TextInputEditText editText, TextView textView, View view, int kind) {
      this.kind = kind;
      this.scrollView = scrollView;
      this.editText = editText;
   }

   @Override
   public View getRoot() {
      // Kind 0, kinds 1 and 2, and any other value all yield the same scrollView, so kind does not
      // change the root.
      switch (this.kind) {
         case 0:
            return this.scrollView;
         case 1:
         case 2:
         default:
            return this.scrollView;
      }
   }
}
