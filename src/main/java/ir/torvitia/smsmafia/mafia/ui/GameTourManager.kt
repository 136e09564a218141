/*
 * Runs guided highlight tours over the current screen with TapTargetSequence. The type of the
 * hosting activity picks both the step list and the key under which a finished tour is recorded in
 * TourState. Each step becomes a tap target, either from explicit bounds or from a view found
 * under rootView, and steps that cannot be resolved are dropped. Three one-shot hints reuse the
 * manage-asleep steps. Each hint is guarded by its own boolean in the "tour_state_prefs"
 * preferences, and that flag is written before the hint is shown.
 */
package ir.torvitia.smsmafia.mafia.ui

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import ir.torvitia.smsmafia.R
import ir.torvitia.smsmafia.mafia.ManageActivity
import ir.torvitia.smsmafia.mafia.ResultActivity
import ir.torvitia.smsmafia.mafia.RoleActivity
import ir.torvitia.smsmafia.mafia.ScenarioActivity
import unnamed.CommonUtils
import unnamed.ErrorUtils
import unnamed.TapTarget
import unnamed.TapTargetSequence
import unnamed.ViewTapTarget
import unnamed.TapTargetSequenceListener
import java.util.Collections

/**
 * The activity supplies preferences, the sequence host and the screen type, while rootView is used
 * for view lookup and for sizing the centred target.
 */
class GameTourManager(
    private val activity: Activity,
    private val rootView: ViewGroup
) {
    /**
     * Calls TourState.clearAll first, then defers startTour through rootView.post. centerBounds
     * reads rootView.width and height, which are 0 before layout, so the step list is built inside
     * the posted runnable rather than here.
     */
    fun start() {
        TourState.clearAll(activity)
        rootView.post {
            startTour()
        }
    }

    /**
     * The flag is set before any target is resolved, so if none of the four views exist yet, the
     * hint is still treated as shown and never retried.
     */
    fun showAsleepTourOnce(  ) {
        val prefs = activity.getSharedPreferences("tour_state_prefs", Context.MODE_PRIVATE)
        if (prefs.getBoolean("manage_asleep_shown", false)) return
        CommonUtils.putBoolean(prefs, "manage_asleep_shown", true)

        val steps = getManageAsleepSteps()
        showSteps(steps)
    }
    /**
     * Uses its own flag, so the confirmColumn step can appear here even if showAsleepTourOnce
     * already showed it. If the filter finds no matching step, showSteps returns without effect.
     */
    fun showColumnConfirmationHint() {
        val prefs = activity.getSharedPreferences("tour_state_prefs", Context.MODE_PRIVATE)
        if (prefs.getBoolean("manage_column_hint_shown", false)) return
        CommonUtils.putBoolean(prefs, "manage_column_hint_shown", true)

        val allSteps = getManageAsleepSteps()
        val filteredSteps = allSteps.filter { it.targetViewId == R.id.confirmColumn }
        showSteps(filteredSteps)
    }
    /**
     * Works the same way as showColumnConfirmationHint, but keeps only the confirmedColumn step
     * and uses a separate flag.
     */
    fun showConfirmedColumnHint() {
        val prefs = activity.getSharedPreferences("tour_state_prefs", Context.MODE_PRIVATE)
        if (prefs.getBoolean("manage_confirmed_column_hint_shown", false)) return
        CommonUtils.putBoolean(prefs, "manage_confirmed_column_hint_shown", true)

        val allSteps = getManageAsleepSteps()
        val filtered = allSteps.filter { it.targetViewId == R.id.confirmedColumn }
        showSteps(filtered)
    }
    /**
     * Does not check TourState itself, so calling it directly always shows the tour whenever at
     * least one target resolves.
     */
    fun startTour() {
        val steps = getStepsForScreen()

        val targets = steps.mapNotNull { buildTapTarget(it) }
        if (targets.isEmpty()) return

        val sequence = TapTargetSequence(activity)
        // Targets are appended in step order, which is the order the sequence shows them in.
        Collections.addAll(sequence.targets, *targets.toTypedArray())
        // A tap outside the outer circle counts as cancelling the sequence
        sequence.considerOuterCircleCanceled = true
        // A completed tour records only this screen's key, while a cancel calls markAllShown
        // instead.
        sequence.listener = object : TapTargetSequenceListener {
            override fun onSequenceFinish() {
                TourState.markShownFor(activity, screenKeyFor(activity))
            }

            // Individual steps are not recorded, so a tour left midway through is not marked at
            // all.
            override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}

            override fun onSequenceCanceled(lastTarget: TapTarget) {
                TourState.markAllShown(activity)
            }
        }
        sequence.start()
    }
    /**
     * Unlike startTour, this does not set the outer-circle cancel option, and its listener records
     * nothing. Whether a hint repeats depends only on the preference flag its caller sets.
     */
    private fun showSteps(steps: List<TourStep>) {
        if (steps.isEmpty()) return
        val targets = steps.mapNotNull { buildTapTarget(it) }
        if (targets.isEmpty()) return

        val sequence = TapTargetSequence(activity)
        Collections.addAll(sequence.targets, *targets.toTypedArray())
        sequence.listener = object : TapTargetSequenceListener {
            override fun onSequenceFinish() {}
            override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {}
            override fun onSequenceCanceled(lastTarget: TapTarget) {}
        }
        sequence.start()
    }
    /**
     * When a step has both bounds and a view id, the bounds take precedence and the id is ignored.
     */
    private fun buildTapTarget(step: TourStep): TapTarget? {
        val tapTarget: TapTarget = if (step.targetBounds != null) {
            val targetBounds = step.targetBounds
            val boundsTarget = TapTarget(step.title, step.message)
            if (targetBounds == null) {
                ErrorUtils.fail("Cannot pass null bounds or title")
                return null
            }
            boundsTarget.bounds = targetBounds
            boundsTarget
        } else {
            // A view missing from rootView drops the step through mapNotNull. For the default id,
            // View.NO_ID, findViewById returns null, so a step with neither bounds nor id is also
            // dropped.
            val view = rootView.findViewById<View>(step.targetViewId) ?: return null
            ViewTapTarget(view, step.title, step.message)
        }

        // Appearance of the highlight: flags, colours and text sizes
        tapTarget.drawShadow = true
        tapTarget.outerCircleColor = R.color.tour_outer
        tapTarget.targetCircleColor = R.color.tour_inner
        tapTarget.dimColor = android.R.color.transparent
        tapTarget.tintTarget = true
        tapTarget.titleTextColor = R.color.tour_title
        tapTarget.descriptionTextColor = R.color.tour_title
        tapTarget.descriptionTextSize = 18
        tapTarget.titleTextSize = 22
        return tapTarget
    }
    /**
     * This is the fallback list for any activity that getStepsForScreen does not match. The second
     * step calls centerBounds while the list is built, so its rectangle reflects rootView's size
     * at that moment.
     */
    private fun getGameSteps(): List<TourStep> {
        return listOf(
            TourStep(
                targetViewId = R.id.ivManage,
                title = "خوش آمدید!",
                message =
                    "برای دیدن راهنمایی بعدی، دایره کوچک را لمس کنید.\n" +
                            "برای لغو کردن آموزش، خارج از دایره بزرگ لمس کنید.\n" +
                            "جهت آغاز آموزش از نو، دکمه راهنمایی را لمس کنید."
            ),
            TourStep(
                targetBounds = centerBounds(),
                title = "لیست بازیکنان",
                message = "اینجا فهرست بازیکن‌های ثبت‌شده رو می‌بینی."
            ),
            TourStep(
                targetViewId = R.id.ivSave,
                title = "ذخیره اطلاعات",
                message = "بعد از ثبت بازیکن‌ها، سناریوها و کارت‌ها، حتماً از اطلاعاتت بکاپ بگیر تا اگه گوشی عوض شد یا اپ دوباره نصب شد، بتونی همه چیز رو برگردونی."
            ),
            TourStep(
                targetViewId = R.id.ivLoad,
                title = "بارگذاری اطلاعات",
                message = "اگه فایل بکاپ یا سناریوی دانلودشده داری، از اینجا می‌تونی بارگذاریش کنی."
            )
        )
    }
    /**
     * The targets are shown in this listed order. Any id missing from the current layout is
     * skipped without shifting the other steps.
     */
    private fun getResultSteps(): List<TourStep> = listOf(
        TourStep(
            targetViewId = R.id.ivGameCode,
            title = "کد بازی",
            message = "این کد همراه نقش‌ها برای بازیکن‌ها فرستاده می‌شه. بهتره قبل از ارسال نقش‌ها، کد رو اعلام کنی تا مطمئن بشن پیام درست رو باز کردن."
        ),
        TourStep(
            targetViewId = R.id.ivPlayers,
            title = "فهرست بازی",
            message = "نقش بازیکن‌ها اینجا نمایش داده شده. اگه لازم شد نقش‌دهی دستی انجام بدی، می‌تونی از آیکون چشم استفاده کنی."
        ),
        TourStep(
            targetViewId = R.id.ivIsSetup,
            title = "جابجایی",
            message = "اگه سناریوت نیاز به جابه‌جایی نقش‌ها داره، از این گزینه استفاده کن."
        ),
        TourStep(
            targetViewId = R.id.ivMazafati,
            title = "همرسانی",
            message = "بعد از تموم شدن بازی و قبل از ثبت پایان بازی، می‌تونی جدول گردانندگی رو با بازیکن‌ها به اشتراک بذاری."
        ),
        TourStep(
            targetViewId = R.id.ivStatistic,
            title = "جدول",
            message = "از اینجا وارد صفحه مدیریت بازی می‌شی و به ابزارهای گردانندگی دسترسی پیدا می‌کنی."
        ),
        TourStep(
            targetViewId = R.id.ivButton,
            title = "فرستادن نقش‌ها",
            message = "با لمس این دکمه، نقش همه بازیکن‌ها براشون پیامک میشه."
        ),
        TourStep(
            targetViewId = R.id.ivCheckVisibility,
            title = "فرستادن پیامک",
            message = "اگه پیامک نقش برای بعضی از بازیکن‌ها نرسید، می‌تونی از اینجا دوباره براشون بفرستی."
        )
    )
    /**
     * These steps target the drag list and the save and share controls that start is run for on
     * RoleActivity.
     */
    private fun getRoleSteps(): List<TourStep> = listOf(
        TourStep(
            targetViewId = R.id.rDragListView,
            title = "لیست نقش‌ها",
            message = "نقش‌های سناریو اینجا نمایش داده می‌شن. می‌تونی ترتیبشون رو تغییر بدی؛ همین ترتیب توی جدول مدیریت بازی هم استفاده می‌شه."
        ),
        TourStep(
            targetViewId = R.id.rSave,
            title = "ذخیره سناریو",
            message = "اگه سناریو ساختی یا تغییرش دادی، حتماً ذخیره‌اش کن تا دفعه بعد لازم نباشه دوباره همه چیز رو از اول انجام بدهی."
        ),
        TourStep(
            targetViewId = R.id.rShare,
            title = "نشستن",
            message = "اگه دوست داری، می‌تونی ترتیب نشستن بازیکن‌ها رو به صورت تصادفی مشخص کنی."
        )
    )
    /**
     * Holds a single step, so the scenario tour finishes, and is recorded, after one tap.
     */
    private fun getScenarioSteps(): List<TourStep> = listOf(
        TourStep(
            targetViewId = R.id.sFeedbacksList,
            title = "کارت",
            message = "اگه سناریوت کارت حرکت آخر داره، می‌تونی کارت‌ها رو از اینجا اضافه کنی."
        )
    )
    /**
     * These are the awake-mode manage steps. The asleep controls are in getManageAsleepSteps and
     * are not part of this tour.
     */
    private fun getManageSteps(): List<TourStep> = listOf(
        TourStep(
            targetViewId = R.id.mSun,
            title = "خواب/بیدار",
            message = "با این سوئیچ می‌تونی بین امکانات روز و شب جابه‌جا بشی."
        ),
        TourStep(
            targetViewId = R.id.mTimer,
            title = "تایمر",
            message = "با یک لمس، تایمر متوقف می‌شود.\n" +
                    "با لمس دوباره، شمارش از همان نقطه ادامه پیدا می‌کند.\n" +
                    "با دو لمس متوالی، تایمر از ابتدا شروع به شمارش می‌کند."
        ),
        TourStep(
            targetViewId = R.id.mCard,
            title = "کارت",
            message = "اگه سناریو کارت حرکت آخر داره، از اینجا می‌تونی به صورت تصادفی کارت بکشی. هر کارت در هر بازی فقط یک بار انتخاب می‌شه."
        ),
        TourStep(
            targetViewId = R.id.mVote,
            title = "استعلام",
            message = "نتیجه استعلام کشته‌های بازی اینجا نمایش داده می‌شه. بسته به قوانین سناریو، باید نقش کشته‌ها یا تعداد کشته‌های هر ساید رو اعلام کنی."
        ),
        TourStep(
            targetViewId = R.id.mFirstTurn,
            title = "سر صحبت",
            message = "به صورت تصادفی مشخص می‌کنه صحبت از کدوم بازیکن شروع بشه و در چه جهتی ادامه پیدا کنه."
        ),
        TourStep(
            targetViewId = R.id.mVoteOut,
            title = "قرعه مرگ",
            message = "اگه چند نفر رأی مساوی آوردن و طبق قوانین سناریو باید یکی از اون‌ها به قید قرعه حذف بشه، می‌تونی از این گزینه استفاده کنی."
        )
    )
    /**
     * This list is the shared source for the three one-shot hints. Two of them filter it by
     * confirmColumn and confirmedColumn, so changing those ids here silently empties the
     * corresponding hint.
     */
    private fun getManageAsleepSteps(): List<TourStep> = listOf(
        TourStep(
            targetViewId = R.id.mGrid, title = "جان",
            message = "با لمس قلب هر بازیکن، اون بازیکن به عنوان کشته ثبت می‌شه."
        ),
        TourStep(
            targetViewId = R.id.confirmRow, title = "دکمه‌های شب و نیمروز",
            message = "با این دکمه‌ها می‌تونی ستون‌های جدید بسازی و روند بازی رو مدیریت کنی."
        ),
        TourStep(
            targetViewId = R.id.confirmColumn, title = "تأیید ستون",
            message = "بعد از وارد کردن اطلاعات، تیک سبز رو بزن تا ستون ثبت بشه."
        ),
        TourStep(
            targetViewId = R.id.confirmedColumn, title = "سرستون‌ها",
            message = "با لمس سرستون‌ها می‌تونی خلاصه اتفاقات هر شب یا نیمروز رو ببینی. با نگه داشتن انگشت روی سرستون هم می‌تونی ستون رو حذف کنی."
        )
    )
    /**
     * The result is truncated toward zero. For example, 80 dp at density 2.75 gives 220.0, which
     * becomes 220, and at density 1.5 it gives 120.
     */
    private fun dpToPixels(dp: Int): Int {
        val density = rootView.resources.displayMetrics.density
        return (dp * density).toInt()
    }
    /**
     * Builds a square of 80 dp centred in rootView. For example, with w=1080, h=1920 and size 220,
     * cx=540 and cy=960, giving Rect(430, 850, 650, 1070). An odd size loses a pixel to integer
     * division: 121 becomes a half of 60 and a width of 120. Before layout, w and h are 0, and the
     * square is centred on the origin.
     */
    private fun centerBounds(): Rect {
        val w = rootView.width
        val h = rootView.height

        val size = dpToPixels(80)

        val cx = w / 2
        val cy = h / 2

        return Rect(
            cx - size / 2,
            cy - size / 2,
            cx + size / 2,
            cy + size / 2
        )
    }
    /**
     * The first matching branch wins. This order mirrors screenKeyFor, so the steps shown and the
     * key recorded refer to the same screen.
     */
    private fun getStepsForScreen(): List<TourStep> {
        return when (activity) {
            is ScenarioActivity -> getScenarioSteps()
            is RoleActivity -> getRoleSteps()
            is ResultActivity -> getResultSteps()
            is ManageActivity -> getManageSteps()
            else -> getGameSteps()
        }
    }
    /**
     * The returned string is the key passed to TourState.markShownFor. Any new branch in
     * getStepsForScreen needs a matching branch here.
     */
    private fun screenKeyFor(activity: Activity): String {
        return when (activity) {
            is ScenarioActivity -> "scenario"
            is RoleActivity -> "role"
            is ResultActivity -> "result"
            is ManageActivity -> "manage"
            else -> "game"
        }
    }

    /**
     * A step is located either by targetBounds or by targetViewId, and bounds are checked first.
     * With neither set, targetViewId stays View.NO_ID, the lookup fails and the step is dropped.
     */
    data class TourStep(
        val targetViewId: Int = View.NO_ID,
        val targetBounds: Rect? = null,
        val title: String,
        val message: String
    )
}
