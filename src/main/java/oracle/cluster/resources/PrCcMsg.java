/*
 * Maps each PrCcMsgID id string to a three-string array of message text, cause and action, and
 * ListResourceBundle serves the array under that id. Rows reach their messages only through the
 * enum's ID strings, so a row key and its constant's ID must stay the same string. The 1001 and
 * 1002 rows cover empty and null parameters; the 1100 to 1108 rows cover files, sections,
 * properties, ASM names, credentials, wallets and client data. Placeholders fill in argument
 * order: SECTION_NOT_FOUND with ("/tmp/a.ini", "main") reads "The file /tmp/a.ini has no section
 * main".
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * English base bundle of the PrCcMsg family (parameter check messages).
 * Locale bundles fall back to it for the keys they do not hold.
 */
public class PrCcMsg extends ListResourceBundle
{
    /**
     * Each value is a String[], not a String, so callers read it with getStringArray or getObject;
     * getString would throw ClassCastException for these keys.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every bundle instance built from
        // this class sees the same rows.
        return contents;
    }

    /**
     * Each row pairs a message id with its message, cause and action. The {n} placeholders are
     * MessageFormat argument indexes.
     */
    private static final Object[][] contents =
        {
            {PrCcMsgID.INVALID_PARAM_VALUE.ID, new String[]{"The value of parameter {0} is empty or blank", "*Cause: An empty or blank value was given for the parameter.", "*Action: Give a value that is not blank."}},
            {PrCcMsgID.PARAM_CANNOT_BE_NULL.ID, new String[]{"Parameter {0} must not be null", "*Cause: No value was given for the parameter.", "*Action: Give a value for the parameter."}},
            {PrCcMsgID.FILE_NOT_READABLE.ID, new String[]{"The file {0} cannot be read", "*Cause: The file does not exist or cannot be opened.", "*Action: Give the path of a readable file."}},
            {PrCcMsgID.SECTION_NOT_FOUND.ID, new String[]{"The file {0} has no section {1}", "*Cause: No line of the file names this section in brackets.", "*Action: Add the section to the file or name a section it holds."}},
            {PrCcMsgID.PROPERTY_NOT_SET.ID, new String[]{"Property {0} is not set in {1}", "*Cause: The properties hold no value for this name.", "*Action: Add a NAME=value line for the property."}},
            {PrCcMsgID.INVALID_ASM_PROPERTY.ID, new String[]{"{0} is not an ASM property name", "*Cause: The property map holds a name that is not an ASM property.", "*Action: Use only ASM property names."}},
            {PrCcMsgID.CREDENTIALS_NOT_FOUND.ID, new String[]{"No credentials are stored for target {0} in domain {1}", "*Cause: The credential store holds nothing for this target.", "*Action: Store the credentials first or name a stored target."}},
            {PrCcMsgID.WALLET_NOT_FOUND.ID, new String[]{"No wallet with member id {0} is stored in domain {1}", "*Cause: The member id is not one of the domain.", "*Action: Give the id that the wallet import returned."}},
            {PrCcMsgID.FILE_NOT_WRITTEN.ID, new String[]{"The file {0} cannot be written", "*Cause: The file or its folder cannot be written.", "*Action: Give a path that can be written."}},
            {PrCcMsgID.CLIENT_DATA_NOT_FOUND.ID, new String[]{"No client data is stored for cluster {0}", "*Cause: The client data of the cluster was not created or imported, or it was deleted.", "*Action: Create or import the client data of the cluster."}},
            {PrCcMsgID.SECRETS_MISMATCH.ID, new String[]{"The given secrets do not match the client data of cluster {0}", "*Cause: The client or server secret differs from the stored one.", "*Action: Give the secrets of the cluster."}}
        };
}
