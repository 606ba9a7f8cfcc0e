package app.core

import android.location.Location

/**
 * One name, two compatible roles: the weather's location source (WeatherManager asks it for the
 * last known location, then a current one, over the location client it opened; both throw
 * NoLocationException when there is none) and, for the purchase sheet, the discounted yearly and
 * monthly plans (SubscriptionDiscountView). No plan source is shown anywhere, so no discount plans are
 * offered (getPlans gives null and the sheet's plan buttons stay as they are).
 */
interface RankingProvider {
    suspend fun lastKnownLocation(client: Any): Location

    suspend fun currentLocation(client: Any, precise: Boolean): Location

    companion object {
        @JvmStatic
        fun getPlans(): PlanPair? = null
    }
}
