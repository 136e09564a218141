/*
 * Shows the players grouped by side with their roles, texts each role by SMS under a game code,
 * and tracks whose text failed. Sending runs in coroutines on a main-thread scope: each batch
 * snapshots the players, sends, records the results in failedPlayers by position, then reports who
 * got the text. The host can swap two players' roles, resend to picked players, text a link to
 * everyone, share the table as a PNG, or open ManageActivity with the current roles, code and
 * cards. assignedRoles is the one list all of these read; a swap replaces entries in it and
 * redraws the list.
 */
package ir.torvitia.smsmafia.mafia

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.telephony.SmsManager
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ir.torvitia.smsmafia.R
import ir.torvitia.smsmafia.mafia.adapters.ResultAdapter
import ir.torvitia.smsmafia.mafia.adapters.ResultItem
import ir.torvitia.smsmafia.mafia.ui.GameTourManager
import ir.torvitia.smsmafia.mafia.ui.TourState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionHandler
import unnamed.ActivityResultBinding
import unnamed.ActivityUtils
import unnamed.DialogClickHandler
import unnamed.DispatchRunnable
import unnamed.ResultClickListener
import unnamed.ResultState
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

/**
 * Shows which role each player got, texts the roles by SMS and leads on to the game table.
 */
class ResultActivity : BaseGameActivity() {
    val binding by lazy { ResultViewBindingFactory(this).invoke() as ActivityResultBinding }
    private val adapter = ResultAdapter(ActionHandler(5, this))
    private val scope = MainScope()

    /** The code that prefixes every role text, so that players can tell this game's text apart. */
    var gameCode: Int = 0
    /**
     * Filled from the intent in onCreate and changed only by swaps; its indices are the positions
     * failedPlayers holds.
     */
    var assignedRoles: MutableList<RoleActivity.AssignedRole> = mutableListOf()

    /** Positions in assignedRoles of the players whose last text did not go out. */
    val failedPlayers = LinkedHashSet<Int>()

    /** The table as the manage screen saves it, so that a game goes on after the screen closes. */
    class SavedGame(
        val gameCode: Int,
        val players: List<RoleActivity.AssignedRole>,
        val killed: List<Boolean>,
        val columns: List<ManageActivity.ExtraColumn>,
        val usedCards: List<String>,
        val night: Boolean,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val json = intent.getStringExtra(EXTRA_ASSIGNED_ROLES)
        // With no extra the list stays empty and the screen shows no players.
        if (json != null) {
            assignedRoles = MafiaUtilsKt.getMafiaGson()
                .fromJson(json, Array<RoleActivity.AssignedRole>::class.java).toMutableList()
        }
        // On recreation the bundle's code wins, so a rotation keeps the code already texted;
        // otherwise the intent's code is used, or else a random one from 100 to 999, since the
        // bound 1000 is exclusive.
        gameCode = savedInstanceState?.getInt(EXTRA_GAME_CODE)
            ?: intent.getIntExtra(EXTRA_GAME_CODE, Random.nextInt(100, 1000))
        binding.ivGameCode.text = getString(R.string.result_game_code, gameCode.toPersianDigits())
        binding.ivPlayers.layoutManager = LinearLayoutManager(this)
        binding.ivPlayers.adapter = adapter
        showPlayers()

        binding.ivButton.setOnClickListener { sendAllRoles() }
        binding.ivCheckVisibility.setOnClickListener { showResendPicker() }
        binding.ivIsSetup.setOnClickListener { showSwapDialog() }
        binding.ivMazafati.setOnClickListener { shareTable() }
        binding.ivStatistic.setOnClickListener { openManage() }
        binding.ivDonate.setOnClickListener { askForLink() }
        binding.ivHelp.setOnClickListener { GameTourManager(this, binding.root).start() }
        // Posted so it runs after the first layout.
        binding.root.post(DispatchRunnable(1, this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_GAME_CODE, gameCode)
    }

    override fun onDestroy() {
        // Cancelling the scope stops any send or share still running from reporting into a screen
        // that is gone.
        scope.cancel()
        super.onDestroy()
    }

    /** One header card for each side that has players, then that side's players. */
    private fun showPlayers() {
        val items = ArrayList<ResultItem>()
        // SIDES fixes the order: citizens, mafia, then independents. A side with no players gets
        // no header, and a role whose side is none of the three gets no row.
        for ((side, title, color) in SIDES) {
            val players = assignedRoles.filter { it.role.side == side }
            if (players.isEmpty()) continue
            items.add(ResultItem.Header(getString(title), getColor(color)))
            players.forEach { items.add(ResultItem.Row(it)) }
        }
        adapter.submitItems(items)
    }

    /**
     * The platform's default SMS manager, fetched again for each batch.
     */
    private fun smsManager(): SmsManager = SmsManager.getDefault()

    /**
     * The user cannot dismiss it; each batch hands it to its finishing step.
     */
    private fun loadingDialog(): AlertDialog =
        AlertDialog.Builder(this).setMessage(R.string.result_sending).setCancelable(false).show()

    /** Names of the players who got their text and of those who didn't, as the report shows them. */
    private fun report(players: List<RoleActivity.AssignedRole>, results: List<Boolean>): String {
        // results runs parallel to players. Example: A, B, C with results true, false, true give
        // sent A، C and not sent B, with the names joined by an Arabic comma.
        val sent = players.filterIndexed { i, _ -> results[i] }.joinToString("، ") { it.playerName }
        val notSent = players.filterIndexed { i, _ -> !results[i] }.joinToString("، ") { it.playerName }
        return getString(R.string.result_sent_to, sent) + "\n" + getString(R.string.result_not_sent_to, notSent)
    }

    private fun rememberResults(positions: List<Int>, results: List<Boolean>) {
        // positions and results line up by index: a success removes that position from
        // failedPlayers and a failure adds it. Example: positions 0 and 2 with results true and
        // false leave 2 in the set.
        positions.forEachIndexed { i, position ->
            if (results[i]) failedPlayers.remove(position) else failedPlayers.add(position)
        }
    }

    private fun sendAllRoles() {
        // A snapshot, so a swap during sending cannot change whom the results belong to; the
        // positions are simply 0 to size - 1.
        val players = assignedRoles.toList()
        val loading = loadingDialog()
        scope.launch {
            val results = sendRoles(players, smsManager(), this@ResultActivity)
            rememberResults(players.indices.toList(), results)
            showRolesSentDialog(loading, report(players, results))
        }
    }

    private fun resend(positions: List<Int>) {
        // Positions are mapped in the given order, so results[i] belongs to positions[i] when
        // rememberResults runs.
        val players = positions.map { assignedRoles[it] }
        val loading = loadingDialog()
        scope.launch {
            val results = SendSmsResults(players, smsManager(), this@ResultActivity)(this)
            rememberResults(positions, results)
            SmsSendFinished(loading, this@ResultActivity, report(players, results))()
        }
    }

    /** Lists the players with a check box each; those whose last text failed start checked. */
    private fun showResendPicker() {
        // items and selected are shared with the click handlers; selected starts as a copy of
        // failedPlayers, so ticking leaves that set alone until a resend reports back.
        val items = ArrayList(assignedRoles)
        val selected = LinkedHashSet<Int>(failedPlayers)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        items.forEachIndexed { i, player ->
            list.addView(CheckBox(this).apply {
                text = player.playerName
                // The tag carries the player's position, which the box handler reads back.
                tag = i
                isChecked = i in selected
                setOnClickListener(ResultClickListener(items, selected))
            })
        }
        list.addView(MaterialButton(this).apply {
            setText(R.string.result_select_all)
            setOnClickListener(ResultClickListener(selected, items))
        })
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.result_pick_players)
            .setView(ScrollView(this).apply { addView(list) })
            .setPositiveButton(R.string.ok, DialogClickHandler(selected, this, items))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Picks two players whose roles trade places. */
    private fun showSwapDialog() {
        val names = assignedRoles.map { it.playerName }
        val first = ResultState(0)
        // With at least two players the spinners start on different players; with one, both start
        // at 0.
        val second = ResultState(if (names.size > 1) 1 else 0)
        val box = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (state in listOf(first, second)) {
            box.addView(Spinner(this).apply {
                adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, names)
                setSelection(state.element as Int)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // state keeps the latest position this spinner chose; OK reads both
                        // states.
                        state.element = position
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
            })
        }
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.result_swap_title)
            .setView(box)
            .setPositiveButton(R.string.ok, DialogClickHandler(first, second, this, 0))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun askForLink() {
        // The URI input type only changes the keyboard; the text is not checked as a link.
        val input = EditText(this).apply { inputType = InputType.TYPE_TEXT_VARIATION_URI }
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.result_link_title)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> sendLink(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun sendLink(link: String) {
        // An empty link, after trimming, sends nothing and shows no dialog.
        if (link.isEmpty()) return
        val players = assignedRoles.toList()
        val loading = loadingDialog()
        scope.launch {
            val results = sendDonateLinks(players, smsManager(), link)
            showDonateSentDialog(loading, report(players, results))
        }
    }

    /** Draws the players and their roles as a PNG and offers it to other apps. */
    private fun shareTable() {
        val players = assignedRoles.toList()
        // Drawing and the PNG write run on the IO dispatcher, and both outcomes switch back to
        // Main.
        scope.launch(Dispatchers.IO) {
            try {
                val file = drawTable(players)
                // The authority must match a FileProvider declared for this package whose paths
                // cover the cache's shared folder, or getUriForFile throws and the error path
                // runs.
                val uri = FileProvider.getUriForFile(this@ResultActivity, "$packageName.fileprovider", file)
                withContext(Dispatchers.Main) { ShareTableIntentStarter(this@ResultActivity, uri)() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ShareTableErrorReporter(this@ResultActivity, e)() }
            }
        }
    }

    private fun drawTable(players: List<RoleActivity.AssignedRole>): File {
        // Example: 10 players give a 720 by 704 bitmap; row 0 holds the game code, and player i's
        // row starts at 64 × (i + 1).
        val rowHeight = 64
        val width = 720
        val bitmap = Bitmap.createBitmap(width, rowHeight * (players.size + 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 32f; color = Color.BLACK }
        val line = Paint().apply { color = Color.GRAY }
        // Text is drawn from its baseline, 44 px below each row's top, so 32 px text sits inside
        // the 64 px row.
        canvas.drawText(getString(R.string.result_game_code, gameCode.toPersianDigits()), 16f, 44f, paint)
        players.forEachIndexed { i, player ->
            val top = rowHeight * (i + 1)
            canvas.drawLine(0f, top.toFloat(), width.toFloat(), top.toFloat(), line)
            canvas.drawText("${(i + 1).toPersianDigits()}. ${player.playerName}", 16f, top + 44f, paint)
            // Names start 16 px from the left and roles at half the width.
            canvas.drawText(player.role.name, width / 2f, top + 44f, paint)
        }
        val dir = File(cacheDir, "shared").apply { mkdirs() }
        // The same file name every time, so a new share overwrites the last image.
        val file = File(dir, "game_table.png")
        // use closes the stream even if compress throws; PNG ignores the quality argument.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun openManage() {
        startActivity(Intent(this, ManageActivity::class.java).apply {
            // Sends the current list, swaps included; ManageActivity reloads its saved table only
            // if this code and the players' phones match.
            putExtra(EXTRA_ASSIGNED_ROLES, MafiaUtilsKt.getMafiaGson().toJson(assignedRoles))
            putExtra(EXTRA_GAME_CODE, gameCode)
            // Passed through unchanged; null when this screen got no cards.
            putExtra(EXTRA_CARDS, intent.getStringExtra(EXTRA_CARDS))
        })
    }

    companion object {
        private val SIDES = listOf(
            Triple(RoleActivity.SIDE_CITIZEN, R.string.side_citizen, R.color.game_side_citizen),
            Triple(RoleActivity.SIDE_MAFIA, R.string.side_mafia, R.color.game_side_mafia),
            Triple(RoleActivity.SIDE_INDEPENDENT, R.string.side_independent, R.color.game_side_independent),
        )

        /** The assigned roles as a JSON list, as RoleActivity sends them. */
        const val EXTRA_ASSIGNED_ROLES = "assigned_roles"
        /**
         * Read back in onCreate both from the saved state bundle and from the intent.
         */
        const val EXTRA_GAME_CODE = "game_code"

        /** The scenario's final-move cards as a JSON list of texts; passed on to ManageActivity. */
        const val EXTRA_CARDS = "cards"

        /** The eye of a row: shows that player's role, for the host to show the player. */
        @JvmStatic
        fun onEyeClick(activity: ResultActivity, assigned: RoleActivity.AssignedRole): Any {
            // Shows the role on this device only; nothing is texted.
            MaterialAlertDialogBuilder(activity)
                .setTitle(assigned.playerName)
                .setMessage(assigned.role.name)
                .setPositiveButton(R.string.ok, null)
                .show()
            return Unit
        }

        /** Posted once the screen is laid out: the screen's tour, once. */
        @JvmStatic
        fun runPending(activity: ResultActivity) {
            // Only when TourState has not marked the result tour as shown.
            if (!TourState.isShown(activity, "result")) GameTourManager(activity, activity.binding.root).startTour()
        }

        /** A player's check box in the resend picker. */
        @JvmStatic
        fun onPlayerBoxClick(view: View, items: ArrayList<*>, selected: LinkedHashSet<Int>) {
            // remove returns false when the position was not picked, so a single call either
            // unticks it or falls through to ticking it.
            val position = view.tag as Int
            if (!selected.remove(position)) selected.add(position)
            (view as CheckBox).isChecked = position in selected
        }

        /** The picker's "all" button: picks every player, or none when all are picked. */
        @JvmStatic
        fun onSelectAllClick(view: View, items: ArrayList<*>, selected: LinkedHashSet<Int>) {
            // When all are picked the set is cleared, otherwise every index is added. Example: 5
            // players with 3 picked become all 5, and a second press clears them.
            if (selected.size == items.size) selected.clear() else selected.addAll(items.indices)
            // The boxes and the button share one parent, so the loop walks that parent and skips
            // children that are not CheckBoxes, such as the button.
            val list = view.parent as ViewGroup
            for (i in 0 until list.childCount) {
                val box = list.getChildAt(i) as? CheckBox ?: continue
                box.isChecked = box.tag in selected
            }
        }

        /** The swap dialog's OK: the two picked players trade roles. */
        @JvmStatic
        fun onSwapConfirmed(first: ResultState, second: ResultState, activity: ResultActivity, dialog: DialogInterface, which: Int) {
            val a = first.element as Int
            val b = second.element as Int
            // Picking the same player twice changes nothing; this also covers lists of one or no
            // players, where both states are 0.
            if (a == b) return
            val roles = activity.assignedRoles
            val playerA = roles[a]
            val playerB = roles[b]
            // New AssignedRole objects keep each player's name and phone and take the other's
            // role; positions stay put, so failedPlayers still points at the same people.
            roles[a] = RoleActivity.AssignedRole(playerA.playerName, playerA.playerPhone, playerB.role)
            roles[b] = RoleActivity.AssignedRole(playerB.playerName, playerB.playerPhone, playerA.role)
            activity.showPlayers()
        }

        /** The resend picker's OK: texts each picked player's role again. */
        @JvmStatic
        fun onResendConfirmed(selected: LinkedHashSet<Int>, activity: ResultActivity, items: ArrayList<*>, dialog: DialogInterface, which: Int) {
            // When nothing is picked, only a short toast is shown.
            if (selected.isEmpty()) {
                ActivityUtils.showToast(Toast.LENGTH_SHORT, activity, activity.getString(R.string.result_nobody_picked))
                return
            }
            // Sorted so the texts go out in list order, whatever order the boxes were ticked in.
            activity.resend(selected.sorted())
        }
    }
}
