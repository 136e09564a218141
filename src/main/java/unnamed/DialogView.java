/*
 * Builds and shows two kinds of AlertDialog for an Activity. The first constructor explains a
 * storage or folder permission request. It inflates two layouts, checks that every view it needs
 * is present, fills images through Glide and text according to the PermissionMode, then shows one
 * of the two layouts with an OK button. The second constructor shows a scrollable text message
 * with a positive button and an optional negative button, filling chosen ids from a bit mask. Both
 * keep the given ActionListener in callback, and every listener they build except the dismiss
 * listener receives this instance.
 */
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

import ir.torvitia.smsmafia.R;
import org.fossify.commons.views.MyTextView;

public final class DialogView {
    public AlertDialog dialog;
    public final ActionListener callback;

    public DialogView(Activity activity, PermissionMode mode, ActionListener callback) {
        // Dereferencing activity makes a null argument fail at once with a NullPointerException,
        // before any view work.
        activity.getClass();
        this.callback = callback;
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_write_permission, null, false);
        LinearLayout layout = (LinearLayout) root;
        // missingId always holds the id of the view being checked next, so the error at the end
        // names the first view that was not found.
        int missingId = R.id.write_permissions_dialog_image;
        ImageView storageImage = (ImageView) ViewBindings.findChildViewById(root, R.id.write_permissions_dialog_image);
        if (storageImage != null) {
            missingId = R.id.write_permissions_dialog_image_sd;
            ImageView sdCardImage = (ImageView) ViewBindings.findChildViewById(root, R.id.write_permissions_dialog_image_sd);
            if (sdCardImage != null) {
                missingId = R.id.write_permissions_dialog_text;
                if (((MyTextView) ViewBindings.findChildViewById(root, R.id.write_permissions_dialog_text)) != null) {
                    missingId = R.id.write_permissions_dialog_text_sd;
                    if (((MyTextView) ViewBindings.findChildViewById(root, R.id.write_permissions_dialog_text_sd)) != null) {
                        // The second layout is inflated only after all four views of the first are
                        // found; its own checks track otgMissingId the same way.
                        View otgRoot = activity.getLayoutInflater().inflate(R.layout.dialog_write_permission_otg, null, false);
                        LinearLayout otgLayout = (LinearLayout) otgRoot;
                        int otgMissingId = R.id.write_permissions_dialog_otg_image;
                        ImageView otgImage = (ImageView) ViewBindings.findChildViewById(otgRoot, R.id.write_permissions_dialog_otg_image);
                        if (otgImage != null) {
                            otgMissingId = R.id.write_permissions_dialog_otg_text;
                            MyTextView otgText = (MyTextView) ViewBindings.findChildViewById(otgRoot, R.id.write_permissions_dialog_otg_text);
                            if (otgText != null) {
                                RequestManager requestManager = Glide.with(activity.getApplicationContext());
                                requestManager.getClass();
                                ImageLoadOptions options = ImageLoadOptions.defaults();
                                // Four modes are handled: SingleImageMode and TwoImageMode get the
                                // storage title, PathMode and DocumentMode the folder title, and
                                // any other mode fails below.
                                boolean isSingleImage = mode.equals(SingleImageMode.INSTANCE);
                                TwoImageMode twoImageMode = TwoImageMode.INSTANCE;
                                int titleId;
                                if (isSingleImage) {
                                    otgText.setText(R.string.confirm_usb_storage_access_text);
                                    requestManager.load(R.drawable.img_write_storage_otg).apply(options).into(otgImage);
                                    titleId = R.string.confirm_storage_access_title;
                                } else if (!mode.equals(twoImageMode)) {
                                    if (mode instanceof PathMode) {
                                        // The path is shown as FileUriUtils.displayPath renders
                                        // it, inside a string that is parsed as HTML.
                                        otgText.setText(Html.fromHtml(activity.getString(R.string.confirm_folder_access_text, FileUriUtils.displayPath(activity, ((PathMode) mode).path))));
                                        requestManager.load(R.drawable.img_write_storage_path).apply(options).into(otgImage);
                                        otgImage.setOnClickListener(new PreviewClickListener(this, 0));
                                    } else {
                                        if (!mode.equals(DocumentMode.INSTANCE)) {
                                            // A mode that is none of the four lands here; throw
                                            // null only runs if the call before it returns.
                                            HeaderLog.noWhenBranchMatched();
                                            throw null;
                                        }
                                        otgText.setText(Html.fromHtml(activity.getString(R.string.confirm_create_doc_text)));
                                        requestManager.load(R.drawable.img_write_storage_create_doc).apply(options).into(otgImage);
                                        otgImage.setOnClickListener(new PreviewClickListener(this, 1));
                                    }
                                    titleId = R.string.confirm_folder_access_title;
                                } else {
                                    // Two-image mode fills the first layout's two images and
                                    // leaves its two texts as inflated.
                                    requestManager.load(R.drawable.img_write_storage).apply(options).into(storageImage);
                                    requestManager.load(R.drawable.img_write_storage_sd).apply(options).into(sdCardImage);
                                    titleId = R.string.confirm_storage_access_title;
                                }
                                AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(R.string.ok, new ButtonListener(13, this)).setOnDismissListener(new DismissListener());
                                // Only TwoImageMode shows the first layout; every other mode shows
                                // the second, whose single image and text were filled above.
                                if (!mode.equals(twoImageMode)) {
                                    layout = otgLayout;
                                }
                                layout.getClass();
                                DialogUtils.showDialog(activity, layout, builder, titleId, null, false, new ActionHandler(17, this), 24);
                                return;
                            }
                        }
                        // Reached when a view of the second layout is missing; the message carries
                        // the resource name of otgMissingId.
                        LogUtils.throwError("Missing required view with ID: ".concat(otgRoot.getResources().getResourceName(otgMissingId)));
                        throw null;
                    }
                }
            }
        }
        LogUtils.throwError("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        throw null;
    }

    /**
     * defaults is a bit mask: 4 replaces messageId with are_you_sure, 8 replaces positiveId with
     * yes, 16 replaces negativeId with no. With defaults 24 the given messageId stays and the
     * buttons read yes and no.
     */
    public DialogView(Activity activity, String message, int messageId, int positiveId, int negativeId, ActionListener callback, int defaults) {
        if ((defaults & 4) != 0) {
            messageId = R.string.are_you_sure;
        }
        if ((defaults & 8) != 0) {
            positiveId = R.string.yes;
        }
        if ((defaults & 16) != 0) {
            negativeId = R.string.no;
        }
        activity.getClass();
        this.callback = callback;
        DialogTextBinding binding = DialogTextBinding.inflate(activity.getLayoutInflater());
        MyTextView messageView = (MyTextView) binding.text;
        // A non-empty message wins over messageId; message must not be null, since its length is
        // read.
        messageView.setText(message.length() != 0 ? message : activity.getResources().getString(messageId));
        AlertDialog.Builder builder = DialogUtils.getAlertDialogBuilder(activity).setPositiveButton(positiveId, new ButtonListener(2, this));
        // A negativeId of zero leaves out the negative button; a negative button added here has no
        // listener.
        if (negativeId != 0) {
            builder.setNegativeButton(negativeId, null);
        }
        ScrollView scrollView = (ScrollView) binding.root;
        scrollView.getClass();
        DialogUtils.showDialog(activity, scrollView, builder, 0, "", true, new DialogReadyAction(12, this), 4);
    }
}
