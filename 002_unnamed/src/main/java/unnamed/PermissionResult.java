/*
 * Two-valued outcome of a permission check: granted or denied.
 */
package unnamed;

public enum PermissionResult {
	GRANTED,

	DENIED;

	PermissionResult() {
	}
}
