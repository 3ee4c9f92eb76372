package app.database.migrations

import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.support.v4.media.session.b_2
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.SheetAnimation
import colors.ContextColors
import com.instabug.library.f_2
import com.ixnolor.android.core.application.util.impl.DefaultSheetView
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout
import com.ixnolor.android.core.application.util.impl.SheetNestedScrollView
import drawables.DrawableLoader
import app.util3.AppUtils
import functions.SuspendBlock
import io.realm.a0_2
import jobs.CompletionStates
import jobs.FailedResult
import layout.SheetLayoutParams
import logging.InstabugLog
import media.PacketBuffer
import migration.Migration
import app.attachments.SheetConfigAction
import presentation.SheetPresenter
import scopes.ChannelScope
import sheet.SheetHeader
import sheet.SheetIcon
import sheet.SheetState
import sheet.SheetView
import steps.MigrationStep
import app.store.AppDataStore
import versions.FirstVersionStep
import versions.FourthVersionStep
import versions.SecondVersionStep
import versions.ThirdVersionStep
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

private const val sessionTableTempCreateQuery =
    "CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )"

private const val sessionTableFillTempTable =
    "INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table"

private const val dropSessionTableStatement = "DROP TABLE IF EXISTS session_table"

private const val sessionTableTempRenameQuery = "ALTER TABLE session_table_temp RENAME TO session_table"

// Returned when the packet carries no timestamp
private const val UNSET_TIMESTAMP = -9223372036854775807L

/**
 * The when branch matches the stored version exactly. Any oldVersion not listed here, such as 13
 * or 16, goes to fallbackDestructiveMigration.
 */
fun runLegacySessionMigrations(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> {
            // Steps run in array order. Each later oldVersion starts one step further along the
            // same chain, so a new step must be appended to every branch that should reach it.
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8)
            )
            // forEach applies every step to the same database, so a step sees the schema left by
            // the steps before it.
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        // The four statements are passed in rebuild order: create the temp table, copy the rows,
        // drop the original, then rename. Dropping before the copy would lose every session row.
        18 -> a0_2.C(
            database,
            sessionTableTempCreateQuery,
            sessionTableFillTempTable,
            dropSessionTableStatement,
            sessionTableTempRenameQuery
        )

        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

/**
 * Reads the 33-bit timestamp from the adaptation field of the packet that starts at
 * [position], if the packet belongs to [pid] and carries one.
 */
fun readPacketTimestamp(packet: PacketBuffer, position: Int, pid: Int): Long {
    // Every read below advances from here, so the checks depend on their order.
    packet.setPosition(position)
    // Five bytes are needed: the 4-byte header plus the adaptation length byte read below.
    if (packet.bytesLeft() < 5) {
        return UNSET_TIMESTAMP
    }
    val header = packet.readInt()
    // Packets with bit 0x800000 of the header set never yield a timestamp.
    if ((0x800000 and header) != 0) {
        return UNSET_TIMESTAMP
    }
    // The pid sits in header bits 8–20. For example, header 0x47010030 gives (0x010000 shr 8) =
    // 0x100.
    if (((0x1fff00 and header) shr 8) != pid) {
        return UNSET_TIMESTAMP
    }
    // && short-circuits, so the length and flags bytes are consumed only while the earlier
    // conditions hold. 0x20 marks an adaptation field. A length of at least 7 covers the flags
    // byte plus six bytes, and flag 0x10 must be set.
    if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
        (packet.readUnsignedByte() and 0x10) == 16
    ) {
        // Only the first five of these six bytes feed the result.
        val bytes = ByteArray(6)
        packet.readBytes(bytes, 0, 6)
        // Bytes 0–3 give 32 bits and the top bit of byte 4 gives the 33rd, so the result lies in 0
        // until 2^33. For example, 00 00 00 01 80 gives (1 shl 1) or (0x80 shr 7) = 3.
        return ((bytes[0].toLong() and 0xffL) shl 25) or
            ((bytes[1].toLong() and 0xffL) shl 17) or
            ((bytes[2].toLong() and 0xffL) shl 9) or
            ((bytes[3].toLong() and 0xffL) shl 1) or
            ((bytes[4].toLong() and 0xffL) shr 7)
    }
    // Also reached when the adaptation field is missing, too short or lacks flag 0x10.
    // UNSET_TIMESTAMP is negative, so it can never equal a real 33-bit value.
    return UNSET_TIMESTAMP
}

/**
 * Same chains as runLegacySessionMigrations with SecondVersionStep(8) appended, so the table
 * rebuild moves to oldVersion 19.
 */
fun runSessionMigrations(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        18 -> {
            val migrations = arrayOf<Migration>(
                FirstVersionStep(8),
                SecondVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        19 -> a0_2.C(
            database,
            sessionTableTempCreateQuery,
            sessionTableFillTempTable,
            dropSessionTableStatement,
            sessionTableTempRenameQuery
        )

        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

fun migrateSurveysSessionId(
    database: SQLiteDatabase?,
    oldVersion: Int,
    newVersion: Int
) {
    when (oldVersion) {
        in 12..43 -> {
            // Older versions first run the whole earlier chain, then gain the session_id column.
            // Version 44 gets only the column.
            migrateExternalTraceIds(database, oldVersion, newVersion)
            // With a null database, ?. skips the statement without failing.
            database?.execSQL("ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ")
        }

        44 -> database?.execSQL("ALTER TABLE surveys_table ADD COLUMN session_id  TEXT  DEFAULT   NULL ")
        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

fun migrateAndClearCrashes(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        18 -> {
            val migrations = arrayOf<Migration>(
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        19 -> {
            val migrations = arrayOf<Migration>(
                SecondVersionStep(8),
                ThirdVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        // Clearing runs only from exactly version 20. Older versions run the step chain instead
        // and keep their rows.
        20 -> {
            InstabugLog.log("IBG-Core", "migration 20_21")
            // Returning here leaves both tables and the storage directory untouched.
            if (f_2.l() == null) return
            database?.apply {
                InstabugLog.log("IBG-Core", "clearBugsAndCrashesTables")
                // Rows are deleted but the tables stay, so their schema is unchanged.
                execSQL("DELETE FROM crashes_table")
                execSQL("DELETE FROM bugs_table")
            }
            val context = f_2.l()
            InstabugLog.log("IBG-Core", "clearInstabugAttachmentDirectory started")
            // If no storage directory is found, the tables are already cleared while the
            // attachment files stay.
            val storageDirectory = AppUtils.getInstabugStorageDir(context) ?: return
            AppUtils.deleteDirectory(storageDirectory)
            InstabugLog.log("IBG-Core", "clearInstabugAttachmentDirectory finished")
        }

        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

/**
 * Finds or creates the [DefaultSheetView] of the current activity, applies the given
 * layout and style settings to it and shows the [content] in it.
 *
 * Each set bit of [defaultsMask] makes the matching argument take its default value.
 *
 * @param presenter Passed on to the action that shows the sheet.
 * @param content The content shown inside the sheet.
 * @param header Optional header shown with the content.
 * @param background Background drawable for the sheet.
 * @param backgroundTint Optional tint for the background.
 * @param overlayOpacity Opacity used by the sheet and by the default animation.
 * @param bottomPaddingOverride Optional bottom padding set on the sheet view.
 * @param margin Margin around the sheet.
 * @param maxWidth Optional maximum width of the sheet.
 * @param sheet An existing [DefaultSheetView] to reuse.
 * @param state Optional state of the sheet; when it is visible, the sheet is shown without animation.
 * @param fullWidth Whether the sheet should occupy the full width of the screen.
 * @param forceFullHeight Whether the sheet should be forced to occupy full height.
 * @param animator Animation used for opening and closing the sheet.
 * @param closeButtonEnabled Whether to show a close button on the sheet.
 * @param forceDisallowTouchEvents When true, the scroll view does not intercept touch events.
 * @param isDefaultBackground Whether to apply the default badge background tint.
 * @param defaultsMask Bits selecting which arguments take their default values.
 * @return The existing or newly created [DefaultSheetView], or `null` if no activity is found.
 */
@Suppress("LongParameterList")
fun obtainSheetView(
    presenter: SheetPresenter,
    content: SheetView,
    header: SheetHeader?,
    background: Drawable?,
    backgroundTint: Int?,
    overlayOpacity: Float,
    bottomPaddingOverride: Int?,
    margin: Float,
    maxWidth: Float?,
    sheet: DefaultSheetView?,
    state: SheetState?,
    fullWidth: Boolean,
    forceFullHeight: Boolean,
    animator: SheetAnimation?,
    closeButtonEnabled: Boolean,
    forceDisallowTouchEvents: Boolean,
    isDefaultBackground: Boolean,
    defaultsMask: Int
): DefaultSheetView? {
    // Each bit picks a default. 0x1 and 0x400 are not read here, and 0x20000 is handled at
    // hasClickListeners.
    val sheetHeader = if ((defaultsMask and 0x2) != 0) null else header
    val closeButtonIcon = if ((defaultsMask and 0x4) != 0) SheetIcon(2131231222) else null
    val sheetBackground = if ((defaultsMask and 0x8) != 0) {
        DrawableLoader.getDrawable(content.getView().context, 2131230864)
    } else {
        background
    }
    val tint = if ((defaultsMask and 0x10) != 0) null else backgroundTint
    // Opacity is resolved before the animation, because the default SheetAnimation is built from
    // it.
    val opacity = if ((defaultsMask and 0x20) != 0) 1.0f else overlayOpacity
    val bottomPadding = if ((defaultsMask and 0x40) != 0) null else bottomPaddingOverride
    val sheetMargin = if ((defaultsMask and 0x80) != 0) {
        content.getView().context.resources.getDimension(2131166121)
    } else {
        margin
    }
    val sheetMaxWidth: Float? = if ((defaultsMask and 0x100) != 0) {
        content.getView().context.resources.getDimension(2131166123)
    } else {
        maxWidth
    }
    // With bit 0x200 set, any passed sheet is ignored and the activity's shared sheet is looked up
    // or created.
    var currentSheetView = if ((defaultsMask and 0x200) != 0) null else sheet
    val isFullWidth = if ((defaultsMask and 0x800) != 0) false else fullWidth
    val isFullHeight = if ((defaultsMask and 0x1000) != 0) false else forceFullHeight
    val animation = if ((defaultsMask and 0x2000) != 0) SheetAnimation(6, opacity) else animator
    val showCloseButton = if ((defaultsMask and 0x4000) != 0) false else closeButtonEnabled
    val disallowTouchEvents = if ((defaultsMask and 0x8000) != 0) false else forceDisallowTouchEvents
    val setDefaultBackground = if ((defaultsMask and 0x10000) != 0) false else isDefaultBackground
    // Unlike the other bits, a set 0x20000 keeps the root's click listener, and a clear one
    // removes it below.
    val hasClickListeners = (defaultsMask and 0x20000) != 0

    val context = content.getView().context

    val isStateVisible = state != null && state.isVisible()
    // A sheet whose state is already visible is shown without animation.
    val shouldAnimate = isStateVisible.not()

    if (currentSheetView == null) {
        // 2131362941 is the id of the shared sheet root view
        currentSheetView = b_2.f(context)?.findViewById<DefaultSheetView>(2131362941)
        if (currentSheetView == null) {
            val activity = b_2.f(context)
            currentSheetView = activity?.let {
                // The new sheet starts hidden and fills the content view, since -1 is MATCH_PARENT
                // for both sizes.
                DefaultSheetView(it, null, 6).apply {
                    id = 2131362941
                    setShowing(false)
                    val contentView = it.findViewById<ViewGroup>(android.R.id.content)
                    contentView.addView(this, SheetLayoutParams(-1, -1))
                }
            }
            // Without an activity nothing is shown and callers get null.
            if (currentSheetView == null) return null
        }
    }

    currentSheetView.bottomPaddingOverride = bottomPadding
    DefaultSheetView.applyForceFullHeight(currentSheetView, isFullHeight)
    DefaultSheetView.applyForceDisallowTouchEvents(currentSheetView, disallowTouchEvents)

    val binding = currentSheetView.binding
    with(binding) {
        (scroll as SheetNestedScrollView).setInterceptAllowed(disallowTouchEvents.not())
        val sheetRoot = badge as LinearLayout
        val sheetContainer = subtitle as ScrollableSheetLayout
        val scrollView = scroll as SheetNestedScrollView
        if (isFullHeight) {
            scrollView.setInterceptAllowed(false)
            scrollView.isFillViewport = true
            scrollView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheetContainer.setCloseButtonMargin(0f)
            sheetRoot.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (isFullWidth) {
            currentSheetView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            sheetContainer.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            scrollView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            sheetRoot.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // In full width, 0f is passed instead of sheetMaxWidth, so any max width set earlier
            // is replaced.
            currentSheetView.setMaxWidth(0f)
        } else {
            currentSheetView.setMaxWidth(sheetMaxWidth)
        }
        if (setDefaultBackground) {
            val color = ContextColors.getColorStateList(context, 2131100012)
            (avatar as AppCompatImageView).backgroundTintList = color
        }
    }

    val sheetManagerAction = SheetConfigAction(
        currentSheetView,
        animation,
        opacity,
        setDefaultBackground,
        content,
        sheetBackground,
        tint,
        sheetMargin,
        sheetHeader,
        closeButtonIcon,
        showCloseButton,
        state,
        presenter,
        shouldAnimate
    )

    // When hideAnimated returns false, the sheet is reset and the content is shown right away.
    // Otherwise the action is left to hideAnimated.
    if (!currentSheetView.hideAnimated(shouldAnimate, 4, sheetManagerAction)) {
        currentSheetView.resetSheetState()
        sheetManagerAction.showContent()
    }

    // The root listener is cleared on every call without bit 0x20000, including on a reused sheet.
    if (!hasClickListeners) {
        (binding.root as ConstraintLayout).setOnClickListener(null)
    }
    return currentSheetView
}

fun runAnrMigrations(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    when (oldVersion) {
        12 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(7),
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        14 -> {
            val migrations = arrayOf<Migration>(
                FourthVersionStep(7),
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        15 -> {
            val migrations = arrayOf<Migration>(
                AppDataStore(7),
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        17 -> {
            val migrations = arrayOf<Migration>(
                MigrationStep(7),
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        18 -> {
            val migrations = arrayOf<Migration>(
                FirstVersionStep(8),
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        19 -> {
            val migrations = arrayOf<Migration>(
                SecondVersionStep(8),
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        20 -> {
            val migrations = arrayOf<Migration>(
                ThirdVersionStep(8),
                FourthVersionStep(8)
            )
            if (migrations.isEmpty()) a0_2.B(database)
            else migrations.forEach { it.migrate(database) }
        }

        // The !! throws on a null database here, while other branches skip the statement through
        // ?.
        21 -> database!!.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)")
        else -> fallbackDestructiveMigration(database, oldVersion, newVersion)
    }
}

/**
 * Runs [block] with [receiver] in the current thread and completes [coroutine] with its
 * result, unless the block suspended or the coroutine still waits for its children.
 */
@Throws(Throwable::class)
fun invokeSuspended(
    coroutine: ChannelScope<*>,
    receiver: ChannelScope<*>,
    block: SuspendBlock
): Any? {
    // A throw from the block becomes a FailedResult, so it still completes the coroutine through
    // tryComplete instead of escaping directly.
    val result: Any? = try {
        block.invoke(receiver, coroutine)
    } catch (t: Throwable) {
        FailedResult(t, false)
    }
    // Stays COROUTINE_SUSPENDED when the block suspended, and then the coroutine is not completed
    // here.
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== outcome) {
        val state = coroutine.tryComplete(result)
        // The pending marker means the coroutine still waits for children, so the caller gets
        // COROUTINE_SUSPENDED.
        if (state !== CompletionStates.pendingMarker) {
            if (state is FailedResult) {
                // A failed completion is rethrown to the caller, including failures caught from
                // the block above.
                throw state.error
            }
            outcome = CompletionStates.unboxState(state)
        }
    }
    return outcome
}
