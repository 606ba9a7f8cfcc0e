/*
 * Converts the Celsius reading of the wrapped data point to Fahrenheit each time get is called,
 * and the variant picks the field.
 */
package app.core;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;

/**
 * Simple {@link ValueSupplier} implementation that wraps a {@link HourlyWeatherDataPoint}.
 */
public final class HourlyTemperatureGetter implements ValueSupplier {

  public final int variant;
  public final HourlyWeatherDataPoint dataPoint;

  public HourlyTemperatureGetter(final HourlyWeatherDataPoint dataPoint, final int variant) {
    this.variant = variant;
    this.dataPoint = dataPoint;
  }

  @Override
  public Object get() {
    // Variants 0 and 2 read the actual temperature, while 1 and every other value read the
    // apparent temperature.
    return switch (variant) {
      case 0 -> AppUtils2.celsiusToFahrenheit(dataPoint.temperature);
      case 1 -> AppUtils2.celsiusToFahrenheit(dataPoint.apparentTemperature);
      case 2 -> AppUtils2.celsiusToFahrenheit(dataPoint.temperature);
      default -> AppUtils2.celsiusToFahrenheit(dataPoint.apparentTemperature);
    };
  }
}
