// Stands in for the dialog whose outside touches Material's inset listener forwards.
package unnamed;

public class AppDialog extends android.app.Dialog {
    public AppDialog(android.content.Context context) {
        super(context);
    }
}
