/*
 * Static wrappers that each forward one call to an Android framework method. They cover content
 * capture sessions, locus ids, insets, theme rebasing, activity lifecycle callbacks and
 * notification, action and remote input builders. The receiver is always passed as the first
 * argument, and the class keeps no state of its own. Several of these framework methods exist only
 * on newer API levels, so callers must check the device level before calling them.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.LocusId;
import android.content.res.Resources;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class AndroidApiCompat
{
    public static String getOpPackageName(Context context)
    {
        return context.getOpPackageName();
    }

    public static LocusId createLocusId(String id)
    {
        return new LocusId(id);
    }

    public static String getLocusIdString(LocusId locusId)
    {
        return locusId.getId();
    }

    public static ContentCaptureSession getContentCaptureSession(View view)
    {
        return view.getContentCaptureSession();
    }

    /**
     * The virtualId picks one virtual child under hostId in the same session, so the same pair
     * always yields the same child id.
     */
    public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId hostId, long virtualId)
    {
        return session.newAutofillId(hostId, virtualId);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId)
    {
        return session.newVirtualViewStructure(parentId, virtualId);
    }

    public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure)
    {
        session.notifyViewAppeared(structure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession session, AutofillId id)
    {
        session.notifyViewDisappeared(id);
    }

    public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, String text)
    {
        session.notifyViewTextChanged(id, text);
    }

    /**
     * Reports in one call that all the listed virtual children of the given view are gone.
     */
    public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId id, long[] virtualIds)
    {
        session.notifyViewsDisappeared(id, virtualIds);
    }

    public static Insets createInsets(int left, int top, int right, int bottom)
    {
        return Insets.of(left, top, right, bottom);
    }

    public static void rebaseTheme(Resources.Theme theme)
    {
        theme.rebase();
    }

    /**
     * Because the callbacks object is handed to registerActivityLifecycleCallbacks,
     * LifecycleReporter.ActivityCallbacks must implement Application.ActivityLifecycleCallbacks
     * for this to compile.
     */
    public static final void registerLifecycleCallbacks(Activity activity, LifecycleReporter.ActivityCallbacks lifecycleCallbacks)
    {
        activity.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static void setAllowContextualActions(Notification.Builder builder, boolean allowContextualActions)
    {
        builder.setAllowSystemGeneratedContextualActions(allowContextualActions);
    }

    public static void clearBubbleMetadata(Notification.Builder builder)
    {
        // Passing null clears any bubble metadata set on the builder earlier, so the notification
        // is posted without bubble data.
        builder.setBubbleMetadata(null);
    }

    public static void setNotContextual(Notification.Action.Builder builder)
    {
        builder.setContextual(false);
    }

    public static void setEditChoicesBeforeSending(RemoteInput.Builder remoteInputBuilder)
    {
        // The AUTO constant leaves it to the system whether reply choices can be edited before
        // they are sent.
        remoteInputBuilder.setEditChoicesBeforeSending(RemoteInput.EDIT_CHOICES_BEFORE_SENDING_AUTO);
    }

    public static void setLocusId(Notification.Builder builder, Object locusObj)
    {
        // The parameter is typed Object and cast here. Anything that is not a LocusId throws
        // ClassCastException, while null passes the cast unchanged.
        LocusId locusId = (LocusId) locusObj;
        builder.setLocusId(locusId);
    }
}
