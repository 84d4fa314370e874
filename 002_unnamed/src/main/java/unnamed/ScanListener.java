/*
 * Callback interface that adds a scan-result method to the TouchCallbacks contract.
 */
package unnamed;

public interface ScanListener extends TouchCallbacks
{
	void onScanResult(ScanResult result);
}
