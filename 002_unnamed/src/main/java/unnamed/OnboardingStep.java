/*
 * Lists three onboarding stages in order: checklist, step detail, congratulations.
 */
package unnamed;

public enum OnboardingStep {
    CHECKLIST,
    STEP_DETAIL,
    CONGRATULATIONS
}
