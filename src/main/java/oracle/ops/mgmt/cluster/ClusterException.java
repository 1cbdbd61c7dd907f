/*
 * Exception for cluster command failures that can carry two extra sources of text beyond its
 * message: an error buffer built from the results of failed commands, and a nested exception. The
 * Command[] constructor walks each command's result and joins its error and OS strings into that
 * buffer. getMessage then prefers the buffer over the constructor message and appends the nested
 * exception's message after it. getNLSErrorMessage skips all of this and returns only the
 * constructor message, while the printStackTrace overrides print the nested exception's trace
 * after this one's.
 */
package oracle.ops.mgmt.cluster;

import java.io.PrintStream;
import java.io.PrintWriter;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * 
 * This is an exception class thrown by methods that have validation
 *   or processing that are specific to Cluster Management commands.
 * 
 */
public class ClusterException extends Exception
{
	private StringBuffer m_errorBuffer = null;
	private Exception m_exception = null;
 
	public ClusterException()
	{
	}
	
	public ClusterException(String message)
	{
		super(message);
	}
 
	public ClusterException(String message, Command[] commands)
	{
		super(message);
		if(commands != null)
			setErrorMessage(commands);
		else
			Trace.out("Command passed to ClusterException is null");
	}

	public ClusterException(String message, Exception ex)
	{
		super(message);
		m_exception = ex;
	}
	
	/**
	 * Goes through the commands in order, adding each result's error string and then its OS
	 * string, skipping null or empty ones and putting the line separator between entries but not
	 * before the first. A null command or a null result adds nothing, and an exception while
	 * reading a result is traced without stopping the loop. For example, two commands whose error
	 * strings are "a" and "b", with no OS text, give "a", separator, "b".
	 */
	private void setErrorMessage (Command[] commands)
	{
		CommandResult commandResult = null;
		m_errorBuffer = new StringBuffer();
		
		if(commands == null)
			return;
		
		try
		{
			for (int i = 0;i <commands.length; i++)
			{
				String errString = null;
				Trace.out("ClusterException.setErrorMessage: commands[" + i + "]=" + commands[i]);
				
				try
				{
					if(commands[i] != null)
					{
						commandResult = commands[i].getCommandResult();
					}
					else
					{
						commandResult = null;
					}
				}
				catch(Exception e)
				{
					Trace.out(e);
				} 

				if(commandResult == null)
					continue;

				try
				{
					errString = commandResult.getErrorString();
					if(errString != null && !errString.equals(""))
					{
						if (m_errorBuffer.toString().equals(""))
							m_errorBuffer.append(errString);
						else
							m_errorBuffer.append(Constants.LINE_SEPARATOR + errString);
                        
						Trace.out("ClusterException.setErrorMessage: errString is '" + errString + "'");
					}
                    
					errString = commandResult.getOSString();
                    
					if(errString != null && !errString.equals(""))
					{
						if (m_errorBuffer.toString().equals(""))
							m_errorBuffer.append(errString);
						else
							m_errorBuffer.append(Constants.LINE_SEPARATOR + errString);
						Trace.out("ClusterException.setErrorMessage: errString is '" + errString + "'");
					}
				}
				catch(Exception e)
				{
					Trace.out(e);
				}
			}
		}
		catch(Exception e)
		{
			Trace.out("setErrorMessage:Bad Result");
		}
		return;
	}
	
	public String getErrorMessage()
	{
		return getMessage();
	}
	
	public String getNLSErrorMessage()
	{
		return super.getMessage();
	 }
	  
	@Override
	public String getMessage()
	{
		String message = null;
		
		// A buffer that is absent or holds only whitespace falls back to the constructor message,
		// so commands that produced no error text still report that message.
		if (m_errorBuffer == null || m_errorBuffer.toString().trim().length() == 0)
			message = super.getMessage();
		else
			message = m_errorBuffer.toString();
		
		// The nested exception's message goes on a new line after whichever message was chosen
		// above.
		if (m_exception != null)
			message += "\n" + m_exception.getMessage();
		
		return message;
	}
	 
	@Override
	public void printStackTrace()
	{
		super.printStackTrace();
		if (m_exception != null)
			m_exception.printStackTrace();
	}

	@Override
	public void printStackTrace(PrintStream s)
	{
		super.printStackTrace(s);
		if (m_exception != null)
			m_exception.printStackTrace(s);
	}

	@Override
	public void printStackTrace(PrintWriter s)
	{
		super.printStackTrace(s);
		if (m_exception != null)
			m_exception.printStackTrace(s);
	}
}
