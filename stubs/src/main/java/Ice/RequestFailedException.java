// Stands in for the Ice 3.2 runtime (no registry serves it): the target of a request was not found; says which.
package Ice;

public abstract class RequestFailedException extends LocalException
{
	public Identity id;
	public String facet;
	public String operation;

	public String getMessage()
	{
		return (id == null ? "" : id.category.isEmpty() ? id.name : id.category + "/" + id.name)
			+ (facet == null || facet.isEmpty() ? "" : " -f " + facet) + " " + operation;
	}
}
