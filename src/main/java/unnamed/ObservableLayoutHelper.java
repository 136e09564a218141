/*
 * Layout helper that picks its value type from the kind of host and tells its state listeners
 * about the first state change only.
 */
package unnamed;

import java.util.ArrayList;

public class ObservableLayoutHelper extends LayoutHelperBase
{
    public int mode;

    public ObservableLayoutHelper(LayoutHost host)
    {
        super(host);
        // A ViewHost host gets value type 2, and any other host gets 3.
        if (host instanceof ViewHost)
        {
            valueType = 2;
        }
        else
        {
            valueType = 3;
        }
    }

    @Override
    public final void onStateChanged(int state)
    {
        // Once dispatched is set, later calls do nothing, so currentState keeps the first state
        // and listeners are notified only once.
        if (!dispatched)
        {
            dispatched = true;
            currentState = state;
            ArrayList lst = listeners;
            int size = lst.size();
            int i = 0;
            while (i < size)
            {
                StateListener listener = (StateListener) lst.get(i);
                i++;
                listener.notifyChanged(listener);
            }
        }
    }
}
