package oracle.ops.mgmt.cluster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.ops.mgmt.command.CommandFactory;
import oracle.ops.mgmt.command.Transactional;
import oracle.ops.mgmt.command.registry.CreateRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegKeyCommand;
import oracle.ops.mgmt.command.registry.DeleteRegValueCommand;
import oracle.ops.mgmt.command.registry.ExistsRegKeyCommand;
import oracle.ops.mgmt.command.registry.GetRegDataCommand;
import oracle.ops.mgmt.command.registry.GetRegSubKeyCommand;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.command.registry.SetRegValueCommand;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs registry commands on cluster nodes. Each operation builds one command per node, submits
 * them all together and combines per-node failures into one ClusterException. All public-facing
 * operations are synchronized on this instance.
 */
class ClusterRegistry implements Transactional
{
    private int m_executionMode;
    private ClusterConfig m_clusterConfig;
    private GetActiveNodes m_activeNodes = null;

    private static MessageBundle s_msgBundle = MessageBundle.getMessageBundle("Prkc");
    private static final String SERVICES_KEY = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services"; 
    
    /**
     * Default constructor for ClusterRegistry.
     * @exception ClusterException thrown when the cluster configuration cannot be initialized.
     */
    ClusterRegistry() throws ClusterException
    {
        m_executionMode = ClusterWindows.BLOCKING;

        m_clusterConfig = ClusterConfig.init();
    }

    /**
     * This method enables the user to create a registry key on all the active nodes
     * of the Windows cluster.
     *
     * @param keyName
     *             The name of the key to be added to all the nodes.
     * @param subKeyName
     *               The name of the subkey to be created under the keyname parameter
     *
     *          If the user wants to create a key using the subkeyName param, the keyName
     *          parameter can be set to null. Calling this method will create a keyName
     *          under the subkeyName specified.
     *
     *               Example 
     *          createRegKeyCluster(HKEY_CURRENT_USER/SOFTWARE/Oracle  ,null  ,synchronous);
     *          or
     *          createRegKeyCluster(HKEY_CURRENT_USER/SOFTWARE  ,Oracle  ,synchronous);  
     *
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
     */
    protected synchronized void createRegKeyCluster(String keyName , String subKeyName, boolean synchronous) throws ClusterException
    {
        // The active node list is fetched again on every call and overwrites the field, so it
        // reflects the cluster at call time.
        m_activeNodes = GetActiveNodes.create();

        if(m_activeNodes == null)
         throw new ClusterException(s_msgBundle.getMessage("1000", true));

        // An empty node list submits nothing and returns without error.
        createRegKeyOnNodes(keyName , subKeyName, m_activeNodes.getInternalNodeList(), synchronous);

    }

    /**
     * This method creates a key specified in the parameters keyName,subKeyName on the list 
      * of nodes specified in the nodeList parameter
      *
      * @param keyName
     *             The name of the key to be added.
     *                
     * @param subKeyName
     *               The name of the subkey to be created under the keyname parameter
     *
      * @param nodeList 
      *              The List of nodes on which the  registry key is to be created
      *
      * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
      */
    protected synchronized void createRegKeyOnNodes(String keyName ,String subKeyName , String[] nodeList,  boolean synchronous) throws ClusterException
    {
        boolean exceptionFound = false;
        ClusterException nestedException = null;
        CommandFactory commandFactory = new CommandFactory();
        ClusterException clusterException = null;

        CreateRegKeyCommand[] regKeyCommandList = new CreateRegKeyCommand[nodeList.length];
        
        for(int i = 0;i < nodeList.length;i++)
        {
            CreateRegKeyCommand  regKeyCommand = new CreateRegKeyCommand(nodeList[i],keyName, subKeyName);
            // The factory returns the command to use, which replaces the one built above. Results
            // are read from the returned command.
            regKeyCommand = (CreateRegKeyCommand) commandFactory.CreateCommand(regKeyCommand,0);
            regKeyCommandList[i] = regKeyCommand;
        }
        
        try 
        {
          // A submit failure is caught rather than thrown at once, so the per-node results are
          // still collected and reported.
          m_clusterConfig.submit(regKeyCommandList,synchronous);
        }catch(ClusterException e)
        {
            clusterException = e;
            exceptionFound = true;
            nestedException = clusterException;
            Trace.out(clusterException.getMessage());
        }
          boolean totalStatus = true;

          StringBuffer strBuffer = new StringBuffer();
          String nativeResult = null;
          boolean exceptionAppended = false;

        String [] stringArgs = new String[2];

        for( int i = 0 ; i < nodeList.length; i++)
        {
            // Each command must have a result object after submit, even when submit threw;
            // otherwise this line fails with NullPointerException.
            RegistryNativeResult regNativeResult = regKeyCommandList[i].getResultObject();
            
            // The non-short-circuit & keeps looping, so every failed node is added to the message,
            // not just the first.
            totalStatus = totalStatus & regNativeResult.getStatus();

            boolean status = regNativeResult.getStatus();
            if(status == false)
            {
                Trace.out("Exception occured while executing native code");
                if (exceptionAppended)
                {
                    strBuffer.append("\n");
                }
                // stringArgs is reused for each node. This is fine because the message is built
                // from it at once.
                stringArgs[0] = nodeList[i];
                stringArgs[1] = regNativeResult.getOSString();
    
                // Message "1053" takes the node name and that node's OS error string.
                nativeResult = s_msgBundle.getMessage("1053", true, stringArgs);
                strBuffer.append(nativeResult);
                exceptionAppended = true;
                Trace.out(nativeResult);
            }    
        }

        // The submit error, if any, is appended after the per-node lines, with a newline only when
        // lines already exist.
        if (clusterException != null)
        {
            if (exceptionAppended)
            {
                strBuffer.append("\n") ;
            }
            strBuffer.append(clusterException.getMessage()) ;
        }

        // Node failures take precedence. The combined message replaces the submit exception, which
        // is not chained into the new exception.
        if (!totalStatus)
        {
            clusterException = new ClusterException(strBuffer.toString()) ;
            throw clusterException ;
        }        

        // Reached only when every node reported success but submit itself threw, so the original
        // exception is rethrown unchanged.
        if(exceptionFound)
        {
            throw nestedException;
        }
        else
        {
            // keyName may be null when the key is given through subKeyName, in which case the
            // trace shows "null".
            Trace.out(keyName+" created successfully");    
        }                
        
    }

/**
     * This method enables the user to delete a registry key on all the active nodes
     * of the Windows cluster. 
     *  
     * @param keyName
     *             The name of the key to be removed to all the nodes.
     *                     
     * @param subKeyName
     *               The name of the subkey to be removed  under the keyname parameter
     *
     *          If the user wants to delete the key using the subkeyName param, the keyName
     *          parameter can be set to null. If the keyName is not null then the subkeyName is 
     *          taken relative to the key name.
     *
     *               Example 
     *          deleteRegKeyCluster(HKEY_CURRENT_USER/SOFTWARE/Oracle  ,Oracle ,synchronous);
     *          will delete the Oracle subkey from the path HKEY_CURRENT_USER/SOFTWARE
     *          or
     *          deleteRegKeyCluster(null,  HKEY_CURRENT_USER/SOFTWARE/Oracle  ,synchronous);  
     *          will delete the key HKEY_CURRENT_USER/SOFTWARE/Oracle 
     *
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
     */
    protected synchronized void deleteRegKeyCluster(String keyName , String subKeyName, boolean synchronous) throws ClusterException
    {
        m_activeNodes = GetActiveNodes.create();

        if(m_activeNodes == null)
         throw new ClusterException(s_msgBundle.getMessage("1000", true));

        // Same flow as creation: re-fetch the active nodes, then delete on each of them.
        deleteRegKeyOnNodes(keyName , subKeyName, m_activeNodes.getInternalNodeList(), synchronous);       
    }
        

    /**
     * This method deletes a key specified in the parameters keyName,subKeyName from the list 
     * of nodes specified in the nodeList parameter
     *
     * @param keyName
     *             The name of the key to be deleted.
     *                
     * @param subKeyName
     *               The name of the subkey to be deleted under the keyname parameter
     *
      * @param nodeList 
      *              The List of nodes on which the  registry key is to be removed
      *
      * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution      
     */
    protected synchronized void deleteRegKeyOnNodes(String keyName ,String subKeyName, String[] nodeList, boolean synchronous) throws ClusterException
    {
        boolean exceptionFound = false;
        ClusterException nestedException = null;
        CommandFactory commandFactory = new CommandFactory();
        ClusterException clusterException = null;
        // This instance is only a placeholder and is replaced by each command's result in the
        // loop.
        RegistryNativeResult regNativeResult = new RegistryNativeResult();

        DeleteRegKeyCommand[] regKeyCommandList = new DeleteRegKeyCommand[nodeList.length];
        
        for(int i = 0;i < nodeList.length;i++)
        {
            DeleteRegKeyCommand  regKeyCommand = new DeleteRegKeyCommand(nodeList[i],keyName,subKeyName);
            regKeyCommand = (DeleteRegKeyCommand) commandFactory.CreateCommand(regKeyCommand,0);
            regKeyCommandList[i] = regKeyCommand;
        }
        
        try 
        {
          // A submit failure is caught so the per-node statuses below are still examined.
          m_clusterConfig.submit(regKeyCommandList,synchronous);
        }catch(ClusterException e)
        {
            clusterException = e;
            exceptionFound = true;
            nestedException = clusterException;
            Trace.out(clusterException.getMessage());
        }
          boolean totalStatus = true;
          StringBuffer strBuffer = new StringBuffer();
          String nativeResult = null;
          boolean exceptionAppended = false;       

        String [] stringArgs = new String[2];

        for( int i = 0 ; i < nodeList.length; i++)
        {
            regNativeResult = regKeyCommandList[i].getResultObject();

            // The & does not short-circuit, so every failed node still appears in the message.
            totalStatus = totalStatus & regNativeResult.getStatus();

            boolean status = regNativeResult.getStatus();
            if(status == false)
            {
                Trace.out("Exception occured while executing native code");
                if (exceptionAppended)
                {
                    strBuffer.append("\n");
                }
                stringArgs[0] = nodeList[i];
                stringArgs[1] = regNativeResult.getOSString();
    
                nativeResult = s_msgBundle.getMessage("1053", true, stringArgs);
                strBuffer.append(nativeResult);
                exceptionAppended = true;
                Trace.out(nativeResult);
            }    
        }

        if (clusterException != null)
        {
            if (exceptionAppended)
            {
                strBuffer.append("\n") ;
            }
            strBuffer.append(clusterException.getMessage()) ;
        }

        // Per-node failures win over the submit error, whose text is already merged into the
        // message.
        if (!totalStatus)
        {
            clusterException = new ClusterException(strBuffer.toString()) ;
            throw clusterException ;
        }        

        if(exceptionFound)
        {
            throw nestedException;
        }
        else
        {
            Trace.out(keyName+" deleted successfully");    
        }                          
    }

    /**
     * This method enables the user to set the name value data triplet on all the active nodes
     * of the Windows cluster.
     *
     * @param keyName
     *             The name of the key to be added to all the nodes.
     *                    
     * @param valueName
     *               The name of the value under the key that is created 
     *          by setting the keyName parameter,
     *               
     *          
     * @param data
     *             The data to be associated with the key. Can be either a 
     *          String, String array, DWORD or a Binary data.
     *                           
     * @param datatype
     *             Specifies the data type of the data parameter (10 to 14).
     *
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
     */
    protected synchronized void setRegValueCluster(String keyName , String valueName, Object[] data,int datatype, boolean synchronous) throws ClusterException
    {
        m_activeNodes = GetActiveNodes.create();

        if(m_activeNodes == null)
         throw new ClusterException(s_msgBundle.getMessage("1000", true));

        // The data is validated in setRegValueOnNodes before any command is built.
        setRegValueOnNodes(keyName , valueName, data, datatype ,m_activeNodes.getInternalNodeList(), synchronous);                        
    }


    /**
     * This method enables the user to set the name value data triplet on the given nodes.
     *
     * @param keyName
     *             The name of the key to be added to the given nodes.
     *                    
     * @param valueName
     *               The name of the value under the key that is created 
     *          by setting the keyName parameter,
     *               
     *          
     * @param data
     *             The data to be associated with the key. Can be either a 
     *          String, String array, DWORD or a Binary data.
     *                           
     * @param dataType
     *             Specifies the data type of the data parameter (10 to 14).
     *
      * @param nodeList 
      *             The List of nodes on which the  registry key is to be set
      *
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution       
     */
    protected synchronized void setRegValueOnNodes(String keyName , String valueName, Object[] data,int dataType,String[] nodeList, boolean synchronous) throws ClusterException
    {
        boolean exceptionFound = false;
        ClusterException nestedException = null;
        CommandFactory commandFactory = new CommandFactory();
        ClusterException clusterException = null;
        StringBuffer strBuffer = new StringBuffer();
         // Size one, for the key name in the validation messages; result reporting uses
         // resultArgs.
         String [] stringArgs = new String[1];

        Trace.out("Setting registry key value/data on Nodes");

        // A null array, an empty array and a null element all produce message "1051" with the key
        // name, before any command is created.
        if(data == null)
        {
            stringArgs[0] = keyName;
            throw new ClusterException(s_msgBundle.getMessage("1051", true, stringArgs));
        }

        if(data.length == 0)
        {
            stringArgs[0] = keyName;
            throw new ClusterException(s_msgBundle.getMessage("1051", true, stringArgs));
        }

        for(int i = 0;i < data.length;i++)
        {
            if(data[i] == null)
            {
                stringArgs[0] = keyName;
                throw new ClusterException(s_msgBundle.getMessage("1051", true, stringArgs));
            }            
        }
    
        // Types 10 to 14 pass. Any other type is only traced here. Since data[0] is already known
        // to be non-null, it does not throw, and execution goes on with that type.
        switch(dataType)
        {
            case RegistryKeyData.STRING:
            break;
            case RegistryKeyData.STRING_ARRAY:
            break;
            case RegistryKeyData.INTEGER:
            case RegistryKeyData.EXPAND_STRING:
            case RegistryKeyData.BINARY:
            break;
            default:
                Trace.out("Registry key data type is invalid");

                if(data[0] == null)
                {
                    stringArgs[0] = keyName;
                    throw new ClusterException(s_msgBundle.getMessage("1052", true, stringArgs));
                }       
        }  
          
        
        SetRegValueCommand[] regKeyCommandList = new SetRegValueCommand[nodeList.length];
        RegistryKeyData regKeyData = null;

        for(int i = 0;i < nodeList.length;i++)
        {
            SetRegValueCommand  regKeyCommand = new SetRegValueCommand(nodeList[i],keyName,valueName);
            regKeyCommand = (SetRegValueCommand) commandFactory.CreateCommand(regKeyCommand,0);
            regKeyCommandList[i] = regKeyCommand;

            regKeyData = regKeyCommand.getDataObject();
            // The type is set on the data object before the data itself.
            regKeyData.setDataType(dataType);

            // This switch has no default branch, so for a type outside 10 to 14 no data is set on
            // the command.
            switch(dataType)
            {
                case RegistryKeyData.STRING:
                case RegistryKeyData.EXPAND_STRING:
                  // STRING and EXPAND_STRING both take the first element as a String; any further elements
                  // are ignored.
                  regKeyData.setData((String)data[0]);
                break;
                case RegistryKeyData.STRING_ARRAY:
                  // The whole array is cast, so its runtime type must be String[]. An Object[]
                  // holding strings throws ClassCastException.
                  regKeyData.setData((String[])data);                   
                break;
                case RegistryKeyData.INTEGER:
                  // Only the first element is used and it must be an Integer, otherwise
                  // ClassCastException.
                  regKeyData.setData((Integer)data[0]);
                break;
                case RegistryKeyData.BINARY:
                  // Only the first element is used and it must be a Byte, so a single byte is set.
                  regKeyData.setData((Byte)data[0]);                   
                break; 
            }            
        }
        
        try 
        {
          // A submit failure is caught so per-node results can be reported together.
          m_clusterConfig.submit(regKeyCommandList,synchronous);
        }catch(ClusterException e)
        {
            clusterException = e;
            exceptionFound = true;
            nestedException = clusterException;
            Trace.out(clusterException.getMessage());
        }
          boolean totalStatus = true;
          
          String nativeResult = null;
          boolean exceptionAppended = false;


        // A separate two-slot array holds the node name and OS string for message "1053".
        String [] resultArgs = new String[2];
               
        for( int i = 0 ; i < nodeList.length; i++)
        {
            RegistryNativeResult regNativeResult = regKeyCommandList[i].getResultObject();

            // Every node is visited even after a failure, so all failures are reported.
            totalStatus = totalStatus & regNativeResult.getStatus();

            boolean status = regNativeResult.getStatus();
            if(status == false)
            {
                Trace.out("Exception occured while executing native code");
                if (exceptionAppended)
                {
                    strBuffer.append("\n");
                }
                resultArgs[0] = nodeList[i];
                resultArgs[1] = regNativeResult.getOSString();
    
                nativeResult = s_msgBundle.getMessage("1053", true, resultArgs);
                strBuffer.append(nativeResult);
                exceptionAppended = true;
                Trace.out(nativeResult);
            }    
        }

        if (clusterException != null)
        {
            if (exceptionAppended)
            {
                strBuffer.append("\n") ;
            }
            strBuffer.append(clusterException.getMessage()) ;
        }

        // Node failures replace the submit exception with the combined message.
        if (!totalStatus)
        {
            clusterException = new ClusterException(strBuffer.toString()) ;
            throw clusterException ;
        }        

        if(exceptionFound)
        {
            throw nestedException;
        }
        else
        {
            Trace.out(keyName+" value/data set successfully");    
        }                          
    }


     /**
     * This method enables the user to delete the name value data triplet on all the active nodes
     * of the Windows cluster.
     *
     * @param keyName
     *             The name of the key to be deleted on all the nodes.
     *                    
     * @param valueName
     *               The name of the value under the key that is to be deleted 
     *                                  
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
     */
    protected synchronized void deleteRegValueCluster(String keyName , String valueName,  boolean synchronous) throws ClusterException
    {
        m_activeNodes = GetActiveNodes.create();

        if(m_activeNodes == null)
         throw new ClusterException(s_msgBundle.getMessage("1000", true));

        // The target nodes are the active nodes at call time.
        deleteRegValueOnNodes(keyName , valueName, m_activeNodes.getInternalNodeList(), synchronous);                       
    }


    /**
     * This method enables the user to delete the name value data triplet on all the nodes 
     * specified. 
     *
     * @param keyName
     *             The name of the key to be deleted on all the nodes.
     *                    
     * @param valueName
     *               The name of the value under the key that is to be deleted 
     *                                  
     * @param nodeList 
      *              The List of nodes on which the  registry key is to be removed
      *
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
     */
    protected synchronized void deleteRegValueOnNodes(String keyName , String valueName, String[] nodeList, boolean synchronous) throws ClusterException
    {
        boolean exceptionFound = false;
        ClusterException nestedException = null;
        CommandFactory commandFactory = new CommandFactory();
        ClusterException clusterException = null;

        DeleteRegValueCommand[] regKeyCommandList = new DeleteRegValueCommand[nodeList.length];
        
        for(int i = 0;i < nodeList.length;i++)
        {
            DeleteRegValueCommand  regKeyCommand = new DeleteRegValueCommand(nodeList[i],keyName, valueName);
            regKeyCommand = (DeleteRegValueCommand) commandFactory.CreateCommand(regKeyCommand,0);
            regKeyCommandList[i] = regKeyCommand;
        }
        
        try 
        {
          // The error is kept so it can be merged with the per-node failures below.
          m_clusterConfig.submit(regKeyCommandList,synchronous);
        }catch(ClusterException e)
        {
            clusterException = e;
            exceptionFound = true;
            nestedException = clusterException;
            Trace.out(clusterException.getMessage());
        }
          boolean totalStatus = true;
           StringBuffer strBuffer = new StringBuffer();
           String nativeResult = null;
           boolean exceptionAppended = false;

        String [] stringArgs = new String[2];

        for( int i = 0 ; i < nodeList.length; i++)
        {
            RegistryNativeResult regNativeResult = regKeyCommandList[i].getResultObject();

            // Non-short-circuit accumulation, so each failed node adds its own "1053" line.
            totalStatus = totalStatus & regNativeResult.getStatus();

            boolean status = regNativeResult.getStatus();
            if(status == false)
            {
                Trace.out("Exception occured while executing native code");
                if (exceptionAppended)
                {
                    strBuffer.append("\n");
                }
                stringArgs[0] = nodeList[i];
                stringArgs[1] = regNativeResult.getOSString();
    
                nativeResult = s_msgBundle.getMessage("1053", true, stringArgs);
                strBuffer.append(nativeResult);
                exceptionAppended = true;
                Trace.out(nativeResult);
            }    
        }

        if (clusterException != null)
        {
            if (exceptionAppended)
            {
                strBuffer.append("\n") ;
            }
            strBuffer.append(clusterException.getMessage()) ;
        }

        // Per-node failures take precedence over the submit error.
        if (!totalStatus)
        {
            clusterException = new ClusterException(strBuffer.toString()) ;
            throw clusterException ;
        }        

        if(exceptionFound)
        {
            throw nestedException;
        }
        else
        {
            Trace.out(keyName+" delete value successfully");    
        }                          
    }


    /**
     * This method will return the data associated with a key/value pair on the given node.
     * The content of the returned array depends on the datatype specified:
     *          10 and 14 return a single String
     *          11 returns the array of Strings
     *          12 returns a single Integer
     *          13 returns the binary data as a single element
     **/          

     protected synchronized  Object[] getRegDataOnNode(String keyName , String valueName, int dataType, String node,  boolean synchronous) throws ClusterException
    {
        boolean exceptionFound = false;
        ClusterException nestedException = null;
        CommandFactory commandFactory = new CommandFactory();
        ClusterException clusterException = null;

         Trace.out("Inside getRegDataOnNode in ClusterRegistry");

        // A one-element array, because submit takes a command array even for a single node.
        GetRegDataCommand[] regKeyCommandList = new GetRegDataCommand[1];

        GetRegDataCommand  regKeyCommand = new GetRegDataCommand(node,keyName, valueName, dataType);
        regKeyCommand = (GetRegDataCommand) commandFactory.CreateCommand(regKeyCommand,0);
        regKeyCommandList[0] = regKeyCommand;
        
        try 
        {
          m_clusterConfig.submit(regKeyCommandList,synchronous);
        }catch(ClusterException e)
        {
            clusterException = e;
            exceptionFound = true;
            nestedException = clusterException;
            Trace.out(clusterException.getMessage());
        }
          boolean totalStatus = true;
          StringBuffer strBuffer = new StringBuffer();
          String nativeResult = null;
          boolean exceptionAppended = false;

         String [] stringArgs = new String[2];

        // Only one node, so no newline handling is needed before the first line.
        RegistryNativeResult regNativeResult = regKeyCommandList[0].getResultObject();

        totalStatus = totalStatus & regNativeResult.getStatus();

        boolean status = regNativeResult.getStatus();
        if(status == false)
        {
            Trace.out("Exception occured while executing native code");
            stringArgs[0] = node;
            stringArgs[1] = regNativeResult.getOSString();

            nativeResult = s_msgBundle.getMessage("1053", true, stringArgs);
            strBuffer.append(nativeResult);
            exceptionAppended = true;
            Trace.out(nativeResult);
        }  

        if (clusterException != null)
        {
            if (exceptionAppended)
            {
                strBuffer.append("\n") ;
            }
            strBuffer.append(clusterException.getMessage()) ;
        }

        // Thrown before any data is read, so data is returned only after a successful read.
        if (!totalStatus)
        {
            clusterException = new ClusterException(strBuffer.toString()) ;
            throw clusterException ;
        }        

        if(exceptionFound)
        {
            throw nestedException;
        }
        else
        {
            Trace.out(keyName+" get data successfully");    
        }  

           // Stays null for an unrecognised type, and the method then returns null.
           Object[] registryData = null; 

        RegistryKeyData keyData = regKeyCommand.getDataObject();

        Trace.out("Registry key data obtained successfully");

        /* Set proper return types based on the type of registry key data */
         switch (dataType)
        {
               case RegistryKeyData.STRING:
               case RegistryKeyData.EXPAND_STRING:
            registryData = new Object[1];
            registryData[0] = keyData.getStringData();
            break;
            case RegistryKeyData.STRING_ARRAY:
            // The returned array is the String[] itself, one element per string, and not a
            // one-element wrapper like the other types.
            registryData = keyData.getStringArrayData();
            break;
            case RegistryKeyData.BINARY:
            registryData = new Object[1];
            // Binary data is returned as a single element holding the whole value.
            registryData[0] = keyData.getBinaryData();
            break;
            case RegistryKeyData.INTEGER:
            registryData = new Object[1];
            registryData[0] = keyData.getIntegerData();
            break;
            // An unknown type is only traced, and null is returned.
            default:
            Trace.out("Invalid data type");
        }
          
          return registryData;
        }

   /**
     * Makes a call to the cluster to determine if the Registry key exists
     * on the nodes passed in the list
     * 
     * @param keyName
     *             The name of the key 
     *                    
     * @param nodeList 
      *              The List of nodes on which the  registry key is to be checked
      *
     * @param synchronous
     *               If set to true will wait for the operation to finish successfully
     *               or unsuccessfully before the method exits. If set to false the method 
     *               will return immediately after submitting the
     *          request for execution
     */
    protected synchronized boolean existsRegKeyOnNodes(String keyName, String[] nodeList, boolean synchronous) throws ClusterException
    {
        boolean exceptionFound = false;
        ClusterException nestedException = null;
        CommandFactory commandFactory = new CommandFactory();
        ClusterException clusterException = null;
        StringBuffer strBuffer = new StringBuffer();
        String [] stringArgs = new String[2];

        ExistsRegKeyCommand[] regKeyCommandList =
            new ExistsRegKeyCommand[nodeList.length];

        for(int i = 0;i < nodeList.length;i++)
        {
            ExistsRegKeyCommand  regKeyCommand =
                new ExistsRegKeyCommand(nodeList[i], keyName);
            regKeyCommand = (ExistsRegKeyCommand)commandFactory.
                CreateCommand(regKeyCommand, 0);
            regKeyCommandList[i] = regKeyCommand;
        }

        try
        {
            // A submit failure is caught so existence and status are still read for every node.
            m_clusterConfig.submit(regKeyCommandList,synchronous);
        }catch(ClusterException e)
        {
            clusterException = e;
            exceptionFound = true;
            nestedException = clusterException;
            Trace.out(clusterException.getMessage());
        }
        boolean totalStatus = true;
        boolean totalExists = true;
        
        String nativeResult = null;
        boolean exceptionAppended = false;
        RegistryNativeResult regNativeResult; 

        for( int i = 0 ; i < nodeList.length; i++)
        {
            regNativeResult = regKeyCommandList[i].getResultObject();
            // The key counts as existing only if it exists on every node. An empty node list gives
            // true.
            totalExists = totalExists & regKeyCommandList[i].getKeyExists();
            totalStatus = totalStatus & regNativeResult.getStatus();

            boolean status = regNativeResult.getStatus();
            if(status == false)
            {
                Trace.out("Exception occured while executing native code");
                if (exceptionAppended)
                {
                    strBuffer.append("\n");
                }
                stringArgs[0] = nodeList[i];
                stringArgs[1] = regNativeResult.getOSString();
    
                nativeResult = s_msgBundle.getMessage("1053", true, stringArgs);
                strBuffer.append(nativeResult);
                exceptionAppended = true;
                Trace.out(nativeResult);
            }
        }

        if (clusterException != null)
        {
            if (exceptionAppended)
            {
                strBuffer.append("\n") ;
            }
            strBuffer.append(clusterException.getMessage()) ;
        }

        // A failed check on any node throws, so false means the checks succeeded and the key is
        // missing on at least one node.
        if (!totalStatus)
        {
            clusterException = new ClusterException(strBuffer.toString()) ;
            throw clusterException ;
        }

        if(exceptionFound)
        {
            throw nestedException;
        }
        else
        {
            Trace.out(keyName+" exists = "+totalExists);
        }
        // The combined result is returned only when no node failed and submit did not throw.
        return totalExists;
    }

    /**
    * Returns the names of the subkeys for the specified key,
    * on a particular node.
    * @param keyName
    *             The full name of the key including the name of the hive
    *             Example HKEY_LOCAL_MACHINE/Software/ORACLE
    * @param node
    *             The name of the node for which the list of subkeys
    *             is to be returned.
    */


    protected synchronized String[] getRegSubKey(String keyName, String node , boolean synchronous) throws ClusterException
    {
        String nodeList [] = new String [] { node };
        HashMap<String, List<String>> result = null;

        try
        {
            // A failure on the node arrives as ClusterOperationException and is turned into
            // message "1070" below.
            result = getRegSubKey (keyName, nodeList, synchronous);
        }
        catch (ClusterOperationException e)
        {
            String errorMessage;
            try
            {
                errorMessage = e.getErrorMessage(node);
            }
            catch (NoSuchNodeException e1)
            {
                // Used when the exception holds no result for this node; the lookup error text
                // takes the place of the OS message.
                errorMessage = e1.getMessage();
            }
            String[] args =
                new String[] {keyName, node, errorMessage};
            // Message "1070" takes the key name, the node and the error text.
            String msg = s_msgBundle.getMessage("1070", true, args) ;
            throw new ClusterException(msg);
        }
        // Only successful nodes are put in the map, and a failure has already thrown, so the entry
        // exists here.
        List<String> list = result.get(node);
        // Copies the fixed-size list into a new String array.
        return list.toArray(new String[0]);
    }

    /**
     * Returns the names of the subkeys for the specified key, on all of the
     * specified nodes.
     * 
     * @param keyPath
     *             The full name of the key including the name of the hive
     *             Example HKEY_LOCAL_MACHINE/Software/ORACLE
     * @param nodeList
     *            The list of nodes for which the list of subkeys is to be
     *            returned.
     * @param synchronous
     *            The cluster operation will not return until the execution of
     *            all commands on all nodes has completed.
     * @return HashMap object containing the node names as key and subkey list as values.
     * @throws ClusterException
     * @throws ClusterOperationException
     */
    protected synchronized HashMap<String,List<String>> getRegSubKey(String keyPath,
            String[] nodeList, boolean synchronous) 
            throws ClusterException, ClusterOperationException
    {
        return doGetRegSubKey(keyPath, nodeList, synchronous, false);
    }

    protected synchronized HashMap<String, List<String>> getServices4ImagePath(String[] nodeList, String imagePath,
            boolean synchronous) throws ClusterException, ClusterOperationException
    {
        // Passing true asks for each service subkey together with its image path.
        HashMap<String, List<String>> nodeServicesMap = doGetRegSubKey(SERVICES_KEY, nodeList, synchronous, true);

        HashMap<String, List<String>> servicesMap = new HashMap<>();

        for (String node : nodeServicesMap.keySet())
        {

            Trace.out("Processing services result for node: " + node);
            List<String> servicesList = nodeServicesMap.get(node);
            List<String> newServicesList = new ArrayList<>();
            Trace.out("No of services found on node " + node + " = " + servicesList.size());
            // Each entry has the form "<service name>|<image path>"
            for (String serviceDetail : servicesList)
            {
                Trace.out("Service found = " + serviceDetail);
                // Only entries containing '|' are considered; any others are skipped.
                if (serviceDetail.contains("|"))
                {
                    // The split happens at the first '|', so the image path is everything after
                    // it, including any further '|'.
                    int index = serviceDetail.indexOf("|");
                    if (index != -1)
                    {
                        String serviceImagePath = serviceDetail.substring(index + 1);
                        Trace.out("Image path parsed = " + serviceImagePath);
                        
                        // The match is a case-insensitive substring test. An empty imagePath
                        // matches every service, and a null imagePath throws NullPointerException.
                        if (serviceImagePath.toLowerCase().contains(imagePath.toLowerCase()))
                        {
                            Trace.out("Adding service " + serviceDetail);
                            // Only the service name, the part before '|', is kept.
                            newServicesList.add(serviceDetail.substring(0, index));
                            
                        }
                                                
                            
                    } 
                }
            }
            Trace.out("Adding service list of size " +  newServicesList.size() + " for node " + node + " to output map object");
            // Every node from the subkey result gets an entry, even when no service matched, so
            // callers see an empty list rather than a missing node.
            servicesMap.put(node, newServicesList);
        }

        return servicesMap;
    }

    /**
     * Returns the names of the subkeys for the specified key, on all of the
     * specified nodes.
     * 
     * @param keyName
     *             The full name of the key including the name of the hive
     *             Example HKEY_LOCAL_MACHINE/Software/ORACLE
     * @param nodeList
     *            The list of nodes for which the list of subkeys is to be
     *            returned.
     * @param synchronous
     *            The cluster operation will not return until the execution of
     *            all commands on all nodes has completed.
     * @param isImagePathRequired
     *            Whether each subkey is returned together with its image path.
     * @return HashMap object containing the node names as key and subkey list as values.
     * @throws ClusterException
     * @throws ClusterOperationException
     */ 
    private HashMap<String, List<String>> doGetRegSubKey(String keyName, String[] nodeList, boolean synchronous, boolean isImagePathRequired)
            throws ClusterException, ClusterOperationException
    {

        HashMap<String, List<String>> result = null;

        result = new HashMap<>();

        ClusterOperationException exception = null;

        GetRegSubKeyCommand[] commandList = new GetRegSubKeyCommand[nodeList.length];
        // All results are kept, including successes, so the thrown exception can answer for every
        // node.
        RegistryNativeResult[] nativeResultList = new RegistryNativeResult[nodeList.length];
        
        for (int i = 0; i < nodeList.length; i++)
        {
            GetRegSubKeyCommand regSubKeyCommand =
                new GetRegSubKeyCommand(nodeList[i], keyName, isImagePathRequired);
            CommandFactory commandFactory = new CommandFactory();
            regSubKeyCommand =
                (GetRegSubKeyCommand) commandFactory.CreateCommand(regSubKeyCommand, 0);
            commandList[i] = regSubKeyCommand;
        }

        // Submit
        try
        {
            // The submit error is only traced. Failure is detected from each node's status
            // instead, and the submit exception is never rethrown.
            m_clusterConfig.submit(commandList, synchronous);
        }
        catch (ClusterException e)
        {
            Trace.out("ClusterException: "+ e.getMessage());
        }

        // Process results.
        boolean operationFailed = false;
        for (int i = 0; i < nodeList.length; i++)
        {
            nativeResultList[i] = commandList[i].getResultObject();
            boolean operationSuccessful = nativeResultList[i].getStatus();
            
            if (!operationSuccessful)
            {
                Trace.out("Exception occured while executing native code:"+nativeResultList[i].getOSString());
                
                operationFailed = true;
            }
            else
            {
                // A null subkey array is treated as no subkeys, giving an empty list.
                String subkeys [] = commandList[i].getDataObject().getStringArrayData();
                
                if(subkeys == null)
                    subkeys = new String[0];

                Trace.out("Adding node "+nodeList[i]+" to result Map");
                // Arrays.asList gives a fixed-size list, so callers cannot add to or remove from
                // it.
                result.put(nodeList[i], Arrays.asList(subkeys));
            }
        }

        if (operationFailed)
        {
            Trace.out("Throwing CluserOperationException.");
            // Thrown when any node failed, discarding the subkeys from nodes that succeeded.
            // Message "1069" is used and every node's result is attached.
            exception = new ClusterOperationException("1069", nativeResultList);
            throw exception;
        }

        return result;
    }
     
    protected void waitToCleanUp(int timeout) throws InterruptedException
    {
        // The timeout is passed on to the cluster configuration without change.
        m_clusterConfig.waitToCleanUp(timeout);
        
    }

    protected void destroy()
    {
        // Releases the cluster configuration this instance created in its constructor.
        m_clusterConfig.destroy();

    }  
}
