// Stands in for the Ice 3.2 runtime (no registry serves it): raised when no servant has the identity of a request.
package Ice;

public class ObjectNotExistException extends RequestFailedException
{
}
