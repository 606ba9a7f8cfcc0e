package app.core;

/** Sections of the Pro purchase screen. */
public enum BenefitCategory {
    BENEFITS, BENEFITS_BUTTON, REVIEWS, FAQ
}
