/*
 * Session callbacks for open and finish, and back events on receive or failure.
 */
package unnamed;

public abstract interface SessionListener
{
  public abstract void onFinish();
  
  public abstract void onFailure(BackEventInfo event);
  
  public abstract void onOpen();
  
  public abstract void onReceive(BackEventInfo event);
}
