/*
 * Declares three review stages, in order: checklist, step detail, congratulations.
 */
package unnamed;

public enum ReviewStage { CHECKLIST, STEP_DETAIL, CONGRATULATIONS }
