/*
 * Serves two separate roles, chosen by constructor. The MainActivity constructor inflates the SIM
 * cards dialog layout, checks three required child views, and writes one "id. label" line per card
 * or a no-SIM message. It then shows the text in a dialog with an OK button. The int constructor
 * only stores sourceType, which decides how a media retriever or extractor gets its data source: 0
 * means an AssetFileDescriptor with offset and length, and any other value means a
 * ParcelFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import ir.torvitia.smsmafia.R;
import ir.torvitia.smsmafia.activities.MainActivity;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.fossify.commons.views.MyTextView;

public final class SimCardInfoView implements MediaSourceSetter {

	public final int sourceType;

	public SimCardInfoView(MainActivity mainActivity, ArrayList simCardsList) {
		// The dialog constructor sets sourceType to 2, so its media methods would take the
		// ParcelFileDescriptor branch.
		sourceType = 2;
		View view = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_sim_cards, null, false);
		// missingViewId always holds the view about to be checked, so the error names the first
		// one that is absent.
		int missingViewId = R.id.sim_cards_text;
		TextView infoText = (MyTextView) ViewBindings.findChildViewById(view, R.id.sim_cards_text);
		if (infoText != null) {
			missingViewId = R.id.sim_cards_hint;
			if ((MyTextView) ViewBindings.findChildViewById(view, R.id.sim_cards_hint) != null) {
				missingViewId = R.id.sim_cards_holder;
				if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.sim_cards_holder) != null) {
					ScrollView rootView = (ScrollView) view;
					Iterator iterator = simCardsList.iterator();
					StringBuilder text = new StringBuilder();
					while (iterator.hasNext()) {
						SimCard simCard = (SimCard) iterator.next();
						text.append(simCard.id).append(". ").append(simCard.label).append('\n');
					}
					// trim drops the final newline. An empty list leaves the builder empty and
					// shows the no_sim_cards string instead.
					infoText.setText(text.length() > 0 ? text.toString().trim() : mainActivity.getString(R.string.no_sim_cards));
					AlertDialog.Builder dialogBuilder = DialogUtils.getAlertDialogBuilder(mainActivity).setPositiveButton(R.string.ok, null);
					DialogUtils.showDialog(mainActivity, rootView, dialogBuilder, R.string.sim_cards, null, false, null, 40);
					return;
				}
			}
		}
		// Logs the missing view's resource name. The throw that follows makes construction fail
		// with a NullPointerException.
		LogUtils.error("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
		throw null;
	}

	@Override
	public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, java.lang.Object source) {
		switch (sourceType) {
			case 0:
				AssetFileDescriptor fileDescriptorFromObject = (AssetFileDescriptor) source;
				FileDescriptor fileDescriptor = fileDescriptorFromObject.getFileDescriptor();
				// Offset and length limit the retriever to this asset's slice of the shared file.
				long startOffset = fileDescriptorFromObject.getStartOffset();
				long length = fileDescriptorFromObject.getLength();
				mediaMetadataRetriever.setDataSource(fileDescriptor, startOffset, length);
				return;
			default:
				ParcelFileDescriptor parcelFileDescriptorFromObject = (ParcelFileDescriptor) source;
				FileDescriptor fileDescriptor2 = parcelFileDescriptorFromObject.getFileDescriptor();
				mediaMetadataRetriever.setDataSource(fileDescriptor2);
		}
	}

	@Override
	public void setExtractorSource(MediaExtractor mediaExtractor, java.lang.Object source) throws IOException {
		switch (sourceType) {
			case 0:
				AssetFileDescriptor afdFromObject = (AssetFileDescriptor) source;
				FileDescriptor fileDescriptor = afdFromObject.getFileDescriptor();
				// As with the retriever, the extractor reads only the asset's byte range within
				// the descriptor.
				long startOffset = afdFromObject.getStartOffset();
				long length = afdFromObject.getLength();
				mediaExtractor.setDataSource(fileDescriptor, startOffset, length);
				return;
			default:
				ParcelFileDescriptor pfdFromObject = (ParcelFileDescriptor) source;
				FileDescriptor fileDescriptor2 = pfdFromObject.getFileDescriptor();
				mediaExtractor.setDataSource(fileDescriptor2);
		}
	}

	public SimCardInfoView(int sourceType) {
		this.sourceType = sourceType;
	}
}
