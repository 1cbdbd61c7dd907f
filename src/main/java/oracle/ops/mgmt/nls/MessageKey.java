package oracle.ops.mgmt.nls;

/**
 * A message of a facility's bundle. The message id enums implement it, so a key alone is enough
 * to find and format its text.
 */
public interface MessageKey
{
    /**
     * @return the id of the message in its bundle
     */
    String getID();

    /**
     * @return the facility whose bundle holds the message, e.g. "PrCp"
     */
    String getFacility();
}
