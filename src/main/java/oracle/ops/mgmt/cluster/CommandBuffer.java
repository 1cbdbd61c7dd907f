package oracle.ops.mgmt.cluster;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.Command;

/**
 * The commands of a ClientResource that have been submitted and have not answered yet.
 */
class CommandBuffer
{
    private final List<Command> m_commands;

    /**
     * @param length the number of commands the buffer holds when full
     */
    CommandBuffer(int length)
    {
        // ArrayList rejects a negative capacity, so a negative length becomes 0. The length is
        // only the starting size; the list can grow past it.
        m_commands = new ArrayList<Command>(Math.max(length, 0));
    }

    void add(Command command)
    {
        m_commands.add(command);
    }

    void remove(Command command)
    {
        // This removes the first entry equal to the command, so a command added twice leaves one
        // entry.
        m_commands.remove(command);
    }

    /**
     * @return the number of commands in the buffer
     */
    int getFillCount()
    {
        return m_commands.size();
    }

    /**
     * Clears all entries.
     */
    void clearAll()
    {
        m_commands.clear();
    }
}
