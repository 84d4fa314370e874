package unnamed;

/**
 * Enum representing different steps in a checklist.
 */
public enum ChecklistStep {
  CHECKLIST_INTRO,

  STEP_DETAIL,

  CHECKLIST_CHECKPOINT,

  ALL_DONE,
}
