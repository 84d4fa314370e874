/*
 * Runnable base that calls the subclass's execute and routes any Exception to an optional ehd
 * handler.
 */
package unnamed;

public abstract class ExceptionSafeTask implements Runnable
{
    public final ehd errorHandler;

    public ExceptionSafeTask()
    {
        errorHandler = null;
    }

    public ExceptionSafeTask(ehd handler)
    {
        errorHandler = handler;
    }

    @Override
    public final void run()
    {
        try
        {
            execute();
        }
        catch (Exception ex)
        {
            ehd handler = errorHandler;
            // Without a handler the exception is dropped. Errors are not Exceptions, so they are
            // not caught and still propagate.
            if (handler != null)
            {
                handler.鰤(ex);
            }
        }
    }

    public abstract void execute();
}
