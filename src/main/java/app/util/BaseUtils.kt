/*
 * Static helpers live in the companion object. They cover wiring a ViewPager2 to a TabLayout,
 * regex group lookup, converting a collection to an IntArray, Base64 of UTF-8 text, a fragment
 * view-binding shortcut, a blank-text check and HTML rendering into a TextView. The Java-facing
 * findRegexGroup passes its arguments on to the String extension, replacing null options with an
 * empty set and a null match with LAST. Base64 failures come back as an empty string instead of an
 * exception.
 */
package app.util

import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as viewBindingProperty
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixnolor.android.core.platform.util.RegExMatch
import java.util.Arrays
import java.util.regex.Pattern
import org.json.JSONObject
import richtext.HtmlRenderer
import tabs.TabPageChangeCallback
import tabs.TabSelectedListener
import tabs.TabsPagerAdapter

/**
 * Subclasses may override toJson; by default it returns null.
 */
abstract class BaseUtils {

    /* 在子类复写方法 */
    open fun toJson(): JSONObject? {
        return null
    }

    companion object {

        /**
         * 将 ViewPager2 与 TabLayout 绑定
         */
        @JvmStatic
        fun attachTabLayoutToPager(
            pager: ViewPager2,
            adapter: TabsPagerAdapter,
            tabLayout: TabLayout,
            gravity: Int,
        ) {
            // The adapter is set before TabLayoutMediator.attach runs, because attach throws if
            // the pager has no adapter.
            pager.apply {
                this.adapter = adapter
            }

            // ViewPager2 滚动监听
            pager.registerOnPageChangeCallback(
                TabPageChangeCallback(
                    adapter,
                    pager
                )
            )

            // TabLayout 事件监听
            tabLayout.addOnTabSelectedListener(
                TabSelectedListener(
                    0,
                    adapter
                )
            )

            // 绑定 ViewPager2 和 TabLayout
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                adapter.bindTab(tab, position, gravity)
            }.attach()
        }

        /** [findRegexGroup] for Java callers, with null for the options and match that keep their defaults. */
        @JvmStatic
        fun findRegexGroup(source: String, pattern: String, group: Int, options: Set<RegexOption>?, match: RegExMatch?, defaults: Int): String? =
            source.findRegexGroup(pattern, group, options ?: setOf(), match ?: RegExMatch.LAST)

        /**
         * Returns the chosen group of the first or last match, or null when nothing matches.
         */
        @JvmStatic
        fun String.findRegexGroup(
            pattern: String,
            group: Int,
            options: Set<RegexOption> = setOf(),
            match: RegExMatch = RegExMatch.LAST,
        ): String? {
            // Each option's Pattern flag is ORed in; for example, IGNORE_CASE contributes
            // Pattern.CASE_INSENSITIVE.
            val flags = options.fold(0) { acc, it -> acc or it.value }
            // When case folding is on, UNICODE_CASE is added so that non-ASCII letters also match
            // regardless of case.
            val pt = Pattern.compile(pattern, if ((flags and Pattern.CASE_INSENSITIVE) != 0) flags or Pattern.UNICODE_CASE else flags)
            val matchResult = when (match) {
                RegExMatch.FIRST -> pt.toRegex().findAll(this, 0).firstOrNull()
                // LAST walks the whole match sequence to reach the final match.
                RegExMatch.LAST -> pt.toRegex().findAll(this, 0).lastOrNull()
            }

            // A group index past the pattern's group count throws, and that becomes null here; an
            // optional group that did not take part also gives null.
            return runCatching {
                matchResult?.groups?.get(group)?.value
            }.getOrNull()
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            val boxedArray = collection.toTypedArray()
            val len = boxedArray.size
            val array = IntArray(len)
            for (i in 0 until len) {
                // Each element must be a non-null Number, or this throws. Fractions are truncated,
                // so 2.9 becomes 2.
                array[i] = (boxedArray[i]!! as Number).toInt()
            }
            return array
        }

        @JvmStatic
        fun base64Encode(input: String): String {
            return runCatching {
                // DEFAULT flags wrap the encoded output into lines ending with a newline.
                Base64.encodeToString(input.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            }.getOrDefault("")
        }

        @JvmStatic
        fun <T : ViewBinding> BaseFragment.viewBinding(
            viewBindingFactory: (View) -> T,
        ): ViewBindingProperty<BaseFragment, T> = viewBindingProperty(viewBindingFactory)

        /**
         * Returns false for a null view or for text that is empty or whitespace only.
         */
        @JvmStatic
        fun hasText(target: TextView?): Boolean =
           !target?.text.isNullOrBlank()

        @JvmStatic
        fun base64Decode(input: String?): String {
            return runCatching {
                // Null or malformed input throws inside runCatching, so the result is an empty
                // string.
                Base64.decode(input, Base64.DEFAULT).toString(Charsets.UTF_8)
            }.getOrDefault("")
        }

        /**
         * Passes its arguments straight to HtmlRenderer.renderHtml, with null added as the last
         * argument.
         */
        @JvmStatic
        fun displayText(
            imageLoader: HtmlRenderer,
            text: String,
            textView: TextView,
            movePaddingsWithContent: Boolean,
            lifecycle: androidx.lifecycle.LifecycleCoroutineScope,
            imgUrlReplacement: (() -> Unit)? = null,
        ) = imageLoader.renderHtml(
            text, textView, movePaddingsWithContent, lifecycle, imgUrlReplacement, null)
    }
}
