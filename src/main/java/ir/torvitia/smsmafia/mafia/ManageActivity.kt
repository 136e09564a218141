/*
 * Runs one game table for the host: the assigned players from the intent, whether each is killed,
 * free-note columns for nights and middays, a round timer, and random draws for cards, first
 * speaker and tie-breaks. The table state lives in a few fields that loadTable() restores from
 * SharedPreferences when the game code and player phones match. Every edit goes through
 * tableChanged(), which keeps one save queued on the main Handler, while onPause saves at once.
 * buildGrid() redraws the whole table from players, killed and columns after any structural
 * change, and cell edits write straight into a column's cells. The timer and the double-touch
 * window run on that same Handler through posted runnables.
 */
package ir.torvitia.smsmafia.mafia

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ir.torvitia.smsmafia.R
import ir.torvitia.smsmafia.mafia.ui.GameTourManager
import ir.torvitia.smsmafia.mafia.ui.TourState
import unnamed.ActionRunnable
import unnamed.ClickDispatcher
import unnamed.ManageActionSupplier
import kotlin.random.Random

/**
 * The game table: each player with role and heart, the night and midday columns, and the host's
 * tools. The table is saved after every change and comes back while the game code is the same.
 */
class ManageActivity : BaseGameActivity() {
    /**
     * Each lazy value is built on first use; in the companion, initKilled reads players and
     * initTour reads binding, so those are built when first touched.
     */
    private val binding by lazy { ManageActionSupplier(this, 0).invoke() as Views }
    private val tour by lazy { ManageActionSupplier(this, 1).invoke() as GameTourManager }
    private val players by lazy {
        @Suppress("UNCHECKED_CAST")
        ManageActionSupplier(this, 2).invoke() as List<RoleActivity.AssignedRole>
    }
    private val killed by lazy {
        @Suppress("UNCHECKED_CAST")
        ManageActionSupplier(this, 3).invoke() as MutableList<Boolean>
    }
    private val infoDialog by lazy { ManageActionSupplier(this, 4).invoke() as AlertDialog }
    private val prefs by lazy { ManageActionSupplier(this, 5).invoke() as SharedPreferences }

    /**
     * Main-looper Handler for the timer, the double-touch window and the queued save; onDestroy
     * clears all of them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = ActionRunnable(this, 0)
    private val singleTouch = ActionRunnable(this, 1)
    private val save = ActionRunnable(this, 2)

    /**
     * 0 when the intent carries no code; it is also what ties a saved table to this game.
     */
    private var gameCode = 0
    private var cards: List<String> = emptyList()
    /**
     * Drawn card texts, saved with the table so a card is not drawn twice in one game even after
     * the screen is recreated.
     */
    private var usedCards = ArrayList<String>()
    private var columns = ArrayList<ExtraColumn>()
    private var night = false
    /**
     * Elapsed seconds of the round timer; not part of the saved table, so it starts at zero on
     * each creation.
     */
    private var seconds = 0
    private var timerRunning = false
    /**
     * True between a first timer touch and the end of TOUCH_WINDOW_MS, while the single-touch
     * action waits.
     */
    private var touchPending = false

    /** The views of activity_manage. */
    class Views(val root: View) {
        /**
         * requireViewById throws at once if the layout lacks an id, instead of leaving a null to
         * fail later.
         */
        val sun: SwitchCompat = root.requireViewById(R.id.mSun)
        val timer: TextView = root.requireViewById(R.id.mTimer)
        val dayTools: View = root.requireViewById(R.id.mDayTools)
        val card: View = root.requireViewById(R.id.mCard)
        val vote: View = root.requireViewById(R.id.mVote)
        val firstTurn: View = root.requireViewById(R.id.mFirstTurn)
        val voteOut: View = root.requireViewById(R.id.mVoteOut)
        val confirmRow: View = root.requireViewById(R.id.confirmRow)
        val addNight: View = root.requireViewById(R.id.mAddNight)
        val addMidday: View = root.requireViewById(R.id.mAddMidday)
        val grid: TableLayout = root.requireViewById(R.id.mGrid)
    }

    /** A night or midday column: one note for each player; a confirmed column is read-only. */
    class ExtraColumn(
        val title: String,
        val night: Boolean,
        val cells: MutableList<String>,
        var confirmed: Boolean,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        gameCode = intent.getIntExtra(ResultActivity.EXTRA_GAME_CODE, 0)
        /**
         * A missing extra gives an empty list, so drawCard reports that no cards are left.
         */
        cards = intent.getStringExtra(ResultActivity.EXTRA_CARDS)
            ?.let { MafiaUtilsKt.getMafiaGson().fromJson<List<String>>(it, ManageActivityLoadCardsType1().type) }
            ?: emptyList()
        /**
         * Must come before the switch and grid are set up, as it restores the night, killed,
         * columns and usedCards they show.
         */
        loadTable()

        /**
         * The switch state is set before its listener is attached, so restoring night neither
         * counts as a change nor schedules a save or the asleep tour.
         */
        binding.sun.isChecked = night
        binding.sun.setOnCheckedChangeListener { _, checked -> setNight(checked) }
        binding.timer.setOnClickListener { onTimerTouch() }
        binding.card.setOnClickListener { drawCard() }
        binding.vote.setOnClickListener { showInquiry() }
        binding.firstTurn.setOnClickListener { drawFirstTurn() }
        binding.voteOut.setOnClickListener { pickTied() }
        binding.addNight.setOnClickListener { addColumn(true) }
        binding.addMidday.setOnClickListener { addColumn(false) }
        showPhase()
        showTimer()
        buildGrid()
        /**
         * Posted so it runs after the first layout pass.
         */
        binding.root.post(ActionRunnable(this, 3))
    }

    override fun onPause() {
        super.onPause()
        // Saves directly, not through tableChanged, so the table is written before the screen may
        // be stopped or killed.
        saveTable()
    }

    override fun onDestroy() {
        // Drops the pending tick, touch and save posts so none runs against a destroyed activity;
        // onPause has already saved by this point.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun loadTable() {
        // No saved table, or JSON that parses to null, leaves the fresh state as it is.
        val json = prefs.getString(KEY_SAVED_GAME, null) ?: return
        val saved = MafiaUtilsKt.getMafiaGson()
            .fromJson<ResultActivity.SavedGame>(json, ManageActivityLoadTableDataS1().type) ?: return
        // A saved table belongs to one game: another code, or other players, start a fresh table.
        if (saved.gameCode != gameCode || saved.players.map { it.playerPhone } != players.map { it.playerPhone }) return
        // Phones are compared as ordered lists, so the same people in another order also start
        // fresh. killed is a lazy val, so it is refilled in place.
        killed.clear()
        killed.addAll(saved.killed)
        // Copies, so later edits change this table's own lists.
        columns = ArrayList(saved.columns)
        usedCards = ArrayList(saved.usedCards)
        night = saved.night
    }

    fun saveTable() {
        // killed is copied with toList(); columns and usedCards go in as they are, and Gson turns
        // all of it into one JSON string under KEY_SAVED_GAME.
        val game = ResultActivity.SavedGame(gameCode, players, killed.toList(), columns, usedCards, night)
        val json = MafiaUtilsKt.getMafiaGson().toJson(game, ManageActivitySaveTableDataSavedGame1().type)
        // apply() writes to disk in the background; the in-memory preferences show the new value
        // at once.
        prefs.edit().putString(KEY_SAVED_GAME, json).apply()
    }

    /** Saves once the current run of changes is over. */
    private fun tableChanged() {
        // Removing the pending save first keeps at most one queued, so several edits made before
        // the looper reaches it cost a single save.
        handler.removeCallbacks(save)
        handler.post(save)
    }

    private fun setNight(checked: Boolean) {
        night = checked
        showPhase()
        tableChanged()
        // Only turning night on shows the asleep hint, posted so it runs after the phase change
        // has been laid out.
        if (checked) binding.root.post { tour.showAsleepTourOnce() }
    }

    /** Night shows the buttons that add columns; day shows the day's tools. */
    private fun showPhase() {
        binding.confirmRow.visibility = if (night) View.VISIBLE else View.GONE
        binding.dayTools.visibility = if (night) View.GONE else View.VISIBLE
    }

    private fun showTimer() {
        // Example: 75 seconds give 01:15; minutes are not capped at 59, so 3700 seconds give
        // 61:40.
        val text = "%02d:%02d".format(seconds / 60, seconds % 60)
        // Each digit character becomes its number (it - '0') and is passed to toPersianDigits; the
        // colon is kept as it is.
        binding.timer.text = text.map { if (it.isDigit()) MafiaUtilsKt.toPersianDigits(it - '0') else it.toString() }
            .joinToString("")
    }

    /** One touch pauses or resumes; a second touch within TOUCH_WINDOW_MS restarts from zero. */
    private fun onTimerTouch() {
        // Second touch inside the window: the waiting single-touch action is cancelled, and the
        // timer restarts from zero and runs.
        if (touchPending) {
            touchPending = false
            handler.removeCallbacks(singleTouch)
            seconds = 0
            showTimer()
            timerRunning = true
            // Removing tick before posting it keeps a single tick chain; two chains would add two
            // seconds each second.
            handler.removeCallbacks(tick)
            handler.postDelayed(tick, 1000)
        } else {
            touchPending = true
            // First touch: only the flag is set, and the pause or resume waits 400 ms for a
            // possible second touch.
            handler.postDelayed(singleTouch, TOUCH_WINDOW_MS)
        }
    }

    private fun info(title: String, message: String) {
        // The one shared dialog gets new text; if it is already showing, the text changes in
        // place. It was built with a title and message so both views exist for this to fill.
        infoDialog.setTitle(title)
        infoDialog.setMessage(message)
        infoDialog.show()
    }

    /** Draws one of the scenario's final-move cards that this game has not drawn yet. */
    private fun drawCard() {
        // Filtered by text, so equal card texts count as one card once any of them is drawn.
        val left = cards.filter { it !in usedCards }
        if (left.isEmpty()) {
            info(getString(R.string.manage_card), getString(R.string.manage_no_cards))
            return
        }
        // Uniform over the cards left; the draw is recorded and a save queued before it is shown.
        val card = left[Random.nextInt(left.size)]
        usedCards.add(card)
        tableChanged()
        info(getString(R.string.manage_card), card)
    }

    /** The killed players with their roles, and how many each side lost. */
    private fun showInquiry() {
        // killed is indexed in step with players, position for position.
        val dead = players.filterIndexed { i, _ -> killed[i] }
        if (dead.isEmpty()) {
            info(getString(R.string.manage_vote), getString(R.string.manage_nobody_killed))
            return
        }
        // Example: a killed citizen A and a killed mafia B give two name: role lines, a blank
        // line, then one count line for citizens and one for mafia; sides with no dead are left
        // out.
        val lines = dead.map { "${it.playerName}: ${it.role.name}" }.toMutableList()
        lines.add("")
        val sides = listOf(
            RoleActivity.SIDE_CITIZEN to R.string.side_citizen,
            RoleActivity.SIDE_MAFIA to R.string.side_mafia,
            RoleActivity.SIDE_INDEPENDENT to R.string.side_independent,
        )
        for ((side, name) in sides) {
            val count = dead.count { it.role.side == side }
            if (count > 0) lines.add(getString(R.string.manage_killed_count, getString(name), MafiaUtilsKt.toPersianDigits(count)))
        }
        info(getString(R.string.manage_vote), lines.joinToString("\n"))
    }

    /**
     * Keeps players' order; used by the first-turn and tie tools.
     */
    private fun alivePlayers() = players.filterIndexed { i, _ -> !killed[i] }

    /** Who speaks first among the living, and which way the turn goes on. */
    private fun drawFirstTurn() {
        val alive = alivePlayers()
        if (alive.isEmpty()) {
            info(getString(R.string.manage_first_turn), getString(R.string.manage_nobody_alive))
            return
        }
        // One living player is picked uniformly and a coin toss picks clockwise or
        // counterclockwise; the chosen string takes the name as its argument.
        val first = alive[Random.nextInt(alive.size)].playerName
        val way = if (Random.nextBoolean()) R.string.manage_clockwise else R.string.manage_counterclockwise
        info(getString(R.string.manage_first_turn), getString(way, first))
    }

    /** The host ticks the players tied in the vote; one of them is drawn. */
    private fun pickTied() {
        val alive = alivePlayers()
        // checked follows the ticks by position in alive, which is also the order of the names in
        // the list.
        val checked = BooleanArray(alive.size)
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.manage_pick_tied)
            .setMultiChoiceItems(alive.map { it.playerName }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.ok) { _, _ ->
                val tied = alive.filterIndexed { i, _ -> checked[i] }
                // With nothing ticked, OK just closes the dialog; otherwise one ticked player is
                // drawn uniformly.
                if (tied.isNotEmpty()) info(getString(R.string.manage_vote_out), tied[Random.nextInt(tied.size)].playerName)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Adds an open column; only one column is open at a time. */
    private fun addColumn(isNight: Boolean) {
        // While an unconfirmed column exists the add buttons do nothing, so at most one column is
        // ever open.
        if (columns.any { !it.confirmed }) return
        // Numbered per kind: with two night columns and one midday column, a new night column is
        // titled 3 in Persian digits.
        val number = columns.count { it.night == isNight } + 1
        val title = getString(
            if (isNight) R.string.manage_night_title else R.string.manage_midday_title,
            MafiaUtilsKt.toPersianDigits(number),
        )
        // One empty note per player in players' order, so cells[i] belongs to players[i].
        columns.add(ExtraColumn(title, isNight, MutableList(players.size) { "" }, false))
        buildGrid()
        tableChanged()
        // Posted so the hint runs after the rebuilt grid, where the new confirm header exists.
        binding.root.post { tour.showColumnConfirmationHint() }
    }

    private fun confirmColumn(column: ExtraColumn) {
        // Nothing here reopens a confirmed column; the rebuild turns its edit fields into plain
        // text and its header into a clickable title.
        column.confirmed = true
        buildGrid()
        tableChanged()
        binding.root.post { tour.showConfirmedColumnHint() }
    }

    private fun deleteColumn(column: ExtraColumn) {
        // ExtraColumn has no equals, so remove finds this exact column even when another has the
        // same title.
        columns.remove(column)
        buildGrid()
        tableChanged()
    }

    private fun cell(text: String): TextView = TextView(this).apply {
        this.text = text
        // Padding is in pixels.
        setPadding(16, 8, 16, 8)
    }

    /** The table: a header row, then one row for each player. */
    private fun buildGrid() {
        val grid = binding.grid
        // Everything is rebuilt, so the open column's edit fields are new each time; their text
        // comes from cells, which the watchers keep current.
        grid.removeAllViews()
        val header = TableRow(this)
        header.addView(cell(getString(R.string.manage_player)))
        header.addView(cell(getString(R.string.manage_role)))
        header.addView(cell(getString(R.string.manage_alive)))
        for (column in columns) {
            if (column.confirmed) {
                header.addView(cell(column.title).apply {
                    id = R.id.confirmedColumn
                    setOnClickListener(ClickDispatcher(3, this@ManageActivity, column))
                    // A long press removes the column at once with no prompt, and returning true
                    // keeps the click from also firing.
                    setOnLongClickListener { deleteColumn(column); true }
                })
            } else {
                header.addView(cell(getString(R.string.manage_confirm)).apply {
                    id = R.id.confirmColumn
                    setTextColor(getColor(R.color.manage_confirm))
                    setOnClickListener { confirmColumn(column) }
                })
            }
        }
        grid.addView(header)
        players.forEachIndexed { i, player ->
            val row = TableRow(this)
            row.addView(cell(player.playerName))
            row.addView(cell(player.role.name))
            row.addView(cell("").apply {
                showHeart(this, i)
                setOnClickListener {
                    // Each touch flips between alive and killed; the heart is redrawn in place
                    // rather than through buildGrid.
                    killed[i] = !killed[i]
                    showHeart(this, i)
                    tableChanged()
                }
            })
            for (column in columns) {
                if (column.confirmed) {
                    row.addView(cell(column.cells[i]))
                } else {
                    row.addView(EditText(this).apply {
                        // The text is set before the watcher is added, so filling the field does
                        // not count as an edit or queue a save.
                        setText(column.cells[i])
                        minEms = 4
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            override fun afterTextChanged(s: Editable?) {
                                // Every keystroke updates the note and queues a save.
                                column.cells[i] = s.toString()
                                tableChanged()
                            }
                        })
                    })
                }
            }
            grid.addView(row)
        }
    }

    private fun showHeart(view: TextView, position: Int) {
        // Text and colour both follow killed[position].
        view.setText(if (killed[position]) R.string.manage_killed else R.string.manage_alive)
        view.setTextColor(getColor(if (killed[position]) R.color.manage_killed else R.color.manage_alive))
    }

    companion object {
        /**
         * Private preferences file that holds only the saved table.
         */
        private const val PREFS = "mafia_manage"
        private const val KEY_SAVED_GAME = "saved_game"
        /**
         * Window in which a second timer touch counts as a double touch.
         */
        private const val TOUCH_WINDOW_MS = 400L

        /**
         * Inflated with no parent, so the layout_ attributes on the XML root are not applied.
         */
        @JvmStatic
        fun initBinding(activity: ManageActivity): Any =
            Views(activity.layoutInflater.inflate(R.layout.activity_manage, null, false))

        /**
         * The cast requires activity_manage's root to be a LinearLayout; any other root type
         * throws ClassCastException here.
         */
        @JvmStatic
        fun initTour(activity: ManageActivity): Any = GameTourManager(activity, activity.binding.root as LinearLayout)

        /** The players as ResultActivity passes them on. */
        @JvmStatic
        fun initList(activity: ManageActivity): Any {
            // With no extra the table has no players, and killed built from it is empty too.
            val json = activity.intent.getStringExtra(ResultActivity.EXTRA_ASSIGNED_ROLES) ?: return emptyList<Any>()
            return MafiaUtilsKt.getMafiaGson().fromJson<List<RoleActivity.AssignedRole>>(json, ManageActivityOnCreateType1().type)
        }

        /** Whether each player is killed; nobody at the start. */
        @JvmStatic
        fun initKilled(activity: ManageActivity): Any = MutableList(activity.players.size) { false }

        /** One dialog that each tool fills with its answer. */
        @JvmStatic
        fun initDialog(activity: ManageActivity): Any = MaterialAlertDialogBuilder(activity)
            .setTitle(" ")
            .setMessage(" ")
            .setPositiveButton(R.string.ok, null)
            .create()

        /**
         * MODE_PRIVATE keeps the file readable by this app alone.
         */
        @JvmStatic
        fun initPrefs(activity: ManageActivity): Any = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /** Timer tick: one second more while the timer runs. */
        @JvmStatic
        fun onPostedAction(activity: ManageActivity) {
            // Once timerRunning is false the tick is not posted again, which ends the chain.
            if (!activity.timerRunning) return
            activity.seconds++
            activity.showTimer()
            // Reposts tick one second later; each interval also includes the time the tick itself
            // takes.
            activity.handler.postDelayed(activity.tick, 1000)
        }

        /** No second touch came: the touch pauses or resumes the timer. */
        @JvmStatic
        fun onDelayedAction(activity: ManageActivity) {
            // Runs 400 ms after a single touch: clears the flag and flips the run state.
            activity.touchPending = false
            activity.timerRunning = !activity.timerRunning
            // Any waiting tick is removed first, so pausing stops the count at once and resuming
            // never leaves two chains.
            activity.handler.removeCallbacks(activity.tick)
            if (activity.timerRunning) activity.handler.postDelayed(activity.tick, 1000)
        }

        @JvmStatic
        fun onQueuedAction(activity: ManageActivity) {
            // Writes the whole table; repeated calls just replace the stored JSON.
            activity.saveTable()
        }

        /** After the first layout: the screen's tour, once. */
        @JvmStatic
        fun onScheduledAction(activity: ManageActivity) {
            // Shown only while TourState has not marked the manage tour as shown.
            if (!TourState.isShown(activity, "manage")) activity.tour.startTour()
        }

        /** A confirmed column's header: what was noted for each player that night or midday. */
        @JvmStatic
        fun onExtraColumnClick(activity: ManageActivity, column: ExtraColumn, view: View) {
            // getOrNull guards a cells list shorter than players, and blank notes are left out.
            // Example: a note for the second player only gives one line, that player's name and
            // the note.
            val lines = activity.players.mapIndexedNotNull { i, p ->
                column.cells.getOrNull(i)?.takeIf { it.isNotBlank() }?.let { "${p.playerName}: $it" }
            }
            // With no notes at all, the dialog says nothing was noted.
            activity.info(column.title, if (lines.isEmpty()) activity.getString(R.string.manage_nothing_noted) else lines.joinToString("\n"))
        }
    }
}
