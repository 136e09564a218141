package ir.torvitia.smsmafia.mafia;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.Lazy;

import unnamed.CollectionUtils;
import unnamed.SizeTracker;
import unnamed.ValueProvider;

public final class MafiaUtilsKt {
    /**
     * One Gson instance is created on first use and shared by every caller.
     */
    private static final Lazy mafiaGsonLazy = new SizeTracker(new ValueProvider(11));

    public static final Gson getMafiaGson() {
        return (Gson) mafiaGsonLazy.getValue();
    }

    public static Gson createMafiaGson() {
        return newMafiaGson();
    }

    private static final Gson newMafiaGson() {
        return new Gson();
    }

    private static final String[] PERSIAN_DIGITS = new String[]{"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    // Replaces every ASCII digit with its Persian counterpart.
    public static final String toPersianDigits(int value) {
        // String.valueOf yields only ASCII digits and an optional minus sign, so the index below
        // is always 0 to 9. Example: -42 becomes "-۴۲".
        String digits = String.valueOf(value);
        ArrayList parts = new ArrayList(digits.length());
        for (int index = 0; index < digits.length(); ++index) {
            char ch = digits.charAt(index);
            String part;
            if (Character.isDigit(ch)) {
                part = PERSIAN_DIGITS[ch - '0'];
            } else {
                part = String.valueOf(ch);
            }

            parts.add(part);
        }

        // Parts are joined with an empty separator.
        return CollectionUtils.joinToString(parts, "", null, null, null, 62);
    }
}
