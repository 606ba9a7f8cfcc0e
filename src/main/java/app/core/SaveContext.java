package app.core;

import androidx.compose.runtime.saveable.SaverScope;

/**
 * Where a saver stores its values: Compose's SaverScope (Savers.save hands it on). The savers of
 * CalculatorDispatcher (kinds 22 on) take it with the value they save.
 */
public interface SaveContext extends SaverScope {
}
