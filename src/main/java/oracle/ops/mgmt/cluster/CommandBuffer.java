package oracle.ops.mgmt.cluster;

/**
 * The buffer of outstanding requests of a ClientResource.
 */
class CommandBuffer
{
    CommandBuffer(int length)
    {
        throw new UnsupportedOperationException();
    }

    int getFillCount()
    {
        throw new UnsupportedOperationException();
    }

    void clearAll()
    {
        throw new UnsupportedOperationException();
    }
}
