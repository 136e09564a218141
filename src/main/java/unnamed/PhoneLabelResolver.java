/*
 * Abstract base declaring clear, enable, check and refresh operations. It also has a static helper
 * that maps a telephone property's TYPE parameter to a localized label.
 */
package unnamed;

import android.content.Context;

public abstract class PhoneLabelResolver {
    public abstract void clear();

    public abstract boolean isEnabled();

    public abstract boolean isChecked();

    public abstract void setEnabled(boolean enabled);

    public abstract void setChecked(boolean checked);

    public abstract void refresh();

    /**
     * Matching is exact and case-sensitive: CELL, WORK and HOME each load a string resource. A
     * missing TYPE or any other value, such as cell, returns the empty string.
     */
    public static String labelFor(TelephoneProperty numberItem, Context context) {
        String string = "";
        Object object = numberItem.parameters.get("TYPE");
        if (object != null) {
            // The equals check after each hash case guards against a different string that happens
            // to share the hash.
            switch (((String)object).hashCode()) {
                case 2064738: {
                    if (!((String)object).equals("CELL")) {
                        break;
                    }
                    string = context.getString(2131821422);
                    break;
                }
                case 2670353: {
                    if (!((String)object).equals("WORK")) {
                        break;
                    }
                    string = context.getString(2131822142);
                    break;
                }
                case 2223327: {
                    if (!((String)object).equals("HOME")) {
                        break;
                    }
                    string = context.getString(2131821057);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        string.getClass();
        return string;
    }
}
