/*
 * Holds a single untyped target and gives it a different role depending on which constructor or
 * interface method is used. Each method casts target to the type it expects, so a handler must
 * only be called through the methods that match how it was built. The roles include building
 * dialogs, driving a coroutine flow collector, checking database names, swipe dismissal, copying
 * streams to files, keyword context actions, print-stream callbacks, profile-install results, date
 * fields, keyboard, focus and autofill helpers, tap sequences, pointer-event history and multipart
 * SMS sending.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.SmsManager
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import freemarker.template.TemplateException
import ir.torvitia.smsmafia.R
import ir.torvitia.smsmafia.messaging.SmsException
import ir.torvitia.smsmafia.receivers.SmsStatusDeliveredReceiver
import ir.torvitia.smsmafia.receivers.SmsStatusSentReceiver
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.ArrayList
import java.util.LinkedHashSet
import org.fossify.commons.views.MyTextView

class MultiPurposeHandler : ScrollConnection, MenuCallback, Observer, ValueFlow, FileEncoder, DatabaseDriver,
    ViewCommand, InstallCallback {
    /**
     * Every method below casts this to its own expected type, so a call that does not match the
     * constructor used fails with a ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds and shows an HTML text dialog whose links are clickable and styled. The positive
     * button is handled by ListenerHolder(8, this), and the negative button only closes the
     * dialog.
     */
    constructor(activity: Activity) {
        target = activity
        val view = activity.layoutInflater.inflate(2131492955, null, false)
        if (view == null) {
            LogUtils.missingView("rootView")
            throw NullPointerException()
        }
        val text: TextView = view as MyTextView
        val string = activity.getString(2131821655)
        // The ".debug" suffix is removed before the check, so a package id such as "a.b.pro.debug"
        // becomes "a.b.pro" and gets the extra paragraph. The check is case-sensitive.
        val isPro = KotlinStrings.endsWith(ItemUtils.removeSuffix(JoinedLog(activity).packageId(), ".debug"), ".pro", false)
        val textShow = if (isPro) {
            StringUtils.concat(string, "<br><br>", activity.getString(2131821804))
        } else {
            string
        }
        text.text = Html.fromHtml(textShow)
        text.movementMethod = LinkMovementMethod.getInstance()
        ViewUtils.styleLinks(text)

        val alertDialogBuilder = Checks.alertBuilder(activity).setPositiveButton(2131821653, ListenerHolder(8, this))
            .setNegativeButton(2131821133, null)
        Checks.setupDialog(activity, text, alertDialogBuilder, 0, null, false, null, 44)
    }

    /**
     * Shows a permission-request dialog and keeps the runnable as target. The grant, cancel and
     * dismiss listeners all receive this handler, so they reach the runnable through it.
     */
    constructor(activity: Activity, messageId: Int, runnable: DialogRunnable) {
        target = runnable
        val binding = DialogTextBinding.inflate(activity.layoutInflater)
        (binding.text as MyTextView).text = activity.getString(messageId)
        val builder = Checks.alertBuilder(activity).setPositiveButton(R.string.grant_permission, ListenerHolder(7, this))
            .setNegativeButton(R.string.cancel, DialogClickListener(this))
        val title = activity.getString(R.string.permission_required)
        val scrollable = binding.root as ScrollView
        Checks.setupDialog(activity, scrollable, builder, 0, title, false, ActionSheetHandler(3, this), 20)
    }

    constructor(value: Any?) {
        target = value
    }

    /**
     * Stores fling parameters as target, with a coefficient that grows linearly with the screen
     * density.
     */
    constructor(screenDensity: ScreenDensity) {
        val friction = FlingDefaults.friction
        val params = FlingParams(0)
        params.friction = friction
        val density = screenDensity.density()
        val rate = DecayDefaults.rate
        // With a density of 2.0 this gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
        params.coefficient = density * 386.0878f * 160.0f * 0.84f
        target = params
    }

    /**
     * From API 30 the target is a ViewHolderWrapper. On older versions the target is a nested
     * handler that holds the view through the Any constructor.
     */
    constructor(view: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            val wrapper = ViewHolderWrapper(view)
            wrapper.view = view
            target = wrapper
            return
        }
        target = MultiPurposeHandler(view as Any)
    }

    /**
     * The kind selects the backing container. Any kind not listed gets an array of eight null
     * Ints, which is the form that buildDate, setMonth and setDayOfMonth expect. The boolean is
     * never read.
     */
    constructor(kind: Int, unused: Boolean) {
        when (kind) {
            7 -> {
                target = if (Build.VERSION.SDK_INT >= 28) {
                    ModernListArray(16)
                } else {
                    ListArray(17)
                }
            }

            8 -> target = Cache(null)
            14 -> target = LinkedHashSet<Any?>()
            16 -> target = ComposeUtils.mutableState(false)
            17 -> target = Region()
            else -> target = arrayOfNulls<Int>(8)
        }
    }

    constructor()

    /**
     * Adds the consumed delta to the progress offset only while the enabled lambda returns true.
     * It always returns 0, so it never reports any of the scroll as consumed.
     */
    override fun onScrollDelta(consumed: Long, available: Long, source: Int): Long {
        val state = target as ProgressState
        if (!(state.enabled.invoke() as Boolean)) {
            return 0L
        }
        val config: StatusBarConfig = state.config
        // The float is read from the low 32 bits of the packed consumed value.
        val offset = config.offset.getValue() + java.lang.Float.intBitsToFloat((consumed and 0xFFFFFFFFL).toInt())
        config.offset.setValue(offset)
        return 0L
    }

    /**
     * Runs the suspend block held in target with a FlowCollectorScope that wraps the collector.
     * The scope is released on every exit: after a direct return, after a resume, and before any
     * exception is rethrown.
     */
    override fun collect(collector: ValueCollector, continuation: ContinuationHandle): Any? {
        // a resumed continuation comes back with the sign bit of its label set
        val frame: RunSuspendContinuation
        if (continuation is RunSuspendContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = RunSuspendContinuation(this, continuation)
        }
        val state = frame.result
        val unit = UnitValue.INSTANCE
        val scope: BaseContinuation
        // Label 0 is the first entry and label 1 is the resume after the block suspended. Any
        // other label means the method was resumed before it started.
        when (frame.label) {
            0 -> {
                ResultUtils.throwOnFailure(state)
                val flowScope = FlowCollectorScope(collector, frame.context)
                val result: Any?
                try {
                    frame.collector = flowScope
                    frame.label = 1
                    result = (this.target as BinaryFunction<Any?, Any?, Any?>).invoke(flowScope, frame)
                } catch (th: Throwable) {
                    // The scope is released before the failure is rethrown, so an exception does
                    // not leave the intercepted scope held.
                    flowScope.releaseIntercepted()
                    throw th
                }
                if (result == SuspendState.COROUTINE_SUSPENDED) {
                    return SuspendState.COROUTINE_SUSPENDED
                }
                scope = flowScope
            }

            1 -> {
                scope = frame.collector
                try {
                    ResultUtils.throwOnFailure(state)
                } catch (th: Throwable) {
                    scope.releaseIntercepted()
                    throw th
                }
            }

            else -> {
                LogUtils.stateError("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // This release runs both when the block finished without suspending and when a resumed
        // frame completed normally.
        scope.releaseIntercepted()
        return unit
    }

    /**
     * Opens the holder's writable database only when the requested name matches the configured
     * one. A null configured name means the driver only accepts ":memory:".
     */
    override fun openDatabase(fileName: String): DriverConnection? {
        val holder = this.target as DriverHolder
        val dbName = holder.getDatabaseName()

        // For example, if the configured name is null, a request for ":memory:" is opened, while a
        // request for "notes.db" logs a configuration error and returns null.
        if (dbName == null) {
            if (fileName != ":memory:") {
                LogUtils.configError(
                    StringUtils.build(
                        "This driver is configured to open an in-memory database but a file-based named '",
                        fileName,
                        "' was requested."
                    )
                )
                return null
            }
        } else if (dbName != fileName &&
            ItemUtils.afterLast('/', dbName, dbName) != ItemUtils.afterLast('/', fileName, fileName)) {

            // This is reached only when the names differ both as given and after
            // ItemUtils.afterLast with '/'.
            ErrorUtils.fail(
                "This driver is configured to open a database named '",
                holder.getDatabaseName(),
                "' but '",
                fileName,
                "' was requested."
            )

            return null
        }

        return WrappedDriver(holder.writableDatabase())
    }

    /**
     * Moves the view a full width to one side and hides it at once, then notifies the dismiss
     * listener. It returns false without changes when the behavior refuses the view.
     */
    override fun slideOut(view: View): Boolean {
        val behavior = this.target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            val direction = SwipeDismissAccess.swipeDirection(behavior)
            val targetX: Int
            // The view goes to the left (-width) for direction 1 in a left-to-right layout or
            // direction 0 in a right-to-left layout. Every other combination, including direction
            // values other than 0 and 1, moves it right by the width.
            if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
                targetX = view.getWidth()
            } else {
                targetX = -view.getWidth()
            }
            val animators = ViewAnimations.animators
            view.offsetLeftAndRight(targetX)
            view.setAlpha(0.0f)
            behavior.listener?.onDismiss(view)
            return true
        } else {
            return false
        }
    }

    /**
     * Copies the input stream into the file in 64 KiB chunks. It returns true only if every write
     * and the close succeeded. An IOException is logged at debug level and gives false.
     */
    override fun writeStreamToFile(data: Any?, file: File, options: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        val pool = target as BytePool
        // The buffer is borrowed from the pool and returned in the finally block, so it goes back
        // to the pool even when the copy fails or throws.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var outputStream: OutputStream? = null
        var success = false
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            outputStream?.let {
                try {
                    it.close()
                } catch (ignored: IOException) {
                }
            }
            // The buffer must not be used after it is returned, because the pool may hand it to
            // another caller.
            pool.put(buffer)
        }

        return success
    }

    /**
     * A positive y velocity resets the offset to 0 before the default fling handling runs.
     */
    override fun onFling(consumed: Long, available: Long, continuation: ContinuationHandle): Any? {
        val isFling = VelocityUtils.y(available) > 0.0f
        if (isFling) {
            val state = target as ProgressState
            state.config.offset.setValue(0.0f)
        }
        return super<ScrollConnection>.onFling(consumed, available, continuation)
    }

    /**
     * Runs a context action on a single keyword entry by adding its hash to the adapter's
     * selection for the length of the action. It returns false only when there is no entry; any
     * other item, known or not, returns true.
     */
    override fun onMenuItemClicked(menu: ActionMenu, item: MenuItem): Boolean {
        val holder = target as ActionHolder
        val entry = holder.entry ?: return false
        val keyword = entry.keyword as String
        val blockedKeywordsAdapter = entry.adapter as BlockedKeywordsAdapter
        val selectedKeys = blockedKeywordsAdapter.selectedHashes
        val key = keyword.hashCode()
        val itemId = item.itemId
        // The action mode is finished only when a selected keyword was found and copied.
        if (itemId == R.id.cab_copy_to_clipboard) {
            selectedKeys.add(key)
            val text = CollectionUtils.firstOrNull(blockedKeywordsAdapter.getSelectedKeywords()) as String?
            if (text != null) {
                ActivityUtils.copyToClipboard(blockedKeywordsAdapter.activity, text)
                val actionMode = blockedKeywordsAdapter.actionMode
                actionMode?.finish()
            }
            // The temporary hash is removed again so that the menu action does not change the
            // user's own selection.
            selectedKeys.remove(key)
        } else if (itemId == R.id.cab_delete) {
            // removeSelectedKeywords works on selectedHashes, so the key must be added before the
            // call.
            selectedKeys.add(key)
            blockedKeywordsAdapter.removeSelectedKeywords()
            selectedKeys.remove(key)
        }
        return true
    }

    /**
     * These print-stream callbacks share the PrintStream in target. Template errors use their own
     * standard trace format, and all other errors use the normal stack trace.
     */
    override fun onError(error: Throwable) {
        val out = this.target as PrintStream
        if (error is TemplateException) {
            error.printStandardStackTrace(out)
            return
        }
        error.printStackTrace(out)
    }

    /**
     * Ends the current output with a newline. onMessage prints text without one and onNext prints
     * each value on its own line.
     */
    override fun onComplete() {
        val out = this.target as PrintStream
        out.println()
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Logs the profile install result and then stores the code on the receiver held in target. A
     * code not listed is logged as an empty message.
     */
    override fun onInstallResult(code: Int, data: Any?) {
        val resultMessage = when (code) {
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        val tag = "ProfileInstaller"
        // Only codes 6, 7 and 8 are logged as errors, and for these data is cast to Throwable and
        // attached. The result code is set on the receiver for every code.
        if (code == 6 || code == 7 || code == 8) {
            Log.e(tag, resultMessage, data as Throwable?)
        } else {
            Log.d(tag, resultMessage)
        }

        (this.target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun onMessage(message: String) {
        val out = this.target as PrintStream
        out.print(message as Any?)
    }

    override fun isSupported(): Boolean {
        return true
    }

    override fun onNext(value: Any?) {
        val out = this.target as PrintStream
        out.println(value)
    }

    /**
     * Uses the array of eight Int fields created by the default kind constructor. A field set at
     * both ends of a group with its middle left null is rejected.
     */
    fun buildDate(): DateValue {
        val fields = target as Array<Int?>
        // For example, fields[0] = 5, fields[1] = null and fields[2] = 15 throws error 38. Calling
        // setMonth first, which fills index 1, avoids it.
        if (fields[0] != null && fields[1] == null && fields[2] != null) throw UnitValue.INSTANCE.error(38)
        if (fields[3] != null && fields[4] == null && fields[5] != null) throw UnitValue.INSTANCE.error(39)
        return DateValue(fields)
    }

    override fun onDismissed(menu: ActionMenu) {
    }

    /**
     * Accepts 1..31 and stores the day at index 2. It does not check the day against the month,
     * and a null argument throws at the !! operator.
     */
    fun setDayOfMonth(day: Int?) {
        if (day!! < 1 || day > 31) {
            throw UnitValue.INSTANCE.error(37, "Date", 1, 31)
        }
        (target as Array<Int?>)[2] = day
    }

    /**
     * Does nothing when target is null. Otherwise it hides the soft keyboard for the window of the
     * view in target.
     */
    fun hideKeyboard() {
        val view = this.target as View?
        if (view != null) {
            val imm = view.context.getSystemService("input_method") as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Accepts 1..12 and stores the month at index 1, which is the middle field checked by
     * buildDate. A null argument throws at the !! operator.
     */
    fun setMonth(month: Int?) {
        if (month!! < 1 || month > 12) {
            throw UnitValue.INSTANCE.error(37, "Month", 1, 12)
        }
        (target as Array<Int?>)[1] = month
    }

    /**
     * Below API 27 the call is skipped entirely and target is not cast.
     */
    fun notifyVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            val manager = this.target as AutofillManager
            manager.notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    /**
     * Dismisses the step with false and reports the cancel. Unlike advanceSequence it does not
     * show the next step.
     */
    fun cancelSequence(step: TapStepView) {
        step.dismiss(false)
        val tapTarget = step.tapTarget
        val listener = (target as SequenceHolder).listener
        listener?.onSequenceCanceled(tapTarget)
    }

    /**
     * The listener is told about the step before showNext runs, so it sees the step that was just
     * finished.
     */
    fun advanceSequence(step: TapStepView) {
        step.dismiss(true)
        val holder = target as SequenceHolder
        val listener = holder.listener
        listener?.onSequenceStep(step.tapTarget, true)
        holder.showNext()
    }

    /**
     * Pairs each pointer entry with its state from the previous event and builds the change map
     * keyed by pointer id. The cache is then updated so that the next call sees this event.
     */
    fun resolveRecords(records: Records, resolver: Resolver): InternalPointerEvent {
        val cache = this.target as Cache
        val list = records.entries as List<RecordEntry>
        val changes = Cache(list.size)
        val size = list.size
        for (i in 0 until size) {
            val entry = list[i]
            val id = entry.id
            // The cache holds only pointers that were down in the previous event. Without an
            // entry, the previous values equal the current ones and the previous down flag is false.
            val cached = cache.get(id) as Cached?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (cached == null) {
                previousUptime = entry.uptime
                previousPosition = entry.position
                previousDown = false
            } else {
                previousUptime = cached.uptime
                previousDown = cached.down
                previousPosition = resolver.screenToLocal(cached.screenPosition)
            }
            val entryId = entry.id
            changes.put(
                entryId,
                ItemEntry(
                    entryId, entry.uptime, entry.position, entry.down, entry.pressure, previousUptime, previousPosition, previousDown,
                    entry.type, entry.issuesEnterExit, entry.historical, entry.scrollDelta
                )
            )
            // For example, pointer 3 down at uptime 100 and then moved at uptime 116 gives a
            // previous uptime of 100 and a previous down flag of true. On pointer up its entry is
            // removed.
            val down = entry.down
            if (down) {
                cache.put(id, Cached(entry.uptime, down, entry.screenPosition))
            } else {
                cache.remove(id)
            }
        }

        return InternalPointerEvent(changes, records)
    }

    /**
     * Sends the text to one number as a multipart SMS using the manager for subId. Every part gets
     * a sent PendingIntent, and the last part also gets a delivery one when a delivery report is
     * requested.
     */
    fun sendMultipartSms(subId: Int, address: String, text: String, deliveryReport: Boolean, uri: Uri?) {
        if (text.isNotEmpty()) {
            val strippedNumber = PhoneNumberUtils.stripSeparators(address)
            // An address made only of separators strips to an empty string and is rejected with
            // code -1.
            if (strippedNumber.isEmpty()) {
                throw SmsException(-1)
            }
            val parts = SmsUtils.managerFor(subId).divideMessage(text)
            // A null or empty split is rejected with code -3, the same code used when sending
            // fails.
            if (parts == null || parts.size < 1) {
                throw SmsException(-3)
            }
            val app = target as Application
            val smsManager: SmsManager = SmsUtils.managerFor(subId)
            val count = parts.size
            val deliveryIntents = ArrayList<PendingIntent?>(count)
            val sentIntents = ArrayList<PendingIntent?>(count)
            // FLAG_MUTABLE is added only where PendingFlags reports support for it.
            // FLAG_UPDATE_CURRENT lets a matching PendingIntent be reused with fresh extras.
            val flags = if (PendingFlags.supportsMutableFlag()) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

            for (index in 0 until count) {
                // With three parts the request codes are 1, 2 and 3, so each part's PendingIntent
                // stays separate. A single part uses 0.
                val requestCode = if (count > 1) index + 1 else 0
                // A delivery report is requested only for the last part, and only when asked for.
                if (deliveryReport && index == count - 1) {
                    val deliveredIntent = Intent(
                        "org.fossify.ir.gamerunner.smsmafia.receiver.SMS_DELIVERED",
                        uri,
                        app,
                        SmsStatusDeliveredReceiver::class.java
                    )
                    deliveredIntent.putExtra("subId", subId)
                    deliveryIntents.add(PendingIntent.getBroadcast(app, requestCode, deliveredIntent, flags))
                } else {
                    deliveryIntents.add(null)
                }
                // Both intents carry subId and the message uri, so the receivers can tell which
                // message and SIM the status belongs to.
                val sentIntent = Intent(
                    "org.fossify.ir.gamerunner.smsmafia.receiver.SMS_SENT",
                    uri,
                    app,
                    SmsStatusSentReceiver::class.java
                )
                sentIntent.putExtra("subId", subId)
                sentIntents.add(PendingIntent.getBroadcast(app, requestCode, sentIntent, flags))
            }

            // Any exception from the platform send is turned into SmsException(-3), and the
            // original exception is not kept.
            try {
                smsManager.sendMultipartTextMessage(strippedNumber, null as String?, parts, sentIntents, deliveryIntents)
                return
            } catch (e: Exception) {
                throw SmsException(-3)
            }
        }
        // Empty text skips sending entirely and only reaches this argument error.
        LogUtils.argumentError("SmsSender: empty text message")
    }

    /**
     * Picks the view to act on: the target itself when it is in edit mode or is a text editor,
     * otherwise the root's focused view, and failing that the root's content view. It then posts a
     * ViewRunnable only if that view has window focus.
     */
    fun requestFocusSafely() {
        val view = target as View? ?: return

        val focusedView = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.getRootView().findFocus()
        } ?: view.getRootView().findViewById(android.R.id.content)

        if (focusedView != null && focusedView.hasWindowFocus()) {
            focusedView.post(ViewRunnable(focusedView, 0))
        }
    }

    /**
     * A shared static slot for one handler. Nothing in this class reads or writes it.
     */
    companion object {
        @JvmField
        var instance: MultiPurposeHandler? = null
    }
}
