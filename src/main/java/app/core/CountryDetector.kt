package app.core

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import dralalio.launcher.util.CountryDetectionMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Detects the user's country from billing, SIM or network and persists it.
 */
public class CountryDetector(
    preferences: SharedPreferences,
    @JvmField val context: Context,
    private val scope: CoroutineScope,
    private val billingRepository: BillingRepository,
) : CountryDetection, CountryUpdateListener {

  @JvmField val flow = lazy { context.getSystemService(TelephonyManager::class.java) }
  private val telephonyManager by flow
  private var persistedUserCountrySerialized by LegacyMigrationPref<String?>(preferences, PREF_USER_COUNTRY, null, 3)

  init {
    (billingRepository as BillingRepositoryImpl).cache.addListener(this)
  }

  /**
   * Detects the country and persists it.
   *
   * @return the detected country, or the persisted one if no country could be detected
   */
  public suspend fun persistUserCountry(): (RegionSettings)? {
    // If no source yields a country, the stored value is left untouched and returned instead.
    val country = resolveCountry() ?: return readPersistedCountry()
    // Stored as "country|method|timestamp". readPersistedCountry splits on "|" and expects exactly
    // these three fields in this order, so a change to the format must be made in both places.
    persistedUserCountrySerialized = "${country.country}|${country.method.serialized}|${country.timestamp}"
    return country
  }

  /** Retrieves the ISO country of the current network. */
  public suspend fun getNetworkCountry(): String? {
    return withContext(Dispatchers.IO) {
      // An empty ISO string counts as unknown, so the caller moves on to the next source.
      telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }?.let { CountryCode(it) }
    }
        ?.value
  }

  /**
   * Reads the persisted country, or `null` if none was stored.
   */
  public fun readPersistedCountry(): RegionSettings? {
    val serialized = persistedUserCountrySerialized ?: return null
    val parts = serialized.split("|")
    // Any other field count, such as a country containing "|", is reported and read as no stored
    // country.
    if (parts.size == 3) {
      val country = CountryCode(parts[0]).value
      val method = CountryDetectionMethod.values().firstOrNull { method ->
        method.serialized == parts[1]
      }
      if (method != null) {
        val timestamp = parts[2].toLongOrNull()
        if (timestamp != null) {
          return RegionSettings(country, method, timestamp)
        }
        Preconditions.failWith("Invalid timestamp in format")
        return null
      }
      Logger3.e(parts[1])
      return null
    }
    Preconditions.failWith("Invalid serialization format")
    return null
  }

  /**
   * Detects the country unless it was already detected through Google Play services.
   */
  public override fun detectCountry() {
    // A billing result is never re-detected. SIM or network results are re-detected on each call,
    // so a later billing result can replace them.
    if ((readPersistedCountry())?.method != CountryDetectionMethod.GOOGLE_PLAY_SERVICES) {
      // Launch a coroutine to detect and persist the country
      scope.launch { persistUserCountry() }
    }
  }

  /** Resolves the ISO country from the SIM card. */
  public suspend fun getSimCountry(): String? {
    return withContext(Dispatchers.IO) {
      telephonyManager?.simCountryIso?.takeIf { it.isNotEmpty() }?.let { CountryCode(it) }
    }
        ?.value
  }

  public override suspend fun onUpdate(area: Collection<*>) {
  }

  // Resolve the country from billing, then the SIM card, then the network
  public suspend fun resolveCountry(): RegionSettings? {
    val billingRepositoryImpl = billingRepository as BillingRepositoryImpl
    // Billing is only queried when the client is ready. Otherwise detection falls through to SIM
    // and then network.
    if (billingRepositoryImpl.connection.client.isReady()) {
      // mapCatching turns a failing CountryCode construction into null, so an unusable billing
      // value falls back to the SIM.
      val billingCountry =
          billingRepositoryImpl.fetchBillingState()
              .mapCatching { billingState -> CountryCode(billingState) }
              .getOrNull()
      if (billingCountry != null) {
        return RegionSettings(
            country = billingCountry.value,
            method = CountryDetectionMethod.GOOGLE_PLAY_SERVICES
        )
      }
    }

    val simCountry = getSimCountry()
    if (simCountry != null) {
      return RegionSettings(country = simCountry, method = CountryDetectionMethod.SIM)
    }

    val networkCountry = getNetworkCountry()
    return if (networkCountry != null) {
      RegionSettings(country = networkCountry, method = CountryDetectionMethod.NETWORK)
    } else {
      ErrorReporter3.report(
          RuntimeException("Unable to detect country from billing, SIM or network")
      )
      null
    }
  }

  public companion object {
    private const val PREF_USER_COUNTRY = "dralalio.launcher.key.USER_COUNTRY"
  }
}
