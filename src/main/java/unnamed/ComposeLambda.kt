/*
 * Packs nine UI-building callbacks and one list-row binder into a single two-argument function
 * object whose behavior is picked by an integer kind. The three captured values are stored untyped
 * and cast back inside each branch, so the kind given at construction must match the types placed
 * in first, second and third, or invoke throws a ClassCastException. Kinds 0 to 8 cast p1 to a
 * UiComposer and hand the captured values to a composable. Kinds 2, 3, 4 and 8 first ask shouldRun
 * and call skipGroup when it declines. Any other kind casts p1 to a View and fills it from a list
 * entry, using the ThreadMessageAdapter in second for colors, sizes, selection and the host
 * activity.
 */
package unnamed

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import ir.torvitia.smsmafia.R
import org.fossify.commons.activities.ManageBlockedNumbersActivity

/**
 * Instances never change after construction. The secondary constructors at the bottom fix kind for
 * common argument shapes, while the primary constructor accepts any kind. Any value outside 0 to
 * 8, such as 9 or -1, selects the view-binding branch.
 */
class ComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : BinaryFunction<Any?, Any?, Any?> {

    /**
     * Returns Unit once a branch finishes. It returns null for a list entry that matches no case,
     * or when an image attachment layout fails to inflate.
     */
    override fun invoke(p1 : Any?, p2 : Any?) : Any? { return when (kind) {

        0 -> {
            val items = first as List<*>
            val onFirst = second as ActionCallbackProvider
            val onSecond = third as ActionCallbackProvider
            p1 as UiComposer
            (p2 as Int)
            // Forwards directly without asking shouldRun, so any skipping is left to the called
            // composable. Kinds 1, 5, 6 and 7 follow the same direct pattern.
            ListComposables.itemList(items, onFirst, onSecond, p1, CommonUtils.changedFlags(1))
            Unit
        }
        1 -> {
            val onAction = first as ActionListener
            val state = third as ContentState
            val callback = second as ActionCallbackProvider
            p1 as UiComposer
            (p2 as Int)
            ContentComposables.content(onAction, state, callback, p1, CommonUtils.changedFlags(1))
            Unit
        }
        2 -> {
            val padding = first as ContentPadding
            // uiState is a StateFlowRef whose value is cast to ScreenUiState on each run that is
            // not skipped.
            val activity = second as ManageBlockedNumbersActivity
            val uiState = third as StateFlowRef

            p1 as UiComposer
            (p2 as Int)
            ManageBlockedNumbersActivity::class
            // Skip when the parameters are unchanged
            if (p1.shouldRun(p2 and 1, (p2 and 3) != 2)) {
                // The flow is read once per run, so render sees a single snapshot of the state.
                val value = uiState.value as ScreenUiState
                // The first slot caches a callback built from the activity. It is rebuilt only
                // when the activity instance changed or the slot still holds EMPTY; otherwise the
                // stored object is reused across runs.
                val changed = p1.changedInstance(activity)
                var firstAction = p1.readSlot()
                if (changed || firstAction === ComposerDefaults.EMPTY) {
                    firstAction = ActivityLambda(activity, 4)
                    p1.writeSlot(firstAction)
                }
                // The second slot is read right after the first. Swapping these two blocks would
                // give each variable the other's cached object and break the casts passed to
                // render.
                val changed2 = p1.changedInstance(activity)
                var secondAction = p1.readSlot()
                if (changed2 || secondAction === ComposerDefaults.EMPTY) {
                    secondAction = ActivityStateLambda(activity, uiState, 1)
                    p1.writeSlot(secondAction)
                }
                ScreenComposables.render(
                        padding,
                        value,
                        null,
                        firstAction as ActionCallbackProvider,
                        secondAction as ActionCallbackProvider, p1, 0)
            } else {
                // skipGroup replaces all work of this branch, including both slot reads and the
                // render call.
                p1.skipGroup()
            }
            Unit
        }
        3 -> {
            val onFirst = second as ActionCallbackProvider
            val uiState = first as ScreenUiState
            val onSecond = third as ActionCallbackProvider
            p1 as UiComposer
            (p2 as Int)
            if (p1.shouldRun(p2 and 1, (p2 and 3) != 2)) {
                // Uses or rather than ||, so both changed calls always run. Each callback is
                // rebuilt whenever its own provider or the shared uiState changed.
                val changed = p1.changed(onFirst) or p1.changed(uiState)
                var firstAction = p1.readSlot()
                if (changed || firstAction === ComposerDefaults.EMPTY) {
                    // Both cached callbacks wrap the same uiState and differ only in provider and
                    // the trailing kind, 0 or 1.
                    firstAction = StateCallbackLambda(onFirst, uiState, 0)
                    p1.writeSlot(firstAction)
                }
                val changed2 = p1.changed(onSecond) or p1.changed(uiState)
                var secondAction = p1.readSlot()
                if (changed2 || secondAction === ComposerDefaults.EMPTY) {
                    secondAction = StateCallbackLambda(onSecond, uiState, 1)
                    p1.writeSlot(secondAction)
                }
                CommonComposables.actionButtons(null, firstAction as ActionListener, secondAction as ActionListener, p1, 0)
            } else {
                p1.skipGroup()
            }
            Unit
        }
        4 -> {
            val query = first as QueryState
            val onEvent = second as ActionListener
            val colorState = third as ValueState

            p1 as UiComposer
            (p2 as Int)
            if (p1.shouldRun(p2 and 1, (p2 and 3) != 2)) {
                // colorState must hold a ColorValue. Its raw value is wrapped in a fresh
                // ColorValue before it reaches the search bar.
                val color = (colorState.value as ColorValue).value
                SearchComposables.searchBar(null, query, onEvent, ColorValue(color), p1, 0)
            } else {
                p1.skipGroup()
            }
            Unit
        }
        5 -> {
            val modifier = first as UiModifier
            val onFirst = second as ActionListener
            val onSecond = third as ActionListener

            p1 as UiComposer
            (p2 as Int)
            CommonComposables.actionButtons(modifier, onFirst, onSecond, p1, CommonUtils.changedFlags(1))
            Unit
        }
        6 -> {
            val block = second as BinaryFunction<*, *, *>
            val modifier = first as UiModifier
            val content = third as ContentBlock
            p1 as UiComposer
            (p2 as Int)
            LayoutComposables.content(modifier, block, content, p1, CommonUtils.changedFlags(433))
            Unit
        }
        7 -> {
            val modifier = first as UiModifier
            ContentBlocks.EMPTY
            val value = second as Int?
            val color = third as ColorValue
            p1 as UiComposer
            (p2 as Int)
            CommonComposables.icon(modifier, value, color, p1, CommonUtils.changedFlags(49))
            Unit
        }
        8 -> {
            val style = first as StyleValue
            val theme = second as ThemeValue
            val content = third as ContentBlock
            p1 as UiComposer
            (p2 as Int)
            if (p1.shouldRun(p2 and 1, (p2 and 3) != 2)) {
                val colorLocal = ColorLocals.local
                // Chooses darkColor when isDarkTheme reports a dark theme and lightColor
                // otherwise. The choice is wrapped in a ColorConfig that is provided next to the
                // style and theme.
                val color = if (ResourceUtils.isDarkTheme(p1)) AppColors.darkColor else AppColors.lightColor
                val values = arrayOf(
                    colorLocal.provides(ColorConfig(2, color)),
                    StyleLocals.local.provides(style),
                    ThemeLocals.local.provides(theme)
                )
                // content is wrapped into a body that LocalProvider.provide runs under the three
                // provided values, so it sees this color, style and theme.
                val body = LambdaUtils.composableLambda(316818880, ContentLambda(content, 4), p1)

                LocalProvider.provide(values, body, p1, 56)
            } else {
                // When skipped, none of the values are provided and content is not run in this
                // pass.
                p1.skipGroup()
            }
            Unit
        }
        else -> {
            // first is the row's entry, second is the adapter supplying activity, text size,
            // colors and selection, and third is the handler wired into every click listener.
            val item = first as ListEntry
            val adapter = second as ThreadMessageAdapter

            val activity = adapter.baseActivity
            val textSize = adapter.textSize
            val listener = third as ItemActionHandler
            val view = p1 as View

            p2 as Int

            when (item) {
                is HeaderItem -> {
                    val dateBinding = GenericBinding.fromDateView(view)
                    val tvTime = dateBinding.primaryView as TextView
                    // The timestamp is scaled by 1000 before formatting; for example, a stored
                    // value of 60 becomes 60000.
                    val timestamp = item.timestamp * 1000L
                    tvTime.text = DateFormatting.formatTimestamp(timestamp, tvTime.context, false, false)
                    tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    tvTime.setTextColor(adapter.textColor)

                    val icon = dateBinding.iconView as ImageView
                    // The icon and label are shown only when hasMultipleSims is true. Otherwise
                    // both are hidden, and their text and tint are left as they were.
                    val showDetails = adapter.hasMultipleSims
                    ViewUtils.showIf(icon, showDetails)
                    val tvLabel = dateBinding.secondaryView as TextView
                    ViewUtils.showIf(tvLabel, showDetails)
                    if (showDetails) {
                        tvLabel.text = item.label
                        tvLabel.setTextColor(UiExtensions.contrastColor(adapter.textColor))
                        icon.setColorFilter(adapter.textColor, PorterDuff.Mode.SRC_IN)
                    }
                    Unit
                }
                is ProgressItem -> {
                    val v = view as TextView
                    // Uses a size 4 px below the adapter's size: with textSize 42f the view is set
                    // to 38f.
                    v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 4.0f)
                    Unit
                }
                is SpacerItem -> {
                    val v = StatusBinding.bind(view).icon as ImageView
                    // flag selects the double-check icon and otherwise the single check. The tint
                    // is reapplied on every bind.
                    v.setImageResource(if (item.flag) R.drawable.ic_check_double else R.drawable.ic_check)
                    v.setColorFilter(adapter.textColor, PorterDuff.Mode.SRC_IN)
                    Unit
                }
                is DividerItem -> {
                    val v = view as TextView
                    v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    v.setTextColor(adapter.textColor)
                    Unit
                }
                is MessageItem -> {
                    val inflater = adapter.layoutInflater
                    val holder = MessageBinding.bind(view)
                    val videoIcon = holder.videoIcon
                    val bubble = holder.bubble
                    val attachmentsHolder = holder.attachmentsHolder
                    val container = holder.container
                    val selected = adapter.selectedIds
                    // The selection test folds the 64-bit id into an Int by xoring its two halves.
                    // For example, id 5 gives 5, and id 4294967297 (2^32 + 1) gives 4294967296,
                    // whose low 32 bits are 0. selectedIds must therefore hold ids in this folded
                    // form.
                    val id = item.id
                    val messageAttachment = item.attachment

                    // Selection is keyed by the hash of the message id
                    container.isSelected = selected.contains((id xor (id ushr 32)).toInt())

                    val body = holder.body
                    val text = item.body
                    body.text = text
                    body.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                    // Hidden when the body text is empty and shown otherwise.
                    ViewUtils.showIf(body, text.length > 0)
                    body.setOnLongClickListener(LongClickHandler(listener, 1))
                    body.setOnClickListener(ClickDispatcher(18, listener, item))

                    // Bubble
                    val isReceived = item.isReceivedMessage()
                    // RESOURCE disk caching is shared by the avatar request and every image
                    // attachment request below.
                    val strategy = DiskCacheStrategy.RESOURCE
                    if (isReceived) {
                        // Received bubbles lose their end constraint and are pinned to the
                        // container's start. The sent branch does the mirror image, so whichever
                        // side a previous bind of this container set is replaced.
                        val constraintSet = ConstraintEditor()
                        constraintSet.clone(container)
                        constraintSet.clear(bubble.id, ConstraintSet.END)
                        constraintSet.connect(bubble.id, ConstraintSet.START, ConstraintSet.START)
                        constraintSet.applyTo(container)
                        container.setConstraintSet(null)
                        container.requestLayout()

                        // Avatar
                        val avatar = holder.avatar
                        // Made visible and clickable here. The sent branch leaves the avatar's
                        // visibility unchanged.
                        avatar.visibility = View.VISIBLE
                        avatar.setOnClickListener(ClickDispatcher(17, item, adapter))

                        body.background = ResourceUtils.drawable(activity, R.drawable.item_received_background)
                        body.setTextColor(adapter.textColor)
                        body.setLinkTextColor(ContextUtils.getPrimaryColor(activity))

                        // Glide.with throws for a destroyed activity, so the avatar load is
                        // skipped while the activity is finishing or destroyed. In that case the
                        // avatar keeps whatever it showed before.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // A bitmap generated from senderName serves as both the placeholder
                            // and the error image. It therefore shows while senderPhotoUri loads
                            // and stays if that load fails.
                            val bitmap = ImageLoader(activity, 14).createAvatar(item.senderName)
                            val resources = activity.resources
                            val bitmapDrawable = BitmapDrawable(resources, bitmap)
                            val options = ((RequestOptions().diskCacheStrategy(strategy) as RequestOptions)
                                .error(bitmapDrawable) as RequestOptions).centerCrop() as RequestOptions
                            (Glide.with(activity).`as`(Drawable::class.java)
                                .load(item.senderPhotoUri).placeholder(bitmapDrawable) as RequestBuilder<Drawable>)
                                .apply(options)
                                .apply(RequestOptions.circleCropTransform())
                                .into(avatar)
                        }
                    } else {
                        val constraintSet = ConstraintEditor()
                        constraintSet.clone(container)
                        constraintSet.clear(bubble.id, ConstraintSet.START)
                        constraintSet.connect(bubble.id, ConstraintSet.END, ConstraintSet.END)
                        constraintSet.applyTo(container)
                        container.setConstraintSet(null)
                        container.requestLayout()

                        val bubbleColor = ContextUtils.getPrimaryColor(activity)
                        val bubbleTextColor = UiExtensions.contrastColor(bubbleColor)

                        // The cast assumes body sits in a RelativeLayout. END_OF is removed and
                        // ALIGN_PARENT_END is added so the text aligns to the parent's end.
                        val params = body.layoutParams as RelativeLayout.LayoutParams
                        params.removeRule(RelativeLayout.END_OF)
                        params.addRule(RelativeLayout.ALIGN_PARENT_END)
                        body.layoutParams = params

                        body.background = ResourceUtils.drawable(activity, R.drawable.item_sent_background)
                        // mutate gives this view its own drawable state, so tinting with the
                        // primary color does not recolor other views that use the same background
                        // resource.
                        body.background.mutate().setColorFilter(bubbleColor, PorterDuff.Mode.SRC_IN)

                        // Text and links both use the contrast color of the bubble's primary
                        // color.
                        body.setTextColor(bubbleTextColor)
                        body.setLinkTextColor(bubbleTextColor)

                        if (item.isScheduled) {
                            // Scheduled messages get an italic variant of the app typeface and a
                            // clock icon in the right compound-drawable slot.
                            val textViewTypeface =
                                Typeface.create(FontUtils.getTypeface(activity, null, null), Typeface.ITALIC)
                            body.typeface = textViewTypeface
                            body.setCompoundDrawables(
                                null, null,
                                ResourceUtils.drawable(activity, R.drawable.ic_clock)?.apply {
                                    mutate().setColorFilter(bubbleTextColor, PorterDuff.Mode.SRC_IN)
                                    // setCompoundDrawables draws nothing without bounds, so the
                                    // clock is sized to one text line. For example, a lineHeight
                                    // of 48 px gives a 48 by 48 icon.
                                    val drawableSize = body.lineHeight
                                    setBounds(0, 0, drawableSize, drawableSize)
                                }, null
                            )
                        } else {
                            val textViewTypeface =
                                FontUtils.getTypeface(activity, null, null)
                            body.typeface = textViewTypeface
                            // Clears any clock icon left by an earlier bind of this view to a
                            // scheduled message.
                            body.setCompoundDrawables(null, null, null, null)
                        }
                    }
                    val attachments = messageAttachment?.attachments
                    // Attachments are built only for a non-null, non-empty list. removeAllViews
                    // first drops views added by an earlier bind, so they are not duplicated.
                    if (messageAttachment != null && attachments != null && !attachments.isEmpty()) {
                        attachmentsHolder.visibility = View.VISIBLE
                        attachmentsHolder.removeAllViews()

                        for (attachment in messageAttachment.attachments) {
                            val mimetype = attachment.mimetype

                            // Image and animated types go to the image layout. Of the remaining
                            // types, playable ones get a media preview and all others a document
                            // row.
                            if (!MimeTypes.isImage(mimetype) && !MimeTypes.isAnimated(mimetype)) {
                                if (MimeTypes.isPlayable(mimetype)) {
                                    val uri = attachment.uri
                                    val vhAttachment = MediaPreviewBinding.bind(inflater.inflate(R.layout.item_attachment_media, null, false))
                                    UiExtensions.setupMediaPreview(vhAttachment, adapter.baseActivity, uri, false,
                                        ImageClickHandler(adapter, listener, item, uri, 7), LongClickHandler(listener, 0), null)
                                    attachmentsHolder.addView(vhAttachment.root)
                                } else {
                                    // Any other type is shown as a generic file
                                    val mimeType = attachment.mimetype
                                    val uri = attachment.uri
                                    val vhHolder = GenericBinding.fromAttachmentView(inflater.inflate(R.layout.item_attachment_document, null, false))
                                    UiExtensions.setupDocumentPreview(vhHolder, uri, attachment.filename, attachment.mimetype,
                                        ImageClickHandler(adapter, listener, item, uri, mimeType, attachment),
                                        LongClickHandler(listener, 1))
                                    attachmentsHolder.addView(vhHolder.root as LinearLayout)
                                }
                            } else {
                                // Decoding is bounded to maxBubbleWidth wide and three times that
                                // high. A width of 400 px allows up to 400 by 1200, and the view
                                // itself is set 400 wide with wrapped height.
                                val imageWidth = adapter.maxBubbleWidth
                                val mimeType = attachment.mimetype
                                val uri = attachment.uri

                                val rootView = inflater.inflate(R.layout.item_attachment_image, null, false)
                                // A null inflation is logged and ends invoke with null. Any
                                // attachments later in the list are then not added.
                                if (rootView == null) {
                                    LogUtils.logError("rootView")
                                    return null
                                }
                                val imageView = rootView as ShapeableImageView
                                val imageBinding = ImageBinding(imageView, imageView, 3)
                                attachmentsHolder.addView(imageView)

                                // A ColorDrawable of color 0 is fully transparent, so the slot
                                // stays blank until the image arrives.
                                val placeholder = ColorDrawable(0)
                                val baseOptions = (RequestOptions().diskCacheStrategy(strategy) as RequestOptions).placeholder(placeholder) as RequestOptions
                                val options = baseOptions.transform(FitCenter()) as RequestOptions
                                val request = Glide.with(holder.root.context).`as`(Drawable::class.java)
                                var loadRequest = request.load(uri)
                                // Only android.resource URIs pass through withResourceOptions. A
                                // null uri is still handed to load unchanged.
                                if (uri != null && "android.resource" == uri.scheme) {
                                    loadRequest = request.withResourceOptions(loadRequest)
                                }
                                val applied = loadRequest.apply(options)
                                // Allows hardware bitmaps, caps the size, and prefers ARGB_8888
                                // decoding. ImageLoadListener receives the holder and binding for
                                // load callbacks.
                                val sized = (applied.set(Downsampler.ALLOW_HARDWARE_CONFIG, true) as RequestBuilder<Drawable>)
                                    .override(imageWidth, imageWidth * 3) as RequestBuilder<Drawable>
                                (sized.set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888) as RequestBuilder<Drawable>)
                                    .listener(ImageLoadListener(holder, imageBinding))
                                    .into(imageView)

                                val layoutParams = imageView.layoutParams as ViewGroup.LayoutParams
                                layoutParams.width = imageWidth
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                imageView.layoutParams = layoutParams

                                imageView.setOnClickListener(ImageClickHandler(adapter, listener, item, uri, mimeType, attachment, 1))
                                imageView.setOnLongClickListener(LongClickHandler(listener, 0))
                            }
                            // Runs once per attachment, so the video icon's final visibility
                            // follows the last attachment's mimetype. For example, an image listed
                            // after a video leaves the icon hidden.
                            ViewUtils.showIf(videoIcon, StringExtensions.startsWith(mimetype, "video/", false))
                        }
                    } else {
                        // Hide the attachments holder if no attachments are present
                        attachmentsHolder.visibility = View.GONE
                        // The video icon is hidden together with the holder, so it does not keep a
                        // state set by an earlier bind.
                        videoIcon.visibility = View.GONE
                    }
                    Unit
                }
                else -> {
                    // An item type not matched above yields null instead of Unit.
                    HeaderLog.noWhenBranchMatched()
                    null
                }
            }
        }
    } }

    /**
     * Always sets kind 7; the trailing Int is ignored.
     */
    constructor(first : UiModifier, second : Int?, third : ColorValue, unused : Int) :
        this(first as Any?, second as Any?, third as Any?, 7) {
        ContentBlocks.EMPTY
    }

    /**
     * Always sets kind 3. The callback passed first is stored as second and uiState as first,
     * matching the casts in branch 3.
     */
    constructor(second : ActionCallbackProvider, first : ScreenUiState, third : ActionCallbackProvider) :
        this(first as Any?, second as Any?, third as Any?, 3)

    /**
     * Always sets kind 1. The parameter named third comes second in the call, and the trailing Int
     * is ignored.
     */
    constructor(first : ActionListener, third : ContentState, second : ActionCallbackProvider, unused : Int) :
        this(first as Any?, second as Any?, third as Any?, 1)

    /**
     * Keeps the caller's kind and stores both ComposableArg values untyped; the Int before kind is
     * ignored.
     */
    constructor(first : Any?, second : ComposableArg, third : ComposableArg, unused : Int, kind : Int) :
        this(first, second as Any?, third as Any?, kind)
}
