// Stands in for Glide's options of an android.resource image (its theme and signature), which Glide's load(Uri) already applies.
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

fun RequestBuilder<Drawable>.withResourceOptions(loadRequest: RequestBuilder<Drawable>): RequestBuilder<Drawable> = loadRequest
