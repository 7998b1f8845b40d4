/*
 * Gives a history screen its scenario and three functions, all built as SettingValueMapper
 * instances over this model. Each mapper is handed this model, so it can reach the resolver and
 * trackedKeys fields set here. The resolver is made once from the string holder.
 */
package app.detail;

import app.util.ContextHolder;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.valnetro.settings.SettingStringResolver;
import app.valnetro.settings.SettingValueMapper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Function;

/**
 * Setting change and accessibility histories: the first extra is the setting's name, the second
 * its new value as text, and only events of the tracked keys are listed.
 */
public final class SettingsHistoryModel implements FunctionFactory {
    public final HistoryScenario scenario;
    public final SettingStringResolver resolver;
    public final HashSet<String> trackedKeys;

    public SettingsHistoryModel(HistoryScenario scenario, ContextHolder strings, String... trackedKeys) {
        this.scenario = scenario;
        this.resolver = new SettingStringResolver(strings);
        // The varargs are copied into a set, so duplicate keys collapse and lookups do not scan
        // the array.
        this.trackedKeys = new HashSet<>(Arrays.asList(trackedKeys));
    }

    @Override
    public HistoryScenario getScenario() {
        return scenario;
    }

    @Override
    public Function getFirstExtraMapper() {
        // Each call builds a new mapper; the int argument is the only thing that tells the three
        // hooks apart.
        return new SettingValueMapper(this, 2);
    }

    @Override
    public Function getSecondExtraMapper() {
        return new SettingValueMapper(this, 0);
    }

    @Override
    public Function getEventFilter() {
        return new SettingValueMapper(this, 1);
    }
}
