/*
 * Constants for working with the srvmhelper and srvctl scripts: platform separators, start/end tag
 * pairs that mark sections of helper output, numeric codes for execution and validation results,
 * key names, and command strings. The interface holds only constant fields, so there is no state
 * or call order to manage.
 */
package oracle.cluster.helper;

public abstract interface HelperConstants
{
  /**
   * Both separators are read from JVM system properties once, when the interface is initialized,
   * so later changes to those properties are not seen here.
   */
  public static final String LSEP = System.getProperty("line.separator");
  public static final String FSEP = System.getProperty("file.separator");

  public static final String SRVMHELPER_SCRIPT = "srvmhelper";
  public static final String SRVCTL_SCRIPT = "srvctl";

  // Helper output tags
  public static final String HELPER_OUTPUT_TAG_START = "<HLP_OUT>";
  /**
   * Each END tag is its START tag with a slash after the '<', and the names pair up by prefix,
   * such as OUTPUT, VRES, ERROR, EXEC_ERROR, WARN and ERES.
   */
  public static final String HELPER_OUTPUT_TAG_END = "</HLP_OUT>";
  public static final String HELPER_VRES_TAG_START = "<HLP_VRES>";
  public static final String HELPER_VRES_TAG_END = "</HLP_VRES>";
  public static final String HELPER_ERROR_TAG_START = "<HLP_EMSG>";
  public static final String HELPER_ERROR_TAG_END = "</HLP_EMSG>";
  public static final String HELPER_EXEC_ERROR_TAG_START = "<HLP_IEEMSG>";
  public static final String HELPER_EXEC_ERROR_TAG_END = "</HLP_IEEMSG>";
  public static final String HELPER_WARN_TAG_START = "<HLP_WMSG>";
  public static final String HELPER_WARN_TAG_END = "</HLP_WMSG>";
  public static final String HELPER_ERES_TAG_START = "<HLP_ERES>";
  public static final String HELPER_ERES_TAG_END = "</HLP_ERES>";

  // Output values
  public static final int HELPER_EXEC_PASS_VALUE = 0;

  /**
   * Execution codes use 0 for pass, 1 for error and 2 for warning.
   */
  public static final int HELPER_EXEC_ERROR_VALUE = 1;
  public static final int HELPER_EXEC_WARN_VALUE = 2;

  /**
   * Validation-result codes put warning and failure in the opposite order from the execution
   * codes: 1 means warning here, while 1 means error above. A bare 1 or 2 therefore has to be read
   * together with the tag it came from.
   */
  public static final int HELPER_VRES_SUCC_VALUE = 0;
  public static final int HELPER_VRES_WARN_VALUE = 1;
  
  public static final int HELPER_VRES_FAIL_VALUE = 2;

  public static final String TAG_CSSMODE_DETAILS_START   = "<CSSMODE_DETAILS>";
  public static final String TAG_CSSMODE_DETAILS_END  = "</CSSMODE_DETAILS>";

  public static final String TAG_ASMMODE_START   = "<ASM_MODE>";
  public static final String TAG_ASMMODE_END  = "</ASM_MODE>";

  public static final String TAG_ASMPRESENCE_START   = "<ASM_PRESENCE>";
  public static final String TAG_ASMPRESENCE_END  = "</ASM_PRESENCE>";

  public static final String TAG_OPERATION_START  = "<OPERATION>";
  public static final String TAG_OPERATION_END    = "</OPERATION>";

  public static final String TAG_FAILED_DBS_START= "<FAILED_DBS>";
  public static final String TAG_FAILED_DBS_END  = "</FAILED_DBS>";

  /**
   * Each key's string value is the same as its constant name.
   */
  public static final String GHS_SITE_NAME = "GHS_SITE_NAME";
  public static final String GHC_SITE_NAME = "GHC_SITE_NAME";
  public static final String GNS_DISCOVERY_STRING = "GNS_DISCOVERY_STRING";
  public static final String GNS_SUBDOMAIN_STRING = "GNS_SUBDOMAIN_STRING";

  public static final String CMD_ADD_NFS = "addnfs";
  public static final String CMD_ADD_EXPORTFS = "addexportfs";

  /* various constants used while invoking helper  ***/

  public static final String CMD_CREATE_GHWALLET = "ghwallet";
  public static final String CMD_IS_DIR_WRITEABLE = "isDirWritable";
  public static final String CMD_GET_DELTA_PATCHES_LSPATCHES = "getDeltaPatchesLspatches";
  public static final String CMD_ADD_USER_TO_ACFS = "addUserToACFS";
  public static final String CMD_REMOVE_USER_FROM_ACFS = "removeUserFromACFS";
  public static final String CMD_CVU_CHECK = "checkdbinst";
  public static final String CMD_GET_DIR_SIZE = "getDirSize";
  public static final String CMD_IS_SHARED_PATH = "isSharedPath";
  public static final String CMD_GET_DELTA_PATCHES_LSINVENTORY = "getDeltaPatchesLsinventory";
  public static final String CMD_CHECK_DBFILE = "checkdbfile";
  /**
   * These two values start with a hyphen, unlike the other command strings in this interface.
   */
  public static final String CMD_MOVE_DBS = "-moveDatabases";
  public static final String CMD_MOVE_DB = "-move1Database";
  public static final String CMD_MERGE_LISTENERORA = "mergeListenerOra";
  public static final String CMD_MERGE_TNSNAMES = "mergeTnsnames";
  public static final String CMD_GET_ID_PATCHES = "getIdPatches";
  public static final String CMD_GET_BUG_NUMBERS = "getBugNumbers";
  
  /**
   * This value is a plain word with no leading hyphen, like most of the commands above.
   */
  public static final String CMD_EXPORT_CLIENT_DATA = "exportClientData";
}
