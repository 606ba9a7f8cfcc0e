package app.core;

/** The billing service that the container hands to its users. */
public interface BillingRepository {
}
