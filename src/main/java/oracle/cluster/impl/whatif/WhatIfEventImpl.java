/*
 * Holds the inputs of one what-if event: a first and an optional second entity name, a forced
 * flag, the attribute list, and an override list for rule attributes. Each shorter constructor
 * fills the missing arguments with null or false and hands off to the five-argument one.
 */
package oracle.cluster.impl.whatif;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.crs.ResourceAttribute;
import oracle.cluster.whatif.WhatIfEvent;
import oracle.ops.mgmt.trace.Trace;

public class WhatIfEventImpl implements WhatIfEvent
{
  private boolean                   m_isForced;

  private String                    m_firstEntityName;

  private String                    m_secondEntityName;

  /**
   * Starts empty, but the constructors and setAttributeList replace it with the caller's list
   * itself, which may be null.
   */
  List<ResourceAttribute>           m_attributes       = new ArrayList<ResourceAttribute>();
  
  //over attributes are used to override some attributes for rules.
  List<ResourceAttribute>           m_overAttributes       = new ArrayList<ResourceAttribute>();

  public WhatIfEventImpl()
  {
  }

  public WhatIfEventImpl(String fEntityName, List<ResourceAttribute> attr)
  {
    this(fEntityName, attr, false);
  }

  public WhatIfEventImpl(String fEntityName, List<ResourceAttribute> attr,
      boolean force)
  {
    this(fEntityName, attr, null, force);
  }

  public WhatIfEventImpl(String fEntityName, List<ResourceAttribute> attr,
      String sEntityName, boolean force)
  {
    this(fEntityName, attr, sEntityName, force, null);
  }
  
  public WhatIfEventImpl(String fEntityName, List<ResourceAttribute> attr,
      String sEntityName, boolean force, List<ResourceAttribute> overAttributes)
  {
    m_firstEntityName = fEntityName;
    m_attributes = attr;
    m_secondEntityName = sEntityName;
    m_isForced = force;
    // A null override list keeps the empty default, so for events built through these constructors
    // getOverAttributeList returns an empty list rather than null.
    if(null != overAttributes)
    {
      m_overAttributes = overAttributes;
    }
  }

  /** {@inheritDoc} */
  public Object getOperation()
  {
    throw new RuntimeException("not implemented yet");
  }

  /** {@inheritDoc} */
  public boolean isForced()
  {
    return m_isForced;
  }

  /** {@inheritDoc} */
  public void setForced(boolean newValue)
  {
    m_isForced = newValue;
    Trace.out("Setting Force Flag *******************"+m_isForced);
  }

  /** {@inheritDoc} */
  public boolean isSnapshotRequired()
  {
    throw new RuntimeException("not implemented yet");
  }

  /** {@inheritDoc} */
  public void setSnapshotREquired(boolean flag)
  {
    throw new RuntimeException("not implemented yet");
  }

  /** {@inheritDoc} */
  public void setFirstEntityName(String entity)
  {
    m_firstEntityName = entity;
  }

  /** {@inheritDoc} */
  public String getFirstEntityName()
  {
    return m_firstEntityName;
  }

  /** {@inheritDoc} */
  public void setSecondEntityName(String entity)
  {
    m_secondEntityName = entity;
  }

  /** {@inheritDoc} */
  public String getSecondEntityName()
  {
    return m_secondEntityName;
  }

  public void setAttributeList(List<ResourceAttribute> attrlist)
  {
    // Stores the given list without copying, so later edits by the caller, such as the attribute
    // removal evaluate() does for modify operations, show up in this event.
    m_attributes = attrlist;
  }

  /** {@inheritDoc} */
  public List<ResourceAttribute> getAttributeList()
  {
    return m_attributes;
  }
  
  public List<ResourceAttribute> getOverAttributeList()
  {
    return m_overAttributes;
 
  }
}
