// Stands in for the Ice 3.2 runtime (no registry serves it): raised when the servant has not the facet of a request.
package Ice;

public class FacetNotExistException extends RequestFailedException
{
}
