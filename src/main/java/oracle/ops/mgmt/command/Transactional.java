package oracle.ops.mgmt.command;

/**
 * Marks a class whose operations are carried out as transactions of commands.
 */
public interface Transactional
{
}
