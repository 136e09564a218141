// Stands in for lifecycle's ReportFragment: its API 29 activity callbacks send each step to the activity's lifecycle.
package unnamed;

public final class LifecycleReporter {
    public static void dispatch(android.app.Activity activity, androidx.lifecycle.Lifecycle.Event event) {
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            androidx.lifecycle.Lifecycle lifecycle = ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof androidx.lifecycle.LifecycleRegistry) {
                ((androidx.lifecycle.LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public static class ActivityCallbacks implements android.app.Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle bundle) {
        }

        @Override
        public void onActivityPostCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(android.app.Activity activity) {
        }

        @Override
        public void onActivityPostStarted(android.app.Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(android.app.Activity activity) {
        }

        @Override
        public void onActivityPostResumed(android.app.Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(android.app.Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {
        }

        @Override
        public void onActivityPreStopped(android.app.Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivityStopped(android.app.Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle bundle) {
        }

        @Override
        public void onActivityPreDestroyed(android.app.Activity activity) {
            dispatch(activity, androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        }

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {
        }
    }
}
