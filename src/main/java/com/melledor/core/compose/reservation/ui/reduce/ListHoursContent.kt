/*
 * Draws each hour cell of a lazy grid of reservation hours and decides whether the hour is shown
 * as passed or as selectable. The grid calls ListHoursContent with an item scope, an index, the
 * composer and a change mask. It reads items[index] and parses its time through CalendarUtil. It
 * then emits a padded Box node and, inside it, picks HourPassed or HoursForToday by comparing that
 * time with localTime, the start time or the finish time, depending on which day is selected.
 * Selectable cells report the item and its index through onHourSelected.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.melledor.core.compose.main.ui.HourPassed
import com.melledor.core.compose.main.ui.HoursForToday
import com.melledor.core.compose.main.ui.isTodaySelectedDay
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import java.time.LocalTime
import java.util.Calendar

/**
 * Serves as the grid's itemContent callback and holds the whole reservation window: start and
 * finish as Calendars for matching days, and as LocalTimes for comparing hours.
 */
internal class ListHoursContent(
    val items: List<ReserveMonthAvailability>,
    private val daySelected: DateCalendar?,
    private val localTime: LocalTime,
    private val calendarDateStart: Calendar,
    private val dateStartLocalTime: LocalTime,
    private val calendarDateFinish: Calendar,
    private val dateFinishLocalTime: LocalTime,
    private val onHourSelected: (item: ReserveMonthAvailability, index: Int) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    /**
     * Bits 1–2 of changed describe scope and bits 4–5 describe index; the composer is queried only
     * when the caller left a slot empty.
     */
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C498@21519L26:LazyGridDsl.kt#7791vq")
        var dirty: Int = changed
        if ((changed and 0b0110) == 0) {
            dirty = dirty or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        if ((changed and 0b00110000) == 0) {
            dirty = dirty or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0b10010011) == 0b10010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1229287273,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)"
                )
            }
            // Throws if index is outside items, so the grid's item count must come from this same
            // list.
            val hour = items[index]
            val localTimeParse = CalendarUtil.getLocalTimeParse(hour)
            // The vertical padding is a quarter of the theme's size8 dimension.
            val modifier = Modifier.padding(
                vertical = AppF2GTheme.getDimens(composer, 6).size8 / 4
            )
            sourceInformationMarkerStart(
                composer,
                733328855,
                "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo"
            )
            // Top-start alignment, and min constraints are not passed on to children.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            sourceInformationMarkerStart(
                composer,
                -1323940314,
                "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh"
            )
            val compositeKeyHash = composer.compositeKeyHash
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier)
            val constructor = ComposeUiNode.Constructor
            sourceInformationMarkerStart(
                composer,
                -692256719,
                "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp"
            )
            if (composer.applier !is Applier<*>) invalidApplier()
            // On first composition a new layout node is created, otherwise the existing node is
            // reused and only its properties are updated below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied only when the node is new or the remembered hash differs, so
            // unchanged cells do not re-apply it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            sourceInformationMarkerStart(
                composer,
                -2146769399,
                "C73@3429L9:Box.kt#2w3rfo"
            )
            // When the selected day is today, an hour strictly before localTime is passed and an
            // hour equal to or after it is selectable.
            if (isTodaySelectedDay(daySelected, composer, 8)) {
                // Each branch gets its own replaceable group so the composer can tell branches
                // apart when the chosen branch switches; every start must be matched by an end on
                // the same path.
                composer.startReplaceableGroup(60535472)
                if (localTime.isAfter(localTimeParse)) {
                    composer.startReplaceableGroup(60535533)
                    HourPassed(hour.dayHours, composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(60535627)
                    HoursForToday(
                        hour,
                        {
                            onHourSelected(hour, index)
                        },
                        composer,
                        0b1000
                    )
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(60535822)
                // The selected day is matched against the start date's day (year and day of year).
                if (daySelected != null && isSameDay(daySelected.timestamp, calendarDateStart.timeInMillis)) {
                    composer.startReplaceableGroup(60535918)
                    if (dateStartLocalTime.isBefore(localTimeParse)) {
                        composer.startReplaceableGroup(60535992)
                        // Only Calendar field 6 of finish and start is compared here, not the full
                        // date.
                        if (calendarDateFinish.get(6) == calendarDateStart.get(6)) {
                            composer.startReplaceableGroup(60536123)
                            // Example with start 10:00 and finish 14:00: 12:00 is selectable,
                            // 15:00 is passed, and 14:00 is selectable because isBefore is strict.
                            if (dateFinishLocalTime.isBefore(localTimeParse)) {
                                composer.startReplaceableGroup(60536206)
                                HourPassed(hour.dayHours, composer, 0)
                                composer.endReplaceableGroup()
                            } else {
                                composer.startReplaceableGroup(60536324)
                                HoursForToday(
                                    hour,
                                    {
                                        onHourSelected(hour, index)
                                    },
                                    composer,
                                    0b1000
                                )
                                composer.endReplaceableGroup()
                            }
                            composer.endReplaceableGroup()
                        } else {
                            // When the finish falls on another day, every hour after the start
                            // time on the start day is selectable.
                            composer.startReplaceableGroup(60536579)
                            HoursForToday(
                                hour,
                                {
                                    onHourSelected(hour, index)
                                },
                                composer,
                                0b1000
                            )
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()
                    } else {
                        composer.startReplaceableGroup(60536814)
                        HourPassed(hour.dayHours, composer, 0)
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(60536942)
                    // On the finish day only hours strictly before dateFinishLocalTime are
                    // selectable, so with finish 14:00 the 14:00 cell is passed, unlike on a
                    // start-and-finish day.
                    if (daySelected != null && isSameDay(daySelected.timestamp, calendarDateFinish.timeInMillis)) {
                        composer.startReplaceableGroup(60537043)
                        if (dateFinishLocalTime.isAfter(localTimeParse)) {
                            composer.startReplaceableGroup(60537121)
                            HoursForToday(
                                hour,
                                {
                                    onHourSelected(hour, index)
                                },
                                composer,
                                0b1000
                            )
                            composer.endReplaceableGroup()
                        } else {
                            composer.startReplaceableGroup(60537326)
                            HourPassed(hour.dayHours, composer, 0)
                            composer.endReplaceableGroup()
                        }
                        composer.endReplaceableGroup()
                    } else {
                        // For any other day, or when daySelected is null, the hour is selectable
                        // without any time check.
                        composer.startReplaceableGroup(60537466)
                        HoursForToday(
                            hour,
                            {
                                onHourSelected(hour, index)
                            },
                            composer,
                            0b1000
                        )
                        composer.endReplaceableGroup()
                    }
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            // Closes the Box content marker, then the node opened by startReusableNode, then the
            // three remaining markers in reverse order of opening.
            sourceInformationMarkerEnd(composer)
            composer.endNode()
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerEnd(composer)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
