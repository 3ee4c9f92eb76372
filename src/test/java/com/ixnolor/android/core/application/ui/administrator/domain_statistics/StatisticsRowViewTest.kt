/*
 * Checks that StatisticsRowView fills its first, second and third slots from a list of three
 * statistics, in list order. Each slot gets a title from string resources, a value, a signed
 * percentage change followed by a period label, and, for a timestamp, a time relative to now. The
 * test runs on a plain Application, so none of the app's own setup happens. Instead, a Koin
 * holding only a RelativeTimeFormatter is started before each test and stopped after it.
 */
package com.ixnolor.android.core.application.ui.administrator.domain_statistics

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.attachments.RelativeTimeFormatter
import app.binding.FragmentBindingDelegate
import com.ixnolor.android.core.application.R
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticActual
import com.ixnolor.android.core.domain.entities.domain.DomainStatisticName
import com.ixnolor.android.core.domain.entities.domain.StatisticAggregationPeriod
import com.ixnolor.android.core.platform.data.entities.generated.domain.DomainStatisticJson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsRowViewTest {

    private val context: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Koin is global, and starting it while it is already running throws. It is therefore
        // started per test here and stopped in tearDown.
        startKoin { modules(module { single { RelativeTimeFormatter(context) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds the JSON entity the row binds. Change and period are nullable, and the third
     * statistic passes null for both.
     */
    private fun stat(name: DomainStatisticName, actual: DomainStatisticActual, value: Double, change: Double?, period: StatisticAggregationPeriod?) =
        DomainStatisticJson().apply {
            this.name = name
            this.actual = actual
            this.value = value
            this.change = change
            this.period = period
        }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun aRowShowsTitlesValuesChangesAndRelativeTimes() {
        val row = StatisticsRowView(context, null)
        // Seconds since the epoch, one hour back. If now is 1,000,000 s, the value is 996,400. It
        // is passed as a Double.
        val hourAgo = System.currentTimeMillis() / 1000 - 3600
        row.bindRows(
            FragmentBindingDelegate(
                listOf(
                    stat(DomainStatisticName.LOGIN_COUNT, DomainStatisticActual.INT, 12.0, 5.0, StatisticAggregationPeriod.DAY),
                    stat(DomainStatisticName.COURSE_COUNT, DomainStatisticActual.INT, 4.0, -2.0, StatisticAggregationPeriod.WEEK),
                    stat(DomainStatisticName.LAST_LOGIN, DomainStatisticActual.TIMESTAMP, hourAgo.toDouble(), null, null)
                )
            ),
            false
        )

        assertEquals(context.getString(R.string.admin_stat_logins), row.text(R.id.titleFirst).text.toString())
        assertEquals("12", row.text(R.id.mainFirst).text.toString())
        // A change of 5.0 shows as "+5%", then a space, then the day label. A positive change gets
        // an explicit plus, while -2.0 below keeps its minus.
        assertEquals("+5% " + context.getString(R.string.admin_stat_period_day), row.text(R.id.descriptionFirst).text.toString())
        assertEquals(View.VISIBLE, row.text(R.id.descriptionFirst).visibility)

        assertEquals("-2% " + context.getString(R.string.admin_stat_period_week), row.text(R.id.descriptionSecond).text.toString())

        // A statistic without a change keeps its change label hidden; a timestamp reads relatively.
        assertEquals(View.INVISIBLE, row.text(R.id.descriptionThird).visibility)
        assertEquals(context.getString(R.string.admin_stat_last_login), row.text(R.id.titleThird).text.toString())
        // Only "hour" is checked, so the assertion holds for whatever exact wording the formatter
        // uses.
        assertTrue(row.text(R.id.mainThird).text.toString().contains("hour"))
    }
}
