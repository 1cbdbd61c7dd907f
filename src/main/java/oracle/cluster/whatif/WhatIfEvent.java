package oracle.cluster.whatif;

import java.util.List;
import oracle.cluster.impl.crs.ResourceAttribute;

/**
 * An event whose effect on the cluster is asked for.
 */
public interface WhatIfEvent
{
    /**
     * @return the operation of the event, an enum of the event's kind
     */
    Object getOperation();

    boolean isForced();

    void setForced(boolean newValue);

    boolean isSnapshotRequired();

    /**
     * The capital E is part of the method name, so callers must use it exactly as spelled.
     */
    void setSnapshotREquired(boolean flag);

    /**
     * This is the counterpart of getFirstEntityName.
     */
    void setFirstEntityName(String entity);

    /**
     * @return the name of the entity the event is about
     */
    String getFirstEntityName();

    void setSecondEntityName(String entity);

    /**
     * @return the name of the second entity of the event: node, server pool or server
     */
    String getSecondEntityName();

    /**
     * @return the attributes sent with the event
     */
    List<ResourceAttribute> getAttributeList();

    /**
     * @return the attributes that override those of the resource
     */
    List<ResourceAttribute> getOverAttributeList();
}
