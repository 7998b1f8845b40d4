/*
 * Exposes every HistoryScenario constant, in declaration order, as Kotlin EnumEntries.
 */
package app.analytics2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.history2.HistoryScenario;

public abstract class LogTypes {
    public static final EnumEntries logTypes = EnumEntriesKt.enumEntries(HistoryScenario.values());
}
