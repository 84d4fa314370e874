/*
 * Unpacks a ChecklistRepository pair: first becomes the QueuedRequest, second the String tag.
 */
package unnamed;

public final class PendingRequest {
  public final String tag;
  public final QueuedRequest request;

  public PendingRequest(ChecklistRepository requestPair) {
    this.request = (QueuedRequest) requestPair.first;
    this.tag = (String) requestPair.second;
  }
}
