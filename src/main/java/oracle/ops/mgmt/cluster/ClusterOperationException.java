package oracle.ops.mgmt.cluster;

import java.util.HashMap;
import java.util.Iterator;

import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.util.NestedException;

/** 
*
* Exception for cluster operations, holding the native result
* of the operation for every node it ran on.
*
*/
public class ClusterOperationException extends NestedException
{


    /**
    * Static Field indicating a Node has successfully executed
    * a given operation.
    */
    public final static int  SUCCESS          = 0 ;
    /**
    * Static Field indicating an Error occured on the Node for
    * a given operation.
    */
    public final static int  ERROR            = 1 ;
    /**
    * Static Field indicating an Exception occured while attempting
    * to perform an operation on the Node.
    */
    public final static int  EXCEPTION        = 2 ;

    /**
     * Keyed by node name, so if two results share a node name the later one replaces the earlier
     * and only one result per node is kept.
     */
    private HashMap<String, NativeResult>  m_resultMap = new HashMap<>() ;


    /**
     * @param messageId
     * @param result
     */
    ClusterOperationException(String messageId , NativeResult result )
    {
        // Wraps the single result in a one-element array and uses the "Prkc" bundle, so it behaves
        // like the array form for one node.
        this("Prkc" , messageId , new NativeResult[]{result} ) ;
    }


    /**
     * @param messageId
     * @param results
     */
    ClusterOperationException(String messageId , NativeResult[] results )
    {
        this("Prkc" , messageId , results ) ;
    }


    /**
     * @param messageId
     * @param results
     */
    ClusterOperationException(String messageId , Object[] args , NativeResult[] results )
    {
        this("Prkc" , messageId , args , results ) ;
    }


    /**
     * @param messageId
     * @param results
     */
    ClusterOperationException( String resourceBundle, String messageId , NativeResult[] results )
    {
          // Passes null message arguments, so the message is built from the message id alone.
          this(  resourceBundle, messageId , null , results ) ;
    }

    /**
     * This form holds no node results, so every per-node getter throws NoSuchNodeException.
     */
    ClusterOperationException(String messageId , Exception nestedException)
    {
        super("Prkc" , messageId , null , nestedException) ;
    }


    ClusterOperationException(String messageId , Object args[] , Exception nestedException)
    {
        super("Prkc" , messageId , args , nestedException) ;
    }


    /**
     * @param messageId
     * @param results
     */
    ClusterOperationException(String resourceBundle, String messageId ,  Object[] args , NativeResult[] results )
    {
        // The base message is built before the results are stored, so the message does not depend
        // on any node result.
        super(resourceBundle , messageId , args) ;
        setResultMap( results) ;
    }


    protected void setResultMap(NativeResult[] nativeResultArray)
    {
        // A null array, or a null element in it, throws NullPointerException here. An empty array
        // gives an empty map, and then every node lookup throws NoSuchNodeException.
        m_resultMap = new HashMap<>(nativeResultArray.length) ;
            for (int i = 0; i < nativeResultArray.length; i++)
            {
                    m_resultMap.put(nativeResultArray[i].getNodeName() , nativeResultArray[i]) ;
            }
    }


    /** This will return an int indicating whether the determine
    * node result can be classified as SUCCESS, ERROR, or EXCEPTION.
    */
    public int getStatus(String nodeName) throws NoSuchNodeException
    {
           assertNode(nodeName) ;
           // This starting value is replaced in every branch below.
           int status = EXCEPTION ;
           NativeResult nodeResult = m_resultMap.get(nodeName) ;

           // An exception takes precedence over the status flag. SUCCESS needs both a true status
           // and no OS string, so a true status with an OS string still counts as ERROR.
           if (nodeResult.getException() != null)
           {
              status = EXCEPTION ;
           }
           else if (nodeResult.getOSString() == null && nodeResult.getStatus())
           {
              status = SUCCESS ;
           }
           else
           {
              status = ERROR ;
           }

           return status ;
    }

    /**
     * @return String
     * @param nodeName
     */
    public String getErrorMessage(String nodeName)  throws NoSuchNodeException
    {
           assertNode(nodeName) ;

           NativeResult nodeResult = m_resultMap.get(nodeName) ;

           // May be null, for example for a node classified as SUCCESS.
           return nodeResult.getOSString() ;
    }


    /** This will return the String os messages for the given node,
    *   if there were any.
    */
    public String[] getErrorMessages(String nodeName) throws NoSuchNodeException
    {
        assertNode(nodeName) ;

        return m_resultMap.get(nodeName).getOSStrings() ;
    }

    /**
     * This will return the Exception if any occured during
     * the operation on the given node.
     */
    public Exception getException(String node) throws NoSuchNodeException
    {
        assertNode(node) ;

        return m_resultMap.get(node).getException() ;
    }

    /**
     * Every per-node getter calls this first, so a node with no stored result gives
     * NoSuchNodeException rather than a null result.
     */
    private void assertNode(String node) throws NoSuchNodeException
    {
        if (! m_resultMap.containsKey(node))
        {
           // Message "1072" takes the unknown node name as its only argument.
           throw new NoSuchNodeException("1072" , new Object[]{node}) ;
        }
    }

    /**
     * This will return NativeResult object for a given node.
     */
    public NativeResult getNativeResult(String node) throws NoSuchNodeException
    {
        assertNode(node) ;

        return m_resultMap.get(node) ;
    }

    /**
     * This will return the error code os result, if any, for the
     * given node (non-zero os code indicates an error condition)
     */
    public int getErrorCode(String node)    throws NoSuchNodeException
    {
        assertNode(node) ;

        return m_resultMap.get(node).getOSErrCode() ;
    }

    /**
     * This method returns an String for every command executed on the
     * given node. To keep track of which command has been processed we
     * have set the output in an array
     */
    public String[] getResultString(String nodeName)   throws NoSuchNodeException
    {
        assertNode(nodeName) ;

        return m_resultMap.get(nodeName).getResultString() ;
    }

    /**
     * This method returns an String for every command executed on the
     * given node. To keep track of which command has been processed we
     * have set the output in an array
     */
    public String[] getOutputString(String nodeName)   throws NoSuchNodeException
    {
        assertNode(nodeName) ;

        return m_resultMap.get(nodeName).getOutputString() ;
    }

    /**
     * This method returns the native result string for the given node.
     */
     public String getNativeResultString(String nodeName)   throws NoSuchNodeException
     {
         assertNode(nodeName) ;

         return m_resultMap.get(nodeName).getNativeResultString() ;
     }

    /**
     * This returns all the nodes for which there is a Native Result
     * (regardless of success or failure)
     */
    public String[] getResultNodes()
    {
        // The order follows HashMap iteration, not the order of the results passed to the
        // constructor.
        String[] nodes = new String[m_resultMap.size()] ;
        int i = 0 ;
        for (Iterator<String> itr = m_resultMap.keySet().iterator() ; itr.hasNext() ; )
        {
            nodes[i] = itr.next() ;
            i++ ;
        }

        return nodes ;

    }
}
