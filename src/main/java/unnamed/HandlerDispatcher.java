/*
 * Deduplicating front end for a HandlerQueue. Handlers and inputs are each kept in an
 * insertion-ordered set, so a repeated add or post does nothing. New inputs go to the queue with a
 * priority, -1 for plain posts. finish works only while the queue's state is 0: it marks the queue
 * busy with the first handler found and schedules the optional callback.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class HandlerDispatcher {
    public final LinkedHashSet pending;
    public final LinkedHashSet handlers;
    public final DispatcherOwner owner;
    public final HandlerQueue queue;

    public HandlerDispatcher(DispatcherOwner owner) {
        this.owner = owner;
        this.queue = new HandlerQueue();
        new LinkedHashSet();
        this.pending = new LinkedHashSet();
        this.handlers = new LinkedHashSet();
    }

    public static void addHandler(HandlerDispatcher dispatcher,
                                  EventHandler handler) {
        // LinkedHashSet.add returns false for a handler already in this dispatcher, so adding it
        // again is silently ignored.
        if (dispatcher.handlers.add(handler)) {
            HandlerQueue queue = dispatcher.queue;
            // A handler can only be attached to one dispatcher
            if (handler.dispatcher == null) {
                // addFirst puts the newest handler at the front of the queue's registered list;
                // refresh then runs with the handler already linked.
                queue.registered.addFirst(handler);
                handler.dispatcher = dispatcher;
                queue.refresh();
                return;
            }
            Errors.fail(handler, "' is already registered with a dispatcher", "Handler '");
        }
    }

    public final void post(DispatchInput input) {
        if (this.pending.add(input)) {
            this.queue.enqueue(this, input, -1);
        }
    }

    public final void postWithPriority(PrioritizedInput input,
                                       int priority) {
        // Only priorities 0 and 1 are queued; any other value, such as 2, is only logged and the
        // input is dropped without being added to pending.
        switch (priority) {
            case 1: case 0:
                if (this.pending.add(input)) {
                    this.queue.enqueue(this, input, priority);
                }
            break;
            default:
                LogUtils.error(Messages.concat(priority, "Unsupported priority value: "));
        }
    }

    public final void finish(DispatchInput input,
                             EventCallback callback) {
       // Nothing happens unless state is 0; setting it to -1 here makes a second call a no-op
       // until something resets it.
       if (queue.state == 0) {
           EventHandler handler = queue.findHandler(-1);
           queue.activeHandler = handler;
           queue.state = -1;
           queue.activeInput = input;
           // With a null callback the queue still records the handler and input, but nothing is
           // sent or scheduled.
           if (callback != null) {
               if (handler != null) {
                   handler.onEvent(callback);
               }
               EventScheduler scheduler = queue.scheduler;
               ScheduledEvent item = new ScheduledEvent(callback);
               scheduler.schedule(null, item);
           }
       }
    }
}
