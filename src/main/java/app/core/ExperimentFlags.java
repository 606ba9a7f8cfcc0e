/*
 * Defines one boolean flag, read through FlagUris' content URI, that defaults to true.
 */
package app.core;

import android.net.Uri;

public final class ExperimentFlags {
  public static final BooleanFlag PHENOTYPE_REPORTING_FLAG;

  static {
    Uri contentUri = FlagUris.getContentUri();
    PHENOTYPE_REPORTING_FLAG = new FlaggedValue(contentUri, true, true).defineBooleanFlag("measurement.experiment.enable_phenotype_experiment_reporting", true);
  }
}
