package app.core

import android.location.Location

/**
 * One name, two compatible roles: the weather's location source (WeatherManager asks it for the
 * last known location, then a current one, over the location client it opened; both throw
 * NoLocationException when there is none) and, for the purchase sheet, the yearly and monthly plans of the
 * sheet's offers (SubscriptionDiscountView: its state's header, as BillingData ranks the store's offers).
 */
interface RankingProvider {
    suspend fun lastKnownLocation(client: Any): Location

    suspend fun currentLocation(client: Any, precise: Boolean): Location

    companion object {
        @JvmStatic
        fun getPlans(header: RankingData?): PlanPair? = header?.let { PlanPair(it.currentPosition, it.upperPosition) }
    }
}
