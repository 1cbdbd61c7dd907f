package oracle.cluster.whatif;

/**
 * An action that a what-if event would cause.
 */
public interface WhatIfAction
{
}
