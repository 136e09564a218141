// Stands in for AppCompat's styleable arrays, handing on to androidx.appcompat.R.
package unnamed;

public final class Styleables {
    public static final int[] textView = androidx.appcompat.R.styleable.AppCompatTextView;
}
