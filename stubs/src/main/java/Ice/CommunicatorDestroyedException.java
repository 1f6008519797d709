// Stands in for the Ice 3.2 runtime (no registry serves it): the communicator was destroyed.
package Ice;

public class CommunicatorDestroyedException extends LocalException
{
}
