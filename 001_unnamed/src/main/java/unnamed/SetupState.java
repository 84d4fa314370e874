package unnamed;

/**
 * The steps of the first-run setup window, in their order: the start page, the description of
 * the app and its end, the permission request and its end.
 */
public enum SetupState {
    GET_STARTED,
    SHOW_DESC,
    SHOW_DESC_DONE,
    REQUEST_PERMISSION,
    REQUEST_PERMISSION_DONE
}
