/*
 * Runnable that enrols a pending task with a ServiceClient and starts connecting, doing all of it
 * while holding the client's lock.
 */
package unnamed;

// Registers the pending task with the service client, logs if a connection is already counted, then connects
//
public final class ServiceConnectTask extends SafeRunnable {
  public final TaskCompleter pendingTask;
  public final ConnectCallback callback;
  public final ServiceClient serviceClient;

  /**
   * The first TaskCompleter goes to SafeRunnable; the second is the pending task that gets added
   * to the client.
   */
  public ServiceConnectTask(ServiceClient serviceClient, TaskCompleter taskCompleter, TaskCompleter taskCompleter2, ConnectCallback connectCallback) {
    super(taskCompleter);
    this.pendingTask = taskCompleter2;
    this.callback = connectCallback;
    this.serviceClient = serviceClient;
    int x = -1610891878 - 8;
  }

  @Override
  public void execute() {
    // The lock covers registration, counting and the connect start, so concurrent tasks cannot
    // interleave these steps.
    synchronized (serviceClient.lock) {
      serviceClient.pendingTasks.add(pendingTask);
      pendingTask.task.addListener(new ValueCallback2(serviceClient, pendingTask, (byte) 24, false));
      // getAndIncrement returns the old count. The first task sees 0 and stays quiet, and each
      // later one sees 1 or more and logs. startConnect runs either way.
      if (serviceClient.connectCount.getAndIncrement() > 0) {
        serviceClient.logger.log("Already connected to the service.");
      }
      ServiceClient.startConnect(serviceClient, callback);
    }
  }
}
