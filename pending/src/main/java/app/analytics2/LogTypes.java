package app.analytics2;

import n8.c0_2;

import app.history2.HistoryScenario;

public abstract class LogTypes {
    /**
     * Built once from every HistoryScenario constant, in declaration order.
     */
    public static final b8.a_2 logTypes = c0_2.r(HistoryScenario.values());
}
