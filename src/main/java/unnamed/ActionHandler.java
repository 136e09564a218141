/*
 * Routes many unrelated callbacks through one handle method. The constructor fixes an integer kind
 * and a target, and handle switches on kind, casts the target and the argument to what that branch
 * needs, and then acts. Branches build a polymorphic serializer descriptor, store or wire alert
 * dialogs, shut down a recomposer, open a conversation thread, select a tab, record a snapshot
 * read, place a layout node or launch a settings export. Most return the shared unit value; kind 5
 * returns what ResultActivity.onEyeClick returns, kind 7 a Boolean, kind 11 the lazy value, and
 * kind 9 may return null.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import ir.torvitia.smsmafia.activities.RecycleBinConversationsActivity;
import ir.torvitia.smsmafia.activities.SettingsActivity;
import ir.torvitia.smsmafia.activities.ThreadActivity;
import ir.torvitia.smsmafia.mafia.ResultActivity;
import ir.torvitia.smsmafia.mafia.RoleActivity;

import java.util.concurrent.CancellationException;

/**
 * kind picks the action, and target is cast to the type that kind expects. A mismatched target or
 * argument throws ClassCastException.
 */
public final class ActionHandler implements ActionCallbackProvider {
    /**
     * Fixed at construction and read on every handle call; values 0 to 16 have their own branch,
     * and every other value, negatives included, reaches the default branch.
     */
    public final int kind;
    public final Object target;

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object handle(Object obj) {
        switch (this.kind) {
            case 0: {
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.target;
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                // Builds two elements in order: a string element named type, then an element named
                // value whose contextual serial name holds the base class's simple name, so a base
                // class Role gives kotlinx.serialization.Polymorphic<Role>.
                DescriptorBuilder.element(builder, "type", StringSerializerHolder.descriptor);
                DescriptorBuilder.element(builder, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", SerialKinds.CONTEXTUAL, new Descriptor[0]));
                return UnitValue.INSTANCE;
            }
            // Stores the dialog passed in on the target, as kinds 10 and the default also do.
            case 1:
                ((SelectionDialog) this.target).dialog = (AlertDialog) obj;
                return UnitValue.INSTANCE;
            case 2:
                ((ValueSink) this.target).accept(obj);
                return UnitValue.INSTANCE;
            case 3: {
                RecomposerCore recomposer = (RecomposerCore) this.target;
                Throwable cause = (Throwable) obj;
                // The cancellation carries the job's completion cause, so code that later reads it
                // can reach the original failure through getCause.
                CancellationException cancellation = new CancellationException("Recomposer effect job completed");
                cancellation.initCause(cause);
                // Holding stateLock makes the runner check and the state changes below one step
                // relative to other code that locks the same object.
                synchronized (recomposer.stateLock) {
                    WorkJob job = recomposer.runnerJob;
                    // With a runner job, the recomposer goes to ShuttingDown, cancels the job,
                    // drops pending work and leaves the rest to the completion callback registered
                    // on the job. With no runner there is nothing to wait for, so it stores the
                    // cancellation as the close cause and goes straight to ShutDown.
                    if (job != null) {
                        MutableStateHolder state = recomposer.state;
                        state.updateState(null, RecomposerState.ShuttingDown);
                        job.cancel(cancellation);
                        recomposer.pendingWork = null;
                        job.invokeOnCompletion(new SwitchLambda(25, recomposer, cause));
                    } else {
                        recomposer.closeCause = cancellation;
                        MutableStateHolder state = recomposer.state;
                        state.updateState(null, RecomposerState.ShutDown);
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                Context context = (RecycleBinConversationsActivity) this.target;
                int marker = RecycleBinConversationsActivity.initMarker;
                Intent intent = new Intent(context, ThreadActivity.class);
                Conversation conversation = (Conversation) obj;
                // The extras name the conversation by id and title and mark the thread screen as
                // opened from the recycle bin.
                intent.putExtra("thread_id", conversation.threadId);
                intent.putExtra("thread_title", conversation.title);
                intent.putExtra("is_recycle_bin", true);
                context.startActivity(intent);
                return UnitValue.INSTANCE;
            }
            case 5:
                return ResultActivity.onEyeClick((ResultActivity) this.target, (RoleActivity.AssignedRole) obj);
            case 6:
                ((ResultHolder) this.target).value = (LoadResult) obj;
                return UnitValue.INSTANCE;
            case 7: {
                EntryFilter filter = ((FilterSet) this.target).filter;
                // With no filter set, every argument passes and the result is true.
                return filter != null ? filter.test(obj) : true;
            }
            case 8: {
                OptionsDialog optionsDialog = (OptionsDialog) this.target;
                AlertDialog dialog = (AlertDialog) obj;
                // Setting a listener on the button itself replaces the dialog's own button
                // handling, so pressing the positive button no longer closes the dialog by itself;
                // getButton only finds the button once the dialog has been shown.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickHandler(12, optionsDialog, dialog));
                dialog.setOnDismissListener(new DismissHandler(1, optionsDialog));
                return UnitValue.INSTANCE;
            }
            case 9: {
                TabsBinding binding = (TabsBinding) this.target;
                int position = (Integer) obj;
                TabLayout.Tab tab = ((TabLayout) binding.tabLayout).getTabAt(position);
                // A position with no tab gives null and is ignored; a tab with no parent logs an
                // error and makes this branch return null instead of the unit value.
                if (tab != null) {
                    TabLayout tabLayout = tab.parent;
                    if (tabLayout == null) {
                        LogUtils.error("Tab not attached to a TabLayout");
                        return null;
                    }
                    tabLayout.selectTab(tab, true);
                }
                return UnitValue.INSTANCE;
            }
            case 10:
                ((InputDialog) this.target).dialog = (AlertDialog) obj;
                return UnitValue.INSTANCE;
            case 11: {
                LazyInitializer lazy = (LazyInitializer) this.target;
                return lazy.invoke();
            }
            case 12: {
                SettingsActivity activity = (SettingsActivity) this.target;
                String fileName = (String) obj;
                int marker = SettingsActivity.initMarker;
                // Adds the suffix before launching, so a name of backup becomes backup.json.
                activity.exportLauncher.launch(fileName.concat(".json"));
                return UnitValue.INSTANCE;
            }
            case 13: {
                ValueSet valueSet = (ValueSet) this.target;
                // Only ScopedValue arguments get setFlags(4) before being added; every other value
                // is added as it is.
                if (obj instanceof ScopedValue) {
                    ((ScopedValue) obj).setFlags(4);
                }
                valueSet.add(obj);
                return UnitValue.INSTANCE;
            }
            case 14: {
                SnapshotObserver observer = (SnapshotObserver) this.target;
                synchronized (observer.lock) {
                    ScopeMap scopeMap = observer.currentMap;
                    Object scope = scopeMap.currentScope;
                    int token = scopeMap.currentToken;
                    ValueMap values = scopeMap.currentValues;
                    // The current scope's value map is made on first use and registered in
                    // scopeValues, so later reads in the same scope reuse it.
                    if (values == null) {
                        values = new ValueMap();
                        scopeMap.currentValues = values;
                        scopeMap.scopeValues.put(scope, values);
                    }
                    scopeMap.record(obj, token, scope, values);
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                PlacementSpec placementSpec = (PlacementSpec) this.target;
                NodeLayout.place((NodeLayout) obj, placementSpec, 0, 0);
                return UnitValue.INSTANCE;
            }
            case 16: {
                ResetDialog resetDialog = (ResetDialog) this.target;
                AlertDialog dialog = (AlertDialog) obj;
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ButtonClickHandler(22, resetDialog));
                return UnitValue.INSTANCE;
            }
            // Any kind above 16 lands here and stores the dialog on the DialogView.
            default: {
                DialogView dialogView = (DialogView) this.target;
                dialogView.dialog = (AlertDialog) obj;
                return UnitValue.INSTANCE;
            }
        }
    }
}
