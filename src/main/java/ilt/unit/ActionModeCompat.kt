/*
 * Shows the unit's session cards and turns card and button clicks into registration requests.
 * onViewCreated binds the list, hands each card holder the fragment's click subjects and
 * subscribes to them and to the view model's unit and error streams; the view model's start is
 * called only after that. A loaded unit reaches show, which refills the adapter and relabels the
 * register button; a failed registration reaches showError, which shows its message and rebinds
 * every card. onDestroyView drops the subscriptions and the binding, so the views are used only
 * between these two calls.
 */
package ilt.unit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachments.ImageLoader
import app.attachments.LazyViewModelHolder
import app.sheet.showSheet
import app.databinding.CardListBinding
import app.databinding.FragmentUnitIltBinding
import app.databinding.WelneriaButtonBinding
import app.util.common.IgnoreListChecker
import com.google.android.material.imageview.ShapeableImageView
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.units.types.base.AbstractUnitFragment
import com.ixnolor.android.core.application.ui.units.types.ilt.Error
import com.ixnolor.android.core.application.util.view.welneria.WelneriaButton
import com.ixnolor.android.core.domain.entities.unit.ILTRegistrationAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The instructor-led unit's page: the unit's sessions as cards, each registering to its session or
 * leaving it, joining its meeting once registered; the register button acts on the session the
 * learner is registered to, else the first one.
 */
class ActionModeCompat : AbstractUnitFragment(R.layout.fragment_unit_ilt), KoinComponent {

    /**
     * The view model is built on the first getViewModel call and only once, under a lock;
     * getViewModel casts what it yields to LoginViewModel.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 3))

    override fun getViewModel(): LoginViewModel = viewModelLazy.value as LoginViewModel

    /** Plain signals of the page (FragmentClickListener 1): each loads the unit again. */
    @JvmField val buttonClicks: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Each card holder gets these four subjects in onCreateViewHolder. A register click carries
     * the adapter position so register can find the card's holder.
     */
    private val registerClicks = PublishSubject.create<kotlin.Pair<Int, ViewConfig>>()
    private val joinClicks = PublishSubject.create<ViewConfig>()
    private val gradeSheetClicks = PublishSubject.create<ViewConfig>()
    private val calendarClicks = PublishSubject.create<ViewConfig>()
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take the subscriptions of
     * the next view.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Null outside the view's lifetime; show, showError and register check it before touching
     * views.
     */
    private var binding: FragmentUnitIltBinding? = null
    /**
     * The adapter outlives the view and keeps its last list, so a new view shows the cards again.
     */
    private val adapter = SessionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = IltBindingFunction.BINDER.invoke(view) as FragmentUnitIltBinding
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        view.findViewById<View>(R.id.register_button)!!.setOnClickListener(FragmentClickListener(this, 0))
        view.findViewById<View>(R.id.back_button)!!.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        val viewModel = getViewModel()
        // Both streams are observed on the main thread because show and showError touch views.
        // registerSubject.subject is a BehaviorSubject, so a new view gets the last loaded unit at
        // once.
        viewModel.registerSubject.subject.observeOn(AndroidSchedulers.mainThread()).subscribe { show(it) }.addTo(viewDisposables)
        viewModel.errors.observeOn(AndroidSchedulers.mainThread()).subscribe { showError(it) }.addTo(viewDisposables)
        buttonClicks.subscribe { viewModel.reload() }.addTo(viewDisposables)
        registerClicks.subscribe { (position, item) -> register(position, item) }.addTo(viewDisposables)
        joinClicks.subscribe { item -> item.meetingUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }.addTo(viewDisposables)
        gradeSheetClicks.subscribe { item -> showGrade(item) }.addTo(viewDisposables)
        calendarClicks.subscribe { item -> addToCalendar(item) }.addTo(viewDisposables)
        // Called last, once every subscription is in place, so what start pushes reaches show.
        viewModel.start()
    }

    /** Loads the unit again (the unit container's refresh). */
    override fun refresh() {
        getViewModel().reload()
    }

    override fun onDestroyView() {
        // Stops every subscription before the binding goes; clear leaves the container usable by
        // the next onViewCreated.
        viewDisposables.clear()
        // Detached because the adapter outlives this RecyclerView.
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /** The session the register button acts on: the one the learner is registered to, else the first. */
    fun currentItem(): ViewConfig? {
        // Null until a unit has been loaded. With no selection and cards [A, B], the result is A;
        // with no cards, it is null.
        val screen = getViewModel().registerSubject.current?.screen ?: return null
        return screen.selection ?: screen.items.firstOrNull() as ViewConfig?
    }

    /** What the register button does: leave the registered session (ButtonItem) or register (SessionItem). */
    fun currentButtonState(): IgnoreListChecker? =
        currentItem()?.let { if (it.registered) ButtonItem(it.position, it.title) else SessionItem(it.position, it.title) }

    /** Registers to the session or leaves it, as [state] says. */
    fun handleAction(state: IgnoreListChecker, sessionId: String, unitId: String, onDone: Function0<*>?) {
        // Only ButtonItem leaves the session; any other state registers. An id that is not a
        // number reaches the view model as null. onDone is invoked as soon as the request has been
        // handed to the view model.
        val action = if (state is ButtonItem) ILTRegistrationAction.unregister else ILTRegistrationAction.register
        getViewModel().register(sessionId.toIntOrNull(), unitId.toIntOrNull(), action)
        onDone?.invoke()
    }

    /** A card's button: it turns to the waiting icon while its registration is under way. */
    private fun register(position: Int, item: ViewConfig) {
        // Only a card on screen has a holder; for a card scrolled away, the request still goes,
        // with no waiting icon.
        val holder = binding?.recyclerView?.findViewHolderForAdapterPosition(position) as? IltUnitViewHolder
        if (holder != null) ButtonMorphAction(holder, item, 1).invoke()
        // Same rule as the register button: a registered card leaves its session, any other card
        // registers.
        val action = if (item.registered) ILTRegistrationAction.unregister else ILTRegistrationAction.register
        // The card's unitId is filled in by the view model from the loaded unit, so it matches the
        // unit shown.
        getViewModel().register(item.sessionId?.toIntOrNull(), item.unitId?.toIntOrNull(), action)
    }

    /** The session as a new event of the calendar app: its name, start, end and place. */
    private fun addToCalendar(item: ViewConfig) {
        // The card's position is matched against the ids of the presentation's layouts; with no
        // match the event carries only the title.
        val session = getViewModel().getUnit()?.presentation?.layouts?.firstOrNull { it.id == item.position }
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, item.title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, session?.location)
        // The server's times are multiplied by 1000 because the calendar extras take milliseconds
        // since the epoch: 90 becomes 90000.
        session?.startTime?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it * 1000) }
        session?.schedule?.endTime?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it * 1000) }
        startActivity(intent)
    }

    /** The learner's grade and the instructor's comment, in a sheet. */
    private fun showGrade(item: ViewConfig) {
        // The grade and comment are read from certificateId and certificateHash; any other button
        // state opens no sheet, and such cards hide their grade button anyway.
        val (grade, comment) = when (val state = item.buttonState) {
            is CompletedState -> state.certificateId to state.certificateHash
            is FailedState -> state.certificateId to state.certificateHash
            else -> return
        }
        val text = AppCompatTextView(requireContext()).apply { text = getString(R.string.ilt_grade_text, grade, comment) }
        get<LazyViewModelHolder>().showSheet({ text })
    }

    private fun show(session: SelectedSession) {
        // Does nothing once the view is gone; the BehaviorSubject gives the unit again when a new
        // view subscribes.
        val binding = binding ?: return
        @Suppress("UNCHECKED_CAST")
        adapter.submit(session.screen.items as List<ViewConfig>)
        // Clears the message left by an earlier error.
        binding.registerForCourseTextContainer.text = ""
        // currentItem reads registerSubject.current, which the view model sets before it emits, so
        // the label matches the unit just shown.
        val registered = currentItem()?.registered == true
        view?.findViewById<AppCompatTextView>(R.id.register_button)?.setText(if (registered) R.string.ilt_unregister else R.string.ilt_register)
    }

    private fun showError(error: Error) {
        // Used as a value, this when must cover every Error constant, so adding a constant breaks
        // the build until it gets a message here.
        val text = when (error) {
            Error.USER_NOT_IN_SESSION -> R.string.ilt_error_user_not_in_session
            Error.UNKNOWN -> R.string.ilt_error_unknown
            Error.INVALID_ACTION -> R.string.ilt_error_invalid_action
            Error.SESSION_FULL -> R.string.ilt_error_session_full
            Error.SESSION_EXPIRED -> R.string.ilt_error_session_expired
            Error.INVALID_PERMISSION -> R.string.ilt_error_invalid_permission
        }
        binding?.registerForCourseTextContainer?.setText(text)
        // The cards' buttons take their labels back.
        adapter.notifyDataSetChanged()
    }

    companion object {
        /** The square icon size of the cards' buttons while they wait. */
        @JvmField
        val SIZE_CONFIGURER: SizeConfigurer = SizeConfigurer.INSTANCE
    }

    /** The session cards, one IltUnitViewHolder each. */
    private inner class SessionAdapter : RecyclerView.Adapter<IltUnitViewHolder>() {
        private var items: List<ViewConfig> = emptyList()

        /**
         * The whole list is replaced and every card rebound, which also resets any button left
         * waiting.
         */
        fun submit(items: List<ViewConfig>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IltUnitViewHolder {
            // The item layout's root must be a LinearLayout, or this cast throws.
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_ilt_session, parent, false) as LinearLayout
            return IltUnitViewHolder(CardListBinding(root, root, 1), registerClicks, joinClicks, gradeSheetClicks, calendarClicks)
        }

        override fun onBindViewHolder(holder: IltUnitViewHolder, position: Int) {
            val item = items[position]
            val root = holder.rootView
            val title = root.findViewById<AppCompatTextView>(R.id.iltSessionTitle)!!
            val button = root.findViewById<WelneriaButton>(R.id.iltSessionButton)!!
            val image = root.findViewById<ShapeableImageView>(R.id.iltSessionImage)!!
            @Suppress("UNCHECKED_CAST")
            val buttons = holder.buttons as java.util.LinkedHashMap<Int, WelneriaButtonBinding>
            // Holders are recycled, so the map is cleared and then holds only this card's button,
            // keyed by its position.
            buttons.clear()
            buttons[item.position] = WelneriaButtonBinding(root.findViewById<ConstraintLayout>(R.id.iltSessionRow)!!, null, button, null, null, null, null, null,
                image, title, null, title, null, null, null, null, null, null, null)
            title.text = item.title
            root.findViewById<AppCompatTextView>(R.id.iltSessionDetails)!!.text = item.details
            // The button takes its label back (and its size, after a registration's waiting icon).
            holder.pendingText = getString(if (item.registered) R.string.ilt_unregister else R.string.ilt_register)
            WelneriaButton.morphTo(button, holder.morphIn, null, 6)
            // The listeners are set on every bind so they capture this bind's item and not the
            // card the holder showed before.
            button.setOnClickListener { IltUnitActionHandler(holder, item, 1).invoke(it) }
            val join = root.findViewById<View>(R.id.iltSessionJoin)!!
            // The join button shows only when the joinClicks handler would open something: a
            // registered session with a meeting URL.
            join.visibility = if (item.registered && item.meetingUrl != null) View.VISIBLE else View.GONE
            join.setOnClickListener { IltUnitActionHandler(holder, item, 2).invoke(it) }
            // A registered session goes to the calendar; a given grade shows in its sheet (IltUnitActionHandler 0).
            val calendar = root.findViewById<View>(R.id.iltSessionCalendar)!!
            calendar.visibility = if (item.registered) View.VISIBLE else View.GONE
            calendar.setOnClickListener { holder.addToCalendarSubject.onNext(item) }
            val grade = root.findViewById<View>(R.id.iltSessionGrade)!!
            // The grade button shows exactly for the two states that showGrade turns into a sheet.
            grade.visibility = if (item.buttonState is CompletedState || item.buttonState is FailedState) View.VISIBLE else View.GONE
            grade.setOnClickListener { IltUnitActionHandler(holder, item, 0).invoke(it) }
            (holder.firstLazy as Lazy<*>).value.let { (it as ImageLoader).loadImage(item.imageUrl, image) }
        }
    }
}
