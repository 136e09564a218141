// Stands in for a clickable source with the handler of its events.
package unnamed;

public final class ActionSource {
    public interface Handler {
        void onAction(ActionEvent event);
    }

    public final Handler handler;

    public ActionSource(Handler handler) {
        this.handler = handler;
    }
}
