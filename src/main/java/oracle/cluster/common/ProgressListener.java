package oracle.cluster.common;

/**
 * Interface to be implemented to enable client to receive
 * indication of progress.
 */
public abstract interface ProgressListener {

  /**
   * Separator between host and port number.
   */
  public static final String SPLIT_CHARACTER = ":";

  /**
   * Write a message to the ProgressListener.
   * @param msg message being written.
   */
  public void write(String msg);

  /**
   * Write a message to the ProgressListener.
   * @param msg message being written.
   * @param append flag for appending or not appending.
   */
  public void write(String msg, boolean append);

  /**
   * Write the host name.
   */
  public void writeHostName();

  /**
   * Get the host that the ProgressListener is running on.
   * @return String listening host.
   */
  public String getListenerHost();

  /**
   * Get the port number that the ProgressListener is listening
   * on.
   * @return int listener port.
   */
  public int getListenerPort();

  /**
   * Start the ProgressListener.
   */
  public void start();
}
