/*
 * Supplies only the media-volume-muted scenario; every other function is an interface default of
 * FunctionFactory.
 */
package mediavolume;

import app.history.FunctionFactory;
import app.history2.HistoryScenario;

/**
 * Media volume muted history: the default mappers (package only, no extras).
 */
public final class MediaVolumeMutedMapper implements FunctionFactory {
    @Override
    public HistoryScenario getScenario() {
        return HistoryScenario.MEDIA_VOLUME_MUTED_HISTORY;
    }
}
