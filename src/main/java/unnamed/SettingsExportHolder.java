/*
 * One holder class serves many unrelated roles: an int type plus a single target object, whose
 * runtime class is fixed by whichever constructor ran, decide what each interface method does. The
 * header methods read target as an array of alternating names and values. The stream methods treat
 * it as a marked RecyclableInputStream, and the selection methods drive a BaseActionModeCallback
 * to toggle ranges of item indices. build assembles services from module fields, and one
 * constructor inflates and shows a settings-export dialog. Every method that reads target casts it
 * without checking its class, so each method must be called on a holder built for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.torvitia.smsmafia.R;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.fossify.commons.views.MyTextInputLayout;

/**
 * Which of the implemented interfaces actually works on an instance depends on the constructor
 * that built it, since that fixes what target holds.
 */
public final class SettingsExportHolder implements SpecProvider, StreamRewinder, ValueFlow, DataLoaderFactory, InstanceFactory, SelectionListener, RangeSelectionListener {
    /**
     * Picks the branch in select, updateSelection, build, toString and the int constructor; the
     * typed constructors fix it at 1, 2, 5, 10, 11, 16, 17 or 18.
     */
    public final int type;
    /**
     * The runtime class of target varies by constructor: a String[] of header pairs, a
     * RecyclableInputStream, an unmodifiable map, a ContextHolder, a nested holder and so on. Each
     * method casts it to the class it needs, so a call meant for another kind throws
     * ClassCastException.
     */
    public Object target;

    /**
     * Collects from target as a SourceFlow, through a CollectorWrapper(2, ...) around the given
     * collector. If that call suspends, the suspend marker is passed back unchanged so the caller
     * suspends too; any other result is replaced by UnitValue.INSTANCE.
     */
    @Override
    public Object collect(ValueCollector collector, ContinuationHandle continuation) {
        Object result = ((SourceFlow) this.target).collect(new CollectorWrapper(2, collector), continuation);
        return (result == SuspendState.COROUTINE_SUSPENDED) ? result : UnitValue.INSTANCE;
    }

    /**
     * Casts target to RecyclableInputStream, so this fits holders made by the InputStream
     * constructor, and releases that stream.
     */
    @Override
    public void finish() {
        ((RecyclableInputStream) this.target).release();
    }

    /**
     * The type 28 branch and the default make the same call, so position is toggled with true,
     * true whatever the type; the range code below passes these same flags for indices it brings
     * into the range.
     */
    @Override
    public void select(int position) {
        switch (this.type) {
            case 28:
                ((BaseActionModeCallback) this.target).toggleItemSelection(position, true, true);
                return;
            default:
                ((BaseActionModeCallback) this.target).toggleItemSelection(position, true, true);
                return;
        }
    }

    /**
     * Resets the RecyclableInputStream and returns that same stream object rather than a new one,
     * so the caller reads again from the point marked in the InputStream constructor.
     */
    @Override
    public Object reset() {
        RecyclableInputStream stream = (RecyclableInputStream) this.target;
        stream.reset();
        return stream;
    }

    /**
     * start and previousStart are the two middle arguments clamped to at least 0. Indices between
     * currentSelectionStart and start are toggled with true, and indices beyond them, back toward
     * previousStart or forward to newSelEnd, are toggled with false. No call with false ever
     * receives currentSelectionStart itself.
     */
    @Override
    public void updateSelection(int currentSelectionStart, int compositionSpanStart, int compositionSpanEnd, int newSelEnd) {
        switch (this.type) {
            case 28:
                {
                    BaseActionModeCallback controller = (BaseActionModeCallback) this.target;
                    int start = Math.max(0, compositionSpanStart);
                    int previousStart = Math.max(0, compositionSpanEnd);
                    if (currentSelectionStart == start) {
                        // start equals currentSelectionStart, so nothing is newly selected: each
                        // index the span from previousStart toward newSelEnd yields, other than
                        // currentSelectionStart, is toggled with false.
                        StepRange range = new IntSpan(previousStart, newSelEnd, 1);
                        ArrayList indices = new ArrayList<>();
                        Iterator iterator = range.iterator();
                        while (true) {
                            StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                            if (!rangeIterator.hasMore) {
                                break;
                            }
                            Object value = rangeIterator.next();
                            if (((Number) value).intValue() != currentSelectionStart) {
                                indices.add(value);
                            }
                        }
                        int size = indices.size();
                        int index = 0;
                        while (index < size) {
                            Object value = indices.get(index);
                            index++;
                            controller.toggleItemSelection(((Number) value).intValue(), false, true);
                        }
                    } else if (start < currentSelectionStart) {
                        // start lies before currentSelectionStart, so every index from start
                        // through currentSelectionStart inclusive is toggled with true. Worked
                        // case: with arguments 5, 2, 0, 7 this toggles 2, 3, 4 and 5 on, then the
                        // indices of RangeHelpers.range(0, 2) off, then 6 and 7 off, and finally
                        // clears lastSelectedIndex because 0 differs from 7.
                        if (start <= currentSelectionStart) {
                            int index = start;
                            while (true) {
                                controller.toggleItemSelection(index, true, true);
                                if (index == currentSelectionStart) {
                                    break;
                                }
                                index++;
                            }
                        }
                        if (previousStart > -1 && previousStart < start) {
                            StepRange range = RangeHelpers.range(previousStart, start);
                            ArrayList indices = new ArrayList<>();
                            Iterator iterator = range.iterator();
                            while (true) {
                                StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                                if (!rangeIterator.hasMore) {
                                    break;
                                }
                                Object value = rangeIterator.next();
                                if (((Number) value).intValue() != currentSelectionStart) {
                                    indices.add(value);
                                }
                            }
                            int size = indices.size();
                            int index = 0;
                            while (index < size) {
                                Object value = indices.get(index);
                                index++;
                                controller.toggleItemSelection(((Number) value).intValue(), false, true);
                            }
                        }
                        if (newSelEnd > -1) {
                            // Starts one past currentSelectionStart so that index keeps its true
                            // toggle, and runs through newSelEnd inclusive; nothing runs when
                            // newSelEnd is at or below currentSelectionStart.
                            int index = currentSelectionStart + 1;
                            if (index <= newSelEnd) {
                                while (true) {
                                    controller.toggleItemSelection(index, false, true);
                                    if (index == newSelEnd) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    } else {
                        // start lies after currentSelectionStart, so the range runs forward and
                        // currentSelectionStart through start inclusive is toggled with true.
                        if (currentSelectionStart <= start) {
                            int index = currentSelectionStart;
                            while (true) {
                                controller.toggleItemSelection(index, true, true);
                                if (index == start) {
                                    break;
                                }
                                index++;
                            }
                        }
                        if (newSelEnd > -1 && newSelEnd > start) {
                            // The span begins at start + 1 so that the just-selected start index
                            // is not toggled off.
                            StepRange range = new IntSpan(start + 1, newSelEnd, 1);
                            ArrayList indices = new ArrayList<>();
                            Iterator iterator = range.iterator();
                            while (true) {
                                StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                                if (!rangeIterator.hasMore) {
                                    break;
                                }
                                Object value = rangeIterator.next();
                                if (((Number) value).intValue() != currentSelectionStart) {
                                    indices.add(value);
                                }
                            }
                            int size = indices.size();
                            int index = 0;
                            while (index < size) {
                                Object value = indices.get(index);
                                index++;
                                controller.toggleItemSelection(((Number) value).intValue(), false, true);
                            }
                        }
                        if (previousStart > -1) {
                            // Toggles off everything from previousStart up to but not including
                            // currentSelectionStart; the loop advances previousStart itself, and
                            // the check that follows reads the raw compositionSpanEnd, not this
                            // variable.
                            for (; previousStart < currentSelectionStart; previousStart++) {
                                controller.toggleItemSelection(previousStart, false, true);
                            }
                        }
                    }
                    // Compares the unclamped compositionSpanEnd with newSelEnd, resetting
                    // lastSelectedIndex to -1 when they differ: 0 and 7 reset it, while 7 and 7
                    // keep it.
                    if (compositionSpanEnd != newSelEnd) {
                        controller.lastSelectedIndex = -1;
                    }
                    return;
                }
            default:
                {
                    // Repeats the type 28 branch step for step, so any change above must be copied
                    // here to keep both types behaving alike.
                    BaseActionModeCallback controller = (BaseActionModeCallback) this.target;
                    int start = Math.max(0, compositionSpanStart);
                    int previousStart = Math.max(0, compositionSpanEnd);
                    if (currentSelectionStart == start) {
                        StepRange range = new IntSpan(previousStart, newSelEnd, 1);
                        ArrayList indices = new ArrayList<>();
                        Iterator iterator = range.iterator();
                        while (true) {
                            StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                            if (!rangeIterator.hasMore) {
                                break;
                            }
                            Object value = rangeIterator.next();
                            if (((Number) value).intValue() != currentSelectionStart) {
                                indices.add(value);
                            }
                        }
                        int size = indices.size();
                        int index = 0;
                        while (index < size) {
                            Object value = indices.get(index);
                            index++;
                            controller.toggleItemSelection(((Number) value).intValue(), false, true);
                        }
                    } else if (start < currentSelectionStart) {
                        if (start <= currentSelectionStart) {
                            int index = start;
                            while (true) {
                                controller.toggleItemSelection(index, true, true);
                                if (index == currentSelectionStart) {
                                    break;
                                }
                                index++;
                            }
                        }
                        if (previousStart > -1 && previousStart < start) {
                            StepRange range = RangeHelpers.range(previousStart, start);
                            ArrayList indices = new ArrayList<>();
                            Iterator iterator = range.iterator();
                            while (true) {
                                StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                                if (!rangeIterator.hasMore) {
                                    break;
                                }
                                Object value = rangeIterator.next();
                                if (((Number) value).intValue() != currentSelectionStart) {
                                    indices.add(value);
                                }
                            }
                            int size = indices.size();
                            int index = 0;
                            while (index < size) {
                                Object value = indices.get(index);
                                index++;
                                controller.toggleItemSelection(((Number) value).intValue(), false, true);
                            }
                        }
                        if (newSelEnd > -1) {
                            int index = currentSelectionStart + 1;
                            if (index <= newSelEnd) {
                                while (true) {
                                    controller.toggleItemSelection(index, false, true);
                                    if (index == newSelEnd) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    } else {
                        if (currentSelectionStart <= start) {
                            int index = currentSelectionStart;
                            while (true) {
                                controller.toggleItemSelection(index, true, true);
                                if (index == start) {
                                    break;
                                }
                                index++;
                            }
                        }
                        if (newSelEnd > -1 && newSelEnd > start) {
                            StepRange range = new IntSpan(start + 1, newSelEnd, 1);
                            ArrayList indices = new ArrayList<>();
                            Iterator iterator = range.iterator();
                            while (true) {
                                StepRangeIterator rangeIterator = (StepRangeIterator) iterator;
                                if (!rangeIterator.hasMore) {
                                    break;
                                }
                                Object value = rangeIterator.next();
                                if (((Number) value).intValue() != currentSelectionStart) {
                                    indices.add(value);
                                }
                            }
                            int size = indices.size();
                            int index = 0;
                            while (index < size) {
                                Object value = indices.get(index);
                                index++;
                                controller.toggleItemSelection(((Number) value).intValue(), false, true);
                            }
                        }
                        if (previousStart > -1) {
                            for (; previousStart < currentSelectionStart; previousStart++) {
                                controller.toggleItemSelection(previousStart, false, true);
                            }
                        }
                    }
                    if (compositionSpanEnd != newSelEnd) {
                        controller.lastSelectedIndex = -1;
                    }
                    return;
                }
        }
    }

    /**
     * Id 5 always gets StateSpecs.DEFAULT. Any other id gets one SpecState(28) stored in target,
     * created on the first such call and returned again on every later one. target must be null or
     * a SpecState, or the cast throws.
     */
    @Override
    public StateSpec createState(int id) {
        if (id == 5) {
            return StateSpecs.DEFAULT;
        }
        if (((SpecState) this.target) == null) {
            this.target = new SpecState(28);
        }
        return (SpecState) this.target;
    }

    /**
     * Type 3 reads target as a PairedModule and builds a PairedService from its source and
     * dependency. Every other type reads it as a CompositeModule and passes its four lazy
     * dependencies, two providers and shared dependency, in that order, to CompositeService.
     */
    @Override
    public Object build() {
        switch (this.type) {
            case 3:
                {
                    PairedModule module = (PairedModule) this.target;
                    return new PairedService((ServiceSource) module.source, (SharedDependency) module.dependency);
                }
            default:
                {
                    CompositeModule module = (CompositeModule) this.target;
                    return new CompositeService((LazyDependency) module.lazyFirst, (LazyDependency) module.lazySecond, (LazyDependency) module.lazyThird, (LazyDependency) module.lazyFourth, (DependencyProvider) module.providerFirst, (DependencyProvider) module.providerSecond, (SharedDependency) module.dependency);
                }
        }
    }

    /**
     * Stores type and target as given, with no check that target suits the methods the type
     * selects.
     */
    public SettingsExportHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 26 holds a TimeoutHolder(500L); any other type holds a nested SettingsExportHolder(26),
     * whose own target is that TimeoutHolder, so the nesting stops after one level.
     */
    public SettingsExportHolder(int type) {
        this.type = type;
        switch (type) {
            case 26:
                this.target = new TimeoutHolder(500L);
                return;
            default:
                this.target = new SettingsExportHolder(26);
                return;
        }
    }

    public SettingsExportHolder(Context context) {
        this.type = 17;
        this.target = new ContextHolder(context, 5, false);
    }

    public SettingsExportHolder(HeadersBundle headersBundle) {
        this.type = 10;
        // Copies the bundle's values into a new HashMap before wrapping it as unmodifiable, so
        // later changes to headersBundle.values are not seen through this holder.
        this.target = Collections.unmodifiableMap(new HashMap<>(headersBundle.values));
    }

    /**
     * The builder's entries become a fixed String[] of alternating names and values, which getKey,
     * getValue, getValueIgnoreCase, size, toList and toString read. For entries name1, value1,
     * name2, value2, size() is 2 and getKey(1) is name2.
     */
    public SettingsExportHolder(HeaderBuilder headerBuilder) {
        this.type = 11;
        ArrayList entries = headerBuilder.entries;
        this.target = (String[]) entries.toArray(new String[entries.size()]);
    }

    public SettingsExportHolder(InputStream inputStream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bufferPool) {
        this.type = 16;
        RecyclableInputStream stream = new RecyclableInputStream(inputStream, bufferPool);
        this.target = stream;
        // Marks the wrapped stream with a read limit of 5242880 right after wrapping, before
        // anything reads it; this is the point reset() later returns to.
        stream.mark(5242880);
    }

    public SettingsExportHolder(BufferedInputStream bufferedInputStream) {
        this.type = 18;
        this.target = new StreamReader(bufferedInputStream, ReaderDefaults.DEFAULT);
    }

    /**
     * Sets only type and leaves target null. createState fills a null target on demand, while
     * methods that call into target throw NullPointerException until it is assigned.
     */
    public SettingsExportHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Type 5 keeps activity as target and shows the export-settings dialog during construction.
     */
    public SettingsExportHolder(BaseActivity activity, String filename, ExportCallback callback) {
        this.type = 5;
        this.target = activity;
        // Reads the folder settings were last exported to, falling back to an empty string when
        // the key is absent.
        String savedFolder = new AppConfig(activity).prefs.getString("last_exported_settings_folder", "");
        MutableRef mutableRef = new MutableRef();
        // Uses the saved folder only if it is non-empty and FileUriUtils.isPathAccessible accepts
        // it, otherwise CommonHelpers.getDefaultExportFolder. The choice sits in a MutableRef that
        // is handed to the DialogCallback.
        mutableRef.value = savedFolder.length() <= 0 || !FileUriUtils.isPathAccessible(activity, savedFolder) ? CommonHelpers.getDefaultExportFolder(activity) : savedFolder;
        // Inflated with no parent and attachToRoot false; the root is later cast to ScrollView, so
        // the layout root must be one.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_export_settings, null, false);
        // Tracks which view was being looked up, for the error message below
        int missingId = R.id.export_settings_filename;
        // The five child lookups run in order and stop at the first missing view, after missingId
        // has been set to its id. When all five are present, the dialog is shown and the
        // constructor returns, so reaching the end means a view was not found.
        TextInputEditText filenameInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.export_settings_filename);
        if (filenameInput != null) {
            missingId = R.id.export_settings_filename_hint;
            if ((MyTextInputLayout) ViewBindings.findChildViewById(root, R.id.export_settings_filename_hint) != null) {
                missingId = R.id.export_settings_holder;
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.export_settings_holder) != null) {
                    missingId = R.id.export_settings_path;
                    TextInputEditText pathInput = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.export_settings_path);
                    if (pathInput != null) {
                        missingId = R.id.export_settings_path_hint;
                        View pathHint = (MyTextInputLayout) ViewBindings.findChildViewById(root, R.id.export_settings_path_hint);
                        if (pathHint != null) {
                            ScrollView scrollView = (ScrollView) root;
                            RootViewHolder rootViewHolder = new RootViewHolder(scrollView, filenameInput, pathInput, pathHint, 2);
                            filenameInput.setText(StringExtensions.adjustSuffix(filename, ".txt"));
                            // The hidden field takes no space in the layout.
                            pathHint.setVisibility(View.GONE);
                            // Both buttons get null listeners here; the DialogCallback below
                            // receives the view holder, this instance, the folder ref and the
                            // caller's callback.
                            AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null);
                            DialogUtils.showDialog(activity, scrollView, builder, R.string.export_settings, null, false, new DialogCallback(rootViewHolder, this, mutableRef, callback, 4), 24);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of missingId.
        LogUtils.throwError("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        // If LogUtils.throwError ever returns, throw null raises a NullPointerException, so this
        // constructor never completes normally on this path.
        throw null;
    }

    /**
     * Type 2 wraps the view in a TextViewHelper; the EditText constructor below does the same with
     * type 1 and an EditTextHelper.
     */
    public SettingsExportHolder(TextView view) {
        this.type = 2;
        this.target = new TextViewHelper(view);
    }

    public SettingsExportHolder(EditText text) {
        this.type = 1;
        this.target = new EditTextHelper(text, 27);
    }

    /**
     * Expects target to be another SettingsExportHolder, such as the nested one the int
     * constructor makes for types other than 26, and wraps it in a StreamDataLoader.
     */
    @Override
    public DataLoader createDecoder(DataLoaderRegistry registry) {
        return new StreamDataLoader((SettingsExportHolder) this.target);
    }

    /**
     * Only type 11 lists its pairs, one "name: value" line each with a trailing newline, so an
     * empty array yields an empty string; every other type falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                {
                    StringBuilder stringBuilder = new StringBuilder();
                    int count = size();
                    for (int i = 0; i < count; i++) {
                        stringBuilder.append(getKey(i));
                        stringBuilder.append(": ");
                        stringBuilder.append(getValue(i));
                        stringBuilder.append("\n");
                    }
                    return stringBuilder.toString();
                }
            default:
                return super.toString();
        }
    }

    // Names and values are stored alternately in one array
    public String getValue(int pair) {
        // The value of pair n sits at index 2n + 1, so pair 1 reads index 3. A negative or
        // too-large pair returns null, and so does Integer.MAX_VALUE, since twice it plus 1
        // overflows to -1.
        int index = pair * 2 + 1;
        if (index >= 0) {
            String[] namesAndValues = (String[]) this.target;
            if (index < namesAndValues.length) {
                return namesAndValues[index];
            }
        }
        return null;
    }

    public String getKey(int pair) {
        // The name of pair n sits at the even index 2n; an index that is negative or past the end
        // returns null instead of throwing.
        int index = pair * 2;
        if (index >= 0) {
            String[] namesAndValues = (String[]) this.target;
            if (index < namesAndValues.length) {
                return namesAndValues[index];
            }
        }
        return null;
    }

    // Writes the value directly if it fits below the prefix, otherwise the prefix followed by 7-bit groups
    public void writeVarint(int value, int prefix) {
        // Worked case with prefix 31 and value 1337: 31 is written first and rest is 1306. Then
        // 1306 & 0x7f is 26, so 0x80 | 26 = 154 follows, and rest becomes 10, which is written
        // last, giving 31, 154, 10. Groups go lowest first, and the high bit marks that another
        // byte follows. A negative value is always below a non-negative prefix and is written as a
        // single byte.
        ByteSink sink = (ByteSink) this.target;
        if (value < prefix) {
            sink.writeByte(value);
            return;
        }
        sink.writeByte(prefix);
        int rest;
        for (rest = value - prefix; rest >= 128; rest >>>= 7) {
            sink.writeByte(0x80 | rest & 0x7f);
        }
        sink.writeByte(rest);
    }

    /**
     * Scans pairs from the end, so the last matching name wins. name must not be null.
     */
    public String getValueIgnoreCase(String name) {
        String[] namesAndValues = (String[]) this.target;
        // Starts at length - 2, the last name when the array has even length; an empty array skips
        // the loop and returns null.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                // Name indices are even, so the matching value sits one after the name.
                i++;
                return namesAndValues[i];
            }
        }
        return null;
    }

    public int size() {
        // Integer division drops an unpaired trailing element; for example, a length of 5 gives 2.
        return ((String[]) this.target).length / 2;
    }

    /**
     * Copies every name and value, in array order, into the entries of a new HeaderBuilder(1). The
     * array itself is not shared, so adding to or removing from the builder's entries leaves this
     * holder unchanged, and passing the builder to the HeaderBuilder constructor rebuilds the same
     * pairs.
     */
    public HeaderBuilder toList() {
        HeaderBuilder headerBuilder = new HeaderBuilder(1);
        String[] namesAndValues = (String[]) this.target;
        Collections.addAll(headerBuilder.entries, namesAndValues);
        return headerBuilder;
    }
}
