package unnamed;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import org.fossify.commons.views.MyTextView;

/**
 * Builds one of two dialogs. The first constructor picks a layout and images by permission mode.
 * The second shows a text message with buttons.
 */
public final class DialogView {
    public AlertDialog dialog;
    public final ActionListener callback;

    public DialogView(Activity activity, PermissionMode mode, ActionListener callback) {
        activity.getClass();
        this.callback = callback;
        View inflate = activity.getLayoutInflater().inflate(2131492969, null, false);
        LinearLayout layout = (LinearLayout) inflate;
        // missingId tracks the id currently being looked up, so the error names the first required
        // view that is absent.
        int missingId = 2131297498;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297498);
        if (imageView2 != null) {
            missingId = 2131297499;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131297499);
            if (imageView3 != null) {
                missingId = 2131297503;
                if (((MyTextView) ViewBindings.findChildViewById(inflate, 2131297503)) != null) {
                    missingId = 2131297504;
                    if (((MyTextView) ViewBindings.findChildViewById(inflate, 2131297504)) != null) {
                        // The second layout is inflated and checked in every mode, even though
                        // two-image mode does not show it.
                        View inflate2 = activity.getLayoutInflater().inflate(2131492970, null, false);
                        LinearLayout layout2 = (LinearLayout) inflate2;
                        int missingId2 = 2131297501;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131297501);
                        if (imageView4 != null) {
                            missingId2 = 2131297502;
                            MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(inflate2, 2131297502);
                            if (myTextView != null) {
                                RequestManager requestManager = Glide.with(activity.getApplicationContext());
                                requestManager.getClass();
                                ImageLoadOptions options = ImageLoadOptions.defaults();
                                // Modes are matched in this order: single image, two images, path,
                                // document. Any other mode throws.
                                boolean isSingleImage = mode.equals(SingleImageMode.INSTANCE);
                                TwoImageMode twoImageMode = TwoImageMode.INSTANCE;
                                int titleId;
                                if (isSingleImage) {
                                    // Single-image mode fills the text and the image of the second
                                    // layout.
                                    myTextView.setText(2131820761);
                                    requestManager.load(2131231132).apply(options).into(imageView4);
                                    titleId = 2131820760;
                                } else if (!mode.equals(twoImageMode)) {
                                    if (mode instanceof PathMode) {
                                        // The path is inserted into the string and the result is
                                        // rendered as HTML.
                                        myTextView.setText(Html.fromHtml(activity.getString(2131820754, FileUriUtils.displayPath(activity, ((PathMode) mode).path))));
                                        requestManager.load(2131231134).apply(options).into(imageView4);
                                        imageView4.setOnClickListener(new PreviewClickListener(this, 0));
                                    } else {
                                        if (!mode.equals(DocumentMode.INSTANCE)) {
                                            HeaderLog.noWhenBranchMatched();
                                            throw null;
                                        }
                                        myTextView.setText(Html.fromHtml(activity.getString(2131820749)));
                                        requestManager.load(2131231131).apply(options).into(imageView4);
                                        imageView4.setOnClickListener(new PreviewClickListener(this, 1));
                                    }
                                    titleId = 2131820751;
                                } else {
                                    // Two-image mode is the only mode that uses the first layout,
                                    // filling both of its images.
                                    requestManager.load(2131231130).apply(options).into(imageView2);
                                    requestManager.load(2131231133).apply(options).into(imageView3);
                                    titleId = 2131820760;
                                }
                                AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(2131821580, new ButtonListener(13, this)).setOnDismissListener(new DismissListener());
                                // Every mode except two-image shows the second layout.
                                if (!mode.equals(twoImageMode)) {
                                    layout = layout2;
                                }
                                layout.getClass();
                                DialogUtils.showDialog(activity, layout, builder, titleId, null, false, new ActionHandler(17, this), 24);
                                return;
                            }
                        }
                        // The exception message uses the resource name rather than the numeric id
                        // of the missing view.
                        LogUtils.throwError("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId2)));
                        throw null;
                    }
                }
            }
        }
        LogUtils.throwError("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        throw null;
    }

    public DialogView(Activity activity, String message, int messageId, int positiveId, int negativeId, ActionListener callback, int defaults) {
        // Each set bit in defaults replaces the matching argument with a built-in id. For example,
        // defaults 12 replaces the message and positive ids and keeps the negative id.
        if ((defaults & 4) != 0) {
            messageId = 2131821649;
        }
        if ((defaults & 8) != 0) {
            positiveId = 2131822150;
        }
        if ((defaults & 16) != 0) {
            negativeId = 2131821531;
        }
        activity.getClass();
        this.callback = callback;
        DialogTextBinding binding = DialogTextBinding.inflate(activity.getLayoutInflater());
        MyTextView myTextView = (MyTextView) binding.text;
        // A non-empty message takes precedence over messageId.
        myTextView.setText((CharSequence) (message.length() != 0 ? message : activity.getResources().getString(messageId)));
        AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(positiveId, new ButtonListener(2, this));
        // A zero negativeId means the dialog has no negative button.
        if (negativeId != 0) {
            builder.setNegativeButton(negativeId, null);
        }
        ScrollView scrollView = (ScrollView) binding.root;
        scrollView.getClass();
        DialogUtils.showDialog(activity, scrollView, builder, 0, "", true, new DialogReadyAction(12, this), 4);
    }
}
