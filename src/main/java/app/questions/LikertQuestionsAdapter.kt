package app.questions

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiLayoutBinding
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The Likert page's name for its list of statements. */
typealias LikertQuestionAdapter = LikertQuestionsAdapter

/**
 * The statements of a Likert question, a row each: the statement, a mark once it is answered, and
 * its scale (a [LikertScaleAdapter]) side by side or one point under the other.
 */
class LikertQuestionsAdapter : RecyclerView.Adapter<LikertLayoutViewHolder>() {

    /** (statement, point) as the learner picks them. */
    val answers: PublishSubject<Pair<Int, Int>> = PublishSubject.create()

    /** 0: a statement's points side by side; 1: one under the other. */
    var layoutVariant = 0

    /** The width of a point when side by side. */
    var defaultSelection = 0

    /** The statements shown. */
    val selectedIndex = mutableListOf<LikertViewModel.Statement>()

    /** The point picked per statement while shown (-1: none). */
    var scoreLabels: Array<Int>? = null

    private val picks = SparseArray<Disposable>()

    override fun getItemCount(): Int = selectedIndex.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikertLayoutViewHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.likert_statement, parent, false) as LinearLayout
        return LikertLayoutViewHolder(this, MultiLayoutBinding(row, row.findViewById(R.id.likertStatement), row.findViewById(R.id.likertAnswered), row))
    }

    override fun onBindViewHolder(holder: LikertLayoutViewHolder, position: Int) {
        val statement = selectedIndex[position]
        val picked = scoreLabels?.getOrNull(position)?.takeIf { it >= 0 } ?: statement.selected
        (holder.rootBinding.label as TextView).apply {
            text = statement.text
            visibility = if (statement.text.isBlank()) View.GONE else View.VISIBLE
        }
        holder.rootBinding.indicator.visibility = if (picked >= 0) View.VISIBLE else View.INVISIBLE
        val scale = LikertScaleAdapter(statement.content.answers.orEmpty(), picked, layoutVariant, defaultSelection, null)
        holder.itemView.findViewById<RecyclerView>(R.id.likertAnswers).apply {
            layoutManager = LinearLayoutManager(context, if (layoutVariant == 0) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
            adapter = scale
        }
        picks[position]?.dispose()
        picks.put(position, scale.changes.subscribe { point ->
            scoreLabels?.set(position, point as Int)
            answers.onNext(position to point as Int)
        })
    }
}
